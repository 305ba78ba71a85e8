/*
 * Shows a page in a WebView under a title bar. startTo passes url and title as extras, and
 * initView configures the WebView and the back button. initData loads the url afterwards, so the
 * client and the JavaScript object are already in place. Back presses walk the page history before
 * closing, and a missing url or title becomes "".
 */
package com.talrivel.cartoon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.dravevel.mvvm.base.BaseActivity
import com.talrivel.cartoon.databinding.ActivityWebBinding
import com.talrivel.cartoon.utils.AndroidXunJS
import com.talrivel.cartoon.viewmodel.PayViewModel

/**
 * 网页：协议、帮助、网页支付等。extras "url" 与 "title"，页面可通过 AndroidXunJS 调用 App
 */
class WebActivity : BaseActivity<PayViewModel, ActivityWebBinding>() {

    override fun layoutId() = R.layout.activity_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener { onBackPressed() }
        mBinding.tvTitle.text = intent.getStringExtra("title") ?: ""
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.domStorageEnabled = true
        // Links open inside this page instead of an outside browser
        mBinding.webView.webViewClient = WebViewClient()
        // The AndroidXunJS object is reachable from page scripts under the global name android.
        mBinding.webView.addJavascriptInterface(AndroidXunJS(this), "android")
    }

    override fun initData() {
        mBinding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    // Back steps through the page history first
    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, which then dismisses the loading dialog
        // and drops this activity from AppManager.
        mBinding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        fun startTo(context: Context?, url: String?, title: String?) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            // Started from a non-activity context, it needs a task of its own
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
