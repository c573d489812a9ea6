/*
 * Binds the zxing resource, a ConstraintLayout root holding a DecoratedBarcodeView from the
 * journeyapps barcode scanner library, to typed fields. inflate inflates the layout and hands it
 * to bind. bind resolves bv_barcode by id and constructs the binding only when that view exists.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pellania.medicine.R;

public final class ZxingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView bvBarcode;

  private ZxingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView bvBarcode) {
    this.rootView = rootView;
    this.bvBarcode = bvBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params. The root is attached below on request, and that step
    // dereferences parent.
    View root = inflater.inflate(R.layout.zxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxingBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bv_barcode;
      DecoratedBarcodeView bvBarcode = rootView.findViewById(id);
      if (bvBarcode == null) {
        break missingId;
      }

      return new ZxingBinding((ConstraintLayout) rootView, bvBarcode);
    }
    // This is reached only when bv_barcode was not found. id still holds its value, so the message
    // names it, ending in id/bv_barcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
