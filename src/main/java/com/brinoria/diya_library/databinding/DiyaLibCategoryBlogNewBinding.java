/*
 * Gives typed, final references to the eight required child views of the
 * diya_lib_category_blog_new layout, whose root must be a RelativeLayout. Both inflate overloads
 * end in bind, and callers that already hold an inflated root can call bind directly. bind looks
 * up each child by id and builds an instance only when all are found, so a constructed binding
 * never has a null field. getRoot hands back the root for adding to a container or setting as
 * content.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinoria.diya_library.R;
import com.brinoria.diya_library.shimmer.DiyaLibShimmerFrameLayout;

public final class DiyaLibCategoryBlogNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed from View to RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView diyaLibFragmentProductRecyclerView;

  @NonNull
  public final RelativeLayout layoutWarning;

  @NonNull
  public final LottieAnimationView lottieAnimationViewCartEmpty;

  @NonNull
  public final RelativeLayout relativeLayoutShimmerFrameLayout;

  @NonNull
  public final DiyaLibShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTextClick;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private DiyaLibCategoryBlogNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView diyaLibFragmentProductRecyclerView,
      @NonNull RelativeLayout layoutWarning,
      @NonNull LottieAnimationView lottieAnimationViewCartEmpty,
      @NonNull RelativeLayout relativeLayoutShimmerFrameLayout,
      @NonNull DiyaLibShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView warningText,
      @NonNull TextView warningTextClick) {
    this.rootView = rootView;
    this.diyaLibFragmentProductRecyclerView = diyaLibFragmentProductRecyclerView;
    this.layoutWarning = layoutWarning;
    this.lottieAnimationViewCartEmpty = lottieAnimationViewCartEmpty;
    this.relativeLayoutShimmerFrameLayout = relativeLayoutShimmerFrameLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.warningText = warningText;
    this.warningTextClick = warningTextClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibCategoryBlogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must give
    // it LayoutParams when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibCategoryBlogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout's own root and not parent,
    // which bind needs for its cast; a non-null parent still supplies LayoutParams built from the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.diya_lib_category_blog_new, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, so parent must be non-null whenever attachToParent is
      // true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibCategoryBlogNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Lookups run in
    // field order, so if both the recycler view and warningTextClick were absent, only the
    // recycler view's id would be reported.
    missingId: {
      id = R.id.diyaLibFragmentProductRecyclerView;
      RecyclerView diyaLibFragmentProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibFragmentProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      RelativeLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewCartEmpty;
      LottieAnimationView lottieAnimationViewCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewCartEmpty == null) {
        break missingId;
      }

      id = R.id.relativeLayoutShimmerFrameLayout;
      RelativeLayout relativeLayoutShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      DiyaLibShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warningTextClick;
      TextView warningTextClick = ViewBindings.findChildViewById(rootView, id);
      if (warningTextClick == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException when
      // rootView is not a RelativeLayout.
      return new DiyaLibCategoryBlogNewBinding((RelativeLayout) rootView,
          diyaLibFragmentProductRecyclerView, layoutWarning, lottieAnimationViewCartEmpty,
          relativeLayoutShimmerFrameLayout, shimmerViewContainer, swipeRefreshLayout, warningText,
          warningTextClick);
    }
    // getResourceName turns the numeric id into a name of the form package:id/warningText, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
