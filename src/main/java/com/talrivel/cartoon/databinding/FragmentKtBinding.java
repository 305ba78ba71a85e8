/*
 * Binds the fragment_kt layout, whose root view is itself the RecyclerView, so no child lookup is
 * needed; inflate builds the tree and bind wraps it after a null check and a cast.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivel.cartoon.R;

public final class FragmentKtBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; both names refer to the layout's single RecyclerView.
   */
  @NonNull
  public final RecyclerView rlv;

  private FragmentKtBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kt, parent, false);
    // The view is inflated unattached so the layout root comes back; attaching it here with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKtBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView; a root that is not a
    // RecyclerView fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rlv = (RecyclerView) rootView;

    return new FragmentKtBinding((RecyclerView) rootView, rlv);
  }
}
