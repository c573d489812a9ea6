/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach them
 * without repeated ID lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind, which can also be called on a tree that is already inflated, finds seven child views
 * by ID and hands them to the private constructor. getRoot returns the LinearLayout the caller
 * puts on screen.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

/**
 * Every field is non-null once an instance exists, because bind throws before it reaches the
 * constructor if any lookup fails.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icMessage;

  @NonNull
  public final ImageView icQrCode;

  @NonNull
  public final RecyclerView recyclerviewMedicine;

  @NonNull
  public final TextView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvUnreadMsgCount;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icMessage,
      @NonNull ImageView icQrCode, @NonNull RecyclerView recyclerviewMedicine,
      @NonNull TextView search, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView tvUnreadMsgCount) {
    this.rootView = rootView;
    this.icMessage = icMessage;
    this.icQrCode = icQrCode;
    this.recyclerviewMedicine = recyclerviewMedicine;
    this.search = search;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
    this.tvUnreadMsgCount = tvUnreadMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. attachToRoot false
    // makes inflate return the layout root itself rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done here by hand instead; parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, so only the first missing ID in lookup order is
    // reported; if both ic_message and search are absent, the message names ic_message.
    missingId: {
      id = R.id.ic_message;
      ImageView icMessage = ViewBindings.findChildViewById(rootView, id);
      if (icMessage == null) {
        break missingId;
      }

      id = R.id.ic_qr_code;
      ImageView icQrCode = ViewBindings.findChildViewById(rootView, id);
      if (icQrCode == null) {
        break missingId;
      }

      id = R.id.recyclerview_medicine;
      RecyclerView recyclerviewMedicine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMedicine == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_unread_msg_count;
      TextView tvUnreadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsgCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, icMessage, icQrCode,
          recyclerviewMedicine, search, swipeRefreshLayout, topLayout, tvUnreadMsgCount);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
