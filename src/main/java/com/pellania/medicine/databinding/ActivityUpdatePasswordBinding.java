/*
 * Binds the activity_update_password layout's three text fields and submit button to final fields.
 * inflate builds the tree and gives its root to bind. bind checks each child by id in a fixed
 * order and constructs the holder only when all four exist. If one is missing, bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdAgain;

  @NonNull
  public final Button btnSubmit;

  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOldPwd,
      @NonNull EditText etNewPwd,
      @NonNull EditText etNewPwdAgain,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.etOldPwd = etOldPwd;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without a parent, so the caller must add it to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root that bind expects. The optional attach follows,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the single path to the error code, and it carries the
    // failing id in id.
    missingId: {
      // Looked up first, so when several views are missing, the message names this one.
      id = R.id.et_old_pwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_again;
      EditText etNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Built only after all four lookups returned views. A top view other than LinearLayout makes
      // the cast throw.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, etOldPwd, etNewPwd, etNewPwdAgain, btnSubmit);
    }
    // Example: if et_new_pwd_again is missing, id was last set to R.id.et_new_pwd_again before the
    // break, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
