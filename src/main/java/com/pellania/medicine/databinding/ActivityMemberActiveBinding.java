/*
 * Holds typed references to the eighteen views with IDs in the activity_member_active layout, so
 * callers reach them as fields instead of looking each one up. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up every ID in a fixed order and passes the
 * results to the private constructor, so an instance exists only when all of them were found. The
 * root must be a LinearLayout, because bind casts it before storing it. Every field is final and
 * set once, so one instance stays tied to one inflated tree.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityMemberActiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CheckBox ckAgreementCheckbox;

  @NonNull
  public final RadioGroup paymentRadioGroup;

  @NonNull
  public final LinearLayout privilegesCard;

  @NonNull
  public final LinearLayout privilegesLayout;

  @NonNull
  public final RadioButton rbWechatPay;

  @NonNull
  public final RecyclerView rcRenewTemplate;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvPackageDescription;

  @NonNull
  public final TextView tvPayButton;

  @NonNull
  public final TextView tvRenewPrice;

  @NonNull
  public final TextView tvRenewRule;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout userInfoCard;

  /**
   * Private so that bind is the only way to build an instance. It stores the views as given and
   * checks nothing, relying on bind having already rejected nulls.
   */
  private ActivityMemberActiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomLayout, @NonNull CheckBox ckAgreementCheckbox,
      @NonNull RadioGroup paymentRadioGroup, @NonNull LinearLayout privilegesCard,
      @NonNull LinearLayout privilegesLayout, @NonNull RadioButton rbWechatPay,
      @NonNull RecyclerView rcRenewTemplate, @NonNull View statusBarPlaceholder,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvExpireTime, @NonNull TextView tvPackageDescription,
      @NonNull TextView tvPayButton, @NonNull TextView tvRenewPrice, @NonNull TextView tvRenewRule,
      @NonNull TextView tvUserName, @NonNull LinearLayout userInfoCard) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.ckAgreementCheckbox = ckAgreementCheckbox;
    this.paymentRadioGroup = paymentRadioGroup;
    this.privilegesCard = privilegesCard;
    this.privilegesLayout = privilegesLayout;
    this.rbWechatPay = rbWechatPay;
    this.rcRenewTemplate = rcRenewTemplate;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvExpireTime = tvExpireTime;
    this.tvPackageDescription = tvPackageDescription;
    this.tvPayButton = tvPayButton;
    this.tvRenewPrice = tvRenewPrice;
    this.tvRenewRule = tvRenewRule;
    this.tvUserName = tvUserName;
    this.userInfoCard = userInfoCard;
  }

  /**
   * Returns the same root on every call: the view built by the inflate overloads or the one handed
   * to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere; the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityMemberActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced by addView. The inflater is always told not to attach, and attaching happens here
   * afterwards; passing parent still lets the inflater build layout parameters that suit it.
   * addView runs before bind, so the tree can stay attached to parent even when bind then throws.
   */
  @NonNull
  public static ActivityMemberActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberActiveBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the code breaks out of the labelled
    // block, id still holds the view that was missing. The order of the lookups therefore decides
    // which ID is reported when several are absent.
    int id;
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the views below rootView and yields null when nothing matches.
      // A null goes straight to the error path, and no later lookup is tried.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ck_agreement_checkbox;
      CheckBox ckAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ckAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_radio_group;
      RadioGroup paymentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentRadioGroup == null) {
        break missingId;
      }

      id = R.id.privileges_card;
      LinearLayout privilegesCard = ViewBindings.findChildViewById(rootView, id);
      if (privilegesCard == null) {
        break missingId;
      }

      id = R.id.privileges_layout;
      LinearLayout privilegesLayout = ViewBindings.findChildViewById(rootView, id);
      if (privilegesLayout == null) {
        break missingId;
      }

      id = R.id.rb_wechat_pay;
      RadioButton rbWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (rbWechatPay == null) {
        break missingId;
      }

      id = R.id.rc_renew_template;
      RecyclerView rcRenewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rcRenewTemplate == null) {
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

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_package_description;
      TextView tvPackageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDescription == null) {
        break missingId;
      }

      id = R.id.tv_pay_button;
      TextView tvPayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPayButton == null) {
        break missingId;
      }

      id = R.id.tv_renew_price;
      TextView tvRenewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewPrice == null) {
        break missingId;
      }

      id = R.id.tv_renew_rule;
      TextView tvRenewRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewRule == null) {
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

      // Reached only after all eighteen lookups succeed. If the layout's root is not a
      // LinearLayout, this cast throws ClassCastException instead of the error below.
      return new ActivityMemberActiveBinding((LinearLayout) rootView, backButton, bottomLayout,
          ckAgreementCheckbox, paymentRadioGroup, privilegesCard, privilegesLayout, rbWechatPay,
          rcRenewTemplate, statusBarPlaceholder, titleBar, tvAgreement, tvExpireTime,
          tvPackageDescription, tvPayButton, tvRenewPrice, tvRenewRule, tvUserName, userInfoCard);
    }
    // getResourceName gives the full name, for example "com.pellania.medicine:id/back_button", so the
    // message points at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
