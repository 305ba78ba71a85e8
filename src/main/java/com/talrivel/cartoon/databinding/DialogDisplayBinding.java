/*
 * Holds six text views of the display dialog layout and one bindable click listener. The class
 * offers static factories that inflate or bind R.layout.dialog_display through ViewDataBinding,
 * using the default component when none is given. In DialogDisplayBindingImpl, btnClose,
 * btnDisplay, btnNoTips and tvWx forward their clicks to this listener, while tvTitle and tvTotal
 * are found only by id and get no click wiring. The listener is set through setListener; until
 * then it is null, and clicks are dropped.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;

/**
 * Data-binding base for R.layout.dialog_display. Its one variable is the click listener;
 * btn_close, btn_display, tv_wx and btn_no_tips send their clicks to it through
 * DialogDisplayBindingImpl.
 */
public abstract class DialogDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnDisplay;

  @NonNull
  public final TextView btnNoTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWx;

  /**
   * Written only through setListener in the generated subclass; null until then.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * DialogDisplayBindingImpl passes 0 observed fields and slots 1, 2, 4, 5, 6 and 3 in field
   * order. For example, btnClose comes from slot 1, tvTitle from slot 5 and tvWx from slot 3.
   */
  protected DialogDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, TextView btnDisplay, TextView btnNoTips, TextView tvTitle,
      TextView tvTotal, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDisplay = btnDisplay;
    this.btnNoTips = btnNoTips;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWx = tvWx;
  }

  /**
   * The implementation stores the listener and sets dirty bit 0. It then calls
   * notifyPropertyChanged(BR.listener) and requests a rebind, so observers hear of every call,
   * even when the same listener is set again.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the last value passed to setListener, or null. This is the same field the click
    // wrappers read when a click happens, so a swapped listener takes effect on the next click.
    return mListener;
  }

  @NonNull
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDisplayBinding>inflateInternal(inflater, R.layout.dialog_display, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDisplayBinding>inflateInternal(inflater, R.layout.dialog_display, null, false, component);
  }

  @NonNull
  public static DialogDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DialogDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_display.
    return (DialogDisplayBinding)bind(component, view, R.layout.dialog_display);
  }
}
