/*
 * Lists topics for one city, given by extra "location", with refresh and paging, likes, shares and
 * topic details. A banner counts new messages. Requests go through CityTopicViewModel and return
 * to handleEvent as "topics", "likeTopic" and "newestCount" messages. Two parallel lists are kept:
 * topics holds TopicItem, and the adapter holds TopicBean rows. They are filled, replaced and
 * trimmed together so that one position indexes both. The detail page is opened for a result so
 * that a topic deleted there also leaves this list.
 */
package com.talrivel.cartoon.ui.topic

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.talrivel.cartoon.R
import com.talrivel.cartoon.adapter.TopicListAdapter
import com.talrivel.cartoon.bean.TopicBean
import com.talrivel.cartoon.bean.TopicItem
import com.talrivel.cartoon.bean.TopicList
import com.talrivel.cartoon.bean.eventbus.ShareIdEventBusMessage
import com.talrivel.cartoon.databinding.ActivityCityTopicBinding
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.activity.MeActivity
import com.talrivel.cartoon.ui.detail.TopicDetailActivity
import com.talrivel.cartoon.utils.Res
import com.talrivel.cartoon.utils.navigateForResult
import com.talrivel.cartoon.utils.navigateTo
import org.greenrobot.eventbus.EventBus

/**
 * 同城话题：extra "location" 城市的话题列表，刷新、加载更多、点赞、分享、进入详情；
 * 发布入口回到首页去制作。
 */
class CityTopicActivity : BaseActivity<CityTopicViewModel, ActivityCityTopicBinding>(),
    View.OnClickListener {

    /**
     * It is empty when the extra is missing. It serves both as the title and as the city sent with
     * each request.
     */
    var location = ""

    /**
     * page counts load-more calls from 0; time is the anchor shared by all pages of one listing.
     */
    var page = 0
    /**
     * It is set to the current time on the first load and on each refresh. Load-more reuses it
     * unchanged, so every later page is asked for relative to the same moment.
     */
    var time: Long = 0

    /**
     * The topics as loaded, in the adapter's order; likes are sent for these items.
     */
    private val topics = ArrayList<TopicItem>()
    private val adapter = TopicListAdapter()

    override fun layoutId() = R.layout.activity_city_topic

    override fun initView(savedInstanceState: Bundle?) {
        location = intent.getStringExtra("location") ?: ""
        mBinding.listener = this
        mBinding.tvTitle.text = location
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // It is raised before the request, so the first load-more asks for page 1 with the
            // same time.
            page += 1
            viewModel.topics(time, page, location)
        }
        adapter.setOnItemClickListener { _, _, position ->
            navigateForResult(666, TopicDetailActivity::class.java, Bundle().apply {
                putInt("topicId", adapter.data[position]._id)
            })
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = topics[position]
            when (view.id) {
                R.id.iv_like, R.id.tv_like -> {
                    // Topics with status 1 cannot be liked.
                    if (item._status == 1) {
                        ToastUtils.showShort("正在审核中")
                        return@setOnItemChildClickListener
                    }
                    viewModel.likeTopic(position, item)
                }
                R.id.iv_share, R.id.tv_share -> {
                    // This records a share event and then posts the item's ai_func on the
                    // EventBus. This activity does no sharing itself.
                    viewModel.save("", 1, "点击分享朋友圈", "同城分享")
                    EventBus.getDefault().post(ShareIdEventBusMessage(item.ai_func))
                }
            }
        }
    }

    override fun initData() {
        // page is not reset here, so the first load uses its starting value of 0.
        time = TimeUtils.getNowMills()
        viewModel.topics(time, page, location)
        viewModel.newestCount()
    }

    private fun refresh() {
        page = 0
        // A fresh time moves the anchor, so page 0 starts again from the current moment.
        time = TimeUtils.getNowMills()
        viewModel.topics(time, page, location)
        viewModel.newestCount()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            // Publishing starts from a picture: back to the home tab to make one
            R.id.btn_camera, R.id.btn_first_publish, R.id.btn_participate -> {
                startActivity(Intent(this, MainActivity::class.java).apply { putExtra("type", 0) })
            }
            R.id.iv_mine -> navigateTo(MeActivity::class.java)
            R.id.layout_message -> {
                navigateTo(TopicMessageActivity::class.java)
                // The banner is hidden on tap and shows again only if a later newestCount reports
                // a count above 0.
                mBinding.layoutMessage.visibility = View.GONE
            }
        }
    }

    override fun handleEvent(msg: Message) {
        when (msg.msg) {
            "topics" -> {
                val topicList = msg.obj as TopicList
                // Ad slots (type 0) have no row in this list
                val list = topicList.topics.filter { it._type != 0 }
                // For example, a first page of 10 topics with 2 ad slots fills both lists with the
                // other 8. A later page of 10 with none filtered out appends 10 to each.
                if (page == 0) {
                    topics.clear()
                    adapter.setNewInstance(list.map { it.toBean() }.toMutableList())
                    // The empty-state text and the first-publish button depend only on the first
                    // page.
                    mBinding.tvNoPublish.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    mBinding.btnFirstPublish.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    adapter.addData(list.map { it.toBean() })
                }
                // topics is cleared first on page 0 and appended to otherwise, so it keeps pace
                // with adapter.data.
                topics.addAll(list)
                mBinding.refreshLayout.finishRefresh()
                if (topicList.has_more) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            "likeTopic" -> {
                val position = msg.code
                val item = msg.obj as TopicItem
                // The updated item arrives with its position as code. Both lists get the new item,
                // and only that row is redrawn.
                topics[position] = item
                adapter.data[position] = item.toBean()
                adapter.notifyItemChanged(position)
            }
            "newestCount" -> {
                val count = msg.obj as Int
                mBinding.layoutMessage.visibility = if (count > 0) View.VISIBLE else View.GONE
                // R.string.new_msg is formatted with the count.
                mBinding.tvMessage.text = Res.getString(R.string.new_msg, count)
            }
        }
    }

    /**
     * A deleted topic comes back from TopicDetailActivity as "topicId" and leaves the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 666 && resultCode == RESULT_OK) {
            val id = data?.getIntExtra("topicId", 0) ?: return
            // The topic is found by id and not by position, so removal matches the topic that came
            // back even if positions have shifted.
            val position = topics.indexOfFirst { it._id == id }
            if (position >= 0) {
                // The same position is removed from both lists to keep them aligned.
                topics.removeAt(position)
                adapter.removeAt(position)
            }
        }
    }

    /**
     * Copies every field into the adapter's row type in constructor order. A field added to either
     * class must be added here as well.
     */
    private fun TopicItem.toBean() = TopicBean(
        _id, userId, content, location, _type, view_count, like_count, comment_count, _status, app,
        publish_time, create_time, update_time, user, liked, comments, expand, remark,
        origin_images, ai_func, result_images
    )
}
