/*
 * Logs the method, URL, status and elapsed time of each call after it returns. Integer division
 * turns 2,500,000 ns into 2 ms, and a call that throws is not logged.
 */
package com.dravevel.mvvm.network.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 打印请求与响应
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.d("Http", "${request.method()} ${request.url()} -> ${response.code()} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}
