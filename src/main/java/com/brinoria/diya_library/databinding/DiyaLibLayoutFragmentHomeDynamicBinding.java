/*
 * Exposes the views of the diya_lib_layout_fragment_home_dynamic layout as typed final fields. The
 * root is a RelativeLayout that nests further RelativeLayouts, a CardView, a RecyclerView, a
 * SwipeRefreshLayout, a DiyaLibShimmerFrameLayout, a LottieAnimationView, image views and text
 * views. inflate creates the tree and passes its root to bind. bind checks each child in a fixed
 * order and either returns the full binding or throws, naming the first absent ID. Callers reach
 * the views through the public fields and reach the root through getRoot.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinoria.diya_library.R;
import com.brinoria.diya_library.shimmer.DiyaLibShimmerFrameLayout;

public final class DiyaLibLayoutFragmentHomeDynamicBinding implements ViewBinding {
  /**
   * Holds the top element of the layout, which bind receives and casts. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dynamicRecycler;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final AppCompatImageView iconVoice;

  /**
   * layoutWarning, overalllay, relativeLayoutShimmerFrameLayout, relativelayout and searchBar are
   * distinct RelativeLayout children, each found by its own ID. They are not the same object as
   * the root.
   */
  @NonNull
  public final RelativeLayout layoutWarning;

  @NonNull
  public final LottieAnimationView lottieAnimationViewCartEmpty;

  @NonNull
  public final RelativeLayout overalllay;

  @NonNull
  public final RelativeLayout relativeLayoutShimmerFrameLayout;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * Declared as TextView, so callers get only TextView methods unless they cast.
   */
  @NonNull
  public final TextView searchEdit;

  @NonNull
  public final CardView searchbarcard;

  /**
   * Typed as the library's own DiyaLibShimmerFrameLayout, so bind fails with ClassCastException if
   * the view under shimmer_view_container is of another class.
   */
  @NonNull
  public final DiyaLibShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTextClick;

  /**
   * Private, so instances come only through bind, after every one of the fifteen child lookups has
   * returned a non-null view.
   */
  private DiyaLibLayoutFragmentHomeDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dynamicRecycler, @NonNull AppCompatImageView iconSearch,
      @NonNull AppCompatImageView iconVoice, @NonNull RelativeLayout layoutWarning,
      @NonNull LottieAnimationView lottieAnimationViewCartEmpty, @NonNull RelativeLayout overalllay,
      @NonNull RelativeLayout relativeLayoutShimmerFrameLayout,
      @NonNull RelativeLayout relativelayout, @NonNull RelativeLayout searchBar,
      @NonNull TextView searchEdit, @NonNull CardView searchbarcard,
      @NonNull DiyaLibShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView warningText,
      @NonNull TextView warningTextClick) {
    this.rootView = rootView;
    this.dynamicRecycler = dynamicRecycler;
    this.iconSearch = iconSearch;
    this.iconVoice = iconVoice;
    this.layoutWarning = layoutWarning;
    this.lottieAnimationViewCartEmpty = lottieAnimationViewCartEmpty;
    this.overalllay = overalllay;
    this.relativeLayoutShimmerFrameLayout = relativeLayoutShimmerFrameLayout;
    this.relativelayout = relativelayout;
    this.searchBar = searchBar;
    this.searchEdit = searchEdit;
    this.searchbarcard = searchbarcard;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.warningText = warningText;
    this.warningTextClick = warningTextClick;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers need no cast to use the root's
   * layout features.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutFragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is created unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutFragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be built from it. Attaching happens
    // through addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.diya_lib_layout_fragment_home_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutFragmentHomeDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so on a break id names the view that was not
    // found. The order follows the field order, so if both icon_voice and warningText are absent,
    // icon_voice is reported.
    missingId: {
      id = R.id.dynamic_recycler;
      RecyclerView dynamicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRecycler == null) {
        break missingId;
      }

      id = R.id.icon_search;
      AppCompatImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.icon_voice;
      AppCompatImageView iconVoice = ViewBindings.findChildViewById(rootView, id);
      if (iconVoice == null) {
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

      id = R.id.overalllay;
      RelativeLayout overalllay = ViewBindings.findChildViewById(rootView, id);
      if (overalllay == null) {
        break missingId;
      }

      id = R.id.relativeLayoutShimmerFrameLayout;
      RelativeLayout relativeLayoutShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_edit;
      TextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // searchbarcard is a CardView found below the root, not the root itself.
      id = R.id.searchbarcard;
      CardView searchbarcard = ViewBindings.findChildViewById(rootView, id);
      if (searchbarcard == null) {
        break missingId;
      }

      // The assignment to a DiyaLibShimmerFrameLayout variable casts the found view, so a wrong
      // view class fails here rather than returning null.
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

      // Every argument has passed its null check. The root cast assumes the layout's top element
      // is a RelativeLayout and throws ClassCastException otherwise.
      return new DiyaLibLayoutFragmentHomeDynamicBinding((RelativeLayout) rootView, dynamicRecycler,
          iconSearch, iconVoice, layoutWarning, lottieAnimationViewCartEmpty, overalllay,
          relativeLayoutShimmerFrameLayout, relativelayout, searchBar, searchEdit, searchbarcard,
          shimmerViewContainer, swipeRefreshLayout, warningText, warningTextClick);
    }
    // Converts the failing ID into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
