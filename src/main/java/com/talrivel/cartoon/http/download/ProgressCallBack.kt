/*
 * Base class a download caller extends: its two constructor strings fix where the file is written,
 * and its methods receive progress, the consumed body, errors and the saved file's name.
 */
package com.talrivel.cartoon.http.download

/**
 * 下载回调：文件保存为 destFileDir + destFileName（加上下载地址的扩展名）。
 * progress、onSuccess、onName 在下载线程回调，onError 在主线程回调。
 */
abstract class ProgressCallBack<T>(val destFileDir: String, val destFileName: String) {
    abstract fun progress(progress: Long, total: Long)

    abstract fun onSuccess(t: T)

    abstract fun onError(e: Throwable?)

    //保存完成，参数为保存的文件名
    abstract fun onName(t: String)
}
