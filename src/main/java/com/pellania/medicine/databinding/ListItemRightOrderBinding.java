/*
 * Binds the list_item_right_order layout, a LinearLayout row holding a nested RecyclerView plus a
 * divider, an image, a container and eight text views, to typed fields. inflate creates the row
 * and passes it to bind. bind checks the twelve required children in the order the fields are
 * declared. It either returns a binding holding all of them or throws, naming the first missing
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ListItemRightOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * llCompleteTime is only located, leaving its visibility to the caller.
   */
  @NonNull
  public final LinearLayout llCompleteTime;

  /**
   * bind only finds the nested list and sets no adapter or layout manager, so the caller must
   * supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView rvOrderItem;

  @NonNull
  public final TextView tvAgentMobile;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvMainAmount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderCodeLabel;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Private, so only bind, after every lookup has succeeded, can create an instance.
   */
  private ListItemRightOrderBinding(@NonNull LinearLayout rootView, @NonNull View divide,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llCompleteTime,
      @NonNull RecyclerView rvOrderItem, @NonNull TextView tvAgentMobile,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvCreateDate,
      @NonNull TextView tvMainAmount, @NonNull TextView tvNickName, @NonNull TextView tvOrderCode,
      @NonNull TextView tvOrderCodeLabel, @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.divide = divide;
    this.ivAvatar = ivAvatar;
    this.llCompleteTime = llCompleteTime;
    this.rvOrderItem = rvOrderItem;
    this.tvAgentMobile = tvAgentMobile;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCreateDate = tvCreateDate;
    this.tvMainAmount = tvMainAmount;
    this.tvNickName = tvNickName;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderCodeLabel = tvOrderCodeLabel;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRightOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRightOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because attachToRoot true would return the parent
    // instead of the inflated row.
    View root = inflater.inflate(R.layout.list_item_right_order, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRightOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the exception code; a full match returns from
    // inside, so control leaves the block only on a miss.
    missingId: {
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

      id = R.id.ll_complete_time;
      LinearLayout llCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTime == null) {
        break missingId;
      }

      // The generic lookup's result is cast to RecyclerView on assignment, so a view of another
      // class carrying this id fails with ClassCastException rather than reaching the null check.
      id = R.id.rv_order_item;
      RecyclerView rvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_agent_mobile;
      TextView tvAgentMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentMobile == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_main_amount;
      TextView tvMainAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAmount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_code_label;
      TextView tvOrderCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, even
      // though all twelve children were found.
      return new ListItemRightOrderBinding((LinearLayout) rootView, divide, ivAvatar,
          llCompleteTime, rvOrderItem, tvAgentMobile, tvCompleteTime, tvCreateDate, tvMainAmount,
          tvNickName, tvOrderCode, tvOrderCodeLabel, tvOrderStatus);
    }
    // id still holds the failed lookup's value here; for example, a missing tv_order_status is
    // reported under its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
