/*
 * Declares the view references and two bindable variables, a click listener and a
 * TopicDetailViewModel, for the activity_topic_public_share layout, plus static factories that
 * inflate it or wrap an existing view. The setters are abstract, so a concrete binding decides how
 * setting a variable marks views for rebind. The getters here only return the stored field. The
 * subclass constructor hands the views in once, and the final fields never change after that.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityTopicPublicShareBinding extends androidx.databinding.ViewDataBinding {



  // bindable
  @Nullable
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * Returns whatever a subclass setter last stored, or null if nothing was set; reading it
   * triggers no rebind.
   */
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }
  @Nullable
  @Bindable
  protected com.talrivel.cartoon.ui.detail.TopicDetailViewModel mViewModel;

  public com.talrivel.cartoon.ui.detail.TopicDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the concrete binding. getListener sees the new value only after that
   * implementation stores it in mListener.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  public abstract void setViewModel(@Nullable com.talrivel.cartoon.ui.detail.TopicDetailViewModel viewModel);


  // declare views

  @NonNull
    public final android.widget.ImageView btnBack;

  @NonNull
    public final android.widget.TextView btnMenu;

  @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image;

  @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image1;

  @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image2;

  @NonNull
    public final android.widget.ImageView iv1;

  @NonNull
    public final android.widget.ImageView iv2;

  @NonNull
    public final android.widget.ImageView iv3;

  @NonNull
    public final android.widget.ImageView ivArrow;

  @NonNull
    public final com.talrivel.cartoon.widget.QMUIRadiusImageView ivHeadPortrait;

  @NonNull
    public final android.widget.ImageView ivLocation;

  @NonNull
    public final android.widget.RelativeLayout layoutImage;

  @NonNull
    public final android.widget.TextView tvCommentNumber;

  @NonNull
    public final android.widget.TextView tvContent;

  @NonNull
    public final android.widget.TextView tvFrom;

  @NonNull
    public final android.widget.TextView tvIntroduce;

  @NonNull
    public final android.widget.TextView tvLocation;

  @NonNull
    public final android.widget.TextView tvName;

  @NonNull
    public final android.widget.TextView tvNow;

  @NonNull
    public final android.widget.TextView tvStatus;

  /**
   * Receives the views in the same order as the field declarations. Swapping two arguments of the
   * same type, such as the three RoundedImageViews, would compile and silently point the fields at
   * the wrong views.
   */
  protected ActivityTopicPublicShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.TextView btnMenu, com.makeramen.roundedimageview.RoundedImageView image, com.makeramen.roundedimageview.RoundedImageView image1, com.makeramen.roundedimageview.RoundedImageView image2, android.widget.ImageView iv1, android.widget.ImageView iv2, android.widget.ImageView iv3, android.widget.ImageView ivArrow, com.talrivel.cartoon.widget.QMUIRadiusImageView ivHeadPortrait, android.widget.ImageView ivLocation, android.widget.RelativeLayout layoutImage, android.widget.TextView tvCommentNumber, android.widget.TextView tvContent, android.widget.TextView tvFrom, android.widget.TextView tvIntroduce, android.widget.TextView tvLocation, android.widget.TextView tvName, android.widget.TextView tvNow, android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);








    this.btnBack = btnBack;



    this.btnMenu = btnMenu;



    this.image = image;



    this.image1 = image1;



    this.image2 = image2;



    this.iv1 = iv1;



    this.iv2 = iv2;



    this.iv3 = iv3;



    this.ivArrow = ivArrow;



    this.ivHeadPortrait = ivHeadPortrait;



    this.ivLocation = ivLocation;



    this.layoutImage = layoutImage;



    this.tvCommentNumber = tvCommentNumber;



    this.tvContent = tvContent;



    this.tvFrom = tvFrom;



    this.tvIntroduce = tvIntroduce;



    this.tvLocation = tvLocation;



    this.tvName = tvName;



    this.tvNow = tvNow;



    this.tvStatus = tvStatus;



  }

  // create instance
  @NonNull
  public static ActivityTopicPublicShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component. With attachToRoot true the inflated root is added to the
      // parent; with false the parent only supplies layout params.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }



  @NonNull
  @Deprecated
  public static ActivityTopicPublicShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ActivityTopicPublicShareBinding>inflateInternal(inflater, com.talrivel.cartoon.R.layout.activity_topic_public_share, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTopicPublicShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicPublicShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root gets no parent layout params until it is
    // placed in a container.
    return androidx.databinding.ViewDataBinding.<ActivityTopicPublicShareBinding>inflateInternal(inflater, com.talrivel.cartoon.R.layout.activity_topic_public_share, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityTopicPublicShareBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component, so no custom adapters are supplied
    // unless one was set through DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicPublicShareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_topic_public_share.
    return (ActivityTopicPublicShareBinding)bind(bindingComponent, view, com.talrivel.cartoon.R.layout.activity_topic_public_share);
  }



}
