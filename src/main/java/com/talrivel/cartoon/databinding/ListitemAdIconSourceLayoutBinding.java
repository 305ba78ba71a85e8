/*
 * Maps the views of the listitem_ad_icon_source_layout layout onto typed fields on a
 * RelativeLayout root. The inflate overloads build the tree, attach it to a parent only on
 * request, and then call bind. bind searches the given view for four IDs in order and stops at the
 * first missing one with a NullPointerException. ItemFeedAdBinding also calls bind directly on its
 * icon_source_layout child.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivel.cartoon.R;

public final class ListitemAdIconSourceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * May be the same object as the root when the view passed to bind has the icon_source_layout ID
   * itself.
   */
  @NonNull
  public final RelativeLayout iconSourceLayout;

  @NonNull
  public final ImageView ivListitemDislike;

  @NonNull
  public final ImageView ivListitemIcon;

  @NonNull
  public final TextView tvListitemAdSource;

  private ListitemAdIconSourceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iconSourceLayout, @NonNull ImageView ivListitemDislike,
      @NonNull ImageView ivListitemIcon, @NonNull TextView tvListitemAdSource) {
    this.rootView = rootView;
    this.iconSourceLayout = iconSourceLayout;
    this.ivListitemDislike = ivListitemDislike;
    this.ivListitemIcon = ivListitemIcon;
    this.tvListitemAdSource = tvListitemAdSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdIconSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdIconSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater always returns the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.listitem_ad_icon_source_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdIconSourceLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    // A missing view breaks to the throw, and missingName holds the last field tried. For example,
    // if iv_listitem_icon is absent, the message names ivListitemIcon.
    missingId: {
      missingName = "iconSourceLayout";
      // findViewById checks the view itself before its children, so a root carrying this ID is
      // returned here.
      RelativeLayout iconSourceLayout = rootView.findViewById(R.id.icon_source_layout);
      if (iconSourceLayout == null) {
        break missingId;
      }

      missingName = "ivListitemDislike";
      ImageView ivListitemDislike = rootView.findViewById(R.id.iv_listitem_dislike);
      if (ivListitemDislike == null) {
        break missingId;
      }

      missingName = "ivListitemIcon";
      ImageView ivListitemIcon = rootView.findViewById(R.id.iv_listitem_icon);
      if (ivListitemIcon == null) {
        break missingId;
      }

      missingName = "tvListitemAdSource";
      TextView tvListitemAdSource = rootView.findViewById(R.id.tv_listitem_ad_source);
      if (tvListitemAdSource == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed; a non-RelativeLayout root throws
      // ClassCastException.
      return new ListitemAdIconSourceLayoutBinding((RelativeLayout) rootView, iconSourceLayout,
          ivListitemDislike, ivListitemIcon, tvListitemAdSource);
    }
    // Reports the field name, not the resource ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
