/*
 * Takes the picture selector's result and hands only its first item, as a file Uri built from its
 * real path, to activity.toCrop; a cancel or an empty result does nothing.
 */
package com.talrivel.cartoon.ui.activity

import android.net.Uri

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File

class PictureResultListener(private val activity: GenerateActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isNotEmpty()) {
            val localmedia = result[0]
            val uri = Uri.fromFile(File(localmedia.realPath))
            activity.toCrop(uri)
        }
    }

    override fun onCancel() {

    }
}
