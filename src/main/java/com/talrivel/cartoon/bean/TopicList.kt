/*
 * Pairs one page of posts with a flag saying more remain.
 */
package com.talrivel.cartoon.bean

data class TopicList(
    var topics: MutableList<TopicItem>,// 帖子列表
    var has_more: Boolean // 是否有更多
)
