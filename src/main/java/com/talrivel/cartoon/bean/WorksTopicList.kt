/*
 * Pairs a TopicDetailBean list with a has_more flag, and both fields can be reassigned.
 */
package com.talrivel.cartoon.bean

data class WorksTopicList(
    var topics:List<TopicDetailBean>,  //topic列表
    var has_more:Boolean //是否还有更多
)
