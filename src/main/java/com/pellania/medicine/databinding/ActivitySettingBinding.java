/*
 * Gives typed access to the views of the activity_setting layout, including the account, policy,
 * cache and exit rows and the wechat-prefixed views. inflate builds the tree from that layout and
 * delegates to bind, which resolves every child ID in turn. Only a complete set of fourteen views
 * produces an instance; the first absent one stops construction with an exception. getRoot hands
 * back the LinearLayout that the layout is inflated into.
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
 * The only instances come from bind, so every public field refers to a view that was found under
 * the root at bind time.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout changePwd;

  @NonNull
  public final RelativeLayout reBindingWeChat;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txAccount;

  @NonNull
  public final TextView txAgreement;

  @NonNull
  public final TextView txClearCache;

  @NonNull
  public final TextView txExit;

  @NonNull
  public final TextView txPhone;

  @NonNull
  public final TextView txPolicy;

  @NonNull
  public final ImageView wechatAvatar;

  @NonNull
  public final TextView wechatBind;

  @NonNull
  public final TextView wechatNickName;

  /**
   * There are fifteen positional parameters, ten of them TextViews. Any reordering here must be
   * mirrored in the call in bind, because the compiler cannot catch swapped TextViews.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout changePwd, @NonNull RelativeLayout reBindingWeChat,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView title, @NonNull TextView txAccount,
      @NonNull TextView txAgreement, @NonNull TextView txClearCache, @NonNull TextView txExit,
      @NonNull TextView txPhone, @NonNull TextView txPolicy, @NonNull ImageView wechatAvatar,
      @NonNull TextView wechatBind, @NonNull TextView wechatNickName) {
    this.rootView = rootView;
    this.button = button;
    this.changePwd = changePwd;
    this.reBindingWeChat = reBindingWeChat;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.txAccount = txAccount;
    this.txAgreement = txAgreement;
    this.txClearCache = txClearCache;
    this.txExit = txExit;
    this.txPhone = txPhone;
    this.txPolicy = txPolicy;
    this.wechatAvatar = wechatAvatar;
    this.wechatBind = wechatBind;
    this.wechatNickName = wechatNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attachment, leaving the caller to add the root to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout's own root; a given parent
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // addView runs only when asked and requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // The last value written to id is what a break reports. For example, if tx_exit and tx_phone
    // are both missing, the tx_exit check runs first and only tx_exit is named.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.change_pwd;
      RelativeLayout changePwd = ViewBindings.findChildViewById(rootView, id);
      if (changePwd == null) {
        break missingId;
      }

      // This resource name mixes case (re_binding_weChat), so it must be written exactly as it is
      // in R.
      id = R.id.re_binding_weChat;
      RelativeLayout reBindingWeChat = ViewBindings.findChildViewById(rootView, id);
      if (reBindingWeChat == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tx_account;
      TextView txAccount = ViewBindings.findChildViewById(rootView, id);
      if (txAccount == null) {
        break missingId;
      }

      id = R.id.tx_agreement;
      TextView txAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txAgreement == null) {
        break missingId;
      }

      id = R.id.tx_clear_cache;
      TextView txClearCache = ViewBindings.findChildViewById(rootView, id);
      if (txClearCache == null) {
        break missingId;
      }

      id = R.id.tx_exit;
      TextView txExit = ViewBindings.findChildViewById(rootView, id);
      if (txExit == null) {
        break missingId;
      }

      id = R.id.tx_phone;
      TextView txPhone = ViewBindings.findChildViewById(rootView, id);
      if (txPhone == null) {
        break missingId;
      }

      id = R.id.tx_policy;
      TextView txPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txPolicy == null) {
        break missingId;
      }

      id = R.id.wechat_avatar;
      ImageView wechatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (wechatAvatar == null) {
        break missingId;
      }

      id = R.id.wechat_bind;
      TextView wechatBind = ViewBindings.findChildViewById(rootView, id);
      if (wechatBind == null) {
        break missingId;
      }

      id = R.id.wechat_nick_name;
      TextView wechatNickName = ViewBindings.findChildViewById(rootView, id);
      if (wechatNickName == null) {
        break missingId;
      }

      // This point is reached only when no break occurred. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, button, changePwd,
          reBindingWeChat, relativeLayout, title, txAccount, txAgreement, txClearCache, txExit,
          txPhone, txPolicy, wechatAvatar, wechatBind, wechatNickName);
    }
    // getResourceName turns the integer ID into a name such as "com.pellania.medicine:id/wechat_bind"
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so the public fields themselves never
    // hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
