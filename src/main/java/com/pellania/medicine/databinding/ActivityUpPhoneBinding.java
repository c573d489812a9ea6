/*
 * Binds layout activity_up_phone into one object of typed references: a LinearLayout root and the
 * seven views exposed here, two of them EditText fields. Inflating goes through inflate, which
 * then calls bind, and bind alone works on a tree that is already inflated. Each bind call
 * searches the tree for every id in turn. The constructor runs only when all of them were found,
 * so the public fields are non-null for the life of the instance.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellania.medicine.R;

public final class ActivityUpPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewGetCode;

  @NonNull
  public final TextView title;

  private ActivityUpPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button button, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textViewGetCode,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.button = button;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.relativeLayout = relativeLayout;
    this.textViewGetCode = textViewGetCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the addView below is the single
    // attach; a null parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_up_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call builds a new binding; two bindings of the same root refer to the same view objects,
   * since bind only finds views and never creates them.
   */
  @NonNull
  public static ActivityUpPhoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textViewGetCode;
      TextView textViewGetCode = rootView.findViewById(id);
      if (textViewGetCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all seven lookups, so a root of another type
      // throws ClassCastException here rather than naming an id.
      return new ActivityUpPhoneBinding((LinearLayout) rootView, btnNext, button, etCode, etPhone,
          relativeLayout, textViewGetCode, title);
    }
    // E.g. "com.pellania.medicine:id/et_phone" when only the phone field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
