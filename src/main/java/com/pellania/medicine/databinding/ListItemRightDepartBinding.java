/*
 * Binds the list_item_right_depart layout, a LinearLayout root holding one required TextView, to
 * typed fields; both inflate overloads end in bind, which checks that child and then wraps the
 * root.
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

public final class ListItemRightDepartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind, after its null check, can create an instance.
   */
  private ListItemRightDepartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRightDepartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRightDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the new row itself comes back; addView then attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_right_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRightDepartBinding bind(@NonNull View rootView) {
    // The root view itself is the bound linearLayout.
    LinearLayout linearLayout = (LinearLayout) rootView;

    // With a single required child there is no labeled block: the id is checked once and reported
    // right away if it is absent.
    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again here, so the root and linearLayout are the same object; a root that
    // is not a LinearLayout has already failed at the earlier cast.
    return new ListItemRightDepartBinding((LinearLayout) rootView, linearLayout, tvName);
  }
}
