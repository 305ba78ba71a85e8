package com.talrivel.cartoon.bean

import java.io.Serializable

/**
 * 启动配置的数据字典
 */
data class DataDictionary(
    val stime: Long,
    val showxt: Boolean,
    val singlepay: String,
    val paylock: String,
    val userAgree: String,
    val shareUrl: String,
    val shareTitle: String,
    val shareContent: String
) : Serializable
