/*
 * Binds the list_item_patient_order layout, which holds ten required child views including a
 * RecyclerView, to the final fields of one immutable object. The inflate overloads create the
 * LinearLayout root, optionally attach it, and pass it to bind. bind checks the ten ids one after
 * another and throws on the first that is missing, so the constructor only receives non-null
 * views. This class only holds the RecyclerView and sets no adapter or layout manager on it.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ListItemPatientOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget with the divide id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final LinearLayout llCompleteTime;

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
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderCodeLabel;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Private and taking ten views plus the root, it is reached only from bind after every lookup
   * has succeeded.
   */
  private ListItemPatientOrderBinding(@NonNull LinearLayout rootView, @NonNull View divide,
      @NonNull LinearLayout llCompleteTime, @NonNull RecyclerView rvOrderItem,
      @NonNull TextView tvAgentMobile, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvCreateDate, @NonNull TextView tvMainAmount, @NonNull TextView tvOrderCode,
      @NonNull TextView tvOrderCodeLabel, @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.divide = divide;
    this.llCompleteTime = llCompleteTime;
    this.rvOrderItem = rvOrderItem;
    this.tvAgentMobile = tvAgentMobile;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCreateDate = tvCreateDate;
    this.tvMainAmount = tvMainAmount;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderCodeLabel = tvOrderCodeLabel;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ListItemPatientOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false even when attachToParent is true. With true it would return
    // parent instead of the new root, and bind would search parent's children.
    View root = inflater.inflate(R.layout.list_item_patient_order, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but it must be non-null here; a null parent with attachToParent
      // true ends in NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatientOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order; e.g. if only tv_order_status is missing, nine lookups succeed
    // before the break at the last check.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.ll_complete_time;
      LinearLayout llCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTime == null) {
        break missingId;
      }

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

      return new ListItemPatientOrderBinding((LinearLayout) rootView, divide, llCompleteTime,
          rvOrderItem, tvAgentMobile, tvCompleteTime, tvCreateDate, tvMainAmount, tvOrderCode,
          tvOrderCodeLabel, tvOrderStatus);
    }
    // The id left in place by the break, e.g. R.id.tv_create_date, is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
