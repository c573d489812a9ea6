/*
 * Binds the views of the search_window_layout resource to typed fields, so callers reach its price
 * inputs, lists and buttons without repeated lookups. An instance comes from either inflate
 * overload, which inflates the layout and then delegates to bind, or from bind called directly on
 * an already inflated root. bind resolves each child by id and builds the object only once every
 * lookup succeeds, so every public field is non-null afterwards. The constructor is private, which
 * forces that path.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellania.medicine.R;

public final class SearchWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etHighPrice;

  @NonNull
  public final EditText etLowestPrice;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerSystem;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView txPrice;

  private SearchWindowLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText etHighPrice,
      @NonNull EditText etLowestPrice, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerSystem,
      @NonNull RelativeLayout relativelayout, @NonNull TextView reset, @NonNull TextView submit,
      @NonNull TextView textHeader, @NonNull TextView txPrice) {
    this.rootView = rootView;
    this.etHighPrice = etHighPrice;
    this.etLowestPrice = etLowestPrice;
    this.framelayout = framelayout;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.recycler = recycler;
    this.recyclerSystem = recyclerSystem;
    this.relativelayout = relativelayout;
    this.reset = reset;
    this.submit = submit;
    this.textHeader = textHeader;
    this.txPrice = txPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attachment happens below only on request, and then parent
    // must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.search_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWindowLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // code after the block can name it. Reaching the return means all eleven looked-up children
    // were found.
    missingId: {
      id = R.id.et_high_price;
      EditText etHighPrice = rootView.findViewById(id);
      if (etHighPrice == null) {
        break missingId;
      }

      id = R.id.et_lowest_price;
      EditText etLowestPrice = rootView.findViewById(id);
      if (etLowestPrice == null) {
        break missingId;
      }

      // This view is not looked up; the root itself is used as framelayout. The cast throws
      // ClassCastException if bind receives a root that is not a FrameLayout.
      FrameLayout framelayout = (FrameLayout) rootView;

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

      id = R.id.recycler_system;
      RecyclerView recyclerSystem = rootView.findViewById(id);
      if (recyclerSystem == null) {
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

      id = R.id.text_header;
      TextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.tx_price;
      TextView txPrice = rootView.findViewById(id);
      if (txPrice == null) {
        break missingId;
      }

      return new SearchWindowLayoutBinding((FrameLayout) rootView, etHighPrice, etLowestPrice,
          framelayout, linear, linearLayout, recycler, recyclerSystem, relativelayout, reset,
          submit, textHeader, txPrice);
    }
    // getResourceName yields the full package:type/entry form, so a missing submit view is
    // reported with id/submit at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
