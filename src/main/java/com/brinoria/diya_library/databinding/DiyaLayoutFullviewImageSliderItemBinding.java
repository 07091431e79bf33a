/*
 * Wraps one item of the full-view image slider layout: a RelativeLayout root containing an
 * AppCompatImageView with ID iv_auto_image_slider. Each inflate call yields a new view tree and a
 * new binding, so every item gets its own image view reference. bind finds the image view and
 * throws if it is missing.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutFullviewImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAutoImageSlider;

  private DiyaLayoutFullviewImageSliderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAutoImageSlider) {
    this.rootView = rootView;
    this.ivAutoImageSlider = ivAutoImageSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutFullviewImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to cases with no container; without a parent, the root's layout_width and
    // layout_height from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutFullviewImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_fullview_image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutFullviewImageSliderItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_auto_image_slider;
      // If the view with this ID is not an AppCompatImageView, the assignment from the generic
      // lookup throws ClassCastException.
      AppCompatImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      return new DiyaLayoutFullviewImageSliderItemBinding((RelativeLayout) rootView,
          ivAutoImageSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
