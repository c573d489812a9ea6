/*
 * Turns layout focus_window_layout into a typed holder for its FrameLayout root and five
 * descendants found by id. Either inflate overload builds the tree and hands it to bind, which can
 * also be given an existing tree. The private constructor is reached only after every lookup
 * succeeds, so no public field holds null.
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

import com.pellania.medicine.R;

public final class FocusWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, set by casting the root in bind instead of by a lookup, so its id can
   * never be the one named in the exception.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView submit;

  private FocusWindowLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout linear, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout relativelayout, @NonNull TextView reset, @NonNull TextView submit) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.linear = linear;
    this.recycler = recycler;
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
  public static FocusWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false separates sizing from attaching: the inflater uses
    // parent for layout params, and addView alone attaches, throwing NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.focus_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast first, before any id check, so a root of the wrong type fails with ClassCastException
      // whatever else is missing.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = rootView.findViewById(id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Reached only if all five lookups found views; the second cast repeats the one already made
      // for framelayout.
      return new FocusWindowLayoutBinding((FrameLayout) rootView, framelayout, linear, recycler,
          relativelayout, reset, submit);
    }
    // E.g. "com.pellania.medicine:id/submit" when that view is absent; lookups stop at the first
    // null, so only one id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
