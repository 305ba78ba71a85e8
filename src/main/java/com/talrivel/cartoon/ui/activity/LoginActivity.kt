/*
 * Lets the user sign in with a phone number and SMS code, or through WeChat authorization, and
 * passes each request to LoginViewModel. The get-code button checks the number and asks the view
 * model for a code. Replies arrive in handleEvent: code 1 starts a 60-second countdown and code 2
 * closes the screen. The login and WeChat buttons both need the agreement checkbox ticked first.
 * WeChat results come in as WxCodeEventBusMessage, so the activity registers with EventBus in
 * initView and unregisters in onDestroy, where the countdown is also cancelled.
 */
package com.talrivel.cartoon.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Toast

import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.blankj.utilcode.util.ToastUtils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.WebActivity
import com.talrivel.cartoon.bean.eventbus.WxCodeEventBusMessage
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.databinding.ActivityLoginBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录界面
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initListener();
        if (AppUtils.getChannel(this) != "vivo") {
            AppUtils.getChannel(this) == "huawei"
        }
        // The agreement box starts unticked, so the user must tick it on each visit before either
        // login path proceeds.
        mBinding.cb.isChecked = false
    }

    override fun initData() {

    }

    /**
     * listener
     */
    private fun initListener() {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.tvGetCode.setOnClickListener {
            val phone = mBinding.tvPhone.text.toString().trim()
            //检测手机号码是否正确
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确手机号")
                return@setOnClickListener
            }
            viewModel.userCode(phone)

        }
        mBinding.tvLogin.setOnClickListener {
            // Called before any check, so it runs on every tap, even when the input is then
            // rejected.
            viewModel.save("", 0, "登录页面-登录按钮", "")
            if (!mBinding.cb.isChecked) {
                ToastUtils.showShort("请阅读并同意用户协议")
                return@setOnClickListener
            }
            val phone = mBinding.tvPhone.text.toString().trim()
            //检测手机号码是否正确
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确手机号")
                return@setOnClickListener
            }
            val code = mBinding.tvCode.text.toString()
            //检测验证码是否正确
            if (code.length < 3) {
                ToastUtils.showShort("请输入正确验证码")
                return@setOnClickListener
            }
            viewModel.login(
                androidId, phone, code
            )
        }
        mBinding.llWxLogin.setOnClickListener {
            viewModel.save("", 0, "点击微信登录'", "")
            if (!mBinding.cb.isChecked) {
                ToastUtils.showShort("请阅读并同意用户协议")
                return@setOnClickListener
            }
            regToWx()
        }
        mBinding.tvXieyi.setOnClickListener {
            // Throws if Constant.appinfo has not been loaded by the time the link is tapped.
            WebActivity.startTo(
                this@LoginActivity,
                Constant.appinfo!!.dataDictionary.userAgree, "用户协议"
            )
        }
    }

    private fun regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)

        // 将该app注册到微信
        wxapi.registerApp("YOUR_WX_APP_ID")
        //判断手机是否有微信客户端
        if (!wxapi.isWXAppInstalled) {
            //你的设备未安装微信客户端
            Toast.makeText(
                this@LoginActivity,
                "您的设备未安装微信客户端", Toast.LENGTH_SHORT
            ).show()
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Built from the current time in milliseconds, so each request carries a different state
        // string.
        req.state = System.currentTimeMillis().toString() + ""
        //传递拉起微信的请求参数,并发起请求
        wxapi.sendReq(req)
    }

    //发送验证码倒计时
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the remaining time, e.g. 59,400 ms shows as 59.
            mBinding.tvGetCode.text = (millisUntilFinished / 1000).toString() + "秒后重新获取"
        }

        override fun onFinish() {
            // This is the only place the button is re-enabled after handleEvent disabled it, and
            // the only place its text colour is changed.
            mBinding.tvGetCode.isEnabled = true
            mBinding.tvGetCode.text = "重新获取"
            mBinding.tvGetCode.setTextColor(Color.parseColor("#ff682d"))
        }
    }

    /**
     * Code 1 means a verification code was sent and starts the countdown, during which the get-code
     * button is disabled. Code 2 closes the screen.
     */
    override fun handleEvent(msg: Message) {
        when (msg.code) {
            1 -> {
                ToastUtils.showShort("获取验证码成功")
                mBinding.tvGetCode.isEnabled = false
                countDownTimer.start()
            }
            2 -> {
                finish()
            }
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: WxCodeEventBusMessage) {
        val code = messageEvent.code
        // isEmpty is true for null as well as for "", so the code!! below is reached only with a
        // non-null code.
        if (!TextUtils.isEmpty(code)) {
            viewModel.wxlogin(
                code!!
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in initView; cancelling the timer stops onTick and onFinish from
        // writing to the views after the screen is gone.
        EventBus.getDefault().unregister(this);
        countDownTimer.cancel()
    }
}
