/*
 * Gives typed access to the activity_old layout, which includes a CameraX PreviewView next to
 * several image buttons and a label. The inflate overloads inflate the layout resource and then
 * call bind. bind resolves eight child views in order and either returns an immutable holder or
 * throws, naming the first ID it could not find. getRoot returns the LinearLayout passed to bind.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

public final class ActivityOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cameraCaptureButton;

  @NonNull
  public final ImageView cameraswitchbutton;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView selectPic;

  @NonNull
  public final TextView tvType;

  /**
   * PreviewView comes from androidx.camera.view. The view with ID view_finder must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PreviewView viewFinder;

  private ActivityOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView cameraCaptureButton, @NonNull ImageView cameraswitchbutton,
      @NonNull ImageView iv, @NonNull RelativeLayout rl, @NonNull ImageView selectPic,
      @NonNull TextView tvType, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.back = back;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraswitchbutton = cameraswitchbutton;
    this.iv = iv;
    this.rl = rl;
    this.selectPic = selectPic;
    this.tvType = tvType;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters from a container are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach set to false, so root is the layout's own top view. When
    // attachToParent is true, the next lines add it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in declaration order. The first one that comes back null ends the block early,
    // and id keeps its value for the error.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera_capture_button;
      ImageView cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.cameraswitchbutton;
      ImageView cameraswitchbutton = ViewBindings.findChildViewById(rootView, id);
      if (cameraswitchbutton == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.selectPic;
      ImageView selectPic = ViewBindings.findChildViewById(rootView, id);
      if (selectPic == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_finder;
      // view_finder is searched last, so a missing view_finder is reported only after all seven
      // earlier views were found.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, after every child check has passed.
      return new ActivityOldBinding((LinearLayout) rootView, back, cameraCaptureButton,
          cameraswitchbutton, iv, rl, selectPic, tvType, viewFinder);
    }
    // The resource name has the form package:id/entry, for example
    // package:id/camera_capture_button when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
