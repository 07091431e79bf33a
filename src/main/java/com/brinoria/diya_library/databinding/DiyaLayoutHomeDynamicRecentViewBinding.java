/*
 * Binds the recent-view item layout: a circular ProgressBar, a ShapeableImageView and an image
 * container RelativeLayout under a RelativeLayout root. inflate builds the tree, and bind resolves
 * circularProgress, imageView and imagelay in that order. The binding is created only when all
 * three are present. Nothing in this class changes the views' visibility or content; holders of
 * the binding do that through the fields.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicRecentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  /**
   * ShapeableImageView comes from the Material Components library, so that dependency must be
   * present for this type to resolve.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final RelativeLayout imagelay;

  private DiyaLayoutHomeDynamicRecentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull ShapeableImageView imageView,
      @NonNull RelativeLayout imagelay) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.imageView = imageView;
    this.imagelay = imagelay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from that
    // container; addView below then attaches it if asked.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_recent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecentViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked last; a layout missing only imagelay reaches here with circularProgress and
      // imageView found, and the message names imagelay.
      id = R.id.imagelay;
      RelativeLayout imagelay = ViewBindings.findChildViewById(rootView, id);
      if (imagelay == null) {
        break missingId;
      }

      return new DiyaLayoutHomeDynamicRecentViewBinding((RelativeLayout) rootView, circularProgress,
          imageView, imagelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
