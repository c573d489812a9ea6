/*
 * Binds the activity_update_phone layout's two text fields, a text view and a next button to final
 * fields. inflate builds the tree from the layout and hands the root to bind. bind finds the four
 * children by id in a fixed order and builds the holder only if all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView textViewGetCode;

  @NonNull
  public final Button btnNext;

  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone,
      @NonNull EditText etCode,
      @NonNull TextView textViewGetCode,
      @NonNull Button btnNext) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.textViewGetCode = textViewGetCode;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached with no parent. Adding it to the screen is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each null check below breaks here, and execution resumes at the error lines with id still
    // naming the view sought.
    missingId: {
      id = R.id.et_phone;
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
      // The assignment casts the found view to TextView, so a view of an unrelated type under this
      // id throws ClassCastException.
      TextView textViewGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetCode == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a LinearLayout for the cast to
      // pass.
      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, etPhone, etCode, textViewGetCode, btnNext);
    }
    // Example: if btn_next is the only missing view, three lookups succeed, the fourth breaks with
    // id set to R.id.btn_next, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
