/*
 * Binds news rows that show a topic's first result image and a formatted post time. LoadMoreModule
 * lets the list attach the library's load-more footer. The library holder's dataBinding is null
 * when the row layout has no binding, and in that case the row is left unbound.
 */
package com.talrivel.cartoon.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.NewsBean
import com.talrivel.cartoon.databinding.ItemTopicMessageBinding
import java.text.SimpleDateFormat
import java.util.Date

class TopicMessageAdapter :
    BaseQuickAdapter<NewsBean, BaseDataBindingHolder<ItemTopicMessageBinding>>(
        R.layout.item_topic_message
    ), LoadMoreModule {

    override fun convert(
        helper: BaseDataBindingHolder<ItemTopicMessageBinding>,
        item: NewsBean
    ) {

        var binding = helper.dataBinding
        if (binding != null) {
            binding.item = item
            // Only the first entry of result_images is loaded, so that list must not be empty
            // here.
            Glide.with(context).load(item.topic.result_images[0]).into(binding.image)
            binding.tvTime.text =
                SimpleDateFormat("MM月dd日 HH:mm").format(Date(item.create_time))

            binding.executePendingBindings()
        }

    }

}
