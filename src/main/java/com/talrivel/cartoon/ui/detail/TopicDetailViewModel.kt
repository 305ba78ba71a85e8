package com.talrivel.cartoon.ui.detail

import androidx.databinding.ObservableField
import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrivel.cartoon.bean.CommentBean
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.http.HomeRepository
import com.talrivel.cartoon.utils.InjectorUtil

/**
 * 话题详情。页面通过 data binding 读 detail/user/location/showApp/status，
 * 结果以消息回传：-1 详情（TopicDetailBean），-2 删除（Boolean），-3 评论成功，
 * msg 为 "likeComment" 的是评论点赞（code 为位置）
 */
class TopicDetailViewModel : BaseViewModel() {
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    val detail = ObservableField<TopicDetailBean>()
    val user = ObservableField<UserBean>()
    val location = ObservableField<String>()
    val showApp = ObservableField<Boolean>()
    val status = ObservableField<String>()

    /**
     * The topic of the last topicDetail call; delete, complain and comment act on it.
     */
    var topicId = 0

    fun topicDetail(id: Int, page: Int) {
        topicId = id
        launchOnlyresult({ homeRepository.topicDetail(id, page) }, {
            detail.set(it)
            user.set(it.user)
            location.set(it.location)
            showApp.set(!it.app.isNullOrEmpty())
            // Status 1 is still under review; every other status shows no label
            status.set(if (it._status == 1) "审核中" else "")
            defUI.msgEvent.postValue(Message(-1, obj = it))
        }, isShowDialog = page == 0)
    }

    fun deleteTopic() {
        launchGo({
            val result = homeRepository.deleteTopic(topicId)
            ToastUtils.showShort(if (result.isSuccess) "删除成功" else "删除失败")
            defUI.msgEvent.postValue(Message(-2, obj = result.isSuccess))
        })
    }

    fun complainTopic() {
        launchOnlyresult({ homeRepository.complainTopic(topicId) }, {
            ToastUtils.showShort("投诉成功")
        })
    }

    fun publishComment(content: String, location: String) {
        launchOnlyresult({ homeRepository.publishComment(topicId, content, location) }, {
            ToastUtils.showShort("评论成功")
            defUI.msgEvent.postValue(Message(-3, obj = it))
        })
    }

    /**
     * The request sends 1 to like and 0 to unlike, from the state before the call. The comment is
     * changed in place only on success.
     */
    fun likeComment(position: Int, comment: CommentBean) {
        launchGo({
            val response = homeRepository.likeComment(topicId, comment._id, if (!comment.liked) 1 else 0)
            if (response.isSuccess) {
                comment.like_count = if (comment.liked) comment.like_count - 1 else comment.like_count + 1
                comment.liked = !comment.liked
                defUI.msgEvent.postValue(Message(position, "likeComment", obj = comment))
            }
        }, isShowDialog = false)
    }

    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        launchOnlyresult({ homeRepository.save(url, etypeInt, title, mode) }, {
            LogUtils.e("事件上报成功：url=${url}etypeInt=${etypeInt}title=${title}mode=${mode}")
        }, {
            LogUtils.e("事件上报失败：url=${url}etypeInt=${etypeInt}title=${title}mode=${mode}")
        }, {}, false)
    }
}
