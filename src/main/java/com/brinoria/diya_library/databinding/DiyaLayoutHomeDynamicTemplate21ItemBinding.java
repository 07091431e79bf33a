/*
 * Collects the views of one inflated item layout into typed, final fields so callers skip repeated
 * id lookups. Both inflate overloads end in bind. bind looks up the required ids in a fixed order
 * and builds the holder only when every view is present; otherwise it throws, naming the first id
 * it could not find. The root RelativeLayout is used twice: as rootView for getRoot and as
 * imageLayout.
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

import com.devlomi.circularstatusview.CircularStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicTemplate21ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final CircularStatusView circularStatusView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ShapeableImageView imageview;

  @NonNull
  public final ShapeableImageView imageviewfull;

  private DiyaLayoutHomeDynamicTemplate21ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull CircularStatusView circularStatusView,
      @NonNull RelativeLayout imageLayout, @NonNull ShapeableImageView imageview,
      @NonNull ShapeableImageView imageviewfull) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.circularStatusView = circularStatusView;
    this.imageLayout = imageLayout;
    this.imageview = imageview;
    this.imageviewfull = imageviewfull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate21ItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate21ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // keeps attachment under this method's control. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template21_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate21ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circularProgress;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so each id here must sit below the root.
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.circular_status_view;
      CircularStatusView circularStatusView = ViewBindings.findChildViewById(rootView, id);
      if (circularStatusView == null) {
        break missingId;
      }

      // No lookup is made here because imageLayout is the root itself. This cast throws
      // ClassCastException if the layout root is not a RelativeLayout, before imageview and
      // imageviewfull are checked.
      RelativeLayout imageLayout = (RelativeLayout) rootView;

      id = R.id.imageview;
      ShapeableImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageviewfull;
      ShapeableImageView imageviewfull = ViewBindings.findChildViewById(rootView, id);
      if (imageviewfull == null) {
        break missingId;
      }

      return new DiyaLayoutHomeDynamicTemplate21ItemBinding((RelativeLayout) rootView,
          circularProgress, circularStatusView, imageLayout, imageview, imageviewfull);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // circularProgress is found but circular_status_view is not, the message carries
    // circular_status_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
