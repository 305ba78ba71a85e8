package com.talrivel.cartoon.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionHelper {

    fun isGranted(context: Context, permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Asks the system for the permissions; onAllow runs when all of them are granted, onRefuse
     * when any is refused. Call on the main thread.
     */
    fun request(activity: FragmentActivity, permissions: Array<String>, init: Callback.() -> Unit) {
        val callback = Callback().apply(init)
        RxPermissions(activity).request(*permissions).subscribe { granted ->
            if (granted) callback.allow() else callback.refuse()
        }
    }

    class Callback {
        internal var allow: () -> Unit = {}
        internal var refuse: () -> Unit = {}

        fun onAllow(block: () -> Unit) {
            allow = block
        }

        fun onRefuse(block: () -> Unit) {
            refuse = block
        }
    }
}
