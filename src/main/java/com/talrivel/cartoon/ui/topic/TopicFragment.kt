/*
 * Shows a paged feed of topic posts with native express ads mixed in, plus a banner for new
 * messages and a button for local topics. initData, refresh, load-more and the "refresh" EventBus
 * message all call viewModel.topics(time, page). The reply comes back through handleEvent as a
 * "topics" Message and goes to loadListAd. loadListAd requests ads, tags each row's view type,
 * filters rows by channel settings, then either replaces the list (page 0) or appends to it. The
 * fields page and time are shared query state that these paths reset or advance, and the EventBus
 * subscription lasts from initView to onDestroy.
 */
package com.talrivel.cartoon.ui.topic

import android.Manifest.permission
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravevel.mvvm.base.BaseFragment
import com.dravevel.mvvm.event.Message
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.EventList
import com.talrivel.cartoon.bean.NewsBean
import com.talrivel.cartoon.bean.TopicItem
import com.talrivel.cartoon.bean.TopicList
import com.talrivel.cartoon.bean.eventbus.RefreshEventBusMessage
import com.talrivel.cartoon.bean.eventbus.SameEventMessage
import com.talrivel.cartoon.bean.eventbus.ShareIdEventBusMessage
import com.talrivel.cartoon.cache.isCloseIndividuation
import com.talrivel.cartoon.cache.isLogin
import com.talrivel.cartoon.databinding.FragmentTopicBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.permission.PermissionHelper
import com.talrivel.cartoon.ui.activity.LoginActivity
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.activity.MeActivity
import com.talrivel.cartoon.ui.adapter.TopicAdapter
import com.talrivel.cartoon.ui.detail.TopicDetailActivity
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.Callback
import com.talrivel.cartoon.utils.GpsUtil
import com.talrivel.cartoon.utils.ImageUtil
import com.talrivel.cartoon.utils.Preference
import com.talrivel.cartoon.utils.Res
import com.talrivel.cartoon.utils.async
import com.talrivel.cartoon.utils.bindLifeCycle
import com.talrivel.cartoon.utils.isNotEmpty
import com.talrivel.cartoon.utils.navigateForResult
import com.talrivel.cartoon.utils.navigateTo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener because initData assigns this fragment to the binding's
 * listener, so clicks on layout buttons reach onClick.
 */
class TopicFragment : BaseFragment<TopicViewModel, FragmentTopicBinding>(), View.OnClickListener {

    /**
     * Backed by Preference, so each assignment writes through to storage. It is set to the current
     * time in initView, refresh, onResume and on a message-banner click, and to time in
     * onDestroyView.
     */
    var lastTime: Long by Preference("topicLastTime", 1615984309677L)
    /**
     * Persisted like lastTime; in this class it is only ever reset to 0, when the message banner
     * is opened.
     */
    var positionCount:Int by Preference("positionCount", 0)

    /**
     * Zero-based page index: loadListAd replaces the list when it is 0 and appends when it is
     * greater.
     */
    var page = 0
    /**
     * Timestamp sent with every topics request. Load-more reuses it, while refresh and onResume
     * replace it with the current time.
     */
    var time : Long = 0
    /**
     * City from the last GPS fix. It stays empty until startGps delivers one, and the local button
     * ignores clicks while it is empty.
     */
    var location : String = ""

    lateinit var adapter: TopicAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_topic
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy rather than onDestroyView, so events are
        // received for the whole life of the fragment instance.
        EventBus.getDefault().register(this)
        lastTime = TimeUtils.getNowMills()

        adapter = TopicAdapter(requireActivity())
        mBinding.recyclerView.adapter = adapter

        val itemAnimator = mBinding.recyclerView.getItemAnimator()
        // Turning off change animations keeps notifyItemChanged, used after a like, from
        // cross-fading the row.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // Assigned before initData sends the first request, so it is ready when the topics reply
        // reaches loadListAd.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(requireContext())
        initData()
        initListener()
        initRefreshLayout()

        // GPS starts only if both location permissions are already granted; no permission is
        // requested here.
        if (PermissionHelper.isGranted(requireContext(), arrayOf(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION))){
            startGps()
        }
    }

    fun startGps(){
        activity?.let {
            // Requires the host activity to be a MainActivity. bindLifeCycle ties the location
            // subscription to this fragment.
            GpsUtil(it as MainActivity).location.async().bindLifeCycle(this)
                .subscribe(Callback<AMapLocation> {
                    location = it.city
                    mBinding.btnEnterLocal.text = Res.getString(R.string.enter_local, it.city)
                    mBinding.btnEnterLocal.visibility = View.VISIBLE
                })
        }
    }

    fun initData() {
        mBinding.listener = this
        time = TimeUtils.getNowMills()
        viewModel.topics(time, page)
    }

    fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page advances before the request is sent; time is left unchanged, so follow-up
            // pages share the first page's timestamp.
            page += 1
            viewModel.topics(time, page)
        }
        adapter.setOnItemClickListener { _, _, position ->
            navigateForResult(666, TopicDetailActivity::class.java, Bundle().apply {
                putInt("topicId", adapter.data[position]._id)
            })
        }
        adapter.setOnItemChildClickListener{ _, view, position ->
            val item: TopicItem = adapter.data[position]
            when (view.id) {
                R.id.iv_location, R.id.tv_location, R.id.iv_arrow -> {
                    // Rows with no location ignore taps on the location views.
                    if (!TextUtils.isEmpty(item.location)){
                        navigateTo(CityTopicActivity::class.java, Bundle().apply {
                            putString("location", item.location)
                        })
                    }
                }
                R.id.iv_share, R.id.tv_share -> {
                    // Logs the share tap, then posts the row's ai_func for any EventBus
                    // subscriber.
                    viewModel.save("", 1, "点击分享朋友圈", "趣漫圈分享")
                    EventBus.getDefault().post(ShareIdEventBusMessage(item.ai_func))
                }
                R.id.iv_like, R.id.tv_like -> {
                    // Rows with _status 1 cannot be liked; the return leaves only this lambda.
                    if (item._status == 1){
                        ToastUtils.showShort("正在审核中")
                        return@setOnItemChildClickListener
                    }
                    // The position is passed along so the "likeTopic" reply in handleEvent can
                    // replace the same row.
                    viewModel.likeTopic(position, item)
                }
                R.id.tv_tongkuan -> {
                    // Users who are not logged in are sent to LoginActivity, and nothing is
                    // posted.
                    if (!isLogin()){
                        ToastUtils.showShort("根据相关规定，需登录后使用")
                        val intent = Intent(context, LoginActivity::class.java)
                        startActivity(intent)
                        return@setOnItemChildClickListener
                    }
                    EventBus.getDefault().post(SameEventMessage(item.ai_func))
                }
            }
        }
        // Handles "click" and "show" actions from ad rows. Both log request_id and tag_id from
        // mediaExtraInfo; a missing key gives the string "null". Only a click passes a non-empty
        // last argument.
        adapter.listener = { action, item ->
            if (action == "click") {
                val requestId = item.mediaExtraInfo["request_id"].toString()
                val tagId = item.mediaExtraInfo["tag_id"].toString()
                viewModel.saveAd("穿山甲广告", mCodeId, tagId, requestId, "用户点击")
            }else if(action == "show"){
                val requestId = item.mediaExtraInfo["request_id"].toString()
                val tagId = item.mediaExtraInfo["tag_id"].toString()
                viewModel.saveAd("穿山甲广告", mCodeId, tagId, requestId, "")
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btn_back -> {
                (requireActivity() as MainActivity).switchFragment(0)
            }
            R.id.btn_enter_local -> {
                if (!TextUtils.isEmpty(location)){
                    // The button text, built from the city in startGps, is used as both logged
                    // titles.
                    val title = mBinding.btnEnterLocal.text.toString()
                    viewModel.save("", 1, title, title)
                    navigateTo(CityTopicActivity::class.java, Bundle().apply {
                        putString("location", location)
                    })
                }
            }
            R.id.layout_message -> {
                navigateTo(TopicMessageActivity::class.java)
                // Opening the messages screen clears the count and the timestamp, and hides the
                // banner until the next "newest" reply.
                positionCount = 0
                lastTime = TimeUtils.getNowMills()
                mBinding.layoutMessage.visibility = View.GONE
            }
            R.id.iv_mine -> {
                startActivity(Intent(requireActivity(), MeActivity::class.java))
            }
        }
    }

    override fun handleEvent(msg: Message) {
        when (msg.msg) {
            "newest" -> {
                val events = msg.obj as EventList
                // The banner appears only when there is at least one event, and the avatar comes
                // from the first event, which is cast to NewsBean.
                mBinding.layoutMessage.visibility = if (events.events.size > 0) View.VISIBLE else View.GONE
                mBinding.tvMessage.text = Res.getString(R.string.new_msg, events.events.size)

                if (events.events.isNotEmpty()){
                    ImageUtil.displayImage(requireActivity(), (events.events[0] as NewsBean).user.headImage, mBinding.ivHeadPortrait)
                }

            }
            "likeTopic", "likeComment" -> {
                // msg.code carries the position that was given to likeTopic.
                val position = msg.code
                val item = msg.obj as TopicItem
                adapter.data[position] = item
                adapter.notifyItemChanged(position)
            }
            "topics" -> {
                val topicList: TopicList = msg.obj as TopicList
                // When individuation is closed, _type 0 rows, the ones that hold ads, are dropped
                // before ads are requested.
                if (isCloseIndividuation) {
                    topicList.topics = topicList.topics.filter { it._type != 0 }.toMutableList()
                }
                loadListAd(topicList)
            }
            "newestCount" -> {

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 666){
            // After returning from a detail screen, newest and newestCount are reloaded, and the
            // first row whose _id matches the returned topicId is removed. For example, with ids
            // [5, 9, 12] and a returned 9, position 1 is removed. If the Intent is null, nothing
            // is removed.
            viewModel.newest(0)
            viewModel.newestCount()
            val id = data?.getIntExtra("topicId", 0)
            var position = 0
            for (item in adapter.data){
                if (id != null && item._id == id) {
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    return
                }
                position++
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lastTime = time
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: Message) {
        when (message.msg) {
            "refresh" -> {
                // Unlike refresh(), this keeps the old time and does not reload newest or the
                // count.
                page = 0
                viewModel.topics(time, page)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEventBusMessage) {
        refresh()
    }

    /**
     * A full reload: page 0 with a fresh timestamp, followed by newest, topics and the count.
     */
    fun refresh() {
        page = 0
        time = TimeUtils.getNowMills()
        lastTime = time
        viewModel.newest(0)
        viewModel.topics(time, page)
        viewModel.newestCount()
    }

    override fun onResume() {
        super.onResume()
        // Only newest is reloaded here; the topic list keeps its rows, but later load-more
        // requests use this new time.
        time = TimeUtils.getNowMills()
        lastTime = time
        viewModel.newest(0)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Only _type 0 rows hold ads, and the safe call skips rows that never got one.
        for (item in adapter.data){
            if (item._type == 0){
                item.ad?.destroy()
            }
        }
        super.onDestroy()
    }


    lateinit var mTTAdNative: TTAdNative
    /**
     * Ad slot id used in the ad request and in saveAd logs.
     */
    var mCodeId = "946029713"
    protected fun initRefreshLayout() {
        mBinding.refreshLayout.setFooterHeight(40f)
        mBinding.refreshLayout.setNestedScrollingEnabled(true)
        // With auto load-more on, scrolling near the bottom fires the load-more listener set in
        // initListener.
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        mBinding.refreshLayout.setEnableAutoLoadMore(true) //开启/关闭自动加载功
    }

    private fun loadListAd(topicList: TopicList){
        // Asks for up to three express ads at 350 by 300 for each topics reply.
        val adSlot = AdSlot.Builder().setCodeId(mCodeId).setImageAcceptedSize(640, 320)
        .supportRenderControl().setExpressViewAcceptedSize(350f, 300f).setAdCount(3).build()
        mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // If the ad load fails, the list is still shown. The _type 0 rows get view type 2 but
            // no ad.
            override fun onError(code: Int, message: String) {
                for (item in topicList.topics){
                    item.viewType = if (item._type == 0) 2 else 1
                }
                val shownTopics:MutableList<TopicItem> = mutableListOf()
                // When Constant.appinfo is null, shownTopics stays empty, so page 0 shows the
                // empty view and later pages append nothing.
                if (Constant.appinfo != null){
                    // On the vivo channel with vivoad false, ad rows are left out; other channels
                    // keep every row.
                    if (AppUtils.getChannel(requireActivity()) == "vivo"){
                        if (!Constant.appinfo!!.vivoad){
                            shownTopics.addAll(topicList.topics.filter { it._type != 0 })
                        }else{
                            shownTopics.addAll(topicList.topics)
                        }
                    }else{
                        shownTopics.addAll(topicList.topics)
                    }
                }

                // On page 0 the list is replaced, and an empty result also installs the empty
                // view, whose tap calls refresh.
                if (page == 0) {
                    if (shownTopics.size == 0) {
                        if (page == 0){
                            adapter.setNewData(shownTopics)
                            adapter.setEmptyView(getEmptyView())
                        }
                    } else {
                        adapter.setNewData(shownTopics)
                    }
                } else {
                    adapter.addData(shownTopics)
                }

                mBinding.refreshLayout.finishRefresh()
                // Without more data the footer shows its end state. Otherwise setNoMoreData(false)
                // clears any earlier end state, for example after a refresh.
                if (!topicList.has_more) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.setNoMoreData(false)
                }
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty ad list only shows a toast; processing continues, and ad rows keep a
                // null ad.
                if (ads.isEmpty()) {
                    ToastUtils.showShort("on FeedAdLoaded: ad is null!")
                }
                for (item in topicList.topics){
                    item.viewType = if (item._type == 0) 2 else 1
                    if (item._type == 0){
                        // Each ad with imageMode 3 overwrites the last, so every _type 0 row gets
                        // the last such ad. For example, ads [A mode 3, B mode 2, C mode 3] give
                        // every ad row C.
                        for (ad in ads){
                            if (ad.imageMode == 3){
                                item.ad = ad
                            }
                        }
                    }
                }
                val shownTopics:MutableList<TopicItem> = mutableListOf()
                if (Constant.appinfo != null){
                    if (AppUtils.getChannel(requireActivity()) == "vivo"){
                        if (!Constant.appinfo!!.vivoad){
                            shownTopics.addAll(topicList.topics.filter { it._type != 0 })
                        }else{
                            shownTopics.addAll(topicList.topics)
                        }
                    }else{
                        shownTopics.addAll(topicList.topics)
                    }
                }

                if (page == 0) {
                    if (shownTopics.size == 0) {
                        if (page == 0){
                            adapter.setNewData(shownTopics)
                            adapter.setEmptyView(getEmptyView())
                        }
                    } else {
                        adapter.setNewData(shownTopics)
                    }
                } else {
                    adapter.addData(shownTopics)
                }

                mBinding.refreshLayout.finishRefresh()
                if (!topicList.has_more) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.setNoMoreData(false)
                }
                // On the vivo channel with vivoad off (or no app info), ad slots were already left
                // out of the list, so the ads are not rendered.
                if (AppUtils.getChannel(requireActivity()) == "vivo"){
                    if (Constant.appinfo?.vivoad != true){
                        return
                    }
                }

                // Renders every returned ad, including ones not attached to any row.
                bindAdListener("", ads)
            }
        })
    }

    /**
     * Attaches a listener to each ad and then starts rendering it; clicks and shows are logged
     * through adapter.listener, not here.
     */
    fun bindAdListener(codeId: String, ads: List<TTNativeExpressAd>) {
        for (ad in ads) {
            ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View, type: Int) {}

                override fun onAdShow(view: View, type: Int) {}

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    // Each successful render rebinds the whole list so ad rows can show the
                    // rendered view; three ads can cause three full rebinds.
                    adapter.notifyDataSetChanged()
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {}
            })
            ad.render()
        }
    }

    protected fun getEmptyView(): View {
        // Builds a new view on each call; tapping it runs refresh().
        val view = View.inflate(requireContext(), R.layout.layout_empty_nodata, null)
        view.setOnClickListener {
            refresh()
        }
        return view
    }


}
