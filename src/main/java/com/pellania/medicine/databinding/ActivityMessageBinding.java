/*
 * Binds the activity_message layout: three DotRadioButton views, a RadioGroup, an input TextView
 * and a ViewPager, all found under a LinearLayout root. bind looks up the six ids in order and
 * throws on the first missing one. inflate builds the tree and forwards it to bind.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pellania.medicine.R;
import com.pellania.medicine.view.DotRadioButton;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id radio1 must be a DotRadioButton or a subclass. findChildViewById's generic
   * result is cast on assignment in bind, so a type mismatch surfaces there as ClassCastException.
   */
  @NonNull
  public final DotRadioButton radio1;

  @NonNull
  public final DotRadioButton radio2;

  @NonNull
  public final DotRadioButton radio3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView txInput;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull DotRadioButton radio1,
      @NonNull DotRadioButton radio2,
      @NonNull DotRadioButton radio3,
      @NonNull RadioGroup radioGroup,
      @NonNull TextView txInput,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
    this.txInput = txInput;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run radio1, radio2, radio3, radio_group, tx_input, viewPager, and a break carries
    // the current id out to the message code. A missing radio_group, for example, yields "Missing
    // required view with ID: com.pellania.medicine:id/radio_group".
    missingId: {
      id = R.id.radio1;
      DotRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      DotRadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      DotRadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tx_input;
      TextView txInput = ViewBindings.findChildViewById(rootView, id);
      if (txInput == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six views are non-null here, matching their @NonNull fields.
      return new ActivityMessageBinding((LinearLayout) rootView, radio1, radio2, radio3, radioGroup, txInput, viewPager);
    }
    // Builds the error from the id's resource name instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
