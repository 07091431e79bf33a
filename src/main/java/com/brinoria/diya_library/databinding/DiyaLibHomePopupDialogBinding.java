/*
 * Binds the home popup dialog layout. Inflate builds the view tree, and bind looks up a close
 * icon, an image and a Lottie animation view by id and stores them with the root RelativeLayout. A
 * missing child makes bind throw, so no field is null.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinoria.diya_library.R;

public final class DiyaLibHomePopupDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LottieAnimationView lotteanimation;

  @NonNull
  public final RelativeLayout mainLay;

  private DiyaLibHomePopupDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView imageview,
      @NonNull LottieAnimationView lotteanimation, @NonNull RelativeLayout mainLay) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.imageview = imageview;
    this.lotteanimation = lotteanimation;
    this.mainLay = mainLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibHomePopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibHomePopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a given parent supply layout parameters without attaching. addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.diya_lib_home_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibHomePopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the first absent view, which
    // the error below reports by resource name.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.lotteanimation;
      LottieAnimationView lotteanimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteanimation == null) {
        break missingId;
      }

      // mainLay is the root itself rather than a child lookup, so it can never be missing. The
      // same object reaches the constructor twice, as rootView and as mainLay, and a root of
      // another type throws ClassCastException here.
      RelativeLayout mainLay = (RelativeLayout) rootView;

      return new DiyaLibHomePopupDialogBinding((RelativeLayout) rootView, closeIcon, imageview,
          lotteanimation, mainLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
