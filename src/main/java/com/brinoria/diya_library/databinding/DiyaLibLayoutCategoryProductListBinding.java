/*
 * Holds typed references to the views with ids in layout diya_lib_layout_category_product_list.
 * These are a toolbar with six icon slots (cart, favourite, language, notification, search,
 * share), each an ImageView inside its own RelativeLayout, plus two count text views, a warning
 * panel, a scroll view, a list, a shimmer placeholder and a swipe-to-refresh container. The
 * constructor is private, so instances come only from the static inflate or bind methods. inflate
 * builds the view tree from the layout and passes its root to bind. bind looks up each child by id
 * in a fixed order and either returns a binding with every field set or throws naming the first
 * absent id.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.shimmer.DiyaLibShimmerFrameLayout;

public final class DiyaLibLayoutCategoryProductListBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot; bind casts
   * the root it is given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.card_send_otp, the first id bind checks, so if this view is absent the error
   * names it even when later views are missing too.
   */
  @NonNull
  public final CardView cardSendOtp;

  /**
   * Icon inside the cart slot; the slot's RelativeLayout and the cart count TextView come from
   * separate id lookups, so each of the three ids has to exist in the layout on its own.
   */
  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewCart;

  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewFav;

  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewLanguage;

  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewNotifcation;

  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewSearch;

  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewShare;

  /**
   * Container for the cart icon; the six container fields pair one for one with the six icon
   * fields above: cart, fav, language, notification, search and share.
   */
  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutCart;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutFav;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutLanguage;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotifcation;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutSearch;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutShare;

  @NonNull
  public final TextView diyaLibProductFullViewToolbarTextViewCartCount;

  @NonNull
  public final TextView diyaLibProductFullViewToolbarTextViewNotifcationCount;

  /**
   * Warning panel; its image and two text views are fetched by their own ids across the whole
   * tree, so bind does not check that they actually sit inside this panel.
   */
  @NonNull
  public final RelativeLayout layoutWarning;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * bind only checks that a RecyclerView with this id exists; no adapter or layout manager is
   * attached anywhere in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutMenu;

  @NonNull
  public final RelativeLayout relativeLayoutShimmerFrameLayout;

  /**
   * Typed as the library's own DiyaLibShimmerFrameLayout, so the element with id
   * shimmer_view_container must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DiyaLibShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout has to use
   * that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView warningImageView;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTextClick;

  /**
   * Stores its arguments without checks because bind has already rejected nulls. The argument
   * order must match the call in bind exactly: many parameters share a type, so swapping two of
   * them would still compile but wire the wrong views.
   */
  private DiyaLibLayoutCategoryProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSendOtp, @NonNull ImageView diyaLibProductFullViewToolbarImageViewCart,
      @NonNull ImageView diyaLibProductFullViewToolbarImageViewFav,
      @NonNull ImageView diyaLibProductFullViewToolbarImageViewLanguage,
      @NonNull ImageView diyaLibProductFullViewToolbarImageViewNotifcation,
      @NonNull ImageView diyaLibProductFullViewToolbarImageViewSearch,
      @NonNull ImageView diyaLibProductFullViewToolbarImageViewShare,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutCart,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutFav,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutLanguage,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotifcation,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutSearch,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutShare,
      @NonNull TextView diyaLibProductFullViewToolbarTextViewCartCount,
      @NonNull TextView diyaLibProductFullViewToolbarTextViewNotifcationCount,
      @NonNull RelativeLayout layoutWarning, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout parentLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayoutMenu,
      @NonNull RelativeLayout relativeLayoutShimmerFrameLayout,
      @NonNull DiyaLibShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView warningImageView, @NonNull TextView warningText,
      @NonNull TextView warningTextClick) {
    this.rootView = rootView;
    this.cardSendOtp = cardSendOtp;
    this.diyaLibProductFullViewToolbarImageViewCart = diyaLibProductFullViewToolbarImageViewCart;
    this.diyaLibProductFullViewToolbarImageViewFav = diyaLibProductFullViewToolbarImageViewFav;
    this.diyaLibProductFullViewToolbarImageViewLanguage = diyaLibProductFullViewToolbarImageViewLanguage;
    this.diyaLibProductFullViewToolbarImageViewNotifcation = diyaLibProductFullViewToolbarImageViewNotifcation;
    this.diyaLibProductFullViewToolbarImageViewSearch = diyaLibProductFullViewToolbarImageViewSearch;
    this.diyaLibProductFullViewToolbarImageViewShare = diyaLibProductFullViewToolbarImageViewShare;
    this.diyaLibProductFullViewToolbarRelativeLayoutCart = diyaLibProductFullViewToolbarRelativeLayoutCart;
    this.diyaLibProductFullViewToolbarRelativeLayoutFav = diyaLibProductFullViewToolbarRelativeLayoutFav;
    this.diyaLibProductFullViewToolbarRelativeLayoutLanguage = diyaLibProductFullViewToolbarRelativeLayoutLanguage;
    this.diyaLibProductFullViewToolbarRelativeLayoutNotifcation = diyaLibProductFullViewToolbarRelativeLayoutNotifcation;
    this.diyaLibProductFullViewToolbarRelativeLayoutSearch = diyaLibProductFullViewToolbarRelativeLayoutSearch;
    this.diyaLibProductFullViewToolbarRelativeLayoutShare = diyaLibProductFullViewToolbarRelativeLayoutShare;
    this.diyaLibProductFullViewToolbarTextViewCartCount = diyaLibProductFullViewToolbarTextViewCartCount;
    this.diyaLibProductFullViewToolbarTextViewNotifcationCount = diyaLibProductFullViewToolbarTextViewNotifcationCount;
    this.layoutWarning = layoutWarning;
    this.nestedScrollView = nestedScrollView;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.relativeLayoutMenu = relativeLayoutMenu;
    this.relativeLayoutShimmerFrameLayout = relativeLayoutShimmerFrameLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.warningImageView = warningImageView;
    this.warningText = warningText;
    this.warningTextClick = warningTextClick;
  }

  /**
   * Returns the root with the narrower RelativeLayout type instead of ViewBinding's View, so
   * callers need no cast to use RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML have no container to
   * resolve against; the three-argument form is the one to use when the eventual parent is known.
   */
  @NonNull
  public static DiyaLibLayoutCategoryProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutCategoryProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's class while still returning the layout's own root. With true it would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.diya_lib_layout_category_product_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so with attachToParent true the returned binding refers to views
    // that are already inside parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout. It makes 27 lookups in the fixed order
   * below and stops at the first one that fails, so on failure only that id is reported.
   */
  @NonNull
  public static DiyaLibLayoutCategoryProductListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.card_send_otp;
      // findChildViewById searches below the root and gives null when no view has the id. A view
      // of the wrong class is not null; instead, the implicit cast on this assignment throws
      // ClassCastException.
      CardView cardSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (cardSendOtp == null) {
        break missingId;
      }

      // Each step writes id before its lookup, so after a break id holds exactly the id that
      // failed and not an earlier one.
      id = R.id.diyaLibProductFullViewToolbarImageViewCart;
      ImageView diyaLibProductFullViewToolbarImageViewCart = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewCart == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarImageViewFav;
      ImageView diyaLibProductFullViewToolbarImageViewFav = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewFav == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarImageViewLanguage;
      ImageView diyaLibProductFullViewToolbarImageViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewLanguage == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarImageViewNotifcation;
      ImageView diyaLibProductFullViewToolbarImageViewNotifcation = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewNotifcation == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarImageViewSearch;
      ImageView diyaLibProductFullViewToolbarImageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewSearch == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarImageViewShare;
      ImageView diyaLibProductFullViewToolbarImageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewShare == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutCart;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutCart == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutFav;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutFav = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutFav == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutLanguage;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutLanguage == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutNotifcation;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotifcation = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutNotifcation == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutSearch;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutSearch == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutShare;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutShare == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarTextViewCartCount;
      TextView diyaLibProductFullViewToolbarTextViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarTextViewCartCount == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarTextViewNotifcationCount;
      TextView diyaLibProductFullViewToolbarTextViewNotifcationCount = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarTextViewNotifcationCount == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      RelativeLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // This is a view below the root with id parentLayout, not the root itself: the root arrives
      // from the caller and is never searched for by id.
      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMenu;
      RelativeLayout relativeLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMenu == null) {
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

      // The RelativeLayout cast runs only after all 27 lookups pass. A root that is not a
      // ViewGroup fails earlier, since nothing can be found under it and the first lookup,
      // card_send_otp, already yields null.
      return new DiyaLibLayoutCategoryProductListBinding((RelativeLayout) rootView, cardSendOtp,
          diyaLibProductFullViewToolbarImageViewCart, diyaLibProductFullViewToolbarImageViewFav,
          diyaLibProductFullViewToolbarImageViewLanguage,
          diyaLibProductFullViewToolbarImageViewNotifcation,
          diyaLibProductFullViewToolbarImageViewSearch,
          diyaLibProductFullViewToolbarImageViewShare,
          diyaLibProductFullViewToolbarRelativeLayoutCart,
          diyaLibProductFullViewToolbarRelativeLayoutFav,
          diyaLibProductFullViewToolbarRelativeLayoutLanguage,
          diyaLibProductFullViewToolbarRelativeLayoutNotifcation,
          diyaLibProductFullViewToolbarRelativeLayoutSearch,
          diyaLibProductFullViewToolbarRelativeLayoutShare,
          diyaLibProductFullViewToolbarTextViewCartCount,
          diyaLibProductFullViewToolbarTextViewNotifcationCount, layoutWarning, nestedScrollView,
          parentLayout, recyclerView, relativeLayoutMenu, relativeLayoutShimmerFrameLayout,
          shimmerViewContainer, swipeRefreshLayout, toolbar, warningImageView, warningText,
          warningTextClick);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry. For
    // example, a layout with no toolbar produces a message ending in ":id/toolbar", which points
    // at the XML entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods, which pass on whatever bind throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
