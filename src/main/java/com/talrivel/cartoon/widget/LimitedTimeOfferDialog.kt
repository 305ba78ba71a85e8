/*
 * Shows a limited-time offer for one PayBean taken from the fragment arguments, with its price,
 * its original price and a short countdown that dismisses the dialog when it ends. The buy button
 * either sends a logged-out vivo user to login, starts an Alipay payment through the
 * activity-scoped VipViewModel, or opens the pay URL in WebActivity. Closing also finishes the
 * host activity.
 */
package com.talrivel.cartoon.widget

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.talrivel.cartoon.R
import com.talrivel.cartoon.WebActivity
import com.talrivel.cartoon.base.BaseDialogFragment
import com.talrivel.cartoon.bean.PayBean
import com.talrivel.cartoon.cache.isLogin
import com.talrivel.cartoon.databinding.DialogLimitedTimeOfferBinding
import com.talrivel.cartoon.ui.activity.LoginActivity
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.ScreenUtil
import com.talrivel.cartoon.utils.TimeUtil
import com.talrivel.cartoon.utils.navigateTo
import com.talrivel.cartoon.viewmodel.VipViewModel
import kotlinx.coroutines.Job

/**
 * @Description 限時優惠
 */
class LimitedTimeOfferDialog() : BaseDialogFragment<DialogLimitedTimeOfferBinding>() {
    /**
     * Scoped to the host activity, so the dialog and activity share one VipViewModel.
     */
    private val viewModel by activityViewModels<VipViewModel>()
    private val data by lazy {
        // Null when the dialog was built without arguments; then no prices are filled and buying
        // only dismisses.
        arguments?.getParcelable<PayBean>("data")
    }



    /**
     * Keeping the bean in arguments lets it survive the framework recreating the fragment through
     * the no-argument constructor.
     */
    constructor(data:PayBean):this(){
        val bundle = Bundle()
        bundle.putParcelable("data",data)
        this.arguments = bundle
    }

    override fun getLayoutId(): Int = R.layout.dialog_limited_time_offer

    override fun getMargin(): Int = ScreenUtil.dip2pix(requireContext(), 21f)

    override fun initView() {
        data?.let {
            binding.tvPrice.text = it.money.toString()
            // Strips the currency and label text from attr, so "原价¥99元" becomes "99".
            binding.tvOriginalPrice.text = it.attr.replace("¥", "").replace("元", "")
                .replace("原价", "")
        }
        initCountDown()
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
            activity?.finish()
        }
        binding.tvBuy.setOnClickListener {
            // A logged-out user on vivo goes to login, and the dialog stays open.
            if (AppUtils.isViVo() && isLogin().not()) {
                navigateTo(LoginActivity::class.java)
            } else {
                data?.let {
                    // Only subs equal to "alipay" pays in-app; any other value loads payUrl in
                    // WebActivity.
                    if (it.subs == "alipay"){
                        viewModel.aliPay(it.id)
                    }else{
                        val bundle = Bundle()
                        bundle.putString("title","会员支付")
                        bundle.putString("url",it.payUrl)
                        navigateTo(WebActivity::class.java,bundle)
                    }
                }
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initCountDown() {
        binding.tvDownTime.visibility = View.VISIBLE
        //取消上一次的倒计时
        (binding.tvDownTime.tag as? Job)?.cancel()
        // The running Job is kept in the view's tag and cancelled first, so repeated calls never
        // run two timers. lifecycleScope stops the countdown when the fragment is destroyed. Only
        // seconds are shown: with total 59, a tick of 59 gives minuteTime 0 and second 59.
        binding.tvDownTime.tag = TimeUtil.countDown(
            total = 59L,
            onTick = { secondTime -> // 秒
                val minuteTime = secondTime / 60 // 分钟
                val hourTime = minuteTime / 60 // 小时
                var day = hourTime / 24
                var hour = hourTime % 24 //一天中第几个小时
                var min = minuteTime % 60 //一小时中的第几分钟
                var second = secondTime % 60 //一分钟中的第几秒
                binding.tvDownTime.text =
                    "距优惠结束还有 " + TimeUtil.fixNum(second) + " 秒"

            },
            onFinish = {
                dismissAllowingStateLoss()
                binding.tvDownTime.visibility = View.GONE
            },
            scope = lifecycleScope
        )
    }


}
