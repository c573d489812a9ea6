/*
 * Binds the list_item_medicine layout: a LinearLayout root with seven required children, namely
 * two ImageViews, a nested RelativeLayout and four TextViews. inflate creates the tree and defers
 * to bind. bind resolves each child by id in a set order and throws on the first missing one,
 * naming it by resource name. The returned binding exposes those views as public final fields and
 * the root through getRoot.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ListItemMedicineBinding implements ViewBinding {
  /**
   * The LinearLayout root; the cast in bind fails if the layout's root is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icFollow;

  @NonNull
  public final ImageView ivProductCover;

  /**
   * A nested child found by id. Unlike in the left-depart and image bindings, this is not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvCommonName;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView txPrice;

  /**
   * Called only from bind, so all seven child references are non-null.
   */
  private ListItemMedicineBinding(@NonNull LinearLayout rootView, @NonNull ImageView icFollow,
      @NonNull ImageView ivProductCover, @NonNull RelativeLayout relative,
      @NonNull TextView tvCommonName, @NonNull TextView tvDrugType,
      @NonNull TextView tvProductName, @NonNull TextView txPrice) {
    this.rootView = rootView;
    this.icFollow = icFollow;
    this.ivProductCover = ivProductCover;
    this.relative = relative;
    this.tvCommonName = tvCommonName;
    this.tvDrugType = tvDrugType;
    this.tvProductName = tvProductName;
    this.txPrice = txPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the explicit addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMedicineBinding bind(@NonNull View rootView) {
    // Records the id currently being searched; the failure path reads it to build the message.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when more than one is missing, and this one is
      // checked first.
      id = R.id.ic_follow;
      ImageView icFollow = ViewBindings.findChildViewById(rootView, id);
      if (icFollow == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      ImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      // Searched among the root's descendants, so the layout must contain a separate
      // RelativeLayout with this id under the LinearLayout root.
      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tv_common_name;
      TextView tvCommonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonName == null) {
        break missingId;
      }

      id = R.id.tv_drug_type;
      TextView tvDrugType = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugType == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The final lookup; a missing tx_price is reported only when all earlier ids were found.
      id = R.id.tx_price;
      TextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      return new ListItemMedicineBinding((LinearLayout) rootView, icFollow, ivProductCover,
          relative, tvCommonName, tvDrugType, tvProductName, txPrice);
    }
    // Reached only via a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
