/*
 * Gives typed access to the activity_splash layout, whose RelativeLayout root is also exposed as
 * the line field. Only splash_image is looked up among the children. bind either returns a
 * complete binding or throws when that image is absent.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final ImageView splashImage;

  /**
   * line and rootView receive the same object from bind, so getRoot and line refer to one view.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout line,
      @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.line = line;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout root itself is returned; attaching, if
    // requested, is done by addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The root view itself is the "line" layout.
    RelativeLayout line = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a non-RelativeLayout root throws
    // ClassCastException even when splash_image exists. line needs no lookup and can never be
    // reported missing.
    int id;
    missingId: {
      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as line.
      return new ActivitySplashBinding((RelativeLayout) rootView, line, splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
