package com.talrivel.cartoon.bean

/**
 * 首页顶部分类：图标、类型、名称、颜色、上报名
 */
data class HomeTopBean(val icon: Int, val type: String, val title: String, val color: String, val eventName: String)
