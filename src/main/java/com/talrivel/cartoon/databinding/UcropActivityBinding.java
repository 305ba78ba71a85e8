/*
 * Declares the data-binding type for the ucrop_activity layout: twelve final view fields plus
 * static factories. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads taking one. Those call
 * ViewDataBinding.inflateInternal with R.layout.ucrop_activity. bind likewise forwards to
 * ViewDataBinding.bind with that layout id and casts the result. UcropActivityBindingImpl extends
 * this class and supplies the views.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * Abstract: it holds the fields and factories, while dirty tracking and rebinding live in the
 * subclass.
 */
public abstract class UcropActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout controlsWrapper;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout operationOptionsLayout;

  @NonNull
  public final ImageView postCrop;

  @NonNull
  public final TextView postCropText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final RelativeLayout ucropFrame;

  @NonNull
  public final RelativeLayout ucropPhotobox;

  /**
   * Protected so only subclasses construct it; _localFieldCount goes to ViewDataBinding unchanged,
   * and each view argument is stored in the field of the same name.
   */
  protected UcropActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout controlsWrapper, LinearLayout linearLayout, LinearLayout operationOptionsLayout,
      ImageView postCrop, TextView postCropText, Toolbar toolbar, TextView toolbarTitle,
      ImageView tvBack, ImageView tvSearch, UCropView ucrop, RelativeLayout ucropFrame,
      RelativeLayout ucropPhotobox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsWrapper = controlsWrapper;
    this.linearLayout = linearLayout;
    this.operationOptionsLayout = operationOptionsLayout;
    this.postCrop = postCrop;
    this.postCropText = postCropText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBack = tvBack;
    this.tvSearch = tvSearch;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @NonNull
  public static UcropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at each call, not once, so the component current at inflate
    // time is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static UcropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so attaching is decided inside this inflate call,
    // with root also supplying layout params.
    return ViewDataBinding.<UcropActivityBinding>inflateInternal(inflater, R.layout.ucrop_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UcropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static UcropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is created standalone.
    return ViewDataBinding.<UcropActivityBinding>inflateInternal(inflater, R.layout.ucrop_activity, null, false, component);
  }

  public static UcropActivityBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static UcropActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout view belongs to; the result is cast to
    // this type.
    return (UcropActivityBinding)bind(component, view, R.layout.ucrop_activity);
  }
}
