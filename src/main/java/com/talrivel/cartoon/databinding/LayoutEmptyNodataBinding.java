/*
 * Binds the layout_empty_nodata layout, whose root is itself a LinearLayout, so the same view is
 * exposed both as the root and as llNull. Both inflate overloads end in bind, which callers can
 * also call directly on a view that is already inflated.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivel.cartoon.R;

public final class LayoutEmptyNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNull;

  private LayoutEmptyNodataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNull) {
    this.rootView = rootView;
    this.llNull = llNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_nodata, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyNodataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: bind casts the root once and stores it under both names, so a root
    // that is not a LinearLayout throws ClassCastException.
    LinearLayout llNull = (LinearLayout) rootView;

    return new LayoutEmptyNodataBinding((LinearLayout) rootView, llNull);
  }
}
