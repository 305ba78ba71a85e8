package com.talrivel.cartoon.bean.eventbus

/**
 * 在首页选中该效果（"同款"）
 */
class SameEventMessage(val id: String)
