/*
 * Gives typed access to the activity_nowm layout. Two of its members are themselves binding
 * objects for included layouts rather than plain views. bind resolves the views in a fixed order
 * and wraps each included layout's view in its own binding as soon as that view is found. If any
 * step fails, bind throws and no holder is created.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

public final class ActivityNowmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etContent;

  /**
   * This field holds a LayoutGenerateBinding built from the view with ID layout1, not the view
   * itself. Its own fields give access to that included layout's children.
   */
  @NonNull
  public final LayoutGenerateBinding layout1;

  @NonNull
  public final LayoutOverBinding layout2;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvJiexi;

  @NonNull
  public final TextView tvTips;

  private ActivityNowmBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText etContent, @NonNull LayoutGenerateBinding layout1,
      @NonNull LayoutOverBinding layout2, @NonNull NestedScrollView nsv,
      @NonNull TextView tvJiexi, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.back = back;
    this.etContent = etContent;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.nsv = nsv;
    this.tvJiexi = tvJiexi;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNowmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNowmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_nowm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNowmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout1;
      // The included layout is found as a plain View because it is handed straight to another
      // binding's bind, not stored as a view.
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      // This call runs before layout2 is even searched. An exception thrown by
      // LayoutGenerateBinding.bind propagates out of this method uncaught, ahead of any check on
      // the later views.
      LayoutGenerateBinding layoutGenerate = LayoutGenerateBinding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      // The same pattern is used for layout2. Only the wrapping LayoutOverBinding is passed to the
      // constructor.
      LayoutOverBinding layoutOver = LayoutOverBinding.bind(layout2);

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_jiexi;
      TextView tvJiexi = ViewBindings.findChildViewById(rootView, id);
      if (tvJiexi == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The two included layouts enter the holder as their binding objects, so callers reach their
      // children through layout1 and layout2.
      return new ActivityNowmBinding((LinearLayout) rootView, back, etContent, layoutGenerate,
          layoutOver, nsv, tvJiexi, tvTips);
    }
    // If, for example, et_content is missing, id is still R.id.et_content here, and the message
    // names that entry in the form package:id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
