/*
 * Shows a titled web page taken from the two string extras; a missing title leaves the title
 * blank.
 */
package com.talrivel.cartoon.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.dravevel.mvvm.base.BaseActivity
import com.talrivel.cartoon.R
import com.talrivel.cartoon.databinding.ActivityAgreementBinding
import com.talrivel.cartoon.viewmodel.PayViewModel

/**
 * 协议页面（隐私协议、用户协议等）。extras "url" 与 "title"
 */
class AgreementActivity : BaseActivity<PayViewModel, ActivityAgreementBinding>() {

    override fun layoutId() = R.layout.activity_agreement

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toorBar.setOnClickListener { finish() }
        mBinding.tvTitle.text = intent.getStringExtra("title") ?: ""
        // A plain WebViewClient keeps link taps inside this WebView instead of passing them to
        // another app.
        mBinding.webView.webViewClient = WebViewClient()
    }

    override fun initData() {
        mBinding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onDestroy() {
        // destroy releases the WebView when the page closes.
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
