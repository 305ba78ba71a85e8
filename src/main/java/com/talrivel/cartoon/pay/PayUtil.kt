/*
 * Runs an Alipay payment on a fresh thread and hands the outcome back on the activity's UI thread,
 * calling the listener only for success.
 */
package com.talrivel.cartoon.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils

/**
 * 支付宝支付
 */
object PayUtil {

    /**
     * 支付宝的 payV2 会阻塞，必须在子线程调用；结果回到主线程。
     * resultStatus 为 "9000" 才算支付成功，其余（如 "6001" 用户取消）都不算。
     */
    fun startAliPay(activity: Activity, orderInfo: String, listener: PayListener) {
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            activity.runOnUiThread {
                // A result map without resultStatus compares unequal, so it takes the toast branch
                // like any other failure.
                if (result["resultStatus"] == "9000") {
                    listener.paySuccess()
                } else {
                    ToastUtils.showShort("支付未完成")
                }
            }
        }.start()
    }
}
