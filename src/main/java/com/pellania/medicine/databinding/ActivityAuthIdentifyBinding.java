/*
 * Wraps the activity_auth_identify layout so callers get its ten child views as typed final fields
 * instead of looking each one up. Both inflate methods end in bind, and a caller that already has
 * an inflated root can call bind directly. bind resolves every required id under that root and
 * only then calls the private constructor. An instance therefore exists only when all ten views
 * were found, and getRoot hands back the LinearLayout that holds them.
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
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityAuthIdentifyBinding implements ViewBinding {
  /**
   * Layout root, kept private and reached only through getRoot. bind casts the passed root to
   * LinearLayout, so a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout selectDepartment;

  @NonNull
  public final RelativeLayout selectHospital;

  @NonNull
  public final RelativeLayout selectIdentity;

  @NonNull
  public final RelativeLayout selectTitle;

  @NonNull
  public final TextView txDepartment;

  @NonNull
  public final TextView txHospital;

  @NonNull
  public final TextView txIdentity;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final EditText txUsername;

  /**
   * Private, so every instance comes from bind after all ten lookups have returned non-null views.
   * It only stores references and does no checks of its own.
   */
  private ActivityAuthIdentifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext,
      @NonNull RelativeLayout selectDepartment,
      @NonNull RelativeLayout selectHospital,
      @NonNull RelativeLayout selectIdentity,
      @NonNull RelativeLayout selectTitle,
      @NonNull TextView txDepartment,
      @NonNull TextView txHospital,
      @NonNull TextView txIdentity,
      @NonNull TextView txTitle,
      @NonNull EditText txUsername) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.selectDepartment = selectDepartment;
    this.selectHospital = selectHospital;
    this.selectIdentity = selectIdentity;
    this.selectTitle = selectTitle;
    this.txDepartment = txDepartment;
    this.txHospital = txHospital;
    this.txIdentity = txIdentity;
    this.txTitle = txTitle;
    this.txUsername = txUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. This is the same
   * as the three-argument form called with null and false.
   */
  @NonNull
  public static ActivityAuthIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // still supplies layout params, but the returned view stays the layout root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_auth_identify, parent, false);
    // Attaching is done by hand here. A true flag therefore needs a non-null parent, since addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthIdentifyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the block below it names the
    // view that was not found.
    int id;
    // Each lookup leaves this labeled block on its first null, so reaching the return means all
    // ten views exist. Lookups run in field order, so when several views are absent only the first
    // is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.select_department;
      RelativeLayout selectDepartment = ViewBindings.findChildViewById(rootView, id);
      if (selectDepartment == null) {
        break missingId;
      }

      id = R.id.select_hospital;
      RelativeLayout selectHospital = ViewBindings.findChildViewById(rootView, id);
      if (selectHospital == null) {
        break missingId;
      }

      id = R.id.select_identity;
      RelativeLayout selectIdentity = ViewBindings.findChildViewById(rootView, id);
      if (selectIdentity == null) {
        break missingId;
      }

      id = R.id.select_title;
      RelativeLayout selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.tx_department;
      TextView txDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txDepartment == null) {
        break missingId;
      }

      id = R.id.tx_hospital;
      TextView txHospital = ViewBindings.findChildViewById(rootView, id);
      if (txHospital == null) {
        break missingId;
      }

      id = R.id.tx_identity;
      TextView txIdentity = ViewBindings.findChildViewById(rootView, id);
      if (txIdentity == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_username;
      EditText txUsername = ViewBindings.findChildViewById(rootView, id);
      if (txUsername == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after every lookup has succeeded.
      return new ActivityAuthIdentifyBinding((LinearLayout) rootView, btnNext, selectDepartment, selectHospital, selectIdentity, selectTitle, txDepartment, txHospital, txIdentity, txTitle, txUsername);
    }
    // Turns the numeric id into its full resource name, of the form package:id/btn_next when the
    // button is absent, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception rather than returning null, so no caller ever receives a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
