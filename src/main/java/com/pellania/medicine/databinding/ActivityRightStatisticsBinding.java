/*
 * Holds typed references to the views of the activity_right_statistics layout, resolved by id once
 * so callers need no further lookups. Both inflate overloads end in bind, which searches the
 * inflated root for thirty-one child ids in a fixed order and passes the results to the private
 * constructor. The root must be a LinearLayout, since bind casts it, and every listed child must
 * be present; the first absent one stops binding with an exception naming its resource. An
 * instance holds nothing but these final references, so re-inflating the layout needs a new
 * binding.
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
 * Final, with a private constructor, so instances come only from inflate or bind.
 */
public final class ActivityRightStatisticsBinding implements ViewBinding {
  /**
   * The root view that bind received, kept private and exposed only through getRoot, whose return
   * type is fixed to LinearLayout by the cast in bind.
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
  public final LinearLayout llDataTotal;

  @NonNull
  public final LinearLayout llOrderTab;

  @NonNull
  public final LinearLayout llProductTab;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared as plain View because bind looks it up as View, so only View methods are available
   * here without a further cast.
   */
  @NonNull
  public final View tabOrderIndicator;

  @NonNull
  public final TextView tabOrderTitle;

  /**
   * Also a plain View, matching its lookup in bind; any view class carrying this id satisfies the
   * binding.
   */
  @NonNull
  public final View tabProductIndicator;

  @NonNull
  public final TextView tabProductTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAllStatus;

  @NonNull
  public final TextView tvCompleteStatus;

  @NonNull
  public final TextView tvMonthFilter;

  /**
   * Declared RelativeLayout, the type its lookup in bind is assigned to; the layout must use that
   * class for this id or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvMonthFilterLayout;

  @NonNull
  public final RelativeLayout tvMonthLayout;

  @NonNull
  public final TextView tvProductCountLabel;

  @NonNull
  public final TextView tvProductCountValue;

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

  private ActivityRightStatisticsBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull EditText etSearch, @NonNull ImageView imgMonthFilter, @NonNull ImageView ivClearSearch,
      @NonNull LinearLayout llDataTotal, @NonNull LinearLayout llOrderTab,
      @NonNull LinearLayout llProductTab, @NonNull RecyclerView orderRecyclerView,
      @NonNull RecyclerView productRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View tabOrderIndicator, @NonNull TextView tabOrderTitle,
      @NonNull View tabProductIndicator, @NonNull TextView tabProductTitle, @NonNull TextView title,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvAllStatus,
      @NonNull TextView tvCompleteStatus, @NonNull TextView tvMonthFilter,
      @NonNull RelativeLayout tvMonthFilterLayout, @NonNull RelativeLayout tvMonthLayout,
      @NonNull TextView tvProductCountLabel, @NonNull TextView tvProductCountValue,
      @NonNull TextView tvProgressStatus, @NonNull TextView tvSelectedMonth,
      @NonNull TextView tvServiceAmountLabel, @NonNull TextView tvServiceAmountValue,
      @NonNull TextView tvServiceCountLabel, @NonNull TextView tvServiceCountValue,
      @NonNull TextView tvTodayFilter, @NonNull RelativeLayout tvTodayLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.etSearch = etSearch;
    this.imgMonthFilter = imgMonthFilter;
    this.ivClearSearch = ivClearSearch;
    this.llDataTotal = llDataTotal;
    this.llOrderTab = llOrderTab;
    this.llProductTab = llProductTab;
    this.orderRecyclerView = orderRecyclerView;
    this.productRecyclerView = productRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabOrderIndicator = tabOrderIndicator;
    this.tabOrderTitle = tabOrderTitle;
    this.tabProductIndicator = tabProductIndicator;
    this.tabProductTitle = tabProductTitle;
    this.title = title;
    this.titleBar = titleBar;
    this.tvAllStatus = tvAllStatus;
    this.tvCompleteStatus = tvCompleteStatus;
    this.tvMonthFilter = tvMonthFilter;
    this.tvMonthFilterLayout = tvMonthFilterLayout;
    this.tvMonthLayout = tvMonthLayout;
    this.tvProductCountLabel = tvProductCountLabel;
    this.tvProductCountValue = tvProductCountValue;
    this.tvProgressStatus = tvProgressStatus;
    this.tvSelectedMonth = tvSelectedMonth;
    this.tvServiceAmountLabel = tvServiceAmountLabel;
    this.tvServiceAmountValue = tvServiceAmountValue;
    this.tvServiceCountLabel = tvServiceCountLabel;
    this.tvServiceCountValue = tvServiceCountValue;
    this.tvTodayFilter = tvTodayFilter;
    this.tvTodayLayout = tvTodayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRightStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to be resolved
    // against and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so inflate returns the layout's own root rather than
    // parent; parent, when given, only supplies the layout params built for that root.
    View root = inflater.inflate(R.layout.activity_right_statistics, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the view is added before bind runs, so a missing child still fails
    // after the root has joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a hierarchy inflated elsewhere, as long as its root is a LinearLayout that
   * contains every id looked up below.
   */
  @NonNull
  public static ActivityRightStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out past the constructor call
    // to the error path, so reaching the return means all thirty-one views were found.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches only the descendants of rootView; its result is cast to the
      // declared type on assignment, so a view with this id but a different class throws
      // ClassCastException instead of reaching the null check.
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

      id = R.id.ll_data_total;
      LinearLayout llDataTotal = ViewBindings.findChildViewById(rootView, id);
      if (llDataTotal == null) {
        break missingId;
      }

      id = R.id.ll_order_tab;
      LinearLayout llOrderTab = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTab == null) {
        break missingId;
      }

      id = R.id.ll_product_tab;
      LinearLayout llProductTab = ViewBindings.findChildViewById(rootView, id);
      if (llProductTab == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_order_indicator;
      // Looked up as plain View, so unlike the typed lookups around it, no class mismatch can fail
      // here.
      View tabOrderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderIndicator == null) {
        break missingId;
      }

      id = R.id.tab_order_title;
      TextView tabOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderTitle == null) {
        break missingId;
      }

      id = R.id.tab_product_indicator;
      View tabProductIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabProductIndicator == null) {
        break missingId;
      }

      id = R.id.tab_product_title;
      TextView tabProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabProductTitle == null) {
        break missingId;
      }

      // R.id.title is also looked up by ActivityScanCodeBinding; because the search is confined to
      // this root, the same id in another layout does not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.tv_today_layout;
      RelativeLayout tvTodayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLayout == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root class fails here with
      // ClassCastException, after all children were already found.
      return new ActivityRightStatisticsBinding((LinearLayout) rootView, backButton, etSearch,
          imgMonthFilter, ivClearSearch, llDataTotal, llOrderTab, llProductTab, orderRecyclerView,
          productRecyclerView, swipeRefreshLayout, tabOrderIndicator, tabOrderTitle,
          tabProductIndicator, tabProductTitle, title, titleBar, tvAllStatus, tvCompleteStatus,
          tvMonthFilter, tvMonthFilterLayout, tvMonthLayout, tvProductCountLabel,
          tvProductCountValue, tvProgressStatus, tvSelectedMonth, tvServiceAmountLabel,
          tvServiceAmountValue, tvServiceCountLabel, tvServiceCountValue, tvTodayFilter,
          tvTodayLayout);
    }
    // Reached only through a break, when id still holds the lookup that failed; getResourceName
    // gives the package:type/entry form, so a missing back_button yields a name ending in
    // id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which is unchecked, so it passes through both inflate
    // overloads without a throws clause; lookups after the failing one are never tried, so only
    // the first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
