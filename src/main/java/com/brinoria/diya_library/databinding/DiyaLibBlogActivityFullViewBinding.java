/*
 * Wraps the diya_lib_blog_activity_full_view layout, whose root is a RelativeLayout, in an object
 * exposing eleven of its views as typed public fields, among them a Toolbar, a WebView and a
 * DiyaLibShimmerFrameLayout. Instances come only from inflate or bind. inflate creates the tree
 * and delegates to bind, which finds each view by id under the root in field order and passes them
 * all to the private constructor. A missing view stops the lookup at once and becomes a
 * NullPointerException carrying that view's resource name.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.shimmer.DiyaLibShimmerFrameLayout;

public final class DiyaLibBlogActivityFullViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSendOtp;

  @NonNull
  public final ImageView collapseImage;

  @NonNull
  public final RelativeLayout layoutWarning;

  @NonNull
  public final RelativeLayout relativeLayoutMenu;

  @NonNull
  public final RelativeLayout relativeLayoutShimmerFrameLayout;

  /**
   * bind assigns the looked-up view straight to this type, so the view with id
   * shimmer_view_container must be a DiyaLibShimmerFrameLayout or a subclass, or the assignment
   * throws ClassCastException.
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

  @NonNull
  public final WebView webview;

  /**
   * Private, so every instance comes from bind after all eleven views have been found non-null.
   */
  private DiyaLibBlogActivityFullViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSendOtp, @NonNull ImageView collapseImage,
      @NonNull RelativeLayout layoutWarning, @NonNull RelativeLayout relativeLayoutMenu,
      @NonNull RelativeLayout relativeLayoutShimmerFrameLayout,
      @NonNull DiyaLibShimmerFrameLayout shimmerViewContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView warningImageView, @NonNull TextView warningText,
      @NonNull TextView warningTextClick, @NonNull WebView webview) {
    this.rootView = rootView;
    this.cardSendOtp = cardSendOtp;
    this.collapseImage = collapseImage;
    this.layoutWarning = layoutWarning;
    this.relativeLayoutMenu = relativeLayoutMenu;
    this.relativeLayoutShimmerFrameLayout = relativeLayoutShimmerFrameLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.warningImageView = warningImageView;
    this.warningText = warningText;
    this.warningTextClick = warningTextClick;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is the top of the inflated tree
    // rather than any of the views held in the fields.
    return rootView;
  }

  @NonNull
  public static DiyaLibBlogActivityFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibBlogActivityFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching is asked for, so bind runs on the bare
    // root. Attaching is done next by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.diya_lib_blog_activity_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibBlogActivityFullViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported.
    // With both layout_warning and toolbar gone, id holds layout_warning when the break happens.
    missingId: {
      id = R.id.card_send_otp;
      CardView cardSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (cardSendOtp == null) {
        break missingId;
      }

      id = R.id.collapse_image;
      ImageView collapseImage = ViewBindings.findChildViewById(rootView, id);
      if (collapseImage == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      RelativeLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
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

      id = R.id.toolbar;
      // This Toolbar is the AppCompat class, so a framework android.widget.Toolbar with this id
      // would fail the cast in the assignment.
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a tree whose top view is one. Any
      // other root type throws ClassCastException here, even after every child was found.
      return new DiyaLibBlogActivityFullViewBinding((RelativeLayout) rootView, cardSendOtp,
          collapseImage, layoutWarning, relativeLayoutMenu, relativeLayoutShimmerFrameLayout,
          shimmerViewContainer, toolbar, warningImageView, warningText, warningTextClick, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a resource error. getResourceName
    // above turns the int id into its readable package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
