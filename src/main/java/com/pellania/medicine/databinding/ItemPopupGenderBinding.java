/*
 * Binds the item_popup_gender layout, a RelativeLayout root also held as relative, enclosing a
 * LinearLayout, ll_gender_popup, and two TextViews, item_gender_girl and item_gender_man. inflate
 * passes the tree to bind, which finds the three children in that order and only then constructs
 * the binding, so every field is non-null.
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

public final class ItemPopupGenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemGenderGirl;

  @NonNull
  public final TextView itemGenderMan;

  @NonNull
  public final LinearLayout llGenderPopup;

  /**
   * Refers to the root itself, so it and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout relative;

  private ItemPopupGenderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemGenderGirl, @NonNull TextView itemGenderMan,
      @NonNull LinearLayout llGenderPopup, @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.itemGenderGirl = itemGenderGirl;
    this.itemGenderMan = itemGenderMan;
    this.llGenderPopup = llGenderPopup;
    this.relative = relative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; the flag is honoured by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupGenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.item_gender_girl;
      TextView itemGenderGirl = ViewBindings.findChildViewById(rootView, id);
      if (itemGenderGirl == null) {
        break missingId;
      }

      // Checked after item_gender_girl, so when both are absent the error names item_gender_girl.
      id = R.id.item_gender_man;
      TextView itemGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (itemGenderMan == null) {
        break missingId;
      }

      id = R.id.ll_gender_popup;
      LinearLayout llGenderPopup = ViewBindings.findChildViewById(rootView, id);
      if (llGenderPopup == null) {
        break missingId;
      }

      // Reused from the root rather than searched, since the lookup helper only scans below
      // rootView; a root of another type throws ClassCastException here.
      RelativeLayout relative = (RelativeLayout) rootView;

      return new ItemPopupGenderBinding((RelativeLayout) rootView, itemGenderGirl, itemGenderMan,
          llGenderPopup, relative);
    }
    // Maps the last assigned id, which belongs to the failed lookup, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
