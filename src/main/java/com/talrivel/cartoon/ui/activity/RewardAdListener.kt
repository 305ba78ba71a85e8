/*
 * Reports a rewarded video ad's show and bar click to the view model with the code id and the ad's
 * tag and request ids; video completion clears activity.onVideoComplete, and a video error shows a
 * toast.
 */
package com.talrivel.cartoon.ui.activity

import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

import kotlin.jvm.internal.Ref

class RewardAdListener(private val activity: GenerateActivity,private val codeid: Ref.ObjectRef<String?>, private val ad: TTRewardVideoAd) :
    TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        // codeid is read when the callback fires, not at construction; a null element, or a
        // missing or non-String extra, throws here.
        activity.getViewModel().adSave("穿山甲广告", codeid.element!!,
                ad.mediaExtraInfo["tag_id"] as String, ad.mediaExtraInfo["request_id"] as String,"")
    }

    override fun onAdVideoBarClick() {
        activity.getViewModel().adSave("穿山甲广告", codeid.element!!,
                ad.mediaExtraInfo["tag_id"] as String, ad.mediaExtraInfo["request_id"] as String,"用户点击")
    }

    override fun onAdClose() {
    }

    override fun onVideoComplete() {
        activity.onVideoComplete = false
    }

    override fun onVideoError() {
        ToastUtils.showShort("服务器连接失败，请稍后重试")
    }

    override fun onRewardVerify(p0: Boolean, p1: Int, p2: String?, p3: Int, p4: String?) {
    }

    override fun onSkippedVideo() {
    }

    override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
    }
}
