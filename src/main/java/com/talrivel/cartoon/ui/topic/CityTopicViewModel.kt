/*
 * Backs a topic feed screen by calling HomeRepository inside coroutine helpers from BaseViewModel
 * and posting results to defUI.msgEvent as Message objects. Observers tell results apart by the
 * msg tag, such as "topics", "newestCount" or "likeTopic". The persisted lastTime is the only
 * shared state and feeds newestCount.
 */
package com.talrivel.cartoon.ui.topic

import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.blankj.utilcode.util.LogUtils
import com.talrivel.cartoon.bean.TopicBean
import com.talrivel.cartoon.bean.TopicItem
import com.talrivel.cartoon.http.HomeRepository
import com.talrivel.cartoon.utils.InjectorUtil
import com.talrivel.cartoon.utils.Preference

class CityTopicViewModel : BaseViewModel() {
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    //上次刷新的时间截
    var lastTime: Long by Preference("lastTime", 1615984309677)

    /**
     * The lastTime parameter shadows the stored property, so the caller's value is sent, not the
     * persisted one.
     */
    fun topics(lastTime:Long,page:Int,location: String) {
        launchOnlyresult({
            homeRepository.topics(lastTime,page,location) }, {
            defUI.msgEvent.value = Message(msg = "topics", obj = it)
        })
    }

    /**
     *  查询最新新增数
     */
    fun newestCount() {
        launchOnlyresult({
            // Uses the persisted lastTime property; only the event_count field reaches the UI.
            homeRepository.newestCount(lastTime) }, {
            defUI.msgEvent.value = Message(msg = "newestCount", obj = it.event_count)
        })
    }

    fun newest(page: Int) {
    }

    /* 帖子点赞 */
    fun likeTopic(position: Int, item: TopicItem) {
        launchGo({
            // Sends 0 when the item is already liked and 1 otherwise.
            val result = homeRepository.likeTopic(item._id, if (item.liked) 0 else 1)
            // The item changes locally only after the server reports success, and like_count is
            // adjusted while liked still holds the old state: liked with 5 likes becomes 4, then
            // liked flips to false.
            if (result.isSuccess()) {
                //本地切换
                item.like_count =
                    if (item.liked) {
                        //去除点赞 数据累计减1
                        item.like_count - 1
                    } else {
                        //点赞 数据累计加1
                        item.like_count + 1                    }
                item.liked = !item.liked
                // Passing position lets the UI refresh just that row.
                defUI.msgEvent.value = Message(position, "likeTopic", obj = item)
            }
        })
    }
    //评论点赞事件
    fun likeComment(position: Int, index: Int, bean: TopicBean) {
    }

    //评论点赞事件
    fun likeComment(topicId: Int ,commentId: Int,flag: Int) {
    }


    //事件上传
    fun save(url: String,etypeInt:Int,title:String,mode:String) {
        // Success and failure only write log lines; nothing is posted to msgEvent.
        launchOnlyresult({ homeRepository.save(url,etypeInt,title,mode) }, {
            LogUtils.e("事件上报成功：url=${url}etypeInt=${etypeInt}title=${title}mode=${mode}")
        },{
            LogUtils.e("事件上报失败：url=${url}etypeInt=${etypeInt}title=${title}mode=${mode}")},{},false)
    }
    //广告事件上传
    fun saveAd(title: String,inner_media: String,outer_media: String,referer:String,power:String,mode:String ="") {
        launchOnlyresult({ homeRepository.saveAd(title,inner_media,outer_media,referer,power,mode) }, {
            LogUtils.e("事件上报成功：title=${title}inner_media=${inner_media}outer_media=${outer_media}referer=${referer}")
        },{
            LogUtils.e("事件上报失败：title=${title}inner_media=${inner_media}outer_media=${outer_media}referer=${referer}")},{},false)
    }
}
