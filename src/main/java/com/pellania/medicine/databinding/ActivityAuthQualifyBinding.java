/*
 * Binds the activity_auth_qualify layout to six typed fields: a submit button, two image views,
 * two LinearLayout upload areas and a mode label. inflate builds the view tree and hands it to
 * bind. bind finds each child by id and builds the object only when none is missing; otherwise it
 * throws, naming the first absent id. The root is taken as a LinearLayout, which getRoot returns.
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

public final class ActivityAuthQualifyBinding implements ViewBinding {
  /**
   * Set once by the constructor. Its declared type follows from the cast in bind, so the top
   * element of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgCert1;

  @NonNull
  public final ImageView imgCert2;

  @NonNull
  public final LinearLayout llImgUpload1;

  @NonNull
  public final LinearLayout llImgUpload2;

  @NonNull
  public final TextView txAuthMode;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private ActivityAuthQualifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull ImageView imgCert1,
      @NonNull ImageView imgCert2,
      @NonNull LinearLayout llImgUpload1,
      @NonNull LinearLayout llImgUpload2,
      @NonNull TextView txAuthMode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgCert1 = imgCert1;
    this.imgCert2 = imgCert2;
    this.llImgUpload1 = llImgUpload1;
    this.llImgUpload2 = llImgUpload2;
    this.txAuthMode = txAuthMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root that is not placed in any container, with no parent to supply
   * layout params.
   */
  @NonNull
  public static ActivityAuthQualifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthQualifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. Passing false keeps the returned view
    // the layout's own root so that bind can search it.
    View root = inflater.inflate(R.layout.activity_auth_qualify, parent, false);
    // With attachToParent true, the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthQualifyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path below reports exactly the id that came back
    // null.
    int id;
    // A break from any step skips the constructor call and lands on the throw. For example, with
    // img_cert_2 absent, btn_submit and img_cert_1 are found, then the block exits and img_cert_2
    // is named.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_cert_1;
      ImageView imgCert1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCert1 == null) {
        break missingId;
      }

      id = R.id.img_cert_2;
      ImageView imgCert2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCert2 == null) {
        break missingId;
      }

      id = R.id.ll_img_upload_1;
      LinearLayout llImgUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (llImgUpload1 == null) {
        break missingId;
      }

      id = R.id.ll_img_upload_2;
      LinearLayout llImgUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (llImgUpload2 == null) {
        break missingId;
      }

      id = R.id.tx_auth_mode;
      TextView txAuthMode = ViewBindings.findChildViewById(rootView, id);
      if (txAuthMode == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so reordering fields means changing
      // both places.
      return new ActivityAuthQualifyBinding((LinearLayout) rootView, btnSubmit, imgCert1, imgCert2, llImgUpload1, llImgUpload2, txAuthMode);
    }
    // Resolves the int id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on the first absent id, so a layout missing two views needs two rounds of fixes
    // before binding succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
