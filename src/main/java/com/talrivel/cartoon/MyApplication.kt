/*
 * On process start, onCreate publishes the application as instance and CONTEXT, then sets up Res,
 * Utils and the ActivityManager callbacks. Reading either field before that throws, as both are
 * lateinit. init() runs later: it fills androidId once, from the system id or from a random UUID
 * when that is null. It then posts a Message with msg "AdLoad" on the default EventBus.
 */
package com.talrivel.cartoon

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import com.dravevel.mvvm.event.Message
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.utils.Res
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class MyApplication : Application() {

    companion object {
        lateinit var CONTEXT: Context
        private lateinit var instance: MyApplication

        fun getInstance() = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        CONTEXT = this
        Res.init(this)
        Utils.init(this)
        registerActivityLifecycleCallbacks(com.talrivel.cartoon.lifecycle.ActivityManager)
    }

    /**
     * 用户同意隐私协议后调用：取设备标识，然后通知启动页开始加载（"AdLoad"）
     */
    @SuppressLint("HardwareIds")
    fun init() {
        if (androidId.isEmpty()) {
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: UUID.randomUUID().toString()
        }
        EventBus.getDefault().post(Message(msg = "AdLoad"))
    }
}
