/*
 * Gives typed access to the views of the activity_search_home layout, so callers do not have to
 * look them up one by one. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up every listed child and builds the object
 * only when all fourteen are present. Otherwise it throws, naming the first ID it could not find.
 * An instance holds nothing beyond final view references.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.pellania.medicine.R;

/**
 * The private constructor sets each field once, and only bind calls it. So every field of a
 * returned instance refers to a view that was actually found under the root.
 */
public final class ActivitySearchHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout article;

  @NonNull
  public final Button btnCustomerService;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RelativeLayout medicine;

  @NonNull
  public final RecyclerView recyclerViewArticle;

  @NonNull
  public final RecyclerView recyclerViewMedicine;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView txMoreArticle;

  @NonNull
  public final TextView txMoreMedicine;

  /**
   * The arguments are positional, and several share a type: three TextViews, two ImageViews, and
   * pairs of RelativeLayouts, LinearLayouts and RecyclerViews. Swapping two of the same type would
   * still compile but would wire a field to the wrong view, so the order must match the call in
   * bind.
   */
  private ActivitySearchHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout article, @NonNull Button btnCustomerService,
      @NonNull TextView cancel, @NonNull ImageView clearSearch, @NonNull ImageView delete,
      @NonNull FlexboxLayout flexbox, @NonNull LinearLayout llSearchEmpty,
      @NonNull LinearLayout llSearchHistory, @NonNull RelativeLayout medicine,
      @NonNull RecyclerView recyclerViewArticle, @NonNull RecyclerView recyclerViewMedicine,
      @NonNull EditText search, @NonNull TextView txMoreArticle, @NonNull TextView txMoreMedicine) {
    this.rootView = rootView;
    this.article = article;
    this.btnCustomerService = btnCustomerService;
    this.cancel = cancel;
    this.clearSearch = clearSearch;
    this.delete = delete;
    this.flexbox = flexbox;
    this.llSearchEmpty = llSearchEmpty;
    this.llSearchHistory = llSearchHistory;
    this.medicine = medicine;
    this.recyclerViewArticle = recyclerViewArticle;
    this.recyclerViewMedicine = recyclerViewMedicine;
    this.search = search;
    this.txMoreArticle = txMoreArticle;
    this.txMoreMedicine = txMoreMedicine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. Attaching happens separately below, and a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_search_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found.
    // For example, if both clear_search and search are absent, the clear_search lookup fails first
    // and only that one is reported.
    missingId: {
      id = R.id.article;
      RelativeLayout article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      Button btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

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

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.ll_search_empty;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.medicine;
      RelativeLayout medicine = ViewBindings.findChildViewById(rootView, id);
      if (medicine == null) {
        break missingId;
      }

      id = R.id.recycler_view_article;
      RecyclerView recyclerViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArticle == null) {
        break missingId;
      }

      id = R.id.recycler_view_medicine;
      RecyclerView recyclerViewMedicine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMedicine == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tx_more_article;
      TextView txMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (txMoreArticle == null) {
        break missingId;
      }

      id = R.id.tx_more_medicine;
      TextView txMoreMedicine = ViewBindings.findChildViewById(rootView, id);
      if (txMoreMedicine == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed. The cast requires the layout's
      // root to be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivitySearchHomeBinding((LinearLayout) rootView, article, btnCustomerService,
          cancel, clearSearch, delete, flexbox, llSearchEmpty, llSearchHistory, medicine,
          recyclerViewArticle, recyclerViewMedicine, search, txMoreArticle, txMoreMedicine);
    }
    // Turns the numeric ID into its resource name for the message, for example
    // "com.pellania.medicine:id/search".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as this exception rather than as a null field, so callers never
    // have to null-check the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
