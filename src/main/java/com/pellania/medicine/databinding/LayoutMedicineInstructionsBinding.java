/*
 * Binds the views of layout_medicine_instructions to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, or a caller
 * passes an already inflated tree straight to bind. bind looks up each of the 25 required ids in a
 * fixed order and builds the object only when all are found; otherwise it throws, naming the first
 * absent id. The object keeps no other state, and its final fields never change after
 * construction.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class LayoutMedicineInstructionsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it so the caller can place or attach the
   * whole tree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is set once by the private constructor from a successful
   * lookup in bind, so it is non-null whenever a binding exists.
   */
  @NonNull
  public final TextView adverse;

  @NonNull
  public final TextView commonName;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView matters;

  @NonNull
  public final TextView produceCountry;

  @NonNull
  public final TextView produceCountryName;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView storage;

  @NonNull
  public final TextView txAdverse;

  @NonNull
  public final TextView txAttendingContent;

  @NonNull
  public final TextView txAttendingFunctions;

  @NonNull
  public final TextView txDoseContent;

  @NonNull
  public final TextView txGoodsName;

  @NonNull
  public final TextView txMatters;

  @NonNull
  public final TextView txStorage;

  @NonNull
  public final TextView txTaboo;

  @NonNull
  public final TextView txTabooContent;

  @NonNull
  public final TextView txUseContent;

  @NonNull
  public final TextView txUseDose;

  @NonNull
  public final TextView txUseMethod;

  @NonNull
  public final TextView txValidity;

  @NonNull
  public final TextView validity;

  /**
   * Private, so bind is the only way to get an instance; it stores the already checked views
   * without testing them again.
   */
  private LayoutMedicineInstructionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adverse, @NonNull TextView commonName, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView matters, @NonNull TextView produceCountry,
      @NonNull TextView produceCountryName, @NonNull RelativeLayout relativelayout,
      @NonNull TextView storage, @NonNull TextView txAdverse,
      @NonNull TextView txAttendingContent, @NonNull TextView txAttendingFunctions,
      @NonNull TextView txDoseContent, @NonNull TextView txGoodsName,
      @NonNull TextView txMatters, @NonNull TextView txStorage, @NonNull TextView txTaboo,
      @NonNull TextView txTabooContent, @NonNull TextView txUseContent,
      @NonNull TextView txUseDose, @NonNull TextView txUseMethod,
      @NonNull TextView txValidity, @NonNull TextView validity) {
    this.rootView = rootView;
    this.adverse = adverse;
    this.commonName = commonName;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.matters = matters;
    this.produceCountry = produceCountry;
    this.produceCountryName = produceCountryName;
    this.relativelayout = relativelayout;
    this.storage = storage;
    this.txAdverse = txAdverse;
    this.txAttendingContent = txAttendingContent;
    this.txAttendingFunctions = txAttendingFunctions;
    this.txDoseContent = txDoseContent;
    this.txGoodsName = txGoodsName;
    this.txMatters = txMatters;
    this.txStorage = txStorage;
    this.txTaboo = txTaboo;
    this.txTabooContent = txTabooContent;
    this.txUseContent = txUseContent;
    this.txUseDose = txUseDose;
    this.txUseMethod = txUseMethod;
    this.txValidity = txValidity;
    this.validity = validity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root, typed as FrameLayout, which bind requires the layout's top view to
    // be.
    return rootView;
  }

  @NonNull
  public static LayoutMedicineInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicineInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attaching is always false, so the parent's layout
    // parameters are applied to the root without adding it. The addView below does the attaching,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_medicine_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout missing a required id fails here, possibly after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in field order and stops at the first absent one, so with both storage and
   * validity missing, the exception names storage only. A view that exists under an id but has
   * another type fails with ClassCastException instead, because the generic lookup result is cast
   * on assignment.
   */
  @NonNull
  public static LayoutMedicineInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.adverse;
      // findChildViewById searches below rootView, so an id set on the root itself would not be
      // found here.
      TextView adverse = ViewBindings.findChildViewById(rootView, id);
      if (adverse == null) {
        break missingId;
      }

      id = R.id.common_name;
      TextView commonName = ViewBindings.findChildViewById(rootView, id);
      if (commonName == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, after the adverse and common_name
      // checks. A root that is not a FrameLayout therefore throws ClassCastException only once
      // both of those ids are present.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.matters;
      TextView matters = ViewBindings.findChildViewById(rootView, id);
      if (matters == null) {
        break missingId;
      }

      id = R.id.produce_country;
      TextView produceCountry = ViewBindings.findChildViewById(rootView, id);
      if (produceCountry == null) {
        break missingId;
      }

      id = R.id.produce_country_name;
      TextView produceCountryName = ViewBindings.findChildViewById(rootView, id);
      if (produceCountryName == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.storage;
      TextView storage = ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.tx_adverse;
      TextView txAdverse = ViewBindings.findChildViewById(rootView, id);
      if (txAdverse == null) {
        break missingId;
      }

      id = R.id.tx_attending_content;
      TextView txAttendingContent = ViewBindings.findChildViewById(rootView, id);
      if (txAttendingContent == null) {
        break missingId;
      }

      id = R.id.tx_attending_functions;
      TextView txAttendingFunctions = ViewBindings.findChildViewById(rootView, id);
      if (txAttendingFunctions == null) {
        break missingId;
      }

      id = R.id.tx_dose_content;
      TextView txDoseContent = ViewBindings.findChildViewById(rootView, id);
      if (txDoseContent == null) {
        break missingId;
      }

      id = R.id.tx_goods_name;
      TextView txGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (txGoodsName == null) {
        break missingId;
      }

      id = R.id.tx_matters;
      TextView txMatters = ViewBindings.findChildViewById(rootView, id);
      if (txMatters == null) {
        break missingId;
      }

      id = R.id.tx_storage;
      TextView txStorage = ViewBindings.findChildViewById(rootView, id);
      if (txStorage == null) {
        break missingId;
      }

      id = R.id.tx_taboo;
      TextView txTaboo = ViewBindings.findChildViewById(rootView, id);
      if (txTaboo == null) {
        break missingId;
      }

      id = R.id.tx_taboo_content;
      TextView txTabooContent = ViewBindings.findChildViewById(rootView, id);
      if (txTabooContent == null) {
        break missingId;
      }

      id = R.id.tx_use_content;
      TextView txUseContent = ViewBindings.findChildViewById(rootView, id);
      if (txUseContent == null) {
        break missingId;
      }

      id = R.id.tx_use_dose;
      TextView txUseDose = ViewBindings.findChildViewById(rootView, id);
      if (txUseDose == null) {
        break missingId;
      }

      id = R.id.tx_use_method;
      TextView txUseMethod = ViewBindings.findChildViewById(rootView, id);
      if (txUseMethod == null) {
        break missingId;
      }

      id = R.id.tx_validity;
      TextView txValidity = ViewBindings.findChildViewById(rootView, id);
      if (txValidity == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded, so every argument is non-null; the root is
      // passed twice, once as rootView and once as frameLayout.
      return new LayoutMedicineInstructionsBinding((FrameLayout) rootView, adverse, commonName,
          frameLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, matters,
          produceCountry, produceCountryName, relativelayout, storage, txAdverse,
          txAttendingContent, txAttendingFunctions, txDoseContent, txGoodsName, txMatters, txStorage,
          txTaboo, txTabooContent, txUseContent, txUseDose, txUseMethod, txValidity, validity);
    }
    // id still holds the failed lookup, so the message gives its full resource name, e.g. "Missing
    // required view with ID: com.pellania.medicine:id/storage".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved name and nothing else, and this is the
    // single failure path for all 25 lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
