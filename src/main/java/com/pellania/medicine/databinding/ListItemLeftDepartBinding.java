/*
 * Binds the list_item_left_depart layout, whose RelativeLayout root is exposed both as rootView
 * and as relative. Inside it, a TextView with id tv_name is looked up. bind casts the root first
 * and then performs that single lookup. It returns the binding or throws with the missing id's
 * name.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ListItemLeftDepartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, not a separate child; it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvName;

  private ListItemLeftDepartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relative, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.relative = relative;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeftDepartBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeftDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the explicit addView, so the parent here serves only for
    // layout params.
    View root = inflater.inflate(R.layout.list_item_left_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeftDepartBinding bind(@NonNull View rootView) {
    // Assigned only just before the tv_name lookup, which is the only way to reach the failure
    // path.
    int id;
    missingId: {
      // The relative id marks the root, which the child search skips, so it is obtained by
      // casting. A root of another type throws ClassCastException before any lookup runs.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relative.
      return new ListItemLeftDepartBinding((RelativeLayout) rootView, relative, tvName);
    }
    // Here id can only be R.id.tv_name, the single lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
