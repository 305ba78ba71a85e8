/*
 * Holds process-wide state that one screen writes and later screens read, all as plain vars on a
 * singleton. It covers the start-up config, the home page's chosen effect and styles, retain
 * settings, cut-out background choices and two face-service tokens. getTypeName maps an effect key
 * to its display name. serverUrl works only when the cartoon.server system property is set: it
 * swaps the leading scheme and host of a url for that value and keeps the path. If the property is
 * unset, or the url does not start with http or https, the url comes back unchanged.
 */
package com.talrivel.cartoon.http

import com.talrivel.cartoon.bean.Appinfo
import com.talrivel.cartoon.bean.CategoryBean
import com.talrivel.cartoon.bean.GuideImageBean
import com.talrivel.cartoon.bean.HomeTopBean
import com.talrivel.cartoon.bean.KtBean
import com.talrivel.cartoon.bean.KtListBean

/**
 * 全局数据
 */
object Constant {
    //启动配置，/start/up 返回
    var appinfo: Appinfo? = null

    //首页选中的分类、其风格列表与要预选的风格id
    var selectType: HomeTopBean? = null
    var selectMainType: List<CategoryBean>? = null
    var selectId: String? = null

    //效果引导图
    val guideList: MutableList<GuideImageBean> = mutableListOf()

    //挽留方式："1" 看视频，"2" 提示；及其分类id
    var toRetain: String? = null
    var cid: String? = null

    //抠图背景分类、当前分类的背景与选中的背景
    var ktListBean: List<KtBean>? = null
    var selectKTtype: List<KtListBean>? = null
    var selectKtListBean: KtListBean? = null

    //百度人脸检测、人像分割的 access_token
    var baiDuAccessToken: String = ""
    var baiDuAccessToken_foreground: String = ""

    const val privateAgreeUrl = "http://cdn.agreement-host.example/funcs/agreement/privateAgree.html"

    /**
     * Unknown keys, null-free "" included, map to "", which OldActivity reads as "keep the
     * layout's own title".
     */
    fun getTypeName(locationType: String): String = when (locationType) {
        "manhua" -> "漫画"
        "xiufu" -> "老照片修复"
        "old" -> "变老"
        "young" -> "变年轻"
        "ruanfa" -> "染发"
        "sex" -> "性别转换"
        "huxu" -> "胡须"
        "kt" -> "抠图"
        else -> ""
    }

    /**
     * 服务器地址：设置了 cartoon.server（如 http://127.0.0.1:8080）时，url 的协议与主机换成它
     */
    fun serverUrl(url: String): String =
        System.getProperty("cartoon.server")?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url
}
