/*
 * Wraps the synthesis screen layout with typed references to its buttons, texts, a palette view, a
 * list, and two included sub-layouts. The sub-layouts are exposed as their own binding objects.
 * Both inflate overloads end in bind, which looks up each required child in a fixed order. For
 * each included layout, bind wraps the view it finds in that layout's binding before moving on. A
 * missing view stops the lookup and raises an exception naming its id. Otherwise one immutable
 * instance holds the whole set.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;
import com.talrivel.cartoon.widget.PaletteView;

public final class ActivitySynthesisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivMore;

  /**
   * Binding for the included layout1 view, built from that included root and not from this
   * screen's root.
   */
  @NonNull
  public final LayoutGenerateBinding layout1;

  /**
   * Binding for the included layout2 view, built the same way from its own root.
   */
  @NonNull
  public final LayoutOverBinding layout2;

  @NonNull
  public final PaletteView palette;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so every instance comes from bind after each lookup has succeeded.
   */
  private ActivitySynthesisBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivMore, @NonNull LayoutGenerateBinding layout1,
      @NonNull LayoutOverBinding layout2, @NonNull PaletteView palette,
      @NonNull RecyclerView rlv, @NonNull TextView title, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.back = back;
    this.ivMore = ivMore;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.palette = palette;
    this.rlv = rlv;
    this.title = title;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynthesisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynthesisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because with attach true LayoutInflater would return the parent
    // and not the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_synthesis, parent, false);
    // Adds the view by hand. If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynthesisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block with id set to the lookup that failed. Execution then
    // skips the return and goes to the error path, so the first missing view in this order is the
    // one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout1;
      // Found as a plain View because the included layout's root type is handled by its own
      // binding.
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      // Wraps the included root right after it is found, before the later lookups run.
      LayoutGenerateBinding binding_layout1 = LayoutGenerateBinding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      // Same as layout1: the second included root is wrapped in its own binding type.
      LayoutOverBinding binding_layout2 = LayoutOverBinding.bind(layout2);

      id = R.id.palette;
      PaletteView palette = ViewBindings.findChildViewById(rootView, id);
      if (palette == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different outermost element fails
      // here with ClassCastException.
      return new ActivitySynthesisBinding((LinearLayout) rootView, back, ivMore,
          binding_layout1, binding_layout2, palette, rlv, title, tvSave, tvShare, tvTips);
    }
    // The numeric id is turned into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
