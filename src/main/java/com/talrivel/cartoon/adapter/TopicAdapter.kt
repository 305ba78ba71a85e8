/*
 * Binds a mixed list of user topic posts and native feed ads into rows of a multi-type quick
 * adapter. Rows of view type 1 show a post's author, time, counts and either one image or a
 * before/after pair. Rows of type 2 bind a TTFeedAd, register its views with the ad SDK and report
 * clicks and impressions through the listener callback. For download-type ads, a download listener
 * is created on every bind and stored per view holder in a WeakHashMap, so only the latest
 * listener for a recycled holder may change its buttons.
 */
package com.talrivel.cartoon.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.TopicItem

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.WeakHashMap

class TopicAdapter : BaseMultiItemQuickAdapter<TopicItem, BaseViewHolder>(null) {
    /**
     * Called with "click" or "show" plus the ad; being lateinit, it must be assigned before any ad
     * row is shown or tapped, or the callback access throws.
     */
    lateinit var listener: (type: String, ad: TTNativeAd) -> Unit

    /**
     * Maps each holder to the download listener from its most recent bind; weak keys mean this map
     * alone does not keep holders alive. isValid in bindDownloadListener reads it to drop
     * callbacks from stale listeners.
     */
    private val mTTAppDownloadListenerMap: WeakHashMap<BaseViewHolder, TTAppDownloadListener> by lazy {
        WeakHashMap<BaseViewHolder, TTAppDownloadListener>()
    }

    init {
        // The numbers are the viewType values read from TopicItem in convert, each paired with its
        // row layout.
        addItemType(1, R.layout.item_topic)
        addItemType(2, R.layout.item_feed_ad)
        // Taps on these child views go to the adapter's item child click listener instead of the
        // row's item click.
        addChildClickViewIds(R.id.iv_like, R.id.tv_like, R.id.iv_share, R.id.tv_share, R.id.iv_location, R.id.tv_location, R.id.iv_arrow, R.id.tv_tongkuan)
    }

    /**
     * Dispatches on item.viewType; any value other than 1 or 2 binds nothing, so the row keeps
     * whatever the layout or a recycled bind left.
     */
    override fun convert(helper: BaseViewHolder, item: TopicItem) {
        when (item.viewType) {
            1 -> {
                val ivLike = helper.getView<ImageView>(R.id.iv_like)
                // Set on every bind so a recycled row never keeps the previous item's like state.
                ivLike.isSelected=item.liked

                val time = item.create_time
                var timeText:String
                // create_time is epoch milliseconds; the same calendar day as now shows only hours
                // and minutes, while any other day adds month and day, both in the default time
                // zone.
                timeText=    if (isToday(time)) {
                    val format = SimpleDateFormat("HH:mm")
                    val d = Date(time)
                    format.format(d)
                } else {
                    val format = SimpleDateFormat("MM月dd日 HH:mm")
                    val d = Date(time)
                    format.format(d)
                }
                // TextUtils.isEmpty treats null and "" alike, so either falls back to the fixed
                // placeholder text.
                var location = if (TextUtils.isEmpty(item.location)) "这家伙来自火星" else item.location
                // Status text appears only for _status 1; every other value writes an empty
                // string, clearing text left on a recycled row.
                helper.setText(R.id.tv_time,timeText).setText(R.id.tv_status,if (item._status==1) "审核中" else "").setText(R.id.tv_location,location)
                helper.setText(R.id.tv_name,item.user.userName).setText(R.id.tv_content, item.content).setText(R.id.tv_like, item.like_count.toString())
                    .setText(R.id.tv_comment, item.comment_count.toString())

                Glide.with(context).load(item.user.headImage).into(helper.getView<ImageView>(R.id.iv_head_portrait))

                val origin_images = item.origin_images
                val result_images = item.result_images
                // Both lists non-empty selects the comparison layout with the first origin and
                // first result image side by side; any other case uses the single image view.
                if (origin_images != null && origin_images.isNotEmpty() && result_images != null && result_images.isNotEmpty()) {
                    Glide.with(context).load(origin_images[0]).into(helper.getView<ImageView>(R.id.image1))
                    Glide.with(context).load(result_images[0]).into(helper.getView<ImageView>(R.id.image2))
                    // setGone(id, true) hides a view, so here the single image and iv1 are hidden
                    // while image1, image2, iv2 and iv3 are shown.
                    helper.setGone(R.id.image, true) .setGone(R.id.image1, false).setGone(R.id.image2, false).setGone(R.id.iv1, true) .setGone(R.id.iv2, false).setGone(R.id.iv3, false)

                    // Requires Constant.appinfo to be loaded; the !! throws when it is null, and
                    // the label is looked up in desc by ai_func.
                    helper.setText(R.id.iv3,  Constant.appinfo!!.desc[item.ai_func])
                } else {
                    if (result_images != null && result_images.isNotEmpty()) {
                        // The single image is loaded only when a result image exists.
                        Glide.with(context).load(result_images[0]).into(helper.getView<ImageView>(R.id.image))
                    }
                    // Mirror of the comparison branch: the single image and iv1 label are shown,
                    // the pair and its labels hidden.
                    helper.setGone(R.id.image, false)
                        .setGone(R.id.image1, true)
                        .setGone(R.id.image2, true)
                        .setGone(R.id.iv1, false)
                        .setGone(R.id.iv2, true)
                        .setGone(R.id.iv3, true)
                    helper.setText(R.id.iv1, Constant.appinfo!!.desc[item.ai_func])
                }


            }
            2 -> {
                // The views passed to the SDK as the ad's image views when registering it for
                // interaction.
                val views = ArrayList<View>()
                views.add(helper.getView(R.id.iv_listitem_image))
                // The safe cast yields null both for a missing ad and for an object that is not a
                // TTFeedAd; either case hides the row.
                val ad = item.ad as? TTFeedAd
                if (ad != null) {
                    // Needed because a recycled holder may still be GONE from an earlier item
                    // without an ad.
                    helper.itemView.visibility = View.VISIBLE

                    bindData(helper.itemView, helper, views, ad)
                    val imgList = ad.imageList
                    if (imgList != null && imgList.isNotEmpty()) {
                        val tTImage = imgList[0]
                        // Only the first image in the list is used, and only when the SDK reports
                        // it valid.
                        if (tTImage.isValid) {
                            Glide.with(context).load(tTImage.imageUrl).into(helper.getView<ImageView>(R.id.iv_listitem_image))
                        }
                    }
                } else {
                    helper.itemView.visibility = View.GONE

                }
            }
        }

    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread calling isToday gets its own instance.
     */
    private val dateFormatter = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd")
        }
    }

    /**
     * Compares yyyy-MM-dd strings of t and the current time; for example 23:59 yesterday and 00:01
     * today give different strings, so the result is false.
     */
    fun isToday(t: Long): Boolean {
        val date = Date(t)
        val today = Date()
        val todayStr = dateFormatter.get()!!.format(today)
        val dateStr = dateFormatter.get()!!.format(date)
        return todayStr.equals(dateStr)

    }

    /**
     * Registers the ad's views with the SDK, fills the title, description, source and icon, then
     * sets up the buttons by interaction type.
     */
    private fun bindData(convertView: View, holder: BaseViewHolder, images: MutableList<View>, ad: TTFeedAd) {

        //可点击的views
        val clickViews: MutableList<View> = java.util.ArrayList<View>()
        // The whole row is clickable; taps on the creative button are reported separately through
        // onAdCreativeClick.
        clickViews.add(convertView)

        //创意视图
        val creativeViews: MutableList<View> = java.util.ArrayList<View>()
        creativeViews.add(holder.getView(R.id.btn_listitem_creative))
        // Clicks on the row and on the creative button both report "click"; an impression reports
        // "show".
        ad.registerViewForInteraction(convertView as ViewGroup, images, clickViews, creativeViews,holder.getView(R.id.iv_listitem_dislike), object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad1: TTNativeAd) {
                listener("click", ad1)
            }

            override fun onAdCreativeClick(view: View?, ad1: TTNativeAd) {
                listener("click", ad1)
            }

            override fun onAdShow(ad1: TTNativeAd) {
                listener("show", ad1)

            }
        })


        holder.setText(R.id.tv_listitem_ad_title, ad.title)
            .setText(R.id.tv_listitem_ad_desc, ad.description)
            .setText(R.id.tv_listitem_ad_source, if (ad.source == null) "广告来源" else ad.source)
        val adLogo = ad.icon
        if (adLogo != null && adLogo.isValid) {
            Glide.with(context).load(adLogo.imageUrl).into(holder.getView<ImageView>(R.id.iv_listitem_icon))
        }
        val button = holder.getView<Button>(R.id.btn_listitem_creative)

        // Types 2, 3 and 5 only relabel the creative button and hide the stop and remove buttons;
        // the download type also shows them and binds the download handlers; any other type hides
        // all three buttons.
        when (ad.interactionType) {
            2, 3 -> {
                button.visibility = View.VISIBLE
                button.text = "查看详情"
                // The stop button is checked for presence before use, while the remove button is
                // used directly.
                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).visibility = View.GONE
                holder.getView<Button>(R.id.btn_listitem_remove).visibility = View.GONE

            }

            TTAdConstant.INTERACTION_TYPE_DOWNLOAD -> {
                val ctx = context
                // The download Activity is set only when the adapter's context is an Activity.
                if (ctx is Activity) {
                    ad.setActivityForDownloadApp(ctx)
                }
                button.visibility = View.VISIBLE

                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).visibility = View.VISIBLE
                holder.getView<Button>(R.id.btn_listitem_remove).visibility = View.VISIBLE
                // The download listener sets button texts from SDK state, while the status
                // controller wires the stop and remove buttons.
                bindDownloadListener(button, holder, ad)
                bindDownLoadStatusController(holder, ad)
            }
            5 -> {
                button.visibility = View.VISIBLE
                button.text = "立即拨打"

                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).visibility = View.GONE
                holder.getView<Button>(R.id.btn_listitem_remove).visibility = View.GONE
            }
            else -> {
                button.visibility = View.GONE
                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).visibility = View.GONE
                holder.getView<Button>(R.id.btn_listitem_remove).visibility = View.GONE
            }
        }
    }

    private fun bindDownLoadStatusController(holder: BaseViewHolder, ad: TTFeedAd) {
        // Captured once per bind; when it is null, both buttons keep their click listeners but do
        // nothing.
        val downloadStatusController = ad.downloadStatusController
        if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
            // Each tap calls changeDownloadStatus on the controller captured at bind time.
            holder.getView<Button>(R.id.btn_listitem_stop).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (downloadStatusController != null) {
                        downloadStatusController.changeDownloadStatus()
                    }
                }

            })
        // Each tap calls cancelDownload on the same controller.
        holder.getView<Button>(R.id.btn_listitem_remove).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (downloadStatusController != null) {
                    downloadStatusController.cancelDownload()
                }
            }

        })
    }


    /**
     * Builds a listener that rewrites the creative and stop buttons for each download state, and
     * records it as the holder's current listener.
     */
    private fun bindDownloadListener(adCreativeButton: Button, holder: BaseViewHolder, ad: TTFeedAd) {

        val downloadListener = object : TTAppDownloadListener {
            override fun onIdle() {
                // Every callback first checks isValid, so a listener from an earlier bind of a
                // recycled holder cannot change the buttons now showing another ad.
                if (!isValid()) {
                    return
                }
                adCreativeButton.text = "开始下载"
                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).text = "开始下载"
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                if (!isValid()) {
                    return
                }
                // A non-positive total avoids dividing by zero; otherwise integer division gives
                // the percentage, e.g. 3000 of 12000 bytes gives 25%.
                if (totalBytes <= 0L) {
                    adCreativeButton.text = "0%"
                } else {
                    adCreativeButton.text = (currBytes * 100 / totalBytes).toString() + "%"
                }
                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).text = "下载中"
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                if (!isValid()) {
                    return
                }
                if (totalBytes <= 0L) {
                    adCreativeButton.text = "0%"
                } else {
                    adCreativeButton.text = (currBytes * 100 / totalBytes).toString() + "%"
                }
                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).text = "下载暂停"
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                if (!isValid()) {
                    return
                }
                adCreativeButton.text = "重新下载"
                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).text = "重新下载"
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                if (!isValid()) {
                    return
                }
                adCreativeButton.text = "点击安装"
                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).text = "点击安装"

            }

            override fun onInstalled(fileName: String, appName: String) {
                if (!isValid()) {
                    return
                }
                adCreativeButton.text = "点击打开"
                if (holder.getView<Button>(R.id.btn_listitem_stop) != null)
                    holder.getView<Button>(R.id.btn_listitem_stop).text = "点击打开"
            }

            private fun isValid(): Boolean {
                // The listener is valid only while the map still holds this exact object for the
                // holder; the next bind of that holder replaces it.
                return mTTAppDownloadListenerMap[holder] == this
            }
        }
        ad.setDownloadListener(downloadListener) // 注册下载监听器
        // Stored after registration so this listener becomes the holder's current one and any
        // older listener's isValid returns false.
        mTTAppDownloadListenerMap[holder] = downloadListener
    }
}
