/*
 * Receives WeChat's callback intent: handleIntent hands it to this handler, which gets onResp or
 * onReq, and the activity finishes at once so nothing stays on screen. onNewIntent does the same
 * for a reused instance. onResp posts a granted sign-in code through EventBus, where only
 * subscribers registered at that moment receive it, because post is not sticky.
 */
package com.talrivel.cartoon.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talrivel.cartoon.bean.eventbus.WxCodeEventBusMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调页面：微信授权登录的结果回到这里，授权码通过 EventBus 交给 LoginActivity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var wxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same app id as LoginActivity.regToWx
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        wxapi.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent from here on.
        setIntent(intent)
        wxapi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    /**
     * Only a granted sign-in (SendAuth, ERR_OK) posts its code; a cancel or a denial posts nothing.
     */
    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(WxCodeEventBusMessage(resp.code))
        }
    }
}
