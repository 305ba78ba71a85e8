/*
 * Plugs a Gson converter into Retrofit. On the response side it parses the body into a tree first,
 * drops the "data" member when "code" is not MyResult.SUCCESS, and only then binds the tree to the
 * requested type. A failure body whose data has a different shape therefore cannot break binding.
 * Request bodies are written as UTF-8 JSON using the declared parameter type.
 */
package com.talrivel.cartoon.http

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.talrivel.cartoon.MyResult
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson 转换：失败的返回（code 不是成功码）丢掉 data，其内容常与成功时的类型不同，只保留 code 与 msg
 */
class CustomGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        /**
         * Each factory gets its own default Gson, so no custom type adapters are registered.
         */
        fun create(): CustomGsonConverterFactory = CustomGsonConverterFactory(Gson())
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { body ->
            body.use {
                val json = JsonParser.parseString(it.string())
                // A body with no code member also loses data, since a null code never equals the
                // success code; a body that is not a JSON object is bound as it is.
                if (json is JsonObject && json.get("code")?.asInt != MyResult.SUCCESS) json.remove("data")
                adapter.fromJsonTree(json)
            }
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> =
        Converter<Any, RequestBody> { value ->
            RequestBody.create(MediaType.get("application/json; charset=UTF-8"), gson.toJson(value, type))
        }
}
