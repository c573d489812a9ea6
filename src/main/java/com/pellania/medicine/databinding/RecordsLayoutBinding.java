/*
 * Binds records_layout, a LinearLayout root holding one ImageView and eight TextViews, so a caller
 * can fill that layout's text and image views through named fields. inflate builds the view tree
 * and passes its root to bind. bind resolves every child by id and throws on the first absent one;
 * only then does it call the private constructor. Instances hold nothing besides these references,
 * one binding per inflated root.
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

public final class RecordsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonName;

  @NonNull
  public final TextView drugType;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView saleSpecQuantity;

  @NonNull
  public final TextView salesSpecName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txSpecPrice;

  @NonNull
  public final TextView txStatus;

  /**
   * Private and only called from bind after every lookup has succeeded, so each field is non-null
   * for the life of the binding.
   */
  private RecordsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView commonName,
      @NonNull TextView drugType, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView saleSpecQuantity, @NonNull TextView salesSpecName, @NonNull TextView title,
      @NonNull TextView txSpecPrice, @NonNull TextView txStatus) {
    this.rootView = rootView;
    this.commonName = commonName;
    this.drugType = drugType;
    this.image = image;
    this.name = name;
    this.saleSpecQuantity = saleSpecQuantity;
    this.salesSpecName = salesSpecName;
    this.title = title;
    this.txSpecPrice = txSpecPrice;
    this.txStatus = txStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here; when attachToParent is true, addView on the next lines
    // does the attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.records_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Lookups follow the field names from commonName through txStatus, so when both title and
    // txStatus are missing only title is reported.
    missingId: {
      id = R.id.common_name;
      TextView commonName = rootView.findViewById(id);
      if (commonName == null) {
        break missingId;
      }

      id = R.id.drugType;
      TextView drugType = rootView.findViewById(id);
      if (drugType == null) {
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

      // sale_spec_quantity and sales_spec_name differ by one letter and map to separate fields,
      // saleSpecQuantity and salesSpecName; each is checked on its own.
      id = R.id.sale_spec_quantity;
      TextView saleSpecQuantity = rootView.findViewById(id);
      if (saleSpecQuantity == null) {
        break missingId;
      }

      id = R.id.sales_spec_name;
      TextView salesSpecName = rootView.findViewById(id);
      if (salesSpecName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tx_spec_price;
      TextView txSpecPrice = rootView.findViewById(id);
      if (txSpecPrice == null) {
        break missingId;
      }

      id = R.id.tx_status;
      TextView txStatus = rootView.findViewById(id);
      if (txStatus == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a root of the wrong type with every child
      // present fails with ClassCastException rather than the missing-view exception.
      return new RecordsLayoutBinding((LinearLayout) rootView, commonName, drugType, image, name,
          saleSpecQuantity, salesSpecName, title, txSpecPrice, txStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
