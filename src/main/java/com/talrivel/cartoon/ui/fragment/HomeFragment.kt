/*
 * Runs the home screen: a GIF banner, a row of feature tabs, and either one sample image or a list
 * of style tiles for the selected tab. Tab clicks, banner clicks, guide popups and event-bus
 * messages all work the same way. They write the selection into the shared Constant fields
 * (selectType, selectMainType, selectId), then call start(), which opens the capture screen or,
 * for photo repair, a gallery pick followed by a crop. Category lists arrive through handleEvent
 * into myBean, which maps a tab type to its styles. Until that happens selectMainType stays null
 * and start() does nothing. Some guide and retain flows first play a reward video; onVideoComplete
 * and isKt carry the pending action across the ad until onResume runs it.
 */
package com.talrivel.cartoon.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.net.toFile
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravevel.mvvm.base.BaseFragment
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.AdBean
import com.talrivel.cartoon.bean.CategoryBean
import com.talrivel.cartoon.bean.GuideImageBean
import com.talrivel.cartoon.bean.HomeBottomBean
import com.talrivel.cartoon.bean.HomeTopBean
import com.talrivel.cartoon.bean.KtBean
import com.talrivel.cartoon.bean.ShareBean
import com.talrivel.cartoon.bean.eventbus.SameEventMessage
import com.talrivel.cartoon.bean.eventbus.ShareIdEventBusMessage
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.cache.showXt
import com.talrivel.cartoon.databinding.FragmentHomeBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.http.Constant.selectId
import com.talrivel.cartoon.http.Constant.selectMainType
import com.talrivel.cartoon.http.Constant.selectType
import com.talrivel.cartoon.permission.PermissionManager
import com.talrivel.cartoon.ui.activity.KTConfirmActivity
import com.talrivel.cartoon.ui.activity.KTHomeActivity
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.activity.MeActivity
import com.talrivel.cartoon.ui.activity.NOWMActivity
import com.talrivel.cartoon.ui.activity.OldActivity
import com.talrivel.cartoon.ui.activity.VipGuideActivity
import com.talrivel.cartoon.ui.adapter.HomeAdapter
import com.talrivel.cartoon.ui.adapter.HomeBottomAdapter
import com.talrivel.cartoon.ui.dialog.HomeImagePopupView
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.DialogUtils
import com.talrivel.cartoon.utils.GlideEngine
import com.talrivel.cartoon.utils.Preference
import com.talrivel.cartoon.utils.UCrops
import com.talrivel.cartoon.utils.UIUtils
import com.talrivel.cartoon.utils.dip2px
import com.talrivel.cartoon.utils.navigateTo
import com.talrivel.cartoon.viewmodel.MainModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.transformer.AlphaPageTransformer
import com.youth.banner.util.BannerUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment:BaseFragment<MainModel, FragmentHomeBinding>() {
    /**
     * Holds the most recently loaded reward ad. Each load replaces it, and the ad is shown
     * straight after loading rather than kept for later.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Loads a reward video and shows it as soon as it arrives; nothing is returned. mode is the
     * placement label passed to adSave, name picks the ad code ID and the media-extra shape, and
     * id is the style id sent in the media extra. The follow-up action does not run here:
     * onVideoComplete clears the flag, and onResume then does the work.
     */
    private fun showAdPopwpWindow(mode:String,name: String,id: String){
        // Only the name "抠图" (the cut-out tab's eventName) selects the cut-out code ID; any other
        // name uses the regular one. The chosen ID is also what adSave and adErrorSave log.
        var codeId="YOUR_REWARD_AD_CODE_ID"
        if (name=="抠图"){
            codeId="YOUR_KT_REWARD_AD_CODE_ID"
        }else{
            codeId="YOUR_REWARD_AD_CODE_ID"
        }
        // Requires the fragment to be attached, because requireActivity throws otherwise. The ad
        // native and the ad display are both tied to that activity.
        val ttan = TTAdSdk.getAdManager().createAdNative(requireActivity())
        // The accepted express size is the screen width in dp and the value UIUtils.getHeight
        // returns, passed as floats.
        val screenWidthDp = UIUtils.getScreenWidthDp(requireActivity()).toFloat()
        val height=UIUtils.getHeight(requireActivity()).toFloat()

        // Only the cut-out flow tags the media extra with "kt". It records isKt here (a retain
        // naming a specific style records it too), so onResume replays that id through the
        // same-style handler instead of start().
        val slot = if (name== "抠图"){
            isKt=id
            AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID( if (UserBean.getInstance()!=null) UserBean.getInstance().getUserId() else "0")
                .setMediaExtra(Gson().toJson(AdBean(androidId,"","kt",id)))
                .setExpressViewAcceptedSize(screenWidthDp,height)
                .setOrientation(TTAdConstant.VERTICAL)
                .build()
        }else{
            AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID( if (UserBean.getInstance()!=null) UserBean.getInstance().getUserId() else "0")
                .setMediaExtra(Gson().toJson(AdBean(androidId,id)))
                .setExpressViewAcceptedSize(screenWidthDp,height)
                .setOrientation(TTAdConstant.VERTICAL)
                .build()
        }

        // Loading is asynchronous, so the callbacks below fire after this method has already
        // returned.
        ttan.loadRewardVideoAd(slot, object :  TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                // A load failure is logged under name plus a suffix, with the SDK error code as
                // text. No ad appears and onVideoComplete stays true, so onResume starts no
                // follow-up.
                viewModel.adErrorSave(name+"穿山甲错误码",codeId,"","",code.toString())
            }

            override fun onRewardVideoCached() {

            }

            // The interaction listener is attached before showRewardVideoAd, so the show event
            // itself is logged.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mTTRewardVideoAd = ad
                mTTRewardVideoAd.let {
                    it?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            // Show and click are logged with the same tag_id and request_id from
                            // the ad's mediaExtraInfo. They differ only by the "用户点击" marker, and
                            // mode identifies which flow asked for the ad.
                            viewModel.adSave("穿山甲广告",codeId,ad.mediaExtraInfo["tag_id"]as String,ad.mediaExtraInfo["request_id"]as String,"",mode)
                        }

                        override fun onAdVideoBarClick() {
                            viewModel.adSave("穿山甲广告",codeId,ad.mediaExtraInfo["tag_id"]as String,ad.mediaExtraInfo["request_id"]as String,"用户点击",mode)
                        }

                        override fun onAdClose() {

                        }

                        override fun onVideoComplete() {
                            // Setting the flag to false is the only signal onResume uses to run
                            // the pending action after the ad closes.
                            onVideoComplete=false
                        }

                        override fun onVideoError() {
                            // A playback error only shows a toast. The flag stays true, so no
                            // follow-up runs.
                            ToastUtils.showShort("服务器连接失败，请稍后重试")
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            errorCode: Int,
                            errorMsg: String?
                        ) {

                        }

                        override fun onRewardArrived(
                            isRewardValid: Boolean,
                            rewardType: Int,
                            extraInfo: Bundle?
                        ) {

                        }

                        override fun onSkippedVideo() {

                        }

                    })
                }
                // Displayed immediately after load, under a custom scene label.
                mTTRewardVideoAd?.showRewardVideoAd(
                    requireActivity(),
                    TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test"
                )

            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {

            }
        })

    }
  /**
   * Order matters: tab jumps use indexes into this list. On Huawei devices the hair-dye and beard
   * tabs are left out, shifting every later index by one or two, so banner clicks find their tab by
   * type.
   */
  val  homeTopItem: ArrayList<HomeTopBean> by lazy {
        // Each tab's type string ("manhua", "kt", "nowm", and so on) is the key used to look it up
        // in homeButtomHashMap, myBean and the guide entries' location_type. The eventName is what
        // the "点击…" log lines use.
        ArrayList<HomeTopBean>().apply {
            add(HomeTopBean(R.mipmap.home_top1, "manhua", "漫画/专属头像", "#33B88E","漫画"))
            add(HomeTopBean(R.mipmap.home_top4, "xiufu", "老照片修复", "#FFBF36","照片修复"))
            add(HomeTopBean(R.mipmap.home_top2, "old", "变老", "#1C6DF7","变老"))
            add(HomeTopBean(R.mipmap.home_top3, "young", "变年轻", "#ED7956","变年轻"))

            if (!AppUtils.isHuaWei()) {
                add(HomeTopBean(R.mipmap.home_top5, "ruanfa", "染发", "#7154FD", "染发"))
            }
            add(HomeTopBean(R.mipmap.home_top6, "sex", "性别转换", "#54C254","性别转换"))
            if (!AppUtils.isHuaWei()) {
                add(HomeTopBean(R.mipmap.home_top7, "huxu", "胡须","#E6ABE5","胡须"))
            }
            add(HomeTopBean(R.mipmap.home_top8, "kt", "抠图","#8EDCF7","抠图"))
            add(HomeTopBean(R.mipmap.home_top9, "nowm", "一键去除视屏水印","#92DEC6","去水印"))
        }
    }
    /**
     * Holds the style tiles for each tab type. A tile's id becomes selectId when it is clicked,
     * and an empty id means no preset style. Single-tile tabs (manhua, young, xiufu, sex) show
     * only the first tile's image in iv; old, ruanfa and huxu fill rlvBottom. kt and nowm have no
     * entry, because their tab clicks navigate away before any lookup.
     */
    var homeButtomHashMap: HashMap<String, List<HomeBottomBean>> = hashMapOf(
        "manhua" to arrayListOf(HomeBottomBean("45", R.mipmap.home_manhua9, "原图")),
        "old" to arrayListOf(
            HomeBottomBean("41", R.mipmap.home_old5, "50岁"), HomeBottomBean(
                "43", R.mipmap.home_old7, "70岁",
            ), HomeBottomBean("44", R.mipmap.home_old8, "80岁"), HomeBottomBean(
                "42", R.mipmap.home_old6, "60岁",
            ), HomeBottomBean("40", R.mipmap.home_old4, "40岁"),
            HomeBottomBean("39", R.mipmap.home_old3, "30岁"), HomeBottomBean("38", R.mipmap.home_old2, "20岁")
        ),
        "young" to arrayListOf(HomeBottomBean("", R.mipmap.home_young1, "原图")),
        "xiufu" to arrayListOf(HomeBottomBean("", R.mipmap.home_xiufu1, "原图")),
        "ruanfa" to arrayListOf(
            HomeBottomBean("", R.mipmap.home_ranfa1, "原发色"),
            HomeBottomBean("11", R.mipmap.home_ranfa2, "红色"),
            HomeBottomBean("12", R.mipmap.home_ranfa3, "紫色"),
            HomeBottomBean("13", R.mipmap.home_ranfa4, "蓝色"),
            HomeBottomBean("14", R.mipmap.home_ranfa5, "红色"),
            HomeBottomBean("15", R.mipmap.home_ranfa6, "黄色"),
        ),
        "sex" to arrayListOf(HomeBottomBean("", R.mipmap.home_sex1, "原图")),
        "huxu" to arrayListOf(
            HomeBottomBean("", R.mipmap.home_huxu5, "原图"),
            HomeBottomBean("18", R.mipmap.home_huxu4, "山羊胡"),
            HomeBottomBean("", R.mipmap.home_huxu1, "原图"),
            HomeBottomBean("19", R.mipmap.home_huxu3, "全山羊"),
            HomeBottomBean("20", R.mipmap.home_huxu2, "络腮胡"),
            HomeBottomBean("19", R.mipmap.home_huxu6, "全山羊"),

            )
    )

    /**
     * Maps tab type to category list, filled by handleEvent code 1. It is null until the first
     * categoryInfo result, so lookups before then leave selectMainType null.
     */
    private var myBean: HashMap<String, List<CategoryBean>>? = null
    /**
     * Adapter for the top tab row; its index field marks the highlighted tab.
     */
    private val homeAdapter = HomeAdapter()
    /**
     * Style id to replay through the same-style handler once a reward video completes; an empty
     * string means nothing is pending.
     */
    private var isKt=""
    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onResume() {
        super.onResume()
        // Categories are requested again on every resume, so myBean follows the server after
        // returning from other screens.
        viewModel.categoryInfo()

        // Another screen requests the retain flow by setting Constant.toRetain. Both toRetain and
        // cid are cleared afterwards, so the flow runs once per request.
        if (!Constant.toRetain.isNullOrEmpty()){
            retain()
            Constant.toRetain=""
            Constant.cid=""
        }

        // The reward ad's onVideoComplete callback clears this flag while the ad covers the
        // screen. On return, the flag is reset here, then either the pending isKt id is
        // replayed through the same-style handler or the regular capture flow starts. Closing the
        // ad before the video completes leaves the flag true, so nothing follows.
        if (!onVideoComplete) {
            // Reset before acting, so a later resume does not repeat the same action.
            onVideoComplete=true
            if (isKt.isNotEmpty()){
                onMessageEvent(SameEventMessage(isKt))
                isKt=""
            }else{
                start()
            }
        }


    }

    /**
     * Retain flow. It finds the guide entry for the current tab, then the appinfo.stay rule whose
     * current equals that entry's type, then the target entry and its tab. Example: selectType
     * "old" → guide entry "old" → stay rule current "old" with target "hair" → entry with location
     * "ruanfa" → the ruanfa tab. Method "normal", or toRetain "2", opens that tab without an ad;
     * otherwise an ad plays first. Requires selectType and Constant.appinfo to be non-null.
     */
    fun retain(){
        //停留引导
        val topBean = Constant.guideList.firstOrNull { it.location_type  == selectType!!.type  }

        val bean = Constant.appinfo!!.stay.firstOrNull { topBean?.type ==it.current }
        if (topBean!= null){
            if (bean!=null){
                val guideBean = Constant.guideList.firstOrNull { bean.target==it.type }
                // Returns silently when the target type has no guide entry or no tab. An example
                // is a ruanfa or huxu target on Huawei devices, where those tabs are left out.
                guideBean?: return
                val homeTopBean = homeTopItem.firstOrNull { it.type==guideBean.location_type }
                homeTopBean?: return
                if (bean.method=="normal"||Constant.toRetain=="2"){
                    Constant.toRetain=""
                    viewModel.save("",0,"点击"+homeTopBean.eventName+"-立即拍摄","挽留")
                    // A set Constant.cid names one style; the same-style handler finds its tab by
                    // id. Without it, the rule's tab is selected and its cid is used as the style.
                    if (!Constant.cid.isNullOrEmpty()){
                        onMessageEvent(SameEventMessage(Constant.cid!!))
                    }else{
                        selectType = homeTopBean
                        val indexOf = homeTopItem.indexOf(homeTopBean)
                        // Calling the adapter's own click listener reuses the tab-click path
                        // (scroll, bottom list, logging, selectType) before the rule's values
                        // overwrite selectId and selectMainType.
                        homeAdapter.getOnItemClickListener()?.onItemClick(homeAdapter, mBinding.rlv, indexOf)
                        homeAdapter.notifyDataSetChanged()
                        Constant.selectId = bean.cid
                        // myBean!! throws if categories have not arrived yet.
                        Constant.selectMainType = myBean!![homeTopBean.type]
                        start()
                    }
                }else{
                    Constant.toRetain=""
                    if (!bean.cid.isNullOrEmpty()){
                        if (!Constant.cid.isNullOrEmpty()){
                            // As above, the same-style handler finds the style's tab, from
                            // onResume once the video completes.
                            isKt = Constant.cid!!
                            // The target tab's eventName decides the ad variant. For the cut-out
                            // tab it also sets isKt to the same id again inside showAdPopwpWindow.
                            showAdPopwpWindow("启动弹框引导框",homeTopBean.eventName, Constant.cid!!)
                        }else{
                            selectType = homeTopBean
                            val indexOf = homeTopItem.indexOf(homeTopBean)
                            homeAdapter.getOnItemClickListener()?.onItemClick(homeAdapter, mBinding.rlv, indexOf)
                            homeAdapter.notifyDataSetChanged()
                            Constant.selectId = bean.cid
                            Constant.selectMainType = myBean!![homeTopBean.type]

                            // isKt stays empty on this path (unless the tab is cut-out). Once the
                            // video completes, onResume calls start() with the tab and selectId
                            // set just above.
                            showAdPopwpWindow("挽留",homeTopBean.eventName, Constant.selectId!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Guide entries are appended to the shared Constant.guideList. Each pairs a server-side guide
     * type ("mend_quality", "hair", "bread", …) with the tab type it opens ("xiufu", "ruanfa",
     * "huxu", …). Every call appends another copy; lookups use firstOrNull, so the first copy
     * wins.
     */
    private fun initGuide(){
        // 引导
        Constant.guideList.add(GuideImageBean(R.mipmap.guide_manhua, "manhua", "manhua"))
        Constant.guideList.add(GuideImageBean(R.mipmap.guide_old, "old", "old"))
        Constant.guideList.add(GuideImageBean(R.mipmap.guide_yuong, "young", "young"))
        Constant.guideList.add(GuideImageBean(R.mipmap.guide_xiufu, "mend_quality", "xiufu"))
        Constant.guideList.add(GuideImageBean(R.mipmap.guide_sex, "sex", "sex"))
        Constant.guideList.add(GuideImageBean(R.mipmap.guide_ruanfa, "hair", "ruanfa"))
        Constant.guideList.add(GuideImageBean(R.mipmap.guide_huxu, "bread", "huxu"))
        Constant.guideList.add(GuideImageBean(R.mipmap.guide_kt, "kt", "kt"))

        // True when there is no user or the user is not a member; the popup appears only in that
        // case.
        val noShowFlag =!(UserBean.getInstance()!=null&&UserBean.getInstance().isMemberStatus) //非会员才显示引导
        // IS_GUIDE is a persisted preference that defaults to true. The popup also needs
        // appinfo.guide.type to match a registered entry.
        if (IS_GUIDE&&noShowFlag){
            val guide=Constant.guideList.firstOrNull { it.type==Constant.appinfo!!.guide.type }
            guide?: return
            // Posted on rlv with a 500 ms delay, so the popup opens on the main thread after the
            // first layout.
            mBinding.rlv.postDelayed({
                HomeImagePopupView(
                    requireActivity(),
                    guide.src,
                    Constant.appinfo!!.guide.method,
                    guide
                ).apply {

                    // Video button. With method "normal" it behaves like the tips button: log,
                    // open the tab, start() directly. Any other method plays a reward ad first,
                    // and the tab and style are then taken up again from onResume.
                    setOnVideoClickListener {
                        val homeTopBean = homeTopItem.firstOrNull { it.type==guide.location_type }
                        if (Constant.appinfo!!.guide.method=="normal"){
                            if (homeTopBean != null) {
                                if (!Constant.appinfo!!.guide.cid.isNullOrEmpty()){
                                    viewModel.save("",0,"点击"+homeTopBean.eventName+"-立即拍摄","启动弹框引导框")
                                    if (homeTopBean.type=="kt"){
                                        // The cut-out tab has no style list here, so it opens the
                                        // cut-out home screen instead of selecting a tab.
                                        navigateTo(cls = KTHomeActivity::class.java)
                                        return@setOnVideoClickListener
                                    }
                                    selectType = homeTopBean
                                    val indexOf = homeTopItem.indexOf(homeTopBean)
                                    homeAdapter.getOnItemClickListener()?.onItemClick(homeAdapter, mBinding.rlv, indexOf)
                                    homeAdapter.notifyDataSetChanged()
                                    Constant.selectId = Constant.appinfo!!.guide.cid
                                    // If categories have not arrived, this is null and the
                                    // following start() returns without doing anything.
                                    Constant.selectMainType = myBean?.get(homeTopBean.type)
                                    start()
                                }
                            }
                        }else{
                            if (homeTopBean != null) {
                                if (!Constant.appinfo!!.guide.cid.isNullOrEmpty()){
                                    if (homeTopBean.type=="kt"){
                                        // The cut-out tab's eventName routes the ad through the
                                        // branch that records isKt. After the video, onResume
                                        // replays this cid through the same-style handler, which
                                        // matches it against the cut-out list.
                                        showAdPopwpWindow("启动弹框引导框",homeTopBean.eventName, Constant.appinfo!!.guide.cid)
                                        return@setOnVideoClickListener
                                    }
                                    selectType = homeTopBean
                                    val indexOf = homeTopItem.indexOf(homeTopBean)
                                    homeAdapter.getOnItemClickListener()?.onItemClick(homeAdapter, mBinding.rlv, indexOf)
                                    homeAdapter.notifyDataSetChanged()
                                    Constant.selectId = Constant.appinfo!!.guide.cid
                                    Constant.selectMainType = myBean?.get(homeTopBean.type)
                                    // A non-cut-out name leaves isKt empty, so after the video
                                    // onResume calls start() with the tab and selectId set above.
                                    showAdPopwpWindow("启动弹框引导框",homeTopBean.eventName, Constant.selectId!!)
                                }
                            }
                        }



                    }
                    // Tips button: always the direct path with no ad, and it needs a non-empty
                    // guide cid, just like the video button.
                    setOnTipsClickListener {
                        val homeTopBean = homeTopItem.firstOrNull { it.type==guide.location_type }
                        if (homeTopBean != null) {
                            if (!Constant.appinfo!!.guide.cid.isNullOrEmpty()){
                                viewModel.save("",0,"点击"+homeTopBean.eventName+"-立即拍摄","启动弹框引导框")
                                if (homeTopBean.type=="kt"){
                                    navigateTo(cls = KTHomeActivity::class.java)
                                    return@setOnTipsClickListener
                                }
                                selectType = homeTopBean
                                val indexOf = homeTopItem.indexOf(homeTopBean)
                                homeAdapter.getOnItemClickListener()?.onItemClick(homeAdapter, mBinding.rlv, indexOf)
                                homeAdapter.notifyDataSetChanged()
                                Constant.selectId = Constant.appinfo!!.guide.cid
                                Constant.selectMainType = myBean?.get(homeTopBean.type)
                                start()
                            }
                        }

                    }
                }.let {
                    // The popup cannot be closed with back or by touching outside it.
                    XPopup.Builder(requireActivity())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(it).show()
                }

            },500)
        }
    }
    /**
     * Order matters. Registering on EventBus comes first, so messages sent after view creation
     * reach the handlers. Tab 0 (manhua) is the default selection, with its sample image shown and
     * the tile list hidden. initData runs last because the guide popup it may open calls the tab
     * click listener set up here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mBinding.tvSee.isVisible= showXt
        useBanner()
        mBinding.rlv.adapter = homeAdapter
        mBinding.rlvBottom.adapter = homeBottomAdapter
        Constant.selectType=homeTopItem[0]
        homeAdapter.index = 0
        homeAdapter.setNewInstance(homeTopItem)
        mBinding.rlvBottom.isVisible = false
        mBinding.iv.isVisible = true
        mBinding.iv.setImageResource(homeButtomHashMap["manhua"]!![0].img)

        /**
         *  首页  的 itemClick
         * */
        homeAdapter.setOnItemClickListener { adapter, view, position ->

            when(homeTopItem[position].type ){
                "huxu","old","ruanfa"->{
                    // Tabs with a tile list scroll further down (550 dp) than single-image tabs
                    // (300 dp), so the list comes into view.
                    mBinding.nsv.scrollTo(0, dip2px(requireContext(), 550f))
                }
                else->{
                    mBinding.nsv.scrollTo(0, dip2px(requireContext(), 300f))
                }
            }
            //趣漫圈
            if (homeTopItem[position].type == "qumanquan") {
                viewModel.save("",0,"点击趣漫圈","点击趣漫圈")
                (activity  as MainActivity).switchFragment(1)
                return@setOnItemClickListener
            }else if (homeTopItem[position].type == "nowm") {
                //去水印
                viewModel.save("",0,"点击去水印","点击去水印")
                navigateTo(cls = NOWMActivity::class.java)
                return@setOnItemClickListener
            } else if ( homeTopItem[position].type=="kt" &&Constant.ktListBean!=null) {
                // 抠图
                viewModel.save("",0,"点击一键换背景","抠图")
                navigateTo(cls = KTHomeActivity::class.java)
                return@setOnItemClickListener
            }
            // Highlight and selection are updated before the content area changes, so the content
            // below reads the new selectType.
            homeAdapter.index = position
            selectType = homeAdapter.data[position]
            homeAdapter.notifyDataSetChanged()
            when (homeTopItem[position].type) {
                 "manhua","sex","xiufu","young" -> {
                    mBinding.rlvBottom.isVisible = false
                    mBinding.iv.isVisible = true
                    mBinding.iv.setImageResource(homeButtomHashMap[homeTopItem[position].type]!![0].img)
                }
                "nowm" ->{

                }
                else -> {
                    mBinding.rlvBottom.isVisible = true
                    mBinding.iv.isVisible = false
                    try {
                        homeBottomAdapter.setNewInstance(homeButtomHashMap[homeTopItem[position].type]?.toMutableList())
                    } catch (e: Exception) {
                    }
                }
            }
            // Stays null until categories load, and start() refuses to run while it is null.
            selectMainType = myBean?.get(homeTopItem[position].type)
            viewModel.save("",0,"点击"+homeTopItem[position].eventName,"点击"+homeTopItem[position].eventName)

        }
        mBinding.ivMine.setOnClickListener {
            startActivity(Intent(requireActivity(), MeActivity::class.java))
        }
        mBinding.tvNow.setOnClickListener {
            // The main capture button clears selectId, so capture starts with no preset style for
            // the current tab.
            viewModel.save("",0,"点击"+selectType!!.eventName+"-拍摄制作",selectType!!.eventName)
            selectId = ""
            start()

        }
        mBinding.tvSee.setOnClickListener {
            (requireActivity() as MainActivity).switchFragment(1)
        }
        mBinding.iv.setOnClickListener {
            // For manhua the image click presets style "45", the id of its only tile in
            // homeButtomHashMap. Other single-image tabs start with no style.
            if (selectType!!.type=="manhua"){
                selectId="45"
            }else{
                selectId=""
            }
            start()
        }
        mBinding.tvFeedback.setOnClickListener {
            viewModel.feedback()
        }
        homeBottomAdapter.setOnItemClickListener { adapter, view, position ->
            selectId = homeBottomAdapter.data[position].id
            start()
        }
        initData()
    }

    /**
     * Declared below initView but initialized when the fragment is constructed, so it already
     * exists when initView uses it.
     */
    private val homeBottomAdapter = HomeBottomAdapter()
    /**
     * Recorded by smoothMoveToPosition when the target lies past the last visible tab.
     */
    private  var mToPosition = 0
    private var mShouldScroll: Boolean =false
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so events stop reaching this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }
    /**
     * Does nothing until both a tab and its category list are known. After camera permission,
     * photo repair ("xiufu") picks one gallery image and crops it. Every other type opens
     * OldActivity with the tab type as "data".
     */
    private fun start() {
        if (selectType == null || selectMainType == null) {
            return
        }
        PermissionManager.requireCameraPermission("拍摄制作") {
            if (selectType!!.type == "xiufu") {
                ToastUtils.showShort("请选取老照片")
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: ArrayList<LocalMedia?>) {
                            if (result.isNotEmpty()) {
                                val media = result[0]
                                // The picker's real path becomes a file URI, which toCrop needs
                                // because toFile accepts only the file scheme.
                                val uri = Uri.fromFile(File(media!!.realPath))
                                toCrop(uri)
                            }
                        }

                        override fun onCancel() {
                            // 用户关闭了图片选择器
                        }
                    })
            } else {
                val intent = Intent(requireActivity(), OldActivity::class.java)
                intent.putExtra("data", selectType!!.type)
                startActivity(intent)
            }
        }

    }

    fun toCrop(savedUri: Uri) {
        // The output name is the source name with "图" in front, for example IMG_1.jpg →
        // 图IMG_1.jpg, written into MainActivity's output directory.
        val destinationFileName: String = "图" + savedUri.toFile().name

        val crop=UCrops.of(
            savedUri,
            Uri.fromFile(File(MainActivity.getOutputDirectory(requireActivity()), destinationFileName))
        )

        val options = UCrops.Options()
        // Zoom goes up to 5×. Zero grid rows and columns with a one-pixel stroke show only the
        // frame, and the bottom controls are hidden.
        options.setMaxScaleMultiplier(5f)
        options.setImageToCropBoundsAnimDuration(666)

        // 其他配置按需设置
        options.setShowCropFrame(true)
        options.setCropGridStrokeWidth(1)
        options.setHideBottomControls(true)
        options.setCropGridColor(Color.GREEN)
        options.setCropGridColumnCount(0)
        options.setCropGridRowCount(0)
        crop.withOptions(options)

        crop.start(requireActivity(),"swsc","",0)
    }

    fun initData(){
        // Constant.appinfo must be loaded before this screen. Without it the activity shows a
        // toast and finishes.
        if (Constant.appinfo!=null){
            if (Constant.appinfo!!.startPopPage){
                // When startPopPage is set, the VIP guide screen opens first and the guide popup
                // waits for its result in onActivityResult.
                startActivityForResult(Intent(requireContext(),VipGuideActivity::class.java),10001)
            }else{
                initGuide()
            }
        }else{
            ToastUtils.showShort("初始化失败,请重试")
            requireActivity().finish()
        }
        // Together with onResume, this requests categories twice on first display.
        viewModel.categoryInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code. Any result other than 10002 skips
        // the guide popup and the "进入首页" log.
        if (resultCode==10002){
            initGuide()
            viewModel.save("",0,"进入首页","进入首页")
        }
    }
    /**
     * Idle state is true. A completed reward video sets it to false, and onResume consumes that.
     */
    var onVideoComplete = true
    /**
     * The banner shows the bannerItem resources as GIFs through Glide, with corners rounded by 30
     * px, a gallery spacing effect and an alpha page transition. Clicks select a tab and start
     * capture at once.
     */
    fun useBanner() {
        mBinding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter( object : BannerImageAdapter<Int>(bannerItem) {
                override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                    Glide.with(holder.itemView)
                        .asGif().load(data)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                        .into(holder.imageView)
                }

                override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
                    // Items fill the page and are stretched to it with FIT_XY.
                    val imageView = ImageView(parent!!.context)
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    return BannerImageHolder(imageView)
                }
            })
            .setBannerGalleryEffect(20, 10)
            .addPageTransformer(
                AlphaPageTransformer()
            )
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setIndicator(mBinding.indicator,false)
            .setIndicatorSelectedWidth(BannerUtils.dp2px(15f).toInt())
        // Banner positions follow the bannerItem order. Positions 0 and 1 map to fixed indexes 0
        // (manhua) and 2 (old), which come before the Huawei-dependent tabs. Huxu and ruanfa are
        // looked up by type: on other devices they are 6 and 4, on Huawei -1. Positions beyond 3
        // fall back to tab 0.
        mBinding.banner.adapter.setOnBannerListener { _, position ->
            //0漫画 1老照片修复 2变老 3变年轻 4染发 5性别转换 6胡须 7抠图 8去水印
            val toPosition= when(position){
                0->{
                    viewModel.save("",0,"点击banner-漫画","")
                    0
                }
                1->{
                    viewModel.save("",0,"点击banner-变老","")
                    2
                }
                2->{viewModel.save("",0,"点击banner-胡须","")
                    homeTopItem.indexOfFirst { it.type == "huxu" }
                }
                3->{viewModel.save("",0,"点击banner-染发","")
                    homeTopItem.indexOfFirst { it.type == "ruanfa" }
                }
                else->{
                    0
                }
            }
            // toPosition is an index into homeTopItem, whose order depends on the Huawei check. A
            // banner whose tab this device leaves out opens nothing. Only targets past the third
            // tab are scrolled; the first three are expected to be on screen already.
            if (toPosition<0) return@setOnBannerListener
            if (toPosition>2){
                smoothMoveToPosition(mBinding.rlv,toPosition)
            }

            homeAdapter.index = toPosition
            // Adapter data is the same homeTopItem list passed to setNewInstance, so the index is
            // valid in both.
            selectType=homeAdapter.data[toPosition]

            homeAdapter.notifyDataSetChanged()
            // Unlike a tab click, manhua falls into the else branch here and shows its single tile
            // in the list.
            when(homeTopItem[toPosition].type){
                "sex","xiufu","young"->{
                    mBinding.rlvBottom.isVisible=false
                    mBinding.iv.isVisible=true
                    mBinding.iv.setImageResource(homeButtomHashMap[homeTopItem[toPosition].type]!![0].img)
                }
                else ->{
                    mBinding.rlvBottom.isVisible=true
                    mBinding.iv.isVisible=false
                    // The !! requires a tile entry for the target type; every banner target has
                    // one.
                    homeBottomAdapter.setNewInstance(homeButtomHashMap[homeTopItem[toPosition].type]!!.toMutableList())
                }
            }
            selectMainType=myBean?.get(homeTopItem[toPosition].type)
            //跳转
            start()
        }
    }

    /**
     * Code 1 carries the category map: it is stored, selectMainType is refreshed for the current
     * tab, and only then is the cut-out list requested. Code 1003 stores that list in Constant,
     * where the cut-out tab and both id handlers read it.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when(msg.code){
            1->{
                myBean = msg.obj as HashMap<String, List<CategoryBean>>
                selectMainType=myBean?.get(selectType!!.type)
                viewModel.ktlist()
            }
            1003->{
                Constant.ktListBean = msg.obj as List<KtBean>
            }
        }
    }
    /**
     * The order here fixes the banner positions that the click listener maps to tabs.
     */
    var bannerItem: ArrayList<Int> = arrayListOf(
        R.mipmap.banner4,
        R.mipmap.banner1,
        R.mipmap.banner2,
        R.mipmap.banner3
    )

    /**
     * Same-style handler. The id is searched in every category. On a match, the owning tab is
     * opened through its click listener, the style is preset and start() runs. If that tab is
     * missing on this device, the function returns before the cut-out search. The id is then
     * searched by bgId in the cut-out list, and a match opens the confirm screen with that item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SameEventMessage) {

        myBean?.keys?.forEach { type ->

            myBean!![type]!!.forEach {
                if (it.id == event.id) {
                    //跳转
                    val find = homeTopItem.firstOrNull { bean -> bean.type == type }
                    find?: return

                    val indexOf = homeTopItem.indexOf(find)
                    homeAdapter.getOnItemClickListener()?.onItemClick(homeAdapter, mBinding.rlv, indexOf)
                    selectType=find
                    selectMainType=myBean!![find.type]
                    selectId = event.id
                    viewModel.save("",0,"点击"+find.eventName+"-立即拍摄","趣漫圈点击使用同款")
                    start()
                }
            }
        }

        /*
      抠图
       */
        Constant.ktListBean?.forEach { topBean->
            for (listBean in topBean.list) {
                if (listBean.bgId==event.id){
                        // The matched group's whole list is stored, so the confirm screen can
                        // offer the item's siblings.
                        Constant.selectKTtype=topBean.list
                        val intent = Intent(requireActivity(), KTConfirmActivity::class.java)
                        intent.putExtra("data", listBean)
                        startActivity(intent)
                    // break leaves only the inner loop; the remaining groups are still searched.
                    break
                }
            }
        }

    }


    /**
     * Opens a dialog that cannot be cancelled: "取消" closes it, "设置" opens this app's settings. Any
     * exception while building it is printed.
     */
    private fun showMissingPermissionDialog(context: Context) {
        try {
            val builder = DialogUtils.Builder(context)
            builder.setTitle("提示")
            builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限")
            builder.setNegativeButton("取消", { dialogInterface, i -> })
            builder.setPositiveButton("设置",{ dialogInterface, i -> startAppSettings(requireActivity()) })
            builder.setCancelable(false)
            builder.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 启动应用的设置
     */
    private fun startAppSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI points the settings screen at this app's details page; a failure
            // to start it is only printed.
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the category type that owns the id and reports a share for it with shareFriends(type,
     * 1). Cut-out backgrounds report "kt".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShareIdEventBusMessage) {

        myBean?.keys?.forEach { type ->
            for (bean in myBean!![type]!!) {
                if (bean.id ==event.id) {
                    //跳转
                    viewModel.shareFriends(type,1)
                    // Ends only this category's loop; other categories are still checked.
                    break
                }
            }
        }
        /*
        抠图
         */
        Constant.ktListBean?.forEach { topBean->
            topBean.list.forEach { listBean ->
                if (listBean.bgId==event.id){
                    viewModel.shareFriends("kt",1)

                    // Returns from this element's lambda only, so it acts like continue and later
                    // items in the group are still checked.
                    return@forEach
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ShareBean) {
        // Builds a web share from the event's URL, title and description, with the app logo as the
        // thumbnail, and sends it to WeChat Moments through ShareAction.
        val web = UMWeb(event.shareUrl)
        web.title = event.shareTitle//标题
        web.setThumb(UMImage(requireActivity(), R.mipmap.logo));  //缩略图
        web.description = event.shareContent//描述
        ShareAction(requireActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share()
    }

    /**
     * Persisted under "is_guide" with a default of true; initGuide reads it to decide whether the
     * popup may appear.
     */
    var IS_GUIDE by Preference("is_guide", true)
    /**
     * Scrolls the horizontal tab row so the target is reachable. Before the first visible tab it
     * uses smoothScrollToPosition. Inside the visible range it scrolls by the child's left edge,
     * so the target lands at the start. Example: visible 2–5, target 4 → child 2 → scroll by its
     * left. After the last visible tab it scrolls toward the target and records it.
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        when {
            position < firstItem -> {
                // 第一种可能:跳转位置在第一个可见位置之前
                mRecyclerView.smoothScrollToPosition(position)
            }
            position <= lastItem -> {
                // 第二种可能:跳转位置在第一个可见位置之后
                val movePosition = position - firstItem
                // Guards getChildAt so the offset stays inside the laid-out children.
                if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                    val left = mRecyclerView.getChildAt(movePosition).left
                    mRecyclerView.smoothScrollBy(left, 0)
                }
            }
            else -> {
                // 第三种可能:跳转位置在最后可见项之后
                mRecyclerView.smoothScrollToPosition(position)
                mToPosition = position
                mShouldScroll = true
            }
        }
    }

}
