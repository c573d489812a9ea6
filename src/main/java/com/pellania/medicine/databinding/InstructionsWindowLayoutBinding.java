/*
 * Maps layout instructions_window_layout onto a typed holder: a FrameLayout root, four
 * LinearLayouts, a RelativeLayout and a long set of TextViews, 26 public fields in all. Both
 * inflate overloads end in bind, which searches the tree once per id, 25 times, and builds the
 * binding only when every search succeeds. A binding is built whole or not at all, so callers can
 * read any field without null checks.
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

import com.pellania.medicine.R;

public final class InstructionsWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adverse;

  @NonNull
  public final TextView commonName;

  /**
   * Not found by id: bind assigns the cast root here, so this is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout framelayout;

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
   * Private and called only from bind, whose checks leave no argument null; parameters follow
   * field declaration order.
   */
  private InstructionsWindowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adverse, @NonNull TextView commonName, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView matters, @NonNull TextView produceCountry,
      @NonNull TextView produceCountryName, @NonNull RelativeLayout relativelayout,
      @NonNull TextView storage, @NonNull TextView txAdverse,
      @NonNull TextView txAttendingContent, @NonNull TextView txAttendingFunctions,
      @NonNull TextView txDoseContent, @NonNull TextView txGoodsName, @NonNull TextView txMatters,
      @NonNull TextView txStorage, @NonNull TextView txTaboo, @NonNull TextView txTabooContent,
      @NonNull TextView txUseContent, @NonNull TextView txUseDose, @NonNull TextView txUseMethod,
      @NonNull TextView txValidity, @NonNull TextView validity) {
    this.rootView = rootView;
    this.adverse = adverse;
    this.commonName = commonName;
    this.framelayout = framelayout;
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
    // Returns the FrameLayout itself, the same reference held in framelayout.
    return rootView;
  }

  @NonNull
  public static InstructionsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is returned detached, for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching, so the root is added exactly once, by
    // addView below; parent must be non-null when attachToParent is true or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.instructions_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the 25 findViewById calls walks rootView and its descendants again, checking the
   * root's own id first and taking the first depth-first match, so duplicate ids bind the earliest
   * view. Lookups follow field order and stop at the first null; e.g. a tree missing both matters
   * and storage reports matters.
   */
  @NonNull
  public static InstructionsWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adverse;
      TextView adverse = rootView.findViewById(id);
      if (adverse == null) {
        break missingId;
      }

      id = R.id.common_name;
      TextView commonName = rootView.findViewById(id);
      if (commonName == null) {
        break missingId;
      }

      // This cast sits after the adverse and common_name lookups, so a tree lacking adverse is
      // reported by id even if its root is not a FrameLayout; past this point a wrong root type
      // throws ClassCastException before any later id is checked.
      FrameLayout framelayout = (FrameLayout) rootView;

      // LinearLayouts are bound by id, not by type, so any one of these four ids being absent ends
      // bind even if other LinearLayouts exist in the tree.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.matters;
      TextView matters = rootView.findViewById(id);
      if (matters == null) {
        break missingId;
      }

      id = R.id.produce_country;
      TextView produceCountry = rootView.findViewById(id);
      if (produceCountry == null) {
        break missingId;
      }

      id = R.id.produce_country_name;
      TextView produceCountryName = rootView.findViewById(id);
      if (produceCountryName == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = rootView.findViewById(id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.storage;
      TextView storage = rootView.findViewById(id);
      if (storage == null) {
        break missingId;
      }

      // Views with and without the tx_ prefix, such as adverse and tx_adverse, have distinct ids,
      // and each one must be present.
      id = R.id.tx_adverse;
      TextView txAdverse = rootView.findViewById(id);
      if (txAdverse == null) {
        break missingId;
      }

      id = R.id.tx_attending_content;
      TextView txAttendingContent = rootView.findViewById(id);
      if (txAttendingContent == null) {
        break missingId;
      }

      id = R.id.tx_attending_functions;
      TextView txAttendingFunctions = rootView.findViewById(id);
      if (txAttendingFunctions == null) {
        break missingId;
      }

      id = R.id.tx_dose_content;
      TextView txDoseContent = rootView.findViewById(id);
      if (txDoseContent == null) {
        break missingId;
      }

      id = R.id.tx_goods_name;
      TextView txGoodsName = rootView.findViewById(id);
      if (txGoodsName == null) {
        break missingId;
      }

      id = R.id.tx_matters;
      TextView txMatters = rootView.findViewById(id);
      if (txMatters == null) {
        break missingId;
      }

      id = R.id.tx_storage;
      TextView txStorage = rootView.findViewById(id);
      if (txStorage == null) {
        break missingId;
      }

      id = R.id.tx_taboo;
      TextView txTaboo = rootView.findViewById(id);
      if (txTaboo == null) {
        break missingId;
      }

      id = R.id.tx_taboo_content;
      TextView txTabooContent = rootView.findViewById(id);
      if (txTabooContent == null) {
        break missingId;
      }

      id = R.id.tx_use_content;
      TextView txUseContent = rootView.findViewById(id);
      if (txUseContent == null) {
        break missingId;
      }

      id = R.id.tx_use_dose;
      TextView txUseDose = rootView.findViewById(id);
      if (txUseDose == null) {
        break missingId;
      }

      id = R.id.tx_use_method;
      TextView txUseMethod = rootView.findViewById(id);
      if (txUseMethod == null) {
        break missingId;
      }

      id = R.id.tx_validity;
      TextView txValidity = rootView.findViewById(id);
      if (txValidity == null) {
        break missingId;
      }

      // validity is the last lookup, so a tree missing only this view still runs all 24 earlier
      // searches before failing.
      id = R.id.validity;
      TextView validity = rootView.findViewById(id);
      if (validity == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; rootView is cast again and also passed as
      // framelayout, so the same object fills two parameters.
      return new InstructionsWindowLayoutBinding((FrameLayout) rootView, adverse, commonName,
          framelayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, matters,
          produceCountry, produceCountryName, relativelayout, storage, txAdverse,
          txAttendingContent, txAttendingFunctions, txDoseContent, txGoodsName, txMatters,
          txStorage, txTaboo, txTabooContent, txUseContent, txUseDose, txUseMethod, txValidity,
          validity);
    }
    // Resource names read package:type/entry, e.g. "com.pellania.medicine:id/tx_use_dose" when that
    // view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partial
    // binding; the exception reports one id even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
