/*
 * Runs profile-related repository calls and reports their outcomes to the view as Message objects
 * posted on defUI.msgEvent. The view tells replies apart by numeric code and tag: 1 for own info,
 * 0 tagged "mineTopics" for a page of own topics, 1001 for an avatar upload, 2 for account
 * cancellation, and the list position tagged "deleteTopic" for a removed topic.
 */
package com.talrivel.cartoon.viewmodel

import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.blankj.utilcode.util.ToastUtils
import com.talrivel.cartoon.http.HomeRepository
import com.talrivel.cartoon.utils.InjectorUtil
import java.io.File

class MeViewModel : BaseViewModel() {
    /**
     * The repository is fetched from InjectorUtil on first use.
     */
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    fun myInfo() {
        launchOnlyresult({ homeRepository.myInfo() }, {
            defUI.msgEvent.postValue(Message(1, obj = it))
        }, isShowDialog = false)
    }

    fun mineTopics(page: Int) {
        launchOnlyresult({ homeRepository.mineTopics(page) }, {
            defUI.msgEvent.postValue(Message(0, "mineTopics", obj = it))
        }, isShowDialog = false)
    }

    fun icon(file: File) {
        launchOnlyresult({ homeRepository.icon(file) }, {
            defUI.msgEvent.postValue(Message(1001, obj = it))
        }, {
            it.printStackTrace()
            // On failure the error's own code becomes the message code, in place of 1001.
            defUI.msgEvent.postValue(Message(it.code))
        }, isShowDialog = true)
    }

    fun userCancel() {
        launchOnlyresult({ homeRepository.userCancel() }, {
            defUI.msgEvent.postValue(Message(2))
        }, isShowDialog = false)
    }

    fun deleteTopic(position: Int, id: Int) {
        launchGo({
            val result = homeRepository.deleteTopic(id)
            // The position is posted only when the server deleted the topic, so the row stays
            // otherwise.
            if (result.isSuccess) defUI.msgEvent.postValue(Message(position, "deleteTopic"))
            ToastUtils.showShort(if (result.isSuccess) "删除成功" else "删除失败")
        }, {
            // A thrown error gives the same toast as an unsuccessful result, and no position is
            // posted.
            ToastUtils.showShort("删除失败")
        })
    }

    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        // Both save calls post nothing, so the view never learns their result.
        launchOnlyresult({ homeRepository.save(url, etypeInt, title, mode) }, {}, {}, {}, false)
    }

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        launchOnlyresult({ homeRepository.adSave(title, innerMedia, outerMedia, referer, power) }, {}, {}, {}, false)
    }
}
