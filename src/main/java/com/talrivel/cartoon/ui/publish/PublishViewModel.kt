/*
 * Turns publish-screen requests into repository calls and hands their results back to the activity
 * as Message events on defUI.msgEvent. Code 1 carries the publishTopic result and code 2 the
 * suggested text. Both calls run through launchOnlyresult, whose second lambda posts the result,
 * using a home repository that is obtained lazily.
 */
package com.talrivel.cartoon.ui.publish

import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.utils.InjectorUtil

class PublishViewModel : BaseViewModel() {

    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }

    fun publishTopic(
        origin_images: String, result_images: String,
        content: String, ai_func: String, id: Int, location: String, remark: String, show_origin: String
    ) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["origin_images"] = origin_images
        hashMap["result_images"] = result_images
        hashMap["show_origin"] = show_origin
        // A missing UserBean instance is sent as user_id "0".
        val userID = if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId
        hashMap["user_id"] = userID
        hashMap["content"] = content
        hashMap["ai_func"] = ai_func
        hashMap["location"] = location
        hashMap["remark"] = remark
        hashMap["app"] = "趣漫相机"
        // _id is stored as an Int rather than a String, which is why the map's value type is Any.
        hashMap["_id"] = id

        launchOnlyresult({ homeRepository.publishTopic(hashMap) }, {
            defUI.msgEvent.postValue(Message(1, obj = it))
        })
    }

    fun topicDefaultText(location: String, result: String) {
        launchOnlyresult({ homeRepository.topicDefaultText(location, result) }, {
            // Unlike publishTopic, which keeps the default, this call passes isShowDialog = false.
            defUI.msgEvent.postValue(Message(2, obj = it))
        }, isShowDialog = false)
    }

    fun shareTopic(images: String, content: String, id: Int, location: String) {
    }

}
