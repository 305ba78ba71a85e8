/*
 * Binds the popupwindow_watermark layout, a RelativeLayout root holding six required children.
 * inflate builds the tree. bind resolves each child by id in order and constructs the binding, or
 * throws, naming the first absent one. Each bind call walks the hierarchy afresh.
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

public final class PopupwindowWatermarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private; bind passes only views already checked non-null.
   */
  private PopupwindowWatermarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancle, @NonNull LinearLayout ll, @NonNull TextView title,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.ll = ll;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root; addView below does it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attach, so a missing child throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static PopupwindowWatermarkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // On a break, id is the last id tried, which is the missing one; iv_cancle is tried first and
    // tv3 last.
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new PopupwindowWatermarkBinding((RelativeLayout) rootView, ivCancle, ll, title, tv1,
          tv2, tv3);
    }
    // Turns the numeric id into its resource name, so the exception names a layout id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
