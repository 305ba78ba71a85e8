/*
 * Renders a picture from the "path" Uri onto a chosen background template, lets the user switch
 * templates, and saves, shares or posts the composite. initData, each template click and onResume
 * after a finished reward video follow the same path: Glide loads the picture, FileUtils writes it
 * to a file, and viewModel.processkt renders it with the current adapter.id. The view model
 * answers through handleEvent. A decoded result is laid over the reloaded background in the
 * palette view, while code -3 shows the paywall layer instead. State is shared through selectItem,
 * adapter.id, isShowLoding, onVideoComplete and several Constant fields, which must be filled
 * before this screen opens.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.net.toFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.dravevel.mvvm.utils.AppManager
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.google.gson.Gson
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.AdBean
import com.talrivel.cartoon.bean.Base64Data
import com.talrivel.cartoon.bean.CommentBean
import com.talrivel.cartoon.bean.CommentList
import com.talrivel.cartoon.bean.ImageData
import com.talrivel.cartoon.bean.KtListBean
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.databinding.ActivitySynthesisBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.adapter.KtSynthesisAdapter
import com.talrivel.cartoon.ui.dialog.ToRetainPopupView
import com.talrivel.cartoon.ui.publish.PublishActivity
import com.talrivel.cartoon.utils.DownLoadImageUtils
import com.talrivel.cartoon.utils.FileUtils
import com.talrivel.cartoon.utils.Preference
import com.talrivel.cartoon.utils.RxObserverAbs
import com.talrivel.cartoon.utils.UIUtils
import com.talrivel.cartoon.viewmodel.KTViewModel
import com.talrivel.cartoon.widget.DisplayDialog
import com.talrivel.cartoon.widget.ShareMenuPopup
import com.lxj.xpopup.XPopup
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import java.io.File
import java.io.FileNotFoundException

/**
 * viewModel, mBinding and the handleEvent dispatch are inherited from BaseActivity. This class
 * only reacts to the message codes it receives.
 */
class SynthesisActivity : BaseActivity<KTViewModel, ActivitySynthesisBinding>() {
    /**
     * Set by event 1001. If still null when event 5 arrives with arg1 == 1, it is built from the
     * selected template, then passed to PublishActivity.
     */
    var topicDetailBean: TopicDetailBean?=null
    override fun layoutId(): Int {
        return R.layout.activity_synthesis
    }
    /**
     * The template currently shown. Its bg URL feeds reLoadPalette, and its bgId goes into the ad
     * media extra, publishing and saveTopic.
     */
    private var selectItem: KtListBean? = null
    /**
     * adapter.id holds the bgId of the highlighted template, and it is the value every processkt
     * call receives, so it must be updated before a render starts.
     */
    var adapter = KtSynthesisAdapter()
    /**
     * Persisted flag that suppresses the result dialog in event 5. initView resets it to false, so
     * the dialog can appear again each time this screen opens.
     */
    var notTips by Preference("notTips", false)

    /**
     * Closes OldActivity first. Without a selected template it toasts and finishes before any view
     * is bound, so later code can dereference selectItem with !!.
     */
    override fun initView(savedInstanceState: Bundle?) {
        AppManager.finishActivity(OldActivity::class.java)
        selectItem = Constant.selectKtListBean
        if (selectItem == null) {
            ToastUtils.showShort("请重新选择")
            finish()
            return
        }
        notTips = false
        mBinding.rlv.adapter = adapter
        adapter.id = selectItem!!.bgId
        // The template list comes from Constant.selectKTtype. The !! throws if it was never set,
        // and the adapter's copy is mutable.
        adapter.setNewInstance(Constant.selectKTtype!!.toMutableList())
        adapter.setOnItemClickListener { _, _, i ->
            if (isShowLoding)return@setOnItemClickListener
            // The save and share buttons are hidden because the shown result no longer matches the
            // newly picked template.
            mBinding.tvSave.visibility = View.GONE
            mBinding.tvShare.visibility = View.GONE
            smoothMoveToPosition(mBinding.rlv, i)
            viewModel.save("",0,"${Constant.selectType!!.eventName}-渲染${Constant.selectKTtype!![i].bgId}","")
            // adapter.id changes before the delayed reload, so the processkt call below renders
            // the tapped template, not the previous one.
            adapter.id = Constant.selectKTtype!![i].bgId
            adapter.notifyDataSetChanged()
            selectItem = Constant.selectKTtype!![i]
            // After 100 ms, the original picture is reloaded and sent off again, the same way
            // initData does. The loading layer is shown in the same delayed block, right after the
            // Glide request is started.
            handler.postDelayed({
                Glide.with(this).asBitmap()
                    .load(intent.getParcelableExtra<Uri>("path"))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val uri = intent.getParcelableExtra<Uri>("path")
                            val path = uri?.toFile()?.absolutePath
                            val file = FileUtils.saveFile(resource, path)
                            viewModel.processkt(this@SynthesisActivity, file.path,adapter.id)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                dismissShop()
                showLoding()
            }, 100)
        }
        // When there are more than 5 templates, the "more" arrow tracks the scroll. For example, a
        // first visible position of 2 hides it, while 0 or 1 shows it.
        mBinding.rlv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (Constant.selectKTtype!!.size > 5) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (linearLayoutManager!!.findFirstVisibleItemPosition() > 1 && Constant.selectKTtype!!.size > 5) {
                        mBinding.ivMore.visibility = GONE
                    } else {
                        mBinding.ivMore.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Tapping the arrow scrolls to position 2, which by the listener above keeps it hidden
        // once reached.
        mBinding.ivMore.setOnClickListener {
            smoothMoveToPosition(mBinding.rlv, 2)
            mBinding.ivMore.visibility = View.GONE
        }
        if (adapter.data.size < 5) {
            mBinding.ivMore.visibility = View.GONE
        }
        mBinding.back.setOnClickListener { showRetain() }
        mBinding.title.setOnClickListener { }
        // Saving merges the palette, stamps the watermark and writes the image. Share is revealed
        // only here, so sharing requires a save first.
        mBinding.tvSave.setOnClickListener {
            mBinding.palette.finishSynthesis()
            val draw = mBinding.palette.buildBitmap()
            saveBitmap(drawWaterMark(draw))
            viewModel.save("",0,"点击一键换背景-保存","抠图")
            mBinding.tvShare.visibility = VISIBLE
        }
        mBinding.layout2.tvResult.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.layout2.tvResult.setOnClickListener {
            startActivity(Intent(this@SynthesisActivity, VipActivity::class.java))
        }
        mBinding.layout2.tvResult1.setOnClickListener {
            startActivity(Intent(this@SynthesisActivity, VipActivity::class.java))
        }
        // Starts the reward video. Its onVideoComplete callback clears onVideoComplete, which
        // onResume uses to re-render.
        mBinding.layout2.llVideo.setOnClickListener {
            viewModel.save("",0,"${Constant.selectType!!.eventName}-渲染抠图-看视频","")
            showAdPopwpWindow()
        }
        // The popup reports the label the user picked. The WeChat label is compared against a
        // string resource, and the other two against literals.
        mBinding.tvShare.setOnClickListener {
            viewModel.save("",0,"点击分享","抠图")
            val sharePopup=ShareMenuPopup(this@SynthesisActivity){
                if(it == "朋友圈"){
                    viewModel.save("",0,"抠图点击分享朋友圈","抠图结果顶部分享")
                    viewModel.shareFriends("kt",1)
                }else if(it == "趣漫圈"){
                    // Posting needs a logged-in user. Otherwise the user is sent to LoginActivity
                    // and nothing is shared.
                    if(UserBean.getInstance() == null){
                        ToastUtils.showShort("登录后获取结果")
                        if(UserBean.getInstance() == null){
                            startActivity(Intent(this@SynthesisActivity,LoginActivity::class.java))
                        }
                        return@ShareMenuPopup
                    }
                    viewModel.save("",0,"抠图点击分享趣漫圈","抠图结果顶部分享")
                    shareQMQ()
                }else if(it == getString(R.string.weixin)){
                    viewModel.save("",0,"点击分享 微信","抠图结果顶部分享")
                    // The WeChat branch builds a fresh palette bitmap, stamps it and shares it on
                    // the UI thread, using the image as its own thumbnail.
                    val draw = mBinding.palette.buildBitmap()
                    val waterMark = drawWaterMark(draw)
                    ThreadUtils.runOnUiThread {
                        val umImage = UMImage(this@SynthesisActivity, waterMark)
                        umImage.compressStyle = UMImage.CompressStyle.SCALE//大小压缩
                        umImage.setThumb(umImage)  //缩略图
                        ShareAction(this@SynthesisActivity)
                            .withMedia(umImage)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .share()
                    }
                }
            }
            sharePopup.showLocation(mBinding.tvShare)
        }
    }
    /**
     * Unlike the share branch, no watermark is drawn here. The palette bitmap is saved and passed
     * on with type 1.
     */
    fun shareQMQ() {
        val draw = mBinding.palette.buildBitmap()
        saveBitmapUpdata(1,draw)
    }
    //绘制水印
    fun drawWaterMark(bitmap: Bitmap):Bitmap {
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // 抗锯齿
        paint.isAntiAlias = true
        // The cast assumes the mipmap resolves to a BitmapDrawable. Any other drawable type would
        // throw ClassCastException.
        val imgWeb =  getDrawable(R.mipmap.share_image_qumanxiangji)
        val webBitmap = (imgWeb as BitmapDrawable).bitmap
        // 水印图片绘制在右下角
        canvas.drawBitmap(webBitmap,
            (bitmap.width - webBitmap.width-60).toFloat(), (bitmap.height - webBitmap.height-60).toFloat(), paint)
        return bitmap
    }
    //RecyclerView移动到当前位置，
    private var mToPosition = 0
    private var mShouldScroll: Boolean = false
    /**
     * Works from the layout positions of the first and last attached children. Targets outside
     * that range use smoothScrollToPosition. Targets inside it are scrolled by the child's left
     * offset so the item lands at the left edge. For example, with items 3–7 visible and target 5,
     * child index 2 is used.
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            val movePosition = position - firstItem
            // Guards getChildAt against an index outside the attached children.
            if (movePosition in 0 until mRecyclerView.childCount) {
                val left = mRecyclerView.getChildAt(movePosition).left
                mRecyclerView.smoothScrollBy(left, 0)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }
    /**
     * Starts the first render and shows the loading layer straight away. The result comes back
     * through handleEvent.
     */
    override fun initData() {
        intent.getStringExtra("pic")
        Glide.with(this)
            .asBitmap()
            .load(intent.getParcelableExtra<Uri>("path"))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val uri = intent.getParcelableExtra<Uri>("path")
                    val path = uri?.toFile()?.absolutePath
                    // toFile() accepts only file-scheme Uris and throws for others.
                    // FileUtils.saveFile writes the loaded bitmap to that file's path.
                    val file = FileUtils.saveFile(resource, path)

                    viewModel.processkt(this@SynthesisActivity, file.path,adapter.id)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        showLoding()
    }

    /**
     * Loads the selected template's background. On failure, the listener toasts and finishes the
     * activity. Both listener methods return false, so Glide still delivers the result to the
     * target.
     */
    private fun reLoadPalette() {
        Glide.with(this)
            .asBitmap()
            .load(selectItem!!.bg)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean
                ): Boolean {
                    ToastUtils.showShort("渲染失败,请重试")
                    finish()
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

            }).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The background is scaled to the screen width. The palette and both overlay
                    // layers get the same size, so the overlays cover the canvas exactly.
                    val zoomImg = zoomImg(resource, resources.displayMetrics.widthPixels, 0)
                    val layoutParams = mBinding.palette.layoutParams
                    layoutParams.width = zoomImg.width
                    layoutParams.height = zoomImg.height
                    mBinding.palette.layoutParams = layoutParams
                    mBinding.layout1.root.layoutParams = layoutParams
                    mBinding.layout2.root.layoutParams = layoutParams
                    mBinding.palette.background = BitmapDrawable(zoomImg)

                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Scales uniformly by newWidth / width, so the aspect ratio is kept. For example, 720×960
     * scaled to 1080 gives a scale of 1.5 and a 1080×1440 result.
     */
    fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // 获得图片的宽高
        val width = bm.width
        val height = bm.height
        // 按宽度计算缩放比例
        var scale = newWidth.toFloat() / width
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * Drops the delayed posts from handleEvent and the click handler, so they cannot touch views
     * after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sets the flag that the template click guard reads, shows the single loading GIF and hides
     * the other three images.
     */
    private fun showLoding() {
        isShowLoding = true
        mBinding.layout1.ivGifOne.visibility = VISIBLE
        mBinding.layout1.ivLeft.visibility = GONE
        mBinding.layout1.ivGif.visibility = GONE
        mBinding.layout1.ivRight.visibility = GONE
        Glide.with(this).asGif().load(R.mipmap.image_xiufu_loding).into(mBinding.layout1.ivGifOne)
        mBinding.layout1.tv.text = "正在生成"
        mBinding.layout1.root.visibility = VISIBLE
    }

    /**
     * Only hides the loading layer and clears the flag; the GIF request is left as is.
     */
    private fun dismissLoding() {
        isShowLoding = false
        mBinding.layout1.root.visibility = GONE
    }

    private fun dismissShop() {
        mBinding.layout2.root.visibility = GONE
    }

    private var isShowLoding = false
    /**
     * onVideoComplete is true by default, so ordinary resumes do nothing. After a reward video
     * finishes, the flag is false; the first resume restores it and re-renders the current
     * adapter.id once.
     */
    override fun onResume() {
        super.onResume()
        if(!onVideoComplete){
            onVideoComplete = true
            dismissShop()
            showLoding()
            Glide.with(this)
                .asBitmap()
                .load(intent.getParcelableExtra<Uri>("path"))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val intent = intent.getParcelableExtra<Uri>("path")
                        val path = intent?.toFile()?.absolutePath
                        val file = FileUtils.saveFile(resource, path)
                        viewModel.processkt(this@SynthesisActivity, file.path,adapter.id)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }
    /**
     * appinfo.kt decides the layout: when true, tvResult and the video-unlock row are shown; when
     * false, only tvResult1 is shown. The !! throws if appinfo was never loaded.
     */
    private fun showShop() {
        mBinding.layout2.root.visibility = View.VISIBLE
        Constant.appinfo!!.rstype.split(",")
        if (Constant.appinfo!!.kt) {
            mBinding.layout2.tvResult.visibility = View.VISIBLE
            mBinding.layout2.tvResult1.visibility = View.GONE
            mBinding.layout2.llVideo.visibility = View.VISIBLE
        } else {
            mBinding.layout2.tvResult1.visibility = View.VISIBLE
            mBinding.layout2.tvResult.visibility = View.GONE
            mBinding.layout2.llVideo.visibility = View.GONE
        }
    }

    /**
     * Logs an ad error code through the view model under a fixed event name.
     */
    fun save(code: String) {
        viewModel.save("",0,"穿山甲错误码",code)
    }

    fun adSave(title:String,
               innerMedia:String,
               outerMedia:String,
               referer:String,
               power:String) {
        viewModel.adSave(title,innerMedia,outerMedia,referer,power)
    }

    /**
     * Holds the loaded ad between load and show.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * The reward ad's onVideoComplete callback clears this, and onResume sets it back after
     * re-rendering.
     */
    var onVideoComplete = true
    /**
     * Builds an ad slot sized to the screen. The user id is "0" when logged out, and the media
     * extra is JSON carrying androidId, "kt" and the selected bgId. Load errors are reported
     * through adErrorSave; a loaded ad gets its listener and is shown immediately.
     */
    private fun showAdPopwpWindow() {
        val codeId = "YOUR_REWARD_AD_CODE_ID"
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val expressViewWidth = UIUtils.getScreenWidthDp(this).toFloat()
        val expressViewHeight = UIUtils.getHeight(this).toFloat()
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setUserID(if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId).setMediaExtra(
                Gson().toJson(AdBean(androidId,"","kt",selectItem!!.bgId))
            )//媒体额外信息
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                viewModel.adErrorSave("穿山甲错误码", codeId,"","",code.toString())
            }
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mTTRewardVideoAd = ad
                if (mTTRewardVideoAd != null) {
                    mTTRewardVideoAd!!.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            // Impressions and clicks are logged with the tag_id and request_id
                            // found in the ad's mediaExtraInfo.
                            viewModel.adSave("穿山甲广告", codeId,ad.mediaExtraInfo["tag_id"] as String,ad.mediaExtraInfo["request_id"] as String,"")
                        }

                        override fun onAdVideoBarClick() {
                            viewModel.adSave("穿山甲广告", codeId,ad.mediaExtraInfo["tag_id"] as String,ad.mediaExtraInfo["request_id"] as String,"用户点击")
                        }

                        override fun onAdClose() {
                        }

                        // Only this callback changes the flag. Closing or skipping without
                        // completion leaves it true, so onResume does not re-render.
                        override fun onVideoComplete() {
                            onVideoComplete = false
                        }

                        override fun onVideoError() {
                            ToastUtils.showShort("服务器连接失败，请稍后重试")
                        }

                        override fun onRewardVerify(
                            p0: Boolean,
                            p1: Int,
                            p2: String?,
                            p3: Int,
                            p4: String?
                        ) {
                        }

                        override fun onSkippedVideo() {
                        }

                        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        }
                    })
                }
                if (mTTRewardVideoAd != null) {
                    mTTRewardVideoAd!!.showRewardVideoAd(
                        this@SynthesisActivity,
                        TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                        "scenes_test"
                    )
                }
            }

            override fun onRewardVideoCached() {

            }

            override fun onRewardVideoCached(p0: TTRewardVideoAd?) {
            }
        })
    }

    /**
     * Decodes with Base64.DEFAULT flags. Malformed input throws IllegalArgumentException, which is
     * caught. decodeByteArray returns null for bytes that are not an image. Either way the result
     * is null, which event 4 treats as failure.
     */
    fun stringToBitmap(string: String): Bitmap? {
        //将字符串转换成Bitmap类型
        var bitmap: Bitmap? = null
        try {
            val bitmapArray: ByteArray
            bitmapArray = Base64.decode(string, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Created with the no-argument constructor while the activity is built, so its posts run on
     * that thread's looper.
     */
    private var handler = Handler()
    /**
     * The retention popup appears only for non-members or logged-out users while IS_TO_RETAIN is
     * true. Three lookups follow: the guide entry for "kt", the stay rule whose current matches
     * it, and the guide entry that rule targets. A miss at any step finishes the activity
     * directly. Both popup buttons set Constant.toRetain, copy cid for a "kt" target, and close
     * the confirm, home and current screens.
     */
    fun showRetain(){
        if (!(if (UserBean.getInstance() == null) {
                false
            } else {
                UserBean.getInstance().isMemberStatus
            }) && IS_TO_RETAIN
        ){
            var location_type = Constant.guideList.firstOrNull() { it.location_type == "kt" }
                ?: return finish()
            var item = Constant.appinfo!!.stay.firstOrNull {
                it.current == location_type.type
            }?:return finish()
            location_type = Constant.guideList.firstOrNull() { it.type == item.target }
                ?: return finish()
            val view = ToRetainPopupView(this,location_type.src,item.method,location_type){
                // Run by the popup's callback, this persists false. From then on, back finishes
                // without the popup.
                IS_TO_RETAIN = false
            }.apply {
                setOnVideoClickListener {
                    Constant.toRetain="1"
                    if (item.target == "kt") {
                        Constant.cid = item.cid
                    }
                    AppManager.finishActivity(KTConfirmActivity::class.java)
                    AppManager.finishActivity(KTHomeActivity::class.java)
                    finish()
                }
                setOnTipsClickListener {
                    Constant.toRetain="2"
                    if (item.target == "kt") {
                        Constant.cid = item.cid
                    }
                    AppManager.finishActivity(KTConfirmActivity::class.java)
                    AppManager.finishActivity(KTHomeActivity::class.java)
                    finish()
                }
            }
            // Back and outside taps are disabled, so the user must use one of the popup's own
            // actions.
            XPopup.Builder(this)
                .dismissOnBackPressed(false) //按返回键是否关闭弹窗
                .dismissOnTouchOutside(false) //点击外部是否关闭弹窗
                .asCustom(view)
                .show()
        }else{
            finish()
        }
    }
    /**
     * Persisted and true by default, so the popup is offered until the popup callback clears it.
     */
    var IS_TO_RETAIN by Preference("is_to_retain",true)
    /**
     * Routes the hardware back key through the same retention check as the back button and
     * consumes the event.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP){
            showRetain()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
    /**
     * Dispatches view-model results by msg.code. The 4, -3 and default branches wait before
     * updating views, so a destroy in the meantime cancels them through onDestroy.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            4 -> {
                // A bad Base64 payload or undecodable image ends the screen with a toast.
                val bitmap = stringToBitmap((msg.obj as Base64Data).base64)
                if (bitmap == null) {
                    ToastUtils.showShort("合成失败,请重试")
                    finish()
                    return
                }
                // After 2 s, the palette is cleared and the background reload starts, then the
                // decoded bitmap is added as a shape. Because reLoadPalette is asynchronous, the
                // background may arrive after the shape is already in place.
                handler.postDelayed({
                    mBinding.tvSave.visibility = View.VISIBLE//保存
                    dismissShop()
                    dismissLoding()
                    mBinding.palette.clear()
                    reLoadPalette()
                    mBinding.tvTips.visibility = View.VISIBLE
                    mBinding.palette.addShape(bitmap)
                }, 2000)
            }
            5 -> {
                // With arg1 == 1, the returned image opens PublishActivity. Any other value shows
                // the share dialog, unless notTips is set, and saves the topic.
                val imageData = msg.obj as ImageData
                if(msg.arg1 == 1){
                    if(topicDetailBean == null){
                        topicDetailBean = TopicDetailBean(0, 0, ArrayList<String>(), "", "", 0, "", 0, 0, 0, 0, "",
                            0L, 0L, 0L, UserBean(), false, CommentList(ArrayList<CommentBean>(), 0, false), false, "", 0, null,
                            arrayListOf(selectItem!!.bg), selectItem!!.bgId, arrayListOf(imageData.img))
                    }
                    PublishActivity.startPublishActivity(this,selectItem!!.bgId,topicDetailBean!!,"1")
                }else{
                    if(!notTips)DisplayDialog(this@SynthesisActivity){
                        // Dialog choice 1 posts, which requires login, and choice 2 shares to
                        // friends. Other values do nothing.
                        if(it == 1){
                            if (UserBean.getInstance() == null) {
                                ToastUtils.showShort("登录后获取结果")
                                if(UserBean.getInstance() == null){
                                    startActivity(Intent(this@SynthesisActivity,LoginActivity::class.java))
                                }
                                return@DisplayDialog
                            }
                            viewModel.save("",0,"点击分享趣漫圈","渲染结果弹出框分享")
                            shareQMQ()
                        }else if(it == 2){
                            viewModel.save("",0,"点击分享朋友圈","渲染结果弹出框分享")
                            viewModel.shareFriends("kt",1)
                        }
                    }.show()

                    viewModel.saveTopic(selectItem!!.bg, imageData.img,selectItem!!.bgId,"","")
                }
            }
            -3 -> {
                // After 2 s, VipActivity opens once per activity instance (isFirst), and only when
                // payPopPage is true and kt is false. Then the paywall layer replaces the loading
                // layer and the tips are hidden.
                handler.postDelayed({
                    if(Constant.appinfo!!.payPopPage && isFirst && !Constant.appinfo!!.kt){
                        isFirst = false
                        startActivity(Intent(this@SynthesisActivity,VipActivity::class.java))
                    }
                    dismissLoding()
                    showShop()
                    mBinding.tvTips.visibility = View.GONE
                }, 2000)
            }
            1001 -> {
                // Keeps the topic so a later publish reuses it instead of building a placeholder.
                this.topicDetailBean = msg.obj as TopicDetailBean
            }
            else -> {
                // Any other code is treated as failure. After 1 s the server message is shown and
                // the screen closes.
                handler.postDelayed({
                    dismissLoding()
                    ToastUtils.showShort(msg.msg)
                    finish()
                }, 1000)
            }
        }
    }
    /**
     * Cleared after the first automatic VipActivity launch in the -3 branch.
     */
    private var isFirst = true
    /**
     * Measures the view with both specs UNSPECIFIED, so it takes its natural size, then lays it
     * out at the origin and draws it into an ARGB_8888 bitmap. createBitmap throws if the measured
     * width or height is 0.
     */
    private fun copyByCanvas(v: View): Bitmap {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
        val width = v.measuredWidth
        val height = v.measuredHeight
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        canvas.save()
        return bitmap
    }

    /**
     * The PNG is named by the current time in milliseconds. On success, the file is inserted into
     * MediaStore, the media scanner is notified, and a success toast is shown on the UI thread. A
     * freshly built palette bitmap is then uploaded with type 0.
     */
    fun saveBitmap(toBitmap: Bitmap) {
        DownLoadImageUtils.saveFile(toBitmap, "${System.currentTimeMillis()}.png", object : RxObserverAbs<String>() {
            override fun onSuccess(message: String) {
                // The file is rebuilt from PROJECT_PHOTO_PATH plus the string passed to onSuccess.
                val file = File(DownLoadImageUtils.PROJECT_PHOTO_PATH + message)
                try {
                    // insertImage throws FileNotFoundException if the file is missing. That
                    // exception is caught, which skips the broadcast, the toast and the upload.
                    MediaStore.Images.Media.insertImage(
                        contentResolver, file.absolutePath, file.name, null
                    )
                    // 通知图库更新

                    sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
                    )
                    runOnUiThread {
                        val view = View.inflate(this@SynthesisActivity, R.layout.layout_save_success, null)
                        ToastUtils.getDefaultMaker().show(view)
                        //entrance保存入口(0保存，1发帖)
                        val draw = mBinding.palette.buildBitmap()
                        saveBitmapUpdata(0,draw)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

            }
        })
    }
    /**
     * Writes another timestamped PNG and hands its absolute path with the type to
     * viewModel.updata. Only success is handled here.
     */
    fun saveBitmapUpdata(type: Int,toBitmap: Bitmap) {
        DownLoadImageUtils.saveFile(toBitmap, "${System.currentTimeMillis()}.png", object : RxObserverAbs<String>() {
            override fun onSuccess(message: String) {
                val file = File(DownLoadImageUtils.PROJECT_PHOTO_PATH + message)
                viewModel.updata(type,file.absolutePath)
            }
        })
    }

}
