/*
 * Runs the membership purchase screen. initData asks VipViewModel for the plan list, and
 * handleEvent receives it as code 2. That step preselects the first plan with defaultshow == 1,
 * fills both lists and reveals the content. Tapping a plan updates selectItem and redraws the
 * agreement row through showAgree. The confirm button runs pay(), but while the agreement row is
 * visible and unchecked it first shows a consent dialog. pay() either requests an Alipay order,
 * which returns as code 3 and goes to PayUtil, or opens the plan's payUrl in WebActivity.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.ToastUtils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.WebActivity
import com.talrivel.cartoon.base.setHtmlText
import com.talrivel.cartoon.bean.PayBean
import com.talrivel.cartoon.bean.PayInfo
import com.talrivel.cartoon.constant.appendClickable
import com.talrivel.cartoon.constant.setSpannedString
import com.talrivel.cartoon.databinding.ActivityVipBinding
import com.talrivel.cartoon.pay.PayListener
import com.talrivel.cartoon.pay.PayUtil
import com.talrivel.cartoon.ui.adapter.PayTipsAdapter
import com.talrivel.cartoon.ui.adapter.PayTypeAdapter
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.Constants
import com.talrivel.cartoon.utils.navigateTo
import com.talrivel.cartoon.viewmodel.VipViewModel
import com.talrivel.cartoon.widget.CommonTipsDialog
import com.talrivel.cartoon.widget.LimitedTimeOfferDialog

class VipActivity : BaseActivity<VipViewModel, ActivityVipBinding>() {
    private val payTypeAdapter = PayTypeAdapter()
    private val payTipsAdapter = PayTipsAdapter()
    /**
     * The plan that pay() acts on. It is null until the list arrives with a default plan or the
     * user taps one, and while null, pay() only shows a toast.
     */
    private var selectItem: PayBean? = null
    /**
     * Set once the retention dialog has been shown, so the next back press leaves normally.
     */
    var isOpenRetain = false


    override fun layoutId(): Int = R.layout.activity_vip

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar goes through onBackPressed, so it also triggers the one-time retention
        // offer.
        mBinding.toorBar.setOnClickListener { onBackPressed() }
        mBinding.rlv.adapter = payTypeAdapter
        mBinding.rlvTips.adapter = payTipsAdapter
        // Spaces the tips grid as two columns. For example, position 3 is odd and past the first
        // row, so it gets left 10dp, right 0, top 0 and bottom 10dp, while position 0 gets right
        // 10dp and 10dp above and below.
        mBinding.rlvTips.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                if (itemPosition % 2 == 0) {
                    outRect.left = Constants.dip2px(this@VipActivity, 0f)
                    outRect.right = Constants.dip2px(this@VipActivity, 10f)
                } else {
                    outRect.left = Constants.dip2px(this@VipActivity, 10f)
                    outRect.right = 0
                }

                if (itemPosition < 2) {
                    outRect.top = Constants.dip2px(this@VipActivity, 10f)
                    outRect.bottom = Constants.dip2px(this@VipActivity, 10f)
                } else {
                    outRect.top = 0
                    outRect.bottom = Constants.dip2px(this@VipActivity, 10f)
                }
            }

        })
        payTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = payTypeAdapter.data[position]
            // The selection index must be set before notifyDataSetChanged so the redraw highlights
            // the tapped row.
            payTypeAdapter.selectIndex = position
            selectItem = item
            payTypeAdapter.notifyDataSetChanged()
            showAgree(item)
            // selectItem was assigned just above, so the non-null assertion cannot fail here.
            viewModel.save("", 0, "付款页面-${selectItem!!.id}", "")
        }

        mBinding.tvConfirm.setOnClickListener {
            // The consent dialog is needed only when the selected plan has at least one agreement
            // (the row is visible) and the checkbox is off. Otherwise pay() runs directly.
            if (mBinding.llPayAgree.isVisible && !mBinding.ivSelectPay.isSelected) {
                selectItem?.apply {
                    // sb builds the plain dialog title from the agreement names, and ssb builds
                    // the clickable body. They join two agreements with different connector words,
                    // and the connector is added only when both agreements exist.
                    val sb = StringBuilder()
                    val ssb = SpannableStringBuilder()
                    ssb.append("为保障与你相关的合法权益，请阅读并同意")
                    memberagree?.let {
                        sb.append(it.memberagreename)
                        ssb.appendClickable(it.memberagreename, R.color.color_theme) { _ ->
                            WebActivity.startTo(
                                this@VipActivity,
                                it.memberagreeurl,
                                it.memberagreename
                            )
                        }
                    }
                    subsagree?.let {
                        if (memberagree != null) {
                            sb.append("与")
                            ssb.append("和")
                        }
                        sb.append(it.subsagreename)
                        ssb.appendClickable(it.subsagreename, R.color.color_theme) { _ ->
                            WebActivity.startTo(
                                this@VipActivity,
                                it.subsagreeurl,
                                it.subsagreename
                            )
                        }
                    }
                    // Accepting ticks the on-screen checkbox before paying, so later taps skip
                    // this dialog.
                    CommonTipsDialog()
                        .setTitle(sb.toString())
                        .setSpanned(SpannedString(ssb))
                        .setRightText("同意")
                        .setRightCallback {
                            mBinding.ivSelectPay.isSelected = true
                            pay()
                        }
                        .show(this@VipActivity)
                } ?: ToastUtils.showShort("请同意协议")

            } else {
                pay()
            }
        }

        mBinding.ivSelectPay.setOnClickListener {
            it.isSelected = !it.isSelected
        }
    }

    fun pay() {
        selectItem?.let {
            viewModel.save("", 0, "付款页面-${it.id}-立即支付", "")
            // Users who are not logged in on this particular channel are sent to LoginActivity
            // instead of paying, and no order is requested.
            if (UserBean.getInstance() == null && AppUtils.getMATChannel(this) == "vivo") {
                startActivity(Intent(this@VipActivity, LoginActivity::class.java))
                ToastUtils.showShort("请登录账号后使用")
                return
            }
            // Only the "alipay" subs value pays in-app. Its order string comes back through
            // handleEvent code 3.
            if (it.subs == "alipay") {
                viewModel.aliPay(it.id)
            } else {
                navigateTo(
                    WebActivity::class.java,
                    bundleOf("title" to "会员支付", "url" to it.payUrl)
                )
                // The web payment path closes this screen, unlike the Alipay path, which keeps it
                // open.
                finish()
            }
        } ?: ToastUtils.showShort("请选择会员类型")
    }

    override fun initData() {
        viewModel.payList()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            2 -> {
                val payInfo = msg.obj as PayInfo
                // Only the first plan flagged defaultshow == 1 is preselected. If none is flagged,
                // nothing is selected and the confirm button keeps its layout text.
                val data = payInfo.memberList.find {
                    it.defaultshow == 1
                }
                data?.let {
                    selectItem = it
                    // indexOf is taken on memberList, and the adapter receives a copy of that same
                    // list, so the index lines up with the adapter rows.
                    payTypeAdapter.selectIndex = payInfo.memberList.indexOf(it)
                    showAgree(it)
                }
                // setNewInstance replaces the adapter data, so the selection index set above takes
                // effect on this first bind.
                payTypeAdapter.setNewInstance(payInfo.memberList.toMutableList())
                payTipsAdapter.setNewInstance(payInfo.categoryDesc.toMutableList())
                // The content container stays hidden until the first plan list arrives.
                mBinding.ll.visibility = View.VISIBLE
            }
            3 -> {
                val orderInfo = msg.obj as String
                PayUtil.startAliPay(this, orderInfo, object : PayListener {
                    override fun paySuccess() {
                        ToastUtils.showShort("支付成功")
                        // On success MeActivity is opened, but this screen is not finished and
                        // stays on the back stack.
                        startActivity(Intent(this@VipActivity, MeActivity::class.java))
                    }
                })
            }
        }
    }

    // The first back press shows a retention offer for the default plan once (only if a plan is the default)
    override fun onBackPressed() {
        val offer = payTypeAdapter.data.firstOrNull { it.defaultshow == 1 }
        if (!isOpenRetain && offer != null) {
            // The flag is set before showing the dialog, so a back press made while it is open
            // exits normally.
            isOpenRetain = true
            LimitedTimeOfferDialog(offer).show(this)
        } else {
            super.onBackPressed()
        }
    }

    private fun showAgree(item: PayBean) {
        // The button label is the plan's payButton rendered as HTML, so it changes with each
        // selection.
        mBinding.tvConfirm.setHtmlText(item.payButton)
        // With neither agreement the row is hidden, which also lets the confirm button skip the
        // consent dialog.
        if (item.memberagree == null && item.subsagree == null) {
            mBinding.llPayAgree.visibility = View.GONE
        } else {
            mBinding.llPayAgree.visibility = View.VISIBLE
            mBinding.tvPayAgree.run {
                val ssb = SpannableStringBuilder()
                ssb.append("支付即表示同意")
                item.memberagree?.let {
                    // Names appear in book-title brackets here, while the confirm dialog shows
                    // them without brackets. Each name opens its URL in WebActivity.
                    ssb.appendClickable("《" + it.memberagreename + "》", R.color.color_theme) { _ ->
                        WebActivity.startTo(
                            this@VipActivity,
                            it.memberagreeurl,
                            it.memberagreename
                        )
                    }

                }
                item.subsagree?.let {
                    // The connector is added only when both agreements are present.
                    if (item.memberagree != null) ssb.append("与")
                    ssb.appendClickable("《" + it.subsagreename + "》", R.color.color_theme) { _ ->
                        WebActivity.startTo(
                            this@VipActivity,
                            it.subsagreeurl,
                            it.subsagreename
                        )
                    }
                }
                setSpannedString(SpannedString(ssb))
            }
        }
    }
}
