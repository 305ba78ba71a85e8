package com.talrivel.cartoon.bean

/**
 * 推荐广告实体
 */
data class RecommendAdBean (
    var id: String,
    var title:String,
    var img: String,
    var date: String,
    var reading: String,
    var url: String,
    var newsid: String,
    var createDate: String,
)
