/*
 * Wraps the private-settings layout and holds typed references to its back button, five row
 * containers, a divider and one text view, so callers need no repeated view lookups. Both inflate
 * overloads end in bind. bind finds each required child once and builds the instance, or throws an
 * exception naming the first id it could not find. All references are final, so an instance stays
 * tied to the one view tree it was bound to.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

public final class ActivityPrivateSettingBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot so the caller can put the whole tree on
   * screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout btnPrivate1;

  @NonNull
  public final RelativeLayout btnPrivate2;

  @NonNull
  public final RelativeLayout btnPrivate3;

  @NonNull
  public final RelativeLayout btnPrivate4;

  @NonNull
  public final RelativeLayout btnPrivate5;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvPrivate5;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ActivityPrivateSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout btnPrivate1, @NonNull RelativeLayout btnPrivate2,
      @NonNull RelativeLayout btnPrivate3, @NonNull RelativeLayout btnPrivate4,
      @NonNull RelativeLayout btnPrivate5, @NonNull View line, @NonNull TextView tvPrivate5) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrivate1 = btnPrivate1;
    this.btnPrivate2 = btnPrivate2;
    this.btnPrivate3 = btnPrivate3;
    this.btnPrivate4 = btnPrivate4;
    this.btnPrivate5 = btnPrivate5;
    this.line = line;
    this.tvPrivate5 = tvPrivate5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters, and attach is always false here.
    // With attach true, LayoutInflater returns the parent instead of the new root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
    // Attaching is done by hand. If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, and id still holds
    // the failing id. So if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_private1;
      RelativeLayout btnPrivate1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate1 == null) {
        break missingId;
      }

      id = R.id.btn_private2;
      RelativeLayout btnPrivate2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate2 == null) {
        break missingId;
      }

      id = R.id.btn_private3;
      RelativeLayout btnPrivate3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate3 == null) {
        break missingId;
      }

      id = R.id.btn_private4;
      RelativeLayout btnPrivate4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate4 == null) {
        break missingId;
      }

      id = R.id.btn_private5;
      RelativeLayout btnPrivate5 = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate5 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_private5;
      TextView tvPrivate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another outermost element fails here
      // with ClassCastException.
      return new ActivityPrivateSettingBinding((LinearLayout) rootView, btnBack, btnPrivate1,
          btnPrivate2, btnPrivate3, btnPrivate4, btnPrivate5, line, tvPrivate5);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name such as btn_private3 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
