/*
 * Binds topic rows: each row's data binding receives the TopicBean, and then the time, location
 * and label views are set by hand. The time shows only hour and minute when the post falls on
 * today's date, and month, day and time otherwise. isToday makes that choice by comparing
 * "yyyy-MM-dd" strings built by a per-thread formatter. Rows are created through BaseAdapter,
 * which tags each row view with its binding so that binding2 can return it.
 */
package com.talrivel.cartoon.adapter

import android.text.TextUtils
import android.view.View
import com.talrivel.cartoon.R
import com.talrivel.cartoon.base.BaseAdapter
import com.talrivel.cartoon.base.BaseDBViewHolder
import com.talrivel.cartoon.bean.TopicBean
import com.talrivel.cartoon.databinding.ItemTopicListBinding
import java.text.SimpleDateFormat
import java.util.Date

class TopicListAdapter : BaseAdapter<TopicBean, ItemTopicListBinding>(R.layout.item_topic_list) {

    init {
        // Registers the like and share views so their clicks reach the adapter's child-click
        // listener (BRVAH 3 wires them when a row is created, before convert).
        addChildClickViewIds(R.id.iv_like, R.id.tv_like, R.id.iv_share, R.id.tv_share)
    }

    override fun convert(helper: BaseDBViewHolder<ItemTopicListBinding>, item: TopicBean) {
        var binding = helper.binding2
        binding.item = item
        // create_time is read as epoch milliseconds. A post at 09:30 today shows "09:30", and one
        // from yesterday shows its month and day as well.
        if (isToday(item.create_time)) {
            binding.tvTime.text = SimpleDateFormat("HH:mm").format(Date(item.create_time))
        } else {
            binding.tvTime.text = SimpleDateFormat("MM月dd日 HH:mm").format(Date(item.create_time))
        }
        binding.tvLocation.text =
            if (TextUtils.isEmpty(item.location)) "这家伙来自火星" else item.location
        binding.ivLabel.visibility =
            if (TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE
        // Forces the bound item onto the views now, so a recycled row does not briefly show the
        // previous item.
        helper.binding2.executePendingBindings()
    }

    fun isToday(t: Long): Boolean {
        val cdate = Date(t)
        val date = Date()
        // Both dates are formatted in the default time zone, so 23:59 and 00:01 of the next day
        // give different strings and count as different days.
        val sourceDateStr: String = dateFormatter.get()!!.format(date)
        val dataDateStr: String = dateFormatter.get()!!.format(cdate)
        return sourceDateStr == dataDateStr
    }

    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance from
     * initialValue.
     */
    private val dateFormatter: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd")
            }
        }

    lateinit var listener: ((Int, Int, TopicBean) -> Unit)

}
