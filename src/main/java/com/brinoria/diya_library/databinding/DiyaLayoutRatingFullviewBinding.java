/*
 * Binds the full-page rating layout, exposing the root RelativeLayout plus fifteen children. The
 * children are text views, a card, a progress bar, relative and linear layouts, a RecyclerView,
 * the library's shimmer container, a Toolbar and an image view. inflate loads
 * R.layout.diya_layout_rating_fullview and passes its root to bind. bind finds each child by id in
 * a fixed order and calls the private constructor only when all fifteen are found. A missing child
 * makes bind throw a NullPointerException naming the first absent id, so a caller never receives
 * an instance with null fields.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.shimmer.DiyaLibShimmerFrameLayout;

public final class DiyaLayoutRatingFullviewBinding implements ViewBinding {
  /**
   * This is not a lookup result but the view handed to bind, cast to RelativeLayout, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView averageRating;

  @NonNull
  public final CardView cardSendOtp;

  @NonNull
  public final ProgressBar circularProgress1;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final RelativeLayout layoutWarning;

  /**
   * parentLayout is found by id among the root's descendants, so it is always a different view
   * from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout ratingPart;

  @NonNull
  public final TextView ratingReviewCount;

  @NonNull
  public final LinearLayout ratingreviewlayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's shimmer frame layout, so the element under shimmer_view_container must
   * be that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DiyaLibShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView warningImageView;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTextClick;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field stays non-null for
   * the binding's lifetime.
   */
  private DiyaLayoutRatingFullviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView averageRating, @NonNull CardView cardSendOtp,
      @NonNull ProgressBar circularProgress1, @NonNull RelativeLayout layoutMenu,
      @NonNull RelativeLayout layoutWarning, @NonNull RelativeLayout parentLayout,
      @NonNull LinearLayout ratingPart, @NonNull TextView ratingReviewCount,
      @NonNull LinearLayout ratingreviewlayout, @NonNull RecyclerView recyclerView,
      @NonNull DiyaLibShimmerFrameLayout shimmerViewContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView warningImageView, @NonNull TextView warningText,
      @NonNull TextView warningTextClick) {
    this.rootView = rootView;
    this.averageRating = averageRating;
    this.cardSendOtp = cardSendOtp;
    this.circularProgress1 = circularProgress1;
    this.layoutMenu = layoutMenu;
    this.layoutWarning = layoutWarning;
    this.parentLayout = parentLayout;
    this.ratingPart = ratingPart;
    this.ratingReviewCount = ratingReviewCount;
    this.ratingreviewlayout = ratingreviewlayout;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.warningImageView = warningImageView;
    this.warningText = warningText;
    this.warningTextClick = warningTextClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutRatingFullviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout_ attributes are inflated without parent LayoutParams and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutRatingFullviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams; the attach step below is
    // separate and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diya_layout_rating_fullview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutRatingFullviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById is generic, so each result is cast to the declared type at assignment. A
      // view of the wrong class under an id throws ClassCastException rather than reaching the
      // missing-id report.
      id = R.id.average_rating;
      TextView averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }

      id = R.id.card_send_otp;
      CardView cardSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (cardSendOtp == null) {
        break missingId;
      }

      id = R.id.circularProgress1;
      ProgressBar circularProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress1 == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      RelativeLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      RelativeLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      // Because lookups search below the root only, a layout whose root carries the parentLayout
      // id would still fail here unless a descendant also has that id.
      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rating_part;
      LinearLayout ratingPart = ViewBindings.findChildViewById(rootView, id);
      if (ratingPart == null) {
        break missingId;
      }

      id = R.id.rating_review_count;
      TextView ratingReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewCount == null) {
        break missingId;
      }

      id = R.id.ratingreviewlayout;
      LinearLayout ratingreviewlayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingreviewlayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The shimmer container is required like every other child; a layout variant without it
      // fails binding entirely rather than leaving this field null.
      id = R.id.shimmer_view_container;
      DiyaLibShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_imageView;
      AppCompatImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warning_text_click;
      TextView warningTextClick = ViewBindings.findChildViewById(rootView, id);
      if (warningTextClick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new DiyaLayoutRatingFullviewBinding((RelativeLayout) rootView, averageRating,
          cardSendOtp, circularProgress1, layoutMenu, layoutWarning, parentLayout, ratingPart,
          ratingReviewCount, ratingreviewlayout, recyclerView, shimmerViewContainer, toolbar,
          warningImageView, warningText, warningTextClick);
    }
    // Reached only through a break, with id holding the first failed lookup. Example: if toolbar
    // were absent, every view before it in the order above had already been found, nothing after
    // it is searched, and the message ends with the toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
