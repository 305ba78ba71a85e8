/*
 * Base binding for a comment row: it keeps final references to six views, including a
 * QMUIRadiusImageView, together with the CommentBean held in mItem. A concrete subclass, picked by
 * R.layout.item_comment when one of the inflate or bind overloads runs, passes the found views to
 * the constructor and implements setItem. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). getItem only reads the stored field and never touches the
 * views.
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
import com.talrivel.cartoon.bean.CommentBean;
import com.talrivel.cartoon.widget.QMUIRadiusImageView;

/**
 * Data-binding base for R.layout.item_comment, one comment row bound to a CommentBean. The
 * adapter fills tvTime itself and hides tvLocation when the comment has no location.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLike;

  @NonNull
  public final QMUIRadiusImageView ivHeadPortrait;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only through setItem in the generated subclass; null until then.
   */
  @Bindable
  protected CommentBean mItem;

  /**
   * Only the concrete subclass calls this; views arrive in field-name order, and _localFieldCount
   * tells ViewDataBinding how many observable fields the binding may watch.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLike, QMUIRadiusImageView ivHeadPortrait, TextView tvContent, TextView tvLocation,
      TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLike = btnLike;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * No body here, so how an item, or a null item, reaches the views is decided entirely by the
   * subclass.
   */
  public abstract void setItem(@Nullable CommentBean item);

  /**
   * Returns mItem as it stands, which is null until an item has been stored there.
   */
  @Nullable
  public CommentBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The row is added to root only when attachToRoot is true; the binding's getRoot() is the
    // inflated row in either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  /**
   * For a view that already comes from item_comment, such as a row view that was inflated earlier.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_comment.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
