/*
 * Binds the list_item_message_sys layout, a LinearLayout root with one ImageView and three
 * TextViews, to final fields. The static inflate methods build the layout and delegate to bind,
 * which resolves the four children in declaration order and stops at the first one that is
 * missing. A returned instance has every field non-null.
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

public final class ListItemMessageSysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icRedDot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  private ListItemMessageSysBinding(@NonNull LinearLayout rootView, @NonNull ImageView icRedDot,
      @NonNull TextView tvContent, @NonNull TextView tvDateTime, @NonNull TextView tvTitle) {
    // Private, so only bind creates instances, and only after all four lookups have succeeded.
    this.rootView = rootView;
    this.icRedDot = icRedDot;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_message_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageSysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Example: if tv_content is missing, the break leaves id equal to R.id.tv_content. The message
    // then names that view, and the lookups for tv_date_time and tv_title are never run.
    missingId: {
      id = R.id.ic_red_dot;
      ImageView icRedDot = ViewBindings.findChildViewById(rootView, id);
      if (icRedDot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListItemMessageSysBinding((LinearLayout) rootView, icRedDot, tvContent, tvDateTime,
          tvTitle);
    }
    // getResourceName converts the numeric id into a package:type/entry string, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
