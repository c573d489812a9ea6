/*
 * Binds the activity_hospital_dept layout to two RecyclerViews, left and right, and an input
 * label. inflate creates the view tree and hands it to bind. bind resolves the three ids in order
 * and builds the object only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id, and getRoot returns the LinearLayout root.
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

public final class ActivityHospitalDeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final TextView txInput;

  /**
   * Only bind calls this, once every view argument is known to be non-null.
   */
  private ActivityHospitalDeptBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerLeft,
      @NonNull RecyclerView recyclerRight,
      @NonNull TextView txInput) {
    this.rootView = rootView;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.txInput = txInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_hospital_dept, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalDeptBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up so that a failure can be reported by name.
    int id;
    // The lookup order is recycler_left, recycler_right, tx_input. If both RecyclerViews are
    // absent, only recycler_left is named.
    missingId: {
      id = R.id.recycler_left;
      RecyclerView recyclerLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.tx_input;
      TextView txInput = ViewBindings.findChildViewById(rootView, id);
      if (txInput == null) {
        break missingId;
      }

      // Construction happens only after all three lookups have passed. The root is cast to
      // LinearLayout here.
      return new ActivityHospitalDeptBinding((LinearLayout) rootView, recyclerLeft, recyclerRight, txInput);
    }
    // Gives the exception the readable resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
