package com.talrivel.cartoon.bean

import java.io.Serializable

/**
 * 首页引导：效果类型、解锁方式（normal 或激励视频）、分类id
 */
data class Guide(val type: String, val method: String, val cid: String) : Serializable
