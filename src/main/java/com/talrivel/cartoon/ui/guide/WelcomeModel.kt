/*
 * Each method hands one homeRepository request to launchOnlyresult or launchGoT and reports the
 * outcome as a Message posted to defUI.msgEvent, whose integer code the observing screen switches
 * on. Codes are reused across methods: 1, 2 and 1001 each come from more than one request, so an
 * observer must know which call it made or inspect obj. getAppInfo and myInfo also write shared
 * state (Constant.appinfo, showXt, stime, UserBean), and the last three methods ignore their
 * outcome entirely.
 */
package com.talrivel.cartoon.ui.guide

import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.bean.BaiDuBody
import com.talrivel.cartoon.cache.showXt
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.utils.InjectorUtil
import com.talrivel.cartoon.utils.Preference
import java.io.File
import org.greenrobot.eventbus.EventBus

class WelcomeModel : BaseViewModel() {
    var noResult by Preference("noResult", "")
    /**
     * Persisted through Preference with default 0L and overwritten from the server dictionary on
     * every successful getAppInfo.
     */
    var stime by Preference("stime", 0L)
    /**
     * Lazy, so the repository is fetched only when the first request runs.
     */
    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }

    fun myInfo() = launchOnlyresult({
        homeRepository.myInfo()
    }, {
        // The safe call skips the update when no UserBean instance exists, so memberStatus can
        // stay stale without any message.
        UserBean.getInstance()?.memberStatus = it.memberStatus
    }, isShowDialog = false)

    /**
     * Pure alias, so callers of either name receive the same codes.
     */
    fun permission(id: String) = permissionTwo(id)

    fun permissionTwo(id: String) = launchOnlyresult({
        homeRepository.permissionTwo(id)
    }, {
        defUI.msgEvent.postValue(Message(1, obj = it))
    }, {
        // Failures pass through the server code and errMsg, which can be any number, so the
        // observer's switch must not assume only success codes arrive.
        defUI.msgEvent.postValue(Message(it.code, msg = it.errMsg))
    }, isShowDialog = false)

    fun iswmark(id: String) = launchOnlyresult({
        homeRepository.iswmark(id)
    }, {
        // Same request as isWatermark, but this one posts the whole response under 1003 without a
        // dialog.
        defUI.msgEvent.postValue(Message(1003, obj = it))
    }, {
        defUI.msgEvent.postValue(Message(it.code))
    }, isShowDialog = false)

    fun isWatermark(id: String) = launchOnlyresult({
        homeRepository.iswmark(id)
    }, {
        // Posts only the iswmark field under code 10 and shows the loading dialog.
        defUI.msgEvent.postValue(Message(10, obj = it.iswmark))
    }, {
        defUI.msgEvent.postValue(Message(it.code))
    }, isShowDialog = true)

    fun watermarkdesc(type: Int, showFree: Int) {
        launchOnlyresult({
            homeRepository.watermarkdesc()
        }, {
            // type and showFree are never sent; they are echoed back as arg1 and arg2 so the
            // observer knows what to display, and no failure handler is given.
            defUI.msgEvent.postValue(Message(1002, obj = it, arg1 = type, arg2 = showFree))
        })
    }

    fun nowm(id: String) = launchOnlyresult({
        homeRepository.nowm(id)
    }, {
        defUI.msgEvent.postValue(Message(1001, obj = it))
    }, {
        defUI.msgEvent.postValue(Message(it.code, msg = it.errMsg))
    }, isShowDialog = false)

    fun getResult(file: File, id: String) = launchOnlyresult({
        homeRepository.uploadFile(file, id)
    }, {
        // Code 2 is shared with uploadFileNew and getBaiDuFaceData.
        defUI.msgEvent.postValue(Message(2, obj = it))
    }, {
        it.printStackTrace()
        defUI.msgEvent.postValue(Message(it.code))
    }, isShowDialog = false)

    fun uploadFileNew(file: File, id: String) = launchOnlyresult({
        homeRepository.uploadFileNew(file, id)
    }, {
        defUI.msgEvent.postValue(Message(2, obj = it))
    }, {
        it.printStackTrace()
        defUI.msgEvent.postValue(Message(it.code, msg = it.errMsg))
    }, isShowDialog = false)

    fun saveTopic(origin_images: String, result_images: String, ai_func: String, remark: String, content: String) =
        launchOnlyresult({
            homeRepository.saveTopic(origin_images, result_images, ai_func, remark, content)
        }, {
            // Code 1001 is shared with nowm, and a failure here is only logged, never posted.
            defUI.msgEvent.postValue(Message(1001, obj = it))
        }, {
            it.printStackTrace()
        }, isShowDialog = false)

    fun getBaiDuAccessToken(map: MutableMap<String, String>) = launchGoT({
        homeRepository.getBaiDuAccessToken(map)
    }, {
        defUI.msgEvent.postValue(Message(1, obj = it))
    }, isShowDialog = false)

    fun shareFriends(categoryCode: String, type: Int) = launchOnlyresult({
        homeRepository.shareFriends(categoryCode)
    }, {
        // The result goes to EventBus subscribers rather than msgEvent.
        EventBus.getDefault().post(it)
    }, isShowDialog = false)

    fun getBaiDuFaceData(body: BaiDuBody) = launchGoT({
        homeRepository.getBaiDuFaceData(body)
    }, {
        defUI.msgEvent.postValue(Message(2, obj = it))
    }, isShowDialog = false)

    fun getAppInfo() = launchOnlyresult({
        homeRepository.getAppInfo()
    }, {
        // Globals and stime are written before posting code 1, so the observer reads fresh values
        // when it reacts.
        Constant.appinfo=it
        stime = it.dataDictionary.stime
        showXt = it.dataDictionary.showxt
        defUI.msgEvent.postValue(Message(1, obj = it))
    }, {
        it.printStackTrace()
        defUI.msgEvent.postValue(Message(it.code))
    }, isShowDialog = false)

    fun save(url: String, etypeInt: Int, title: String, mode: String) = launchOnlyresult({
        // Outcome, success or failure, is discarded, so the caller gets no signal.
        homeRepository.save(url, etypeInt, title, mode)
    }, {

    }, {}, {}, false)

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) =
        launchOnlyresult({
            homeRepository.adSave(title, innerMedia, outerMedia, referer, power)
        }, {

        }, {}, {}, false)

    fun adErrorSave(title: String, innerMedia: String, outerMedia: String, referer: String, mode: String) =
        launchOnlyresult({
            homeRepository.adErrorSave(title, innerMedia, outerMedia, referer, mode)
        }, {

        }, {}, {}, false)
}
