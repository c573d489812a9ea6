/*
 * Binds the layout_medicine_filter tree to twelve public view fields under a FrameLayout root.
 * Eleven of them, including two editable fields and two RecyclerViews, are found by id;
 * frameLayout is the root itself. Both inflate overloads delegate to bind, the only constructor
 * caller. bind resolves ids in a fixed order, interleaving the root cast after the first two. It
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class LayoutMedicineFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  /**
   * Same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerSystem;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView txPrice;

  /**
   * Private; bind passes only references it has checked for null.
   */
  private LayoutMedicineFilterBinding(@NonNull FrameLayout rootView, @NonNull EditText etMaxPrice,
      @NonNull EditText etMinPrice, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerCategory,
      @NonNull RecyclerView recyclerSystem, @NonNull RelativeLayout relativelayout,
      @NonNull TextView reset, @NonNull TextView submit, @NonNull TextView textHeader,
      @NonNull TextView txPrice) {
    this.rootView = rootView;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.frameLayout = frameLayout;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.recyclerCategory = recyclerCategory;
    this.recyclerSystem = recyclerSystem;
    this.relativelayout = relativelayout;
    this.reset = reset;
    this.submit = submit;
    this.textHeader = textHeader;
    this.txPrice = txPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is built without a parent and returned unattached, so the caller must add getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicineFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attach is false lets the inflater derive the root's layout params
    // from it without adding it.
    View root = inflater.inflate(R.layout.layout_medicine_filter, parent, false);
    // If attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicineFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // These two lookups come before the root cast. If et_max_price is missing and the root is
      // also not a FrameLayout, the missing-view error is what the caller sees.
      id = R.id.et_max_price;
      EditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.et_min_price;
      EditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      // A root of the wrong type fails here with ClassCastException, but only once both EditText
      // lookups have succeeded.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // The search stops at the first null. If et_min_price and text_header are both absent, only
      // et_min_price is reported, because it is looked up earlier.
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recycler_system;
      RecyclerView recyclerSystem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSystem == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // tx_price is checked last, so its absence is reported only when the ten lookups before it
      // all succeeded.
      id = R.id.tx_price;
      TextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      // Reached only on full success. rootView goes in as both the root and frameLayout.
      return new LayoutMedicineFilterBinding((FrameLayout) rootView, etMaxPrice, etMinPrice,
          frameLayout, linear, linearLayout, recyclerCategory, recyclerSystem, relativelayout,
          reset, submit, textHeader, txPrice);
    }
    // id still holds the value of the failed lookup, so the message carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
