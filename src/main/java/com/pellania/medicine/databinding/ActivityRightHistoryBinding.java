/*
 * Binds the activity_right_history layout to a holder for eleven required child views: a search
 * field, a list inside a swipe-refresh container, an empty-state container, and three sort rows
 * with their images. inflate builds the tree and hands the root to bind. bind looks up every child
 * in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. The first lookup that finds nothing ends bind with a NullPointerException naming
 * that id, so no partial binding is ever returned.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityRightHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind guarantees it is a LinearLayout by
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * Lookup for this view searches the whole tree under the root, so it is found even when nested,
   * such as around the list.
   */
  @NonNull
  public final SwipeRefreshLayout historySwipeRefreshLayout;

  @NonNull
  public final LinearLayout historyDataEmpty;

  @NonNull
  public final ImageView imgAmountSort;

  @NonNull
  public final ImageView imgNumberSort;

  @NonNull
  public final ImageView imgTimeSort;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final RelativeLayout rlAmountSort;

  @NonNull
  public final RelativeLayout rlNumberSort;

  @NonNull
  public final RelativeLayout rlTimeSort;

  private ActivityRightHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull RecyclerView historyRecyclerView,
      @NonNull SwipeRefreshLayout historySwipeRefreshLayout,
      @NonNull LinearLayout historyDataEmpty,
      @NonNull ImageView imgAmountSort,
      @NonNull ImageView imgNumberSort,
      @NonNull ImageView imgTimeSort,
      @NonNull ImageView ivClearSearch,
      @NonNull RelativeLayout rlAmountSort,
      @NonNull RelativeLayout rlNumberSort,
      @NonNull RelativeLayout rlTimeSort) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.historyRecyclerView = historyRecyclerView;
    this.historySwipeRefreshLayout = historySwipeRefreshLayout;
    this.historyDataEmpty = historyDataEmpty;
    this.imgAmountSort = imgAmountSort;
    this.imgNumberSort = imgNumberSort;
    this.imgTimeSort = imgTimeSort;
    this.ivClearSearch = ivClearSearch;
    this.rlAmountSort = rlAmountSort;
    this.rlNumberSort = rlNumberSort;
    this.rlTimeSort = rlTimeSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root unattached with no parent. The caller must add
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning parent, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_right_history, parent, false);
    // addView runs on parent directly, so attachToParent true with a null parent fails there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRightHistoryBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup; the value left when a break happens is the one
    // reported.
    int id;
    // A break from any of the eleven checks jumps straight past the constructor to the error lines
    // after this block.
    missingId: {
      // The lookup order here decides which view is reported when several are missing: etSearch is
      // checked first, rl_time_sort last.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.historySwipeRefreshLayout;
      SwipeRefreshLayout historySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (historySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.history_data_empty;
      LinearLayout historyDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyDataEmpty == null) {
        break missingId;
      }

      id = R.id.img_amount_sort;
      // A view with this id that is not an ImageView fails the assignment with ClassCastException
      // rather than reaching the null check.
      ImageView imgAmountSort = ViewBindings.findChildViewById(rootView, id);
      if (imgAmountSort == null) {
        break missingId;
      }

      id = R.id.img_number_sort;
      ImageView imgNumberSort = ViewBindings.findChildViewById(rootView, id);
      if (imgNumberSort == null) {
        break missingId;
      }

      id = R.id.img_time_sort;
      ImageView imgTimeSort = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeSort == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.rl_amount_sort;
      RelativeLayout rlAmountSort = ViewBindings.findChildViewById(rootView, id);
      if (rlAmountSort == null) {
        break missingId;
      }

      id = R.id.rl_number_sort;
      RelativeLayout rlNumberSort = ViewBindings.findChildViewById(rootView, id);
      if (rlNumberSort == null) {
        break missingId;
      }

      id = R.id.rl_time_sort;
      RelativeLayout rlTimeSort = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSort == null) {
        break missingId;
      }

      // Reached only after all eleven views were found. The arguments follow the constructor's
      // parameter order.
      return new ActivityRightHistoryBinding((LinearLayout) rootView, etSearch, historyRecyclerView, historySwipeRefreshLayout, historyDataEmpty, imgAmountSort, imgNumberSort, imgTimeSort, ivClearSearch, rlAmountSort, rlNumberSort, rlTimeSort);
    }
    // Example: if only iv_clear_search is missing, the first seven lookups succeed and the eighth
    // breaks with id set to R.id.iv_clear_search, whose full name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
