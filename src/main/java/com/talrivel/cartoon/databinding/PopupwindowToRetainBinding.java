/*
 * Binds the popupwindow_to_retain layout, whose root is a RelativeLayout, to thirteen typed child
 * fields. inflate builds the tree and passes its root to bind. bind checks every child id in a
 * fixed order, then either constructs the binding with all of them or throws, naming the first one
 * absent. No view is optional, so a layout lacking, say, the RoundedImageView or the dislike text
 * cannot be bound at all. Fields are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrivel.cartoon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PopupwindowToRetainBinding implements ViewBinding {
  /**
   * The RelativeLayout root, returned by getRoot; bind's cast requires the layout's root to be
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LottieAnimationView loadingDialogImg;

  @NonNull
  public final RoundedImageView mAdImageView;

  /**
   * A LinearLayout child found under R.id.mRootView, not the binding's root; getRoot returns
   * rootView instead.
   */
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final TextView nativeInsertDislikeText;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private; only bind calls it, after each of the thirteen lookups has returned non-null.
   */
  private PopupwindowToRetainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCancle, @NonNull LinearLayout ll,
      @NonNull LottieAnimationView loadingDialogImg, @NonNull RoundedImageView mAdImageView,
      @NonNull LinearLayout mRootView, @NonNull TextView nativeInsertDislikeText,
      @NonNull TextView tvCancle, @NonNull TextView tvDismiss, @NonNull TextView tvName,
      @NonNull TextView tvNoTips, @NonNull TextView tvTips, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCancle = ivCancle;
    this.ll = ll;
    this.loadingDialogImg = loadingDialogImg;
    this.mAdImageView = mAdImageView;
    this.mRootView = mRootView;
    this.nativeInsertDislikeText = nativeInsertDislikeText;
    this.tvCancle = tvCancle;
    this.tvDismiss = tvDismiss;
    this.tvName = tvName;
    this.tvNoTips = tvNoTips;
    this.tvTips = tvTips;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowToRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root keeps no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowToRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches; addView below does it once, and only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_to_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupwindowToRetainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each lookup overwrites id before searching, so at any break id names the view just missed.
    // The order here, iv first and tv_video last, decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.loading_dialog_img;
      LottieAnimationView loadingDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogImg == null) {
        break missingId;
      }

      // findChildViewById returns its result typed by the assignment, so a view of another type
      // under this id fails with ClassCastException here, not with the missing-view error.
      id = R.id.mAdImageView;
      RoundedImageView mAdImageView = ViewBindings.findChildViewById(rootView, id);
      if (mAdImageView == null) {
        break missingId;
      }

      id = R.id.mRootView;
      LinearLayout mRootView = ViewBindings.findChildViewById(rootView, id);
      if (mRootView == null) {
        break missingId;
      }

      id = R.id.native_insert_dislike_text;
      TextView nativeInsertDislikeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeInsertDislikeText == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_tips;
      TextView tvNoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be that type.
      return new PopupwindowToRetainBinding((RelativeLayout) rootView, iv, ivCancle, ll,
          loadingDialogImg, mAdImageView, mRootView, nativeInsertDislikeText, tvCancle, tvDismiss,
          tvName, tvNoTips, tvTips, tvVideo);
    }
    // Reached only through a break, with id holding the first unresolved child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
