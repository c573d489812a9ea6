/*
 * Binds the views of the list_item_patient_product layout to typed fields, so a caller can fill
 * one row without searching by id again. A caller gets an instance from either inflate overload,
 * which inflates the layout and passes the new root to bind, or by calling bind on a view that is
 * already inflated. bind looks up every required child in a fixed order. It either builds the
 * binding holding all of them or throws, naming the first id it could not find. Once built, the
 * fields never change.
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

/**
 * Implementing ViewBinding lets generic code reach the row through getRoot without knowing the
 * concrete fields.
 */
public final class ListItemPatientProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is required: bind throws rather than leave any of them null, which is what
   * the NonNull marks depend on.
   */
  @NonNull
  public final ImageView btnProductOrder;

  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final LinearLayout llCompleteLayout;

  /**
   * llCompleteLayout and llProgressLayout are only located here, so showing or hiding either
   * section is left to the caller.
   */
  @NonNull
  public final LinearLayout llProgressLayout;

  @NonNull
  public final View llStatusDivide;

  @NonNull
  public final TextView tvAgentMobile;

  @NonNull
  public final TextView tvAgentMobileLabel;

  @NonNull
  public final TextView tvCompleteAmountLabel;

  @NonNull
  public final TextView tvCompleteAmountValue;

  @NonNull
  public final TextView tvCompleteCountLabel;

  @NonNull
  public final TextView tvCompleteCountValue;

  @NonNull
  public final TextView tvCompleteQuantityLabel;

  @NonNull
  public final TextView tvCompleteQuantityValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProgressAmountLabel;

  @NonNull
  public final TextView tvProgressAmountValue;

  @NonNull
  public final TextView tvProgressCountLabel;

  @NonNull
  public final TextView tvProgressCountValue;

  @NonNull
  public final TextView tvProgressQuantityLabel;

  @NonNull
  public final TextView tvProgressQuantityValue;

  @NonNull
  public final TextView tvSaleSpec;

  /**
   * Private, so bind is the only place an instance is made, and every argument has already passed
   * its null check.
   */
  private ListItemPatientProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnProductOrder, @NonNull View divide, @NonNull ImageView ivProductCover,
      @NonNull LinearLayout llCompleteLayout, @NonNull LinearLayout llProgressLayout,
      @NonNull View llStatusDivide, @NonNull TextView tvAgentMobile,
      @NonNull TextView tvAgentMobileLabel, @NonNull TextView tvCompleteAmountLabel,
      @NonNull TextView tvCompleteAmountValue, @NonNull TextView tvCompleteCountLabel,
      @NonNull TextView tvCompleteCountValue, @NonNull TextView tvCompleteQuantityLabel,
      @NonNull TextView tvCompleteQuantityValue, @NonNull TextView tvProductName,
      @NonNull TextView tvProgressAmountLabel, @NonNull TextView tvProgressAmountValue,
      @NonNull TextView tvProgressCountLabel, @NonNull TextView tvProgressCountValue,
      @NonNull TextView tvProgressQuantityLabel, @NonNull TextView tvProgressQuantityValue,
      @NonNull TextView tvSaleSpec) {
    this.rootView = rootView;
    this.btnProductOrder = btnProductOrder;
    this.divide = divide;
    this.ivProductCover = ivProductCover;
    this.llCompleteLayout = llCompleteLayout;
    this.llProgressLayout = llProgressLayout;
    this.llStatusDivide = llStatusDivide;
    this.tvAgentMobile = tvAgentMobile;
    this.tvAgentMobileLabel = tvAgentMobileLabel;
    this.tvCompleteAmountLabel = tvCompleteAmountLabel;
    this.tvCompleteAmountValue = tvCompleteAmountValue;
    this.tvCompleteCountLabel = tvCompleteCountLabel;
    this.tvCompleteCountValue = tvCompleteCountValue;
    this.tvCompleteQuantityLabel = tvCompleteQuantityLabel;
    this.tvCompleteQuantityValue = tvCompleteQuantityValue;
    this.tvProductName = tvProductName;
    this.tvProgressAmountLabel = tvProgressAmountLabel;
    this.tvProgressAmountValue = tvProgressAmountValue;
    this.tvProgressCountLabel = tvProgressCountLabel;
    this.tvProgressCountValue = tvProgressCountValue;
    this.tvProgressQuantityLabel = tvProgressQuantityLabel;
    this.tvProgressQuantityValue = tvProgressQuantityValue;
    this.tvSaleSpec = tvSaleSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPatientProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from and the
    // root's layout_ attributes are dropped; use the three-argument form when the row's size must
    // follow its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with attachToRoot true returns the
    // parent instead of the new view, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.list_item_patient_product, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, such as a recycled row, and changes none of the
   * views it finds.
   */
  @NonNull
  public static ListItemPatientProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the exception
    // code below; a full match returns from inside the block, so control only falls out of it on a
    // miss.
    missingId: {
      // Lookups run in this order, so only the first absent id is reported; for example, if both
      // tv_product_name and tv_sale_spec are missing, the message names tv_product_name.
      id = R.id.btn_product_order;
      ImageView btnProductOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnProductOrder == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      ImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.ll_complete_layout;
      LinearLayout llCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_progress_layout;
      LinearLayout llProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressLayout == null) {
        break missingId;
      }

      id = R.id.ll_status_divide;
      View llStatusDivide = ViewBindings.findChildViewById(rootView, id);
      if (llStatusDivide == null) {
        break missingId;
      }

      id = R.id.tv_agent_mobile;
      TextView tvAgentMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentMobile == null) {
        break missingId;
      }

      id = R.id.tv_agent_mobile_label;
      TextView tvAgentMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentMobileLabel == null) {
        break missingId;
      }

      id = R.id.tv_complete_amount_label;
      TextView tvCompleteAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_complete_amount_value;
      TextView tvCompleteAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_complete_count_label;
      TextView tvCompleteCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_complete_count_value;
      TextView tvCompleteCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCountValue == null) {
        break missingId;
      }

      id = R.id.tv_complete_quantity_label;
      TextView tvCompleteQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tv_complete_quantity_value;
      TextView tvCompleteQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_progress_amount_label;
      TextView tvProgressAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_progress_amount_value;
      TextView tvProgressAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_progress_count_label;
      TextView tvProgressCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_progress_count_value;
      TextView tvProgressCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCountValue == null) {
        break missingId;
      }

      id = R.id.tv_progress_quantity_label;
      TextView tvProgressQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tv_progress_quantity_value;
      TextView tvProgressQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_sale_spec;
      TextView tvSaleSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleSpec == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException, even after all child lookups succeeded.
      return new ListItemPatientProductBinding((LinearLayout) rootView, btnProductOrder, divide,
          ivProductCover, llCompleteLayout, llProgressLayout, llStatusDivide, tvAgentMobile,
          tvAgentMobileLabel, tvCompleteAmountLabel, tvCompleteAmountValue, tvCompleteCountLabel,
          tvCompleteCountValue, tvCompleteQuantityLabel, tvCompleteQuantityValue, tvProductName,
          tvProgressAmountLabel, tvProgressAmountValue, tvProgressCountLabel, tvProgressCountValue,
          tvProgressQuantityLabel, tvProgressQuantityValue, tvSaleSpec);
    }
    // Reached only after a break, when id still holds the failed lookup's value; it is turned into
    // its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
