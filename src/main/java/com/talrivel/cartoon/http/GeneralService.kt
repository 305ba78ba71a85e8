/*
 * Declares the Retrofit suspend calls for the topic circle. They cover saving and publishing
 * works, listing topics, events and counts, fetching a topic's details, and viewing, liking,
 * reporting, deleting or commenting. Every call is a POST typed as MyResult, so when it is decoded
 * by CustomGsonConverterFactory a failed reply keeps only code and msg. Every call except
 * mineTopics sends a HashMap as the JSON body; mineTopics sends user_id and page as query
 * parameters instead.
 */
package com.talrivel.cartoon.http

import com.talrivel.cartoon.MyResult
import com.talrivel.cartoon.bean.EventList
import com.talrivel.cartoon.bean.NewestCountBean
import com.talrivel.cartoon.bean.TopicBean
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.bean.TopicList
import com.talrivel.cartoon.bean.TopicTextBean
import com.talrivel.cartoon.bean.WorksTopicList
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 趣漫圈接口（分享服务器，路径相对 http://share.example/camera/share/），参数以 JSON 提交
 */
interface GeneralService {

    //保存作品
    @POST("saveTopic")
    suspend fun saveTopic(@Body params: HashMap<String, Any>): MyResult<TopicDetailBean>

    //发布页默认文案
    @POST("topicDefaultText")
    suspend fun topicDefaultText(@Body params: HashMap<String, Any>): MyResult<TopicTextBean>

    //我的作品
    @POST("mineTopics")
    suspend fun mineTopics(@Query("user_id") userId: String, @Query("page") page: Int): MyResult<WorksTopicList>

    //最新消息
    @POST("newest")
    suspend fun newest(@Body params: HashMap<String, Any>): MyResult<EventList>

    //历史消息
    @POST("histEvents")
    suspend fun histEvents(@Body params: HashMap<String, Any>): MyResult<EventList>

    //话题列表
    @POST("topics")
    suspend fun topics(@Body params: HashMap<String, Any>): MyResult<TopicList>

    //新话题、新消息个数
    @POST("newestCount")
    suspend fun newestCount(@Body params: HashMap<String, Any>): MyResult<NewestCountBean>

    //话题详情
    @POST("topicDetail")
    suspend fun topicDetail(@Body params: HashMap<String, Any>): MyResult<TopicDetailBean>

    /**
     * Like every body-based call here, the map's keys are not fixed by this interface; whatever
     * the map holds is serialized as the JSON body.
     */
    @POST("viewTopic")
    suspend fun viewTopic(@Body params: HashMap<String, Any>): MyResult<TopicBean>

    //举报
    @POST("complainTopic")
    suspend fun complainTopic(@Body params: HashMap<String, Any>): MyResult<TopicBean>

    @POST("deleteTopic")
    suspend fun deleteTopic(@Body params: HashMap<String, Any>): MyResult<TopicBean>

    //评论
    @POST("publishComment")
    suspend fun publishComment(@Body params: HashMap<String, Any>): MyResult<TopicBean>

    @POST("likeComment")
    suspend fun likeComment(@Body params: HashMap<String, Any>): MyResult<TopicBean>

    @POST("likeTopic")
    suspend fun likeTopic(@Body params: HashMap<String, Any>): MyResult<TopicBean>

    //发布到趣漫圈
    @POST("publishTopic")
    suspend fun publishTopic(@Body params: HashMap<String, Any>): MyResult<TopicBean>
}
