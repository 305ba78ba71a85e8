/*
 * Shows one generated topic image and lets the user share it, open its detail page, or delete it
 * or complain about it. initData asks TopicDetailViewModel for the topic named by the "topicId"
 * extra. The view model answers through handleEvent: code -1 carries the TopicDetailBean, which
 * sets which images show and the tv_now label. onClick later reads that label back to pick an
 * action. Code -2 with true ends the screen with RESULT_OK and the topic id. The city from GpsUtil
 * is stored in location, copied into viewModel.location and sent with comments.
 */
package com.talrivel.cartoon.ui.publish

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talrivel.cartoon.R
import com.talrivel.cartoon.base.loadImage
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.bean.eventbus.ShareIdEventBusMessage
import com.talrivel.cartoon.databinding.ActivityTopicPublicShareBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.LoginActivity
import com.talrivel.cartoon.ui.detail.TopicDetailActivity
import com.talrivel.cartoon.ui.detail.TopicDetailViewModel
import com.talrivel.cartoon.ui.dialog.ShareFragment
import com.talrivel.cartoon.utils.GpsUtil
import com.talrivel.cartoon.utils.async
import com.talrivel.cartoon.utils.bindLifeCycle
import com.talrivel.cartoon.utils.finishWithResult
import com.talrivel.cartoon.utils.navigateForResult
import com.talrivel.cartoon.widget.CommentDialog
import com.talrivel.cartoon.widget.MenuPopup
import com.talrivel.cartoon.widget.ZoomImageDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 * initView registers this activity as the binding's listener, so layout clicks on btn_back,
 * btn_menu and tv_now arrive in onClick.
 */
class PublicShareActivity : BaseActivity<TopicDetailViewModel, ActivityTopicPublicShareBinding>(),
    View.OnClickListener {

    /**
     * Created on the first openCommentDialog call and reused after that.
     */
    var commentDialog: CommentDialog? = null
    /**
     * Passed to topicDetail. The code shown never changes it, so it stays 0.
     */
    var page = 0
    /**
     * Holds the city from the latest GPS fix. It stays empty until a fix arrives, so a comment
     * posted before then is sent with "".
     */
    var location = ""
    /**
     * Read from the intent in initData and put back into the result Intent when code -2 reports
     * true.
     */
    var topicId = 0
    /**
     * Null until the first -1 message arrives. The share path returns early while it is null, and
     * the later `!!` uses depend on that check.
     */
    var topicDetailBean: TopicDetailBean? = null
    var zoomImageDialog: ZoomImageDialog? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_menu -> {
                openMenuPopup() // 打开菜单
            }
            R.id.tv_now -> {
                // The label is set in handleEvent from _status, and the label alone picks the
                // action here. "未通过审核" (status 4) has no branch, so tapping it does nothing.
                val str = (v as TextView).text
                if (str == "共享") {
                    // The click is logged before the null check, so it is recorded even when the
                    // detail has not loaded yet.
                    viewModel.save("", 0, "点击共享", "")
                    if (topicDetailBean == null) return
                    // The fragment calls this lambda with the label of the share target the user
                    // chose.
                    ShareFragment {// 执行分享逻辑
                        if (it == "朋友圈") {
                            viewModel.save("", 0, "点击分享朋友圈", "作品页面分享")
                            // Moments sharing only posts the topic's ai_func on the EventBus.
                            // Nothing in this activity shares anything for this choice.
                            EventBus.getDefault().post(
                                ShareIdEventBusMessage(topicDetailBean!!.ai_func)
                            )
                        } else if (it == "趣漫圈") {
                            // Without a logged-in user, a toast is shown and LoginActivity opens.
                            // The share is not continued here afterwards.
                            if (UserBean.getInstance() == null) {
                                ToastUtils.showShort("登录后获取结果")
                                if (UserBean.getInstance() == null) {
                                    startActivity(Intent(this, LoginActivity::class.java))
                                }
                            } else {
                                viewModel.save("", 0, "点击分享趣漫圈", "作品页面分享")
                                // Hands the topic and its ai_func to PublishActivity with the
                                // fixed argument "0".
                                PublishActivity.startPublishActivity(
                                    this,
                                    topicDetailBean!!.ai_func,
                                    topicDetailBean!!,
                                    "0"
                                )
                            }
                        } else if (it == getString(R.string.weixin)) {
                            viewModel.save("", 0, "点击分享微信", "作品页面分享")
                            // Loads only the first result image, so result_images must not be
                            // empty or indexing throws before Glide runs.
                            Glide.with(this)
                                .asBitmap()
                                .load(topicDetailBean!!.result_images[0])
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        // Builds the share on the main thread after the load
                                        // finishes. The watermark is drawn on a copy, so Glide's
                                        // bitmap is left unchanged.
                                        ThreadUtils.runOnUiThread {
                                            val umImage = UMImage(
                                                this@PublicShareActivity, drawWaterMark(resource)
                                            )
                                            umImage.compressStyle = UMImage.CompressStyle.SCALE
                                            // The watermarked image also serves as its own
                                            // thumbnail.
                                            umImage.setThumb(umImage)
                                            ShareAction(this@PublicShareActivity).withMedia(umImage)
                                                .setPlatform(SHARE_MEDIA.WEIXIN).share()
                                        }
                                    }
                                    // Nothing needs releasing here, because the bitmap is used
                                    // once inside onResourceReady.
                                    override fun onLoadCleared(placeholder: Drawable?) {}
                                })
                        }
                    }.show(supportFragmentManager, "")
                } else if (str == "查看详情") {
                    // Request code 666 opens the detail page. The id is read from the intent
                    // again, which gives the same value that initData stored in topicId.
                    navigateForResult(
                        666,
                        TopicDetailActivity::class.java,
                        Bundle().apply { putInt("topicId", intent.getIntExtra("topicId", 0)) }
                    )
                }

            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        mBinding.listener = this
        // Each location emission replaces the stored city, and errors are ignored. If no fix ever
        // arrives, location stays "".
        GpsUtil(this).location
            .async()
            .bindLifeCycle(this)
            .subscribe(object : Observer<AMapLocation> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(it: AMapLocation) {
                    location = it.city
                    viewModel.location.set(location)
                }
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        // 事件监听
        initListener()
    }


    /**
     * Draws onto a mutable copy of the given bitmap and returns the copy, so Glide's cached bitmap
     * stays as it is. The logo's bottom-right corner sits 60 px in from the right and bottom edges.
     * For example, a 1080x1440 image with a 200x80 logo puts the logo's top-left at (820, 1300).
     */
    fun drawWaterMark(source: Bitmap): Bitmap {
        // A Canvas can only draw into a mutable bitmap, so the copy is requested with mutable set
        // to true.
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        // The cast assumes the mipmap resource decodes to a BitmapDrawable. Any other drawable
        // type would throw ClassCastException.
        val logoBitmap = (getDrawable(R.mipmap.share_image_qumanxiangji) as BitmapDrawable).bitmap
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // 水印绘制在右下角
        canvas.drawBitmap(
            logoBitmap,
            (bitmap.width - logoBitmap.width - 60).toFloat(),
            (bitmap.height - logoBitmap.height - 60).toFloat(),
            paint
        )
        return bitmap
    }

    override fun initData() {
        topicId = intent.getIntExtra("topicId", 0)

        // Only starts the request. The loaded bean arrives later in handleEvent with code -1.
        viewModel.topicDetail(topicId, page)
    }

    fun initListener() {

    }

    // 打开菜单
    var menuPopup: MenuPopup? = null

    fun openMenuPopup() {
        // The popup is built once, so it keeps the userId from the first open. If the detail is
        // not loaded yet, Kotlin's null toString passes the string "null".
        if (menuPopup == null) {
            menuPopup =
                MenuPopup(this,
                    viewModel.detail.get()?.userId.toString(),
                    listener = {// 菜单项操作
                        when (it) {
                            // 删除
                            "删除" -> {
                                MaterialDialog(this).show {
                                    message(R.string.are_you_sure_to_delete)
                                    // Deletion runs only when the user confirms. The view model
                                    // reports the outcome through handleEvent.
                                    positiveButton(R.string.ok) { viewModel.deleteTopic() }

                                    negativeButton(R.string.cancel)

                                }
                            }

                            // 分享
                            "分享" -> {
                                // Uses app-wide share settings, and `!!` throws if
                                // Constant.appinfo has not been filled yet.
                                val web = UMWeb(Constant.appinfo!!.dataDictionary.shareUrl)
                                web.setTitle(Constant.appinfo!!.dataDictionary.shareTitle)
                                web.setThumb(UMImage(this, R.mipmap.logo))
                                web.setDescription(Constant.appinfo!!.dataDictionary.shareContent)
                                // The panel offers only WeChat and WeChat Moments. The callback
                                // ignores every outcome.
                                ShareAction(this)
                                    .withMedia(web)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(object : UMShareListener {
                                        override fun onResult(platform: SHARE_MEDIA?) {}
                                        override fun onStart(platform: SHARE_MEDIA?) {}
                                        override fun onCancel(platform: SHARE_MEDIA?) {}
                                        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {}
                                    })
                                    .open()
                            }
                            // 投诉
                            "投诉" -> {
                                // Sends the complaint straight away, with no confirmation dialog.
                                viewModel.complainTopic()
                            }
                        }
                    })
        }
        menuPopup?.apply {
            // Anchors the popup to the menu button each time it is opened.
            this.showLocation(this@PublicShareActivity.mBinding.btnMenu)
        }
    }

    private fun openZoomImageDialog(path: String) {
        // Reused after the first call, so only one zoom dialog exists per activity.
        if (zoomImageDialog == null) {
            zoomImageDialog = ZoomImageDialog(this)
        }
        zoomImageDialog?.show(path)
    }

    override fun handleEvent(msg: Message) {
        when (msg.code) {
            // 话题详情
            -1 -> {
                // Code -1 must carry a TopicDetailBean, because the unchecked cast throws
                // otherwise.
                topicDetailBean = msg.obj as TopicDetailBean
                // When show_origin is 1, the first original and first result images show side by
                // side in image1 and image2. Otherwise only the result shows in image. The iv1 to
                // iv3 views switch the opposite way to match each layout.
                if (topicDetailBean!!.show_origin == 1) {
                    mBinding.image1.run {
                        loadImage(this, topicDetailBean!!.origin_images[0])
                    }
                    mBinding.image2.run {
                        loadImage(this, topicDetailBean!!.result_images[0])
                    }
                    mBinding.image.visibility = View.GONE
                    mBinding.image1.visibility = View.VISIBLE
                    mBinding.image2.visibility = View.VISIBLE
                    mBinding.iv1.visibility = View.GONE
                    mBinding.iv2.visibility = View.VISIBLE
                    mBinding.iv3.visibility = View.VISIBLE
                } else {
                    mBinding.image.run { loadImage(this, topicDetailBean!!.result_images[0]) }
                    mBinding.image.visibility = View.VISIBLE
                    mBinding.image1.visibility = View.GONE
                    mBinding.image2.visibility = View.GONE
                    mBinding.iv1.visibility = View.VISIBLE
                    mBinding.iv2.visibility = View.GONE
                    mBinding.iv3.visibility = View.GONE
                }
                // Maps status 0 to "共享", 2 to "查看详情" and 4 to "未通过审核", and hides the label for 1.
                // Any other status leaves tv_now as it was.
                when (topicDetailBean!!._status) {
                    0 -> {
                        mBinding.tvNow.visibility = View.VISIBLE
                        mBinding.tvNow.text = "共享"
                    }
                    2 -> {
                        mBinding.tvNow.visibility = View.VISIBLE
                        mBinding.tvNow.text = "查看详情"
                    }
                    4 -> {
                        mBinding.tvNow.visibility = View.VISIBLE
                        mBinding.tvNow.text = "未通过审核"
                    }
                    1 -> {
                        mBinding.tvNow.visibility = View.GONE
                    }
                }

            }
            // 操作成功后带结果返回
            -2 -> {
                // A false result is ignored and the screen stays open.
                if (msg.obj as Boolean) {
                    // Returns the topic id so the caller can find which topic changed.
                    finishWithResult(Activity.RESULT_OK, Intent().apply { putExtra("topicId", topicId) })

                }
            }
        }
    }

    // 打开评论窗口
    private fun openCommentDialog() {
        // The listener sends the comment with the current value of location, read when the comment
        // is submitted.
        if (commentDialog == null) {
            commentDialog =
                CommentDialog(this)
                    .also { it.listener = { content -> viewModel.publishComment(content, location) } }
        }
        commentDialog?.show()
    }


    override fun layoutId(): Int {
        // Supplies the layout that BaseActivity inflates into ActivityTopicPublicShareBinding.
        return R.layout.activity_topic_public_share
    }

}
