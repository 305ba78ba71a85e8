/*
 * Binds the activity_face_loding layout by finding five required child views, a rounded image,
 * three plain images and a Lottie animation view, and keeping them in final fields. The inflate
 * overloads build the tree and hand its root to bind. bind checks the ids in a fixed order and
 * throws on the first one that is absent.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrivel.cartoon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityFaceLodingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivMouth;

  @NonNull
  public final ImageView ivNose;

  /**
   * This field is typed as LottieAnimationView, so the view under loading_dialog_img must be one,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loadingDialogImg;

  private ActivityFaceLodingBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView iv,
      @NonNull ImageView ivEye, @NonNull ImageView ivMouth, @NonNull ImageView ivNose,
      @NonNull LottieAnimationView loadingDialogImg) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivEye = ivEye;
    this.ivMouth = ivMouth;
    this.ivNose = ivNose;
    this.loadingDialogImg = loadingDialogImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceLodingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceLodingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root as the layout's own top view for
    // bind; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_face_loding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceLodingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent: with iv_eye and
      // iv_nose both gone, iv_eye is named.
      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_mouth;
      ImageView ivMouth = ViewBindings.findChildViewById(rootView, id);
      if (ivMouth == null) {
        break missingId;
      }

      id = R.id.iv_nose;
      ImageView ivNose = ViewBindings.findChildViewById(rootView, id);
      if (ivNose == null) {
        break missingId;
      }

      id = R.id.loading_dialog_img;
      LottieAnimationView loadingDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogImg == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view of another type throws.
      return new ActivityFaceLodingBinding((LinearLayout) rootView, iv, ivEye, ivMouth, ivNose,
          loadingDialogImg);
    }
    // getResourceName gives the full "package:type/entry" form, such as
    // com.talrivel.cartoon:id/iv_eye.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
