/*
 * Holds typed references to the views of the fragment_home_top layout, whose root is a
 * NestedScrollView. inflate builds the tree from that layout and passes its root to bind. bind
 * finds nine descendants by ID in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. The fields are final and set once, so a binding keeps pointing
 * at the views of the tree it was built from.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;
import com.pellania.medicine.view.BannerView;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private; any caller holding one can
 * rely on all nine views being present.
 */
public final class FragmentHomeTopBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout medicineRelative;

  @NonNull
  public final RadioGroup radioGroupBanner;

  @NonNull
  public final RecyclerView recyclerViewArticle;

  @NonNull
  public final RelativeLayout relativeLayoutBanner;

  @NonNull
  public final TextView txMoreArticle;

  @NonNull
  public final TextView txMoreMedicine;

  private FragmentHomeTopBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull BannerView bannerView, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout medicineRelative, @NonNull RadioGroup radioGroupBanner,
      @NonNull RecyclerView recyclerViewArticle, @NonNull RelativeLayout relativeLayoutBanner,
      @NonNull TextView txMoreArticle, @NonNull TextView txMoreMedicine) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerView = bannerView;
    this.frameLayout = frameLayout;
    this.medicineRelative = medicineRelative;
    this.radioGroupBanner = radioGroupBanner;
    this.recyclerViewArticle = recyclerViewArticle;
    this.relativeLayoutBanner = relativeLayoutBanner;
    this.txMoreArticle = txMoreArticle;
    this.txMoreMedicine = txMoreMedicine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent; parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_top, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The label is a plain block that a break can leave: reaching its end means a view is missing,
    // while finding every view returns from inside it.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns its result cast to the assigned type, so a view with this ID but
      // of another class throws ClassCastException here instead of giving null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.medicineRelative;
      RelativeLayout medicineRelative = ViewBindings.findChildViewById(rootView, id);
      if (medicineRelative == null) {
        break missingId;
      }

      id = R.id.radioGroupBanner;
      RadioGroup radioGroupBanner = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView_article;
      RecyclerView recyclerViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArticle == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBanner;
      RelativeLayout relativeLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBanner == null) {
        break missingId;
      }

      id = R.id.tx_more_article;
      TextView txMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (txMoreArticle == null) {
        break missingId;
      }

      id = R.id.tx_more_medicine;
      TextView txMoreMedicine = ViewBindings.findChildViewById(rootView, id);
      if (txMoreMedicine == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed to bind is not a NestedScrollView.
      return new FragmentHomeTopBinding((NestedScrollView) rootView, banner, bannerView,
          frameLayout, medicineRelative, radioGroupBanner, recyclerViewArticle,
          relativeLayoutBanner, txMoreArticle, txMoreMedicine);
    }
    // id still holds the value set just before the lookup that failed; if tx_more_article is
    // missing, id is R.id.tx_more_article and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
