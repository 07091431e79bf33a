/*
 * Binds the rating slide layout: a zoomable TouchImageView plus five text views under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds the six children in a fixed
 * order. bind stops at the first absent one with a NullPointerException naming it, and otherwise
 * constructs the binding. The result only holds references; the image and text content are set by
 * whoever uses the fields.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.touchimageviewnew.TouchImageView;

public final class DiyaLayoutSlidingimagesRatingBinding implements ViewBinding {
  /**
   * The same object passed to bind; getRoot exposes it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * If the view with this id is of a class other than TouchImageView, the typed assignment in bind
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TouchImageView imageview;

  @NonNull
  public final TextView reviewContent;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView reviewerDetails;

  @NonNull
  public final TextView starRating;

  @NonNull
  public final TextView viewmore;

  private DiyaLayoutSlidingimagesRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView imageview, @NonNull TextView reviewContent,
      @NonNull TextView reviewTitle, @NonNull TextView reviewerDetails,
      @NonNull TextView starRating, @NonNull TextView viewmore) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.reviewContent = reviewContent;
    this.reviewTitle = reviewTitle;
    this.reviewerDetails = reviewerDetails;
    this.starRating = starRating;
    this.viewmore = viewmore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is left detached for the caller to add.
   */
  @NonNull
  public static DiyaLayoutSlidingimagesRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutSlidingimagesRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, never by the inflater, so the binding wraps
    // the root itself. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.diya_layout_slidingimages_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutSlidingimagesRatingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out with id still set to the id that failed. For
    // example, a layout lacking reviewTitle stops after imageview and reviewContent are found and
    // reports reviewTitle.
    missingId: {
      id = R.id.imageview;
      TouchImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.reviewContent;
      TextView reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.reviewerDetails;
      TextView reviewerDetails = ViewBindings.findChildViewById(rootView, id);
      if (reviewerDetails == null) {
        break missingId;
      }

      id = R.id.starRating;
      TextView starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.viewmore;
      TextView viewmore = ViewBindings.findChildViewById(rootView, id);
      if (viewmore == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a RelativeLayout root.
      return new DiyaLayoutSlidingimagesRatingBinding((RelativeLayout) rootView, imageview,
          reviewContent, reviewTitle, reviewerDetails, starRating, viewmore);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
