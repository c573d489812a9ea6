/*
 * Binds the list_item_image layout, whose root is a RelativeLayout that is also exposed as the
 * field relative. bind looks up four required children by id and stops at the first one missing.
 * The root itself is never looked up, since ViewBindings.findChildViewById searches only below the
 * root; it is taken by casting the passed view. As a result rootView and relative always hold the
 * same object.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ListItemImageBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of most of these bindings; getRoot returns
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView images;

  @NonNull
  public final LinearLayout line1;

  /**
   * Same object as rootView; both are assigned from the single cast of the view given to bind.
   */
  @NonNull
  public final RelativeLayout relative;

  private ListItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView imageView, @NonNull ImageView images, @NonNull LinearLayout line1,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageView = imageView;
    this.images = images;
    this.line1 = line1;
    this.relative = relative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Cast rather than looked up because this id belongs to the root, which the child search
      // does not visit. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout relative = (RelativeLayout) rootView;

      // The root appears twice in the arguments, once as rootView and once as relative.
      return new ListItemImageBinding((RelativeLayout) rootView, delete, imageView, images, line1,
          relative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
