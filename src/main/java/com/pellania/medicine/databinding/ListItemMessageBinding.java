/*
 * Binds list_item_message, a LinearLayout root holding two ImageViews (icRedDot and image) and
 * three TextViews (content, name and txDateTime). inflate creates the views and passes the root to
 * bind, which looks each child up by id. bind calls the private constructor only after all five
 * children are found, so no field is ever null. bind may also be called on a root that was
 * inflated elsewhere.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellania.medicine.R;

public final class ListItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icRedDot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txDateTime;

  /**
   * Private, so every instance comes through bind, with each argument already checked for null.
   */
  private ListItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView icRedDot, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView txDateTime) {
    this.rootView = rootView;
    this.content = content;
    this.icRedDot = icRedDot;
    this.image = image;
    this.name = name;
    this.txDateTime = txDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_message, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ic_red_dot;
      ImageView icRedDot = rootView.findViewById(id);
      if (icRedDot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tx_date_time;
      TextView txDateTime = rootView.findViewById(id);
      if (txDateTime == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of the wrong type with all children
      // present ends in ClassCastException.
      return new ListItemMessageBinding((LinearLayout) rootView, content, icRedDot, image, name,
          txDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
