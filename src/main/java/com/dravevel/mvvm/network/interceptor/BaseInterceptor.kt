/*
 * Sets each map entry as a header on every request. header() replaces an existing value of that
 * name, and a null map adds nothing.
 */
package com.dravevel.mvvm.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给每个请求加上公共请求头
 */
class BaseInterceptor(private val headers: Map<String, String>?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
