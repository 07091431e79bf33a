/*
 * Binds the wrap variant of the recent-view item layout, with the same three children and the same
 * lookup order as the non-wrap binding: circularProgress, imageView, then imagelay under a
 * RelativeLayout root. Only the inflated layout resource differs, so the two bindings inflate
 * different layouts. bind still accepts any view tree that has those IDs and a RelativeLayout
 * root.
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

public final class DiyaLayoutHomeDynamicRecentViewWrapBinding implements ViewBinding {
  /**
   * Root of the wrap layout; bind casts it to RelativeLayout, so the wrap layout must keep that
   * root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final RelativeLayout imagelay;

  private DiyaLayoutHomeDynamicRecentViewWrapBinding(@NonNull RelativeLayout rootView,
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
  public static DiyaLayoutHomeDynamicRecentViewWrapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecentViewWrapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only difference from the inflate path of
    // DiyaLayoutHomeDynamicRecentViewBinding.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_recent_view_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecentViewWrapBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so the value left at the break is the one that
      // failed; for example, if imageView is absent, id equals R.id.imageView.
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

      id = R.id.imagelay;
      RelativeLayout imagelay = ViewBindings.findChildViewById(rootView, id);
      if (imagelay == null) {
        break missingId;
      }

      // Constructed only after every lookup returns non-null, matching the @NonNull field
      // annotations.
      return new DiyaLayoutHomeDynamicRecentViewWrapBinding((RelativeLayout) rootView,
          circularProgress, imageView, imagelay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
