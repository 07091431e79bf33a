/*
 * Gives typed access to a progress bar and a ShapeableImageView in the
 * diya_layout_home_dynamic_template8 layout, whose root is a RelativeLayout. Either inflate
 * overload passes the inflated root to bind, which requires both children. When both are found,
 * bind builds the binding through the private constructor; otherwise it throws a
 * NullPointerException naming the first missing id. DiyaLayoutHomeDynamicTemplate82Binding follows
 * the same steps for its own layout.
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

public final class DiyaLayoutHomeDynamicTemplate8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final ShapeableImageView imageView;

  private DiyaLayoutHomeDynamicTemplate8Binding(@NonNull RelativeLayout rootView,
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
  public static DiyaLayoutHomeDynamicTemplate8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate8Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still held in "id".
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

      return new DiyaLayoutHomeDynamicTemplate8Binding((RelativeLayout) rootView, circularProgress,
          imageView);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like Missing
    // required view with ID: com.brinoria.diya_library:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
