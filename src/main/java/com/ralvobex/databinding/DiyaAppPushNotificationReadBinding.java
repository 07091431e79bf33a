/*
 * Binds a RelativeLayout-rooted view tree to fourteen typed references, among them a Toolbar, an
 * AppBarLayout, a CollapsingToolbarLayout, a FloatingActionButton, a NestedScrollView and a
 * WebView. Either inflate overload inflates R.layout.diya_app_push_notification_read and delegates
 * to bind. Only bind calls the private constructor, and only when every lookup has returned a
 * view. Callers that already hold an inflated root can call bind directly and get the same checks.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DiyaAppPushNotificationReadBinding implements ViewBinding {
  /**
   * Kept apart from the fourteen public fields so that getRoot can return it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnClose1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView scrool;

  @NonNull
  public final TextView sticky;

  @NonNull
  public final RelativeLayout stickyLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView web;

  private DiyaAppPushNotificationReadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ad, @NonNull RelativeLayout adLayout, @NonNull AppBarLayout appbar,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnClose1,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FloatingActionButton fabShare,
      @NonNull ImageView image, @NonNull CoordinatorLayout mainContent,
      @NonNull NestedScrollView scrool, @NonNull TextView sticky, @NonNull RelativeLayout stickyLay,
      @NonNull Toolbar toolbar, @NonNull WebView web) {
    this.rootView = rootView;
    this.ad = ad;
    this.adLayout = adLayout;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnClose1 = btnClose1;
    this.collapsingToolbar = collapsingToolbar;
    this.fabShare = fabShare;
    this.image = image;
    this.mainContent = mainContent;
    this.scrool = scrool;
    this.sticky = sticky;
    this.stickyLay = stickyLay;
    this.toolbar = toolbar;
    this.web = web;
  }

  /**
   * Returns the view that bind received, so after inflate with attachToParent true this is the
   * added child, not parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root comes back detached and the caller must
   * add it to a hierarchy.
   */
  @NonNull
  public static DiyaAppPushNotificationReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment, because with true LayoutInflater would return
   * parent instead of the new root, and bind would receive parent. Attachment is done afterwards
   * by addView, and a true flag with a null parent makes that call throw NullPointerException.
   */
  @NonNull
  public static DiyaAppPushNotificationReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_app_push_notification_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaAppPushNotificationReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in field order, and the first null leaves the block, so later views
    // are not searched. For example, a missing web means thirteen lookups succeeded and the error
    // names web.
    missingId: {
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close1;
      AppCompatButton btnClose1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose1 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.scrool;
      NestedScrollView scrool = ViewBindings.findChildViewById(rootView, id);
      if (scrool == null) {
        break missingId;
      }

      id = R.id.sticky;
      TextView sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }

      id = R.id.sticky_lay;
      RelativeLayout stickyLay = ViewBindings.findChildViewById(rootView, id);
      if (stickyLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // This cast is what requires the root to be a RelativeLayout; any other root type raises
      // ClassCastException here, after all lookups have passed.
      return new DiyaAppPushNotificationReadBinding((RelativeLayout) rootView, ad, adLayout,
          appbar, btnClose, btnClose1, collapsingToolbar, fabShare, image, mainContent, scrool,
          sticky, stickyLay, toolbar, web);
    }
    // The error names the id, e.g. "com.ralvobex:id/web", rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the rule that no binding exists with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
