/*
 * Wraps the layout_generate layout, a FrameLayout root holding two ImageViews, two
 * RoundedImageViews and a TextView, each reachable as a public field. The inflate overloads
 * inflate the layout detached and then hand the root to bind. bind looks up every child by id and
 * builds the binding only when all five are found. The first missing id stops it with a
 * NullPointerException naming that resource.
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

import com.talrivel.cartoon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutGenerateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivGifOne;

  @NonNull
  public final RoundedImageView ivLeft;

  @NonNull
  public final RoundedImageView ivRight;

  @NonNull
  public final TextView tv;

  private LayoutGenerateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGif,
      @NonNull ImageView ivGifOne, @NonNull RoundedImageView ivLeft,
      @NonNull RoundedImageView ivRight, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.ivGifOne = ivGifOne;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // done afterwards by addView, and only when asked.
    View root = inflater.inflate(R.layout.layout_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenerateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id of the view that was missing. Lookups run in field order, so if both
    // iv_left and tv are absent the message names iv_left.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_gif_one;
      ImageView ivGifOne = ViewBindings.findChildViewById(rootView, id);
      if (ivGifOne == null) {
        break missingId;
      }

      id = R.id.iv_left;
      RoundedImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      RoundedImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here even when every child was found.
      return new LayoutGenerateBinding((FrameLayout) rootView, ivGif, ivGifOne, ivLeft, ivRight,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
