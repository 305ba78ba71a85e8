/*
 * Passes UI requests to HomeRepository through the base class's launch helpers, which take the
 * request block followed by result and error callbacks. Five of the methods post results to
 * observers as Message objects on defUI.msgEvent, each with its own numeric code, so one observer
 * can tell them apart. shareFriends instead sends its result over EventBus. processkt compresses
 * an image with Luban before uploading it, so its upload starts from the compression callbacks.
 */
package com.talrivel.cartoon.viewmodel

import android.content.Context
import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.talrivel.cartoon.http.HomeRepository
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.utils.InjectorUtil
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class KTViewModel : BaseViewModel() {
    /**
     * Resolved on first use, so the repository is fetched only when a request method first runs.
     */
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    /**
     * The result and error callbacks are both empty, so neither the result nor a failure reaches
     * the UI.
     */
    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        launchOnlyresult({
            homeRepository.save(
                url,
                etypeInt,
                title,
                mode
            )
        }, {}, {}, {}, false)
    }

    fun getBaidubody_seg(image: String) {
        launchGoT({ homeRepository.getBaidubody_seg(image) },
            { defUI.msgEvent.postValue(Message(3, obj = it)) },
            isShowDialog = true)
    }

    fun shareFriends(categoryCode: String, type: Int) {
        // The response goes to the default EventBus instead of defUI, so it reaches EventBus
        // subscribers rather than msgEvent observers.
        launchOnlyresult({ homeRepository.shareFriends(categoryCode) },
            { EventBus.getDefault().post(it) },
            isShowDialog = false)
    }

    fun getBaiDuAccessToken(map: Map<String, String>) {
        launchGoT({ homeRepository.getBaiDuAccessToken(map) },
            { defUI.msgEvent.postValue(Message(2, obj = it)) },
            isShowDialog = true)
    }

    /**
     * ignoreBy(100) leaves files below about 100 KB uncompressed, and compressed output is written
     * into MainActivity's output directory.
     */
    fun processkt(context: Context, path: String, id: String) {
        Luban.with(context)
            .load(File(path))
            .ignoreBy(100)
            .setTargetDir(MainActivity.getOutputDirectory(context).absolutePath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(compressFile: File) {
                    // The upload starts inside the callback because Luban's launch compresses
                    // asynchronously. On success it posts code 4 with the response, and on failure
                    // it posts the error's own code and message.
                    launchOnlyresult({ homeRepository.processkt(compressFile, id) }, {
                        defUI.msgEvent.postValue(Message(4, obj = it))
                    }, {
                        defUI.msgEvent.postValue(Message(it.code, it.errMsg))
                    }, {
                    }, false)
                }

                // Compression failed: upload the original image instead
                override fun onError(e: Throwable) {
                    // Uses the same callbacks as onSuccess, so observers get identical messages
                    // whichever file was sent.
                    launchOnlyresult({ homeRepository.processkt(File(path), id) },
                        { defUI.msgEvent.postValue(Message(4, obj = it)) },
                        { defUI.msgEvent.postValue(Message(it.code, it.errMsg)) },
                        { }, false)
                }
            }).launch()
    }

    fun saveTopic(origin_images: String, result_images: String, ai_func: String, remark: String, content: String?) {
        launchOnlyresult({
            homeRepository.saveTopic(origin_images, result_images, ai_func, remark, content)
        }, {
            // Only success is posted to observers, while a failure is printed to the log.
            defUI.msgEvent.postValue(Message(1001, obj = it))
        }, {
            it.printStackTrace()
        }, isShowDialog = false)
    }

    fun updata(type: Int, path: String) {
        // arg1 returns the caller's type with the upload result so the observer can match it to
        // the request. A failure posts only the error code, without its message.
        launchOnlyresult({ homeRepository.updataImage(File(path)) },
            { defUI.msgEvent.postValue(Message(5, arg1 = type, obj = it)) },
            { defUI.msgEvent.postValue(Message(it.code)) },
            { }, false)
    }

    /**
     * Like save, the empty callbacks discard both the result and any error.
     */
    fun adSave(title: String, innerMedia: String, outerMedia: String,
               referer: String, power: String) {
        launchOnlyresult({
            homeRepository.adSave(
                title,
                innerMedia,
                outerMedia,
                referer,
                power
            )
        }, {}, {}, {}, false)
    }

    fun adErrorSave(title: String, innerMedia: String, outerMedia: String, referer: String, mode: String) {
        launchOnlyresult({
            homeRepository.adErrorSave(
                title,
                innerMedia,
                outerMedia,
                referer,
                mode
            )
        }, {}, {}, {}, false)
    }

}
