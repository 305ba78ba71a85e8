/*
 * Holds one topic with its author, counters, timestamps, comments and image lists, and is
 * Serializable so it can be passed whole.
 */
package com.talrivel.cartoon.bean

import com.dravevel.mvvm.network.UserBean
import java.io.Serializable

/**
 * Java serialization throws NotSerializableException if the UserBean, CommentBean or list objects
 * at runtime are not serializable.
 */
data class TopicBean(
    var _id: Int,//主题id
    var userId: Int,
    var content: String ,
    var location: String ,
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
    var comments: List<CommentBean>,
    var expand: Boolean = false,
    var remark:String ,
    var origin_images:List<String>,
    var ai_func:String,
    var result_images:List<String>
) : Serializable
