/*
 * Binds the item_popup_clear_cache layout, a RelativeLayout root containing a LinearLayout,
 * ll_popup, and a TextView, item_clear_cache. bind looks up both children and then reuses the root
 * as the relative field, so getRoot and relative return the same object.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ItemPopupClearCacheBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemClearCache;

  @NonNull
  public final LinearLayout llPopup;

  /**
   * Same view as the root, not a separate child; bind fills it from rootView.
   */
  @NonNull
  public final RelativeLayout relative;

  private ItemPopupClearCacheBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemClearCache, @NonNull LinearLayout llPopup,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.itemClearCache = itemClearCache;
    this.llPopup = llPopup;
    this.relative = relative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; when
    // attachToParent is true the root is added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_popup_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupClearCacheBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.item_clear_cache;
      TextView itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById does not
      // examine rootView itself; no missing-id branch applies to it.
      RelativeLayout relative = (RelativeLayout) rootView;

      // This argument and relative come from identical casts of the same view, so a
      // non-RelativeLayout root already fails at the cast above.
      return new ItemPopupClearCacheBinding((RelativeLayout) rootView, itemClearCache, llPopup,
          relative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
