/*
 * Binds each ImageBean to a thumbnail cell in a RecyclerView. It loads the image with rounded
 * corners and labels the cell with the style's display text. A gray shadow shows only on the cell
 * whose position equals the shared static Config.currentSelectPos. A progress bar and a refresh
 * overlay follow the bean's transform state and retry count. Because the selection lives in Config
 * and not in the adapter, moving it only shows once the affected cells are bound again.
 */
package com.jm.cartoon.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jm.cartoon.R;
import com.jm.cartoon.bean.Config;
import com.jm.cartoon.bean.ImageBean;

public class SelectPictureAdapter extends BGARecyclerViewAdapter<ImageBean> {

    public SelectPictureAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ImageBean model) {
        // Remote URLs use Glide's default caching; getImgUrl must be non-null here or startsWith
        // throws NullPointerException.
        if (model.getImgUrl().startsWith("http")) {
            Glide.with(mContext)
                    .load(model.getImgUrl())
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(SizeUtils.dp2px(4))))
                    .into(helper.getImageView(R.id.iv_thumb));
        } else {
            // Anything not starting with "http", such as a local file path, is kept out of Glide's
            // disk cache and can only be reused from the memory cache.
            Glide.with(mContext)
                    .load(model.getImgUrl())
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(SizeUtils.dp2px(4)))
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(helper.getImageView(R.id.iv_thumb));
        }

        View viewShadow = helper.getView(R.id.view_shadow);
        ShadowUtils.apply(viewShadow, new ShadowUtils.Config()
                .setShadowSize(SizeUtils.dp2px(4))
                .setShadowRadius(SizeUtils.dp2px(1))
                .setShadowColor(Color.GRAY, Color.GRAY)
        );

        // INVISIBLE keeps the shadow view's space in the layout, unlike the GONE used for the
        // progress bar and refresh overlay.
        if (Config.currentSelectPos == position) {
            viewShadow.setVisibility(View.VISIBLE);
        } else {
            viewShadow.setVisibility(View.INVISIBLE);
        }

        helper.getTextView(R.id.tv_thumb).setText(model.getStyleText());

        // The spinner hides once the transform has completed, and always for the original style;
        // getStyle must be non-null or equals throws.
        if (model.isTransCompleted() || model.getStyle().equals(Config.STYLE_ORIGINAL)) {
            helper.getView(R.id.progressBar).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.progressBar).setVisibility(View.VISIBLE);
        }

        // Any retry count of 1 or more shows the refresh overlay; 0 or a negative count hides it.
        if (model.getRetryCount() > 0) {
            helper.getView(R.id.fl_refresh).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.fl_refresh).setVisibility(View.GONE);
        }
    }
}
