/*
 * Renders a mixed list of user posts and feed ads, choosing the layout from each item's viewType:
 * 1 for a post, 2 for an ad. Posts get a time label, location, counters, avatar and either one
 * result image or an origin and result pair. Ad rows host the ad's express view and remove the
 * item from data when the user dismisses it. Download state of app ads reaches the buttons through
 * per-holder listeners kept in a weak map, where only the listener most recently stored for a
 * holder may update it.
 */
package com.talrivel.cartoon.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.TopicItem
import com.talrivel.cartoon.http.Constant
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap

/**
 * activity is handed to the ad SDK as the host of the dislike dialog.
 */
class TopicAdapter(var activity: Activity) :
    BaseMultiItemQuickAdapter<TopicItem, BaseViewHolder>(null) {
    // 使用WeakHashMap保存每个ViewHolder对应的下载监听器
    val mTTAppDownloadListenerMap = WeakHashMap<BaseViewHolder, TTAppDownloadListener>()

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: (String, TTNativeAd) -> Unit

    /**
     * Type 1 uses the post layout and type 2 the ad layout; the listed ids forward taps to the
     * adapter's child click listener.
     */
    init {
        addItemType(1, R.layout.item_topic)
        addItemType(2, R.layout.item_feed_new)
        addChildClickViewIds(
            R.id.iv_like, R.id.tv_like, R.id.iv_share, R.id.tv_share,
            R.id.iv_location, R.id.tv_location,
            R.id.iv_arrow, R.id.tv_tongkuan
        )
    }

    override fun convert(helper: BaseViewHolder, item: TopicItem) {
        val ad = item.ad
        when (item.viewType) {
            1 -> {
                helper.getView<ImageView>(R.id.iv_like).isSelected = item.liked
                // create_time is read as epoch milliseconds; a post from today shows only hour and
                // minute, e.g. 14:05, while older posts also show month and day.
                val timeString = if (isToday(item.create_time)) {
                    SimpleDateFormat("HH:mm").format(Date(item.create_time))
                } else {
                    SimpleDateFormat("MM月dd日 HH:mm").format(Date(item.create_time))
                }

                // A null or empty location falls back to a fixed text.
                var location = if (TextUtils.isEmpty(item.location)) {
                    "这家伙来自火星"
                } else {
                    item.location
                }
                // Status text appears only when _status is 1; any other value clears it so a
                // recycled row does not keep it.
                helper.setText(R.id.tv_time, timeString)
                    .setText(R.id.tv_status, if (item._status == 1) "审核中" else "")
                    .setText(R.id.tv_location, location)
                    .setText(R.id.tv_name, item.user.userName)
                    .setText(R.id.tv_content, item.content)
                    .setText(R.id.tv_like, item.like_count.toString())
                    .setText(R.id.tv_comment, item.comment_count.toString())
                Glide.with(context).load(item.user.headImage)
                    .into(helper.getView(R.id.iv_head_portrait))
                // The pair layout needs both image lists non-empty; otherwise the single-image
                // layout is used, showing the first result image when there is one.
                if (item.origin_images == null || item.origin_images.isEmpty() || item.result_images == null || item.result_images.isEmpty()) {
                    if (item.result_images != null && item.result_images.isNotEmpty()) {
                        Glide.with(context).load(item.result_images[0])
                            .into(helper.getView(R.id.image))
                    }
                    // setGone(id, true) hides a view: the large image and label iv1 stay, the pair
                    // and its labels iv2 and iv3 go.
                    helper.setGone(R.id.image, false)
                        .setGone(R.id.image1, true)
                        .setGone(R.id.image2, true)
                        .setGone(R.id.iv1, false)
                        .setGone(R.id.iv2, true)
                        .setGone(R.id.iv3, true)
                    // Label is looked up in appinfo.desc by ai_func; the !! throws if appinfo has
                    // not been set.
                    helper.setText(R.id.iv1, Constant.appinfo!!.desc.get(item.ai_func))
                } else {
                    // Both lists are known non-empty in this branch, so index 0 exists.
                    Glide.with(context).load(item.origin_images[0])
                        .into(helper.getView(R.id.image1))
                    Glide.with(context).load(item.result_images[0])
                        .into(helper.getView(R.id.image2))
                    // Mirror of the single-image case: the pair with labels iv2 and iv3 shows, the
                    // large image and iv1 hide.
                    helper.setGone(R.id.image, true)
                        .setGone(R.id.image1, false)
                        .setGone(R.id.image2, false)
                        .setGone(R.id.iv1, true)
                        .setGone(R.id.iv2, false)
                        .setGone(R.id.iv3, false)
                    helper.setText(
                        R.id.iv3,
                        Constant.appinfo!!.desc.get(item.ai_func)
                    )
                }
                return
            }

            2 -> {
                if (ad != null) {
                    // A recycled holder may have been hidden for a row without an ad
                    helper.itemView.visibility = View.VISIBLE
                    // The container is emptied first so a recycled holder does not show the
                    // previous row's ad beside this one.
                    val feedContainer = helper.getView<FrameLayout>(R.id.videoView)
                    feedContainer.removeAllViews()
                    val expressAdView = ad.getExpressAdView()
                    // A view can have only one parent; if the ad view is still attached to another
                    // container, that container is cleared before adding, since addView on an
                    // attached view throws IllegalStateException.
                    if (expressAdView.parent == null) {
                        feedContainer.addView(expressAdView)
                    } else {
                        (expressAdView.parent as ViewGroup).removeAllViews()
                        feedContainer.addView(expressAdView)
                    }
                    // onShow and onCancel do nothing; only a selection removes the row.
                    ad.getDislikeDialog(activity)
                        .setDislikeInteractionCallback(object :
                            TTAdDislike.DislikeInteractionCallback {
                            override fun onShow() {}

                            override fun onSelected(
                                position: Int,
                                value: String?,
                                enforce: Boolean
                            ) {
                                // Dismissing an ad removes its row from the data and redraws the
                                // whole list. The row is found by its item, not by the holder's
                                // position, which counts a header and is -1 once recycled.
                                data.remove(item)
                                notifyDataSetChanged()
                            }

                            override fun onCancel() {

                            }

                        })
                } else {
                    // Type 2 rows without an ad are hidden but stay in data.
                    helper.itemView.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Compares calendar dates as yyyy-MM-dd strings in the default time zone, so 23:59 yesterday
     * and 00:01 today count as different days though two minutes apart.
     */
    fun isToday(t: Long): Boolean {
        val date = Date(t)
        val today = Date()
        return dateFormatter.get().format(today) == dateFormatter.get().format(date)
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance through
     * initialValue.
     */
    private val dateFormatter: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd")
            }
        }

    /**
     * 绑定下载状态相应的控制器，通过控制器可以操作下载相关状态
     */
    private fun bindDownLoadStatusController(helper: BaseViewHolder, ad: TTFeedAd) {
        // The stop button toggles the download's state and the remove button cancels it; with a
        // null controller both taps do nothing.
        val downloadStatusController = ad.getDownloadStatusController()
        if (helper.getView<View>(R.id.btn_listitem_stop) != null) {
            helper.getView<Button>(R.id.btn_listitem_stop).setOnClickListener { view ->
                downloadStatusController?.changeDownloadStatus()
            }
        }
        helper.getView<Button>(R.id.btn_listitem_remove).setOnClickListener { view ->
            downloadStatusController?.cancelDownload()
        }
    }

    /**
     * 设置广告的下载监听器
     */
    private fun bindDownloadListener(
        adCreativeButton: Button,
        helper: BaseViewHolder,
        ad: TTFeedAd
    ) {
        // Each callback first checks isValid, so an ad whose holder has since been bound to
        // another listener cannot overwrite that holder's buttons; the listener is registered
        // before it is stored, so a callback arriving between those two steps is ignored.
        val downloadListener: TTAppDownloadListener = object : TTAppDownloadListener {
            override fun onIdle() {
                if (!isValid) {
                    return
                }
                adCreativeButton.text ="开始下载"
                if (helper.getView<View>(R.id.btn_listitem_stop) != null) {
                    helper.getView<Button>(R.id.btn_listitem_stop).text = "开始下载"
                }
            }

            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                if (!isValid) {
                    return
                }
                if (totalBytes <= 0L) {
                    adCreativeButton.text="0%"
                } else {
                    // Integer division, e.g. 2500 of 10000 bytes gives 25%; a non-positive total
                    // shows 0% instead of dividing by zero.
                    adCreativeButton.text="${currBytes * 100 / totalBytes}%"
                }
                if (helper.getView<View>(R.id.btn_listitem_stop) != null) {
                    helper.getView<Button>(R.id.btn_listitem_stop).text = "下载中";
                }
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                if (!isValid) {
                    return
                }
                if (totalBytes <= 0L) {
                    adCreativeButton.text="0%"
                } else {
                    // Same percentage as while active; only the stop button's text tells paused
                    // from downloading.
                    adCreativeButton.text="${currBytes * 100 / totalBytes}%"
                }
                if (helper.getView<View>(R.id.btn_listitem_stop) != null) {
                    helper.getView<Button>(R.id.btn_listitem_stop).text = "下载暂停";
                }
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                if (!isValid) {
                    return
                }
                adCreativeButton.text="重新下载"
                if (helper.getView<View>(R.id.btn_listitem_stop) != null) {
                    helper.getView<Button>(R.id.btn_listitem_stop).text = "重新下载"
                }
            }

            override fun onInstalled(fileName: String, appName: String) {
                if (!isValid) {
                    return
                }
                adCreativeButton.text="点击打开"
                if (helper.getView<View>(R.id.btn_listitem_stop) != null) {
                    helper.getView<Button>(R.id.btn_listitem_stop).text = "点击打开"
                }
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                if (!isValid) {
                    return
                }
                adCreativeButton.text="点击安装"
                if (helper.getView<View>(R.id.btn_listitem_stop) != null) {
                    helper.getView<Button>(R.id.btn_listitem_stop).text = "点击安装"
                }
            }

            // 判断当前ViewHolder绑定的监听器是否和回调监听为同一个。若是，则处理 UI 逻辑。不是，则不处理
            private val isValid: Boolean
                // True only while this object is still the listener stored for helper in the map.
                private get() {
                    val viewHolderListener =
                        mTTAppDownloadListenerMap[helper]
                    return viewHolderListener === this
                }
        }
        // 设置下载的监听
        ad.setDownloadListener(downloadListener)
        // 保存监听到Map中
        mTTAppDownloadListenerMap[helper] = downloadListener
    }

}
