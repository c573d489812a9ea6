/*
 * Wraps the inflated fragment_overseas layout so callers reach its twelve named child views
 * through final fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind resolves every child by id in a fixed order and only then
 * calls the private constructor, so an instance exists only when all twelve views were found. The
 * root must be a RelativeLayout, and getRoot returns that same object.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class FragmentOverseasBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCustomer;

  /**
   * Typed as TextView, not EditText, so code using it gets only the TextView API without a cast.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Typed as RelativeLayout, so the layout must declare iv_follow as a RelativeLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivFollow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCategory;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null and fixed
   * for the binding's lifetime.
   */
  private FragmentOverseasBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCustomer,
      @NonNull TextView etSearch, @NonNull ImageView imgSort, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivFilter, @NonNull RelativeLayout ivFollow,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llSearchEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSort,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.btnCustomer = btnCustomer;
    this.etSearch = etSearch;
    this.imgSort = imgSort;
    this.ivClearSearch = ivClearSearch;
    this.ivFilter = ivFilter;
    this.ivFollow = ivFollow;
    this.linearLayout = linearLayout;
    this.llSearchEmpty = llSearchEmpty;
    this.recyclerView = recyclerView;
    this.rlSort = rlSort;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and the result is left detached.
   */
  @NonNull
  public static FragmentOverseasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverseasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than parent; parent only supplies matching layout params, and attaching is done by
    // hand below so bind receives the layout root either way.
    View root = inflater.inflate(R.layout.fragment_overseas, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in declaration order; the first missing one ends the search, so only that
   * one is reported even if several are absent.
   */
  @NonNull
  public static FragmentOverseasBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_customer;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // on no match; the assignment casts to Button, so a view of another type under this id
      // throws ClassCastException instead of reporting a missing id.
      Button btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      RelativeLayout ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_empty;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException here, after all twelve lookups passed.
      return new FragmentOverseasBinding((RelativeLayout) rootView, btnCustomer, etSearch, imgSort,
          ivClearSearch, ivFilter, ivFollow, linearLayout, llSearchEmpty, recyclerView, rlSort,
          swipeRefreshLayout, tvCategory);
    }
    // id still holds the last value assigned before the break, which is the failing lookup's id;
    // for example, if img_sort is absent the message names img_sort, not btn_customer, which was
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
