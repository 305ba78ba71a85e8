/*
 * Declares the data-binding class for the activity_city_topic layout, with thirteen views exposed
 * as final fields plus one bindable click listener. Callers inflate or bind through the static
 * overloads, which return an instance cast to this type, and then pass a listener through
 * setListener. The implementing subclass stores it in mListener, and getListener reads it back.
 * The same listener serves every clickable view, so the handler has to tell them apart by the View
 * it receives.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.cartoon.R;
import com.talrivel.cartoon.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCityTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final TextView btnFirstPublish;

  @NonNull
  public final TextView btnParticipate;

  @NonNull
  public final QMUIRadiusImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoPublish;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mListener;

  protected ActivityCityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnCamera, TextView btnFirstPublish, TextView btnParticipate,
      QMUIRadiusImageView ivHeadPortrait, ImageView ivMine, LinearLayout layoutMessage, View line,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvMessage,
      TextView tvNoPublish, TextView tvTitle) {
    // The views arrive already found and cast by the subclass, in the order of this parameter
    // list.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnFirstPublish = btnFirstPublish;
    this.btnParticipate = btnParticipate;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivMine = ivMine;
    this.layoutMessage = layoutMessage;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMessage = tvMessage;
    this.tvNoPublish = tvNoPublish;
    this.tvTitle = tvTitle;
  }

  /**
   * This is left abstract so the implementation can also flag the binding dirty and request a
   * rebind when the listener changes.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns null until setListener has been called with a listener.
    return mListener;
  }

  @NonNull
  public static ActivityCityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component; the deprecated overloads take an explicit one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCityTopicBinding>inflateInternal(inflater, R.layout.activity_city_topic, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityCityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the root is inflated detached.
    return ViewDataBinding.<ActivityCityTopicBinding>inflateInternal(inflater, R.layout.activity_city_topic, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCityTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityTopicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the untyped result of ViewDataBinding.bind for the activity_city_topic layout back to
    // this type.
    return (ActivityCityTopicBinding)bind(bindingComponent, view, R.layout.activity_city_topic);
  }
}
