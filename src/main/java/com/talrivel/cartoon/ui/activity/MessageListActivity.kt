/*
 * Shows the stored message list and marks every message as read. The list is read from the disk
 * cache under the key "message" as JSON and parsed into MesageBean objects. Each item is flagged
 * read and the list is written back under the same key before it reaches the adapter. When the
 * cache is missing or holds an empty list, the llNull empty-state view is shown instead.
 */
package com.talrivel.cartoon.ui.activity

import android.os.Bundle
import android.view.View

import com.dravevel.mvvm.base.BaseActivity
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.MesageBean
import com.talrivel.cartoon.databinding.ActivityMessageListBinding
import com.talrivel.cartoon.ui.adapter.MessageAdapter
import com.talrivel.cartoon.viewmodel.LoginViewModel

import java.lang.reflect.Type

class MessageListActivity : BaseActivity<LoginViewModel, ActivityMessageListBinding>() {
    /**
     * Assigned only when the cache entry exists; reading it before initData runs, or after a cache
     * miss, throws UninitializedPropertyAccessException.
     */
    lateinit var list: List<MesageBean>
    private var mMessageAdapter = MessageAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.rlv.adapter = mMessageAdapter
    }

    override fun initData() {
        val cacheString = CacheDiskStaticUtils.getString("message")
        val type: Type = object : TypeToken<List<MesageBean>>() {}.type
        cacheString?.let {
            list = GsonUtils.fromJson(it, type)
            for (bean in list) {
                bean.isRead = true
            }
            // Writing the flags back means any later reader of "message" sees no unread items once
            // this screen has opened.
            CacheDiskStaticUtils.put("message",GsonUtils.toJson(list))
            mMessageAdapter.setNewInstance(list.toMutableList())
            // A cached "[]" parses to an empty list, so the adapter gets no rows and the
            // empty-state view is shown.
            if (list.size == 0){
                mBinding.llNull.visibility = View.VISIBLE
            }
        } ?: let {
            mBinding.llNull.visibility = View.VISIBLE
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_message_list
    }

}
