/*
 * Gives typed access to the sixteen views with IDs in the activity_member_center layout, whose
 * root must be a FrameLayout. Inflating goes through bind, which looks the IDs up one at a time
 * and builds the binding only when all of them are present. Otherwise bind throws with the
 * resource name of the first absent one. Callers get the views as public final fields and the root
 * through getRoot.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityMemberCenterBinding implements ViewBinding {
  /**
   * Root of the tree. bind receives it as a plain View and casts it, so this field's type fixes
   * what the layout's top element must be.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView btnActivateVip;

  @NonNull
  public final TextView btnActivateVipBottom;

  @NonNull
  public final TextView btnRenewalManage;

  @NonNull
  public final TextView btnRightCustomer;

  @NonNull
  public final TextView btnRightHistory;

  @NonNull
  public final TextView btnRightPromotion;

  @NonNull
  public final TextView btnRightStatistics;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvSupperVipTip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout userInfoCard;

  private ActivityMemberCenterBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView btnActivateVip, @NonNull TextView btnActivateVipBottom,
      @NonNull TextView btnRenewalManage, @NonNull TextView btnRightCustomer,
      @NonNull TextView btnRightHistory, @NonNull TextView btnRightPromotion,
      @NonNull TextView btnRightStatistics, @NonNull LinearLayout lineBottom,
      @NonNull ScrollView mainScrollView, @NonNull View statusBarPlaceholder,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvExpireTime,
      @NonNull TextView tvSupperVipTip, @NonNull TextView tvUserName,
      @NonNull LinearLayout userInfoCard) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnActivateVip = btnActivateVip;
    this.btnActivateVipBottom = btnActivateVipBottom;
    this.btnRenewalManage = btnRenewalManage;
    this.btnRightCustomer = btnRightCustomer;
    this.btnRightHistory = btnRightHistory;
    this.btnRightPromotion = btnRightPromotion;
    this.btnRightStatistics = btnRightStatistics;
    this.lineBottom = lineBottom;
    this.mainScrollView = mainScrollView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.titleBar = titleBar;
    this.tvExpireTime = tvExpireTime;
    this.tvSupperVipTip = tvSupperVipTip;
    this.tvUserName = tvUserName;
    this.userInfoCard = userInfoCard;
  }

  /**
   * Always returns the FrameLayout stored by the constructor, never a new view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. When attachToParent is true, the root is added with
   * addView instead, which needs a non-null parent or throws NullPointerException. The root is
   * added before bind runs, so it stays in parent even if a view turns out to be missing.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; breaking out of missingId leaves it at the one that
    // failed. For example, if back_button is found but btn_activate_vip is not, the second lookup
    // breaks with id equal to R.id.btn_activate_vip, and no later ID is tried.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // btn_activate_vip and btn_activate_vip_bottom are separate IDs and both are required, so
      // removing either from the layout makes bind throw.
      id = R.id.btn_activate_vip;
      TextView btnActivateVip = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateVip == null) {
        break missingId;
      }

      id = R.id.btn_activate_vip_bottom;
      TextView btnActivateVipBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateVipBottom == null) {
        break missingId;
      }

      id = R.id.btn_renewal_manage;
      TextView btnRenewalManage = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewalManage == null) {
        break missingId;
      }

      id = R.id.btn_right_customer;
      TextView btnRightCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnRightCustomer == null) {
        break missingId;
      }

      id = R.id.btn_right_history;
      TextView btnRightHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnRightHistory == null) {
        break missingId;
      }

      id = R.id.btn_right_promotion;
      TextView btnRightPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnRightPromotion == null) {
        break missingId;
      }

      id = R.id.btn_right_statistics;
      TextView btnRightStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnRightStatistics == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.main_scroll_view;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_supper_vip_tip;
      TextView tvSupperVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSupperVipTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_info_card;
      LinearLayout userInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCard == null) {
        break missingId;
      }

      // Casts to FrameLayout. A layout whose root is another type throws ClassCastException here,
      // after every ID has already been found.
      return new ActivityMemberCenterBinding((FrameLayout) rootView, backButton, btnActivateVip,
          btnActivateVipBottom, btnRenewalManage, btnRightCustomer, btnRightHistory,
          btnRightPromotion, btnRightStatistics, lineBottom, mainScrollView, statusBarPlaceholder,
          titleBar, tvExpireTime, tvSupperVipTip, tvUserName, userInfoCard);
    }
    // Turns the numeric ID into a name such as "com.pellania.medicine:id/line_bottom" for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
