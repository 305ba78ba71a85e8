/*
 * Implements the city-topic binding by routing six clickable views through numbered callback
 * objects, all of which forward to the single listener held in mListener. The constructor maps the
 * view tree into a fourteen-slot array, pulls each view out by index, creates the callbacks and
 * calls invalidateAll. The first executeBindings after that attaches the callbacks to their views.
 * Later setListener calls only change which listener the callbacks read at click time, so no view
 * needs rewiring. mDirtyFlags, guarded by synchronizing on this, is the state shared between the
 * setters and executeBindings.
 */
package com.talrivel.cartoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrivel.cartoon.BR;
import com.talrivel.cartoon.R;

public class ActivityCityTopicBindingImpl extends ActivityCityTopicBinding implements com.talrivel.cartoon.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by plain id take slots 7 to 13 of the bindings array; slots 0 to 6 hold the root
    // and the six clickable views, which mapBindings locates by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.iv_head_portrait, 9);
    sViewsWithIds.put(R.id.tv_message, 10);
    sViewsWithIds.put(R.id.refresh_layout, 11);
    sViewsWithIds.put(R.id.recycler_view, 12);
    sViewsWithIds.put(R.id.tv_no_publish, 13);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final android.view.View.OnClickListener mCallback16;
  private final android.view.View.OnClickListener mCallback17;
  private final android.view.View.OnClickListener mCallback21;
  private final android.view.View.OnClickListener mCallback18;
  private final android.view.View.OnClickListener mCallback19;
  private final android.view.View.OnClickListener mCallback20;

  public ActivityCityTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen is the array size, one more than the highest slot, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityCityTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.talrivel.cartoon.widget.QMUIRadiusImageView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        );
    // Once the views are mapped, their binding tags are no longer needed and are cleared.
    this.btnBack.setTag(null);
    this.btnCamera.setTag(null);
    this.btnFirstPublish.setTag(null);
    this.btnParticipate.setTag(null);
    this.ivMine.setTag(null);
    this.layoutMessage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback16 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 1);
    // Each callback's second argument is the source id passed back to _internalCallbackOnClick:
    // btnBack gets 1, btnCamera 2, ivMine 3, layoutMessage 4, btnFirstPublish 5 and btnParticipate
    // 6.
    mCallback17 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 2);
    mCallback21 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 6);
    mCallback18 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 3);
    mCallback19 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 4);
    mCallback20 = new com.talrivel.cartoon.generated.callback.OnClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags outright with bit 0x2, the bit executeBindings uses to attach the click
      // callbacks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id other than BR.listener is refused and reported by returning false.
    if (BR.listener == variableId) {
      setListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable android.view.View.OnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 marks the listener as changed; executeBindings has no view work for it, because
      // the callbacks read mListener when clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever invalidates this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setter running meanwhile sets bits for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener listener = mListener;

    // For example, after construction the flags are 0x2, so the callbacks are attached; a later
    // setListener leaves only 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnBack.setOnClickListener(mCallback16);
      this.btnCamera.setOnClickListener(mCallback17);
      this.btnFirstPublish.setOnClickListener(mCallback20);
      this.btnParticipate.setOnClickListener(mCallback21);
      this.ivMine.setOnClickListener(mCallback18);
      this.layoutMessage.setOnClickListener(mCallback19);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean listenerJavaLangObjectNull = false;
    // localize variables for thread safety
    android.view.View.OnClickListener listener = mListener;
    // With mListener read once, the null check and the call see the same listener; a click with no
    // listener set is dropped.
    switch(sourceId) {
      // Every source id does the same thing, so clicking btnBack (id 1) or btnParticipate (id 6)
      // both reach listener.onClick with the clicked view.
      case 1: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}
