/*
 * Binds the activity_input layout to three typed fields: a title, a username field and a submit
 * label. inflate builds the views and bind checks that each one exists under the root before
 * constructing the object. A missing view causes a NullPointerException carrying its resource
 * name, so a returned binding always has every field set.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView submit;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivityInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull EditText etUsername,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.title = title;
    this.etUsername = etUsername;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which is the view bind needs to
    // search.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    // addView runs here only when asked, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup exits this block on null, so reaching the return below means all three views
    // exist.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit is looked up as a TextView, not a Button, and the field has the same type.
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so another top-level element fails with
      // ClassCastException.
      return new ActivityInputBinding((LinearLayout) rootView, title, etUsername, submit);
    }
    // Looks up the resource name of the id that failed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
