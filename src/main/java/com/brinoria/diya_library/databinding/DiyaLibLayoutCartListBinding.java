/*
 * Binds the cart list layout to twenty-six typed view references. inflate loads the layout
 * resource and hands its root to bind, which looks each view up by id beneath that root. The
 * private constructor then stores them, with the RelativeLayout root, in public final fields.
 * Lookups run in a fixed order, alphabetical by field name, and the first id that finds nothing
 * aborts with a NullPointerException naming it, so no instance exists unless the whole set is
 * present. The binding sets no adapters, listeners or text on any view; callers configure the
 * lists, refresh container, toolbar and text views through the fields after bind returns.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinoria.diya_library.R;
import com.brinoria.diya_library.shimmer.DiyaLibShimmerFrameLayout;

/**
 * Layout for Cart List Page
 */
public final class DiyaLibLayoutCartListBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; every other view is a public field for direct use.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below is required, because bind fails if its id is absent from the layout. Removing
   * a view from the XML therefore means removing its field, its constructor argument and its
   * lookup too.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutWarning;

  @NonNull
  public final LinearLayout linearLayoutDeliveryCharges;

  @NonNull
  public final LinearLayout linearLayoutPriceDetails;

  @NonNull
  public final LottieAnimationView lottieAnimationViewCartEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView outstockheader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RecyclerView with its own id. The binding gives neither list an adapter or layout
   * manager, so each has to be set up separately.
   */
  @NonNull
  public final RecyclerView recyclerViewOutofStock;

  @NonNull
  public final RelativeLayout relativeLayoutMenu;

  /**
   * Typed LinearLayout, and this type must match the XML element, since bind assigns the looked-up
   * view to it.
   */
  @NonNull
  public final LinearLayout relativeLayoutPriceDetails;

  @NonNull
  public final RelativeLayout relativeLayoutShimmerFrameLayout;

  @NonNull
  public final DiyaLibShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView stockheader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewCheckOut;

  @NonNull
  public final TextView textViewCod;

  @NonNull
  public final TextView textViewContinueShopping;

  @NonNull
  public final TextView textViewOnline;

  @NonNull
  public final TextView textViewTotalAmount;

  /**
   * textViewTotalAmount and textViewTotalAmountToolBar are two separate views, so setting text on
   * one leaves the other unchanged.
   */
  @NonNull
  public final TextView textViewTotalAmountToolBar;

  @NonNull
  public final TextView textViewTotalItems;

  @NonNull
  public final TextView textViewTotalItemsQuantity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTextClick;

  /**
   * Argument order must match the call in bind exactly. Many parameters share the TextView type,
   * so a swapped pair still compiles and binds the wrong view to a field.
   */
  private DiyaLibLayoutCartListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutWarning,
      @NonNull LinearLayout linearLayoutDeliveryCharges,
      @NonNull LinearLayout linearLayoutPriceDetails,
      @NonNull LottieAnimationView lottieAnimationViewCartEmpty,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView outstockheader,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewOutofStock,
      @NonNull RelativeLayout relativeLayoutMenu,
      @NonNull LinearLayout relativeLayoutPriceDetails,
      @NonNull RelativeLayout relativeLayoutShimmerFrameLayout,
      @NonNull DiyaLibShimmerFrameLayout shimmerViewContainer, @NonNull TextView stockheader,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewCheckOut,
      @NonNull TextView textViewCod, @NonNull TextView textViewContinueShopping,
      @NonNull TextView textViewOnline, @NonNull TextView textViewTotalAmount,
      @NonNull TextView textViewTotalAmountToolBar, @NonNull TextView textViewTotalItems,
      @NonNull TextView textViewTotalItemsQuantity, @NonNull Toolbar toolbar,
      @NonNull TextView warningText, @NonNull TextView warningTextClick) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutWarning = layoutWarning;
    this.linearLayoutDeliveryCharges = linearLayoutDeliveryCharges;
    this.linearLayoutPriceDetails = linearLayoutPriceDetails;
    this.lottieAnimationViewCartEmpty = lottieAnimationViewCartEmpty;
    this.nestedScrollView = nestedScrollView;
    this.outstockheader = outstockheader;
    this.recyclerView = recyclerView;
    this.recyclerViewOutofStock = recyclerViewOutofStock;
    this.relativeLayoutMenu = relativeLayoutMenu;
    this.relativeLayoutPriceDetails = relativeLayoutPriceDetails;
    this.relativeLayoutShimmerFrameLayout = relativeLayoutShimmerFrameLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.stockheader = stockheader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewCheckOut = textViewCheckOut;
    this.textViewCod = textViewCod;
    this.textViewContinueShopping = textViewContinueShopping;
    this.textViewOnline = textViewOnline;
    this.textViewTotalAmount = textViewTotalAmount;
    this.textViewTotalAmountToolBar = textViewTotalAmountToolBar;
    this.textViewTotalItems = textViewTotalItems;
    this.textViewTotalItemsQuantity = textViewTotalItemsQuantity;
    this.toolbar = toolbar;
    this.warningText = warningText;
    this.warningTextClick = warningTextClick;
  }

  /**
   * Returns the root that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root's XML layout parameters are
   * not resolved against a container.
   */
  @NonNull
  public static DiyaLibLayoutCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the inflater returns the new root itself;
    // attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.diya_lib_layout_cart_list, parent, false);
    // A true value needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view and runs the twenty-six lookups top to bottom. For a root missing both
   * stockheader and toolbar, the exception names only stockheader, since the search stops at the
   * first gap.
   */
  @NonNull
  public static DiyaLibLayoutCartListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step writes the id before looking it up, so when a break leaves the block the
      // variable still names the failing view.
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Resource ids need not follow field names: layoutWarning comes from layout_warning, and
      // shimmerViewContainer from shimmer_view_container.
      id = R.id.layout_warning;
      RelativeLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.linearLayoutDeliveryCharges;
      LinearLayout linearLayoutDeliveryCharges = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.linearLayoutPriceDetails;
      LinearLayout linearLayoutPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPriceDetails == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewCartEmpty;
      LottieAnimationView lottieAnimationViewCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewCartEmpty == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.outstockheader;
      TextView outstockheader = ViewBindings.findChildViewById(rootView, id);
      if (outstockheader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewOutofStock;
      // A view found under this id but of another class fails the assignment's cast to
      // RecyclerView with ClassCastException, which escapes bind instead of being reported as
      // missing.
      RecyclerView recyclerViewOutofStock = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOutofStock == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMenu;
      RelativeLayout relativeLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMenu == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPriceDetails;
      // Looked up as LinearLayout to match the field, so a RelativeLayout at this id would throw
      // ClassCastException here.
      LinearLayout relativeLayoutPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPriceDetails == null) {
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

      id = R.id.stockheader;
      TextView stockheader = ViewBindings.findChildViewById(rootView, id);
      if (stockheader == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewCheckOut;
      TextView textViewCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckOut == null) {
        break missingId;
      }

      id = R.id.textViewCod;
      TextView textViewCod = ViewBindings.findChildViewById(rootView, id);
      if (textViewCod == null) {
        break missingId;
      }

      id = R.id.textViewContinueShopping;
      TextView textViewContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinueShopping == null) {
        break missingId;
      }

      id = R.id.textViewOnline;
      TextView textViewOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnline == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmountToolBar;
      TextView textViewTotalAmountToolBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmountToolBar == null) {
        break missingId;
      }

      id = R.id.textViewTotalItems;
      TextView textViewTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalItems == null) {
        break missingId;
      }

      id = R.id.textViewTotalItemsQuantity;
      TextView textViewTotalItemsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalItemsQuantity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The root cast is the last check, so a root that is not a RelativeLayout throws
      // ClassCastException only after all twenty-six children were found.
      return new DiyaLibLayoutCartListBinding((RelativeLayout) rootView, layoutBottom, layoutWarning,
          linearLayoutDeliveryCharges, linearLayoutPriceDetails, lottieAnimationViewCartEmpty,
          nestedScrollView, outstockheader, recyclerView, recyclerViewOutofStock, relativeLayoutMenu,
          relativeLayoutPriceDetails, relativeLayoutShimmerFrameLayout, shimmerViewContainer,
          stockheader, swipeRefreshLayout, textViewCheckOut, textViewCod, textViewContinueShopping,
          textViewOnline, textViewTotalAmount, textViewTotalAmountToolBar, textViewTotalItems,
          textViewTotalItemsQuantity, toolbar, warningText, warningTextClick);
    }
    // Translates the failing int id into its full resource name, such as ...:id/textViewCod, so
    // the error points at the exact XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here upholds the non-null fields: no partly filled binding is ever returned to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
