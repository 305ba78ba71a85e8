/*
 * Binds the popupwindow_home_image layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds each required child by id and throws if any is
 * absent. The resulting object keeps the FrameLayout root plus seven child views, all fixed at
 * construction, so callers reach views through fields instead of repeated lookups.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrivel.cartoon.R;

public final class PopupwindowHomeImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCancle;

  /**
   * Found under R.id.loading_dialog_img and required like every other field here, so bind refuses
   * a layout that lacks it.
   */
  @NonNull
  public final LottieAnimationView loadingDialogImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PopupwindowHomeImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivCancle, @NonNull LottieAnimationView loadingDialogImg,
      @NonNull TextView tvName, @NonNull TextView tvNoTips, @NonNull TextView tvTips,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivCancle = ivCancle;
    this.loadingDialogImg = loadingDialogImg;
    this.tvName = tvName;
    this.tvNoTips = tvNoTips;
    this.tvTips = tvTips;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are resolved against it; attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static PopupwindowHomeImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, and reaching the return means all seven were found.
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

      id = R.id.loading_dialog_img;
      LottieAnimationView loadingDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogImg == null) {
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

      // If the root is not a FrameLayout, this throws ClassCastException instead of the
      // missing-view error.
      return new PopupwindowHomeImageBinding((FrameLayout) rootView, iv, ivCancle, loadingDialogImg,
          tvName, tvNoTips, tvTips, tvVideo);
    }
    // Only reached through a break; getResourceName turns the numeric id into a package:type/name
    // string, so a missing tv_tips is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
