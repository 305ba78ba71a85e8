/*
 * Wraps the activity_kt_confirm layout in typed, non-null view fields. Both inflate overloads end
 * in bind, which can also be given a root that is already inflated. bind looks up back, iv,
 * mExpressContainer and tv_now in that order and stops at the first one missing, throwing
 * NullPointerException with its resource name. So any binding it returns has all four fields set.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

/**
 * View binding for R.layout.activity_kt_confirm: the background preview, the start button and
 * the container an express ad is added to.
 */
public final class ActivityKtConfirmBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final FrameLayout mExpressContainer;

  @NonNull
  public final TextView tvNow;

  private ActivityKtConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ImageView iv, @NonNull FrameLayout mExpressContainer, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.back = back;
    this.iv = iv;
    this.mExpressContainer = mExpressContainer;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kt_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The check order decides which id is reported when several are missing: back first, tv_now
      // last.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.mExpressContainer;
      FrameLayout mExpressContainer = ViewBindings.findChildViewById(rootView, id);
      if (mExpressContainer == null) {
        break missingId;
      }

      // The resource id is tv_now, not tvNow, so a failure message names tv_now.
      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityKtConfirmBinding((LinearLayout) rootView, back, iv, mExpressContainer,
          tvNow);
    }
    // Reached only through break, with id still holding the id that failed; getResourceName gives
    // it in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
