/*
 * Groups integer ids, an act code and a Long creation time with nested comment, topic and user
 * objects, all mutable.
 */
package com.talrivel.cartoon.bean

import com.dravevel.mvvm.network.UserBean

data class NewsBean(
    var _id: Int,
    var topic_id:Int,
    var comment_id:Int,
    var user_id: Int,
    var act: Int,
    var create_time: Long,
    var comment: CommentBean,
    var topic: TopicBean,
    var user: UserBean
)
