/*
 * Binds the include_picker_bg layout: a ConstraintLayout root holding cancel and submit text
 * views, three WheelView columns and a LinearLayout. inflate builds the tree and passes its root
 * to bind. bind resolves the six children by id in order and constructs the binding only when
 * every one is present; the fields are final and never change afterward.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.pellania.medicine.R;

public final class IncludePickerBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView includePickerTvCancel;

  @NonNull
  public final TextView includePickerTvSubmit;

  /**
   * The three wheels are separate fields; nothing in this class links their contents, so any
   * coupling between columns is up to the caller.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  private IncludePickerBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView includePickerTvCancel, @NonNull TextView includePickerTvSubmit,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.includePickerTvCancel = includePickerTvCancel;
    this.includePickerTvSubmit = includePickerTvSubmit;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePickerBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePickerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, is returned; parent only supplies
    // layout params and is added to by hand below when asked.
    View root = inflater.inflate(R.layout.include_picker_bg, parent, false);
    // A true flag with a null parent fails with NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, as long as that view is itself a
   * ConstraintLayout.
   */
  @NonNull
  public static IncludePickerBgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.include_picker_tv_cancel;
      TextView includePickerTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (includePickerTvCancel == null) {
        break missingId;
      }

      id = R.id.include_picker_tv_submit;
      TextView includePickerTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (includePickerTvSubmit == null) {
        break missingId;
      }

      id = R.id.options1;
      // The declared WheelView type is enforced by the assignment cast; a different view class
      // under options1 throws ClassCastException rather than reporting a missing id.
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      // The cast enforces a ConstraintLayout root, and this check comes only after all six
      // lookups.
      return new IncludePickerBgBinding((ConstraintLayout) rootView, includePickerTvCancel,
          includePickerTvSubmit, options1, options2, options3, optionspicker);
    }
    // id names the lookup that failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
