/*
 * Lists topic events in a paged list, first the events newer than a stored timestamp and, after
 * the "more" button, the history events. Every request goes through `TopicMessageViewModel`, whose
 * results come back to `handleEvent` as message codes. `page` and `isHistory` together decide
 * which request the load-more callback repeats. Leaving through `finish` stores the current time,
 * so the next visit asks only for newer events.
 */
package com.talrivel.cartoon.ui.topic

import android.os.Bundle
import android.view.View

import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.blankj.utilcode.util.TimeUtils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.adapter.TopicMessageAdapter
import com.talrivel.cartoon.bean.EventList
import com.talrivel.cartoon.databinding.ActivityTopicMessageBinding
import com.talrivel.cartoon.utils.Preference

class TopicMessageActivity : BaseActivity<TopicMessageViewModel, ActivityTopicMessageBinding>(){

    lateinit var adapter: TopicMessageAdapter
    /**
     * Zero-based page of the current mode; it is raised before each load-more request and lowered
     * again if that request fails.
     */
    var page = 0

    /**
     * Once true it stays true, so every later load-more asks for history pages.
     */
    var isHistory = false

    /**
     * Kept across launches by the `Preference` delegate under the key "lastTime"; the literal is
     * used only until a value has been saved.
     */
    var lastTime by Preference("lastTime", 1615984309677)

    override fun layoutId() = R.layout.activity_topic_message

    override fun initView(savedInstanceState: Bundle?) {
        adapter = TopicMessageAdapter()
        mBinding.recyclerView.adapter = adapter

        initListener()
    }

    override fun initData() {
        viewModel.newest(lastTime, page)
    }

    fun initListener() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            if (isHistory) {
                viewModel.histEvents(page)
            } else {
                viewModel.newest(lastTime, page)
            }
        }
        mBinding.btnClear.setOnClickListener {
            // Only empties the list on screen; `page` and the mode are left unchanged.
            adapter.setNewData(null)
        }
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnMore.setOnClickListener {
            // Restarts paging for history mode, and load-more is turned on so further history
            // pages can follow.
            page = 0
            isHistory = true
            viewModel.histEvents(page)
            adapter.loadMoreModule.isEnableLoadMore = true
            mBinding.btnMore.visibility = View.GONE
        }
    }

    override fun handleEvent(msg: Message) {
        when (msg.code) {
            0 -> {
                val eventList = msg.obj as EventList
                // A first page replaces the list, except when it is empty, which leaves whatever
                // is already shown.
                if (page == 0) {
                    if (eventList.events.size != 0)
                        adapter.setNewInstance(eventList.events.toMutableList())
                } else {
                    adapter.addData(eventList.events)
                }
                // Without more pages the load-more footer is ended; otherwise it is reset to wait
                // for the next scroll to the bottom.
                if (!eventList.has_more) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            1 -> {
                val eventList = msg.obj as EventList
                // History results are always appended, so history page 0 is added below the newest
                // events already shown.
                adapter.addData(eventList.events)
                if (!eventList.has_more) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            2 -> {
                // A failed load-more asks for the same page again on retry.
                if (page > 0) page--
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun finish() {
        // Saved just before the activity closes, so the next `newest` call starts from this
        // moment.
        lastTime = TimeUtils.getNowMills()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
