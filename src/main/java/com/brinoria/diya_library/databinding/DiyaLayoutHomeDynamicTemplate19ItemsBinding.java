/*
 * Binds a card whose two required children, a ProgressBar and an AppCompatImageView, become public
 * final fields. inflate inflates the item layout and passes its root to bind. bind finds
 * circularProgress, then imageView, by id. A missing one raises NullPointerException with its
 * resource name; otherwise a binding is returned whose getRoot is the card.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicTemplate19ItemsBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so a view of any other root type throws
   * ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final AppCompatImageView imageView;

  private DiyaLayoutHomeDynamicTemplate19ItemsBinding(@NonNull CardView rootView,
      @NonNull ProgressBar circularProgress, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate19ItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate19ItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value the inflated card rather than parent while layout params
    // still come from parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template19_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate19ItemsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The progress bar is looked up first; with both children missing, only circularProgress
      // appears in the message.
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

      return new DiyaLayoutHomeDynamicTemplate19ItemsBinding((CardView) rootView, circularProgress,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
