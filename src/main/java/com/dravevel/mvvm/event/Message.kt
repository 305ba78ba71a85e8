package com.dravevel.mvvm.event

/**
 * 页面与ViewModel之间（以及EventBus上）传递的消息
 */
class Message @JvmOverloads constructor(
    var code: Int = 0,
    var msg: String = "",
    var arg1: Int = 0,
    var arg2: Int = 0,
    var obj: Any? = null
)
