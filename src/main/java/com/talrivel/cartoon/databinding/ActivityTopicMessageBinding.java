/*
 * Holds typed references to the six views of the activity_topic_message layout and provides static
 * factories that inflate that layout or wrap a view that is already inflated. It declares no
 * bindable variables, so callers only read the view fields, which are fixed once the constructor
 * runs.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityTopicMessageBinding extends androidx.databinding.ViewDataBinding {



  // declare views

  @NonNull
    public final android.widget.ImageView btnBack;

  @NonNull
    public final android.widget.TextView btnClear;

  @NonNull
    public final android.widget.TextView btnMore;

  @NonNull
    public final android.view.View line;

  @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
    public final android.widget.TextView tvTitle;

  /**
   * Stores each view handed in by the concrete binding. _localFieldCount goes to ViewDataBinding
   * as the number of observables the subclass may register.
   */
  protected ActivityTopicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnBack, android.widget.TextView btnClear, android.widget.TextView btnMore, android.view.View line, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);








    this.btnBack = btnBack;



    this.btnClear = btnClear;



    this.btnMore = btnMore;



    this.line = line;



    this.recyclerView = recyclerView;



    this.tvTitle = tvTitle;



  }

  // create instance
  @NonNull
  public static ActivityTopicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the app-wide default DataBindingComponent, which is null unless one was set through
      // DataBindingUtil.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }



  @NonNull
  @Deprecated
  public static ActivityTopicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ActivityTopicMessageBinding>inflateInternal(inflater, com.talrivel.cartoon.R.layout.activity_topic_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTopicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root has no parent layout params
    // until it is added to a container.
    return androidx.databinding.ViewDataBinding.<ActivityTopicMessageBinding>inflateInternal(inflater, com.talrivel.cartoon.R.layout.activity_topic_message, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityTopicMessageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_topic_message.
    return (ActivityTopicMessageBinding)bind(bindingComponent, view, com.talrivel.cartoon.R.layout.activity_topic_message);
  }



}
