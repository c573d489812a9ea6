/*
 * Binds the activity_drug_detail layout to seven typed fields, among them a Banner from the
 * com.youth.banner library and a WebView. The static inflate methods create the view tree and pass
 * it to bind. bind locates each view by id in a fixed order and constructs the binding only if
 * every one is found; otherwise it throws, naming the first missing id. getRoot returns the
 * LinearLayout at the top of the layout.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;
import com.youth.banner.Banner;

public final class ActivityDrugDetailBinding implements ViewBinding {
  /**
   * Assigned from a cast in bind, so the layout must have a LinearLayout as its outermost element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView txPrice;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, where all seven views have already been found.
   */
  private ActivityDrugDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner,
      @NonNull TextView tvImageCount,
      @NonNull TextView tvProductName,
      @NonNull TextView txPrice,
      @NonNull ImageView ivFollow,
      @NonNull LinearLayout llInstruction,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvImageCount = tvImageCount;
    this.tvProductName = tvProductName;
    this.txPrice = txPrice;
    this.ivFollow = ivFollow;
    this.llInstruction = llInstruction;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static ActivityDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // and that root is what bind searches.
    View root = inflater.inflate(R.layout.activity_drug_detail, parent, false);
    // The manual add needs a non-null parent when the flag is true, since no null check precedes
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugDetailBinding bind(@NonNull View rootView) {
    // The id of the lookup under way, kept so that the failure path can name the view.
    int id;
    // Each step exits this block on its first null. Lookups follow field order, from banner
    // through webView, so the earliest absent view is the one reported.
    missingId: {
      id = R.id.banner;
      // The result is typed as the library's Banner at this assignment, so a different view class
      // under this id fails with ClassCastException here, before the null check.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tx_price;
      TextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ll_instruction;
      LinearLayout llInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llInstruction == null) {
        break missingId;
      }

      id = R.id.webView;
      // The last lookup. Passing it means all seven required views exist.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Root cast and field assignment happen only after every check has passed.
      return new ActivityDrugDetailBinding((LinearLayout) rootView, banner, tvImageCount, tvProductName, txPrice, ivFollow, llInstruction, webView);
    }
    // Maps the numeric id back to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which callers see at binding time rather than on first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
