/*
 * Binds layout_states, whose top view must be a LinearLayout, to an object holding that root and
 * the TextView under tx_drug_type. The inflate overloads build the tree and pass it to bind. bind
 * alone checks the id and builds the object, throwing a NullPointerException that names the id
 * when it is absent.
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

public final class LayoutStatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txDrugType;

  private LayoutStatesBinding(@NonNull LinearLayout rootView, @NonNull TextView txDrugType) {
    this.rootView = rootView;
    this.txDrugType = txDrugType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here; addView below attaches the
    // root, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tx_drug_type;
      TextView txDrugType = ViewBindings.findChildViewById(rootView, id);
      if (txDrugType == null) {
        break missingId;
      }

      // The cast comes only after the lookup succeeds, so a missing tx_drug_type is reported
      // before a wrong root type would be.
      return new LayoutStatesBinding((LinearLayout) rootView, txDrugType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
