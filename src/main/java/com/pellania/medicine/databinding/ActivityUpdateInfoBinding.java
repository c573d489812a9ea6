/*
 * Binds the activity_update_info layout to a holder for eleven required child views: an avatar
 * image, five row containers, and five text views. inflate turns the layout into a view tree and
 * passes its root to bind. bind resolves the children by id in a fixed order, builds the holder
 * from them and the root cast to LinearLayout, and throws a NullPointerException naming the first
 * id it cannot find. Each field is final and set only in the constructor.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityUpdateInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. getRoot returns it, and the cast in bind fixes its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final RelativeLayout relativeAvatar;

  @NonNull
  public final RelativeLayout relativeBirthday;

  @NonNull
  public final RelativeLayout relativeCity;

  @NonNull
  public final RelativeLayout relativeGender;

  @NonNull
  public final RelativeLayout relativeNickName;

  @NonNull
  public final TextView txBirthday;

  @NonNull
  public final TextView txCity;

  @NonNull
  public final TextView txGender;

  @NonNull
  public final TextView txNickName;

  @NonNull
  public final TextView txPhone;

  /**
   * Private, so a binding comes only from inflate or bind, which check every view before calling
   * it.
   */
  private ActivityUpdateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAvatar,
      @NonNull RelativeLayout relativeAvatar,
      @NonNull RelativeLayout relativeBirthday,
      @NonNull RelativeLayout relativeCity,
      @NonNull RelativeLayout relativeGender,
      @NonNull RelativeLayout relativeNickName,
      @NonNull TextView txBirthday,
      @NonNull TextView txCity,
      @NonNull TextView txGender,
      @NonNull TextView txNickName,
      @NonNull TextView txPhone) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.relativeAvatar = relativeAvatar;
    this.relativeBirthday = relativeBirthday;
    this.relativeCity = relativeCity;
    this.relativeGender = relativeGender;
    this.relativeNickName = relativeNickName;
    this.txBirthday = txBirthday;
    this.txCity = txCity;
    this.txGender = txGender;
    this.txNickName = txNickName;
    this.txPhone = txPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root, not parent. That root is what bind
    // searches and what getRoot returns.
    View root = inflater.inflate(R.layout.activity_update_info, parent, false);
    // When attaching, parent must be non-null, because it receives addView directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateInfoBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the lines after the block know which view was missing.
    int id;
    missingId: {
      // The lookups run in the order written, and the first null ends the search; later views are
      // never looked up.
      id = R.id.img_avatar;
      // findChildViewById yields null for an id with no matching view under rootView. A matching
      // view of another class throws ClassCastException at this assignment.
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.relative_avatar;
      RelativeLayout relativeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (relativeAvatar == null) {
        break missingId;
      }

      id = R.id.relative_birthday;
      RelativeLayout relativeBirthday = ViewBindings.findChildViewById(rootView, id);
      if (relativeBirthday == null) {
        break missingId;
      }

      id = R.id.relative_city;
      RelativeLayout relativeCity = ViewBindings.findChildViewById(rootView, id);
      if (relativeCity == null) {
        break missingId;
      }

      id = R.id.relative_gender;
      RelativeLayout relativeGender = ViewBindings.findChildViewById(rootView, id);
      if (relativeGender == null) {
        break missingId;
      }

      id = R.id.relative_nick_name;
      RelativeLayout relativeNickName = ViewBindings.findChildViewById(rootView, id);
      if (relativeNickName == null) {
        break missingId;
      }

      id = R.id.tx_birthday;
      TextView txBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txBirthday == null) {
        break missingId;
      }

      id = R.id.tx_city;
      TextView txCity = ViewBindings.findChildViewById(rootView, id);
      if (txCity == null) {
        break missingId;
      }

      id = R.id.tx_gender;
      TextView txGender = ViewBindings.findChildViewById(rootView, id);
      if (txGender == null) {
        break missingId;
      }

      id = R.id.tx_nick_name;
      TextView txNickName = ViewBindings.findChildViewById(rootView, id);
      if (txNickName == null) {
        break missingId;
      }

      // Checked last, so this view is reported only if every view before it was found.
      id = R.id.tx_phone;
      TextView txPhone = ViewBindings.findChildViewById(rootView, id);
      if (txPhone == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast needs the layout's top view
      // to be a LinearLayout.
      return new ActivityUpdateInfoBinding((LinearLayout) rootView, imgAvatar, relativeAvatar, relativeBirthday, relativeCity, relativeGender, relativeNickName, txBirthday, txCity, txGender, txNickName, txPhone);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view,
    // for example the tx_city entry if that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
