/*
 * Holds the views of a My works row plus the bound TopicDetailBean, and the static factories for
 * R.layout.item_my_works. Callers get a binding through inflate or bind, which forward to
 * ViewDataBinding with DataBindingUtil's default component. They then pass a bean to setItem, and
 * getItem reads the same field back. mItem is @Bindable, so the notifyPropertyChanged(BR.item) in
 * ItemMyWorksBindingImpl's setItem reaches registered property callbacks.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.R;
import com.talrivel.cartoon.bean.TopicDetailBean;

/**
 * Data-binding base for R.layout.item_my_works, one published work bound to a TopicDetailBean.
 * The adapter loads the picture into iv itself.
 */
public abstract class ItemMyWorksBinding extends ViewDataBinding {
  /**
   * btnDelete, iv and tvShare take no bound value; ItemMyWorksBindingImpl writes only tvContent.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShare;

  /**
   * Written only through setItem in the generated subclass; null until then.
   */
  @Bindable
  protected TopicDetailBean mItem;

  /**
   * ItemMyWorksBindingImpl passes bindings slots 4, 2, 1 and 3 here to match this field order.
   */
  protected ItemMyWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, ImageView iv, TextView tvContent, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.iv = iv;
    this.tvContent = tvContent;
    this.tvShare = tvShare;
  }

  /**
   * A null item makes the next executeBindings pass null text to tvContent.
   */
  public abstract void setItem(@Nullable TopicDetailBean item);

  @Nullable
  public TopicDetailBean getItem() {
    // Returns the stored reference, not a copy. Editing the bean does not rebind, so tvContent
    // keeps the old content until setItem or invalidateAll runs.
    return mItem;
  }

  @NonNull
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, and this binding is still what comes back.
    return ViewDataBinding.<ItemMyWorksBinding>inflateInternal(inflater, R.layout.item_my_works, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyWorksBinding>inflateInternal(inflater, R.layout.item_my_works, null, false, component);
  }

  @NonNull
  public static ItemMyWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemMyWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_my_works.
    return (ItemMyWorksBinding)bind(component, view, R.layout.item_my_works);
  }
}
