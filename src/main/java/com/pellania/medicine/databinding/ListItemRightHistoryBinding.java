/*
 * Binds the list_item_right_history layout, a LinearLayout row with two images, a container, a
 * divider and ten text views, to typed final fields. inflate builds the row from the layout and
 * passes its root to bind, and bind can also be called alone on a row inflated elsewhere. bind
 * checks the fourteen children in the order the fields are declared. It either builds the binding
 * or throws with the resource name of the first id it could not find.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ListItemRightHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnHistory is an ImageView and bind attaches no listener to it, so any click handling must be
   * set by the caller.
   */
  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * llOrder is only located; its content and visibility are left to the caller.
   */
  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductCountLabel;

  @NonNull
  public final TextView tvProductCountValue;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvServiceAmountLabel;

  @NonNull
  public final TextView tvServiceAmountValue;

  @NonNull
  public final TextView tvServiceCountLabel;

  @NonNull
  public final TextView tvServiceCountValue;

  @NonNull
  public final TextView tvUserLocation;

  /**
   * Private, so bind is the only place an instance is made, after every argument has passed its
   * null check.
   */
  private ListItemRightHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnHistory,
      @NonNull View divide, @NonNull ImageView ivAvatar, @NonNull LinearLayout llOrder,
      @NonNull TextView tvNickName, @NonNull TextView tvPhone,
      @NonNull TextView tvProductCountLabel, @NonNull TextView tvProductCountValue,
      @NonNull TextView tvRegisterTime, @NonNull TextView tvServiceAmountLabel,
      @NonNull TextView tvServiceAmountValue, @NonNull TextView tvServiceCountLabel,
      @NonNull TextView tvServiceCountValue, @NonNull TextView tvUserLocation) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.divide = divide;
    this.ivAvatar = ivAvatar;
    this.llOrder = llOrder;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvProductCountLabel = tvProductCountLabel;
    this.tvProductCountValue = tvProductCountValue;
    this.tvRegisterTime = tvRegisterTime;
    this.tvServiceAmountLabel = tvServiceAmountLabel;
    this.tvServiceAmountValue = tvServiceAmountValue;
    this.tvServiceCountLabel = tvServiceCountLabel;
    this.tvServiceCountValue = tvServiceCountValue;
    this.tvUserLocation = tvUserLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored; use the three-argument form
    // when the row must size itself to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because attachToRoot true would return the parent
    // rather than the new row that bind needs.
    View root = inflater.inflate(R.layout.list_item_right_history, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRightHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the exception code below; a full match returns
    // from inside it, so falling out only happens on a miss.
    missingId: {
      // The lookup order decides which missing view is reported: if both iv_avatar and tv_phone
      // are absent, iv_avatar is named because it is checked third and tv_phone sixth.
      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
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

      id = R.id.tv_user_location;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException after all children were found.
      return new ListItemRightHistoryBinding((LinearLayout) rootView, btnHistory, divide, ivAvatar,
          llOrder, tvNickName, tvPhone, tvProductCountLabel, tvProductCountValue, tvRegisterTime,
          tvServiceAmountLabel, tvServiceAmountValue, tvServiceCountLabel, tvServiceCountValue,
          tvUserLocation);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
