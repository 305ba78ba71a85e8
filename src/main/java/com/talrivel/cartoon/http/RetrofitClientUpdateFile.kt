/*
 * Builds one Retrofit instance for the main API, through a lazily created singleton, with the same
 * per-request signed headers as RetrofitClient's main client. Its OkHttp client also sets a
 * 60-second read timeout, which RetrofitClient leaves at OkHttp's default. Callers read instance
 * and call create to get a service proxy.
 */
package com.talrivel.cartoon.http

import com.dravevel.mvvm.network.interceptor.BaseInterceptor
import com.dravevel.mvvm.network.interceptor.LoggingInterceptor
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.utils.MD5Util

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClientUpdateFile {

    /**
     * retrofit is assigned only by init, so it exists after instance is first read.
     */
    companion object {
        val instance: RetrofitClientUpdateFile
            get() = SingletonHolder.INSTANCE

        private lateinit var retrofit: Retrofit
    }

    /**
     * The JVM builds INSTANCE once, on first access.
     */
    private object SingletonHolder {
        val INSTANCE = RetrofitClientUpdateFile()
    }

    /**
     * Used for connect and read timeouts; declared above init so it is set before getOkHttpClient
     * runs.
     */
    private val DEFAULT_TIMEOUT: Long = 60
    private val CACHE_SIZE = (1024 * 1024 * 10).toLong() //10M的缓存大小

    /**
     * Only one converter and one call adapter, the same as RetrofitClient's main instance.
     */
    init {
        retrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            //增加返回值为Gson的支持(以实体类返回)
            .addConverterFactory(GsonConverterFactory.create())
            // HomeService.download answers an Observable
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(Constant.serverUrl("https://api.example/"))
            .build()
    }

    /**
     * 创建带签名请求头的OkHttpClient。
     */
    private fun getOkHttpClient(): OkHttpClient {
        // The headers are built again for each request, so each one carries its own u_timestamp
        // and u_sign, with the same layout as RetrofitClient. Keep both in step, or the two
        // clients will sign differently.
        val signedHeaders = {
            val headers = HashMap<String, String>()
            headers["Accept-Encoding"] = "identity"

            val androidId = com.talrivel.cartoon.cache.androidId
            val currentTimeMillis = System.currentTimeMillis()
            headers["u_udid"] = androidId
            headers["e_efrom"] = "funcs"
            headers["u_sysos"] = "android"
            headers["u_timestamp"] = currentTimeMillis.toString()

            val sbBuilder = StringBuilder()
            sbBuilder.append("udid")
            sbBuilder.append("=")
            sbBuilder.append(androidId)
            sbBuilder.append("&")
            sbBuilder.append("timestamp")
            sbBuilder.append("=")
            sbBuilder.append(currentTimeMillis)
            sbBuilder.append("&")
            sbBuilder.append("funcs")
            sbBuilder.append("&")
            sbBuilder.append("SIGN_SECRET_PLACEHOLDER")
            headers["u_sign"] = MD5Util.toMD5(sbBuilder.toString())
            headers
        }

        //创建一个OkHttpClient并设置超时时间
        val builder = OkHttpClient.Builder().connectTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
            .addInterceptor(Interceptor { BaseInterceptor(signedHeaders()).intercept(it) })
            .addInterceptor(LoggingInterceptor())

        // The 15000-second write timeout replaces the 60-second one set above, while connect and
        // read stay at 60 seconds.
        return builder
            .writeTimeout(15000L, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .build()
    }

    /**
     * A null class fails at service!! with a NullPointerException.
     */
    fun <T> create(service: Class<T>?):T{
        return retrofit.create(service!!) ?: throw RuntimeException("Api service is null!")
    }

}
