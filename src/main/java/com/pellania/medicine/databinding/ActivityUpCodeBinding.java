/*
 * Gives typed access to the seven child views of layout activity_up_code under a LinearLayout
 * root, so calling code reads fields instead of searching the tree itself. Both inflate overloads
 * end in bind, which finds each view by id and passes all of them to the private constructor. bind
 * can also be called on a view tree inflated elsewhere. An instance exists only after every lookup
 * has found its view, so no public field of a constructed binding is null.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellania.medicine.R;
import com.pellania.medicine.view.CustomerCodeView;

public final class ActivityUpCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button button;

  @NonNull
  public final CustomerCodeView editCode;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewGetCode;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind and its null checks.
   */
  private ActivityUpCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button button, @NonNull CustomerCodeView editCode,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView,
      @NonNull TextView textViewGetCode, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.button = button;
    this.editCode = editCode;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textViewGetCode = textViewGetCode;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root layout params suited to that container, while
    // attachToRoot stays false so the addView below does the one attach; attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_up_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields are declared, and the LinearLayout cast comes only
   * after all seven succeed, so a root of the wrong type surfaces as ClassCastException rather
   * than as a missing id.
   */
  @NonNull
  public static ActivityUpCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_code;
      CustomerCodeView editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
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

      return new ActivityUpCodeBinding((LinearLayout) rootView, btnSubmit, button, editCode,
          relativeLayout, textView, textViewGetCode, title);
    }
    // Resource names read package:type/entry, e.g. "com.pellania.medicine:id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
