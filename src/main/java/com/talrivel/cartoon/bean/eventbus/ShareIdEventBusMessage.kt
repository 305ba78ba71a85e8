package com.talrivel.cartoon.bean.eventbus

/**
 * 分享该效果到朋友圈
 */
class ShareIdEventBusMessage(val id: String)
