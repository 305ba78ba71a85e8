package com.talrivel.cartoon.bean

/**
 * 效果引导图：图片、服务端引导类型、首页分类类型
 */
data class GuideImageBean(val src: Int, val type: String, val location_type: String)
