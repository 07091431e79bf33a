/*
 * Typed holder for the review list item layout: a RelativeLayout root with five text views for the
 * title, content, reviewer details, star rating and a view-more link. inflate builds the layout
 * and hands it to bind. bind resolves the five ids in order and returns a populated holder only
 * when all are present; otherwise it throws with the missing id's resource name.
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

public final class DiyaLayoutCommentLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private DiyaLayoutCommentLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView reviewContent, @NonNull TextView reviewTitle,
      @NonNull TextView reviewerDetails, @NonNull TextView starRating, @NonNull TextView viewmore) {
    this.rootView = rootView;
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

  @NonNull
  public static DiyaLayoutCommentLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutCommentLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_comment_layout_item, parent, false);
    // With attachToParent true and a null parent, this line dereferences null, so callers passing
    // true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutCommentLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // The block either returns the holder or is left by break, so the statements after it run only
    // on a failed lookup.
    missingId: {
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException rather than
      // the missing-id message.
      return new DiyaLayoutCommentLayoutItemBinding((RelativeLayout) rootView, reviewContent,
          reviewTitle, reviewerDetails, starRating, viewmore);
    }
    // Example: with starRating absent, the break happens while id is R.id.starRating, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
