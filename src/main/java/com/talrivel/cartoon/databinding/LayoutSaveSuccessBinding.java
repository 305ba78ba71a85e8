/*
 * Binds the layout_save_success layout, whose whole content is one TextView, so the root and tvNow
 * are the same view. No child lookup happens: bind only rejects a null view and casts it.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivel.cartoon.R;

public final class LayoutSaveSuccessBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNow;

  private LayoutSaveSuccessBinding(@NonNull TextView rootView, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_save_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveSuccessBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed silently and leave both fields holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView makes this cast throw ClassCastException.
    TextView tvNow = (TextView) rootView;

    return new LayoutSaveSuccessBinding((TextView) rootView, tvNow);
  }
}
