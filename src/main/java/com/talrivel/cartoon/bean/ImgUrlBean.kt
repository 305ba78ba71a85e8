package com.talrivel.cartoon.bean

import java.io.Serializable

/**
 * 生成结果：原图与结果图地址
 */
data class ImgUrlBean(val originImg: String, val resultImg: String) : Serializable
