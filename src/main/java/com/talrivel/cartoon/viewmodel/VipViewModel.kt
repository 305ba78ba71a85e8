/*
 * Exposes a lazily created home repository through five calls that each run via launchOnlyresult
 * from BaseViewModel. The three pay calls hand their result to the view by posting a coded Message
 * on defUI.msgEvent. save and adSave pass empty handlers and false and post no message of their
 * own.
 */
package com.talrivel.cartoon.viewmodel

import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.event.Message
import com.talrivel.cartoon.utils.InjectorUtil

class VipViewModel : BaseViewModel() {
    /**
     * Built on first use, so InjectorUtil is only asked for the repository when one of the calls
     * first runs.
     */
    private val homeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }

    fun save(
        url: String,
        etypeInt: Int,
        title: String,
        mode: String
    ) {
        launchOnlyresult(
            {
                homeRepository.save(url, etypeInt, title, mode)
            },
            {},
            {},
            {},
            false
        )
    }

    // Results are posted to the UI as messages: 1 = pay list (Android), 2 = pay info, 3 = Alipay order
    fun paylistAndroid() {
        launchOnlyresult(
            {
                homeRepository.paylistAndroid()
            },
            {
                // The view tells the results apart by the message code, with the data carried in
                // obj.
                defUI.msgEvent.postValue(Message(1, obj = it))
            })
    }

    fun payList() {
        launchOnlyresult(
            {
                homeRepository.payList()
            },
            {
                defUI.msgEvent.postValue(Message(2, obj = it))
            })
    }

    fun aliPay(paymentId: Int, ) {
        launchOnlyresult(
            {
                // paymentId is passed through unchanged.
                homeRepository.aliPay(paymentId)
            },
            {
                defUI.msgEvent.postValue(Message(3, obj = it))
            })
    }

    fun adSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        power: String
    ) {
        launchOnlyresult(
            {
                // All five strings go to the repository in the order they are received.
                homeRepository.adSave(title, innerMedia, outerMedia, referer, power)
            },
            {},
            {},
            {},
            false
        )
    }
}
