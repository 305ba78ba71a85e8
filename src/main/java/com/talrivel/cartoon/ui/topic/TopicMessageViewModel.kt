/*
 * Runs the topic-event requests on `HomeRepository` and passes each outcome to the activity as a
 * `Message` posted on the shared UI event. `newest` and `histEvents` differ only in the repository
 * call and the success code, and both send a toast plus code 2 on failure. `save` reports an event
 * and only logs the result, with no dialog and no message.
 */
package com.talrivel.cartoon.ui.topic

import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.blankj.utilcode.util.LogUtils
import com.talrivel.cartoon.bean.EventList
import com.talrivel.cartoon.http.HomeRepository
import com.talrivel.cartoon.utils.InjectorUtil

class TopicMessageViewModel : BaseViewModel(){

    /**
     * Created on first use, from the repository provided by `InjectorUtil`.
     */
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    /**
     * The activity receives these results as message code 0, history results as code 1 and a
     * failure of either as code 2.
     */
    fun newest(lastTime: Long,page: Int) {
        launchOnlyresult({
            homeRepository.newest(lastTime, page)
        }, { it: EventList ->
            defUI.msgEvent.value = Message(0, obj = it)
        }, {
            // Both a toast with the error text and code 2 are sent, and code 2 makes the activity
            // step back one page.
            defUI.toastEvent.postValue(it.errMsg)
            defUI.msgEvent.value = Message(2)
        })
    }

    fun histEvents(page: Int) {
        launchOnlyresult({
            homeRepository.histEvents(page)
        }, { it: EventList ->
            defUI.msgEvent.value = Message(1, obj = it)
        }, {
            defUI.toastEvent.postValue(it.errMsg)
            defUI.msgEvent.value = Message(2)
        })
    }

    /**
     * Neither outcome reaches the activity; success and failure only write a log line with the
     * four values sent.
     */
    fun save(url: String,etypeInt: Int, title: String, mode: String) {
        launchOnlyresult({
            homeRepository.save(url,etypeInt,title,mode)
        }, success = {
            LogUtils.e("事件上报成功：url=${url}etypeInt=${etypeInt}title=${title}mode=${mode}")
        },error={
            LogUtils.e("事件上报失败：url=${url}etypeInt=${etypeInt}title=${title}mode=${mode}")
        }, complete = {}, isShowDialog = false)
    }
}
