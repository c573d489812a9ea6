/*
 * Binds the layout_medicine_category tree to six public view fields under a FrameLayout root: five
 * are found by id, and frameLayout is the root itself. Both inflate overloads end in bind. bind
 * either returns an instance with every field set or throws for the first absent id.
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

public final class LayoutMedicineCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind sets it by casting the root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView submit;

  /**
   * Reached only through bind, which has already checked each argument for null.
   */
  private LayoutMedicineCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linear,
      @NonNull RecyclerView recyclerCategory, @NonNull RelativeLayout relativelayout,
      @NonNull TextView reset, @NonNull TextView submit) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linear = linear;
    this.recyclerCategory = recyclerCategory;
    this.relativelayout = relativelayout;
    this.reset = reset;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicineCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is neither given a parent nor attached, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params. The optional addView below keeps both
    // paths on the same bind.
    View root = inflater.inflate(R.layout.layout_medicine_category, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicineCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException before any child is searched.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Order matters only for reporting. With linear and submit both missing, the message names
      // linear, since the block exits at the first null.
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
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

      // Runs only after all five lookups succeed; rootView is passed twice, as the root and as
      // frameLayout.
      return new LayoutMedicineCategoryBinding((FrameLayout) rootView, frameLayout, linear,
          recyclerCategory, relativelayout, reset, submit);
    }
    // id keeps the value of the lookup that failed, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
