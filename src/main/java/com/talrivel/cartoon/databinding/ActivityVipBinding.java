/*
 * Holds typed references to the fifteen child views of the VIP layout, whose root is a
 * RelativeLayout, including two RecyclerViews. inflate creates the layout and passes its root to
 * bind. bind looks each child up by id in declaration order and either builds the binding in one
 * constructor call or throws on the first id it cannot find. Once construction succeeds, every
 * field is final and non-null.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

public final class ActivityVipBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, while the child views are public fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAlipay;

    @NonNull
    public final ImageView ivSelectPay;

    @NonNull
    public final ImageView ivWxpay;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llAlipay;

    @NonNull
    public final LinearLayout llPayAgree;

    @NonNull
    public final LinearLayout llWeixinPay;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final RecyclerView rlv;

    @NonNull
    public final RecyclerView rlvTips;

    @NonNull
    public final ImageView toorBar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvPayAgree;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVipTips;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no argument is
     * null.
     */
    private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlipay,
                               @NonNull ImageView ivSelectPay, @NonNull ImageView ivWxpay, @NonNull LinearLayout ll,
                               @NonNull LinearLayout llAlipay, @NonNull LinearLayout llPayAgree,
                               @NonNull LinearLayout llWeixinPay, @NonNull RelativeLayout rl,
                               @NonNull RecyclerView rlv, @NonNull RecyclerView rlvTips, @NonNull ImageView toorBar,
                               @NonNull TextView tvConfirm, @NonNull TextView tvPayAgree, @NonNull TextView tvTitle,
                               @NonNull TextView tvVipTips) {
        this.rootView = rootView;
        this.ivAlipay = ivAlipay;
        this.ivSelectPay = ivSelectPay;
        this.ivWxpay = ivWxpay;
        this.ll = ll;
        this.llAlipay = llAlipay;
        this.llPayAgree = llPayAgree;
        this.llWeixinPay = llWeixinPay;
        this.rl = rl;
        this.rlv = rlv;
        this.rlvTips = rlvTips;
        this.toorBar = toorBar;
        this.tvConfirm = tvConfirm;
        this.tvPayAgree = tvPayAgree;
        this.tvTitle = tvTitle;
        this.tvVipTips = tvVipTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflate call always passes false for attach; attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it names exactly the view that
        // was missing. For example, if ll_alipay is absent, the four views before it were found
        // and the error reports ll_alipay.
        int id;
        missingId:
        {
            id = R.id.iv_alipay;
            // findChildViewById searches the root's descendants and returns null when none carries
            // the id, which sends control to the error path.
            ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.ivSelectPay;
            ImageView ivSelectPay = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPay == null) {
                break missingId;
            }

            id = R.id.iv_wxpay;
            ImageView ivWxpay = ViewBindings.findChildViewById(rootView, id);
            if (ivWxpay == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_alipay;
            LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
            if (llAlipay == null) {
                break missingId;
            }

            id = R.id.llPayAgree;
            LinearLayout llPayAgree = ViewBindings.findChildViewById(rootView, id);
            if (llPayAgree == null) {
                break missingId;
            }

            id = R.id.ll_weixin_pay;
            LinearLayout llWeixinPay = ViewBindings.findChildViewById(rootView, id);
            if (llWeixinPay == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.rlv;
            RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
            if (rlv == null) {
                break missingId;
            }

            id = R.id.rlv_tips;
            RecyclerView rlvTips = ViewBindings.findChildViewById(rootView, id);
            if (rlvTips == null) {
                break missingId;
            }

            id = R.id.toorBar;
            ImageView toorBar = ViewBindings.findChildViewById(rootView, id);
            if (toorBar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvPayAgree;
            TextView tvPayAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAgree == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_tips;
            TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTips == null) {
                break missingId;
            }

            // The root itself is cast rather than found by id, so bind must receive the layout's
            // own root RelativeLayout.
            return new ActivityVipBinding((RelativeLayout) rootView, ivAlipay, ivSelectPay, ivWxpay, ll, llAlipay,
                    llPayAgree, llWeixinPay, rl, rlv, rlvTips, toorBar, tvConfirm, tvPayAgree, tvTitle, tvVipTips);
        }
        // getResourceName returns the package-qualified entry name of the id, which gives a
        // readable message; the exception is thrown for the first missing view only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
