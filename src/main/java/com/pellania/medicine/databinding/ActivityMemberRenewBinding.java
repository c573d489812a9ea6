/*
 * Maps the seventeen views with IDs in the activity_member_renew layout to typed public fields,
 * under a LinearLayout root. The layout has two parallel groups, activeRecord and signContract.
 * Each group has a tab, an indicator, a frame, a refresh layout, a list and an empty-data
 * container, and every binding holds both groups. inflate builds the tree and delegates to bind.
 * bind checks every ID in the same order the fields are declared, and either returns a complete
 * binding or throws naming the first ID it could not find.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityMemberRenewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type must match the cast bind applies to the
   * view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeRecordDataEmpty;

  @NonNull
  public final FrameLayout activeRecordFrameLayout;

  @NonNull
  public final View activeRecordIndicator;

  @NonNull
  public final RecyclerView activeRecordRecyclerView;

  @NonNull
  public final SwipeRefreshLayout activeRecordRefreshLayout;

  @NonNull
  public final TextView activeRecordTab;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout signContractDataEmpty;

  @NonNull
  public final FrameLayout signContractFrameLayout;

  @NonNull
  public final View signContractIndicator;

  @NonNull
  public final RecyclerView signContractRecyclerView;

  @NonNull
  public final SwipeRefreshLayout signContractRefreshLayout;

  @NonNull
  public final TextView signContractTab;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Only bind calls this, once every lookup has produced a non-null view. The constructor assigns
   * the views as given and validates nothing.
   */
  private ActivityMemberRenewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeRecordDataEmpty,
      @NonNull FrameLayout activeRecordFrameLayout, @NonNull View activeRecordIndicator,
      @NonNull RecyclerView activeRecordRecyclerView,
      @NonNull SwipeRefreshLayout activeRecordRefreshLayout,
      @NonNull TextView activeRecordTab, @NonNull ImageView backButton,
      @NonNull LinearLayout signContractDataEmpty,
      @NonNull FrameLayout signContractFrameLayout, @NonNull View signContractIndicator,
      @NonNull RecyclerView signContractRecyclerView,
      @NonNull SwipeRefreshLayout signContractRefreshLayout,
      @NonNull TextView signContractTab, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvExpireTime, @NonNull TextView tvUserName, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.activeRecordDataEmpty = activeRecordDataEmpty;
    this.activeRecordFrameLayout = activeRecordFrameLayout;
    this.activeRecordIndicator = activeRecordIndicator;
    this.activeRecordRecyclerView = activeRecordRecyclerView;
    this.activeRecordRefreshLayout = activeRecordRefreshLayout;
    this.activeRecordTab = activeRecordTab;
    this.backButton = backButton;
    this.signContractDataEmpty = signContractDataEmpty;
    this.signContractFrameLayout = signContractFrameLayout;
    this.signContractIndicator = signContractIndicator;
    this.signContractRecyclerView = signContractRecyclerView;
    this.signContractRefreshLayout = signContractRefreshLayout;
    this.signContractTab = signContractTab;
    this.titleBar = titleBar;
    this.tvExpireTime = tvExpireTime;
    this.tvUserName = tvUserName;
    this.userAvatar = userAvatar;
  }

  /**
   * Returns the stored LinearLayout on every call; a binding never swaps its root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned detached and
   * without parent-derived layout parameters.
   */
  @NonNull
  public static ActivityMemberRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView. The inflater
   * itself never attaches; addView does that before bind, so a failing bind still leaves the root
   * inside parent.
   */
  @NonNull
  public static ActivityMemberRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRenewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break out of missingId leaves it naming the view not
    // found. With seventeen checks in order, the first missing one is reported even if others are
    // also absent.
    int id;
    missingId: {
      id = R.id.active_record_data_empty;
      LinearLayout activeRecordDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activeRecordDataEmpty == null) {
        break missingId;
      }

      id = R.id.active_record_frame_layout;
      FrameLayout activeRecordFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeRecordFrameLayout == null) {
        break missingId;
      }

      id = R.id.active_record_indicator;
      View activeRecordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeRecordIndicator == null) {
        break missingId;
      }

      id = R.id.active_record_recycler_view;
      RecyclerView activeRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activeRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.active_record_refresh_layout;
      // A view under this ID that is not a SwipeRefreshLayout makes this assignment throw
      // ClassCastException, rather than take the missing-ID path.
      SwipeRefreshLayout activeRecordRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeRecordRefreshLayout == null) {
        break missingId;
      }

      id = R.id.active_record_tab;
      TextView activeRecordTab = ViewBindings.findChildViewById(rootView, id);
      if (activeRecordTab == null) {
        break missingId;
      }

      // back_button is looked up after the six activeRecord views. If the layout lacks both an
      // activeRecord view and back_button, the activeRecord one is reported.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sign_contract_data_empty;
      LinearLayout signContractDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (signContractDataEmpty == null) {
        break missingId;
      }

      id = R.id.sign_contract_frame_layout;
      FrameLayout signContractFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (signContractFrameLayout == null) {
        break missingId;
      }

      id = R.id.sign_contract_indicator;
      View signContractIndicator = ViewBindings.findChildViewById(rootView, id);
      if (signContractIndicator == null) {
        break missingId;
      }

      id = R.id.sign_contract_recycler_view;
      RecyclerView signContractRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signContractRecyclerView == null) {
        break missingId;
      }

      id = R.id.sign_contract_refresh_layout;
      SwipeRefreshLayout signContractRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (signContractRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sign_contract_tab;
      TextView signContractTab = ViewBindings.findChildViewById(rootView, id);
      if (signContractTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityMemberRenewBinding((LinearLayout) rootView, activeRecordDataEmpty,
          activeRecordFrameLayout, activeRecordIndicator, activeRecordRecyclerView,
          activeRecordRefreshLayout, activeRecordTab, backButton, signContractDataEmpty,
          signContractFrameLayout, signContractIndicator, signContractRecyclerView,
          signContractRefreshLayout, signContractTab, titleBar, tvExpireTime, tvUserName,
          userAvatar);
    }
    // The message uses the full resource name, for example "com.pellania.medicine:id/user_avatar", so
    // the missing view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null ensures every binding handed out has all of its
    // fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
