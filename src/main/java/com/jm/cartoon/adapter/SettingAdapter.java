/*
 * Fills a settings row with icon, title and description from a SettingBean. For rows flagged as
 * VIP items it also shows a badge whose image depends on the shared Config.isVip flag.
 */
package com.jm.cartoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.jm.cartoon.R;
import com.jm.cartoon.bean.Config;
import com.jm.cartoon.bean.SettingBean;

public class SettingAdapter extends BGARecyclerViewAdapter<SettingBean> {

    public SettingAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SettingBean model) {
        helper.getImageView(R.id.iv_logo).setImageResource(model.getImageId());
        helper.getTextView(R.id.tv_title).setText(model.getTitle());
        helper.getTextView(R.id.tv_desc).setText(model.getDesc());

        // Every branch sets the visibility of both iv_vip and tv_pay, because a recycled row may
        // still show state from the item it was last bound to.
        if (model.isVipItem()) {
            helper.getImageView(R.id.iv_vip).setVisibility(View.VISIBLE);
            if (Config.isVip) {
                helper.getImageView(R.id.iv_vip).setImageResource(R.drawable.setting_vip_logo);
                helper.getTextView(R.id.tv_pay).setVisibility(View.GONE);
                // Routes clicks on tv_pay to the adapter's item child click listener; this happens
                // only for VIP rows while Config.isVip is true.
                helper.setItemChildClickListener(R.id.tv_pay);
            } else {
                helper.getImageView(R.id.iv_vip).setImageResource(R.drawable.setting_not_vip_logo);
                helper.getTextView(R.id.tv_pay).setVisibility(View.GONE);
            }
        } else {
            helper.getImageView(R.id.iv_vip).setVisibility(View.GONE);
            helper.getTextView(R.id.tv_pay).setVisibility(View.GONE);
        }
    }
}
