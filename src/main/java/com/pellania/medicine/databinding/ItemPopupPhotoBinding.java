/*
 * Binds the item_popup_photo layout, a RelativeLayout root also exposed as relative, with a
 * LinearLayout, popLayout, and three TextViews. inflate builds the tree and hands it to bind. bind
 * resolves the four children in the order camera, cancel, photo, popLayout and creates the binding
 * only when all are found; the fields never change afterwards.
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

public final class ItemPopupPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCamera;

  @NonNull
  public final TextView itemCancel;

  @NonNull
  public final TextView itemPhoto;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * The root view itself under a second name, set in bind from rootView.
   */
  @NonNull
  public final RelativeLayout relative;

  private ItemPopupPhotoBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCamera,
      @NonNull TextView itemCancel, @NonNull TextView itemPhoto, @NonNull LinearLayout popLayout,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.itemCamera = itemCamera;
    this.itemCancel = itemCancel;
    this.itemPhoto = itemPhoto;
    this.popLayout = popLayout;
    this.relative = relative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root; parent only supplies layout
    // params and receives the root through addView below.
    View root = inflater.inflate(R.layout.item_popup_photo, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.item_camera;
      TextView itemCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemCamera == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so a failure here reports item_cancel even though
      // item_camera was already found.
      id = R.id.item_cancel;
      TextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      id = R.id.item_photo;
      TextView itemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }

      id = R.id.popLayout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // Not looked up, because the helper does not match rootView itself; the cast fails with
      // ClassCastException for a non-RelativeLayout root.
      RelativeLayout relative = (RelativeLayout) rootView;

      return new ItemPopupPhotoBinding((RelativeLayout) rootView, itemCamera, itemCancel, itemPhoto,
          popLayout, relative);
    }
    // getResourceName turns the failing id into its package:type/entry name, which the message
    // below appends after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
