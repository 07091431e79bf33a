/*
 * Binds the diya_lib_collapse_view_item layout, a RelativeLayout holding a ProgressBar and an
 * AppCompatImageView, so callers can reach both without findViewById. inflate creates the tree and
 * passes it to bind, which requires both children and throws a NullPointerException naming the
 * first missing one.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibCollapseViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final AppCompatImageView imageView;

  private DiyaLibCollapseViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull AppCompatImageView imageView) {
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
  public static DiyaLibCollapseViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibCollapseViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the RelativeLayout root, then attaches with addView
    // when asked; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.diya_lib_collapse_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibCollapseViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // circularProgress is checked first, so if both views are absent the error names
      // circularProgress.
      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException for a root of any other type.
      return new DiyaLibCollapseViewItemBinding((RelativeLayout) rootView, circularProgress,
          imageView);
    }
    // Maps the failed id back to its resource name, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
