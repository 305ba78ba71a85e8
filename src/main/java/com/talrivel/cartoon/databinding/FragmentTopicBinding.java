/*
 * Declares the typed view fields and a bindable click listener for the fragment_topic data-binding
 * layout, and leaves setListener to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_topic layout id. Both bind overloads go
 * through ViewDataBinding.bind with that same id. The non-deprecated forms supply
 * DataBindingUtil.getDefaultComponent as the component. getListener returns mListener as it
 * currently stands.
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

public abstract class FragmentTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnEnterLocal;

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

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores the nine views the caller supplies; the component, root and _localFieldCount go to the
   * ViewDataBinding constructor unchanged.
   */
  protected FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnEnterLocal, QMUIRadiusImageView ivHeadPortrait,
      ImageView ivMine, LinearLayout layoutMessage, View line, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEnterLocal = btnEnterLocal;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivMine = ivMine;
    this.layoutMessage = layoutMessage;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMessage = tvMessage;
  }

  /**
   * Implemented by a concrete subclass; the argument may be null.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_topic under root, attaching it when attachToRoot is true,
    // and returns the binding typed as FragmentTopicBinding.
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, which is the four-argument path with root null and
    // attachToRoot false.
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, null, false, component);
  }

  public static FragmentTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against the fragment_topic layout id and casts the returned ViewDataBinding
    // to this type.
    return (FragmentTopicBinding)bind(component, view, R.layout.fragment_topic);
  }
}
