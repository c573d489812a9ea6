/*
 * Holds typed references to the views of the list_item_message_int layout so that a row can be
 * filled without repeated id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds six child views in a fixed order and hands them to the private constructor, and
 * it can also be used alone on a view inflated elsewhere. Every field is final and set once, so an
 * instance never changes after bind returns.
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

public final class ListItemMessageIntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icRedDot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout replyLinear;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReplyContent;

  private ListItemMessageIntBinding(@NonNull LinearLayout rootView, @NonNull ImageView icRedDot,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout replyLinear,
      @NonNull TextView tvCommentDate, @NonNull TextView tvNickName,
      @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.icRedDot = icRedDot;
    this.ivAvatar = ivAvatar;
    this.replyLinear = replyLinear;
    this.tvCommentDate = tvCommentDate;
    this.tvNickName = tvNickName;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageIntBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to be resolved against,
    // and false keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageIntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params. Attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.list_item_message_int, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageIntBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ic_red_dot;
      ImageView icRedDot = ViewBindings.findChildViewById(rootView, id);
      if (icRedDot == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.reply_linear;
      LinearLayout replyLinear = ViewBindings.findChildViewById(rootView, id);
      if (replyLinear == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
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

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout.
      return new ListItemMessageIntBinding((LinearLayout) rootView, icRedDot, ivAvatar, replyLinear,
          tvCommentDate, tvNickName, tvReplyContent);
    }
    // Reached only through a break, with id still set to the lookup that returned null, e.g.
    // R.id.tv_nick_name if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
