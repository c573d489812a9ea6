/*
 * Binds the activity_auth_audit layout, which exposes no child views and gives access only to its
 * LinearLayout root. inflate creates the layout, optionally attaches it, and passes it to bind.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellania.medicine.R;

public final class ActivityAuthAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAuthAuditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to the parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_auth_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthAuditBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is rejected here explicitly instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
    return new ActivityAuthAuditBinding((LinearLayout) rootView);
  }
}
