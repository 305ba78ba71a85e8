/*
 * Holds one post's data for a list: author, text, images, counters, comments and a native express
 * ad object. Implementing MultiItemEntity lets a multi-type list adapter pick each row's layout
 * from itemType.
 */
package com.talrivel.cartoon.bean

import com.dravevel.mvvm.network.UserBean
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 帖子信息实体
 */
data class TopicItem(
    var _id: Int,
    var userId: Int,
    var images: List<String>,
    var content: String,
    var location: String,
    var _type: Int,
    var view_count: String,
    var like_count: Int,
    var comment_count: Int,
    var _status: Int,
    var app: String,
    var publish_time: Long,
    var create_time: Long,
    var update_time: Long,
    var user: UserBean,
    var liked: Boolean,
    var comments: MutableList<CommentBean>,
    var expand: Boolean = false,
    var remark: String,
    var viewType: Int = 0,
    var ad: TTNativeExpressAd,
    var origin_images: List<String>,
    var ai_func: String,
    var result_images: List<String>,
) : MultiItemEntity {

    /**
     * Computed on each read, so changing viewType after construction changes the type reported to
     * the adapter. It is 0 unless set.
     */
    override val itemType: Int
        get() {
        return viewType
    }
}
