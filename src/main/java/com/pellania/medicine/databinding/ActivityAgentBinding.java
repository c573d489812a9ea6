/*
 * Binds the activity_agent layout: the three text fields and the submit button. inflate creates
 * the view tree without attaching it and then calls bind. bind looks the four views up in
 * declaration order and returns them as final fields together with the LinearLayout root. The
 * first view it cannot find makes it throw a NullPointerException with that view's resource name.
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

public final class ActivityAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etHospital;

  @NonNull
  public final EditText etHospitalDept;

  @NonNull
  public final Button btnSubmit;

  private ActivityAgentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRealName,
      @NonNull EditText etHospital,
      @NonNull EditText etHospitalDept,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.etRealName = etRealName;
    this.etHospital = etHospital;
    this.etHospitalDept = etHospitalDept;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still holding the view just looked up, which the message
    // after the block reports.
    missingId: {
      id = R.id.et_real_name;
      // The lookup goes through the root's children and their descendants; the root's own id is
      // not matched.
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.et_hospital;
      EditText etHospital = ViewBindings.findChildViewById(rootView, id);
      if (etHospital == null) {
        break missingId;
      }

      id = R.id.et_hospital_dept;
      EditText etHospitalDept = ViewBindings.findChildViewById(rootView, id);
      if (etHospitalDept == null) {
        break missingId;
      }

      // The button is looked up last, so if several views are missing, the error names the
      // earliest in this order.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActivityAgentBinding((LinearLayout) rootView, etRealName, etHospital, etHospitalDept, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without et_hospital_dept fails with that entry's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
