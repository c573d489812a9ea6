/*
 * Binds the activity_feed_back layout to four typed fields: a submit button, a content field, a
 * RecyclerView and a type label. The inflate methods build the tree and call bind. bind looks up
 * each id under the root and creates the object only if all four are present. If one is missing,
 * bind throws with that view's resource name, so callers never get a binding with an unset field.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView txFeedbackType;

  /**
   * Called only by bind, once each view has passed its null check.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull EditText etContent,
      @NonNull RecyclerView recycleView,
      @NonNull TextView txFeedbackType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.recycleView = recycleView;
    this.txFeedbackType = txFeedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates as a standalone root with no parent, so no container layout params are applied.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root. Attaching, when asked for,
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Stores the id of each step in turn, so the error path below knows which lookup failed.
    int id;
    // A labeled block stands in for nested ifs: every lookup breaks out on null, and only a full
    // pass reaches the return.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // The field keeps the spelling recycleView, while the lookup uses R.id.recycleView, so
      // renaming either one changes what callers reference.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tx_feedback_type;
      TextView txFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (txFeedbackType == null) {
        break missingId;
      }

      // Creates the binding with the root cast to LinearLayout, which fails if the layout has
      // another top element.
      return new ActivityFeedBackBinding((LinearLayout) rootView, btnSubmit, etContent, recycleView, txFeedbackType);
    }
    // Reports the first missing id by its resource name, for example one ending in id/et_content
    // when the content field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
