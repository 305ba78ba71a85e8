/*
 * Shows a centered popup with three options, and each one closes the popup before running its own
 * callback: tv1 runs yongjiu, tv2 runs yici and tv3 runs mianfei. The option texts come from the
 * member, single and now entries of watermarkListBean. Then type and showFree overwrite the title
 * and the third option, and the close icon only dismisses.
 */
package com.talrivel.cartoon.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.WatermarkListBean
import com.lxj.xpopup.core.CenterPopupView

class WatermarkPopupView(
    var mContext: Context,
    var type: Int,
    var showFree: Int,
    var watermarkListBean: WatermarkListBean,
    var mianfei: () -> Unit = {},
    var yici: () -> Unit = {},
    var yongjiu: () -> Unit = {},
) : CenterPopupView(mContext) {
    var mHasShowDownloadActive = false
    private var mRequestManager: RequestManager? = null
    private var mRootView: LinearLayout? = null

    var native_insert_dislike_text: TextView? = null
    fun bindLayout(layoutId: Int): WatermarkPopupView {
        bindLayoutId = layoutId
        return this
    }

    protected fun applyPrimaryColor() {}
    override fun applyDarkTheme() {
        super.applyDarkTheme()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popupwindow_watermark
    }


    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.iv_cancle).setOnClickListener {
            dismiss()
        }
        //这个是标题，加水印或者去水印
        val title  = findViewById<TextView>(R.id.title)
        val tv1 = findViewById<TextView>(R.id.tv1)
        val tv2 = findViewById<TextView>(R.id.tv2)
        val tv3 = findViewById<TextView>(R.id.tv3)
        tv1.text = watermarkListBean.member.describ
        tv2.text = watermarkListBean.single.describ
        tv3.text = watermarkListBean.now.describ

        // Type 1 keeps the now text and sets the save title. Type 2 replaces the third option with
        // a share-with-watermark text. Any other value keeps the layout's title.
        when (type) {
            1 -> {
                tv3.text = watermarkListBean.now.describ
                title.text = "去水印保存"

            }
            2 -> {
                tv3.text = "直接分享带水印图片"
                title.text = "去水印分享"
            }
        }
        // This runs after type, so showFree 1 overrides the type's title and hides the third
        // option. For example, type 2 with showFree 1 ends with the title "去水印" and no tv3.
        when (showFree) {
            1 -> {
                title.text = "去水印"
                tv3.visibility = View.GONE
            }
            2 -> {
                tv3.visibility = View.VISIBLE
            }
        }
        // Dismiss comes before the callback, so any popup the callback opens appears while this
        // one is closing.
        tv1.setOnClickListener {
            dismiss()
            yongjiu()
        }
        tv2.setOnClickListener {
            dismiss()
            yici()
        }
        tv3.setOnClickListener {
            dismiss()
            mianfei()
        }



    }

}
