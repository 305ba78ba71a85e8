/*
 * Single callback that PayUtil calls on the activity's UI thread once a payment reports success.
 */
package com.talrivel.cartoon.pay

/**
 * 支付结果回调，只在支付成功时回调
 */
interface PayListener {
    fun paySuccess()
}
