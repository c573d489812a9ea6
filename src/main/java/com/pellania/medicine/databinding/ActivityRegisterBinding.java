/*
 * Binds the activity_register layout's nine required child views to final fields, so callers reach
 * them without their own lookups. inflate builds the view tree from the layout and passes its root
 * to bind. bind looks up each child in a fixed order and hands all of them, with the root cast to
 * LinearLayout, to the private constructor. If any lookup fails, the rest are skipped and a
 * NullPointerException carries that view's resource name. Every field is final and set once, so a
 * binding holds the views of the one tree it was built from.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Top view of the layout as given to bind. getRoot returns it, and its type comes from the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView textViewGetCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView login;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone,
      @NonNull EditText etCode,
      @NonNull TextView textViewGetCode,
      @NonNull EditText etPassword,
      @NonNull EditText etInviteCode,
      @NonNull Button btnRegister,
      @NonNull CheckBox checkbox,
      @NonNull TextView agreement,
      @NonNull TextView login) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.textViewGetCode = textViewGetCode;
    this.etPassword = etPassword;
    this.etInviteCode = etInviteCode;
    this.btnRegister = btnRegister;
    this.checkbox = checkbox;
    this.agreement = agreement;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return parent instead of the layout root.
    // Passing false keeps the root in hand for bind, and the attach is done separately.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave through break, skipping the constructor call
    // and landing on the error code after the block.
    missingId: {
      id = R.id.et_phone;
      // findChildViewById returns null when no view under rootView has this id. A view with the id
      // but of another type fails the assignment with ClassCastException instead.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.textViewGetCode;
      TextView textViewGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root cast assumes the layout's top
      // view is a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, etPhone, etCode, textViewGetCode, etPassword, etInviteCode, btnRegister, checkbox, agreement, login);
    }
    // Example: if et_password is absent, id still equals R.id.et_password at the break, so its
    // full resource name goes into the message. The views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
