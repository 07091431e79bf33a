/*
 * Binds diya_lib_layout_rating_review, whose LinearLayout root must contain a TextView, a
 * ProgressBar and another TextView. bind finds these three children by id and hands them to the
 * private constructor. The inflate overloads only create the view tree and defer to bind, so every
 * entry point shares the lookups and the missing-view error.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutRatingReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView starCount;

  @NonNull
  public final ProgressBar starProgress;

  @NonNull
  public final TextView starRate;

  private DiyaLibLayoutRatingReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView starCount, @NonNull ProgressBar starProgress, @NonNull TextView starRate) {
    this.rootView = rootView;
    this.starCount = starCount;
    this.starProgress = starProgress;
    this.starRate = starRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutRatingReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutRatingReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_lib_layout_rating_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutRatingReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so breaking out of the labelled
    // block leaves id naming the first child not found, and later children are not checked. For
    // example, if star_progress and star_rate are both absent, the message names only
    // star_progress.
    missingId: {
      id = R.id.star_count;
      TextView starCount = ViewBindings.findChildViewById(rootView, id);
      if (starCount == null) {
        break missingId;
      }

      id = R.id.star_progress;
      ProgressBar starProgress = ViewBindings.findChildViewById(rootView, id);
      if (starProgress == null) {
        break missingId;
      }

      id = R.id.star_rate;
      TextView starRate = ViewBindings.findChildViewById(rootView, id);
      if (starRate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DiyaLibLayoutRatingReviewBinding((LinearLayout) rootView, starCount, starProgress,
          starRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
