/*
 * Runs a caller's callback only once the camera, storage or location permissions it needs are
 * held, asking for them first when they are missing. Each require method builds a permission
 * array, takes the current activity, and picks one of three paths. If permissions are missing and
 * a refusal is already recorded in the matching cache flag, it shows a dialog that leads to system
 * settings. If they are granted, it runs the callback at once. Otherwise an explanation dialog
 * comes first, and only its confirmation starts the real request through PermissionHelper; a
 * refusal sets the flag, so later calls skip straight to the settings dialog.
 */
package com.talrivel.cartoon.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.cache.refuseCameraPermission
import com.talrivel.cartoon.cache.refuseLocationPermission
import com.talrivel.cartoon.cache.refuseStorePermission
import com.talrivel.cartoon.constant.openSetting
import com.talrivel.cartoon.lifecycle.ActivityManager
import com.talrivel.cartoon.utils.Res
import com.talrivel.cartoon.widget.CommonTipsDialog
import com.talrivel.cartoon.widget.PermissionTipsDialog

object PermissionManager {

    fun requireCameraPermission(functionName: String = "", callback: () -> Unit) {
        // From API 33 the broad external-storage permissions give way to granular media ones, so
        // READ_MEDIA_IMAGES covers album access here.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // With no current activity, or one that is not a FragmentActivity, the method returns
        // quietly and the callback never runs.
        val activity = ActivityManager.currentActivity as? FragmentActivity ?: return
        // The refusal flag counts only while permissions are missing; if the user later grants
        // them in settings, the next branch runs the callback even though the flag stays true.
        if (!isGranted(permissionList) && refuseCameraPermission) {
            showTips(activity, "请在手机系统权限开启对应相册及摄像头权限")
        } else if (isGranted(permissionList)) {
            callback()
        } else {
            // With the default empty functionName, the prompt simply has no feature name in that
            // spot.
            PermissionTipsDialog().setContent("为了确保您在使用时能够实现${functionName}功能，\"${Res.getString(R.string.app_name)}\"需要申请相机和文件管理存储权限")
                .setCallback {
                    PermissionHelper.request(activity, permissionList) {
                        onAllow {
                            callback()
                        }
                        onRefuse {
                            // The flag is set before the tips dialog so that any later call goes
                            // straight to settings instead of asking again.
                            refuseCameraPermission = true
                            showTips(activity, "请在手机系统权限开启对应相册及摄像头权限")
                        }
                    }
                }.show(activity)
        }
    }

    fun requireStorePermission(functionName: String = "", callback: () -> Unit) {
        // On API 33 and above, video, image and audio media permissions are requested together.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        val activity = ActivityManager.currentActivity as? FragmentActivity ?: return
        if (!isGranted(permissionList) && refuseStorePermission) {
            // Uses showTips' default text, unlike the camera path, which passes its own message.
            showTips(activity)
        } else if (isGranted(permissionList)) {
            callback()
        } else {
            PermissionTipsDialog().setContent("为了确保您在使用时能够实现${functionName}功能，\"${Res.getString(R.string.app_name)}\"需要申请文件管理存储权限")
                .setCallback {
                    PermissionHelper.request(activity, permissionList) {
                        onAllow {
                            callback()
                        }
                        onRefuse {
                            refuseStorePermission = true
                            showTips(activity)
                        }
                    }
                }.show(activity)
        }
    }

    fun requireLocationPermission(functionName: String = "", callback: () -> Unit) {
        // No API split here: the same two location permissions are checked and requested on every
        // version.
        val permissionList = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

        val activity = ActivityManager.currentActivity as? FragmentActivity ?: return
        if (!isGranted(permissionList) && refuseLocationPermission) {
            showTips(activity)
        } else if (isGranted(permissionList)) {
            callback()
        } else {
            PermissionTipsDialog().setContent("为了确保您在使用时能够实现${functionName}功能，\"${Res.getString(R.string.app_name)}\"需要申请定位权限")
                .setCallback {
                    PermissionHelper.request(activity, permissionList) {
                        onAllow {
                            callback()
                        }
                        onRefuse {
                            refuseLocationPermission = true
                            showTips(activity)
                        }
                    }
                }.show(activity)
        }
    }

    fun showTips(activity: FragmentActivity, content: String = "请在手机系统权限开启对应权限") {
        // Only the right button has an action, which opens the system settings through the
        // openSetting extension.
        CommonTipsDialog().setTitle("权限获取").setContent(content).setRightText("设置")
            .setRightCallback {
                activity.openSetting()
            }.show(activity)
    }

    /**
     * Checks against the application context, so it needs no activity.
     */
    private fun isGranted(permissionList: Array<String>): Boolean {
        return PermissionHelper.isGranted(Utils.getApp(), permissionList)
    }
}
