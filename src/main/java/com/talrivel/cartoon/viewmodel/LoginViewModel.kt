/*
 * Runs login, verification-code and save requests through HomeRepository inside BaseViewModel's
 * launchOnlyresult, and reports results to the screen through defUI.msgEvent. A successful login
 * or wxlogin stores the returned user in UserBean, saves it as JSON under "userinfo" in SPUtils,
 * posts a LoginEventMessage on EventBus, and then sends Message code 2. A sent verification code
 * sends code 1.
 */
package com.talrivel.cartoon.viewmodel

import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.talrivel.cartoon.bean.eventbus.LoginEventMessage
import com.talrivel.cartoon.http.HomeRepository
import com.talrivel.cartoon.utils.InjectorUtil
import org.greenrobot.eventbus.EventBus

class LoginViewModel : BaseViewModel() {
    /**
     * Created on first use, from InjectorUtil.
     */
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }


    fun login(udid: String, phone: String, code: String) {
            launchOnlyresult(
                {    homeRepository.login(udid,phone,code)},
                {
                    // UserBean and the saved JSON are both written before LoginEventMessage is
                    // posted.
                    UserBean.setUserInfo(it)
                    var gson=Gson()
                    val json = gson.toJson(it)
                    SPUtils.getInstance().put("userinfo",json)
                    EventBus.getDefault().post(LoginEventMessage())
                  // Code 2 carries the user object as obj, so the screen can read it.
                  defUI.msgEvent.postValue(Message(2, obj = it))
                },
                isShowDialog = true
            )

    }
 fun userCode(phone:String) {
            launchOnlyresult(
                {    homeRepository.userCode(phone)},
                {
                    // Code 1 carries no object. It only signals that the request succeeded.
                    defUI.msgEvent.postValue(Message(1))
                },
                isShowDialog = false
            )

    }

fun wxlogin(code:String) {
            launchOnlyresult(
                {    homeRepository.wxlogin(code)},
                {
                  // Same steps as login. Keep the two in step when changing either.
                  UserBean.setUserInfo (it)
                    var gson=Gson()
                    val json = gson.toJson(it)
                    SPUtils.getInstance().put("userinfo",json)
                    EventBus.getDefault().post(LoginEventMessage())
                    defUI.msgEvent.postValue(Message(2, obj = it))
                }, isShowDialog = true
            )

    }


    /**
     * No success or error handling is done here, and no dialog is shown.
     */
    fun save(url:String,etypeInt:Int,title:String,mode:String){
        launchOnlyresult(
            { homeRepository.save(url,etypeInt,title,mode)},
            {
            },
            {
            },{
            },isShowDialog =false)
    }

    fun adSave(title:String,innerMedia:String,outerMedia:String,referer:String,power:String){
        launchOnlyresult(
            { homeRepository.adSave(title,innerMedia,outerMedia,referer,power)},
            {
            },
            {
            },{
            },isShowDialog =false)
    }

}
