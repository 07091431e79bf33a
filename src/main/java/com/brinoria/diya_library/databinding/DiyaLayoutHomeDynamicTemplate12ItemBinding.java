/*
 * Binds the six child views of the diya_layout_home_dynamic_template12_item layout, whose root is
 * a CardView rather than a LinearLayout. inflate builds the tree from the resource and passes its
 * root to bind. bind resolves circularProgress, imageView, offer, textViewDiscountAmount,
 * textViewTotalAmount and title in that order. It constructs the binding only when all six are
 * present and otherwise throws an exception naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicTemplate12ItemBinding implements ViewBinding {
  /**
   * The root is typed as CardView, so getRoot returns a CardView and bind casts the root to that
   * class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView offer;

  @NonNull
  public final AppCompatTextView textViewDiscountAmount;

  @NonNull
  public final AppCompatTextView textViewTotalAmount;

  @NonNull
  public final TextView title;

  private DiyaLayoutHomeDynamicTemplate12ItemBinding(@NonNull CardView rootView,
      @NonNull ProgressBar circularProgress, @NonNull AppCompatImageView imageView,
      @NonNull TextView offer, @NonNull AppCompatTextView textViewDiscountAmount,
      @NonNull AppCompatTextView textViewTotalAmount, @NonNull TextView title) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.imageView = imageView;
    this.offer = offer;
    this.textViewDiscountAmount = textViewDiscountAmount;
    this.textViewTotalAmount = textViewTotalAmount;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate12ItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView itself when attachToParent is true; parent must
   * be non-null in that case.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate12ItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template12_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate12ItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absent view. If textViewDiscountAmount is missing, id is
    // R.id.textViewDiscountAmount at the throw, even when textViewTotalAmount is missing too.
    missingId: {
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

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.textViewDiscountAmount;
      AppCompatTextView textViewDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountAmount == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      AppCompatTextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, which is reached
      // only after all six children resolve.
      return new DiyaLayoutHomeDynamicTemplate12ItemBinding((CardView) rootView, circularProgress,
          imageView, offer, textViewDiscountAmount, textViewTotalAmount, title);
    }
    // Resolves the recorded ID to its package:id/name form so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
