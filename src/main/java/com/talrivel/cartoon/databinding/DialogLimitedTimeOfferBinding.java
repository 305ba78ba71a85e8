/*
 * Gives typed access to the price, original price, countdown, buy and close text views of the
 * limited-time offer dialog layout. Static factories inflate or bind
 * R.layout.dialog_limited_time_offer. The overloads without a component first fetch
 * DataBindingUtil's default one, then delegate to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Each factory returns the subclass instance those calls produce, typed as
 * this class.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;

/**
 * Data-binding base for R.layout.dialog_limited_time_offer: price, original price, countdown,
 * buy and close.
 */
public abstract class DialogLimitedTimeOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Every field is a TextView, ivClose included, so a subclass must pass TextView instances in the
   * order ivClose, tvBuy, tvDownTime, tvOriginalPrice, tvPrice. _localFieldCount sizes the set of
   * observed fields.
   */
  protected DialogLimitedTimeOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivClose, TextView tvBuy, TextView tvDownTime,
      TextView tvOriginalPrice, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
    this.tvDownTime = tvDownTime;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static DialogLimitedTimeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogLimitedTimeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the returned binding checked against this class when it is
    // returned. A binding of another class therefore fails here with a ClassCastException.
    return ViewDataBinding.<DialogLimitedTimeOfferBinding>inflateInternal(inflater, R.layout.dialog_limited_time_offer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLimitedTimeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogLimitedTimeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLimitedTimeOfferBinding>inflateInternal(inflater, R.layout.dialog_limited_time_offer, null, false, component);
  }

  @NonNull
  public static DialogLimitedTimeOfferBinding bind(@NonNull View view) {
    // The view must be the root of a view inflated from this layout, because the overload below
    // casts the result to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DialogLimitedTimeOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_limited_time_offer.
    return (DialogLimitedTimeOfferBinding)bind(component, view, R.layout.dialog_limited_time_offer);
  }
}
