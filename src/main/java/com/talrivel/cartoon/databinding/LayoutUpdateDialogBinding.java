/*
 * Binds the layout_update_dialog layout, a LinearLayout root with title, content, cancel and
 * confirm TextViews and two plain divider Views. Both inflate overloads produce a detached view,
 * optionally add it to the parent, and pass it to bind. bind resolves all six children by id in a
 * fixed order before the binding is created. If any is absent, nothing is built and a
 * NullPointerException carries the resource name of the first missing id.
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

import com.talrivel.cartoon.R;

public final class LayoutUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on either divider.
   */
  @NonNull
  public final View xpopupDivider;

  @NonNull
  public final View xpopupDividerH;

  private LayoutUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View xpopupDivider, @NonNull View xpopupDividerH) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xpopupDivider = xpopupDivider;
    this.xpopupDividerH = xpopupDividerH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent before addView decides whether it joins it.
    View root = inflater.inflate(R.layout.layout_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The six lookups run in the order tv_cancel, tv_confirm, tv_content, tv_title,
    // xpopup_divider, xpopup_divider_h. For example, a layout lacking only the two dividers is
    // reported as missing xpopup_divider, since that check is reached first.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider;
      View xpopupDivider = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider == null) {
        break missingId;
      }

      id = R.id.xpopup_divider_h;
      View xpopupDividerH = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDividerH == null) {
        break missingId;
      }

      return new LayoutUpdateDialogBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent,
          tvTitle, xpopupDivider, xpopupDividerH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
