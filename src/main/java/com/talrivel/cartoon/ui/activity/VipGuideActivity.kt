/*
 * Shows the membership prompt, with two buttons that both close it.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Intent
import android.os.Bundle
import com.dravevel.mvvm.base.BaseActivity
import com.talrivel.cartoon.R
import com.talrivel.cartoon.databinding.ActivityVipGuideBinding
import com.talrivel.cartoon.viewmodel.PayViewModel

/**
 * 启动时的会员引导页（Constant.appinfo.startPopPage），HomeFragment 以 10001 打开。
 * 无论开通还是跳过，都以结果码 10002 返回，首页随后继续它的引导。
 */
class VipGuideActivity : BaseActivity<PayViewModel, ActivityVipGuideBinding>() {

    override fun layoutId() = R.layout.activity_vip_guide

    override fun initView(savedInstanceState: Bundle?) {
        // Every way out, the back key included, returns 10002
        setResult(10002)
        mBinding.tvClose.setOnClickListener { finish() }
        mBinding.tvOpen.setOnClickListener {
            // VipActivity is opened and then this page finishes, so the membership screen takes
            // its place while the result set in initView still applies.
            startActivity(Intent(this, VipActivity::class.java))
            finish()
        }
    }

    override fun initData() {
    }
}
