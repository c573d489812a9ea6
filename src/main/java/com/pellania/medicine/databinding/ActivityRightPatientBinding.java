/*
 * Binds the activity_right_patient layout to typed fields so callers reach its 32 child views
 * without their own findViewById calls. inflate builds the tree from
 * R.layout.activity_right_patient, adds it to a parent if asked, and hands the root to bind. bind
 * can also be called directly on a tree inflated elsewhere. It looks up every required id below
 * the root and stops at the first one that comes back null, throwing with that id's resource name.
 * When all lookups succeed, it passes the views to the private constructor, and getRoot later
 * returns the LinearLayout at the top.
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
 * Instances come only from bind, so a binding never exists with any of its views missing.
 */
public final class ActivityRightPatientBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the root to LinearLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and marked NonNull because bind has checked each one against null
   * before the constructor runs, so callers need no null checks of their own.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgMonthFilter;

  @NonNull
  public final ImageView ivAvatar;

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
   * tabOrderIndicator and tabProductIndicator are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View tabOrderIndicator;

  @NonNull
  public final TextView tabOrderTitle;

  @NonNull
  public final View tabProductIndicator;

  @NonNull
  public final TextView tabProductTitle;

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

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that bind, which has already checked every argument against null, is the only way
   * in. The argument order must match the call in bind exactly, because many parameters share a
   * type and a swapped pair would compile and bind the wrong views.
   */
  private ActivityRightPatientBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull EditText etSearch, @NonNull ImageView imgMonthFilter, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClearSearch, @NonNull LinearLayout llDataTotal,
      @NonNull LinearLayout llOrderTab, @NonNull LinearLayout llProductTab,
      @NonNull RecyclerView orderRecyclerView, @NonNull RecyclerView productRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View tabOrderIndicator,
      @NonNull TextView tabOrderTitle, @NonNull View tabProductIndicator,
      @NonNull TextView tabProductTitle, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvAllStatus, @NonNull TextView tvCompleteStatus,
      @NonNull TextView tvMonthFilter, @NonNull RelativeLayout tvMonthFilterLayout,
      @NonNull RelativeLayout tvMonthLayout, @NonNull TextView tvProductCountLabel,
      @NonNull TextView tvProductCountValue, @NonNull TextView tvProgressStatus,
      @NonNull TextView tvSelectedMonth, @NonNull TextView tvServiceAmountLabel,
      @NonNull TextView tvServiceAmountValue, @NonNull TextView tvServiceCountLabel,
      @NonNull TextView tvServiceCountValue, @NonNull TextView tvTodayFilter,
      @NonNull RelativeLayout tvTodayLayout, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.etSearch = etSearch;
    this.imgMonthFilter = imgMonthFilter;
    this.ivAvatar = ivAvatar;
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
    this.tvUserName = tvUserName;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to apply
   * to. Use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivityRightPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRightPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so this call returns the root itself
    // rather than the parent. A non-null parent is still used to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_right_patient, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws
    // NullPointerException at addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a required view is missing, the root is already
    // inside parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * Checks 32 ids one after another with ViewBindings.findChildViewById, which searches the views
   * below rootView. It returns a binding only if all of them are found.
   */
  @NonNull
  public static ActivityRightPatientBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookup order, which follows the alphabetical order of the field names, only decides
      // which id is reported when several are missing. For example, if back_button and etSearch
      // are present but img_month_filter and iv_avatar are both absent, the break happens at
      // img_month_filter and only that name reaches the message.
      id = R.id.back_button;
      // findChildViewById returns its result as the declared type. A view with this id that is not
      // a Button therefore fails with ClassCastException here instead of taking the null branch.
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

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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
      // The view with this id must be the androidx SwipeRefreshLayout or a subclass for the
      // assignment to succeed, by the same cast rule as the other lookups.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_order_indicator;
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

      // This is the last lookup, so reaching the return below means all 32 views were non-null.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast of rootView comes only after every child lookup has succeeded. A tree whose root
      // is not a LinearLayout therefore still runs all 32 lookups before failing with
      // ClassCastException.
      return new ActivityRightPatientBinding((LinearLayout) rootView, backButton, etSearch,
          imgMonthFilter, ivAvatar, ivClearSearch, llDataTotal, llOrderTab, llProductTab,
          orderRecyclerView, productRecyclerView, swipeRefreshLayout, tabOrderIndicator,
          tabOrderTitle, tabProductIndicator, tabProductTitle, titleBar, tvAllStatus,
          tvCompleteStatus, tvMonthFilter, tvMonthFilterLayout, tvMonthLayout, tvProductCountLabel,
          tvProductCountValue, tvProgressStatus, tvSelectedMonth, tvServiceAmountLabel,
          tvServiceAmountValue, tvServiceCountLabel, tvServiceCountValue, tvTodayFilter,
          tvTodayLayout, tvUserName);
    }
    // id still holds the id that came back null. getResourceName gives the package:type/entry
    // form, for example com.pellania.medicine:id/tv_user_name, so the message names the view as
    // written in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so no caller has to declare or catch it, and the missing view is
    // reported when binding happens rather than at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
