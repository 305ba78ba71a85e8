package com.talrivel.cartoon.bean.eventbus

/**
 * 微信授权返回的 code
 */
class WxCodeEventBusMessage(val code: String?)
