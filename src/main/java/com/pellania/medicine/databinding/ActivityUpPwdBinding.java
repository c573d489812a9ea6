/*
 * Collects the seven views of layout activity_up_pwd, three of them EditText fields, behind one
 * typed object rooted at a LinearLayout. Callers either use inflate, which delegates to bind, or
 * call bind on a tree they already hold. bind fills local variables one id at a time and calls the
 * private constructor only after the last lookup, so a partly filled instance can never be seen.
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

public final class ActivityUpPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText etNewAgainPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  /**
   * Stores references only; every null check on these views happens in bind, its sole caller.
   */
  private ActivityUpPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button button, @NonNull EditText etNewAgainPwd, @NonNull EditText etNewPwd,
      @NonNull EditText etPwd, @NonNull RelativeLayout relativeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.button = button;
    this.etNewAgainPwd = etNewAgainPwd;
    this.etNewPwd = etNewPwd;
    this.etPwd = etPwd;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params come from the parent while leaving
    // the attach to addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_up_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks rootView's own id and takes the first match in a depth-first search,
   * so with duplicate ids the earliest view in the tree is bound. Lookups follow field order, e.g.
   * a layout lacking both et_new_pwd and et_pwd reports et_new_pwd.
   */
  @NonNull
  public static ActivityUpPwdBinding bind(@NonNull View rootView) {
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

      id = R.id.et_new_again_pwd;
      EditText etNewAgainPwd = rootView.findViewById(id);
      if (etNewAgainPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup, so a root of another type
      // passes all the null checks and then throws ClassCastException.
      return new ActivityUpPwdBinding((LinearLayout) rootView, btnSubmit, button, etNewAgainPwd,
          etNewPwd, etPwd, relativeLayout, title);
    }
    // Format is package:type/entry, e.g. "com.pellania.medicine:id/et_new_again_pwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
