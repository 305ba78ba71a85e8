/*
 * Builds and holds two Retrofit instances, created once when the singleton is first constructed.
 * The main instance uses an OkHttp client whose interceptor adds a freshly timed, MD5-signed
 * header set to every request. The share instance has no signing interceptor and consults
 * CustomGsonConverterFactory before plain Gson. Callers read instance and then get service proxies
 * through create or createShare.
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

class RetrofitClient {

    /**
     * The Retrofit fields live here but are assigned only by the init block, so they exist only
     * after instance has been read once.
     */
    companion object {
        val instance: RetrofitClient
            get() = SingletonHolder.INSTANCE

        private lateinit var retrofit: Retrofit

        private lateinit var shareRetrofit: Retrofit
    }

    /**
     * The JVM runs this object's initializer once, on first access to INSTANCE, so one
     * RetrofitClient is built lazily.
     */
    private object SingletonHolder {
        val INSTANCE = RetrofitClient()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * above init or getOkHttpClient would read 0.
     */
    private val DEFAULT_TIMEOUT: Long = 60
    private val CACHE_SIZE = (1024 * 1024 * 10).toLong() //10M的缓存大小

    /**
     * Retrofit asks converter factories in the order added; the main instance has only Gson.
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

        // CustomGsonConverterFactory is asked first and plain Gson only for types it declines.
        shareRetrofit =  Retrofit.Builder()
            .client(getShareOkHttpClient())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(Constant.serverUrl("http://share.example/camera/share/"))
            .build()
    }

    /**
     * 创建带签名请求头的OkHttpClient。
     */
    private fun getOkHttpClient(): OkHttpClient {
        // The headers are built again for each request, so each one carries its own u_timestamp
        // and u_sign.
        val signedHeaders = {
            val headers = HashMap<String, String>()
            headers["Accept-Encoding"] = "identity"

            val androidId = com.talrivel.cartoon.cache.androidId
            val currentTimeMillis = System.currentTimeMillis()
            headers["u_udid"] = androidId
            headers["e_efrom"] = "funcs"
            headers["u_sysos"] = "android"
            headers["u_timestamp"] = currentTimeMillis.toString()

            // Builds "udid=<androidId>&timestamp=<millis>&funcs&" followed by the key constant, e.g.
            // "udid=abc&timestamp=1000&funcs&". Changing the order or separators changes the hash.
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
            .addInterceptor(Interceptor { BaseInterceptor(signedHeaders()).intercept(it) })
            .addInterceptor(LoggingInterceptor())

        // This second writeTimeout replaces the 60-second one, so writes may take 15000 seconds.
        // Read timeout is never set, so OkHttp's 10-second default applies. The pool keeps up to 8
        // idle connections, for 15 seconds each.
        return builder
            .writeTimeout(15000L, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .build()
    }

    /**
     * Same timeouts and pool as getOkHttpClient, but requests go out unsigned, with only logging.
     */
    private fun getShareOkHttpClient(): OkHttpClient {

        //创建一个OkHttpClient并设置超时时间
        val builder = OkHttpClient.Builder().connectTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
            .addInterceptor(LoggingInterceptor())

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


    /**
     * Same as create, but the proxy uses the share base URL and converters.
     */
    fun <T> createShare(service: Class<T>?):T{
        return shareRetrofit.create(service!!) ?: throw RuntimeException("Api service is null!")
    }

}
