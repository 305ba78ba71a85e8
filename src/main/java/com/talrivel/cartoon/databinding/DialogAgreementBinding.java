/*
 * Holds the three text views of the agreement dialog layout and offers static factories that
 * inflate or bind it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_agreement. When the caller gives no component, the
 * overload passes DataBindingUtil's default component. DialogAgreementBindingImpl is the concrete
 * subclass, which fills these fields from its slot array.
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
 * Data-binding base for R.layout.dialog_agreement: the agreement text with its links and the
 * decline and agree actions.
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is the number of observed fields, and DialogAgreementBindingImpl passes 0. It
   * hands the views over in field order (cancel, confirm, content), which is not their slot order
   * 2, 3, 1, so changing the parameter order here means changing the arguments there too.
   */
  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false. The returned root is therefore detached, and
    // its layout_ attributes are not turned into layout params until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_agreement.
    return (DialogAgreementBinding)bind(component, view, R.layout.dialog_agreement);
  }
}
