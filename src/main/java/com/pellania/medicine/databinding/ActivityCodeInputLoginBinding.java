/*
 * Gives typed access to the three views of activity_code_input_login: two text labels and a
 * code-entry view of the app's own CustomerCodeView class. inflate creates the tree and passes it
 * to bind. bind looks up each id and constructs the binding only when all three are present. A
 * missing view ends in a NullPointerException that carries the resource name.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;
import com.pellania.medicine.view.CustomerCodeView;

public final class ActivityCodeInputLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CustomerCodeView editCode;

  @NonNull
  public final TextView textViewGetCode;

  /**
   * Private so that bind's null checks always run before any instance exists.
   */
  private ActivityCodeInputLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView,
      @NonNull CustomerCodeView editCode,
      @NonNull TextView textViewGetCode) {
    this.rootView = rootView;
    this.textView = textView;
    this.editCode = editCode;
    this.textViewGetCode = textViewGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeInputLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeInputLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. The optional parent only
    // supplies layout params, and attaching is done by addView below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_code_input_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeInputLoginBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that the throw below can name it.
    int id;
    // Lookups run in the order textView, edit_code, textViewGetCode, and the first null breaks out
    // of the block.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.edit_code;
      // The lookup's result is cast to CustomerCodeView at this assignment. A view of another
      // class under edit_code fails with ClassCastException here, before the null check is
      // reached.
      CustomerCodeView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.textViewGetCode;
      TextView textViewGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetCode == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout for this
      // cast to succeed.
      return new ActivityCodeInputLoginBinding((LinearLayout) rootView, textView, editCode, textViewGetCode);
    }
    // The message carries the full resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
