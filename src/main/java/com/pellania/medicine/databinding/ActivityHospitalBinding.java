/*
 * Binds the activity_hospital layout to three typed fields: a select label, a RecyclerView and an
 * input label. Callers either inflate the layout, which ends in bind, or bind an existing root
 * directly. bind returns a binding only after finding every view. When one is absent it throws a
 * NullPointerException that names its id.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView txInput;

  /**
   * Instances come only from bind, so all three fields are non-null once construction happens.
   */
  private ActivityHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSelect,
      @NonNull RecyclerView recyclerview,
      @NonNull TextView txInput) {
    this.rootView = rootView;
    this.textSelect = textSelect;
    this.recyclerview = recyclerview;
    this.txInput = txInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflates with attach set to false, so the call returns its own root. The parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_hospital, parent, false);
    // A true attachToParent needs a non-null parent, since addView runs on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalBinding bind(@NonNull View rootView) {
    // Holds the id being searched so that the throw can name it.
    int id;
    // Each failed lookup breaks here. The tx_input id is shared with the hospital department
    // layout, and each binding searches only under its own root.
    missingId: {
      id = R.id.text_select;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tx_input;
      TextView txInput = ViewBindings.findChildViewById(rootView, id);
      if (txInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityHospitalBinding((LinearLayout) rootView, textSelect, recyclerview, txInput);
    }
    // Turns the missing id into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
