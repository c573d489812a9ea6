/*
 * Binds reply_window_layout, whose root is a FrameLayout holding six TextViews, two ImageViews,
 * three LinearLayouts, a RelativeLayout, an EditText named reply, a RecyclerView, a
 * SwipeRefreshLayout and a plain View. inflate creates the view tree and passes the root to bind.
 * bind looks up sixteen children by id, takes framelayout straight from the root, and only then
 * calls the private constructor. The binding keeps just these references, so callers read and
 * change the views through its public fields.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pellania.medicine.R;

public final class ReplyWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView answerNumber;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView content;

  /**
   * framelayout is the root view itself rather than a child, so this field and getRoot return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final TextView identity;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearDz;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final EditText reply;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * view is typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind passes the same root object twice, once as rootView and once as framelayout.
   */
  private ReplyWindowLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView answerNumber,
      @NonNull TextView commentDate, @NonNull TextView content, @NonNull FrameLayout framelayout,
      @NonNull TextView identity, @NonNull ImageView image, @NonNull ImageView imageView,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearDz,
      @NonNull LinearLayout linearLayout, @NonNull TextView name, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout relativelayout, @NonNull EditText reply,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView,
      @NonNull View view) {
    this.rootView = rootView;
    this.answerNumber = answerNumber;
    this.commentDate = commentDate;
    this.content = content;
    this.framelayout = framelayout;
    this.identity = identity;
    this.image = image;
    this.imageView = imageView;
    this.linear = linear;
    this.linearDz = linearDz;
    this.linearLayout = linearLayout;
    this.name = name;
    this.recyclerview = recyclerview;
    this.relativelayout = relativelayout;
    this.reply = reply;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; with a parent present it
    // still uses that parent to build layout params.
    View root = inflater.inflate(R.layout.reply_window_layout, parent, false);
    // attachToParent true with a null parent calls addView on null, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyWindowLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Lookup order follows the field names from answerNumber to view; the exception names only the
    // first absent view, for example reply when both reply and textView are missing.
    missingId: {
      id = R.id.answerNumber;
      TextView answerNumber = rootView.findViewById(id);
      if (answerNumber == null) {
        break missingId;
      }

      id = R.id.commentDate;
      TextView commentDate = rootView.findViewById(id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast to FrameLayout. Because this comes after three
      // lookups, a non-FrameLayout root with content absent still reports content, while one with
      // all three present fails here with ClassCastException.
      FrameLayout framelayout = (FrameLayout) rootView;

      id = R.id.identity;
      TextView identity = rootView.findViewById(id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_dz;
      LinearLayout linearDz = rootView.findViewById(id);
      if (linearDz == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = rootView.findViewById(id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.reply;
      EditText reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // This is the last lookup; id stays R.id.view if it fails, and getResourceName gives its
      // full resource name.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the root is cast again here, already
      // known to be a FrameLayout.
      return new ReplyWindowLayoutBinding((FrameLayout) rootView, answerNumber, commentDate,
          content, framelayout, identity, image, imageView, linear, linearDz, linearLayout, name,
          recyclerview, relativelayout, reply, swipeRefreshLayout, textView, view);
    }
    // getResourceName returns the package, type and entry of the id, so the message shows a name
    // ending in something like id/reply rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
