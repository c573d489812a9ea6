/*
 * Binds the item_popup_dict layout, a RelativeLayout root that is also exposed as popWindow,
 * holding a LinearLayout, ll_dict_popup, and a RecyclerView, recycler_category. bind finds the two
 * children by id, takes popWindow straight from the root, and builds the binding only once both
 * lookups succeed.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ItemPopupDictBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDictPopup;

  /**
   * Same object as rootView and as the value of getRoot; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout popWindow;

  @NonNull
  public final RecyclerView recyclerCategory;

  private ItemPopupDictBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDictPopup, @NonNull RelativeLayout popWindow,
      @NonNull RecyclerView recyclerCategory) {
    this.rootView = rootView;
    this.llDictPopup = llDictPopup;
    this.popWindow = popWindow;
    this.recyclerCategory = recyclerCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached at inflation so bind sees the layout root; the addView below does any
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupDictBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_dict_popup;
      LinearLayout llDictPopup = ViewBindings.findChildViewById(rootView, id);
      if (llDictPopup == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById never matches rootView itself; if the root
      // is not a RelativeLayout, this cast throws ClassCastException before recycler_category is
      // checked.
      RelativeLayout popWindow = (RelativeLayout) rootView;

      // If this lookup fails, id has already been reassigned here, so the message names
      // recycler_category, not ll_dict_popup.
      id = R.id.recycler_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      // Nothing is configured on recyclerCategory here; its adapter and layout manager are left to
      // the caller.
      return new ItemPopupDictBinding((RelativeLayout) rootView, llDictPopup, popWindow,
          recyclerCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
