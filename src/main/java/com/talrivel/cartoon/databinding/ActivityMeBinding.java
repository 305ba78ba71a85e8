/*
 * Gives typed access to the views of the activity_me layout, so callers don't have to look each
 * one up. Both inflate overloads build the tree and then pass it to bind. bind can also be called
 * on a tree that is already inflated. It resolves thirteen child views in a fixed order and either
 * builds the immutable holder or throws, naming the first view it could not find. getRoot returns
 * the top LinearLayout that bind received, which is the view a caller hands to setContentView or a
 * container.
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
import androidx.viewpager.widget.ViewPager;

import com.talrivel.cartoon.R;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMeBinding implements ViewBinding {
  /**
   * This is the tree's top view. bind casts it to LinearLayout only after every child lookup has
   * succeeded, so a layout whose root is another class fails at that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final RelativeLayout llLogin;

  @NonNull
  public final RelativeLayout llVip;

  @NonNull
  public final LinearLayout llVipCenter;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipCenter;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final ViewPager vp;

  /**
   * The constructor is private, so every instance comes from bind, which passes a non-null view
   * for each argument.
   */
  private ActivityMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivPic, @NonNull RelativeLayout llLogin,
      @NonNull RelativeLayout llVip, @NonNull LinearLayout llVipCenter,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvMemberTitle,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvVip,
      @NonNull TextView tvVipCenter, @NonNull TextView tvVipTips, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.llLogin = llLogin;
    this.llVip = llVip;
    this.llVipCenter = llVipCenter;
    this.magicIndicator = magicIndicator;
    this.tvMemberTitle = tvMemberTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVip = tvVip;
    this.tvVipCenter = tvVipCenter;
    this.tvVipTips = tvVipTips;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach set to false even when a parent is given, so the parent only
    // supplies layout parameters. Attaching here would make inflate return the parent instead of
    // this layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and then parent must be non-null or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A null result breaks straight out of this
    // block with id still naming that view, and the views after it are never searched.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById looks only below rootView. The result is cast to ImageView on
      // assignment, so a view that has this ID but a different class throws ClassCastException
      // rather than breaking out.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_login;
      RelativeLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      RelativeLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_center;
      LinearLayout llVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (llVipCenter == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_memberTitle;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_center;
      TextView tvVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenter == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned a view.
      return new ActivityMeBinding((LinearLayout) rootView, ivBack, ivPic, llLogin, llVip,
          llVipCenter, magicIndicator, tvMemberTitle, tvName, tvPhone, tvVip, tvVipCenter,
          tvVipTips, vp);
    }
    // For example, if ll_login is missing, id still equals R.id.ll_login here, and the message
    // ends with a resource name of the form package:id/ll_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
