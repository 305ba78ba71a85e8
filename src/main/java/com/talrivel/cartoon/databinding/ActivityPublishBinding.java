/*
 * Declares typed references to the publish screen's nine views on top of the data-binding base
 * class, which keeps the root and the rebinding machinery. Each factory overload ends in
 * inflateInternal or the base bind with the activity_publish layout id. Where the caller gives no
 * binding component, the default component is used. A concrete subclass fills the fields through
 * the protected constructor.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;
import com.talrivel.cartoon.widget.QMUIRadiusImageView;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnInvisible;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final QMUIRadiusImageView ivImage1;

  @NonNull
  public final QMUIRadiusImageView ivImage2;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvLocation;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments must arrive already cast and in this exact order.
   */
  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnInvisible, TextView btnPublish, EditText etContent,
      ImageView ivDelete, QMUIRadiusImageView ivImage1, QMUIRadiusImageView ivImage2,
      ImageView ivLocation, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnInvisible = btnInvisible;
    this.btnPublish = btnPublish;
    this.etContent = etContent;
    this.ivDelete = ivDelete;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivLocation = ivLocation;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers do not need one. If attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, so callers get this typed
    // object rather than a bare View.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, then inflates standalone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is inflated standalone and its layout parameters
    // are not resolved.
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View view) {
    // Uses the default component, so an existing view can be wrapped without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the activity_publish layout id, and its result is cast to this
    // type.
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
