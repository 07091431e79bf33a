/*
 * Typed holder for the full-view review card, whose root is a CardView holding five text views for
 * the title, content, reviewer details, star rating and a view-more link. Callers get an instance
 * either from inflate, which builds the layout, or from bind on an existing view. bind checks each
 * of the five ids in turn and throws on the first one that is absent.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

/**
 * Instances are immutable and exist only after every view was found, so the public fields are
 * never null.
 */
public final class DiyaLayoutCommentLayoutFullviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView reviewContentFullview;

  @NonNull
  public final TextView reviewTitleFullview;

  @NonNull
  public final TextView reviewerDetailsFullview;

  @NonNull
  public final TextView starRatingFullview;

  @NonNull
  public final TextView viewmore;

  /**
   * Private so that only bind creates instances.
   */
  private DiyaLayoutCommentLayoutFullviewBinding(@NonNull CardView rootView,
      @NonNull TextView reviewContentFullview, @NonNull TextView reviewTitleFullview,
      @NonNull TextView reviewerDetailsFullview, @NonNull TextView starRatingFullview,
      @NonNull TextView viewmore) {
    this.rootView = rootView;
    this.reviewContentFullview = reviewContentFullview;
    this.reviewTitleFullview = reviewTitleFullview;
    this.reviewerDetailsFullview = reviewerDetailsFullview;
    this.starRatingFullview = starRatingFullview;
    this.viewmore = viewmore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutCommentLayoutFullviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are ignored, since the inflater has no
    // parent from which to build params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutCommentLayoutFullviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_comment_layout_fullview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutCommentLayoutFullviewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failure message names the right view.
    int id;
    missingId: {
      id = R.id.review_content_fullview;
      TextView reviewContentFullview = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentFullview == null) {
        break missingId;
      }

      id = R.id.review_title_fullview;
      TextView reviewTitleFullview = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleFullview == null) {
        break missingId;
      }

      id = R.id.reviewer_details_fullview;
      TextView reviewerDetailsFullview = ViewBindings.findChildViewById(rootView, id);
      if (reviewerDetailsFullview == null) {
        break missingId;
      }

      id = R.id.star_rating_fullview;
      TextView starRatingFullview = ViewBindings.findChildViewById(rootView, id);
      if (starRatingFullview == null) {
        break missingId;
      }

      id = R.id.viewmore;
      TextView viewmore = ViewBindings.findChildViewById(rootView, id);
      if (viewmore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView, matching the return type of getRoot.
      return new DiyaLayoutCommentLayoutFullviewBinding((CardView) rootView, reviewContentFullview,
          reviewTitleFullview, reviewerDetailsFullview, starRatingFullview, viewmore);
    }
    // Example: if viewmore is absent, the first four lookups pass, id is R.id.viewmore, and the
    // message ends with id/viewmore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
