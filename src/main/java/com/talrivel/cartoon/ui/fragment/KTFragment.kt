/*
 * Shows one category of cutout backgrounds. The "data" argument is copied into the adapter once,
 * in initView. Tapping an item opens KTConfirmActivity with that item as extra "data".
 */
package com.talrivel.cartoon.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.dravevel.mvvm.base.BaseFragment
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.KtListBean
import com.talrivel.cartoon.databinding.FragmentKtBinding
import com.talrivel.cartoon.ui.activity.KTConfirmActivity
import com.talrivel.cartoon.ui.adapter.KTAdapter
import com.talrivel.cartoon.viewmodel.KTViewModel

/**
 * 抠图背景分类的一页：参数 "data" 为该分类的背景列表（KTHomeActivity 传入），点击背景进入预览确认页
 */
class KTFragment : BaseFragment<KTViewModel, FragmentKtBinding>() {
    private val adapter = KTAdapter()
    private var list: List<KtListBean> = arrayListOf()

    override fun layoutId(): Int {
        return R.layout.fragment_kt
    }

    override fun initView(savedInstanceState: Bundle?) {
        (arguments?.getSerializable("data") as? List<KtListBean>)?.let {
            list = it
        }
        mBinding.rlv.adapter = adapter
        adapter.setNewInstance(list.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), KTConfirmActivity::class.java)
            // The item is read from adapter.data, so the one passed is the row shown at the tapped
            // position.
            intent.putExtra("data", adapter.data[position])
            startActivity(intent)
        }
    }
}
