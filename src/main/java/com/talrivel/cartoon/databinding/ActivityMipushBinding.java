/*
 * Gives typed access to two child views of the activity_mipush layout: a LinearLayout and a
 * FrameLayout. Inflating always goes through bind, which fails with a NullPointerException that
 * names the first ID not found.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

public final class ActivityMipushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final FrameLayout mSplashContainer;

  private ActivityMipushBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull FrameLayout mSplashContainer) {
    this.rootView = rootView;
    this.ll = ll;
    this.mSplashContainer = mSplashContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so root is the layout itself; the parent, if any, only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_mipush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMipushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ll is looked up first. If it is missing, mSplashContainer is never searched and the error
    // names ll.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mSplashContainer;
      FrameLayout mSplashContainer = ViewBindings.findChildViewById(rootView, id);
      if (mSplashContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityMipushBinding((LinearLayout) rootView, ll, mSplashContainer);
    }
    // id holds the ID of whichever lookup broke out of the block, which gives the exception its
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
