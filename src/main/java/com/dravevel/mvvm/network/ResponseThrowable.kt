/*
 * errMsg is also the exception message, and cause keeps any wrapped original failure.
 */
package com.dravevel.mvvm.network

/**
 * 请求失败：服务端的错误码与信息，或网络异常（code = ERROR）
 */
class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) : Exception(errMsg, cause) {
    companion object {
        const val ERROR = 1000
    }
}
