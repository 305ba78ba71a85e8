/*
 * Gives typed access to the single ImageView of the zoom-image dialog layout and creates bindings
 * for that layout. Each inflate or bind overload reaches ViewDataBinding with
 * R.layout.dialog_zoom_image, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The image field is set once, by a constructor that only
 * the concrete subclass calls.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;

/**
 * Data-binding base for R.layout.dialog_zoom_image: one picture shown full width.
 */
public abstract class DialogZoomImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Only the concrete subclass builds this, after finding image in the inflated tree;
   * _localFieldCount is the number of observable fields ViewDataBinding may watch, and the
   * subclass passes zero for this layout.
   */
  protected DialogZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static DialogZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogZoomImageBinding>inflateInternal(inflater, R.layout.dialog_zoom_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent no layout parameters come from a container and nothing is attached, so
    // the caller must add getRoot() to a window or view itself.
    return ViewDataBinding.<DialogZoomImageBinding>inflateInternal(inflater, R.layout.dialog_zoom_image, null, false, component);
  }

  @NonNull
  public static DialogZoomImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DialogZoomImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_zoom_image.
    return (DialogZoomImageBinding)bind(component, view, R.layout.dialog_zoom_image);
  }
}
