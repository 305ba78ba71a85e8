/*
 * Acts on a share-menu choice by matching its label text. The moments label logs a click and asks
 * the view model to share to friends. The in-app circle label needs a logged-in user and then
 * opens the publish screen. The WeChat label, taken from a string resource, shares with or without
 * a watermark depending on activity.showWatermark, and unmatched labels do nothing.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Intent

import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.ToastUtils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.CommentList
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.publish.PublishActivity

class ShareClickHandler(private val activity: GenerateActivity): ( (String) -> Unit) {
    override fun invoke(text:String) {
        when (text) {
            ("朋友圈") -> {
                activity.getViewModel().save(
                        "",
                        0,
                        "点击分享朋友圈",
                        "渲染结果顶部分享"
                )
                activity.getViewModel().shareFriends(Constant.selectType!!.type, 1)
            }
            ("趣漫圈") -> {
                // With no logged-in user it shows a toast, opens LoginActivity and returns, so no
                // click is logged and publishing is skipped.
                if (UserBean.getInstance() == null) {
                    ToastUtils.showShort("登录后获取结果")
                    if (UserBean.getInstance() == null)
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                    return
                }
                activity.getViewModel().save(
                        "",
                        0,
                        "点击分享趣漫圈",
                        "渲染结果顶部分享"
                )
                // The bean is built only once and kept on the activity, from the current image's
                // original and result URLs plus selectItem's id; with no imageUrlBean the choice
                // does nothing.
                if (activity.topicDetailBean == null) {
                    if (activity.imageUrlBean == null) return
                    activity.topicDetailBean = TopicDetailBean(
                            0, 0, mutableListOf<String>(), "", "", 0, "", 0, 0, 0, 0, "", 0L, 0L, 0L,
                            UserBean(), false, CommentList(
                            mutableListOf(), 0, false), false, "", 0, null,
                            arrayListOf(activity.imageUrlBean!!.originImg), activity.selectItem!!.id,
                            arrayListOf(activity.imageUrlBean!!.resultImg)
                    )
                }
                PublishActivity.startPublishActivity(
                        activity,
                        activity.selectItem!!.id,
                        activity.topicDetailBean!!, "1"
                )
            }
            (activity.getString(R.string.weixin)) -> {
                activity.getViewModel().save(
                        "",
                        0,
                        "点击分享 微信",
                        "渲染结果顶部分享"
                )
                //微信
                if (activity.showWatermark) {
                    // When a watermark is shown it calls watermarkdesc(2, 2) instead of sharing
                    // directly; otherwise the unwatermarked image goes to WeChat.
                    activity.getViewModel().watermarkdesc(2, 2)
                } else {
                    activity.shareNoWaterMarkWx()
                }
            }
        }
    }
}
