/*
 * Binds the item_topic layout by looking up its child views once and keeping them as final fields,
 * so callers reach each view without repeated findViewById calls. inflate builds the view tree and
 * passes its root to bind. bind resolves every required id in a fixed order. It either returns a
 * filled binding or throws an exception naming the first id it could not find. Nothing in an
 * instance changes after construction.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;
import com.talrivel.cartoon.widget.QMUIRadiusImageView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one reference per id-bearing view of item_topic. Instances come only from bind, because
 * the constructor is private.
 */
public final class ItemTopicBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  /**
   * Declared as a TextView despite the iv prefix, so text setters apply to it rather than image
   * setters.
   */
  @NonNull
  public final TextView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Also a TextView, like iv1, while iv2 between them is an ImageView.
   */
  @NonNull
  public final TextView iv3;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final QMUIRadiusImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTongkuan;

  private ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView image,
      @NonNull RoundedImageView image1, @NonNull RoundedImageView image2, @NonNull TextView iv1,
      @NonNull ImageView iv2, @NonNull TextView iv3, @NonNull ImageView ivArrow,
      @NonNull ImageView ivComment, @NonNull QMUIRadiusImageView ivHeadPortrait,
      @NonNull ImageView ivLike, @NonNull ImageView ivLocation, @NonNull ImageView ivShare,
      @NonNull RelativeLayout layoutImage, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvLike, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvShare, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTongkuan) {
    this.rootView = rootView;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivArrow = ivArrow;
    this.ivComment = ivComment;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.ivShare = ivShare;
    this.layoutImage = layoutImage;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTongkuan = tvTongkuan;
  }

  /**
   * Returns the same reference bind received, so callers can add it to a container or compare it
   * with an adapter's item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to turn them into
   * LayoutParams.
   */
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply LayoutParams. Attaching
    // separately below keeps the returned view the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only a freshly inflated one. Each
   * lookup goes through ViewBindings.findChildViewById against rootView.
   */
  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from anywhere in this labeled block skips the return and lands on the throw below.
    // Only when all 22 lookups succeed does the return run.
    missingId: {
      id = R.id.image;
      // The target type comes from the variable. A view with this id but of a different class
      // makes the assignment throw ClassCastException instead of taking the break.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      TextView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      TextView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      QMUIRadiusImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tongkuan;
      TextView tvTongkuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTongkuan == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root class throws ClassCastException
      // here even when every child was found.
      return new ItemTopicBinding((ConstraintLayout) rootView, image, image1, image2, iv1, iv2,
          iv3, ivArrow, ivComment, ivHeadPortrait, ivLike, ivLocation, ivShare, layoutImage,
          tvComment, tvContent, tvLike, tvLocation, tvName, tvShare, tvStatus, tvTime, tvTongkuan);
    }
    // Checking stops at the first miss, so only that id is named. For example, a layout lacking
    // both tv_name and tv_time reports tv_name, which is checked first. getResourceName yields the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
