/*
 * Holds typed references to the twenty-five views of the fragment_mine layout under a LinearLayout
 * root. inflate builds the tree from that layout and passes its root to bind. bind looks up each
 * view by ID in a fixed order and passes them all, positionally, to the private constructor. The
 * first missing ID stops the process with a NullPointerException that names that ID. Once built, a
 * binding's fields never change and always refer to views of the one tree it was bound to.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

/**
 * A non-null instance means all twenty-five lookups succeeded; there is no partly filled binding.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVipAction;

  /**
   * Uses the same ic_message ID as FragmentHomeBinding; each bind searches only its own root, so
   * the two layouts do not collide.
   */
  @NonNull
  public final ImageView icMessage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDoctorAuthIcon;

  @NonNull
  public final ImageView ivDoctorAuthRight;

  @NonNull
  public final ImageView ivSupperVipLogo;

  /**
   * Typed as RelativeLayout to match the lookup in bind; if the layout changes this view's class,
   * both places must change or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDoctorAuth;

  @NonNull
  public final LinearLayout llFreeVipLayout;

  @NonNull
  public final LinearLayout llSupperVipLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView txAboutUs;

  @NonNull
  public final TextView txCollection;

  @NonNull
  public final TextView txDoctorAuth;

  @NonNull
  public final TextView txFeedBack;

  @NonNull
  public final TextView txFocus;

  @NonNull
  public final TextView txPatient;

  @NonNull
  public final TextView txSetting;

  @NonNull
  public final TextView txShareCode;

  /**
   * Many parameters share a type (fourteen are TextView), so swapping two arguments in the call
   * from bind still compiles but binds the wrong views; the order there must match this list.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Button btnVipAction,
      @NonNull ImageView icMessage, @NonNull ImageView image, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDoctorAuthIcon, @NonNull ImageView ivDoctorAuthRight,
      @NonNull ImageView ivSupperVipLogo, @NonNull RelativeLayout llDoctorAuth,
      @NonNull LinearLayout llFreeVipLayout, @NonNull LinearLayout llSupperVipLayout,
      @NonNull TextView phone, @NonNull RelativeLayout relative, @NonNull TextView tvDoctor,
      @NonNull TextView tvMessageCount, @NonNull TextView tvNickName, @NonNull TextView tvVipDesc,
      @NonNull TextView tvVipTitle, @NonNull TextView txAboutUs, @NonNull TextView txCollection,
      @NonNull TextView txDoctorAuth, @NonNull TextView txFeedBack, @NonNull TextView txFocus,
      @NonNull TextView txPatient, @NonNull TextView txSetting, @NonNull TextView txShareCode) {
    this.rootView = rootView;
    this.btnVipAction = btnVipAction;
    this.icMessage = icMessage;
    this.image = image;
    this.ivAvatar = ivAvatar;
    this.ivDoctorAuthIcon = ivDoctorAuthIcon;
    this.ivDoctorAuthRight = ivDoctorAuthRight;
    this.ivSupperVipLogo = ivSupperVipLogo;
    this.llDoctorAuth = llDoctorAuth;
    this.llFreeVipLayout = llFreeVipLayout;
    this.llSupperVipLayout = llSupperVipLayout;
    this.phone = phone;
    this.relative = relative;
    this.tvDoctor = tvDoctor;
    this.tvMessageCount = tvMessageCount;
    this.tvNickName = tvNickName;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTitle = tvVipTitle;
    this.txAboutUs = txAboutUs;
    this.txCollection = txCollection;
    this.txDoctorAuth = txDoctorAuth;
    this.txFeedBack = txFeedBack;
    this.txFocus = txFocus;
    this.txPatient = txPatient;
    this.txSetting = txSetting;
    this.txShareCode = txShareCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind then searches; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom and stop at the first null; if only tx_share_code is missing, the
    // other twenty-four lookups succeed before the break and that ID is reported.
    missingId: {
      id = R.id.btn_vip_action;
      // The generic lookup casts to the declared type, so a button ID bound to another widget
      // class fails here with ClassCastException.
      Button btnVipAction = ViewBindings.findChildViewById(rootView, id);
      if (btnVipAction == null) {
        break missingId;
      }

      id = R.id.ic_message;
      ImageView icMessage = ViewBindings.findChildViewById(rootView, id);
      if (icMessage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_doctor_auth_icon;
      ImageView ivDoctorAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_doctor_auth_right;
      ImageView ivDoctorAuthRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAuthRight == null) {
        break missingId;
      }

      id = R.id.iv_supper_vip_logo;
      ImageView ivSupperVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSupperVipLogo == null) {
        break missingId;
      }

      id = R.id.ll_doctor_auth;
      RelativeLayout llDoctorAuth = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorAuth == null) {
        break missingId;
      }

      id = R.id.ll_free_vip_layout;
      LinearLayout llFreeVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFreeVipLayout == null) {
        break missingId;
      }

      id = R.id.ll_supper_vip_layout;
      LinearLayout llSupperVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSupperVipLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tx_about_us;
      TextView txAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (txAboutUs == null) {
        break missingId;
      }

      id = R.id.tx_collection;
      TextView txCollection = ViewBindings.findChildViewById(rootView, id);
      if (txCollection == null) {
        break missingId;
      }

      id = R.id.tx_doctor_auth;
      TextView txDoctorAuth = ViewBindings.findChildViewById(rootView, id);
      if (txDoctorAuth == null) {
        break missingId;
      }

      id = R.id.tx_feed_back;
      TextView txFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (txFeedBack == null) {
        break missingId;
      }

      id = R.id.tx_focus;
      TextView txFocus = ViewBindings.findChildViewById(rootView, id);
      if (txFocus == null) {
        break missingId;
      }

      id = R.id.tx_patient;
      TextView txPatient = ViewBindings.findChildViewById(rootView, id);
      if (txPatient == null) {
        break missingId;
      }

      id = R.id.tx_setting;
      TextView txSetting = ViewBindings.findChildViewById(rootView, id);
      if (txSetting == null) {
        break missingId;
      }

      id = R.id.tx_share_code;
      TextView txShareCode = ViewBindings.findChildViewById(rootView, id);
      if (txShareCode == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if bind was given anything but a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, btnVipAction, icMessage, image,
          ivAvatar, ivDoctorAuthIcon, ivDoctorAuthRight, ivSupperVipLogo, llDoctorAuth,
          llFreeVipLayout, llSupperVipLayout, phone, relative, tvDoctor, tvMessageCount, tvNickName,
          tvVipDesc, tvVipTitle, txAboutUs, txCollection, txDoctorAuth, txFeedBack, txFocus,
          txPatient, txSetting, txShareCode);
    }
    // id holds the last ID tried, which is the one whose lookup returned null; getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
