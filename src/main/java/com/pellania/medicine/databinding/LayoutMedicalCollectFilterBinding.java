/*
 * Wraps a view tree inflated from layout_medical_collect_filter in an object whose eleven public
 * fields are typed references to its views: ten found by id, plus the root itself. Both inflate
 * overloads build the tree and pass it to bind, which is the only way an instance is created. bind
 * resolves the ids in a fixed order and either returns a fully filled instance or throws at the
 * first id it cannot find, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class LayoutMedicalCollectFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled by casting the root rather than by an id lookup, so this is the same object getRoot
   * returns.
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
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txEndTime;

  @NonNull
  public final TextView txPrice;

  @NonNull
  public final TextView txStartTime;

  @NonNull
  public final TextView txTime;

  /**
   * Private so that bind is the only caller; every argument has already been checked for null
   * there.
   */
  private LayoutMedicalCollectFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerCategory,
      @NonNull RelativeLayout relativelayout, @NonNull TextView reset, @NonNull TextView submit,
      @NonNull TextView txEndTime, @NonNull TextView txPrice, @NonNull TextView txStartTime,
      @NonNull TextView txTime) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.recyclerCategory = recyclerCategory;
    this.relativelayout = relativelayout;
    this.reset = reset;
    this.submit = submit;
    this.txEndTime = txEndTime;
    this.txPrice = txPrice;
    this.txStartTime = txStartTime;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicalCollectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the view comes back unattached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicalCollectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach false lets it build the root's layout params from
    // that parent without adding the view yet. Attaching is done separately below, so both paths
    // end in the same bind.
    View root = inflater.inflate(R.layout.layout_medical_collect_filter, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicalCollectFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException, not with the missing-view exception at the end.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Lookups run in this order and stop at the first null. If both reset and submit are absent,
      // only reset is named in the error.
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

      id = R.id.tx_end_time;
      TextView txEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txEndTime == null) {
        break missingId;
      }

      id = R.id.tx_price;
      TextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      id = R.id.tx_start_time;
      TextView txStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txStartTime == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. Casting rootView again yields the object
      // already held in frameLayout.
      return new LayoutMedicalCollectFilterBinding((FrameLayout) rootView, frameLayout, linear,
          linearLayout, recyclerCategory, relativelayout, reset, submit, txEndTime, txPrice,
          txStartTime, txTime);
    }
    // id still holds the value assigned just before the lookup that failed, so the name in the
    // message is that view's resource name, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
