/*
 * Carries one page of NewsBean events, with has_more showing whether further pages follow.
 */
package com.talrivel.cartoon.bean

data class EventList(
    var events: List<NewsBean>,
    var page: Int,
    var has_more:Boolean
)
