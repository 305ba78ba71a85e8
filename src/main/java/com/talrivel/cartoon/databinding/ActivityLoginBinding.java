/*
 * Binds the login layout. inflate builds the view tree and passes it to bind. bind looks up eight
 * required children by id in a fixed order. It either returns a binding holding them under the
 * LinearLayout root, or throws naming the first id it could not find. The binding keeps no state
 * beyond these final references, set once at construction, so nothing needs resetting between
 * uses.
 */
package com.talrivel.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrivel.cartoon.R;

/**
 * View binding for R.layout.activity_login: phone and code inputs, the agreement check box and
 * the phone and WeChat login actions.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Reached only through getRoot, whose LinearLayout return type saves callers a cast from View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout llWxLogin;

  /**
   * Declared as an EditText despite its tv prefix, so code reading the entered value can call
   * getText on it directly.
   */
  @NonNull
  public final EditText tvCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Private, because instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull CheckBox cb, @NonNull LinearLayout llWxLogin, @NonNull EditText tvCode,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull EditText tvPhone,
      @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.back = back;
    this.cb = cb;
    this.llWxLogin = llWxLogin;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no LayoutParams from the root's layout_ attributes; the
    // container that later receives the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Passing parent to inflate with false still lets it generate the root's LayoutParams from the
    // XML, and addView then reuses them.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor. Reaching the return
    // means all eight views were found.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest, for example back before cb.
      id = R.id.back;
      // The result is assigned to the declared type without a check inside findChildViewById, so a
      // view with this id but another class fails here with ClassCastException.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      LinearLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_code;
      EditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, back, cb, llWxLogin, tvCode,
          tvGetCode, tvLogin, tvPhone, tvXieyi);
    }
    // getResourceName gives the full package:type/entry form, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers guarding against a mismatched
    // layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
