/*
 * Binds the activity_login layout to ten typed fields: username and password fields with their
 * clear icons, a login button, a checkbox and four text labels. The inflate overloads create the
 * view tree and delegate to bind. bind checks each id in field order and constructs the binding
 * only when none is missing. If one is missing, bind throws a NullPointerException that names the
 * first absent id, and getRoot returns the LinearLayout root.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot only. bind's cast requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView verificationCode;

  @NonNull
  public final TextView forgetPassword;

  /**
   * Private constructor that only assigns fields. bind guarantees none of the ten arguments is
   * null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUsername,
      @NonNull ImageView ivClearName,
      @NonNull EditText etPassword,
      @NonNull ImageView ivClearPwd,
      @NonNull Button btnLogin,
      @NonNull CheckBox checkbox,
      @NonNull TextView agreement,
      @NonNull TextView register,
      @NonNull TextView verificationCode,
      @NonNull TextView forgetPassword) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.ivClearName = ivClearName;
    this.etPassword = etPassword;
    this.ivClearPwd = ivClearPwd;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.agreement = agreement;
    this.register = register;
    this.verificationCode = verificationCode;
    this.forgetPassword = forgetPassword;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent. Any parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand and needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before each of the ten lookups so the error path knows which id failed.
    int id;
    // Labeled block: any null breaks out and skips the constructor. For example, if et_password is
    // absent, et_username and iv_clear_name are found first, then the block exits naming
    // et_password.
    missingId: {
      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_clear_name;
      ImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd;
      ImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The checkbox and agreement ids also appear in the code login binding. Each search covers
      // only this root, so the two layouts do not collide.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.verification_code;
      TextView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order, since several share the TextView
      // type and a swap would still compile.
      return new ActivityLoginBinding((LinearLayout) rootView, etUsername, ivClearName, etPassword, ivClearPwd, btnLogin, checkbox, agreement, register, verificationCode, forgetPassword);
    }
    // Converts the numeric id into a resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view stops binding with this exception, so a layout lacking several ids
    // reports them one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
