/*
 * Binds the activity_about_us layout. inflate creates the layout without attaching it, adds it to
 * the parent only when asked, and passes the root to bind. bind finds the four required text views
 * under the root and returns a binding whose fields give direct access to them. If any view is
 * missing, bind throws a NullPointerException naming that view's resource.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView officialWebsite;

  @NonNull
  public final TextView wechatAccount;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView email;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView officialWebsite,
      @NonNull TextView wechatAccount,
      @NonNull TextView tel,
      @NonNull TextView email) {
    this.rootView = rootView;
    this.officialWebsite = officialWebsite;
    this.wechatAccount = wechatAccount;
    this.tel = tel;
    this.email = email;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the returned root is the layout's own root; the
    // optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id names the view
    // that was not found.
    missingId: {
      id = R.id.officialWebsite;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      TextView officialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (officialWebsite == null) {
        break missingId;
      }

      id = R.id.wechatAccount;
      TextView wechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (wechatAccount == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, officialWebsite, wechatAccount, tel, email);
    }
    // Example: if tel is missing, id is R.id.tel and the message ends with its full name in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
