/*
 * Provides data-binding entry points for the popup_menu_share layout and holds its RecyclerView as
 * a public field alongside the state kept by ViewDataBinding. Overloads without a component
 * argument look up DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one explicitly. Those pass the popup_menu_share layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.cartoon.R;

public abstract class PopupMenuShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected, so instances come only from subclasses; the first three arguments are passed
   * straight to ViewDataBinding.
   */
  protected PopupMenuShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopupMenuShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMenuShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the result is attached to root is left to inflateInternal, unlike the view-binding
    // classes, which always attach themselves with addView.
    return ViewDataBinding.<PopupMenuShareBinding>inflateInternal(inflater, R.layout.popup_menu_share, root, attachToRoot, component);
  }

  @NonNull
  public static PopupMenuShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMenuShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return ViewDataBinding.<PopupMenuShareBinding>inflateInternal(inflater, R.layout.popup_menu_share, null, false, component);
  }

  @NonNull
  public static PopupMenuShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMenuShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding for popup_menu_share is a PopupMenuShareBinding.
    return (PopupMenuShareBinding)bind(component, view, R.layout.popup_menu_share);
  }
}
