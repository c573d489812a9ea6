/*
 * Binds list_item_article_category, whose top view must be a LinearLayout, to an object holding
 * that root, two ImageViews and two TextViews found by id. The inflate overloads build the tree
 * and pass it to bind. bind checks the four ids in a fixed order and builds the object only when
 * all are present. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class ListItemArticleCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategoryCover;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvFollowNum;

  private ListItemArticleCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategoryCover, @NonNull ImageView ivFollow,
      @NonNull TextView tvCategoryName, @NonNull TextView tvFollowNum) {
    this.rootView = rootView;
    this.ivCategoryCover = ivCategoryCover;
    this.ivFollow = ivFollow;
    this.tvCategoryName = tvCategoryName;
    this.tvFollowNum = tvFollowNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here; addView below attaches the
    // root, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_article_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemArticleCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order is iv_category_cover, iv_follow, tv_category_name, tv_follow_num. If iv_follow and
      // tv_follow_num are both absent, the exception names iv_follow only.
      id = R.id.iv_category_cover;
      ImageView ivCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryCover == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast comes last, so missing ids are
      // reported before a wrong root type.
      return new ListItemArticleCategoryBinding((LinearLayout) rootView, ivCategoryCover, ivFollow,
          tvCategoryName, tvFollowNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
