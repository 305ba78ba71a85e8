/*
 * Binds activity_generate for view binding. inflate loads the layout and hands the root to bind,
 * which looks up each required child by id in a fixed order and stops at the first one that is
 * absent. The found views, plus the bindings built for the two includes, go into the private
 * constructor and are exposed as final public fields. getRoot returns the root LinearLayout, and
 * no listeners or data are attached here.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

/**
 * View binding for R.layout.activity_generate. layout1 and layout2 are included layouts
 * (layout_generate, layout_over), exposed as their own bindings.
 */
public final class ActivityGenerateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final LayoutGenerateBinding layout1;

  @NonNull
  public final LayoutOverBinding layout2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llChongpai;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView tvChongpai;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirm1;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvXiangce;

  /**
   * Private, so the static bind is the only way to create one. The parameters follow the fields in
   * alphabetical order.
   */
  private ActivityGenerateBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull TextView ivBack, @NonNull TextView ivMore, @NonNull LayoutGenerateBinding layout1,
      @NonNull LayoutOverBinding layout2, @NonNull LinearLayout ll,
      @NonNull LinearLayout llChongpai, @NonNull RecyclerView rlv, @NonNull TextView tvChongpai,
      @NonNull TextView tvConfirm, @NonNull TextView tvConfirm1, @NonNull TextView tvShare,
      @NonNull TextView tvXiangce) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.ll = ll;
    this.llChongpai = llChongpai;
    this.rlv = rlv;
    this.tvChongpai = tvChongpai;
    this.tvConfirm = tvConfirm;
    this.tvConfirm1 = tvConfirm1;
    this.tvShare = tvShare;
    this.tvXiangce = tvXiangce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's getRoot to LinearLayout, so callers such as BaseActivity get the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached tree for the caller to add, as BaseActivity does
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_generate, parent, false);
    if (attachToParent) {
      // When attached, the root is added as the parent's last child.
      parent.addView(root);
    }
    // bind runs on the root either way, so attaching does not change the lookup.
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the end of the block with id still holding the id that failed, and
    // every later lookup is skipped.
    missingId: {
      id = R.id.iv;
      // findChildViewById searches the root's children rather than the root itself, so the root's
      // own id is not matched here.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout1;
      // An include is found by the id on its include tag, then bound as its own layout.
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      // A failure inside LayoutGenerateBinding.bind is thrown from there and is not reported under
      // layout1.
      LayoutGenerateBinding binding_layout1 = LayoutGenerateBinding.bind(layout1);

      id = R.id.layout2;
      // An include is found by the id on its include tag, then bound as its own layout.
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      // As with layout1, LayoutOverBinding.bind gets the included root and throws on its own
      // missing views.
      LayoutOverBinding binding_layout2 = LayoutOverBinding.bind(layout2);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_chongpai;
      LinearLayout llChongpai = ViewBindings.findChildViewById(rootView, id);
      if (llChongpai == null) {
        break missingId;
      }

      id = R.id.rlv;
      // The RecyclerView is only found here; no adapter or layout manager is set in this class.
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tv_chongpai;
      TextView tvChongpai = ViewBindings.findChildViewById(rootView, id);
      if (tvChongpai == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm1;
      TextView tvConfirm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm1 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_xiangce;
      TextView tvXiangce = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangce == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityGenerateBinding((LinearLayout) rootView, iv, ivBack, ivMore,
          binding_layout1, binding_layout2, ll, llChongpai, rlv, tvChongpai, tvConfirm, tvConfirm1,
          tvShare, tvXiangce);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_share is reported as
    // com.talrivel.cartoon:id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
