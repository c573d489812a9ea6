/*
 * Binds the activity_right_product layout to typed fields, giving callers 25 child views plus the
 * LinearLayout root. inflate creates the tree from R.layout.activity_right_product, optionally
 * adds it to a parent, and passes the root to bind. bind fetches each required id below the root
 * and leaves the labeled block at the first null, throwing with that id's resource name. When
 * every lookup succeeds, it builds the instance through the private constructor. Most of these ids
 * are also bound by the patient layout binding. This layout has ivProductCover and tvProductName
 * in place of that one's avatar, user name, tab and product list views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

/**
 * Built only through bind, so each field holds a non-null view for the life of the object.
 */
public final class ActivityRightProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is fixed by the cast in bind, so a root of any other class fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgMonthFilter;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final LinearLayout llDataTotal;

  /**
   * R.id values form one app-wide set, so this field uses the same R.id.orderRecyclerView integer
   * as the patient layout binding, and each layout is searched for that same number.
   */
  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAllStatus;

  @NonNull
  public final TextView tvCompleteStatus;

  @NonNull
  public final TextView tvMonthFilter;

  @NonNull
  public final RelativeLayout tvMonthFilterLayout;

  @NonNull
  public final RelativeLayout tvMonthLayout;

  @NonNull
  public final TextView tvProductCountLabel;

  @NonNull
  public final TextView tvProductCountValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProgressStatus;

  @NonNull
  public final TextView tvSelectedMonth;

  @NonNull
  public final TextView tvServiceAmountLabel;

  @NonNull
  public final TextView tvServiceAmountValue;

  @NonNull
  public final TextView tvServiceCountLabel;

  @NonNull
  public final TextView tvServiceCountValue;

  @NonNull
  public final TextView tvTodayFilter;

  @NonNull
  public final RelativeLayout tvTodayLayout;

  /**
   * Called only from bind. Thirteen parameters are TextView, so swapping two of them in the call
   * would still compile and quietly attach the wrong views to fields.
   */
  private ActivityRightProductBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull EditText etSearch, @NonNull ImageView imgMonthFilter,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivProductCover,
      @NonNull LinearLayout llDataTotal, @NonNull RecyclerView orderRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvAllStatus, @NonNull TextView tvCompleteStatus,
      @NonNull TextView tvMonthFilter, @NonNull RelativeLayout tvMonthFilterLayout,
      @NonNull RelativeLayout tvMonthLayout, @NonNull TextView tvProductCountLabel,
      @NonNull TextView tvProductCountValue, @NonNull TextView tvProductName,
      @NonNull TextView tvProgressStatus, @NonNull TextView tvSelectedMonth,
      @NonNull TextView tvServiceAmountLabel, @NonNull TextView tvServiceAmountValue,
      @NonNull TextView tvServiceCountLabel, @NonNull TextView tvServiceCountValue,
      @NonNull TextView tvTodayFilter, @NonNull RelativeLayout tvTodayLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.etSearch = etSearch;
    this.imgMonthFilter = imgMonthFilter;
    this.ivClearSearch = ivClearSearch;
    this.ivProductCover = ivProductCover;
    this.llDataTotal = llDataTotal;
    this.orderRecyclerView = orderRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.tvAllStatus = tvAllStatus;
    this.tvCompleteStatus = tvCompleteStatus;
    this.tvMonthFilter = tvMonthFilter;
    this.tvMonthFilterLayout = tvMonthFilterLayout;
    this.tvMonthLayout = tvMonthLayout;
    this.tvProductCountLabel = tvProductCountLabel;
    this.tvProductCountValue = tvProductCountValue;
    this.tvProductName = tvProductName;
    this.tvProgressStatus = tvProgressStatus;
    this.tvSelectedMonth = tvSelectedMonth;
    this.tvServiceAmountLabel = tvServiceAmountLabel;
    this.tvServiceAmountValue = tvServiceAmountValue;
    this.tvServiceCountLabel = tvServiceCountLabel;
    this.tvServiceCountValue = tvServiceCountValue;
    this.tvTodayFilter = tvTodayFilter;
    this.tvTodayLayout = tvTodayLayout;
  }

  /**
   * Returns the narrower LinearLayout type allowed by the ViewBinding contract, so no cast is
   * needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent LayoutParams to apply to, which
   * the three-argument form avoids when a container is known.
   */
  @NonNull
  public static ActivityRightProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it build LayoutParams for the
    // root, and the value returned is the root itself.
    View root = inflater.inflate(R.layout.activity_right_product, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException before
    // any lookup is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root added above stays inside parent.
    return bind(root);
  }

  /**
   * Runs 25 lookups through ViewBindings.findChildViewById on the views below rootView, in the
   * alphabetical order of the field names, and builds a binding only when none returns null.
   */
  @NonNull
  public static ActivityRightProductBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // For example, if tv_product_name is the only absent id, the 16 lookups before it succeed
      // and id is set to R.id.tv_product_name. The break then skips the constructor, and the
      // lookups after that one are never run.
      id = R.id.back_button;
      // The result is assigned as the declared type, so a view with this id that is not a Button
      // raises ClassCastException rather than reaching the null check.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_month_filter;
      ImageView imgMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthFilter == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      // Without a view with this id in the tree, bind always throws and names iv_product_cover.
      ImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.ll_data_total;
      LinearLayout llDataTotal = ViewBindings.findChildViewById(rootView, id);
      if (llDataTotal == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_status;
      TextView tvAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStatus == null) {
        break missingId;
      }

      id = R.id.tv_complete_status;
      TextView tvCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tv_month_filter;
      TextView tvMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFilter == null) {
        break missingId;
      }

      id = R.id.tv_month_filter_layout;
      RelativeLayout tvMonthFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFilterLayout == null) {
        break missingId;
      }

      id = R.id.tv_month_layout;
      RelativeLayout tvMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_count_label;
      TextView tvProductCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_count_value;
      TextView tvProductCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCountValue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_progress_status;
      TextView tvProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      id = R.id.tv_selected_month;
      TextView tvSelectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMonth == null) {
        break missingId;
      }

      id = R.id.tv_service_amount_label;
      TextView tvServiceAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_service_amount_value;
      TextView tvServiceAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_service_count_label;
      TextView tvServiceCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_service_count_value;
      TextView tvServiceCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCountValue == null) {
        break missingId;
      }

      id = R.id.tv_today_filter;
      TextView tvTodayFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFilter == null) {
        break missingId;
      }

      // This is the final lookup, so past it all 25 views are known to be non-null.
      id = R.id.tv_today_layout;
      RelativeLayout tvTodayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLayout == null) {
        break missingId;
      }

      // rootView is cast only after every child lookup has passed. A root that is not a
      // LinearLayout therefore fails with ClassCastException after all 25 lookups.
      return new ActivityRightProductBinding((LinearLayout) rootView, backButton, etSearch,
          imgMonthFilter, ivClearSearch, ivProductCover, llDataTotal, orderRecyclerView,
          swipeRefreshLayout, titleBar, tvAllStatus, tvCompleteStatus, tvMonthFilter,
          tvMonthFilterLayout, tvMonthLayout, tvProductCountLabel, tvProductCountValue,
          tvProductName, tvProgressStatus, tvSelectedMonth, tvServiceAmountLabel,
          tvServiceAmountValue, tvServiceCountLabel, tvServiceCountValue, tvTodayFilter,
          tvTodayLayout);
    }
    // id is the id that failed. getResourceName expands it to package:type/entry, for example
    // com.pellania.medicine:id/tv_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause, and the absent view is named
    // as soon as binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
