/*
 * Loads a topic through TopicDetailViewModel and reacts to its Message events in handleEvent. Code
 * -1 brings the topic with one page of comments, -2 the delete outcome, -3 a posted comment, and
 * msg likeComment an updated comment. initData and -3 load page 0, while load-more raises page and
 * appends. onClick acts on the last loaded topicDetailBean, so before the first load only back and
 * the comment box respond. The dialogs and the menu are built on first use and then reused.
 */
package com.talrivel.cartoon.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.ToastUtils
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.talrivel.cartoon.R
import com.talrivel.cartoon.base.loadImage
import com.talrivel.cartoon.bean.CommentBean
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.bean.eventbus.SameEventMessage
import com.talrivel.cartoon.cache.isLogin
import com.talrivel.cartoon.databinding.ActivityTopicDetailBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.LoginActivity
import com.talrivel.cartoon.ui.adapter.CommentAdapter
import com.talrivel.cartoon.ui.topic.CityTopicActivity
import com.talrivel.cartoon.ui.topic.PictureDetailActivity
import com.talrivel.cartoon.utils.Callback
import com.talrivel.cartoon.utils.GpsUtil
import com.talrivel.cartoon.utils.Res
import com.talrivel.cartoon.utils.async
import com.talrivel.cartoon.utils.bindLifeCycle
import com.talrivel.cartoon.utils.finishWithResult
import com.talrivel.cartoon.utils.navigateTo
import com.talrivel.cartoon.widget.CommentDialog
import com.talrivel.cartoon.widget.MenuPopup
import com.talrivel.cartoon.widget.ZoomImageDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus

/**
 * 话题详情：看图、同款、评论与评论点赞、删除（自己的）、投诉、分享 App。
 * extra "topicId"（Int）；删除后以 RESULT_OK 带回 "topicId"。
 */
class TopicDetailActivity : BaseActivity<TopicDetailViewModel, ActivityTopicDetailBinding>(),
    View.OnClickListener {

    /**
     * Read from the intent in initData, 0 when absent, and sent with every page request.
     */
    var topicId = 0

    /**
     * The comment page asked for last; page 0 replaces the comments, later pages append.
     */
    var page = 0
    /**
     * City of the last location fix, read each time a comment is published.
     */
    var location = ""
    /**
     * Last topic received, replaced on every load, comment pages included.
     */
    var topicDetailBean: TopicDetailBean? = null
    var commentDialog: CommentDialog? = null
    var menuPopup: MenuPopup? = null
    var zoomImageDialog: ZoomImageDialog? = null
    private val commentAdapter = CommentAdapter()

    override fun layoutId() = R.layout.activity_topic_detail

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        mBinding.listener = this
        mBinding.recyclerView.adapter = commentAdapter
        // After the first load page is 0; the first scroll to the end asks for page 1, the next
        // for page 2.
        commentAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            viewModel.topicDetail(topicId, page)
        }
        commentAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_like) {
                // The row position travels with the request, and handleEvent uses the reply's code
                // as the index of the row to replace.
                viewModel.likeComment(position, commentAdapter.data[position])
            }
        }
        // The city goes with a comment; without a fix it stays ""
        GpsUtil(this).location.async().bindLifeCycle(this)
            .subscribe(Callback<AMapLocation> { location = it.city })
    }

    override fun initData() {
        topicId = intent.getIntExtra("topicId", 0)
        viewModel.topicDetail(topicId, page)
    }

    override fun onClick(v: View) {
        val bean = topicDetailBean
        when (v.id) {
            R.id.btn_back -> onBackPressed()
            // The menu needs the topic owner's id, so it waits for the first load.
            R.id.btn_menu -> if (bean != null) openMenuPopup(bean)
            R.id.iv_location, R.id.tv_location, R.id.iv_arrow -> {
                if (bean != null && !TextUtils.isEmpty(bean.location)) {
                    navigateTo(CityTopicActivity::class.java, Bundle().apply {
                        putString("location", bean.location)
                    })
                }
            }
            // The single picture zooms in a dialog; the before/after pair opens full screen to swipe
            R.id.image -> if (bean != null && bean.result_images.isNotEmpty()) openZoomImageDialog(bean.result_images[0])
            R.id.image1 -> if (bean != null) openPicture(bean, 0)
            R.id.image2 -> if (bean != null) openPicture(bean, 1)
            R.id.tv_tongkuan, R.id.tv_tongkuan1 -> {
                if (bean == null) return
                // Same rule as the feed: making the same effect needs a login
                if (!isLogin()) {
                    ToastUtils.showShort("根据相关规定，需登录后使用")
                    startActivity(Intent(this, LoginActivity::class.java))
                    return
                }
                // viewModel.save gets fixed labels, then the topic's ai_func is posted on the
                // default EventBus for a SameEventMessage subscriber.
                viewModel.save("", 1, "点击同款", "话题详情")
                EventBus.getDefault().post(SameEventMessage(bean.ai_func))
            }
            R.id.btn_comment -> openCommentDialog()
        }
    }

    /**
     * The pictures are the original (when shown) followed by the result.
     */
    private fun openPicture(bean: TopicDetailBean, position: Int) {
        val pictures = ArrayList<String>()
        // With show_origin 1, one original and one result, the list is [original, result] and
        // image2 opens at 1. With show_origin 0 only the result is listed, so position 1 is out of
        // range and falls back to 0.
        if (bean.show_origin == 1) pictures.addAll(bean.origin_images)
        pictures.addAll(bean.result_images)
        if (pictures.isEmpty()) return
        startActivity(Intent(this, PictureDetailActivity::class.java).apply {
            putStringArrayListExtra("simipic", pictures)
            putExtra("position", if (position < pictures.size) position else 0)
        })
    }

    private fun openZoomImageDialog(path: String) {
        // Created once per activity and reused for every later zoom.
        if (zoomImageDialog == null) {
            zoomImageDialog = ZoomImageDialog(this)
        }
        zoomImageDialog?.show(path)
    }

    private fun openCommentDialog() {
        if (commentDialog == null) {
            commentDialog = CommentDialog(this).also {
                // The lambda reads location at send time, so a fix that arrives after the dialog
                // is built is still used.
                it.listener = { content -> viewModel.publishComment(content, location) }
            }
        }
        commentDialog?.show()
    }

    private fun openMenuPopup(bean: TopicDetailBean) {
        if (menuPopup == null) {
            // Built once with the first loaded topic's owner id; later reloads reuse the same
            // popup.
            menuPopup = MenuPopup(this, bean.userId.toString(), listener = {
                when (it) {
                    "删除" -> {
                        MaterialDialog(this).show {
                            message(R.string.are_you_sure_to_delete)
                            // Deletion starts only after confirming, and its result comes back as
                            // code -2.
                            positiveButton(R.string.ok) { viewModel.deleteTopic() }
                            negativeButton(R.string.cancel)
                        }
                    }
                    "分享" -> {
                        // Without the start-up config or its data dictionary, the share option
                        // does nothing.
                        Constant.appinfo?.dataDictionary?.let { dictionary ->
                            val web = UMWeb(dictionary.shareUrl)
                            web.setTitle(dictionary.shareTitle)
                            web.setThumb(UMImage(this, R.mipmap.logo))
                            web.setDescription(dictionary.shareContent)
                            ShareAction(this)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .open()
                        }
                    }
                    "投诉" -> viewModel.complainTopic()
                }
            })
        }
        menuPopup?.showLocation(mBinding.btnMenu)
    }

    private fun showImages(bean: TopicDetailBean) {
        // show_origin 1 shows the original and the result side by side, otherwise the result alone
        if (bean.show_origin == 1 && bean.origin_images.isNotEmpty() && bean.result_images.isNotEmpty()) {
            loadImage(mBinding.image1, bean.origin_images[0])
            loadImage(mBinding.image2, bean.result_images[0])
            mBinding.image.visibility = View.GONE
            mBinding.iv1.visibility = View.GONE
            mBinding.tvTongkuan.visibility = View.GONE
            mBinding.image1.visibility = View.VISIBLE
            mBinding.image2.visibility = View.VISIBLE
            mBinding.iv2.visibility = View.VISIBLE
            mBinding.iv3.visibility = View.VISIBLE
            mBinding.tvTongkuan1.visibility = View.VISIBLE
        } else {
            if (bean.result_images.isNotEmpty()) loadImage(mBinding.image, bean.result_images[0])
            mBinding.image.visibility = View.VISIBLE
            mBinding.iv1.visibility = View.VISIBLE
            mBinding.tvTongkuan.visibility = View.VISIBLE
            mBinding.image1.visibility = View.GONE
            mBinding.image2.visibility = View.GONE
            mBinding.iv2.visibility = View.GONE
            mBinding.iv3.visibility = View.GONE
            mBinding.tvTongkuan1.visibility = View.GONE
        }
    }

    override fun handleEvent(msg: Message) {
        if (msg.msg == "likeComment") {
            // In this branch msg.code is a list position rather than an event code, which is why
            // likeComment is checked before the when.
            commentAdapter.data[msg.code] = msg.obj as CommentBean
            commentAdapter.notifyItemChanged(msg.code)
            return
        }
        when (msg.code) {
            // 话题详情（page 0 为整页，之后为更多评论）
            -1 -> {
                val bean = msg.obj as TopicDetailBean
                topicDetailBean = bean
                val comments = bean.comments.data
                if (page == 0) {
                    showImages(bean)
                    mBinding.tvCommentNumber.text = Res.getString(R.string.comment_count, bean.comment_count)
                    commentAdapter.setNewInstance(comments.toMutableList())
                } else {
                    commentAdapter.addData(comments)
                }
                // loadMoreEnd(true) also hides the load-more footer, and tvEnd shows in its place.
                mBinding.tvEnd.visibility = if (bean.comments.has_more) View.GONE else View.VISIBLE
                if (bean.comments.has_more) {
                    commentAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    commentAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            // 删除成功后带着话题 id 返回
            -2 -> {
                // A false result leaves the page open.
                if (msg.obj as Boolean) {
                    finishWithResult(Activity.RESULT_OK, Intent().apply { putExtra("topicId", topicId) })
                }
            }
            // 评论成功：从第一页重新加载评论
            -3 -> {
                // Resetting page sends the reply down the page-0 path, redrawing the count and the
                // list with the new comment.
                page = 0
                viewModel.topicDetail(topicId, page)
            }
        }
    }
}
