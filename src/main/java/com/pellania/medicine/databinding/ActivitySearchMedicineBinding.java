/*
 * Gives typed access to the six views of the activity_search_medicine layout. The inflate
 * overloads create the view tree and hand its root to bind, and bind can also be called on a root
 * that was inflated elsewhere. The object is built only if every lookup succeeds; any gap aborts
 * with an exception before construction.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pellania.medicine.R;

/**
 * Each field is final and non-null once bind returns. The class adds no behaviour beyond exposing
 * the views and the root.
 */
public final class ActivitySearchMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final EditText search;

  private ActivitySearchMedicineBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView clearSearch, @NonNull FlexboxLayout flexbox, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llSearchHistory, @NonNull EditText search) {
    // Fields are assigned in the same order that bind passes its arguments; clearSearch and
    // ivDelete are both ImageViews and would compile if swapped.
    this.rootView = rootView;
    this.cancel = cancel;
    this.clearSearch = clearSearch;
    this.flexbox = flexbox;
    this.ivDelete = ivDelete;
    this.llSearchHistory = llSearchHistory;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached even when a parent is given, because attaching is done by
    // addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_search_medicine, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMedicineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookups follow declaration order, so the reported ID is the earliest missing one. If cancel
    // and search are both absent, the message names cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivitySearchMedicineBinding((LinearLayout) rootView, cancel, clearSearch,
          flexbox, ivDelete, llSearchHistory, search);
    }
    // The resource name makes the error readable, for example "com.pellania.medicine:id/iv_delete"
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
