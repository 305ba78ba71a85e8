/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface: device start-up
 * registration, category data, phone-code and code-based login, permission and watermark checks,
 * payment and membership lists, image upload and processing, event reporting, and calls to full
 * external URLs. Almost every method is a suspend function whose JSON reply Gson turns into
 * MyResult wrapping a bean. The three methods that take a full @Url with an access_token or query
 * map return their bean bare, without that wrapper. Signing headers, timeouts and the base URL
 * come from the Retrofit instance that creates this interface. download is the one non-suspend
 * call and relies on an RxJava2 call adapter.
 */
package com.talrivel.cartoon.http

import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.MyResult
import com.talrivel.cartoon.bean.AppInfoBean
import com.talrivel.cartoon.bean.Appinfo
import com.talrivel.cartoon.bean.BaiDuAccessTokenBean
import com.talrivel.cartoon.bean.BaiDuBody
import com.talrivel.cartoon.bean.BaiDuFaceBean
import com.talrivel.cartoon.bean.BaiDuForegroundBean
import com.talrivel.cartoon.bean.Base64Data
import com.talrivel.cartoon.bean.CategoryBean
import com.talrivel.cartoon.bean.ImageData
import com.talrivel.cartoon.bean.ImgUrlBean
import com.talrivel.cartoon.bean.KtBean
import com.talrivel.cartoon.bean.MineData
import com.talrivel.cartoon.bean.PayBean
import com.talrivel.cartoon.bean.PayInfo
import com.talrivel.cartoon.bean.PermissionTwoBean
import com.talrivel.cartoon.bean.ShareBean
import com.talrivel.cartoon.bean.UrlData
import com.talrivel.cartoon.bean.User
import com.talrivel.cartoon.bean.VipCenterInfo
import com.talrivel.cartoon.bean.WatermarkListBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HomeService {

    //版本号初始化接口
    @POST("/start/up")
    suspend fun getAppInfo(
        @Query("applicationId") applicationId:String,
        @Query("udid")udid:String,
        @Query("androidid") androidid:String,
        @Query("imei")imei:String,
        @Query("channel")channel:String,
        @Query("sysOs")sysOs:String,
        @Query("sysVersion")sysVersion:String,
        @Query("deviceBrand")deviceBrand:String,
        @Query("deviceModel")deviceModel:String,
        @Query("mac")mac:String,
        @Query("umengPid")umengPid:String,
        @Query("oaid")oaid:String,
        @Query("version")version:String
    ): MyResult<Appinfo>

    //分类信息
    @GET("/category/info")
    suspend fun categoryInfo() : MyResult<HashMap<String,List<CategoryBean>>>


    //登录
    @POST("/user/vlogin")
    suspend fun login(
        @Query("udid")udid:String,
        @Query("p")phone:String,
        @Query("code")code:String,
        @Query("sysOs")sysOs:String
    ): MyResult<UserBean>


    //登录
    @POST("user/login")
    suspend fun login(
        @Query("udid")udid:String,
        @Query("phone")phone:String,
        @Query("code")code:String
    ): MyResult<User>


    //获取验证码
    @POST("user/code")
    suspend fun getCode(
        @Query("phone") phone:String
    ): MyResult<Any>

    //获取登录验证码
    @POST("/user/vcode")
    suspend fun userCode(
        @Query("p") phone:String
    ): MyResult<Any>

    //微信登录
    @POST("/user/wxlogin")
    suspend fun wxlogin(
        @Query("code") code:String
    ): MyResult<UserBean>


    //权限校验
    @POST("/category/permission")
    suspend fun permission(
        @Query("id") id:String
    ) : MyResult<Any>

    //权限校验
    @POST("/category/permissionTwo")
    suspend fun permissionTwo(
        @Query("id") id:String
    ) : MyResult<PermissionTwoBean>

    //水印判断
    @POST("/category/iswmark")
    suspend fun iswmark(
        @Query("id") id:String
    ) : MyResult<PermissionTwoBean>


    //获取支付信息
    @GET("/paylist/androidv2")
    suspend fun payList(): MyResult<PayInfo>

    //事件上报
    @POST("/event/save")
    suspend fun save(
        @Body body: RequestBody
    ): MyResult<Any>

    @Multipart
    @POST("/category/convert")
    suspend fun uploadFile(
        @Part imgFile: MultipartBody.Part?,
        @Query("id")id: String
    ): MyResult<String>

    /**
     * Same upload shape as uploadFile, but the reply is parsed into ImgUrlBean instead of a plain
     * string.
     */
    @Multipart
    @POST("/category/convertNew")
    suspend fun uploadFileNew(
        @Part imgFile: MultipartBody.Part?,
        @Query("id")id:String
    ): MyResult<ImgUrlBean>

    /**
     * POST with only a query parameter, so no request body is sent.
     */
    @POST("/user/myInfo")
    suspend fun myInfo(
        @Query("sysOs")sysOs: String
    ): MyResult<MineData>

    //会员/价格表信息
    @GET("/paylist/android")
    suspend fun paylistAndroid(): MyResult<PayBean>

    //会员中心信息
    @GET("/member/andlist")
    suspend fun memberAndlist(): MyResult<VipCenterInfo>

    /**
     * content goes into the URL query, so long messages lengthen the URL rather than a body.
     */
    @POST("/lmessage/leaveMessage")
    suspend fun leaveMessage(
        @Query("userId")userId:String,
        @Query("udid")udid:String,
        @Query("content")content:String
        ): MyResult<Any>


    /**
     * bgId travels in the query string beside the image part, and the processed result comes back
     * as Base64Data.
     */
    @Multipart
    @POST("/process/kt")
    suspend fun processkt(
        @Part imgFile: MultipartBody.Part?,
        @Query("bgId")bgId:String
    ): MyResult<Base64Data>

    /**
     * Sends only the image part, with no id or other parameter.
     */
    @Multipart
    @POST("/process/uploadImg")
    suspend fun updataImage(
        @Part imgFile: MultipartBody.Part?
    ): MyResult<ImageData>

    @GET
    @Streaming
    fun download(@Url url: String): Observable<ResponseBody>? //大文件时要加@Streaming


    //注销账号
    @POST("/user/cancel")
    suspend fun userCancel(
    ): MyResult<Any>

    /**
     * GET, so categoryCode is the only data sent.
     */
    @GET("/share/friends")
    suspend fun shareFriends(
        @Query("categoryCode") categoryCode:String
    ): MyResult<ShareBean>

    /**
     * Unlike the other uploads the part is non-null, so a part must always be supplied.
     */
    @Multipart
    @POST("/user/icon")
    suspend fun icon(
        @Part imgFile: MultipartBody.Part
    ): MyResult<String>

    //水印说明
    @GET("/paylist/watermarkdesc")
    suspend fun watermarkdesc(): MyResult<WatermarkListBean>

    //支付
    @POST("/auto/apppay")
    suspend fun aliPay(@Query("paymentId")paymentId:Int): MyResult<String>

    /**
     * POST with no parameters; the reply is a list of KtBean.
     */
    @POST("/process/ktlist")
    suspend fun ktlist(): MyResult<List<KtBean>>

    /**
     * Sends umengPid as a query value.
     */
    @POST("/start/umengpid")
    suspend fun umengpid(@Query("umengPid")umengPid:String): MyResult<Any>

    //获取百度接口access_token
    @POST
    suspend fun getBaiDuAccessToken(
        @Url url:String,
        @QueryMap map: Map<String,String>
    ): BaiDuAccessTokenBean

    //百度人脸接口
    @POST
    suspend fun getBaiDuFaceData(
        @Url url:String,
        @Query("access_token") access_token:String,
        @Body body: BaiDuBody
    ): BaiDuFaceBean

    //前景抠图
    @POST
    @FormUrlEncoded
    suspend fun getBaiDuForegroundData(
        @Url url:String,
        @Query("access_token") access_token:String,
        @Field("image") image: String
    ): BaiDuForegroundBean


    /**
     * The url argument is sent as a query value, so Retrofit percent-encodes it.
     */
    @POST("/process/nowm")
    suspend fun nowm(
        @Query("url") url:String
    ): MyResult<UrlData>

    /**
     * The Gson converter writes the list as a JSON array in the request body.
     */
    @POST("/event/applist")
    suspend fun applist(
        @Body list: List<AppInfoBean>


    ): MyResult<Any>

}
