/*
 * Gives typed access to the activity_picture_detail layout, whose root is a ConstraintLayout
 * rather than the LinearLayout the other screens use. Both inflate paths end in bind, which finds
 * four child views in order, including a PreviewViewPager from the app's own widget package, and
 * throws if any is absent. getRoot returns the ConstraintLayout.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;
import com.talrivel.cartoon.widget.preview.PreviewViewPager;

public final class ActivityPictureDetailBinding implements ViewBinding {
  /**
   * This field is typed as ConstraintLayout, so getRoot returns that type, and bind casts the root
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * This is a plain View, so any view class with the ID status_view satisfies the lookup.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PreviewViewPager viewPager;

  private ActivityPictureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull View statusView, @NonNull TextView tvTitle,
      @NonNull PreviewViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so root is the layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_picture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.status_view;
      // Because the target type is View, this lookup can fail only when no status_view exists,
      // never through a type mismatch.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view with ID viewPager must be a PreviewViewPager, or the assignment throws
      // ClassCastException.
      PreviewViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout throws ClassCastException here, after all
      // four children were found.
      return new ActivityPictureDetailBinding((ConstraintLayout) rootView, btnBack, statusView,
          tvTitle, viewPager);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
