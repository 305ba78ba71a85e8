/*
 * Holds one topic post with its author, comments and image lists, and works as a serializable list
 * item whose layout type comes from viewType.
 */
package com.talrivel.cartoon.bean

import com.dravevel.mvvm.network.UserBean
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Only ad may be null, and only expand and viewType have defaults (false and 0), so every other
 * field must be given when constructing.
 */
data class TopicDetailBean(
    var _id: Int,
    var userId: Int,
    var images: List<String>,
    var content: String,
    var location: String,
    var _type: Int,
    var view_count: String,
    var like_count: Int,
    var comment_count: Int,
    var show_origin: Int,
    var _status: Int,
    var app: String,
    var publish_time: Long,
    var create_time: Long,
    var update_time: Long,
    var user: UserBean,
    var liked: Boolean,
    var comments: CommentList,
    var expand: Boolean = false, // 是否展开
    var remark: String,
    var viewType: Int = 0,
    var ad: TTFeedAd?,
    var origin_images: List<String>,
    var ai_func: String,
    var result_images: List<String>
) : Serializable, MultiItemEntity {


    /**
     * This is read from viewType on each access, so changing viewType later changes the layout a
     * multi-item adapter picks, and an item whose viewType is never set reports 0.
     */
    override val itemType: Int
        get() = viewType

}
