/*
 * Binds the views of the fragment_home layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up thirteen child views by resource id in a fixed order and passes them, with the root, to the
 * private constructor. The root must be a RelativeLayout. A missing child stops the lookups and
 * raises a NullPointerException naming that id, so a layout edit that drops or renames one of
 * these ids fails at bind time.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

/**
 * Holds one reference per bound view; every field is final and set once in the constructor, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Outer layout view returned by getRoot; bind casts the passed view to RelativeLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundLinesIndicator indicator;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvBottom;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvSee;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RoundLinesIndicator indicator, @NonNull ImageView iv, @NonNull ImageView ivMine,
      @NonNull ImageView ivMore, @NonNull LinearLayout ll, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rl, @NonNull androidx.recyclerview.widget.RecyclerView rlv,
      @NonNull androidx.recyclerview.widget.RecyclerView rlvBottom, @NonNull TextView tvFeedback,
      @NonNull TextView tvNow, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.iv = iv;
    this.ivMine = ivMine;
    this.ivMore = ivMore;
    this.ll = ll;
    this.nsv = nsv;
    this.rl = rl;
    this.rlv = rlv;
    this.rlvBottom = rlvBottom;
    this.tvFeedback = tvFeedback;
    this.tvNow = tvNow;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation; calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labelled block used as an early exit: each break skips the return and leaves id holding the
    // lookup that failed. Example: if banner is found but indicator is not, id equals
    // R.id.indicator and the message names that resource.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      RoundLinesIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlv;
      androidx.recyclerview.widget.RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.rlv_bottom;
      androidx.recyclerview.widget.RecyclerView rlvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlvBottom == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than as the missing-view error.
      return new FragmentHomeBinding((RelativeLayout) rootView, banner, indicator, iv, ivMine,
          ivMore, ll, nsv, rl, rlv, rlvBottom, tvFeedback, tvNow, tvSee);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
