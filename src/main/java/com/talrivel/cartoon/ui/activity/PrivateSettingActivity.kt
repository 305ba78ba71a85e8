/*
 * Privacy settings screen: four rows each open the app's system settings page through
 * MissingPermissionDialogUtils, and a fifth row toggles the cached isCloseIndividuation flag.
 * Turning personalised recommendations off first asks for confirmation, while turning them back on
 * happens at once. Either change relaunches the app from its launch intent and finishes the
 * activities held by ActivityManager, so the new flag is read from a fresh start.
 */
package com.talrivel.cartoon.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talrivel.cartoon.R
import com.talrivel.cartoon.cache.isCloseIndividuation
import com.talrivel.cartoon.lifecycle.ActivityManager
import com.talrivel.cartoon.utils.MissingPermissionDialogUtils

/**
 * 隐私管理/权限管理/关闭消息推荐页面
 */
class PrivateSettingActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_setting)
        //返回
        findViewById<ImageView>(R.id.btn_back)!!.setOnClickListener {
            finish()
        }

        // The label shows the flag as it was at creation and is not refreshed here, because any
        // change to the flag restarts the app.
        findViewById<TextView>(R.id.tv_private5)!!.text = if (isCloseIndividuation) "个性化推荐已关闭，点击打开" else "关闭个性化推荐"
        findViewById<RelativeLayout>(R.id.btn_private1)!!.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        findViewById<RelativeLayout>(R.id.btn_private2)!!.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        findViewById<RelativeLayout>(R.id.btn_private3)!!.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        findViewById<RelativeLayout>(R.id.btn_private4)!!.setOnClickListener {
            MissingPermissionDialogUtils.startAppSettings(this@PrivateSettingActivity)
        }
        //个性化推荐
        findViewById<RelativeLayout>(R.id.btn_private5)!!.setOnClickListener {
            // false means recommendations are on, so the tap offers to close them behind a
            // confirmation dialog.
            when(isCloseIndividuation){
                false ->{
                    AlertDialog.Builder(this)
                        .setTitle("关闭个性化推荐")
                        .setMessage("关闭后你将无法收到个性化推荐服务")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定") { _, _ ->
                            isCloseIndividuation = true
                            //重启app生效
                            var intent = packageManager.getLaunchIntentForPackage(application.packageName)
                            // NEW_TASK is needed because the intent is started to relaunch the
                            // app; the safe call skips the flag when the package has no launch
                            // intent.
                            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            try {
                                // Finishing the activities held by ActivityManager leaves the
                                // newly launched entry point to build the app again with the new
                                // flag; any exception from this is ignored.
                                ActivityManager.finishAllActivity()
                            } catch (e: Exception) {
                            }
                        }
                        .show()
                }
                true ->{
                    // Turning recommendations back on needs no confirmation and restarts the app
                    // the same way as the dialog branch.
                    isCloseIndividuation = false
                    //重启app生效
                    var intent = packageManager.getLaunchIntentForPackage(application.packageName)
                    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    try {
                        ActivityManager.finishAllActivity()
                    } catch (e: Exception) {
                    }
                }

            }

        }
    }

}
