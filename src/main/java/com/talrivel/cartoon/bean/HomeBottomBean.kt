package com.talrivel.cartoon.bean

/**
 * 首页风格示例：风格id、图片、名称
 */
data class HomeBottomBean(val id: String, val img: Int, val name: String)
