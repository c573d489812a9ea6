/*
 * Binds the list_item_hospital layout: a LinearLayout root holding one TextView with id name.
 * Inflation funnels into bind, which finds that TextView or throws a NullPointerException naming
 * its id. The resulting binding exposes the TextView and, through getRoot, the root.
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

public final class ListItemHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Reached only through bind, so both references are non-null when stored.
   */
  private ListItemHospitalBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot() to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a null parent is fine as long as attachToParent is
    // false.
    View root = inflater.inflate(R.layout.list_item_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHospitalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if the layout lacks this id, control breaks out to the exception.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Succeeds only when the inflated root really is a LinearLayout.
      return new ListItemHospitalBinding((LinearLayout) rootView, name);
    }
    // The id still holds R.id.name here, since no other lookup happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
