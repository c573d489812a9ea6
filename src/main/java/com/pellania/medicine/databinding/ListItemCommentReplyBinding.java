/*
 * Holds typed references to the nine child views of the list_item_comment_reply layout plus its
 * LinearLayout root. The inflate overloads create the layout and delegate to bind, which resolves
 * each child by id in a fixed sequence. It returns a fully populated binding, or throws on the
 * first id that is missing. Callers keep the binding and read its public final fields rather than
 * searching the tree again.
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

public final class ListItemCommentReplyBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received, cast; a root of any other type fails the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icReplyLike;

  @NonNull
  public final ImageView ivReplyAvatar;

  @NonNull
  public final ImageView ivReplyComment;

  @NonNull
  public final ImageView ivReplyDelete;

  @NonNull
  public final LinearLayout replyLinear;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * Private so the only way in is bind, which guarantees every argument is non-null.
   */
  private ListItemCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icReplyLike, @NonNull ImageView ivReplyAvatar,
      @NonNull ImageView ivReplyComment, @NonNull ImageView ivReplyDelete,
      @NonNull LinearLayout replyLinear, @NonNull TextView tvCommentDate,
      @NonNull TextView tvIdentity, @NonNull TextView tvNickName,
      @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.icReplyLike = icReplyLike;
    this.ivReplyAvatar = ivReplyAvatar;
    this.ivReplyComment = ivReplyComment;
    this.ivReplyDelete = ivReplyDelete;
    this.replyLinear = replyLinear;
    this.tvCommentDate = tvCommentDate;
    this.tvIdentity = tvIdentity;
    this.tvNickName = tvNickName;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; with attachToParent true the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentReplyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which id was not found.
    int id;
    missingId: {
      // A null result jumps out of the labeled block straight to the exception, skipping every
      // later lookup.
      id = R.id.ic_reply_like;
      ImageView icReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (icReplyLike == null) {
        break missingId;
      }

      id = R.id.iv_reply_avatar;
      ImageView ivReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reply_comment;
      ImageView ivReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyComment == null) {
        break missingId;
      }

      id = R.id.iv_reply_delete;
      ImageView ivReplyDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyDelete == null) {
        break missingId;
      }

      id = R.id.reply_linear;
      // A LinearLayout found among the root's children. It is a separate view from the
      // LinearLayout root kept in rootView.
      LinearLayout replyLinear = ViewBindings.findChildViewById(rootView, id);
      if (replyLinear == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      return new ListItemCommentReplyBinding((LinearLayout) rootView, icReplyLike, ivReplyAvatar,
          ivReplyComment, ivReplyDelete, replyLinear, tvCommentDate, tvIdentity, tvNickName,
          tvReplyContent);
    }
    // Only reached by a break; the resource name makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
