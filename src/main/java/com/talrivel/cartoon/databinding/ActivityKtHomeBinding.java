/*
 * Wraps the activity_kt_home layout in typed, non-null view fields. Both inflate overloads end in
 * bind, which checks back, magic_indicator and vp in that order. It stops at the first one missing
 * and throws NullPointerException naming it; otherwise it returns a binding with all three set.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrivel.cartoon.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for R.layout.activity_kt_home: back, the category tabs and their pager.
 */
public final class ActivityKtHomeBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vp;

  private ActivityKtHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.back = back;
    this.magicIndicator = magicIndicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kt_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The field is magicIndicator, but the id and any failure message use magic_indicator.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityKtHomeBinding((LinearLayout) rootView, back, magicIndicator, vp);
    }
    // Only reached through break; id holds whichever of the three lookups failed. For example, it
    // is the magic_indicator id if back was found and the indicator was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
