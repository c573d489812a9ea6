/*
 * Binds the activity_phone layout to a typed holder with one required child. inflate builds the
 * view tree and hands its root to bind, which looks up the child by id and passes it and the root
 * to the private constructor. If the child is missing, bind throws a NullPointerException naming
 * the id, so a caller gets a complete binding or none.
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

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txPhone;

  private ActivityPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txPhone) {
    this.rootView = rootView;
    this.txPhone = txPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new layout root rather than parent, which bind needs.
    // Attaching, when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it still identifies the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.tx_phone;
      TextView txPhone = ViewBindings.findChildViewById(rootView, id);
      if (txPhone == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityPhoneBinding((LinearLayout) rootView, txPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
