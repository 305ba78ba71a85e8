/*
 * Holds one event and the device, network and app details that describe it, all as read-only text
 * values.
 */
package com.talrivel.cartoon.bean

/**
 * Every property is a non-null String with no default, so each one must be supplied, and numbers
 * such as eventTime must be passed as text.
 */
data class EventJson(
    val phone: String,
    val udid: String,
    val userId: String,
    val systemname: String,
    val url: String,
    val efrom: String,
    val etype: String,
    val title: String,
    val mode: String,
    val productId: String,
    val referer: String,
    val channel: String,
    val networktype: String,
    val systemversion: String,
    val productversion: String,
    val eventTime: String,
    val power: String,
    val gyo: String,
    val batterystatus: String,
    val batteryType: String,
    val refererUrl: String,
    val mac: String,
    val imei: String,
    val idfa: String,
    val androidid: String,
    val deviceBrand: String,
    val deviceModel: String,
    val applicationid: String,
    val oaid: String
)
