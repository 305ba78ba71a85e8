package com.talrivel.cartoon.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentManager
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.dialog.UpdataDialog

object CheckVersionDialogUtils {

    /**
     * Shows the upgrade dialog for Constant.appinfo's upgrade. Confirm opens updateUrl in the
     * browser; for an optional upgrade the dialog then closes and onNext runs, for a required one
     * it stays. Cancel ("跳过" for an optional upgrade) runs onNext; for a required one ("取消") it
     * runs onCancel.
     */
    fun checkVersion(
        activity: Activity,
        fragmentManager: FragmentManager,
        isMust: Boolean,
        onNext: () -> Unit,
        onCancel: () -> Unit
    ) {
        val upgrade = Constant.appinfo!!.upgrade
        lateinit var dialog: UpdataDialog
        dialog = UpdataDialog(View.OnClickListener {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.updateUrl)))
            if (!isMust) {
                dialog.dismiss()
                onNext()
            }
        }, View.OnClickListener {
            if (isMust) onCancel() else onNext()
        }, isMust)
        dialog.show(fragmentManager, "update")
    }
}
