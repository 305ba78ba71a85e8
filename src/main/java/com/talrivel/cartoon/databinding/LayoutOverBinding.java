/*
 * Binds the layout_over layout, exposing its FrameLayout root plus one LinearLayout and two
 * TextViews found by id beneath it. inflate always inflates without attaching, optionally adds the
 * root to the parent afterwards, and then defers to bind. Both entry paths therefore share the
 * same lookups and the same failure: a NullPointerException naming the first id not found.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

public final class LayoutOverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResult1;

  private LayoutOverBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llVideo,
      @NonNull TextView tvResult, @NonNull TextView tvResult1) {
    this.rootView = rootView;
    this.llVideo = llVideo;
    this.tvResult = tvResult;
    this.tvResult1 = tvResult1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_over, parent, false);
    // Passing attachToParent as true with a null parent fails at addView; the single-argument
    // inflate avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run ll_video, tv_result, tv_result1 in turn. On a miss, id keeps that view's id,
    // which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result1;
      TextView tvResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult1 == null) {
        break missingId;
      }

      return new LayoutOverBinding((FrameLayout) rootView, llVideo, tvResult, tvResult1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
