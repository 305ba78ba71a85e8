/*
 * Runs as a no-argument callback that picks an action from msg.arg1: 1 logs an event and saves the
 * watermarked image, 2 logs an event and shares it to WeChat, and other values do nothing.
 */
package com.talrivel.cartoon.ui.activity

import com.dravevel.mvvm.event.Message
import com.talrivel.cartoon.http.Constant

class HandleEventPopupAction(private val msg: Message, private val activity : GenerateActivity) : () -> Unit {

    override fun invoke() {
        when (msg.arg1) {
            1 -> {
                // Both !! asserts throw if selectType or selectItem is null, so neither the save
                // nor the share runs then.
                activity.getViewModel().save(
                        "",
                        0,
                        "${Constant.selectType!!.eventName}-渲染${activity.selectItem!!.name}-直接保存水印图片",
                        ""
                )
                activity.saveWatermark()
            }
            2 -> {
                activity.getViewModel().save(
                        "",
                        0,
                        "${Constant.selectType!!.eventName}-渲染${activity.selectItem!!.name}-直接分享水印图片",
                        ""
                )
                //微信
                activity.shareWaterMarkWx()
            }
        }
    }
}
