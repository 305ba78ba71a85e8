/*
 * Downloads a url to destFileDir, under destFileName plus the url's extension, through one shared
 * OkHttpClient. Progress is reported as bytes so far against the total. load enqueues the call and
 * keeps it so cancelDownLoad can stop it. A bad url, a transport failure, a non-2xx status or an
 * IO error while writing each end in onError on the main thread. Network-side errors are posted
 * only if the call was not cancelled.
 */
package com.talrivel.cartoon.http.download

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

/**
 * 文件下载，同一时间一个任务
 */
class DownLoadManager private constructor() {

    companion object {
        private val downLoadManager by lazy { DownLoadManager() }

        fun getInstance() = downLoadManager
    }

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var call: Call? = null

    fun load(url: String?, callBack: ProgressCallBack<ResponseBody>) {
        val request = try {
            // A malformed url makes build throw IllegalArgumentException, which is reported on the
            // main thread before any call starts.
            Request.Builder().url(url ?: "").build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { callBack.onError(e) }
            return
        }
        call = client.newCall(request).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (!call.isCanceled) mainHandler.post { callBack.onError(e) }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val body = response.body()
                        if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()}")
                        // Only the last path segment counts, and the query is not part of the
                        // path. For a path ending in /files/pic.v2.png with destFileName "x", the
                        // segment is pic.v2.png, its last dot gives ".png", and the file is
                        // "x.png". A segment without a dot gives plain "x".
                        val name = callBack.destFileName + request.url().encodedPath().substringAfterLast('/').let {
                            if (it.contains('.')) it.substring(it.lastIndexOf('.')) else ""
                        }
                        save(body, File(callBack.destFileDir, name), callBack)
                        callBack.onSuccess(body)
                        callBack.onName(name)
                    } catch (e: IOException) {
                        if (!call.isCanceled) mainHandler.post { callBack.onError(e) }
                    } finally {
                        response.close()
                    }
                }
            })
        }
    }

    private fun save(body: ResponseBody, file: File, callBack: ProgressCallBack<ResponseBody>) {
        file.parentFile?.mkdirs()
        // contentLength is -1 when the server sends no length, so progress then receives a total
        // of -1.
        val total = body.contentLength()
        var sum = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val len = input.read(buffer)
                    if (len == -1) break
                    output.write(buffer, 0, len)
                    sum += len
                    callBack.progress(sum, total)
                }
            }
        }
    }

    fun cancelDownLoad() {
        call?.cancel()
    }
}
