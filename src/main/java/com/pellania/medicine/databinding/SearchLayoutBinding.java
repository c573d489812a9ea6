/*
 * Binds search_layout, a FrameLayout root holding two LinearLayouts, a RecyclerView named
 * recycler, a RelativeLayout and six TextViews: reset, submit, txStartTime, txEndTime, txPrice and
 * txTime. inflate creates the view tree and passes the root to bind. bind takes framelayout from
 * the root itself, looks up the other ten views by id, and throws on the first one not found. Only
 * when every lookup succeeds does the private constructor store the references, which callers then
 * use through the public fields.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellania.medicine.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root cast, never from a lookup.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView txEndTime;

  @NonNull
  public final TextView txPrice;

  @NonNull
  public final TextView txStartTime;

  @NonNull
  public final TextView txTime;

  /**
   * Private; only bind calls it, and it passes the same root as both rootView and framelayout.
   */
  private SearchLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout relativelayout,
      @NonNull TextView reset, @NonNull TextView submit, @NonNull TextView txEndTime,
      @NonNull TextView txPrice, @NonNull TextView txStartTime, @NonNull TextView txTime) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.recycler = recycler;
    this.relativelayout = relativelayout;
    this.reset = reset;
    this.submit = submit;
    this.txEndTime = txEndTime;
    this.txPrice = txPrice;
    this.txStartTime = txStartTime;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; the optional parent only informs the
    // root's layout params.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once instead of a missing-view error.
      FrameLayout framelayout = (FrameLayout) rootView;

      // Lookups run in field-name order; if txPrice and txTime are both absent, the message names
      // only tx_price.
      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = rootView.findViewById(id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tx_end_time;
      TextView txEndTime = rootView.findViewById(id);
      if (txEndTime == null) {
        break missingId;
      }

      id = R.id.tx_price;
      TextView txPrice = rootView.findViewById(id);
      if (txPrice == null) {
        break missingId;
      }

      id = R.id.tx_start_time;
      TextView txStartTime = rootView.findViewById(id);
      if (txStartTime == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = rootView.findViewById(id);
      if (txTime == null) {
        break missingId;
      }

      // This second cast repeats the one at the top of the block and cannot fail once that one has
      // passed.
      return new SearchLayoutBinding((FrameLayout) rootView, framelayout, linear, linearLayout,
          recycler, relativelayout, reset, submit, txEndTime, txPrice, txStartTime, txTime);
    }
    // id is the last one assigned, for example R.id.submit when reset was found but submit was
    // not; getResourceName turns it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
