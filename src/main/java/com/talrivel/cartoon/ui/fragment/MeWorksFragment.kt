/*
 * Lists the user's own works with pull-to-refresh and paged loading, opens a work in
 * PublicShareActivity, and deletes a work after confirmation. Requests go through MeViewModel, and
 * the results come back to handleEvent as "mineTopics" and "deleteTopic" messages. The page field
 * is shared between the request side and that handler, which uses it to decide between replacing
 * and appending. When the list is empty, layoutEmpty shows two buttons that open MainActivity on
 * tab 0 or tab 1.
 */
package com.talrivel.cartoon.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dravevel.mvvm.base.BaseFragment
import com.dravevel.mvvm.event.Message
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.WorksTopicList
import com.talrivel.cartoon.databinding.FragmentMeWorksBinding
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.adapter.MyWorksAdapter
import com.talrivel.cartoon.ui.publish.PublicShareActivity
import com.talrivel.cartoon.utils.navigateTo
import com.talrivel.cartoon.viewmodel.MeViewModel

/**
 * 我的作品：列表（刷新、加载更多），打开作品页（PublicShareActivity），删除；
 * 没有作品时去首页制作或去趣漫圈看看。
 */
class MeWorksFragment : BaseFragment<MeViewModel, FragmentMeWorksBinding>() {

    /**
     * Page 0 is the first page. handleEvent reads this value to choose between replacing the list
     * and appending to it.
     */
    var page = 0
    private val adapter = MyWorksAdapter()

    override fun layoutId() = R.layout.fragment_me_works

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rlv.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // It is raised before the request, so the first load-more asks for page 1.
            page += 1
            viewModel.mineTopics(page)
        }
        adapter.setOnItemClickListener { _, _, position -> openWork(position) }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_share -> openWork(position)
                R.id.btn_delete -> {
                    MaterialDialog(requireContext()).show {
                        message(R.string.are_you_sure_to_delete)
                        // The id is read when OK is tapped, using the position of the row that
                        // opened the dialog. That position is passed along so the result can name
                        // the row to remove.
                        positiveButton(R.string.ok) { viewModel.deleteTopic(position, adapter.data[position]._id) }
                        negativeButton(R.string.cancel)
                    }
                }
            }
        }
        // The home tab makes a new picture; the circle tab shows everyone's
        mBinding.btnPublish.setOnClickListener { openMain(0) }
        mBinding.btnSeeTopic.setOnClickListener { openMain(1) }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from page 0, so the list is fetched again whenever the fragment
        // returns to the foreground, including after a work page closes.
        refresh()
    }

    private fun refresh() {
        page = 0
        viewModel.mineTopics(page)
    }

    private fun openWork(position: Int) {
        navigateTo(PublicShareActivity::class.java, Bundle().apply {
            putInt("topicId", adapter.data[position]._id)
        })
    }

    private fun openMain(type: Int) {
        startActivity(Intent(requireContext(), MainActivity::class.java).apply { putExtra("type", type) })
    }

    override fun handleEvent(msg: Message) {
        when (msg.msg) {
            "mineTopics" -> {
                val works = msg.obj as WorksTopicList
                // For example, after a refresh page is 0 and the list is replaced. After two
                // load-mores page is 2 and the topics are appended.
                if (page == 0) {
                    adapter.setNewInstance(works.topics.toMutableList())
                } else {
                    adapter.addData(works.topics)
                }
                // The check uses the adapter and not the response, so an empty later page does not
                // show the empty view while earlier items remain.
                mBinding.layoutEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                mBinding.refreshLayout.finishRefresh()
                // When has_more is false, the footer is marked as having no more data, so it asks
                // for no further pages.
                if (works.has_more) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            // code is the removed row's position
            "deleteTopic" -> {
                // The bound check skips a position that no longer exists, for example when a
                // refresh has shortened the list before the delete result arrives.
                if (msg.code < adapter.data.size) adapter.removeAt(msg.code)
                mBinding.layoutEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
