/*
 * Gives typed access to the layout_medicine_follow tree through seven public view fields under a
 * FrameLayout root: six are found by id, and frameLayout is the root itself. Both inflate
 * overloads create the tree and pass it to bind. bind checks ids in a fixed order, with the root
 * cast after the first two, and throws for the first one it cannot find.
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

public final class LayoutMedicineFollowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView checkAll;

  @NonNull
  public final TextView checkNotAll;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView proFollow;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RelativeLayout relativelayout;

  /**
   * Only bind constructs this, after confirming each reference is non-null.
   */
  private LayoutMedicineFollowBinding(@NonNull FrameLayout rootView, @NonNull TextView checkAll,
      @NonNull TextView checkNotAll, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linear,
      @NonNull TextView proFollow, @NonNull RecyclerView recyclerCategory,
      @NonNull RelativeLayout relativelayout) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.checkNotAll = checkNotAll;
    this.frameLayout = frameLayout;
    this.linear = linear;
    this.proFollow = proFollow;
    this.recyclerCategory = recyclerCategory;
    this.relativelayout = relativelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicineFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicineFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only shapes the layout params. Attaching is a separate step,
    // so both paths share bind.
    View root = inflater.inflate(R.layout.layout_medicine_follow, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicineFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // check_all and check_not_all are resolved before the root cast, so a missing one is
      // reported ahead of a wrong root type.
      id = R.id.check_all;
      TextView checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.check_not_all;
      TextView checkNotAll = ViewBindings.findChildViewById(rootView, id);
      if (checkNotAll == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a FrameLayout, but only after the two lookups
      // above succeed.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Order decides which id is reported. If pro_follow and relativelayout are both missing,
      // pro_follow is named.
      id = R.id.pro_follow;
      TextView proFollow = ViewBindings.findChildViewById(rootView, id);
      if (proFollow == null) {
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

      // Runs only when all six lookups succeed; rootView fills both the root and frameLayout.
      return new LayoutMedicineFollowBinding((FrameLayout) rootView, checkAll, checkNotAll,
          frameLayout, linear, proFollow, recyclerCategory, relativelayout);
    }
    // id keeps the value of the lookup that returned null, so its resource name is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
