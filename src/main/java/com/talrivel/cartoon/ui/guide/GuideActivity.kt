/*
 * Shows a swipeable carousel of guide images before the main screen. initView registers the
 * banner's page binder, then loadData fills the shared images list and passes it to the banner.
 * Tapping a page moves to the next one, and tapping the last page opens MainActivity and finishes
 * this screen.
 */
package com.talrivel.cartoon.ui.guide

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.dravevel.mvvm.base.BaseActivity
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.Appinfo
import com.talrivel.cartoon.bean.BannerInfo
import com.talrivel.cartoon.databinding.ActivityGuideBinding
import com.talrivel.cartoon.http.HomeRepository
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.InjectorUtil
import com.talrivel.cartoon.utils.Preference
import com.talrivel.cartoon.viewmodel.PayViewModel

class GuideActivity : BaseActivity<PayViewModel, ActivityGuideBinding>() {


    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    val isLogin: Boolean by Preference("is_Tips", true)

    /**
     * Filled by loadData and read by the click handler, which treats images.size - 1 as the last
     * page, so it must hold the same pages given to the banner.
     */
    var images = mutableListOf<BannerInfo>()

    lateinit var appinfo: Appinfo

    override fun layoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initData() {

    }

    fun useBanner() {
        mBinding.xbanner.loadImage { _, model, view, position ->
            val start = view.findViewById<TextView>(R.id.start)

            val  image = view.findViewById<ImageView>(R.id.image)
            image.setImageResource((model as BannerInfo).img)
            // Tapping the last page opens the main screen, otherwise advance to the next page
            image.setOnClickListener {
                // With five images, position 4 is the last page; with four images, position 3 is.
                if (position == images.size - 1) {
                    startActivity(Intent(this@GuideActivity, MainActivity::class.java))
                    finish()
                } else {
                    mBinding.xbanner.viewPager.currentItem = position + 1
                }
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binder is registered before loadData hands over the pages.
        useBanner()
        loadData()
    }

    /**
     * 加载数据
     */
    fun loadData() {
        images.add(BannerInfo(R.mipmap.splash_01))
        images.add(BannerInfo(R.mipmap.splash_02))
        images.add(BannerInfo(R.mipmap.splash_03))
        // When isHuaWei() is true, splash_04 is skipped, which leaves four pages.
        if (!AppUtils.isHuaWei())  images.add(BannerInfo(R.mipmap.splash_04))
        images.add(BannerInfo(R.mipmap.splash_05))
        mBinding.xbanner.setBannerData(R.layout.item_banner, images)
    }

}
