/*
 * Pass-through layer: every suspend method forwards its arguments unchanged to the same-named
 * HomeNetWork method and returns that result. Return types, threading and errors therefore all
 * come from HomeNetWork. One repository exists per process, created by the first getInstance call.
 */
package com.talrivel.cartoon.http

import com.talrivel.cartoon.bean.BaiDuBody
import java.io.File

/**
 * 数据仓库：ViewModel 的所有请求都经此交给 HomeNetWork
 */
class HomeRepository private constructor(private val netWork: HomeNetWork) {

    companion object {
        @Volatile
        private var instance: HomeRepository? = null

        /**
         * Double-checked locking: the unlocked read is cheap once set, and the second read inside
         * synchronized stops two threads that both saw null from building two repositories. The
         * netWork given on any later call is ignored, so the first caller's HomeNetWork serves the
         * whole process.
         */
        fun getInstance(netWork: HomeNetWork) = instance ?: synchronized(this) {
            instance ?: HomeRepository(netWork).also { instance = it }
        }
    }

    suspend fun getAppInfo() = netWork.getAppInfo()

    suspend fun myInfo() = netWork.myInfo()

    suspend fun categoryInfo() = netWork.categoryInfo()

    suspend fun ktlist() = netWork.ktlist()

    suspend fun permissionTwo(id: String) = netWork.permissionTwo(id)

    suspend fun iswmark(id: String) = netWork.iswmark(id)

    suspend fun watermarkdesc() = netWork.watermarkdesc()

    suspend fun nowm(id: String) = netWork.nowm(id)

    /**
     * uploadFile, uploadFileNew and processkt share one signature; which endpoint runs is decided
     * only by which method the caller picks.
     */
    suspend fun uploadFile(file: File, id: String) = netWork.uploadFile(file, id)

    suspend fun uploadFileNew(file: File, id: String) = netWork.uploadFileNew(file, id)

    suspend fun processkt(file: File, id: String) = netWork.processkt(file, id)

    suspend fun updataImage(file: File) = netWork.updataImage(file)

    suspend fun icon(file: File) = netWork.icon(file)

    suspend fun shareFriends(categoryCode: String) = netWork.shareFriends(categoryCode)

    suspend fun login(udid: String, phone: String, code: String) = netWork.login(udid, phone, code)

    suspend fun userCode(phone: String) = netWork.userCode(phone)

    suspend fun wxlogin(code: String) = netWork.wxlogin(code)

    suspend fun userCancel() = netWork.userCancel()

    suspend fun leaveMessage(userId: String, udid: String, content: String) = netWork.leaveMessage(userId, udid, content)

    suspend fun payList() = netWork.payList()

    suspend fun paylistAndroid() = netWork.paylistAndroid()

    suspend fun aliPay(paymentId: Int) = netWork.aliPay(paymentId)

    suspend fun getBaiDuAccessToken(map: Map<String, String>) = netWork.getBaiDuAccessToken(map)

    suspend fun getBaiDuFaceData(body: BaiDuBody) = netWork.getBaiDuFaceData(body)

    suspend fun getBaidubody_seg(image: String) = netWork.getBaidubody_seg(image)

    /**
     * content is the only nullable argument here and is handed on as given, null included.
     */
    suspend fun saveTopic(origin_images: String, result_images: String, ai_func: String, remark: String, content: String?) =
        netWork.saveTopic(origin_images, result_images, ai_func, remark, content)

    suspend fun topicDefaultText(location: String?, result: String?) = netWork.topicDefaultText(location, result)

    suspend fun publishTopic(map: HashMap<String, Any>) = netWork.publishTopic(map)

    suspend fun mineTopics(page: Int) = netWork.mineTopics(page)

    /**
     * Callers may omit location; the default null goes to HomeNetWork as is.
     */
    suspend fun topics(lastTime: Long, page: Int, location: String? = null) = netWork.topics(lastTime, page, location)

    suspend fun newest(lastTime: Long, page: Int) = netWork.newest(lastTime, page)

    suspend fun newestCount(lastTime: Long) = netWork.newestCount(lastTime)

    suspend fun histEvents(page: Int) = netWork.histEvents(page)

    suspend fun topicDetail(topicId: Int, page: Int) = netWork.topicDetail(topicId, page)

    suspend fun complainTopic(topicId: Int) = netWork.complainTopic(topicId)

    suspend fun deleteTopic(topicId: Int) = netWork.deleteTopic(topicId)

    suspend fun publishComment(topicId: Int, content: String, location: String) = netWork.publishComment(topicId, content, location)

    suspend fun likeComment(topicId: Int, commentId: Int, flag: Int) = netWork.likeComment(topicId, commentId, flag)

    suspend fun likeTopic(topicId: Int, flag: Int) = netWork.likeTopic(topicId, flag)

    suspend fun save(url: String, etypeInt: Int, title: String, mode: String) = netWork.save(url, etypeInt, title, mode)

    suspend fun saveAd(title: String, inner_media: String, outer_media: String, referer: String, power: String, mode: String) =
        netWork.saveAd(title, inner_media, outer_media, referer, power, mode)

    /**
     * adSave alone defaults mode to "", while saveAd and adErrorSave require it; adErrorSave also
     * takes no power argument.
     */
    suspend fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String, mode: String = "") =
        netWork.adSave(title, innerMedia, outerMedia, referer, power, mode)

    suspend fun adErrorSave(title: String, innerMedia: String, outerMedia: String, referer: String, mode: String) =
        netWork.adErrorSave(title, innerMedia, outerMedia, referer, mode)
}
