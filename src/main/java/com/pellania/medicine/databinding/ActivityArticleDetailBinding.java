/*
 * Binds the activity_article_detail layout. It holds the refresh and scroll containers, the
 * article's title, subtitle, category, date and author texts, a web view, a list, and the comment
 * box with like, collect and share icons. inflate builds the view tree, optionally attaches it,
 * and hands it to bind. bind finds all sixteen views by id in a fixed order and stores them in
 * final fields beside the LinearLayout root. The first missing view stops binding with a
 * NullPointerException naming that view.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final TextView articleSubtitle;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView icComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView icGiveLike;

  @NonNull
  public final ImageView icCollection;

  @NonNull
  public final ImageView icShare;

  /**
   * Private, so the only way to get a binding is through inflate or bind, which check every view
   * first.
   */
  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull NestedScrollView mNestedScrollView,
      @NonNull TextView articleName,
      @NonNull TextView articleSubtitle,
      @NonNull TextView categoryName,
      @NonNull TextView publishDate,
      @NonNull TextView textAuthor,
      @NonNull TextView textView,
      @NonNull WebView webView,
      @NonNull RecyclerView recyclerview,
      @NonNull ImageView icComment,
      @NonNull TextView tvCommentNum,
      @NonNull EditText etComment,
      @NonNull ImageView icGiveLike,
      @NonNull ImageView icCollection,
      @NonNull ImageView icShare) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.mNestedScrollView = mNestedScrollView;
    this.articleName = articleName;
    this.articleSubtitle = articleSubtitle;
    this.categoryName = categoryName;
    this.publishDate = publishDate;
    this.textAuthor = textAuthor;
    this.textView = textView;
    this.webView = webView;
    this.recyclerview = recyclerview;
    this.icComment = icComment;
    this.tvCommentNum = tvCommentNum;
    this.etComment = etComment;
    this.icGiveLike = icGiveLike;
    this.icCollection = icCollection;
    this.icShare = icShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, because attach is false; addView below
    // attaches the view when the caller asked for it.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since it is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, read after the block when a lookup fails.
    int id;
    // The labelled block lets every failed lookup share one error path: break jumps past the
    // return to the throw below.
    missingId: {
      id = R.id.swipeRefreshLayout;
      // Each lookup searches the root's children and their descendants; the root itself is never
      // matched, even if its id is equal.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.articleName;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.articleSubtitle;
      TextView articleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSubtitle == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.publishDate;
      TextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      // The layout's text_author and similar snake_case ids become camelCase field names, e.g.
      // ic_give_like becomes icGiveLike.
      id = R.id.text_author;
      TextView textAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is found like any other view; nothing about loading content is set here.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.ic_comment;
      ImageView icComment = ViewBindings.findChildViewById(rootView, id);
      if (icComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ic_give_like;
      ImageView icGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (icGiveLike == null) {
        break missingId;
      }

      id = R.id.ic_collection;
      ImageView icCollection = ViewBindings.findChildViewById(rootView, id);
      if (icCollection == null) {
        break missingId;
      }

      id = R.id.ic_share;
      // Last lookup. If it and earlier ones were missing, the error still names the first missing
      // view in this order, e.g. webView before icShare.
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their views; the cast requires the layout's
      // root to be a LinearLayout.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, swipeRefreshLayout, mNestedScrollView, articleName, articleSubtitle, categoryName, publishDate, textAuthor, textView, webView, recyclerview, icComment, tvCommentNum, etComment, icGiveLike, icCollection, icShare);
    }
    // Turns the stored id into its full resource name for the message, e.g. a missing ic_share
    // gives the package's id/ic_share entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
