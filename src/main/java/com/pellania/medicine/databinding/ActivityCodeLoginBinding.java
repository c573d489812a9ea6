/*
 * Holds typed references to the six views of activity_code_login: a phone field, a clear icon, a
 * send button, a checkbox and two text labels. inflate produces the view tree, and bind checks
 * that every id is present under the root before building the object. Any absent view stops
 * binding with a NullPointerException naming it, so a returned instance always has all fields set.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityCodeLoginBinding implements ViewBinding {
  /**
   * Exposed only via getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final Button sendCode;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView pwdLogin;

  /**
   * Only bind calls this, after it has confirmed each argument is non-null.
   */
  private ActivityCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone,
      @NonNull ImageView ivClear,
      @NonNull Button sendCode,
      @NonNull CheckBox checkbox,
      @NonNull TextView agreement,
      @NonNull TextView pwdLogin) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivClear = ivClear;
    this.sendCode = sendCode;
    this.checkbox = checkbox;
    this.agreement = agreement;
    this.pwdLogin = pwdLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller passed. This way inflate returns the
    // layout root, and the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    // Attaching is done here by hand, which needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // Keeps the id of the current step so the throw below can name the view that is missing.
    int id;
    // Labeled block: each null result breaks out before the constructor is reached. When, say,
    // et_phone and checkbox are both absent, only et_phone is reported, because it is looked up
    // first.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.send_code;
      Button sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The checkbox and agreement ids also appear in the login layout binding, and each binding
      // searches only beneath its own root.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.pwd_login;
      TextView pwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (pwdLogin == null) {
        break missingId;
      }

      // Builds the binding with views in constructor order, casting the root to LinearLayout.
      return new ActivityCodeLoginBinding((LinearLayout) rootView, etPhone, ivClear, sendCode, checkbox, agreement, pwdLogin);
    }
    // Converts the failing id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception and never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
