/*
 * Declares the data-bound holder for the item_topic_message layout. It keeps six typed child views
 * plus one NewsBean variable, item, whose setter a concrete subclass implements along with the
 * binding logic. The inflate overloads reach ViewDataBinding.inflateInternal with the
 * item_topic_message layout id. The bind overloads go through ViewDataBinding.bind and cast the
 * result to this type.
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
import com.talrivel.cartoon.bean.NewsBean;
import com.talrivel.cartoon.widget.QMUIRadiusImageView;

public abstract class ItemTopicMessageBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final QMUIRadiusImageView ivHeadPortrait;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last NewsBean given to setItem, possibly null. getItem returns it unchanged.
   */
  @Bindable
  protected NewsBean mItem;

  protected ItemTopicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView image, ImageView image1, QMUIRadiusImageView ivHeadPortrait,
      TextView tvName, TextView tvReplyContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.image1 = image1;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvName = tvName;
    this.tvReplyContent = tvReplyContent;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the bean and schedule a rebind rather than updating the views at once.
   */
  public abstract void setItem(@Nullable NewsBean item);

  @Nullable
  public NewsBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicMessageBinding>inflateInternal(inflater, R.layout.item_topic_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated root has no LayoutParams until a container adds it.
    return ViewDataBinding.<ItemTopicMessageBinding>inflateInternal(inflater, R.layout.item_topic_message, null, false, component);
  }

  public static ItemTopicMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this type for the item_topic_message layout id.
    return (ItemTopicMessageBinding)bind(component, view, R.layout.item_topic_message);
  }
}
