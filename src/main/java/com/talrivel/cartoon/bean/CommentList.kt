/*
 * Groups one page of CommentBean items with its page number and a has_more flag.
 */
package com.talrivel.cartoon.bean

import java.io.Serializable

data class CommentList(
        var data: List<CommentBean>, var page: Int, var has_more: Boolean
) : Serializable
