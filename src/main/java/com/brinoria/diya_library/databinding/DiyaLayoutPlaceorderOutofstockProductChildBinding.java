/*
 * Binds a card layout for one out-of-stock product entry, exposing a progress bar, an image view
 * and a text view along with the root CardView. inflate loads
 * R.layout.diya_layout_placeorder_outofstock_product_child and passes the root to bind. bind looks
 * up the three children in turn and builds an instance only when all of them are found. Otherwise
 * it throws a NullPointerException naming the missing id.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutPlaceorderOutofstockProductChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView title;

  private DiyaLayoutPlaceorderOutofstockProductChildBinding(@NonNull CardView rootView,
      @NonNull ProgressBar circularProgress, @NonNull AppCompatImageView imageView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutPlaceorderOutofstockProductChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutPlaceorderOutofstockProductChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes LayoutParams only; the root is attached by addView below when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.diya_layout_placeorder_outofstock_product_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutPlaceorderOutofstockProductChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. id is set before each lookup
      // so the failure path knows which one failed.
      id = R.id.circularProgress;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and its generic result is cast at this assignment. A view of another class under
      // this id throws ClassCastException instead of taking the break.
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CardView.
      return new DiyaLayoutPlaceorderOutofstockProductChildBinding((CardView) rootView,
          circularProgress, imageView, title);
    }
    // Example: with circularProgress found and imageView absent, id equals R.id.imageView, so
    // getResourceName yields its full resource name and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
