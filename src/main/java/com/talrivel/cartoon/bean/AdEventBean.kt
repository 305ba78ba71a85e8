/*
 * Ad event report record whose fields are all non-null Strings with no defaults, so every value,
 * including each device identifier, must be passed at construction.
 */
package com.talrivel.cartoon.bean

data class AdEventBean (
    val udid: String,
    val userId: String,
    val url: String,
    val efrom: String,
    val etype: String,
    val title: String,
    val mode: String,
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
    val oaid: String,
    val innerMedia: String,
    val outerMedia: String,
    val referer: String,
    val power: String
)
