/*
 * Wraps runtime-permission requests made through RxPermissions and adds synchronous checks for
 * granted permissions, notification, and overlay access. Each public request method builds an
 * RxPermissions from the given activity or fragment and forwards to one of three result styles. A
 * plain Boolean callback gets one combined verdict, an OnRefuseListener hears only denials, and an
 * OnPermissionListener or ListenerBuilder gets per-permission outcomes plus a final summary. The
 * summary fires once the number of collected results equals the number of permissions requested.
 * The remaining helpers query PermissionChecker or AppOpsManager directly, partly through
 * reflection, and either return Booleans or build a JSON report.
 */
package com.talrivel.cartoon.utils

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings

import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.lang.reflect.Field
import java.lang.reflect.Method

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PermissionsHelper {
    /**
     * Declared as var, so reassigning it changes what both checkAllPermissions overloads request
     * from then on, because they read it at call time.
     */
    var ALL_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    fun checkCameraPermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        checkPermission(activity, arrayOf(Manifest.permission.CAMERA), listener)
    }

    fun checkAudioPermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        checkPermission(activity, arrayOf(Manifest.permission.RECORD_AUDIO), listener)
    }

    fun checkFilePermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        // From API 33 (TIRAMISU) shared storage access uses the granular media permissions, so the
        // three READ_MEDIA_* permissions are requested together there, and the legacy read and
        // write storage pair is requested on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermission(
                activity, arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO
                ), listener
            )
        } else {
            checkPermission(
                activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), listener
            )
        }
    }

    fun checkGpsPermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        checkPermission(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), listener)
    }

    fun checkLocationPermission(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        checkPermission(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            listener
        )
    }

    /**
     * Unlike the activity overload above, this fragment overload asks only for coarse location.
     */
    fun checkLocationPermission(fragment: Fragment, listener: (Boolean) -> Unit) {
        checkPermission(fragment, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), listener)
    }

    fun checkAllPermissions(activity: FragmentActivity, listener: OnPermissionListener) {
        checkPermission(activity, ALL_PERMISSIONS, listener)
    }

    /**
     * The lambda runs with a ListenerBuilder receiver, so callers register only the onAllow,
     * onRefuse or onFinish handlers they need before the request starts.
     */
    fun checkAllPermissions(activity: FragmentActivity, listener: (ListenerBuilder.() -> Unit)) {
        getPermission(RxPermissions(activity), ALL_PERMISSIONS, listener)
    }

    /**
     * Only denied permissions reach the listener, one call for each denial, and grants produce no
     * callback.
     */
    fun checkCameraAndMicPermissions(
        activity: FragmentActivity,
        listener: OnRefuseListener
    ): Unit {
        checkPermission(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), listener)
    }

    fun checkPermission(
        activity: FragmentActivity,
        permissions: Array<String>,
        listener: OnPermissionListener
    ) {
        getPermission(RxPermissions(activity), permissions, listener)
    }

    fun checkPermission(
        fragment: Fragment,
        permissions: Array<String>,
        listener: OnPermissionListener
    ) {
        getPermission(RxPermissions(fragment), permissions, listener)
    }

    /**
     * RxPermissions.request emits a single Boolean for the whole set, which is true only if every
     * listed permission is granted.
     */
    fun checkPermission(
        fragment: Fragment,
        permissions: Array<String>,
        listener: (Boolean) -> Unit
    ) {
        RxPermissions(fragment).request(*permissions).subscribe {
            listener(it)
        }
    }

    fun checkPermission(
        activity: FragmentActivity,
        permissions: Array<String>,
        listener: (Boolean) -> Unit
    ) {
        RxPermissions(activity).request(*permissions).subscribe {
            listener(it)
        }
    }

    /**
     * requestEach emits one Permission per requested name, and granted ones are dropped here so
     * the listener sees only refusals.
     */
    private fun checkPermission(
        activity: FragmentActivity,
        permissions: Array<String>,
        listener: OnRefuseListener
    ) {
        val rxPermissions = RxPermissions(activity)
        rxPermissions.requestEach(*permissions)
            .subscribe { permission ->
                if (!permission.granted) {
                    // 权限拒绝
                    listener.onRefuse(permission)
                }
            }
    }

    /**
     * The callback runs first so the handlers exist before any result arrives. Each emission goes
     * into allowed or refused, and when their combined size reaches permissions.size, the handlers
     * fire in the order onAllow, onRefuse, onFinish. For example, with three permissions of which
     * two are granted, the third emission triggers onAllow with two items and onRefuse with one.
     * Handlers left unset are skipped by the safe call.
     */
    private fun getPermission(
        rxPermissions: RxPermissions, permissions: Array<String>,
        callback: (ListenerBuilder.() -> Unit)
    ) {
        val listenerBuilder = ListenerBuilder()
        callback(listenerBuilder)

        val allowed = mutableListOf<Permission>()
        val refused = mutableListOf<Permission>()
        val neverAsk = mutableListOf<Permission>()
        rxPermissions.requestEach(*permissions)
            .subscribe { permission ->
                if (permission.granted) {
                    // 权限开启
                    allowed.add(permission)
                } else {
                    refused.add(permission)
                }
                val resultSize = allowed.size + refused.size
                if (resultSize == permissions.size) {
                    listenerBuilder.onAllow?.invoke(allowed.toTypedArray())
                    listenerBuilder.onRefuse?.invoke(refused.toTypedArray())
                    listenerBuilder.onFinish?.invoke()
                }
            }
    }

    private fun getPermission(
        rxPermissions: RxPermissions, permissions: Array<String>,
        listener: OnPermissionListener
    ) {
        rxPermissions.requestEach(*permissions)
            .subscribe(object : Consumer<Permission> {
                var allowed: MutableList<Permission> = mutableListOf()
                var refused: MutableList<Permission> = mutableListOf()
                var neverAsk: MutableList<Permission> = mutableListOf()

                // A denial is split by shouldShowRequestPermissionRationale. If it is true, the
                // user can still be asked again. If it is false, the denial is reported as
                // never-ask-again, which means the user has to enable the permission manually in
                // settings.
                override fun accept(permission: Permission) {
                    if (permission.granted) {
                        // 权限开启
                        allowed.add(permission)
                        listener.onAllow(permission)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 权限拒绝
                        refused.add(permission)
                        listener.onRefuse(permission)
                    } else {
                        // 用户不在询问开启权限，需要用户手动操作
                        neverAsk.add(permission)
                        listener.onRefuseAndNeverAskAgain(permission)
                    }
                    // onFinish comes after the per-permission callback for the last result, so
                    // listeners see every single outcome before the grouped arrays.
                    val resultSize = allowed.size + refused.size + neverAsk.size
                    if (resultSize == permissions.size) {
                        listener.onFinish(
                            allowed.toTypedArray(),
                            refused.toTypedArray(),
                            neverAsk.toTypedArray()
                        )
                    }
                }
            })
    }

    /**
     * 检查是否有发送通知的权限
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // checkOpNoThrow and the OP_POST_NOTIFICATION constant are looked up by reflection rather
        // than called directly. Passing Integer.TYPE to Field.get has no effect because the field
        // is static. Any lookup, access or cast failure lands in the catch and the method reports
        // false.
        val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo: ApplicationInfo = context.getApplicationInfo()
        val pkg: String = context.getApplicationContext().getPackageName()
        val uid: Int = appInfo.uid
        try {
            val appOpsClass: Class<*> = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod: Method = appOpsClass.getMethod(
                "checkOpNoThrow", Integer.TYPE,
                Integer.TYPE, String::class.java
            )
            val opPostNotificationValue: Field = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            val value: Int = opPostNotificationValue.get(Integer.TYPE) as Int
            return (checkOpNoThrowMethod.invoke(
                mAppOps,
                value,
                uid,
                pkg
            ) as Int == AppOpsManager.MODE_ALLOWED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * Copies each Permission's name into an array of the same length and order, and an empty input
     * yields an empty array.
     */
    fun getPermissionStr(vararg permissions: Permission): Array<String?> {
        val permissionStr = arrayOfNulls<String>(permissions.size)
        for (i in permissions.indices) {
            permissionStr[i] = permissions[i].name
        }
        return permissionStr
    }

    /**
     * Builds one object per name holding checkTime, permissionType and isGranted, where isGranted
     * is either "GRANTED" or "REFUSED". For example, a granted CAMERA check yields
     * {"checkTime":<now>,"permissionType":"android.permission.CAMERA","isGranted":"GRANTED"}. An
     * entry whose put throws JSONException is left out of the array.
     */
    fun getPermissionState(context: Context, permissionsTocheck: Array<String>): JSONArray {
        val jsonArray = JSONArray()
        for (i in permissionsTocheck.indices) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("checkTime", System.currentTimeMillis())
                jsonObject.put("permissionType", permissionsTocheck[i])
                if (isGranted(context, permissionsTocheck[i])) {
                    jsonObject.put("isGranted", "GRANTED")
                } else {
                    jsonObject.put("isGranted", "REFUSED")
                }
                jsonArray.put(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return jsonArray
    }

    /**
     * 判断动态权限是否有被授权
     */
    fun isGranted(ctx: Context, permission: String?): Boolean {
        // A null name is never granted. Below API 23 (M) runtime permissions do not exist, so any
        // non-null name counts as granted.
        return (permission != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionChecker.checkSelfPermission(
            ctx,
            permission
        ) == PermissionChecker.PERMISSION_GRANTED))
    }

    /**
     * Overlay access is decided in three ways depending on API level: API 26 exactly, other levels
     * from 23 up, and levels below 23.
     */
    fun checkFloatPermission(context: Context): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 26, if canDrawOverlays says no, the SYSTEM_ALERT_WINDOW app-op mode decides,
            // and both MODE_ALLOWED and MODE_IGNORED count as true.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                val appOpsManager =
                    context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    Process.myUid(), context.packageName
                )
                result = if (Settings.canDrawOverlays(context)) true else {
                    mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED
                }
            } else {
                result = Settings.canDrawOverlays(context)
            }
        } else {
            // Below API 23, Context.APP_OPS_SERVICE and AppOpsManager.checkOp are reached through
            // reflection. The result stays true only when the returned mode equals MODE_ALLOWED,
            // and any exception yields false.
            try {
                val contextClass: Class<*> = Class.forName("android.content.Context")
                val serviceField: Field = contextClass.getDeclaredField("APP_OPS_SERVICE")
                serviceField.isAccessible = true
                // If the reflected service name is null or not a String, the method stops and
                // reports false.
                val serviceName = serviceField.get(contextClass) as? String ?: return false
                val appOps = contextClass.getMethod("getSystemService", String::class.java)
                    .invoke(context, serviceName)
                val appOpsClass: Class<*> = Class.forName("android.app.AppOpsManager")
                val modeAllowedField: Field = appOpsClass.getDeclaredField("MODE_ALLOWED")
                modeAllowedField.isAccessible = true
                // 24 是悬浮窗权限对应的 op
                val mode = appOpsClass.getMethod(
                    "checkOp", Integer.TYPE, Integer.TYPE, String::class.java
                ).invoke(appOps, 24, Binder.getCallingUid(), context.packageName) as Int
                if (mode != modeAllowedField.getInt(appOpsClass)) {
                    return false
                }
            } catch (e: Exception) {
                return false
            }
        }
        return result
    }
    /**
     * 判断动态权限是否全部被授权
     */
    fun isGranted(ctx: Context, permissions: Array<String>?): Boolean {
        if (permissions == null || permissions.size == 0) {
            return false
        }
        var result = true
        for (permission in permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                result = true
            } else {
                if (PermissionChecker.checkSelfPermission(
                        ctx,
                        permission
                    ) != PermissionChecker.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return result
    }

    /**
     * Holds optional handlers read by the DSL form of getPermission. Each setter overwrites the
     * previous value, so registering onAllow twice keeps only the last one.
     */
    class ListenerBuilder {
        internal var onAllow: ((Array<Permission>) -> Unit)? = null
        internal var onRefuse: ((Array<Permission>) -> Unit)? = null
        internal var onFinish: (() -> Unit)? = null

        fun onAllow(onAllow: ((Array<Permission>) -> Unit)) {
            this.onAllow = onAllow
        }

        fun onRefuse(onRefuse: ((Array<Permission>) -> Unit)) {
            this.onRefuse = onRefuse
        }

        fun onFinish(action: () -> Unit) {
            this.onFinish = action
        }

    }

    interface OnAllowListener {
        fun onAllow(isAllow: Boolean)
    }

    /**
     * 权限申请监听器
     */
    interface OnPermissionListener {
        /**
         * 权限开启
         */
        fun onAllow(permission: Permission)

        /**
         * 权限拒绝
         */
        fun onRefuse(permission: Permission)

        /**
         * 权限拒绝，用户不在询问
         */
        fun onRefuseAndNeverAskAgain(permission: Permission)

        /**
         * 权限结果
         *
         *
         * permissions 对应的权限结果
         *
         * @param allow    开启的权限
         * @param refuse   拒绝的权限
         * @param neverAsk 拒绝，且不在询问的权限
         */
        fun onFinish(
            allow: Array<Permission>,
            refuse: Array<Permission>,
            neverAsk: Array<Permission>
        )
    }

    /**
     * Used by checkCameraAndMicPermissions, which calls it once for each denied permission.
     */
    interface OnRefuseListener {
        fun onRefuse(permission: Permission)
    }

    interface OnListener {
        fun onAllow(allow: Array<Permission>)
        fun onRefuse(refuse: Array<Permission>)
    }

    /**
     * Supplies empty per-permission callbacks so a subclass only has to implement onFinish, which
     * remains abstract.
     */
    abstract class OnSimplePermissionListener : OnPermissionListener {
        /**
         * 权限开启
         */
        override fun onAllow(permission: Permission) {}

        /**
         * 权限拒绝
         */
        override fun onRefuse(permission: Permission) {}

        /**
         * 权限拒绝，用户不在询问
         */
        override fun onRefuseAndNeverAskAgain(permission: Permission) {}
    }
}
