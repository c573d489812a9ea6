/*
 * Gives typed access to the four views of the activity_share_code layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind requires every child and builds the object
 * only if all are found, otherwise it throws naming the first one missing.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

/**
 * Fields are final and set only by the private constructor, which is reached only through bind.
 */
public final class ActivityShareCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivShareCode;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView txSave;

  /**
   * Arguments arrive in the same order that bind looks the views up, and the constructor stores
   * them unchanged.
   */
  private ActivityShareCodeBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView ivShareCode, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView txSave) {
    this.rootView = rootView;
    this.button = button;
    this.ivShareCode = ivShareCode;
    this.relativeLayout1 = relativeLayout1;
    this.txSave = txSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned View is the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_share_code, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // id keeps the last ID tried. If both iv_share_code and tx_save are missing, the break happens
    // at iv_share_code and only that ID is reported.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_share_code;
      ImageView ivShareCode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCode == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.tx_save;
      TextView txSave = ViewBindings.findChildViewById(rootView, id);
      if (txSave == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new ActivityShareCodeBinding((LinearLayout) rootView, button, ivShareCode,
          relativeLayout1, txSave);
    }
    // getResourceName turns the integer ID into its resource name, so the exception text
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
