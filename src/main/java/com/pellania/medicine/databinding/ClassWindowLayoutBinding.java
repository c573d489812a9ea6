/*
 * Wraps layout class_window_layout, whose root is a FrameLayout, in an object exposing that root
 * and five views found inside it. inflate creates the tree and passes it to bind. bind casts the
 * root, finds the rest by id and constructs the binding only when none of them is missing.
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

public final class ClassWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, not a child: bind casts rootView rather than searching for it, so this field
   * and getRoot() return the same object.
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

  private ClassWindowLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout framelayout,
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
  public static ClassWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the addView below is the only attach; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.class_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five findViewById calls in field order, each walking rootView and its descendants from the
   * top.
   */
  @NonNull
  public static ClassWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a single id is checked.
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

      // rootView is passed twice, as the private root and as framelayout, and both are the same
      // FrameLayout.
      return new ClassWindowLayoutBinding((FrameLayout) rootView, framelayout, linear, recycler,
          relativelayout, reset, submit);
    }
    // E.g. "com.pellania.medicine:id/recycler" when the RecyclerView is absent; only the first
    // missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
