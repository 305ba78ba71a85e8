/*
 * Persists single values in the app's default SharedPreferences and exposes them as Kotlin
 * property delegates. Reads and writes go through getValue and putValue, which choose the
 * SharedPreferences call from the runtime type of the default or the new value. Long, String, Int,
 * Boolean and Float map to native entries, and any other type is Java-serialized into a string
 * entry. The preferences object is created on first access, so the application context must be
 * ready by then. All instances share one file, so clearing and contains see keys from every
 * instance.
 */
package com.talrivel.cartoon.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.talrivel.cartoon.MyApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 数据持久化
 */
class Preference<T>(val name: String, private val defaultValue: T) :
    ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.CONTEXT)
    }

    /**
     * Key names passed as name; read each key with a default of the type it was written with,
     * because SharedPreferences throws ClassCastException on a type mismatch.
     */
    companion object {
        const val UMENGPID = "umengPid"
        const val TOKEN = "token"
        const val USER_NAME = "user_name"
        const val HEADIMAGE = "headImage"
        const val IS_GUIDE = "is_guide"
        const val IS_FIRST = "is_first"
        const val IS_FIRST_IMAGE = "is_first_image"
        const val IS_TIPS = "is_Tips"
        const val IS_TO_RETAIN = "is_to_retain"
        const val QQ = "qq"
        const val WECHAT = "wechat"
        const val WECHAT_CIRCLE = "wechat_circle"
        const val PDF = "pdf"
        const val MORE = "more"
        const val PHONE = "phone"
        const val WORD = "word"
        const val EXCEL = "excel"
        const val NOT_TIPS = "notTips"
        const val POSITION_COUNT = "positionCount"
        const val IMAGE = "img"
        const val ISSHOWAGREEMENT = "isShowAgreement"
        const val TOPIC_LAST_TIME = "topicLastTime"
        const val MEMBERSTATUS = "memberStatus"
        const val LAST_TIME = "lastTime"
        const val IS_CLOSE_INDIVIDUATION = "isCloseIndividuation"
        const val SHOW_XT = "showxt"
        const val UDID = "udid"
        const val Sign = "noResult"
        const val STIME = "stime"
    }

    /**
     * thisRef and property are ignored, so the stored key comes only from name, not from the
     * property's own name.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getValue(name, defaultValue)
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putValue(name, value)
    }


    /**
     * The branch is chosen from the value here but from the default in getValue, so both must land
     * in the same branch to round-trip; a Double, for example, is serialized here and read back
     * through deSerialization. apply() writes to disk asynchronously.
     */
    private fun <T> putValue(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, serialize(value))
        }.apply()
    }


    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(name: String, defaultValue: T):
            T {
        // For non-native types the serialized default is the fallback, so a missing key yields a
        // freshly deserialized copy of defaultValue, not the same instance.
        return when (defaultValue) {
            is Long -> prefs.getLong(name, defaultValue)
            is String -> prefs.getString(name, defaultValue)
            is Int -> prefs.getInt(name, defaultValue)
            is Boolean -> prefs.getBoolean(name, defaultValue)
            is Float -> prefs.getFloat(name, defaultValue)
            else ->
                deSerialization<T>(
                    prefs.getString(
                        name, serialize(defaultValue)
                    )
                )
        } as T
    }


    /**
     * Removes every entry in the default preferences, not just this delegate's key.
     */
    fun clearPreference() {
        prefs.edit().clear().apply()
    }

    fun clearPreference(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * 转换为string类型
     *
     * @param obj any
     * @return String
     */
    @Throws(IOException::class)
    private fun <A> serialize(obj: A): String {
        // ISO-8859-1 maps each byte to exactly one char and back, so the serialized bytes survive
        // as text; URL-encoding then turns control and high chars into ASCII escapes. The object
        // must be Serializable or writeObject throws.
        val byteStream = ByteArrayOutputStream()
        val objectStream = ObjectOutputStream(byteStream)
        objectStream.writeObject(obj)
        val serStr = URLEncoder.encode(byteStream.toString("ISO-8859-1"), "UTF-8")
        objectStream.close()
        byteStream.close()
        return serStr
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun <A> deSerialization(str: String?): A {
        // Undoes serialize step by step: URL-decode, restore the bytes with ISO-8859-1, then read
        // the object. The cast is unchecked, so a wrong type fails only where the caller uses the
        // result.
        val decodedStr = URLDecoder.decode(str, "UTF-8")
        val charset = Charset.forName("ISO-8859-1")
        val bytes = decodedStr.toByteArray(charset)
        val byteStream = ByteArrayInputStream(bytes)
        val objectStream = ObjectInputStream(byteStream)
        val obj = objectStream.readObject() as A
        objectStream.close()
        byteStream.close()
        return obj
    }

    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    val all: Map<String, *>
        get() = prefs.all
}
