/*
 * Binds the list_item_medical layout: a LinearLayout root with one ImageView and five TextViews,
 * each found by id. Either inflate overload creates the layout and passes its root to bind. bind
 * checks the six children in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException that names it. On success it returns a binding whose public final fields
 * let callers fill the row without further searches.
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
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ListItemMedicalBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it has been cast to LinearLayout; any other root type
   * fails that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final TextView tvBuyQuantity;

  @NonNull
  public final TextView tvCommonName;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpecPrice;

  /**
   * Private, so every instance comes from bind with all six children found.
   */
  private ListItemMedicalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProductCover,
      @NonNull TextView tvBuyQuantity, @NonNull TextView tvCommonName,
      @NonNull TextView tvDrugType, @NonNull TextView tvProductName,
      @NonNull TextView tvSpecPrice) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.tvBuyQuantity = tvBuyQuantity;
    this.tvCommonName = tvCommonName;
    this.tvDrugType = tvDrugType;
    this.tvProductName = tvProductName;
    this.tvSpecPrice = tvSpecPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView below does it instead, and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.list_item_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMedicalBinding bind(@NonNull View rootView) {
    // Always set to the id about to be searched, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The first lookup, so a layout missing several of these ids reports this one ahead of the
      // others.
      id = R.id.iv_product_cover;
      ImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.tv_buy_quantity;
      TextView tvBuyQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyQuantity == null) {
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

      // The last required child; only when this one is also found does control reach the
      // constructor call.
      id = R.id.tv_spec_price;
      TextView tvSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPrice == null) {
        break missingId;
      }

      return new ListItemMedicalBinding((LinearLayout) rootView, ivProductCover, tvBuyQuantity,
          tvCommonName, tvDrugType, tvProductName, tvSpecPrice);
    }
    // getResourceName converts the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
