/*
 * Binds the fragment_navigation layout: a LinearLayout root holding three rounded image views and
 * one nested LinearLayout, each found by id. inflate builds the tree and passes it to bind. bind
 * checks the four ids in a fixed order and stops at the first missing one with a
 * NullPointerException naming its resource; otherwise the private constructor stores the four
 * views together with the root.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundedImageView, as are llGaode and llTengxun, so the layout entries under these
   * ids must be of that type or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView llBaidu;

  @NonNull
  public final RoundedImageView llGaode;

  @NonNull
  public final LinearLayout llQM;

  @NonNull
  public final RoundedImageView llTengxun;

  private FragmentNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView llBaidu, @NonNull RoundedImageView llGaode,
      @NonNull LinearLayout llQM, @NonNull RoundedImageView llTengxun) {
    this.rootView = rootView;
    this.llBaidu = llBaidu;
    this.llGaode = llGaode;
    this.llQM = llQM;
    this.llTengxun = llTengxun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a true attachToParent with
    // a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is ll_baidu, ll_gaode, llQM, ll_tengxun. If both ll_gaode and ll_tengxun are
    // absent, only ll_gaode is reported, because the block exits at the first null.
    missingId: {
      id = R.id.ll_baidu;
      RoundedImageView llBaidu = ViewBindings.findChildViewById(rootView, id);
      if (llBaidu == null) {
        break missingId;
      }

      id = R.id.ll_gaode;
      RoundedImageView llGaode = ViewBindings.findChildViewById(rootView, id);
      if (llGaode == null) {
        break missingId;
      }

      id = R.id.llQM;
      LinearLayout llQM = ViewBindings.findChildViewById(rootView, id);
      if (llQM == null) {
        break missingId;
      }

      id = R.id.ll_tengxun;
      RoundedImageView llTengxun = ViewBindings.findChildViewById(rootView, id);
      if (llTengxun == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException, and
      // only after all four lookups have succeeded.
      return new FragmentNavigationBinding((LinearLayout) rootView, llBaidu, llGaode, llQM,
          llTengxun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
