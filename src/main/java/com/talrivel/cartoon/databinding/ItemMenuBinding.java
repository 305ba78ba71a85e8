/*
 * Gives callers the icon and title views of one menu row, and the static ways to get them. Each
 * overload that is not deprecated fills in DataBindingUtil's default component. It then forwards
 * to the deprecated overload that takes a component, which asks ViewDataBinding to inflate or bind
 * R.layout.item_menu. ItemMenuBindingImpl calls the protected constructor with the views it found,
 * and this class only keeps them.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;

/**
 * Data-binding base for R.layout.item_menu: one menu row, an icon and its title.
 */
public abstract class ItemMenuBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; in ItemMenuBindingImpl this is the view with id image, slot 1.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount counts the observable fields being watched, and ItemMenuBindingImpl passes 0.
   * The views come in field order, image then title.
   */
  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is not attached, and any layout params a parent would supply are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_menu.
    return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
  }
}
