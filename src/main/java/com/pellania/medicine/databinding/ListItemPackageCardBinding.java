/*
 * Wraps the list_item_package_card layout, whose root is a RelativeLayout, and exposes its five
 * TextViews as final fields. The inflate methods create the view tree and defer to bind, which
 * looks each TextView up by id. bind either returns a binding with all five set or throws naming
 * the first id it could not find. Callers that already hold the root view can skip inflate and
 * call bind directly.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ListItemPackageCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvCurrentSymbol;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPackageHint;

  @NonNull
  public final TextView tvPackageTitle;

  private ListItemPackageCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvCurrentSymbol,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPackageHint,
      @NonNull TextView tvPackageTitle) {
    this.rootView = rootView;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentSymbol = tvCurrentSymbol;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageHint = tvPackageHint;
    this.tvPackageTitle = tvPackageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPackageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container at hand; the result is detached and is not shown
    // until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPackageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_package_card, parent, false);
    // Attaching happens here rather than in the inflater so that inflate returns the new root
    // itself. With true, the inflater would return parent, and bind would search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPackageCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_current_symbol;
      TextView tvCurrentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSymbol == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_package_hint;
      TextView tvPackageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageHint == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast relies on the layout's root type; a root of another type makes
      // bind throw ClassCastException.
      return new ListItemPackageCardBinding((RelativeLayout) rootView, tvCurrentPrice,
          tvCurrentSymbol, tvOriginalPrice, tvPackageHint, tvPackageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
