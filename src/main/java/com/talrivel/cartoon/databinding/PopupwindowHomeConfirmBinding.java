/*
 * Binds the popupwindow_home_confirm layout, a LinearLayout root holding an EditText, four
 * TextViews for title, content, cancel and confirm, and two divider Views. Both inflate overloads
 * inflate detached, add the root to the parent only when asked, then call bind. bind resolves all
 * seven children by id in a fixed order and creates the binding only if every one is present.
 * Otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

public final class PopupwindowHomeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so its id is the one reported when the layout has none of the seven children.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xpopupDivider;

  @NonNull
  public final View xpopupDividerH;

  private PopupwindowHomeConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View xpopupDivider, @NonNull View xpopupDividerH) {
    this.rootView = rootView;
    this.etInput = etInput;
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
  public static PopupwindowHomeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowHomeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_home_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowHomeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is et_input, tv_cancel, tv_confirm, tv_content, tv_title, xpopup_divider,
    // xpopup_divider_h. For example, if tv_content and tv_title are both missing, the lookup stops
    // at tv_content and id holds its value for the message.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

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

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout still
      // throws ClassCastException at this cast.
      return new PopupwindowHomeConfirmBinding((LinearLayout) rootView, etInput, tvCancel, tvConfirm,
          tvContent, tvTitle, xpopupDivider, xpopupDividerH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
