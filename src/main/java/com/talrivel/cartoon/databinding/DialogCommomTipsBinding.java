/*
 * Holds the title, content and two button text views of the common tips dialog layout, with static
 * factories that inflate or bind R.layout.dialog_commom_tips. Overloads that take no component
 * pass DataBindingUtil's default one. The call then goes on to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. DialogCommomTipsBindingImpl is the concrete subclass that fills the four
 * fields.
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
 * Data-binding base for R.layout.dialog_commom_tips: title, content and two buttons.
 */
public abstract class DialogCommomTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * DialogCommomTipsBindingImpl passes 0 observed fields and fills btnLeft, btnRight, tvContent
   * and tvTitle from slots 3, 4, 2 and 1. Because the arguments follow field order, reordering
   * these parameters also means reordering them in that subclass.
   */
  protected DialogCommomTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, TextView btnRight, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogCommomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommomTipsBinding>inflateInternal(inflater, R.layout.dialog_commom_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogCommomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommomTipsBinding>inflateInternal(inflater, R.layout.dialog_commom_tips, null, false, component);
  }

  @NonNull
  public static DialogCommomTipsBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil.getDefaultComponent returns. It stays null
    // unless one has been set through setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DialogCommomTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_commom_tips.
    return (DialogCommomTipsBinding)bind(component, view, R.layout.dialog_commom_tips);
  }
}
