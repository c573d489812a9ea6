/*
 * Exposes the nine views of the activity_message_auth layout: a button, an image and seven text
 * views, all children of a LinearLayout root. bind resolves them one at a time in a fixed order,
 * from btn_again through tv_title. It either returns a binding holding all nine or throws, naming
 * the first id it could not find. The inflate methods only build the tree and delegate to bind, so
 * they share that behavior.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivityMessageAuthBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAcademic;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFailRemark;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call at the end of bind. The seven TextView parameters share a
   * type, so a swapped pair would still compile.
   */
  private ActivityMessageAuthBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgain,
      @NonNull ImageView image,
      @NonNull TextView tvAcademic,
      @NonNull TextView tvDepartment,
      @NonNull TextView tvFailRemark,
      @NonNull TextView tvHospital,
      @NonNull TextView tvIdentity,
      @NonNull TextView tvRealName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.image = image;
    this.tvAcademic = tvAcademic;
    this.tvDepartment = tvDepartment;
    this.tvFailRemark = tvFailRemark;
    this.tvHospital = tvHospital;
    this.tvIdentity = tvIdentity;
    this.tvRealName = tvRealName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_message_auth, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageAuthBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so on a break it holds the id that failed. If btn_again
    // through tv_fail_remark are found but tv_hospital is not, the message reads "Missing required
    // view with ID: com.pellania.medicine:id/tv_hospital", and the later ids are never checked.
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_academic;
      TextView tvAcademic = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademic == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_fail_remark;
      TextView tvFailRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFailRemark == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the cast throws
      // ClassCastException if the root is another view type.
      return new ActivityMessageAuthBinding((LinearLayout) rootView, btnAgain, image, tvAcademic, tvDepartment, tvFailRemark, tvHospital, tvIdentity, tvRealName, tvTitle);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
