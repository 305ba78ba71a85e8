package com.talrivel.cartoon.bean

import java.io.Serializable

/**
 * 卡片的头部数据
 */
data class CardHeader(
    val imageUrl:String,
    val maybeName:String
) : Serializable
