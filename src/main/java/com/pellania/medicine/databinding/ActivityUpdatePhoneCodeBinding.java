/*
 * Binds the activity_update_phone_code layout's two text views, a CustomerCodeView and a submit
 * button to final fields. inflate builds the tree and passes the root to bind. bind resolves the
 * four children by id in a fixed order, then calls the private constructor. Any missing child ends
 * bind with a NullPointerException naming its id.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;
import com.pellania.medicine.view.CustomerCodeView;

public final class ActivityUpdatePhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Typed as CustomerCodeView, so the view under edit_code must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final CustomerCodeView editCode;

  @NonNull
  public final TextView textViewGetCode;

  @NonNull
  public final Button btnSubmit;

  private ActivityUpdatePhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView,
      @NonNull CustomerCodeView editCode,
      @NonNull TextView textViewGetCode,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.textView = textView;
    this.editCode = editCode;
    this.textViewGetCode = textViewGetCode;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind. When attachToParent is true, parent
    // is added to by hand and must be non-null.
    View root = inflater.inflate(R.layout.activity_update_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break on the first missing view, leaving id set to that view's id for the
    // error lines after it.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.edit_code;
      // Returns null for a missing id. A view under edit_code of any other class makes this
      // assignment throw ClassCastException.
      CustomerCodeView editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.textViewGetCode;
      TextView textViewGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only with all four views found. The root cast assumes a LinearLayout at the top of
      // the layout.
      return new ActivityUpdatePhoneCodeBinding((LinearLayout) rootView, textView, editCode, textViewGetCode, btnSubmit);
    }
    // The resource name, not the raw number, goes into the message, so a missing edit_code is
    // reported by its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
