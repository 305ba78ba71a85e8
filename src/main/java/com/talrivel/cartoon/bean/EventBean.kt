package com.talrivel.cartoon.bean

/**
 * 事件上报内容，全部以字符串发送
 */
data class EventBean(
    val udid: String,
    val userId: String,
    val url: String,
    val efrom: String,
    val etype: String,
    val title: String,
    val mode: String,
    val referer: String,
    val channel: String,
    val networktype: String,
    val systemname: String,
    val systemversion: String,
    val productversion: String,
    val mac: String,
    val imei: String,
    val idfa: String,
    val deviceBrand: String,
    val deviceModel: String,
    val androidId: String,
    val oaid: String
)
