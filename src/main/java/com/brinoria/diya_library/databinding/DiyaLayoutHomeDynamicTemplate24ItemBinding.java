/*
 * Turns an inflated item layout with a ConstraintLayout root into a holder of four typed child
 * views. inflate builds the view tree and hands it to bind. bind resolves childTwoItemLay,
 * circularProgress, imageView and title under the root, in that order, and builds the holder only
 * when all four are found. A missing view stops binding at once with an exception naming that id.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicTemplate24ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout childTwoItemLay;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  private DiyaLayoutHomeDynamicTemplate24ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout childTwoItemLay, @NonNull ProgressBar circularProgress,
      @NonNull ImageView imageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.childTwoItemLay = childTwoItemLay;
    this.circularProgress = circularProgress;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate24ItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no container to size the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate24ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params, and attaching is done separately
    // below. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template24_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate24ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.childTwoItemLay;
      // Each id must belong to a descendant of the root; the root's own id is never matched by
      // this search.
      LinearLayout childTwoItemLay = ViewBindings.findChildViewById(rootView, id);
      if (childTwoItemLay == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and runs only after all four
      // children were found.
      return new DiyaLayoutHomeDynamicTemplate24ItemBinding((ConstraintLayout) rootView,
          childTwoItemLay, circularProgress, imageView, title);
    }
    // id still holds the last id tried. With childTwoItemLay and circularProgress present but
    // imageView absent, the message names imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
