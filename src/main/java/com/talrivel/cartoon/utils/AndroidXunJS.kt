/*
 * Exposes methods to a WebView's JavaScript through @JavascriptInterface. Two of them return JSON
 * strings built from the shared UserBean, cached device identifiers and device and network
 * details. The other four navigate or finish using the Activity passed to the constructor. The
 * navigation methods catch and print any exception, so a failure does not propagate back into the
 * page's script.
 */
package com.talrivel.cartoon.utils

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.talrivel.cartoon.MyApplication
import com.talrivel.cartoon.bean.EventJson
import com.talrivel.cartoon.bean.UserInfo
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.cache.imei
import com.talrivel.cartoon.cache.mac
import com.talrivel.cartoon.ui.activity.LoginActivity
import com.talrivel.cartoon.ui.activity.MainActivity
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * 自定義 JS 回調
 */
class AndroidXunJS {


    var mActivity: Activity
    /**
     * Delegated to Preference under key "phone" with "" as default; getEventData sends this value
     * as its first field rather than the UserBean phone.
     */
    var phone  by Preference("phone", "")
    constructor(mActivity: Activity) {
        this.mActivity = mActivity
    }

    @JavascriptInterface
    fun getUserInfo():String {
        // The third UserInfo field carries the cached androidId, not a MAC value; phone and userId
        // stay "" when no UserBean instance exists.
        val mac = androidId
        var phone = ""
        var userId = ""
        if (UserBean.getInstance() != null) {
            phone = UserBean.getInstance().phone
            userId = UserBean.getInstance().userId
        }
        return GsonUtils.toJson(UserInfo(phone, userId, mac))
    }

    @JavascriptInterface
    fun getEventData() : String? {
        val androidId = com.talrivel.cartoon.cache.androidId
        // uid falls back to "0" when there is no UserBean instance.
        var uid = "0"
        if (UserBean.getInstance() != null) {
            uid = UserBean.getInstance().userId
        }
        var channel: String = AppUtils.getChannel(MyApplication.CONTEXT)
        var network: String = NetworkUtils.getNetworkType().name
        var sdk: String = DeviceUtils.getSDKVersionName()
        val app_version: String = "152"
        val create_time = Date().time.toString()
        val mac = com.talrivel.cartoon.cache.mac
        val imei = com.talrivel.cartoon.cache.imei
        val idfa = androidId
        val brand = DeviceUtils.getManufacturer()
        val model = DeviceUtils.getModel()
        val package_name = "com.talrivel.cartoon"
        val oaid = SPUtils.getInstance().getString("oaid")
        // The literal arguments describe this as an "h5" "click" event; the empty strings fill
        // fields not collected here, and idfa reuses androidId.
        val eventJson = EventJson(phone,androidId,uid,"h5","","支付","click","支付","首頁","","",channel,network,sdk,app_version,create_time,"","","","","",mac,imei,"",idfa,brand,model,package_name,oaid)
        // Stays null, and null is returned to the script, if Gson serialization throws.
        var json:String? = null
        try {
            json = GsonUtils.toJson(eventJson)
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return json
    }

    @JavascriptInterface
    fun goMine() {
        try {
            val i = Intent(mActivity, MainActivity::class.java)
            i.putExtra("type", "mine")
            // NEW_TASK with CLEAR_TASK clears the current task, so MainActivity, carrying extra
            // type="mine", starts as its only activity.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mActivity.startActivity(i)
        } catch (e :Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun toMainPage() {
        try {
            mActivity.startActivity(Intent(mActivity, MainActivity::class.java))
            mActivity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun toLoginPage() {
        try {
            val login = Intent(mActivity, LoginActivity::class.java)
            mActivity.startActivity(login)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun closePage() {
        try {
            mActivity.finish()
           // Message(5) is posted on the default EventBus after finish() is requested; what it
           // means is up to its subscribers.
           val message = Message(5)
            EventBus.getDefault().post(message)
        } catch (e :Exception) {
            e.printStackTrace()
        }
    }


}
