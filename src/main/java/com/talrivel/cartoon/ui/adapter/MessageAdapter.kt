/*
 * Lists messages, each with a title, a detail collapsed to one line and an optional time. The
 * toggle label expands or collapses the detail, and tapping the row opens the item's url. Either
 * tap marks that message read and writes the whole list as JSON to the disk cache under "message".
 */
package com.talrivel.cartoon.ui.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.MesageBean

class MessageAdapter :  BaseQuickAdapter<MesageBean,BaseViewHolder>(R.layout.item_message) {




    override fun convert(holder: BaseViewHolder, item: MesageBean) {
        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.tv_detail,item.text)
        if (!item.time.isNullOrEmpty()){
            // item.time holds epoch milliseconds as text, and a non-numeric value throws on
            // toLong.
            holder.setText(R.id.tv_time, TimeUtils.millis2String(item.time.toLong()))
        }

        // Every bind starts collapsed, so a recycled row does not keep another message's expanded state
        holder.getView<TextView>(R.id.tv_detail).maxLines=1
        holder.setText(R.id.tv_more,"更多")
        holder.getView<TextView>(R.id.tv_more).setOnClickListener{
            var tv=it as TextView
            // The layout position is read at tap time, so it refers to the row as it is currently
            // shown.
            data[holder.getLayoutPosition()].isRead=true
            CacheDiskStaticUtils.put("message", GsonUtils.toJson(data))
            var tv_detail=holder.getView<TextView>(R.id.tv_detail)
            // The label text itself holds the state: the first label expands the detail to 10
            // lines and swaps in the second label.
            if (tv.text.toString()=="更多"){
                tv_detail.maxLines=10
                tv.text="收起"
            }else {
                tv_detail.maxLines=1
                tv.text="更多"
            }
        }
        holder.getView<RelativeLayout>(R.id.rl).setOnClickListener {
            data[holder.getLayoutPosition()].isRead=true
            CacheDiskStaticUtils.put("message", GsonUtils.toJson(data))
            if (!item.url.isNullOrEmpty()){
                var intent=Intent()
                intent.action=  Intent.ACTION_VIEW
                intent.data=Uri.parse(item.url)
                // A link no app on the phone takes leaves the list as it is
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

        }
        // The toggle appears only for details of 14 characters or more; a 13-character detail
        // hides it.
        if (item.text.length>=14){
            holder.setVisible(R.id.tv_more,true)
        }else{
            holder.setGone(R.id.tv_more,true)
        }

    }
}
