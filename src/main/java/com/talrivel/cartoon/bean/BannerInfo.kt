/*
 * Gives XBanner the Int img as its image and an empty title.
 */
package com.talrivel.cartoon.bean

import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * 引导页图片
 */
data class BannerInfo(val img: Int) : BaseBannerInfo {
    override fun getXBannerUrl(): Any = img

    override fun getXBannerTitle(): String = ""
}
