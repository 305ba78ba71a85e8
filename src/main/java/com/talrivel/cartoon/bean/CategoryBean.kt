package com.talrivel.cartoon.bean

import java.io.Serializable

/**
 * 风格：id、名称、图标地址、是否会员风格
 */
data class CategoryBean(
    val id: String,
    val name: String,
    val androidIcon: String,
    val isVip: Boolean
) : Serializable
