/*
 * Binds the activity_update_phone_next layout's text view, text field and next button to final
 * fields. inflate turns the layout into a view tree and gives its root to bind. bind looks up the
 * three children by id in a fixed order and returns a holder only when all exist; otherwise it
 * throws a NullPointerException naming the first id not found.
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

public final class ActivityUpdatePhoneNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Button btnNext;

  private ActivityUpdatePhoneNextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textPhone,
      @NonNull EditText etPhone,
      @NonNull Button btnNext) {
    this.rootView = rootView;
    this.textPhone = textPhone;
    this.etPhone = etPhone;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneNextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root returned by getRoot is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. The attach, if requested,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_phone_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneNextBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id still holding the id it tried, so the error names
    // the right view.
    missingId: {
      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // The lookup searches the whole tree under rootView; a view of the wrong type under et_phone
      // throws ClassCastException.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Built only when all three views were found. A top view other than LinearLayout fails the
      // cast.
      return new ActivityUpdatePhoneNextBinding((LinearLayout) rootView, textPhone, etPhone, btnNext);
    }
    // Example: a missing text_phone stops bind at the first check, so et_phone and btn_next are
    // never looked up and text_phone's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
