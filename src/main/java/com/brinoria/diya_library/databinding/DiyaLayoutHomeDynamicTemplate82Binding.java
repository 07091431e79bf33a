/*
 * Gives typed access to a progress bar and a ShapeableImageView in the
 * diya_layout_home_dynamic_template8_2 layout, which has a RelativeLayout root. It has the same
 * fields and lookup order as DiyaLayoutHomeDynamicTemplate8Binding and differs only in the layout
 * resource it inflates. bind must find both children before it calls the private constructor;
 * otherwise it throws, naming the first missing id.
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

public final class DiyaLayoutHomeDynamicTemplate82Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final ShapeableImageView imageView;

  private DiyaLayoutHomeDynamicTemplate82Binding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate82Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate82Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource here is template8_2, not template8; attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template8_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate82Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still held in "id".
    int id;
    // circularProgress is looked up first, so when both views are absent the exception names
    // circularProgress, for example com.brinoria.diya_library:id/circularProgress.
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

      // Casts the root to RelativeLayout, throwing a ClassCastException if the layout root is
      // another type.
      return new DiyaLayoutHomeDynamicTemplate82Binding((RelativeLayout) rootView, circularProgress,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
