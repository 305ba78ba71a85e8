/*
 * Binds the popupwindow_pregress layout. inflate builds it and calls bind, which requires a
 * CircleProgressView under R.id.cpv and a TextView under R.id.tv_cancle, then wraps them with the
 * FrameLayout root.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;
import com.king.view.circleprogressview.CircleProgressView;

public final class PopupwindowPregressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressView cpv;

  @NonNull
  public final TextView tvCancle;

  /**
   * Private; only bind calls it, after both lookups have returned non-null.
   */
  private PopupwindowPregressBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressView cpv, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.cpv = cpv;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPregressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowPregressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_pregress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPregressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break leaves id set to the lookup that failed; cpv is checked first, so if both views are
    // absent the error names cpv.
    missingId: {
      id = R.id.cpv;
      CircleProgressView cpv = ViewBindings.findChildViewById(rootView, id);
      if (cpv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws before any instance exists.
      return new PopupwindowPregressBinding((FrameLayout) rootView, cpv, tvCancle);
    }
    // Reached only through a break, so id is the first unresolved child and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
