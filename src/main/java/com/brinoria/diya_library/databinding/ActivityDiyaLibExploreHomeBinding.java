/*
 * Holds typed references to the views of the explore home layout so callers avoid repeated
 * lookups. Callers either use inflate, which builds the layout and then calls bind, or call bind
 * on a view that is already inflated. bind looks up every required child by id and either returns
 * a fully populated holder or throws an exception naming the first id it could not find. getRoot
 * hands back the outer RelativeLayout, which is also exposed as main.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.shimmer.DiyaLibShimmerFrameLayout;

/**
 * Fields are final and set only by the private constructor, which only bind calls, so an instance
 * never changes once made.
 */
public final class ActivityDiyaLibExploreHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the other public views below are never null, because bind refuses to build the
   * holder when any lookup fails.
   */
  @NonNull
  public final CardView cardSendOtp;

  @NonNull
  public final RelativeLayout layoutWarning;

  /**
   * main refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutShimmerFrameLayout;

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

  private ActivityDiyaLibExploreHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSendOtp, @NonNull RelativeLayout layoutWarning,
      @NonNull RelativeLayout main, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayoutShimmerFrameLayout,
      @NonNull DiyaLibShimmerFrameLayout shimmerViewContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView warningImageView, @NonNull TextView warningText,
      @NonNull TextView warningTextClick) {
    this.rootView = rootView;
    this.cardSendOtp = cardSendOtp;
    this.layoutWarning = layoutWarning;
    this.main = main;
    this.recyclerView = recyclerView;
    this.relativeLayoutShimmerFrameLayout = relativeLayoutShimmerFrameLayout;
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
  public static ActivityDiyaLibExploreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached tree and must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyaLibExploreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built; attaching is done by
    // hand below, so bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_diya_lib_explore_home, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyaLibExploreHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block, and the block otherwise ends in a
    // return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.card_send_otp;
      CardView cardSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (cardSendOtp == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      RelativeLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      // main is the root cast, not a lookup, so it has no null check; a root of another type
      // throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new ActivityDiyaLibExploreHomeBinding((RelativeLayout) rootView, cardSendOtp,
          layoutWarning, main, recyclerView, relativeLayoutShimmerFrameLayout, shimmerViewContainer,
          toolbar, warningImageView, warningText, warningTextClick);
    }
    // id still holds the lookup that failed, so if the toolbar were absent the message would end
    // with its resource name, id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
