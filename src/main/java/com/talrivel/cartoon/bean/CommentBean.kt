/*
 * Holds one comment record: topic, author, text, like count and state, three timestamps and
 * location, all mutable, implementing Serializable.
 */
package com.talrivel.cartoon.bean

import com.dravevel.mvvm.network.UserBean
import java.io.Serializable

data class CommentBean(
        var _id: Int, var topic_id: Int, var user_id: Int, var content: String, var like_count: Int, var _status: Int, var publish_time: Long
        , var create_time: Long, var update_time: Long, var liked: Boolean, var user: UserBean, var location: String
) : Serializable
