/*
 * Binds list_item_article, whose top view must be a LinearLayout, to an object holding that root,
 * one ImageView and five TextViews found by id. The inflate overloads build the tree and pass it
 * to bind; a caller holding an already inflated tree can call bind directly. bind looks up the six
 * ids in a fixed order and builds the object only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ListItemArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final TextView tvArticleCategory;

  @NonNull
  public final TextView tvArticleName;

  @NonNull
  public final TextView tvArticleSubtitle;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView txtDelete;

  /**
   * Private, so bind is the only way to get an instance, and each stored view comes from a
   * successful lookup.
   */
  private ListItemArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArticleCover, @NonNull TextView tvArticleCategory,
      @NonNull TextView tvArticleName, @NonNull TextView tvArticleSubtitle,
      @NonNull TextView tvPublishDate, @NonNull TextView txtDelete) {
    this.rootView = rootView;
    this.ivArticleCover = ivArticleCover;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleName = tvArticleName;
    this.tvArticleSubtitle = tvArticleSubtitle;
    this.tvPublishDate = tvPublishDate;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attaching is always false; addView below attaches
    // the root, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the root may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * Order is iv_article_cover, tv_article_category, tv_article_name, tv_article_subtitle,
   * tv_publish_date, txt_delete. With only tv_article_name and txt_delete absent, the exception
   * names tv_article_name.
   */
  @NonNull
  public static ListItemArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_article_cover;
      ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.tv_article_category;
      TextView tvArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCategory == null) {
        break missingId;
      }

      id = R.id.tv_article_name;
      TextView tvArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tv_article_subtitle;
      TextView tvArticleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_date;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast comes last, so missing ids are
      // reported before a wrong root type.
      return new ListItemArticleBinding((LinearLayout) rootView, ivArticleCover, tvArticleCategory,
          tvArticleName, tvArticleSubtitle, tvPublishDate, txtDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
