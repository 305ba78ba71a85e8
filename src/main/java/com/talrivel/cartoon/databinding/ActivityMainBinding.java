/*
 * Wraps the activity_main layout in typed, non-null view fields. Both inflate overloads end in
 * bind, which checks container, rlcamera, rlmoments, tv_message_tips and tv_message_tips1 in that
 * order. The first one missing ends the search with a NullPointerException naming it, so a
 * returned binding has all five fields set.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

/**
 * View binding for R.layout.activity_main: the fragment container above a bottom bar of two
 * tabs, rlcamera (home) and rlmoments (circle), with the circle tab's count badge and dot.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlcamera;

  @NonNull
  public final RelativeLayout rlmoments;

  @NonNull
  public final TextView tvMessageTips;

  /**
   * Typed as a plain View, so bind accepts any widget with this id.
   */
  @NonNull
  public final View tvMessageTips1;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull RelativeLayout rlcamera, @NonNull RelativeLayout rlmoments,
      @NonNull TextView tvMessageTips, @NonNull View tvMessageTips1) {
    this.rootView = rootView;
    this.container = container;
    this.rlcamera = rlcamera;
    this.rlmoments = rlmoments;
    this.tvMessageTips = tvMessageTips;
    this.tvMessageTips1 = tvMessageTips1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rlcamera;
      RelativeLayout rlcamera = ViewBindings.findChildViewById(rootView, id);
      if (rlcamera == null) {
        break missingId;
      }

      id = R.id.rlmoments;
      RelativeLayout rlmoments = ViewBindings.findChildViewById(rootView, id);
      if (rlmoments == null) {
        break missingId;
      }

      // The ids use underscores (tv_message_tips) while the fields are camel case, so failure
      // messages show the id form.
      id = R.id.tv_message_tips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      // Looked up as View, so any view class carrying this id is accepted.
      id = R.id.tv_message_tips1;
      View tvMessageTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, container, rlcamera, rlmoments,
          tvMessageTips, tvMessageTips1);
    }
    // Only reached through break; id holds the lookup that failed. For example, it is
    // tv_message_tips1 when the first four views exist and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
