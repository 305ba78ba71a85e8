/*
 * Wraps the app's backend and image-service calls in suspend functions that build request
 * parameters and forward them to Retrofit service proxies. Most topic and event calls send a
 * user_id from UserBean.getInstance(), or "0" when that returns null, and several also send the
 * device's androidId as udid for signed-out users. Three proxies are created lazily:
 * mGeneralService handles the topic feed and comments, mUpdateService handles three of the
 * multipart uploads, and mService handles everything else. The event and ad reporters gather
 * device details, serialize them with Gson and post the JSON to one shared save endpoint. Callers
 * reach the class through the getInstance singleton.
 */
package com.talrivel.cartoon.http

import android.text.TextUtils
import android.util.Base64
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.talrivel.cartoon.MyApplication
import com.talrivel.cartoon.MyResult
import com.talrivel.cartoon.bean.AdEventBean
import com.talrivel.cartoon.bean.Appinfo
import com.talrivel.cartoon.bean.BaiDuAccessTokenBean
import com.talrivel.cartoon.bean.BaiDuBody
import com.talrivel.cartoon.bean.BaiDuFaceBean
import com.talrivel.cartoon.bean.BaiDuForegroundBean
import com.talrivel.cartoon.bean.Base64Data
import com.talrivel.cartoon.bean.CategoryBean
import com.talrivel.cartoon.bean.EventBean
import com.talrivel.cartoon.bean.EventList
import com.talrivel.cartoon.bean.ImageData
import com.talrivel.cartoon.bean.ImgUrlBean
import com.talrivel.cartoon.bean.KtBean
import com.talrivel.cartoon.bean.MineData
import com.talrivel.cartoon.bean.NewestCountBean
import com.talrivel.cartoon.bean.PayBean
import com.talrivel.cartoon.bean.PayInfo
import com.talrivel.cartoon.bean.PermissionTwoBean
import com.talrivel.cartoon.bean.ShareBean
import com.talrivel.cartoon.bean.TopicBean
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.bean.TopicList
import com.talrivel.cartoon.bean.TopicTextBean
import com.talrivel.cartoon.bean.UrlData
import com.talrivel.cartoon.bean.WatermarkListBean
import com.talrivel.cartoon.bean.WorksTopicList
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.cache.imei
import com.talrivel.cartoon.cache.mac
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.Preference
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Keeps no per-call state: every method builds its parameters fresh, and the only fields are the
 * three lazy proxies and a preference-backed property.
 */
class HomeNetWork {
    companion object {
        @Volatile
        private var netWork: HomeNetWork? = null

        fun getInstance() = netWork ?: synchronized(this) {
            netWork ?: HomeNetWork().also { netWork = it }
        }
    }

    /**
     * Created on first use and then reused. mService and mUpdateService share the HomeService
     * interface but come from different Retrofit clients, so the same endpoint definitions may go
     * to different base setups.
     */
    private val mService by lazy { RetrofitClient.instance.create(HomeService::class.java) }
    private val mUpdateService by lazy { RetrofitClientUpdateFile.instance.create(HomeService::class.java) }
    /**
     * Built through createShare rather than create, so every topic, comment and like request goes
     * through this proxy.
     */
    private val mGeneralService by lazy { RetrofitClient.instance.createShare(GeneralService::class.java) }

    /**
     * Reads and writes the "umengPid" preference, with "" as the default. getAppInfo reads the
     * same key through its own local delegate rather than this property.
     */
    var UMENGPID by Preference("umengPid", "")

    suspend fun saveTopic(
        origin_images: String,
        result_images: String,
        ai_func: String,
        remark: String,
        content: String?
    ): MyResult<TopicDetailBean> {
        val params: HashMap<String, Any> = hashMapOf()
        // When no user is signed in, the literal "0" is sent so the server always receives a
        // user_id key.
        params["user_id"] = if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId
        params["origin_images"] = origin_images
        params["result_images"] = result_images
        params["ai_func"] = ai_func
        params["remark"] = remark
        // When content is null, the key is left out instead of being sent as null.
        if (content != null) {
            params["content"] = content
        }
        // A fixed label is sent with every saved topic, whatever the caller passes.
        params["app"] = "趣漫相机"
        return mGeneralService.saveTopic(params)
    }

    suspend fun topicDefaultText(location: String?, result: String?): MyResult<TopicTextBean> {
        val params: HashMap<String, Any> = hashMapOf()
        // TextUtils.isEmpty treats null as empty, so the !! below only runs on a non-null,
        // non-empty value. Both keys are optional, and a call with neither sends an empty map.
        if (!TextUtils.isEmpty(location)) {
            params["location"] = location!!
        }
        if (!TextUtils.isEmpty(result)) {
            params["result"] = result!!
        }
        return mGeneralService.topicDefaultText(params)
    }


    /**
     * Sends the file as a multipart part named "imgFile" with the image/png type, whatever the
     * file's real format, plus id as a separate argument, through the upload client.
     */
    suspend fun uploadFile(file: File, id: String): MyResult<String> =
        mUpdateService.uploadFile(
            MultipartBody.Part.createFormData(
                "imgFile",
                file.name, RequestBody.create(MediaType.parse("image/png"), file)
            ), id
        )

    /**
     * Same multipart wrapping, but the part is named "icon" and there is no id argument.
     */
    suspend fun icon(file: File): MyResult<String> =
        mUpdateService.icon(
            MultipartBody.Part.createFormData(
                "icon",
                file.name, RequestBody.create(MediaType.parse("image/png"), file)
            )
        )

    /**
     * Same request shape as uploadFile, but the reply is parsed as ImgUrlBean instead of a plain
     * string.
     */
    suspend fun uploadFileNew(file: File, id: String): MyResult<ImgUrlBean> =
        mUpdateService.uploadFileNew(
            MultipartBody.Part.createFormData(
                "imgFile",
                file.name, RequestBody.create(MediaType.parse("image/png"), file)
            ), id
        )


    /**
     * From here to ktlist, each method forwards its argument straight to mService without adding
     * parameters.
     */
    suspend fun permission(id: String): MyResult<Any> =
        mService.permission(id)

    suspend fun permissionTwo(id: String): MyResult<PermissionTwoBean> =
        mService.permissionTwo(id)

    suspend fun iswmark(id: String): MyResult<PermissionTwoBean> =
        mService.iswmark(id)

    suspend fun nowm(id: String): MyResult<UrlData> =
        mService.nowm(id)

    /**
     * The platform is always passed as the literal "android".
     */
    suspend fun myInfo(): MyResult<MineData> =
        mService.myInfo("android")

    suspend fun categoryInfo(): MyResult<HashMap<String, List<CategoryBean>>> =
        mService.categoryInfo()

    suspend fun shareFriends(categoryCode: String): MyResult<ShareBean> =
        mService.shareFriends(categoryCode)

    suspend fun userCancel(): MyResult<Any> =
        mService.userCancel()

    suspend fun paylistAndroid(): MyResult<PayBean> =
        mService.paylistAndroid()

    suspend fun watermarkdesc(): MyResult<WatermarkListBean> =
        mService.watermarkdesc()

    suspend fun ktlist(): MyResult<List<KtBean>> =
        mService.ktlist()

    /**
     * Builds the same "imgFile" PNG part as uploadFile, but sends it through mService rather than
     * the upload client, and the reply is parsed as Base64Data.
     */
    suspend fun processkt(file: File, id: String): MyResult<Base64Data> =
        mService.processkt(
            MultipartBody.Part.createFormData(
                "imgFile",
                file.name, RequestBody.create(MediaType.parse("image/png"), file)
            ), id
        )

    suspend fun mineTopics(page: Int): MyResult<WorksTopicList> {
        // The user id, or "0", is passed as a direct argument rather than in a parameter map.
        return mGeneralService.mineTopics(if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId, page)
    }

    suspend fun newest(lastTime: Long, page: Int): MyResult<EventList> {
        val params = hashMapOf<String, Any>()
        // lastTime and page are sent unchanged, so paging and any time cursor depend on the caller
        // passing back values from earlier replies.
        params["user_id"] = if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        params["last_time"] = lastTime
        params["page"] = page
        return mGeneralService.newest(params)
    }

    suspend fun histEvents(page: Int): MyResult<EventList> {
        val params = hashMapOf<String, Any>()
        params["user_id"] = if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        params["page"] = page
        return mGeneralService.histEvents(params)
    }

    suspend fun topics(lastTime: Long, page: Int, location: String?): MyResult<TopicList> {
        val params = hashMapOf<String, Any>()
        // A signed-out caller sends both udid = androidId and user_id = "0". A signed-in caller
        // sends only user_id.
        if (UserBean.getInstance() == null) {
            params["udid"] = androidId
        }
        // Only null is skipped here, so an empty location string is still sent, unlike
        // topicDefaultText and publishComment.
        if (location != null) {
            params["location"] = location
        }
        params["user_id"] = if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        params["last_time"] = lastTime
        params["page"] = page
        // with_ad is always the fixed string "ad".
        params["with_ad"] = "ad"
        return mGeneralService.topics(params)
    }

    suspend fun newestCount(lastTime: Long): MyResult<NewestCountBean> {
        val params = hashMapOf<String, Any>()
        params["user_id"] = if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        params["last_time"] = lastTime
        return mGeneralService.newestCount(params)
    }

    suspend fun topicDetail(topicId: Int, page: Int): MyResult<TopicDetailBean> {
        val params = hashMapOf<String, Any>()
        // Uses the same anonymous identification as topics: udid is added only when no user is
        // signed in, and user_id is always present.
        if (UserBean.getInstance() == null) {
            params["udid"] = androidId
        }
        params["user_id"] = if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        params["topic_id"] = topicId
        params["page"] = page
        return mGeneralService.topicDetail(params)
    }

    suspend fun viewTopic(topicId: Int): MyResult<TopicBean> {
        val params = hashMapOf<String, Any>()
        // Unlike topics, no udid is sent, so a signed-out view is reported only under user_id "0".
        // The same holds for complainTopic and deleteTopic.
        params["user_id"] = if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        params["topic_id"] = topicId

        return mGeneralService.viewTopic(params)
    }

    suspend fun complainTopic(topicId: Int): MyResult<TopicBean> {
        val params = hashMapOf<String, Any>()
        params["user_id"] = if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        params["topic_id"] = topicId

        return mGeneralService.complainTopic(params)
    }

    suspend fun deleteTopic(topicId: Int): MyResult<TopicBean> {
        val params = hashMapOf<String, Any>()
        params["user_id"] = if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        params["topic_id"] = topicId

        return mGeneralService.deleteTopic(params)
    }

    suspend fun publishComment(topicId: Int, content: String, location: String): MyResult<TopicBean> {
        val params = hashMapOf<String, Any>()
        params["user_id"] = if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        params["topic_id"] = topicId
        params["content"] = content
        // location is a non-null parameter, but an empty string is still left out of the request.
        if (!TextUtils.isEmpty(location)) {
            params["location"] = location
        }
        return mGeneralService.publishComment(params)
    }

    suspend fun likeComment(topicId: Int, commentId: Int, flag: Int): MyResult<TopicBean> {
        val params = hashMapOf<String, Any>()
        // Sends exactly one identifier: udid when signed out, user_id when signed in. topics and
        // topicDetail instead send both when signed out.
        if (UserBean.getInstance() == null) {
            params["udid"] = androidId
        } else {
            params["user_id"] = UserBean.getInstance().userId
        }
        params["topic_id"] = topicId
        params["comment_id"] = commentId
        params["flag"] = flag
        return mGeneralService.likeComment(params)
    }

    suspend fun likeTopic(topicId: Int, flag: Int): MyResult<TopicBean> {
        val params = hashMapOf<String, Any>()
        // The same either-or rule as likeComment, with the condition written the other way round.
        if (UserBean.getInstance() != null) {
            params["user_id"] = UserBean.getInstance().userId
        } else {
            params["udid"] = androidId
        }
        params["topic_id"] = topicId
        params["flag"] = flag
        return mGeneralService.likeTopic(params)
    }

    //微信登录接口
    suspend fun wxlogin(code: String): MyResult<UserBean> {
        // The code is forwarded unchanged to mService.
        return mService.wxlogin(code)
    }

    //获取百度apitoken
    suspend fun getBaiDuAccessToken(map: Map<String, String>): BaiDuAccessTokenBean = mService.getBaiDuAccessToken(
        Constant.serverUrl("https://aip.baidubce.com/oauth/2.0/token"),
        map
    )

    //获取百度 人脸检测
    suspend fun getBaiDuFaceData(body: BaiDuBody): BaiDuFaceBean = mService.getBaiDuFaceData(
        Constant.serverUrl("https://aip.baidubce.com/rest/2.0/face/v3/detect"),
        Constant.baiDuAccessToken,
        body
    )

    //获取百度前景分析
    suspend fun getBaidubody_seg(image: String): BaiDuForegroundBean = mService.getBaiDuForegroundData(
        Constant.serverUrl("https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg"),
        Constant.baiDuAccessToken_foreground,
        image
    )

    suspend fun getAppInfo(): MyResult<Appinfo> {
        // The Android ID goes out as both udid and androidid; only the imei field takes the
        // stored imei.
        val appChannelMarket =
            AppUtils.getChannel(MyApplication.CONTEXT)
        // These three device strings come from DeviceUtils at call time and are not cached.
        val appOsVersion = DeviceUtils.getSDKVersionName()
        val appOemInfo = DeviceUtils.getManufacturer()
        val appPhoneType = DeviceUtils.getModel()
        // When AppUtils.isHuaWei() is true, adid is the fixed string "100" and mac is not
        // called.
        val adid = if (AppUtils.isHuaWei()) "100" else mac
        // A local delegate that reads "umengPid" once, at this point in the call, so a value
        // written earlier through UMENGPID is picked up.
        val umengpid: String by Preference("umengPid", "")
        // Arguments are positional, so their order must match HomeService.getAppInfo exactly. The
        // package name, platform and version are fixed literals, and the oaid is whatever string
        // SPUtils holds under "oaid".
        return mService.getAppInfo(
            "com.talrivel.cartoon",
            androidId,
            androidId,
            imei,
            appChannelMarket,
            "android",
            appOsVersion,
            appOemInfo,
            appPhoneType,
            adid,
            umengpid,
            SPUtils.getInstance().getString("oaid"),
            "1.5.1"
        )
    }

    //上报广告事件 元数据
    suspend fun saveAd(
        title: String,
        inner_media: String,
        outer_media: String,
        referer: String,
        power: String,
        mode:String
    ): MyResult<Any> {
        // Ad events use the same "0" fallback for userId as the topic requests.
        val userId = if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId
        // idfa is always empty on this platform path.
        val idfa = ""
        // The network type is sent as the enum constant's name, for example the name of the Wi-Fi
        // constant when on Wi-Fi.
        val networkType = NetworkUtils.getNetworkType().name
        // AdEventBean is filled by position. The url field is empty, the tag is "bksmw" and the
        // action is always "view". Where adSave passes AppUtils.getChannel, this call passes a
        // fixed string.
        val events =
            AdEventBean(androidId, userId,
                "",
                "bksmw",
                "view",
            title,mode,
                "vivo",
                networkType,
                "android",
                DeviceUtils.getSDKVersionName(),
                "152",
                mac,
                imei,
                idfa,
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(),
                androidId,
                SPUtils.getInstance()
                    .getString("oaid"),
                inner_media,
                outer_media,
                referer,
                power)
        // If serialization throws, the trace is printed and an empty body is still posted, so the
        // call does not abort.
        val eventStr = try {
            GsonUtils.toJson(events)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Logs the full JSON payload, device identifiers included, at error level.
        LogUtils.e("事件上报：$eventStr")
        val requestBody = RequestBody.create(
            MediaType.get("application/json;charset=UTF-8"),
            eventStr
        )
        // This method, save, adSave and adErrorSave all post to the same mService.save endpoint.
        // Only the JSON body tells them apart.
        return mService.save(requestBody)
    }

    //上报事件 元数据
    suspend fun save(
        url: String,
        etypeInt: Int,
        title: String,
        mode:String
    ): MyResult<Any> {
        // 0 maps to "view", and every other value maps to "click". For example, 1, 2 and -1 all
        // report "click".
        val actionValue = if (etypeInt == 0) "view" else "click"

        val userId =  if (UserBean.getInstance() ==null )"0"  else UserBean.getInstance().userId
        val idfa = ""
        val networkType = NetworkUtils.getNetworkType().name
        // EventBean carries the caller's url and the "ckb" tag. The eighth field is left empty,
        // and the channel comes from AppUtils.getChannel.
        val events =
            EventBean(androidId, userId,
                url,
                "ckb",
                actionValue,
                title,
                mode,
                "",
                AppUtils.getChannel(MyApplication.CONTEXT),
                networkType,
                "android",
                DeviceUtils.getSDKVersionName(),
                "152",
                mac,
                imei,
                idfa,
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(),
                androidId,
                SPUtils.getInstance()
                    .getString("oaid"))
        // On failure the same empty-body fallback as saveAd applies.
        val eventStr = try {
            GsonUtils.toJson(events)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val requestBody = RequestBody.create(
            MediaType.get("application/json;charset=UTF-8"),
            eventStr
        )
        return mService.save(requestBody)
    }


    suspend fun login(udid:String,
                      phone: String,
                      code: String,): MyResult<UserBean> {
        // Kotlin's toByteArray uses UTF-8. Base64.DEFAULT pads and appends a line break, so an
        // 11-digit phone number (11 bytes) becomes 4 groups of 4, which is 16 characters: 15
        // encoded characters and one "=", followed by "\n".
        val bytes = phone.toByteArray()
        val encoded =
            Base64.encodeToString(bytes, Base64.DEFAULT)
        // The server gets the encoded phone number, the code as typed and the fixed platform
        // "android".
        return mService.login(udid,encoded,code,"android")

    }

    /**
     * All three values are forwarded unchanged, and no "0" fallback is applied here.
     */
    suspend fun leaveMessage(userId :String,udid:String, content: String): MyResult<Any> =
        mService.leaveMessage(userId,udid,content)

    suspend fun userCode(phone: String): MyResult<Any>  {
        // Uses the same encoding as login, so both endpoints receive the phone number in an
        // identical form.
        val bytes = phone.toByteArray()
        val encoded =
            Base64.encodeToString(bytes, Base64.DEFAULT)
        return mService.userCode(encoded)
    }

    /**
     * The multipart part is named "img" and goes through mService rather than the upload client.
     */
    suspend fun updataImage(file: File): MyResult<ImageData> =
        mService.updataImage(
            MultipartBody.Part.createFormData(
                "img",
                file.name, RequestBody.create(MediaType.parse("image/png"), file)
            )
        )

    /**
     * The caller's map is passed through unchanged. No user_id or udid is added here, so the
     * caller must supply them.
     */
    suspend fun publishTopic(map: HashMap<String, Any>): MyResult<TopicBean>{
        return mGeneralService.publishTopic(map)
    }


    suspend fun payList(): MyResult<PayInfo> =
        mService.payList()

    /**
     * paymentId is forwarded unchanged, and the reply is parsed as a plain string.
     */
    suspend fun aliPay(paymentId: Int): MyResult<String> =
        mService.aliPay(paymentId)


    /**
     * mode defaults to "". Unlike saveAd, this uses the "ckb" tag and the real channel, and it
     * does not log the payload.
     */
    suspend fun adSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,power:String,
        mode:String=""
    ): MyResult<Any> {
        val userId = if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId
        val idfa = ""
        val networkType = NetworkUtils.getNetworkType().name
        val events =
            AdEventBean(androidId, userId,
                "",
                "ckb",
                "view",
                title,
                mode,
                AppUtils.getChannel(MyApplication.CONTEXT),
                networkType,
                "android",
                DeviceUtils.getSDKVersionName(),
                "152",
                mac,
                imei,
                idfa,
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(),
                androidId,
                SPUtils.getInstance()
                    .getString("oaid"),
                innerMedia,
                outerMedia,
                referer,
                power)
        // On failure the empty-body fallback posts "" instead of aborting.
        val eventStr = try {
            GsonUtils.toJson(events)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val requestBody = RequestBody.create(
            MediaType.get("application/json;charset=UTF-8"),
            eventStr
        )
        return mService.save(requestBody)
    }


    /**
     * There is no power parameter. The last AdEventBean field is always sent as "".
     */
    suspend fun adErrorSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        mode:String
    ): MyResult<Any> {
        // The user id falls back to "0", and the remaining fields are filled as in adSave.
        val userId = if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId
        val idfa = ""
        val networkType = NetworkUtils.getNetworkType().name
        val events =
            AdEventBean(androidId, userId,
                "",
                "ckb",
                "view",
                title,
                mode,
                AppUtils.getChannel(MyApplication.CONTEXT),
                networkType,
                "android",
                DeviceUtils.getSDKVersionName(),
                "152",
                mac,
                imei,
                idfa,
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(),
                androidId,
                SPUtils.getInstance()
                    .getString("oaid"),
                innerMedia,
                outerMedia,
                referer, "")
        // On failure the same empty-body fallback as the other reporters applies.
        val eventStr = try {
            GsonUtils.toJson(events)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val requestBody = RequestBody.create(
            MediaType.get("application/json;charset=UTF-8"),
            eventStr
        )
        // Error reports go to the same save endpoint as the view and ad reports.
        return mService.save(requestBody)
    }
}
