/*
 * Shows a photo passed in the intent extra "path" beside a horizontal list of effect categories
 * from Constant.selectMainType, and runs the chosen effect on that photo. Tapping a category asks
 * the view model for permission and shows a blurred loading overlay. Replies come back through
 * handleEvent by message code: code 1 uploads the photo, code 2 shows the result, -3 shows the
 * paywall or video panel, 1002 opens the watermark payment popup and 10 saves the image. Shared
 * state lives in selectItem, showWatermark and tvConfirm.tag, which holds the result image URL
 * used by every save and share path. Constant.selectType and Constant.selectMainType must be
 * filled before launch; EventBus is registered in initView and unregistered in onDestroy.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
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
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.google.gson.Gson
import com.talrivel.cartoon.R
import com.talrivel.cartoon.WebActivity
import com.talrivel.cartoon.bean.AdBean
import com.talrivel.cartoon.bean.CategoryBean
import com.talrivel.cartoon.bean.CommentBean
import com.talrivel.cartoon.bean.CommentList
import com.talrivel.cartoon.bean.ImgUrlBean
import com.talrivel.cartoon.bean.PermissionTwoBean
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.bean.WatermarkListBean
import com.talrivel.cartoon.bean.eventbus.PaySuccessEventMessage
import com.talrivel.cartoon.bean.eventbus.ReStartGenerateEventMessage
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.databinding.ActivityGenerateBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.adapter.GenerateAdapter
import com.talrivel.cartoon.ui.dialog.ToRetainPopupView
import com.talrivel.cartoon.ui.dialog.WatermarkPopupView
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.ui.publish.PublishActivity
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.BlurTransformation
import com.talrivel.cartoon.utils.Constants
import com.talrivel.cartoon.utils.DownLoadImageUtils
import com.talrivel.cartoon.utils.FileUtils
import com.talrivel.cartoon.utils.GlideEngine
import com.talrivel.cartoon.utils.ImageUtil
import com.talrivel.cartoon.utils.Preference
import com.talrivel.cartoon.utils.RxObserverAbs
import com.talrivel.cartoon.utils.UCrops
import com.talrivel.cartoon.utils.UIUtils
import com.talrivel.cartoon.widget.DisplayDialog
import com.talrivel.cartoon.widget.ShareMenuPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.lxj.xpopup.XPopup
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref

/**
 * viewModel and mBinding come from BaseActivity, and view model replies reach this class through
 * the handleEvent override.
 */
class GenerateActivity :
    BaseActivity<WelcomeModel, ActivityGenerateBinding>() {
    /**
     * Last result from message code 2; it holds the origin and result URLs used to build a
     * TopicDetailBean when the user publishes.
     */
    var imageUrlBean: ImgUrlBean? = null
    override fun initData() {}
    override fun layoutId(): Int {
        return R.layout.activity_generate
    }

    /**
     * A persisted flag that suppresses the DisplayDialog shown after a result; initView resets it
     * to false, so the dialog appears again each time the screen opens.
     */
    var notTips by Preference("notTips", false)
    /**
     * A persisted flag: while true, and for non-members, Back opens the retention popup instead of
     * closing; that popup's dismiss callback turns it off for good.
     */
    var IS_TO_RETAIN by Preference("is_to_retain", true)
    /**
     * The category now selected. It is set in initView before any listener can fire, which is why
     * the handlers dereference it with !!.
     */
    var selectItem: CategoryBean? = null
    /**
     * Comes from iswmark in the permission reply. It picks drawWaterMark2 (full watermark plus
     * logo) or drawWaterMark (logo only), and decides whether Save asks for watermark options.
     */
    var showWatermark = false
    /**
     * Set just before the payment web page opens; onResume consumes it and checks the watermark
     * state again for the current category.
     */
    var payShowWatermark = false
    private val generateAdapter = GenerateAdapter()
    /**
     * Makes the automatic VipActivity launch in the -3 branch happen at most once per activity
     * instance.
     */
    private var isFirst = true
    private val items = ArrayList<CategoryBean>()

    /**
     * Runs the one-second delayed steps in initView, onNewIntent and handleEvent; onDestroy clears
     * it so none of them runs after the views are gone.
     */
    private val handler = Handler()
    private var mIsLoaded = false
    private var mToPosition = 0
    private var mShouldScroll = false
    public var topicDetailBean: TopicDetailBean? = null
    /**
     * True means nothing is pending. A PaySuccessEventMessage sets it to false, and onResume then
     * reruns the permission request for selectItem.
     */
    var onVideoComplete: Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Removes any OldActivity still open before this screen builds its state.
        AppManager.finishActivity(OldActivity::class.java)
        // The screen cannot work without a category list, so it shows a toast and finishes. When
        // the list is present, the first category's icon becomes the left image of the loading
        // overlay.
        if (Constant.selectMainType != null) {
            ImageUtil.displayImage(this, Constant.selectMainType!!.get(0).androidIcon, mBinding.layout1.ivLeft, 0)
        } else {
            ToastUtils.showShort("请从新选在类型")
            finish()
            return
        }

        notTips = false
        // Needed for the two onMessageEvent subscribers; it is balanced by unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        mBinding.ivBack.setOnClickListener {
            showRetain()
        }
        mBinding.rlv.adapter = generateAdapter
        // The adapter shows items, but the click listener indexes Constant.selectMainType
        // directly, so both must keep the same order.
        items.addAll(Constant.selectMainType!!)
        generateAdapter.setNewInstance(items)
        // Every item gets 10dp of right, top and bottom spacing; only the first gets a 10dp left
        // margin, so gaps stay even: 10|A|10|B|10|C|10.
        mBinding.rlv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView,
            ) {
                if (itemPosition == 0) {
                    outRect.left = Constants.dip2px(this@GenerateActivity, 10f)
                    outRect.right = Constants.dip2px(this@GenerateActivity, 10f)
                } else {
                    outRect.left = 0
                    outRect.right = Constants.dip2px(this@GenerateActivity, 10f)
                }
                outRect.top = Constants.dip2px(this@GenerateActivity, 10f)
                outRect.bottom = Constants.dip2px(this@GenerateActivity, 10f)
            }
        })
        // Clicks are ignored while the loading overlay is up. Position 0 stands for the untouched
        // photo: it restores the original image and the reshoot bar. Any other position requests
        // permission and shows the loading overlay, and the reply arrives as code 1 or -3 in
        // handleEvent.
        generateAdapter.setOnItemClickListener { adapter, view, position ->
            if (isShowLoding) {
                return@setOnItemClickListener
            }
            smoothMoveToPosition(mBinding.rlv, position)
            // Logs an analytics event made of the type's event name and the tapped category's
            // name.
            viewModel.save(
                "",
                0,
                Constant.selectType!!.eventName + "-渲染" + Constant.selectMainType!!.get(position).name,
                ""
            )
            // The adapter highlights the item whose id matches, and notifyDataSetChanged redraws
            // that highlight.
            generateAdapter.id = Constant.selectMainType!![position].id!!
            generateAdapter.notifyDataSetChanged()
            if (position == 0) {
                mBinding.iv.setImageURI(intent.getParcelableExtra("path"))
                mBinding.llChongpai.visibility = View.VISIBLE
                dismissShop()
            }
            selectItem = Constant.selectMainType!![position]
            if (position != 0) {
                viewModel.permission(Constant.selectMainType!![position].id!!)
                dismissShop()
                // The "sex" type uses a separate overlay that shows the opposite gender's icon on
                // the left.
                if (Constant.selectType!!.type == "sex") {
                    showSexLoding()
                } else {
                    showLoding()
                }

            }
        }

        // Opens a single-image gallery picker; the selection is handed to PictureResultListener.
        mBinding.tvXiangce.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(PictureResultListener(this))
        }

// The "xiufu" type hides the reshoot button.
if(Constant.selectType!!.type == "xiufu"){
    mBinding.tvChongpai.visibility = View.GONE
}
        // Reshoot opens OldActivity and closes this screen rather than staying below it.
        mBinding.tvChongpai.setOnClickListener {
            this@GenerateActivity.startActivity(
                Intent(
                    this@GenerateActivity,
                    OldActivity::class.java
                )
            )
            finish()
        }
        mBinding.layout2.tvResult.paint.flags = Paint.UNDERLINE_TEXT_FLAG    //下划线
        mBinding.layout2.tvResult.setOnClickListener {
            startActivity(
                Intent(
                    this@GenerateActivity,
                    VipActivity::class.java
                )
            )
        }
        mBinding.layout2.tvResult1.setOnClickListener { startActivity(Intent(this@GenerateActivity, VipActivity::class.java)) }
        // Logs the tap and then loads and shows a reward video for the current category.
        mBinding.layout2.llVideo.setOnClickListener {
            viewModel.save(
                "", 0, Constant.selectType!!.eventName + "-渲染" + selectItem!!.name + "-看视频", ""
            )
            showAdPopwpWindow()
        }

        // With showWatermark set, the view model's watermarkdesc request is made; otherwise
        // isWatermark is queried for this category's id.
        mBinding.tvConfirm.setOnClickListener {
            viewModel.save(
                "", 0, Constant.selectType!!.eventName + "-渲染" + selectItem!!.name + "-保存", ""
            )
            if (showWatermark) {
                viewModel.watermarkdesc(1, 2)
            } else {
                viewModel.isWatermark(selectItem!!.id!!)

            }
        }

        mBinding.tvConfirm1.setOnClickListener {
            viewModel.save(
                "", 0, Constant.selectType!!.eventName + "-渲染" + selectItem!!.name + "-点击去水印", ""
            )
            viewModel.watermarkdesc(1, 1)
        }


        // Opens the share menu anchored to the share button; its clicks go to ShareClickHandler.
        mBinding.tvShare.setOnClickListener {
            viewModel.save("", 0, "点击分享", Constant.selectType!!.eventName)
            ShareMenuPopup(this@GenerateActivity, ShareClickHandler(this)).showLocation(mBinding.tvShare)
        }
        // Initial state: the first category is selected and the original photo is shown.
        selectItem = Constant.selectMainType!![0]
        generateAdapter.id = Constant.selectMainType!![0].id!!
        mBinding.llChongpai.visibility = View.VISIBLE
        generateAdapter.notifyDataSetChanged()
        mBinding.iv.setImageURI(intent.getParcelableExtra("path"))
        // The "xiufu" type hides the category list. After one second it selects the last category
        // and starts processing; with 4 categories that is index 3.
        if(Constant.selectType!!.type == "xiufu"){
            mBinding.ll.visibility = View.GONE
            handler.postDelayed({
                selectItem = Constant.selectMainType!![Constant.selectMainType!!.size-1]
                viewModel.permission(Constant.selectMainType!![Constant.selectMainType!!.size-1].id!!)
                showLoding()
            }, 1000)
        }
        else{
            // A category id chosen elsewhere is looked up and then cleared, so it applies only
            // once. After one second that category is selected and processed; if no category
            // matches, the delayed block does nothing.
            if (!Constant.selectId.isNullOrEmpty()) {
                val firstOrNull = Constant.selectMainType?.firstOrNull { it.id == Constant.selectId }

                Constant.selectId = ""
                handler.postDelayed({
                    firstOrNull?.let {
                        generateAdapter.id = it.id!!
                        generateAdapter.notifyDataSetChanged()
                        selectItem = firstOrNull
                        viewModel.permission(it.id!!)
                        showLoding()
                    }
                }, 1000)
            }
        }


        // The "more" arrow scrolls toward position 2 and hides itself.
        mBinding.ivMore.setOnClickListener {
            smoothMoveToPosition(mBinding.rlv, 2)
            mBinding.ivMore.visibility = View.GONE
        }

        // The arrow is hidden only when the first visible position is past 1 and there are more
        // than 3 categories. With 5 categories, scrolled so position 2 is first, it hides; back at
        // position 0, it shows again.
        mBinding.rlv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 1 && Constant.selectMainType!!.size > 3) {
                    mBinding.ivMore.visibility = View.GONE
                } else {
                    mBinding.ivMore.visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Forwards an ad error code to the analytics log.
     */
    fun save(code: String) {
        viewModel.save("", 0, "穿山甲错误码", code)
    }

    /**
     * Loads the result URL kept in tvConfirm.tag and skips Glide's memory cache. drawWaterMark2
     * paints onto the loaded bitmap itself, so a cached, already marked bitmap must not be handed
     * back. It then shares the marked image to the WEIXIN platform, using the image as its own
     * thumbnail.
     */
    fun shareWaterMarkWx() {
        Glide.with(this).asBitmap().load(mBinding.tvConfirm.tag)
            .apply(RequestOptions().skipMemoryCache(true))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // Builds and starts the share on the UI thread.
                    ThreadUtils.runOnUiThread {
                        val image = UMImage(this@GenerateActivity, drawWaterMark2(resource))
                        image.compressStyle = UMImage.CompressStyle.SCALE
                        image.setThumb(image)
                        ShareAction(this@GenerateActivity)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN).share()

                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Same flow as shareWaterMarkWx, but only the corner logo is drawn before sharing.
     */
    fun shareNoWaterMarkWx() {
        Glide.with(this).asBitmap().load(mBinding.tvConfirm.tag)
            .apply(RequestOptions().skipMemoryCache(true))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    ThreadUtils.runOnUiThread {
                        val image = UMImage(this@GenerateActivity, drawWaterMark(resource))
                        image.compressStyle = UMImage.CompressStyle.SCALE
                        image.setThumb(image)
                        ShareAction(this@GenerateActivity)
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN).share()

                    }

                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Saves whatever the result view shows now, which handleEvent has already marked. If the view
     * has no drawable, it reloads the result URL and adds both marks before saving.
     */
    fun saveWatermark() {
        mBinding.iv.drawable?.toBitmap()?.let {
            saveBitmap(it)
        } ?: kotlin.run {
            Glide.with(this).asBitmap().load(mBinding.tvConfirm.tag)
                .apply(RequestOptions().skipMemoryCache(true))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        saveBitmap(drawWaterMark2(resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Always reloads the result URL and saves it with the full watermark plus logo; message code
     * 10 with true leads here.
     */
    fun saveWatermark1() {
        Glide.with(this).asBitmap().load(mBinding.tvConfirm.tag)
            .apply(RequestOptions().skipMemoryCache(true))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    saveBitmap(drawWaterMark2(resource))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Reloads the result URL and saves it with only the corner logo; message code 10 with false
     * leads here.
     */
    fun saveNotWatermark() {
        Glide.with(this).asBitmap().load(mBinding.tvConfirm.tag)
            .apply(RequestOptions().skipMemoryCache(true))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    saveBitmap(drawWaterMark(resource))
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Passes ad tracking fields straight to the view model.
     */
    fun adSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        power: String,
    ) {
        viewModel.adSave(
            title, innerMedia, outerMedia, referer, power
        )
    }

    /**
     * Writes the bitmap as a PNG named by the current milliseconds. The full path is
     * PROJECT_PHOTO_PATH followed by the returned name; the file is inserted into MediaStore, a
     * scan broadcast is sent and a success toast with a custom layout is shown. A
     * FileNotFoundException from the insert is only logged, so no toast appears.
     */
    fun saveBitmap(toBitmap: Bitmap) {
        DownLoadImageUtils.saveFile(
            toBitmap,
            System.currentTimeMillis().toString() + ".png",
            object : RxObserverAbs<String>() {
                public override fun onSuccess(filePath: String) {
                    val dirFile = File(DownLoadImageUtils.PROJECT_PHOTO_PATH + filePath)
                    try {
                        MediaStore.Images.Media.insertImage(
                            this@GenerateActivity.contentResolver,
                            dirFile.absolutePath, dirFile.name, null
                        )
                        sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(dirFile)
                            )
                        )
                        runOnUiThread {
                            val view = View.inflate(this@GenerateActivity, R.layout.layout_save_success, null)
                            ToastUtils.getDefaultMaker().show(view);
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Three cases by target position. With items 2..5 visible: target 1 scrolls back with
     * smoothScrollToPosition. Target 4 is child index 2, and scrolling by its left edge lines it
     * up with the list start. Target 8 scrolls forward, and the target and a pending flag are
     * recorded.
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(
            mRecyclerView.getChildAt(
                mRecyclerView.getChildCount() - 1
            )
        )
        if (position < firstItem) { // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) { // 第二种可能:跳转位置在第一个可见位置之后
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                val left = mRecyclerView.getChildAt(movePosition).left
                mRecyclerView.smoothScrollBy(left, 0)
            }
        } else { // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }

    /**
     * Draws the logo mipmap at the bottom-right corner with a 60px margin, straight onto the input
     * bitmap, which must be mutable, and returns that same object. Example: a 1080x1440 photo with
     * a 200x80 logo puts it at (820, 1300).
     */
    fun drawWaterMark(mBitmap: Bitmap): Bitmap {
        val mCanvas = Canvas(mBitmap)
        val mPaint = Paint()
        mPaint.isAntiAlias = true
        val drawable = getDrawable(R.mipmap.share_image_qumanxiangji)
        val leftBottomBitmap = (drawable as BitmapDrawable).bitmap
        mCanvas.drawBitmap(
            leftBottomBitmap,
            (mBitmap.width - leftBottomBitmap.width - 60).toFloat(),
            (mBitmap.height - leftBottomBitmap.height - 60).toFloat(),
            mPaint
        )
        return mBitmap
    }

    /**
     * Fits the watermark image inside the photo and centres it, then adds the corner logo through
     * drawWaterMark. It scales only when the photo is larger in either dimension, to width when
     * the width ratio is bigger and otherwise to height. Example: a 1000x2000 photo and a 500x500
     * mark give 0.5 > 0.25, so the mark becomes 1000x1000 drawn at (0, 500).
     */
    fun drawWaterMark2(mBitmap: Bitmap): Bitmap {
        val mCanvas = Canvas(mBitmap)
        val mPaint = Paint()
        mPaint.isAntiAlias = true
        val drawable = getDrawable(R.mipmap.image_watermark)
        var leftBottomBitmap: Bitmap = (drawable as BitmapDrawable).bitmap
        if (mBitmap.width > leftBottomBitmap.width || mBitmap.height > leftBottomBitmap.height) {
            if (leftBottomBitmap.width / mBitmap.width.toFloat() > leftBottomBitmap.height / mBitmap.height.toFloat()) {
                leftBottomBitmap = zoomImg(leftBottomBitmap, mBitmap.width, 0)
            } else {
                leftBottomBitmap = zoomImg(leftBottomBitmap, 0, mBitmap.height)
            }
        }
        mCanvas.drawBitmap(
            leftBottomBitmap,
            ((mBitmap.width - leftBottomBitmap.width) / 2).toFloat(),
            ((mBitmap.height - leftBottomBitmap.height) / 2).toFloat(),
            mPaint
        )
        return drawWaterMark(mBitmap)
    }

    /**
     * Scales both axes by one factor taken from the non-zero target, with width checked first;
     * filter=true smooths the resample. Example: width 500 with newWidth 1000 gives a scale of 2.
     */
    private fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // 获得图片的宽高
        val width = bm.width
        val height = bm.height
        // 计算缩放比例
        val scale = if (newWidth != 0) newWidth / width.toFloat() else newHeight / height.toFloat()
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * For non-members with retention on, it follows a chain: the guide whose location_type matches
     * the current type, then the stay rule whose current equals that guide's type, then the guide
     * whose type equals the stay target. If any link is missing, the screen simply finishes.
     */
    fun showRetain() {
        if (IS_TO_RETAIN && (UserBean.getInstance() == null || !UserBean.getInstance().isMemberStatus)) {
            val guide = Constant.guideList.firstOrNull {
                it.location_type == Constant.selectType!!.type
            }
            if (null == guide) {
                finish()
                return
            }
            val stay = Constant.appinfo!!.stay.firstOrNull {
                guide.type == it.current
            }
            if (null == stay) {
                finish()
                return
            }
            val guideImage = Constant.guideList.firstOrNull {
                stay.target == it.type

            }
            if (null == guideImage) {
                finish()
                return
            }
            // Back and outside touches cannot dismiss the popup. Both buttons set
            // Constant.toRetain ("1" for video, "2" for tips), copy stay.cid when the target is
            // "kt", and finish; the dismiss callback turns off retention.
            ToRetainPopupView(
                this,
                guideImage.src,
                stay.method,
                guideImage,
                {
                    IS_TO_RETAIN = false
                }
            ).apply {
                setOnVideoClickListener {
                    Constant.toRetain = "1"
                    if(stay.target == "kt"){
                        Constant.cid = stay.cid
                    }
                    finish()
                }
                setOnTipsClickListener {
                    Constant.toRetain = "2"
                    if(stay.target == "kt"){
                        Constant.cid = stay.cid
                    }
                    finish()
                }
            }.let {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(it)
                    .show()
            }
            // Returns so the activity stays open while the popup is shown.
            return
        }

        finish()
    }

    /**
     * Back is consumed here and sent to showRetain, so the system never finishes the activity
     * directly.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            showRetain()
            return true // 不执行父类点击事件
        }
        return super.onKeyUp(keyCode, event) // 继续执行父类其他点击事件
    }

    /**
     * Copies the new photo URI onto the stored intent, because the loading and upload code later
     * reads "path" from this activity's intent. It then resets the UI just as the end of initView
     * does.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this@GenerateActivity.intent.putExtra("path", intent.getParcelableExtra<Parcelable>("path"))
        selectItem = Constant.selectMainType!![0]
        generateAdapter.id = Constant.selectMainType!![0].id!!
        mBinding.llChongpai.visibility = View.VISIBLE
        generateAdapter.notifyDataSetChanged()
        mBinding.iv.setImageURI(intent.getParcelableExtra("path"))
        if(Constant.selectType!!.type == "xiufu"){
            mBinding.ll.visibility = View.GONE
            handler.postDelayed({
                selectItem = Constant.selectMainType!![Constant.selectMainType!!.size-1]
                viewModel.permission(Constant.selectMainType!![Constant.selectMainType!!.size-1].id!!)
                showLoding()
            }, 1000)
        }
        else{
            if (!Constant.selectId.isNullOrEmpty()) {
                val firstOrNull = Constant.selectMainType?.firstOrNull { it.id == Constant.selectId }
                Constant.selectId = ""
                handler.postDelayed({
                    firstOrNull?.let {
                        generateAdapter.id = it.id!!
                        generateAdapter.notifyDataSetChanged()
                        selectItem = firstOrNull
                        viewModel.permission(it.id!!)
                        showLoding()
                    }
                }, 1000)
            }
        }
    }

    /**
     * The crop output goes to MainActivity's output directory, with a prefix added to the source
     * file name; toFile only accepts file-scheme URIs. The cropper uses a green frame with no grid
     * lines and no bottom controls, and this screen finishes once cropping starts.
     */
    fun toCrop(savedUri: Uri) {
        val destinationUri: Uri =
            Uri.fromFile(File(MainActivity.getOutputDirectory(this), "图${ savedUri.toFile().name }"))
        val options: UCrops.Options = UCrops.Options()
        options.setMaxScaleMultiplier(5f)
        options.setImageToCropBoundsAnimDuration(666)
        options.setShowCropFrame(true)
        options.setCropGridStrokeWidth(1)
        options.setHideBottomControls(true)
        options.setCropGridColor(Color.GREEN)
        options.setCropGridColumnCount(0)
        options.setCropGridRowCount(0)

        val crops = UCrops.of(savedUri, destinationUri)
        crops.withOptions(options)
        crops.start(this, "swsc", "", 0)
        finish()
    }

    /**
     * PaySuccessEventMessage arrives while another screen is in front, so the rerun of the effect
     * is deferred to here. A payment started from the watermark popup instead triggers a toast and
     * a new watermark check for the current category.
     */
    override fun onResume() {
        super.onResume()
        if (!onVideoComplete) {
            onVideoComplete = true
            viewModel.permission(selectItem!!.id!!)
            dismissShop()
            if (Constant.selectType!!.type == "sex") {
                showSexLoding()
            } else {
                showLoding()
            }
        }

        if (payShowWatermark) {
            payShowWatermark = false
            ToastUtils.showShort("如支付成功,请重新保存或分享")
            viewModel.iswmark(selectItem!!.id!!)
        }
    }

    /**
     * Only marks the rerun as pending; onResume does the work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEventMessage) {
        onVideoComplete = false
    }

    /**
     * Closes this screen when a restart of generation is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReStartGenerateEventMessage) {
        finish()
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * True while either loading overlay is shown; the category click listener checks it to ignore
     * taps.
     */
    private var isShowLoding = false
    /**
     * Hides the result buttons, blurs the source photo with radius 25, and shows the gender swap
     * overlay. If the selected icon URL contains "woman", the left icon is the first category
     * containing "/man"; the slash keeps "/woman" from matching. The !! throws when no such
     * category exists.
     */
    private fun showSexLoding() {
        isShowLoding = true
        mBinding.tvConfirm.visibility = View.GONE
        mBinding.tvConfirm1.visibility = View.GONE
        mBinding.tvShare.visibility = View.GONE

        val contains = selectItem!!.androidIcon.contains("woman")

        Glide.with(this).asBitmap().load(intent.getParcelableExtra<Uri>("path"))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    mBinding.iv.setImageBitmap(
                        BlurTransformation(this@GenerateActivity, 25f).blurBitmap(
                            this@GenerateActivity, resource, 25f, resource.width, resource.height
                        )
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        mBinding.layout1.ivGifOne.visibility = View.GONE
        mBinding.layout1.ivLeft.visibility = View.VISIBLE
        mBinding.layout1.ivGif.visibility = View.VISIBLE
        mBinding.layout1.ivRight.visibility = View.VISIBLE

        if (contains) {
            val firstOrNull = Constant.selectMainType?.firstOrNull { it.androidIcon.contains("/man") }
            mBinding.layout1.tv.text = "正在变成女生"
            ImageUtil.displayImage(
                this@GenerateActivity, firstOrNull!!.androidIcon, mBinding.layout1.ivLeft, 0
            )
        } else {
            val firstOrNull = Constant.selectMainType?.firstOrNull { it.androidIcon.contains("/woman") }
            mBinding.layout1.tv.text = "正在变成男生"
            ImageUtil.displayImage(
                this@GenerateActivity, firstOrNull!!.androidIcon, mBinding.layout1.ivLeft, 0
            )
        }

        ImageUtil.displayImage(this@GenerateActivity, selectItem!!.androidIcon, mBinding.layout1.ivRight, 0)

        Glide.with(mBinding.layout1.ivGif).asGif()
            .load(R.mipmap.image_arrow1).into(mBinding.layout1.ivGif)
        mBinding.layout1.root.visibility = View.VISIBLE
    }

    /**
     * The overlay label depends on the selected type, and the source photo is shown blurred while
     * waiting. "xiufu" shows a single animated image. Other types show the first category's icon,
     * an arrow animation and the selected category's icon.
     */
    private fun showLoding() {
        isShowLoding = true
        mBinding.llChongpai.visibility = View.GONE
        mBinding.tvConfirm.visibility = View.GONE
        mBinding.tvConfirm1.visibility = View.GONE
        mBinding.tvShare.visibility = View.GONE
        Constant.selectType?.let {
            when (it.type) {
                "ruanfa" -> {
                    mBinding.layout1.tv.text = "正在染发"
                }
                "huxu" -> {
                    mBinding.layout1.tv.text = "正在生长胡须"
                }
                "young" -> {
                    mBinding.layout1.tv.text = "正在变年轻"
                }
                "old" -> {
                    mBinding.layout1.tv.text = "正在变老"
                }
                "xiufu" -> {
                    mBinding.layout1.tv.text = "正在修复照片"
                }
            }
        }

        Glide.with(this).asBitmap().load(intent.getParcelableExtra<Uri>("path"))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    mBinding.iv.setImageBitmap(
                        BlurTransformation(this@GenerateActivity, 25f).blurBitmap(
                            this@GenerateActivity, resource, 25f, resource.width, resource.height
                        )
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

       if(Constant.selectType!!.type == "xiufu"){
           mBinding.layout1.ivGifOne.visibility = View.VISIBLE
           mBinding.layout1.ivLeft.visibility = View.GONE
           mBinding.layout1.ivGif.visibility = View.GONE
           mBinding.layout1.ivRight.visibility = View.GONE
           Glide.with(this).asGif()
               .load(R.mipmap.image_xiufu_loding).into(mBinding.layout1.ivGifOne)
       }else{
           mBinding.layout1.ivGifOne.visibility = View.GONE
           mBinding.layout1.ivLeft.visibility = View.VISIBLE
           mBinding.layout1.ivGif.visibility = View.VISIBLE
           mBinding.layout1.ivRight.visibility = View.VISIBLE

           ImageUtil.displayImage(this@GenerateActivity, Constant.selectMainType!![0].androidIcon, mBinding.layout1.ivLeft, 0)

           ImageUtil.displayImage(this@GenerateActivity, selectItem!!.androidIcon, mBinding.layout1.ivRight, 0)

           Glide.with(mBinding.layout1.ivGif).asGif()
               .load(R.mipmap.image_arrow1).into(mBinding.layout1.ivGif)
       }
        mBinding.layout1.root.visibility = View.VISIBLE
    }

    /**
     * Hides the overlay and lets category clicks through again.
     */
    private fun dismissLoding() {
        isShowLoding = false
        mBinding.layout1.root.visibility = View.GONE
    }

    /**
     * Hides the save, watermark and share buttons along with the paywall panel.
     */
    private fun dismissShop() {
        mBinding.tvConfirm.visibility = View.GONE
        mBinding.tvConfirm1.visibility = View.GONE
        mBinding.tvShare.visibility = View.GONE
        mBinding.layout2.root.visibility = View.GONE
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Clears pending delayed runnables so none of them touches views or finishes the activity
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * rstype is a comma-separated list of category ids that may be unlocked by video. With rstype
     * "3,7" and category "7", the video option and tvResult are shown; otherwise only tvResult1 is
     * shown.
     */
    private fun showShop() {
        mBinding.layout2.root.visibility = View.VISIBLE
        val split = Constant.appinfo!!.rstype.split(",")
        if (split.contains(selectItem!!.id)) {
            mBinding.layout2.tvResult.visibility = View.VISIBLE
            mBinding.layout2.tvResult1.visibility = View.GONE
            mBinding.layout2.llVideo.visibility = View.VISIBLE
        } else {
            mBinding.layout2.tvResult1.visibility = View.VISIBLE
            mBinding.layout2.tvResult.visibility = View.GONE
            mBinding.layout2.llVideo.visibility = View.GONE
        }


    }

    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Requests a reward video for the current category. The user id is "0" when logged out, and
     * the media extra is JSON of the device id and category id. Load errors are logged with their
     * code; on load, the interaction listener is attached and the ad is shown at once.
     */
    private fun showAdPopwpWindow() {
        val codeid = "YOUR_REWARD_CODE_ID"
        val createAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val ad = AdSlot.Builder()
            .setCodeId(codeid)
            .setUserID(if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId)
            .setMediaExtra(
                Gson().toJson(
                    AdBean(
                        androidId, selectItem!!.id
                    )
                )
            )
            .setExpressViewAcceptedSize(
                UIUtils.getScreenWidthDp(this),
                UIUtils.getHeight(this)
            )
            .setOrientation(
                TTAdConstant.VERTICAL
            ).build()
        createAdNative.loadRewardVideoAd(ad, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                viewModel.adErrorSave("穿山甲错误码", codeid, "", "", code.toString())
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                //广告加载到缓冲区回调
                mTTRewardVideoAd = ad
                mTTRewardVideoAd?.setRewardAdInteractionListener(
                    RewardAdListener(this@GenerateActivity, Ref.ObjectRef<String?>().apply { element = codeid }, ad)
                )
                mIsLoaded = true
                mTTRewardVideoAd?.showRewardVideoAd(
                    this@GenerateActivity,
                    TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test"
                );
            }

            override fun onRewardVideoCached() {

            }

            //缓冲成功，可进行播放
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}

        })
    }


    /**
     * Each view model reply is dispatched by msg.code; any code not listed falls into the error
     * branch at the end.
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // Permission granted: it records whether a watermark applies, re-encodes the source
            // photo to the path of its own file, and uploads it with the category id. toFile
            // requires a file-scheme URI.
            1 -> {
                val bean = msg.obj as PermissionTwoBean
                showWatermark = bean.iswmark
                Glide.with(this).asBitmap().load(intent.getParcelableExtra<Uri>("path"))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            val file = FileUtils.saveFile(
                                resource,
                                intent.getParcelableExtra<Uri>("path")?.toFile()?.absolutePath
                            )
                            viewModel.uploadFileNew(file, selectItem!!.id)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }

            // The result has arrived. tvConfirm.tag keeps its URL for every later save and share.
            // Button styling follows showWatermark: the outlined save button together with the
            // remove-watermark button, or a solid save button alone.
            2 -> {
                mBinding.tvConfirm.tag = (msg.obj as ImgUrlBean).resultImg
                imageUrlBean = msg.obj as ImgUrlBean
                mBinding.tvConfirm.visibility = View.VISIBLE
                if (showWatermark) {
                    mBinding.tvConfirm1.visibility = View.VISIBLE
                    mBinding.tvConfirm.setBackgroundResource(R.drawable.f9575a_12bg_stork)
                    mBinding.tvConfirm.setTextColor(resources.getColor(R.color.appcolor))
                } else {
                    mBinding.tvConfirm.setBackgroundResource(R.drawable.f9575a_12bg)
                    mBinding.tvConfirm.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvConfirm1.visibility = View.GONE
                }
                mBinding.tvShare.visibility = View.VISIBLE
                mBinding.llChongpai.visibility = View.GONE
                // A loading GIF fills the view until the target swaps in the result bitmap, which
                // is marked in place according to showWatermark.
                Glide.with(this).asGif().load(R.mipmap.image_loding).into(mBinding.iv)
                Glide.with(this).asBitmap().load((msg.obj as ImgUrlBean).resultImg)
                    .apply(RequestOptions().skipMemoryCache(true))
                    .into(object : ImageViewTarget<Bitmap>(mBinding.iv) {
                        override fun setResource(resource: Bitmap?) {
                            resource?.let {
                                if (showWatermark) {
                                    mBinding.iv.setImageBitmap(drawWaterMark2(resource!!))
                                } else {
                                    mBinding.iv.setImageBitmap(drawWaterMark(resource!!))
                                }
                            }

                        }
                    })
                dismissLoding()
                // Option 1 requires login and publishes the result. It reuses the TopicDetailBean
                // from code 1001, or builds one from imageUrlBean with only the origin, result and
                // category filled in. Option 2 logs the tap and asks the view model to share to
                // friends for the current type.
                if (!notTips) {
                    DisplayDialog(this) {
                        when (it) {
                            1 -> {
                                if (UserBean.getInstance() == null) {
                                    ToastUtils.showShort("登录后获取结果")
                                    if (UserBean.getInstance() == null) {
                                        startActivity(
                                            Intent(
                                                this@GenerateActivity,
                                                LoginActivity::class.java
                                            )
                                        )
                                    }
                                    return@DisplayDialog
                                }
                                viewModel.save("", 0, "点击分享趣漫圈", "渲染结果顶部分享")
                                if(topicDetailBean ==null){
                                    if (imageUrlBean == null) {
                                        return@DisplayDialog
                                    }
                                    topicDetailBean = TopicDetailBean(
                                        0, 0, arrayListOf<String>(), "", "", 0, "", 0, 0, 0, 0, "", 0L, 0L, 0L,
                                        UserBean(),
                                        false,
                                        CommentList(arrayListOf<CommentBean>(), 0, false),
                                        false, "", 0, null,
                                        arrayListOf<String>(imageUrlBean!!.originImg),
                                        selectItem!!.id!!,
                                        arrayListOf<String>(imageUrlBean!!.resultImg)
                                    )
                                }
                                PublishActivity.startPublishActivity(
                                    this@GenerateActivity,
                                    selectItem!!.id!!,
                                    topicDetailBean!!,
                                    "1"
                                )
                            }

                            2 -> {
                                viewModel.save("", 0, "点击分享朋友圈", "渲染结果弹出框分享")
                                viewModel.shareFriends(Constant.selectType!!.type, 1)
                            }
                        }
                    }.show()
                }

                // Saves the origin/result pair as a topic for the current category.
                viewModel.saveTopic(
                    (msg.obj as ImgUrlBean).originImg,
                    (msg.obj as ImgUrlBean).resultImg,
                    selectItem!!.id,
                    "",
                    ""
                )
            }

            // The Boolean chooses saving with the full watermark plus logo (true) or with the logo
            // only (false).
            10 -> {
                if (msg.obj as Boolean) {
                    saveWatermark1()
                } else {
                    saveNotWatermark()
                }
            }

            -3 -> {
                // No permission. After one second, VipActivity opens automatically once, but only
                // when payPopPage is on and the category cannot be unlocked by video. The screen
                // then returns to the pre-result state and shows the paywall panel.
                handler.postDelayed({
                    val split = Constant.appinfo!!.rstype.split(",")
                    if (Constant.appinfo!!.payPopPage && isFirst && !split.contains(selectItem!!.id)) {
                        isFirst = false
                        startActivity(Intent(this@GenerateActivity, VipActivity::class.java))
                    }
                    mBinding.tvConfirm.visibility = View.GONE
                    mBinding.tvConfirm1.visibility = View.GONE
                    mBinding.tvShare.visibility = View.GONE
                    mBinding.llChongpai.visibility = View.VISIBLE
                    dismissLoding()
                    showShop()
                }, 1000)
            }

            // Stores the topic that the publish option reuses instead of building its own.
            1001 -> {
                topicDetailBean = msg.obj as TopicDetailBean
            }

            // Both payment callbacks require login on one specific channel. The single-payment URL
            // is made by filling the empty "paymentId=" and "codeId=" slots of a template: single
            // id 5 and category 9 turn "?paymentId=&codeId=" into "?paymentId=5&codeId=9". The
            // member URL fills only paymentId. Both set payShowWatermark so the return trip checks
            // again.
            1002 -> {
                val bean = msg.obj as WatermarkListBean
                WatermarkPopupView(
                    this,
                    msg.arg1,
                    msg.arg2,
                    bean,
                    HandleEventPopupAction(msg, this),
                    {
                        if (UserBean.getInstance() == null && AppUtils.getMATChannel(this@GenerateActivity) == "vivo") {
                            startActivity(
                                Intent(
                                    this@GenerateActivity,
                                    LoginActivity::class.java
                                )
                            )
                            ToastUtils.showShort("请登录账号后使用")
                            return@WatermarkPopupView
                        }
                        payShowWatermark = true
                        WebActivity.startTo(
                            this@GenerateActivity,
                            Constant.appinfo!!.dataDictionary.singlepay.replace(
                                    "paymentId=",
                                    "paymentId=${bean.single.id}"
                                ).replace("codeId=", "codeId=${selectItem!!.id}"),
                            "去水印支付"
                        )
                    },
                    {
                        if (UserBean.getInstance() == null && AppUtils.getMATChannel(this@GenerateActivity) == "vivo") {
                            startActivity(
                                Intent(
                                    this@GenerateActivity,
                                    LoginActivity::class.java
                                )
                            )
                            ToastUtils.showShort("请登录账号后使用")
                            return@WatermarkPopupView
                        }
                        payShowWatermark = true
                        WebActivity.startTo(
                            this@GenerateActivity,
                            Constant.appinfo!!.dataDictionary.paylock.replace(
                                "paymentId=", "paymentId=${bean.member.id}"
                            ),
                            "去水印会员支付"
                        )
                    }
                ).apply {
                    XPopup.Builder(this@GenerateActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(this)
                        .show()
                }
            }

            // A missing or wrongly typed payload counts as no watermark. Without a watermark, the
            // result is reloaded and shown with only the corner logo.
            1003 -> {
                val obj = msg.obj as? PermissionTwoBean
                showWatermark = obj?.iswmark ?: false
                if (showWatermark) {
                    mBinding.tvConfirm1.visibility = View.VISIBLE
                    mBinding.tvConfirm.setBackgroundResource(R.drawable.f9575a_12bg_stork)
                    mBinding.tvConfirm.setTextColor(resources.getColor(R.color.appcolor))
                } else {
                    mBinding.tvConfirm.setBackgroundResource(R.drawable.f9575a_12bg)
                    mBinding.tvConfirm.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvConfirm1.visibility = View.GONE
                }
                if (!showWatermark) {
                    Glide.with(this).asGif().load(R.mipmap.image_loding).into(mBinding.iv)
                    Glide.with(this).asBitmap().load(mBinding.tvConfirm.tag)
                        .apply(RequestOptions().skipMemoryCache(true))
                        .into(object : ImageViewTarget<Bitmap>(mBinding.iv) {
                            override fun setResource(resource: Bitmap?) {
                                resource?.let {
                                    mBinding.iv.setImageBitmap(drawWaterMark(resource!!))
                                }

                            }
                        })
                }
            }

            else -> {
                // Any other code counts as failure: after one second the overlay is hidden, the
                // message is shown as a toast and the screen closes.
                handler.postDelayed({
                    dismissLoding()
                    ToastUtils.showShort(msg.msg)
                    finish()
                }, 1000)
            }
        }
    }
}
