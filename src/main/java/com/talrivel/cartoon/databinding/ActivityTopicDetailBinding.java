/*
 * Declares typed references to the topic detail screen's 26 views. It also declares two bindable
 * variables: a TopicDetailViewModel and a click listener. The setters for these are abstract, so a
 * concrete subclass decides how a new value is stored and applied. The getters only read the
 * protected fields. The factory overloads work as in the other data-binding classes: the default
 * component is supplied where none is given, then inflateInternal or the base bind is called with
 * the activity_topic_detail layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.cartoon.R;
import com.talrivel.cartoon.ui.detail.TopicDetailViewModel;
import com.talrivel.cartoon.widget.QMUIRadiusImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final TextView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView iv3;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final QMUIRadiusImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTongkuan;

  @NonNull
  public final TextView tvTongkuan1;

  /**
   * Holds the view model that a subclass setter stored. If nothing has been stored, it is null and
   * getViewModel returns null.
   */
  @Bindable
  protected TopicDetailViewModel mViewModel;

  /**
   * Holds the click listener that a subclass setter stored. If nothing has been stored, it is null
   * and getListener returns null.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The 26 view arguments are assigned one-to-one to the final fields, so their order must match
   * this parameter list. _localFieldCount is the number of observable values the subclass watches.
   */
  protected ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView btnBack, TextView btnComment, TextView btnMenu,
      RoundedImageView image, RoundedImageView image1, RoundedImageView image2, TextView iv1,
      ImageView iv2, TextView iv3, ImageView ivArrow, QMUIRadiusImageView ivHeadPortrait,
      ImageView ivLocation, RelativeLayout layoutImage, View line, RecyclerView recyclerView,
      TextView tvCommentNumber, TextView tvContent, TextView tvEnd, TextView tvFrom,
      TextView tvIntroduce, TextView tvLocation, TextView tvName, TextView tvStatus,
      TextView tvTongkuan, TextView tvTongkuan1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.btnBack = btnBack;
    this.btnComment = btnComment;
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
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvCommentNumber = tvCommentNumber;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvFrom = tvFrom;
    this.tvIntroduce = tvIntroduce;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTongkuan = tvTongkuan;
    this.tvTongkuan1 = tvTongkuan1;
  }

  /**
   * Implemented by the concrete subclass. Null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable TopicDetailViewModel viewModel);

  @Nullable
  public TopicDetailViewModel getViewModel() {
    // Returns the stored field as is, with no rebind or copy.
    return mViewModel;
  }

  /**
   * Implemented by the concrete subclass. A null listener is allowed.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the stored listener field unchanged.
    return mListener;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_topic_detail and returns it typed as this binding.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates standalone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root is inflated on its own.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, null, false, component);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the activity_topic_detail layout id, and its result is cast to this
    // type.
    return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
  }
}
