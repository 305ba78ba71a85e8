/*
 * Declares the data-binding class for the activity_agreement layout and exposes four of its views
 * as final fields. It is abstract: the inflate and bind overloads go through ViewDataBinding's
 * inflateInternal and bind, which build the concrete binding for this layout id and return it cast
 * to this type.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final ImageView toorBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlBar, ImageView toorBar, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBar = rlBar;
    this.toorBar = toorBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent(), so they act like
    // the deprecated ones given the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent is forwarded, so with true the inflated tree is added to parent.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated root is left unattached.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on bind producing the binding registered for activity_agreement, since the
    // generic bind returns an untyped ViewDataBinding.
    return (ActivityAgreementBinding)bind(bindingComponent, view, R.layout.activity_agreement);
  }
}
