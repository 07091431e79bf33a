/*
 * Wraps an item layout with a RelativeLayout root in a holder of five child views, including an
 * inner RelativeLayout named imagelay that is distinct from the root. inflate builds the view tree
 * and delegates to bind. bind looks up circularProgress, imageView, imagelay, title and topnumber
 * in that order. The holder is created only when all five are found. Any gap aborts binding with a
 * NullPointerException naming the first id that could not be resolved.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicTemplate3ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final RelativeLayout imagelay;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView topnumber;

  private DiyaLayoutHomeDynamicTemplate3ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull ShapeableImageView imageView,
      @NonNull RelativeLayout imagelay, @NonNull TextView title,
      @NonNull AppCompatImageView topnumber) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.imageView = imageView;
    this.imagelay = imagelay;
    this.title = title;
    this.topnumber = topnumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens through addView only when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate3ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circularProgress;
      // Each lookup records its id first, so a failure can report which view was missing. Only
      // descendants of rootView are searched.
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
      // Unlike the root, imagelay is a separate RelativeLayout found by id, so it must exist below
      // the root.
      RelativeLayout imagelay = ViewBindings.findChildViewById(rootView, id);
      if (imagelay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topnumber;
      AppCompatImageView topnumber = ViewBindings.findChildViewById(rootView, id);
      if (topnumber == null) {
        break missingId;
      }

      // The root cast is reached only after all five lookups succeed and throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DiyaLayoutHomeDynamicTemplate3ItemBinding((RelativeLayout) rootView,
          circularProgress, imageView, imagelay, title, topnumber);
    }
    // Example: with circularProgress and imageView present but imagelay missing, id is imagelay,
    // and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
