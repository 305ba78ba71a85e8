/*
 * Loads topic feeds and counts through HomeRepository and hands each result to the screen as a
 * Message on defUI.msgEvent. The msg string ("newest", "topics", "newestCount", "likeTopic") tells
 * the observer which result it got. The stored lastTime is shared by newest and newestCount, and
 * likeTopic changes the passed item in place once the request succeeds.
 */
package com.talrivel.cartoon.ui.topic

import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.blankj.utilcode.util.LogUtils
import com.talrivel.cartoon.bean.EventList
import com.talrivel.cartoon.bean.NewestCountBean
import com.talrivel.cartoon.bean.TopicBean
import com.talrivel.cartoon.bean.TopicItem
import com.talrivel.cartoon.bean.TopicList
import com.talrivel.cartoon.http.HomeRepository
import com.talrivel.cartoon.utils.InjectorUtil
import com.talrivel.cartoon.utils.Preference

class TopicViewModel : BaseViewModel() {
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    /**
     * Every read and write goes through the Preference delegate under key "lastTime", so newest
     * and newestCount both read the stored value.
     */
    var lastTime by Preference("lastTime", 1615984309677L)

    fun newest(page: Int) {
        launchOnlyresult(
            block = { homeRepository.newest(lastTime, page) },
            success = { data -> defUI.msgEvent.value = Message(msg = "newest", obj = data) })
    }

    /**
     * The lastTime parameter shadows the property, so this call uses the caller's value and not
     * the stored one.
     */
    fun topics(lastTime: Long, page: Int) {
        launchOnlyresult(
            block = { homeRepository.topics(lastTime, page) },
            success = { data -> defUI.msgEvent.value = Message(msg = "topics", obj = data) })
    }

    fun newestCount() {
        launchOnlyresult(
            block = { homeRepository.newestCount(lastTime) },
            success = { data ->
                defUI.msgEvent.value = Message(msg = "newestCount", obj = data.event_count)
            })
    }

    fun likeTopic(position: Int, item: TopicItem) {
        // The flag sent is 1 when the item is not yet liked and 0 when it is, which toggles the
        // like.
        launchGo(block = {
            val response = homeRepository.likeTopic(item._id, if (!item.liked) 1 else 0)
            if (response.isSuccess) {
                // The count is worked out from the old liked value, so this line must run before
                // the flip. For example, liked=true with a count of 5 gives 4, then liked becomes
                // false.
                item.like_count = if (item.liked) item.like_count - 1 else item.like_count + 1
                item.liked = !item.liked
                // code carries the list position so the observer can redraw just that row.
                defUI.msgEvent.value = Message(
                    msg = "likeTopic",
                    obj = item,
                    code = position
                )
            }
        }, isShowDialog = false)
    }

    fun likeComment(topicId: Int, commentId: Int, flag: Int) {

    }

    fun likeComment(position: Int, index: Int, bean: TopicBean) {

    }


    /**
     * Success and failure are only logged, and no dialog is shown.
     */
    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        launchOnlyresult(block = { homeRepository.save(url, etypeInt, title, mode) },
            success = {
                LogUtils.e("事件上报成功：url=$url" + "etypeInt=$etypeInt" + "title=$title" + "mode=$mode")
            }, error = {
                LogUtils.e("事件上报失败：url=$url" + "etypeInt=$etypeInt" + "title=$title" + "mode=$mode")
            }, complete = {}, isShowDialog = false)
    }

    fun saveAd(
        title: String, inner_media: String,
        outer_media: String, referer: String,
        power: String, mode: String = ""
    ) {
    }
}
