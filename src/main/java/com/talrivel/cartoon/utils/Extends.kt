package com.talrivel.cartoon.utils

import android.os.Build
import com.luck.picture.lib.entity.LocalMedia

fun LocalMedia.getAllVersionPath():String{
    // Only API 29 (Android Q) takes the sandbox copy (sandboxPath); every other level uses path.
    return if (Build.VERSION.SDK_INT==29){
       this.sandboxPath
    }else {
       this.path
    }
}
