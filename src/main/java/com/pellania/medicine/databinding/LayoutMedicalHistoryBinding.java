/*
 * Gives typed access to the nine child views of the layout_medical_history tree, one image and
 * eight text views, under a LinearLayout root. Both inflate overloads produce the tree and then
 * delegate to bind. bind looks the children up in a fixed order and builds the instance only if
 * every one was found; otherwise it throws, naming the first id that came back empty.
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

public final class LayoutMedicalHistoryBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field repeats the root here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final TextView tvCommonName;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvSpecPrice;

  @NonNull
  public final TextView tvSpecQuantity;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after each view has been found non-null.
   */
  private LayoutMedicalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductCover, @NonNull TextView tvCommonName,
      @NonNull TextView tvDrugType, @NonNull TextView tvProductName, @NonNull TextView tvSpecName,
      @NonNull TextView tvSpecPrice, @NonNull TextView tvSpecQuantity, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivProductCover = ivProductCover;
    this.tvCommonName = tvCommonName;
    this.tvDrugType = tvDrugType;
    this.tvProductName = tvProductName;
    this.tvSpecName = tvSpecName;
    this.tvSpecPrice = tvSpecPrice;
    this.tvSpecQuantity = tvSpecQuantity;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only uses parent to build layout params. Any
    // adding happens in the next step.
    View root = inflater.inflate(R.layout.layout_medical_history, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicalHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup. If it fails, none of the later ids are tried.
      id = R.id.iv_product_cover;
      ImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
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

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_spec_price;
      TextView tvSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_spec_quantity;
      TextView tvSpecQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The last lookup, so a missing tv_time is reported only when the eight ids before it were
      // all found.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all nine lookups. A root of another type
      // therefore surfaces as ClassCastException only once every child has been found.
      return new LayoutMedicalHistoryBinding((LinearLayout) rootView, ivProductCover, tvCommonName,
          tvDrugType, tvProductName, tvSpecName, tvSpecPrice, tvSpecQuantity, tvStatus, tvTime);
    }
    // Turns the id of the failed lookup into its resource name for the exception message. Because
    // of the label break, this line is reached only on a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
