/*
 * Declares the data-bound holder for the item_topic_list layout. It keeps thirteen typed child
 * views and one TopicBean variable, item, while a concrete subclass supplies setItem and the
 * binding logic. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * item_topic_list layout id. Both bind overloads go through ViewDataBinding.bind, so the object
 * returned is the subclass the data binding mapper produces for that layout.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;
import com.talrivel.cartoon.bean.TopicBean;
import com.talrivel.cartoon.widget.QMUIRadiusImageView;

public abstract class ItemTopicListBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final QMUIRadiusImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected TopicBean mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks.
   * ItemTopicListBindingImpl passes 0.
   */
  protected ItemTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView image, ImageView ivComment, QMUIRadiusImageView ivHeadPortrait,
      ImageView ivLabel, ImageView ivLike, ImageView ivShare, TextView tvComment, TextView tvContent,
      TextView tvLike, TextView tvLocation, TextView tvName, TextView tvShare, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivComment = ivComment;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLabel = ivLabel;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the bean and schedule a rebind, so the views change only when pending
   * bindings execute.
   */
  public abstract void setItem(@Nullable TopicBean item);

  @Nullable
  public TopicBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null unless the
    // app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicListBinding>inflateInternal(inflater, R.layout.item_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no root means the inflated root gets no LayoutParams from a container.
    return ViewDataBinding.<ItemTopicListBinding>inflateInternal(inflater, R.layout.item_topic_list, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the two-argument form relies on the mapper
   * returning this type for item_topic_list.
   */
  public static ItemTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopicListBinding)bind(component, view, R.layout.item_topic_list);
  }
}
