/*
 * Binds the fragment_academic layout's search text view, tab layout and view pager to final
 * fields. inflate builds the tree and passes its root to bind. bind looks up the three children in
 * a fixed order and builds the holder only when all are present. A missing child makes bind throw
 * a NullPointerException with that id's resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellania.medicine.R;

public final class FragmentAcademicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentAcademicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView search,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root is left detached; a fragment or other caller must place
    // it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of parent. Attaching, when requested, follows by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_academic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademicBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks here with id still holding its id, skipping the constructor.
    missingId: {
      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout comes from the Material components library. The view under this id must be one,
      // or the assignment throws ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only with all three views found. The root cast assumes a LinearLayout at the top
      // of the layout.
      return new FragmentAcademicBinding((LinearLayout) rootView, search, tabLayout, viewpager);
    }
    // Example: if viewpager is missing, search and tabLayout are found, the third check breaks
    // with id set to R.id.viewpager, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
