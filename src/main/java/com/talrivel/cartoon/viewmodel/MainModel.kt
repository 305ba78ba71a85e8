/*
 * Runs HomeRepository requests through launchOnlyresult and passes each successful result to the
 * page. Most results go out as a Message on defUI.msgEvent, keyed either by a number (1, 1003) or
 * by a msg string; one result goes to EventBus and one ends in a toast. The persisted lastTime is
 * shared by newest and newestCount. Save and ad reporting pass empty handlers, so their results
 * are dropped.
 */
package com.talrivel.cartoon.viewmodel

import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.ToastUtils
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.http.HomeRepository
import com.talrivel.cartoon.utils.InjectorUtil
import com.talrivel.cartoon.utils.Preference
import org.greenrobot.eventbus.EventBus

class MainModel : BaseViewModel() {
    /**
     * InjectorUtil is called only on first use, so creating the model builds no repository.
     */
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }


    //最后记录时间
    var lastTime by Preference("lastTime", 1615984309677L)

    //获取分类信息
    fun categoryInfo() {
        launchOnlyresult({
            homeRepository.categoryInfo()
        }, {
            defUI.msgEvent.postValue(Message(1, obj = it))
        }, isShowDialog = false)
    }

    fun ktlist() {
        launchOnlyresult({
            homeRepository.ktlist()
        }, {
            defUI.msgEvent.postValue(Message(1003, obj = it))
        }, {

        }, {

        }, false)
    }

    //最新列表
    fun newest(page: Int) {
        launchOnlyresult({
            // Reads the stored lastTime on every call; nothing in this class updates it, so the
            // preference's current value is used.
            homeRepository.newest(lastTime, page)
        }, {
            defUI.msgEvent.setValue(Message(msg = "newest", obj = it))
        }, isShowDialog = false)
    }

    //分享
    fun shareFriends(categoryCode: String, type: Int) {
        // The type argument is not used; only categoryCode reaches the repository, and the result
        // is posted to the default EventBus.
        launchOnlyresult({
            homeRepository.shareFriends(categoryCode)
        }, {
            EventBus.getDefault().post(it)
        }, isShowDialog = false)
    }

    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        launchOnlyresult({
            homeRepository.save(url, etypeInt, title, mode)
        }, {

        }, {

        }, {

        }, false)
    }


    //拉取新数据个数
    fun newestCount() {
        // Omits isShowDialog, so the base class default applies here, unlike in newest.
        launchOnlyresult({
            homeRepository.newestCount(lastTime)
        }, {
            defUI.msgEvent.setValue(Message(msg = "newestCount", obj = it))
        })
    }

    //话题列表
    fun topics(lastTime: Long, page: Int) {
        launchOnlyresult({
            // This lastTime is the parameter, which shadows the persisted property, so the caller
            // chooses the cutoff.
            homeRepository.topics(lastTime, page)
        }, {
            defUI.msgEvent.setValue(Message(msg = "topics", obj = it))
        })
    }

    //广告错误上报
    fun adErrorSave(title: String, innerMedia: String, outerMedia: String, referer: String, mode: String) {
        launchOnlyresult({ homeRepository.adErrorSave(title, innerMedia, outerMedia, referer, mode) }, {}, {}, {}, false)
    }

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String, mode: String = "") {
        launchOnlyresult({ homeRepository.adSave(title, innerMedia, outerMedia, referer, power, mode) }, {}, {}, {}, false)
    }

    fun feedback() {
        launchOnlyresult({
            // When no UserBean instance exists, the user id "0" is sent instead.
            val userId = if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId

            homeRepository.leaveMessage(userId, androidId, "用户举报")
        }, {
            ToastUtils.showShort("已提交")
        }, isShowDialog = false)
    }

    //意见反馈：用户填写的内容，成功后以 msg "leaveMessage" 通知页面
    fun leaveMessage(content: String) {
        launchOnlyresult({
            val userId = if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId
            homeRepository.leaveMessage(userId, androidId, content)
        }, {
            // The message carries no obj, so the page learns only that the submission succeeded.
            defUI.msgEvent.postValue(Message(msg = "leaveMessage"))
        })
    }
}
