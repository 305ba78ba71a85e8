/*
 * Binds the fragment_setting layout: a NestedScrollView root holding nine RelativeLayout rows, a
 * RecyclerView and two TextViews. Either inflate overload creates the tree and passes it to bind.
 * bind fetches all twelve children by id in declaration order and only then builds the binding
 * through the private constructor. One missing id aborts the whole bind with a
 * NullPointerException that names it, so a row removed from the layout must also lose its field
 * and its lookup here.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

/**
 * Every field is final and public except the root, which callers reach through getRoot.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Held as a NestedScrollView; bind casts the given view to this type, so the layout's top
   * element must be one.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final RelativeLayout llCancellation;

  @NonNull
  public final RelativeLayout llHelp;

  @NonNull
  public final RelativeLayout llLogout;

  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final RelativeLayout llShare;

  @NonNull
  public final RelativeLayout llXieyi;

  @NonNull
  public final RelativeLayout llYijianfankui;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlSdk;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlv;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Arguments arrive in the same order bind looked them up, and each has already passed the null
   * check there.
   */
  private FragmentSettingBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull RelativeLayout llCancellation, @NonNull RelativeLayout llHelp,
      @NonNull RelativeLayout llLogout, @NonNull RelativeLayout llMessage,
      @NonNull RelativeLayout llShare, @NonNull RelativeLayout llXieyi,
      @NonNull RelativeLayout llYijianfankui, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlSdk, @NonNull androidx.recyclerview.widget.RecyclerView rlv,
      @NonNull TextView tvMessageTips, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.llCancellation = llCancellation;
    this.llHelp = llHelp;
    this.llLogout = llLogout;
    this.llMessage = llMessage;
    this.llShare = llShare;
    this.llXieyi = llXieyi;
    this.llYijianfankui = llYijianfankui;
    this.rlPrivacy = rlPrivacy;
    this.rlSdk = rlSdk;
    this.rlv = rlv;
    this.tvMessageTips = tvMessageTips;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labelled block used as an early exit: any null lookup breaks to the code after it, with the
    // failed id kept in id. Example: with ll_help present but ll_logout absent, id is
    // R.id.ll_logout when the error is built.
    missingId: {
      id = R.id.ll_cancellation;
      RelativeLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.ll_help;
      RelativeLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      RelativeLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_message;
      RelativeLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_share;
      RelativeLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      RelativeLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ll_yijianfankui;
      RelativeLayout llYijianfankui = ViewBindings.findChildViewById(rootView, id);
      if (llYijianfankui == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_sdk;
      RelativeLayout rlSdk = ViewBindings.findChildViewById(rootView, id);
      if (rlSdk == null) {
        break missingId;
      }

      id = R.id.rlv;
      androidx.recyclerview.widget.RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tv_message_tips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.tvVersionCode;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views; the root cast throws
      // ClassCastException if the top element is not a NestedScrollView.
      return new FragmentSettingBinding((androidx.core.widget.NestedScrollView) rootView,
          llCancellation, llHelp, llLogout, llMessage, llShare, llXieyi, llYijianfankui, rlPrivacy,
          rlSdk, rlv, tvMessageTips, tvVersionCode);
    }
    // Turns the int id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
