/*
 * Formats, parses and counts down time. The formatting helpers all funnel through getTime with one
 * of the shared SimpleDateFormat fields, while stringToMillis parses with the lazily created
 * DEFAULT_FORMAT. countDown builds a coroutine flow that counts once a second on a background
 * dispatcher and hands each value to callbacks on the main thread.
 */
package com.talrivel.cartoon.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object TimeUtil {

    private val DEFAULT_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val DEFAULT_DATE_FORFILENAME: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd_HH_mm_ss")
    private val DEFAULT_FILENAME_FROM_TIME: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
    private val DATE_FORMAT_DATE = SimpleDateFormat("yyyy-MM-dd")
    private val DEFAULT_FORMAT by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }


    @JvmOverloads
    fun getTime(timeInMillis: Long, dateFormat: SimpleDateFormat = DEFAULT_DATE_FORMAT): String {
        return dateFormat.format(Date(timeInMillis))
    }

    /**
     * 获取当前时间 毫秒
     *
     * @return currentTimeInLong 当前时间  毫秒
     */
    fun getCurrentTimeInLong(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 获取当前时间 字符串
     *
     * @return String 当前时间
     */
    fun getCurrentTimeInString(): String {
        return getTime(getCurrentTimeInLong())
    }

    /**
     * 获取当前时间 字符串
     *
     * @param dateFormat 自定时间格式
     * @return String 当前时间
     */
    fun getCurrentTimeInString(dateFormat: SimpleDateFormat): String {
        return getTime(getCurrentTimeInLong(), dateFormat)
    }

    /**
     * 获取当前时间
     *
     * @return String 当前时间 文件名
     */
    fun getCurrentTimeForFileName(): String {
        // Math.random() is in [0, 1), so 1 + it * 100 truncates to an integer from 1 to 100,
        // appended after a dash.
        return getTime(
            System.currentTimeMillis(),
            DEFAULT_DATE_FORFILENAME
        ) + "-" + ((1 + Math.random() * (100 - 1 + 1))).toInt()
    }

    /**
     * 获取当前时间 数字
     *
     * @return String 当前时间 文件名
     */
    fun getCurrentTimeForSaveFileName(): String {
        // Same 1 to 100 suffix but without a dash, so its digits run straight on from the
        // yyyyMMddHHmmss part.
        return getTime(
            System.currentTimeMillis(),
            DEFAULT_FILENAME_FROM_TIME
        ) + ((1 + Math.random() * (100 - 1 + 1))).toInt()
    }

    /**
     * 毫秒转 yyyy-MM-dd 格式日期
     */
    fun getTimeYYMMDD(time: Long): String? {
        return getTime(time, DATE_FORMAT_DATE)
    }


    /**
     * 将毫秒转化成时长形式
     */
    fun formatTime(milliseconds: Long): String? {
        // Zero, negative values and anything of a full day or more all give "00:00", so hours
        // below stays between 0 and 23.
        if (milliseconds <= 0 || milliseconds >= 24 * 60 * 60 * 1000) {
            return "00:00"
        }
        // Fractions of a second are dropped; e.g. 3,725,000 ms gives 3725 s, hours 1, minutes 2,
        // seconds 5, printed "1:02:05", while 65,000 ms prints "01:05".
        var totalSeconds = (milliseconds / 1000).toInt()
        var seconds = totalSeconds % 60
        var minutes = (totalSeconds / 60) % 60
        var hours = totalSeconds / 3600
        val stringBuilder = StringBuilder()
        val mFormatter = Formatter(stringBuilder, Locale.getDefault())
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * String转时间戳
     */
    fun stringToMillis(time: String?): Long {

        var date: Date?
        var millis: Long = -1

        // Null or unparsable input leaves millis at -1, which the caller gets instead of an
        // exception.
        if (time != null) {
            try {
                date = DEFAULT_FORMAT.parse(time)
                millis = date?.time ?: -1
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return millis
    }

    fun fixNum(num: Long): String {
        // Pads to two digits: 0 gives "00", 7 gives "07", 12 gives "12"; negatives fall to the
        // else branch unpadded.
        return when (num) {
            0L -> {
                "00"
            }
            in 1..9 -> {
                "0$num"
            }
            else -> {
                num.toString()
            }
        }

    }

    /**
     * 倒计时
     *
     * @param total       总秒数
     * @param onTick      回调
     * @param onFinish    完成
     * @param scope       协程作用域
     */
    fun countDown(
        total: Long,
        onTick: ((Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        scope: CoroutineScope = GlobalScope
    ): Job = flow {
        // Emits total down to 0 inclusive, one second apart: total 3 emits 3, 2, 1, 0 over three
        // seconds; a negative total emits nothing, so onFinish never runs. Cancelling the returned
        // Job stops the countdown.
        for (item in total downTo 0) {
            emit(item)
            //每秒倒数一次
            delay(1000)
        }
    }
        .flowOn(Dispatchers.Default) //指定在异步线程进行倒数计时
        .onEach {
            //每发射一个数处理一次
            if (it == 0L) {
                // The final value 0 triggers onFinish instead of onTick.
                onFinish?.invoke()
            } else {
                onTick?.invoke(it)
            }
        }
        .flowOn(Dispatchers.Main) //指定onEach方法处理是在主线程
        .launchIn(scope)//指定协程作用域
}
