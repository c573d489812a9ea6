/*
 * Provides typed access to the views of list_item_patient_order_item: one ImageView and four
 * TextViews under a LinearLayout root. inflate creates that layout, and bind finds the five
 * children by id. bind returns a filled binding or throws a NullPointerException that names the
 * first missing id. The class keeps no state besides these final view references.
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

public final class ListItemPatientOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final TextView tvDunitPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSaleNumber;

  @NonNull
  public final TextView tvSaleSpec;

  private ListItemPatientOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductCover, @NonNull TextView tvDunitPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvSaleNumber,
      @NonNull TextView tvSaleSpec) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.tvDunitPrice = tvDunitPrice;
    this.tvProductName = tvProductName;
    this.tvSaleNumber = tvSaleNumber;
    this.tvSaleSpec = tvSaleSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPatientOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the returned root goes;
    // getRoot yields that root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching afterwards keeps the inflated root, not
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.list_item_patient_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatientOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Five checks run in field order. For example, if tv_sale_number is absent, ivProductCover
    // through tvProductName are found, and then the break skips tv_sale_spec.
    missingId: {
      id = R.id.iv_product_cover;
      ImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.tv_dunit_price;
      TextView tvDunitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDunitPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sale_number;
      TextView tvSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_spec;
      TextView tvSaleSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleSpec == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ListItemPatientOrderItemBinding((LinearLayout) rootView, ivProductCover,
          tvDunitPrice, tvProductName, tvSaleNumber, tvSaleSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, matching the null that findChildViewById
    // returned for the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
