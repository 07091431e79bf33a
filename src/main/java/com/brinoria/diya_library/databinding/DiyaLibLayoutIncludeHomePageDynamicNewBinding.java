/*
 * Gives typed access to the views of the diya_lib_layout_include_home_page_dynamic_new layout, so
 * callers can reach each child directly instead of looking it up by ID. The two inflate methods
 * turn the layout resource into a view tree and pass its root to bind. bind finds every required
 * child by ID and hands them all to the private constructor in one call. bind either returns a
 * fully filled binding or throws, so no caller ever holds a binding with an unset field. The
 * layout root must be a RelativeLayout, because bind casts to that type and getRoot returns it.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinoria.diya_library.R;
import com.brinoria.diya_library.bottombar.DiyaLibNiceBottomBar;
import com.brinoria.diya_library.shimmer.DiyaLibShimmerFrameLayout;

/**
 * Instances come only from bind or inflate, since the constructor is private. ViewBinding asks
 * only for getRoot; every other view is reached through the public final fields below.
 */
public final class DiyaLibLayoutIncludeHomePageDynamicNewBinding implements ViewBinding {
  /**
   * This is the view given to bind, which is the inflated layout root and never the parent passed
   * to inflate. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a final reference to a view found under rootView by bind and is set once
   * in the constructor. Because bind throws when any lookup fails, none of these fields is null in
   * a binding that exists.
   */
  @NonNull
  public final LinearLayout aditionalview;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView chatus;

  @NonNull
  public final DiyaLibNiceBottomBar diyaLibHomePageBottomBar;

  @NonNull
  public final ImageView diyaLibHomePageToolbarImageViewCart;

  @NonNull
  public final ImageView diyaLibHomePageToolbarImageViewCartNew;

  @NonNull
  public final ImageView diyaLibHomePageToolbarImageViewSearch;

  @NonNull
  public final ImageView diyaLibHomePageToolbarImageViewTitleLogo;

  @NonNull
  public final ImageView diyaLibHomePageToolbarImageViewprofile;

  @NonNull
  public final RelativeLayout diyaLibHomePageToolbarRelativeLayoutCart;

  @NonNull
  public final RelativeLayout diyaLibHomePageToolbarRelativeLayoutCartNew;

  @NonNull
  public final RelativeLayout diyaLibHomePageToolbarRelativeLayoutSearch;

  @NonNull
  public final RelativeLayout diyaLibHomePageToolbarRelativeLayoutprofile;

  @NonNull
  public final ViewPager2 diyaLibHomePageViewPager2;

  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewNotification;

  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewNotificationNew;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotification;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotificationNew;

  @NonNull
  public final TextView diyaLibProductFullViewToolbarTextViewCartCount;

  @NonNull
  public final TextView diyaLibProductFullViewToolbarTextViewCartCountnew;

  @NonNull
  public final TextView diyaLibProductFullViewToolbarTextViewNotificationCount;

  @NonNull
  public final TextView diyaLibProductFullViewToolbarTextViewNotificationCountnew;

  @NonNull
  public final FloatingActionButton diyafloatingActionButtonScrollUp;

  @NonNull
  public final AppCompatTextView diyalibhomepagesubtiltle;

  @NonNull
  public final AppCompatTextView diyalibhomepagetiltle;

  @NonNull
  public final LinearLayout diyalibhomepagetiltlelay;

  @NonNull
  public final LinearLayout diyaliboptionview;

  @NonNull
  public final LinearLayout iconslay;

  /**
   * Filled from R.id.language_title, so the field name differs from the ID. Renaming either one
   * means updating the matching lookup in bind as well.
   */
  @NonNull
  public final TextView languageTitle;

  /**
   * Filled from R.id.language_toolbar; the same rule about names applies as for languageTitle.
   */
  @NonNull
  public final LinearLayout languageToolbar;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RelativeLayout relativeLayoutShimmerFrameLayout;

  /**
   * Filled from R.id.shimmer_view_container, and its type is the library's own
   * DiyaLibShimmerFrameLayout. The view with that ID in the layout must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final DiyaLibShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Only bind calls this constructor, passing arguments by position. Many parameters share a type,
   * for example the many ImageView and RelativeLayout ones, so swapping two arguments here or at
   * the call in bind still compiles but binds the wrong views.
   */
  private DiyaLibLayoutIncludeHomePageDynamicNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aditionalview, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView chatus, @NonNull DiyaLibNiceBottomBar diyaLibHomePageBottomBar,
      @NonNull ImageView diyaLibHomePageToolbarImageViewCart,
      @NonNull ImageView diyaLibHomePageToolbarImageViewCartNew,
      @NonNull ImageView diyaLibHomePageToolbarImageViewSearch,
      @NonNull ImageView diyaLibHomePageToolbarImageViewTitleLogo,
      @NonNull ImageView diyaLibHomePageToolbarImageViewprofile,
      @NonNull RelativeLayout diyaLibHomePageToolbarRelativeLayoutCart,
      @NonNull RelativeLayout diyaLibHomePageToolbarRelativeLayoutCartNew,
      @NonNull RelativeLayout diyaLibHomePageToolbarRelativeLayoutSearch,
      @NonNull RelativeLayout diyaLibHomePageToolbarRelativeLayoutprofile,
      @NonNull ViewPager2 diyaLibHomePageViewPager2,
      @NonNull ImageView diyaLibProductFullViewToolbarImageViewNotification,
      @NonNull ImageView diyaLibProductFullViewToolbarImageViewNotificationNew,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotification,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotificationNew,
      @NonNull TextView diyaLibProductFullViewToolbarTextViewCartCount,
      @NonNull TextView diyaLibProductFullViewToolbarTextViewCartCountnew,
      @NonNull TextView diyaLibProductFullViewToolbarTextViewNotificationCount,
      @NonNull TextView diyaLibProductFullViewToolbarTextViewNotificationCountnew,
      @NonNull FloatingActionButton diyafloatingActionButtonScrollUp,
      @NonNull AppCompatTextView diyalibhomepagesubtiltle,
      @NonNull AppCompatTextView diyalibhomepagetiltle,
      @NonNull LinearLayout diyalibhomepagetiltlelay, @NonNull LinearLayout diyaliboptionview,
      @NonNull LinearLayout iconslay, @NonNull TextView languageTitle,
      @NonNull LinearLayout languageToolbar, @NonNull ImageView menu,
      @NonNull RelativeLayout relativeLayoutShimmerFrameLayout,
      @NonNull DiyaLibShimmerFrameLayout shimmerViewContainer, @NonNull RelativeLayout topbar,
      @NonNull ImageView whatsapp) {
    // Only stores references; no view is changed, so building a binding has no visible effect on
    // the layout.
    this.rootView = rootView;
    this.aditionalview = aditionalview;
    this.appBarLayout = appBarLayout;
    this.chatus = chatus;
    this.diyaLibHomePageBottomBar = diyaLibHomePageBottomBar;
    this.diyaLibHomePageToolbarImageViewCart = diyaLibHomePageToolbarImageViewCart;
    this.diyaLibHomePageToolbarImageViewCartNew = diyaLibHomePageToolbarImageViewCartNew;
    this.diyaLibHomePageToolbarImageViewSearch = diyaLibHomePageToolbarImageViewSearch;
    this.diyaLibHomePageToolbarImageViewTitleLogo = diyaLibHomePageToolbarImageViewTitleLogo;
    this.diyaLibHomePageToolbarImageViewprofile = diyaLibHomePageToolbarImageViewprofile;
    this.diyaLibHomePageToolbarRelativeLayoutCart = diyaLibHomePageToolbarRelativeLayoutCart;
    this.diyaLibHomePageToolbarRelativeLayoutCartNew = diyaLibHomePageToolbarRelativeLayoutCartNew;
    this.diyaLibHomePageToolbarRelativeLayoutSearch = diyaLibHomePageToolbarRelativeLayoutSearch;
    this.diyaLibHomePageToolbarRelativeLayoutprofile = diyaLibHomePageToolbarRelativeLayoutprofile;
    this.diyaLibHomePageViewPager2 = diyaLibHomePageViewPager2;
    this.diyaLibProductFullViewToolbarImageViewNotification = diyaLibProductFullViewToolbarImageViewNotification;
    this.diyaLibProductFullViewToolbarImageViewNotificationNew = diyaLibProductFullViewToolbarImageViewNotificationNew;
    this.diyaLibProductFullViewToolbarRelativeLayoutNotification = diyaLibProductFullViewToolbarRelativeLayoutNotification;
    this.diyaLibProductFullViewToolbarRelativeLayoutNotificationNew = diyaLibProductFullViewToolbarRelativeLayoutNotificationNew;
    this.diyaLibProductFullViewToolbarTextViewCartCount = diyaLibProductFullViewToolbarTextViewCartCount;
    this.diyaLibProductFullViewToolbarTextViewCartCountnew = diyaLibProductFullViewToolbarTextViewCartCountnew;
    this.diyaLibProductFullViewToolbarTextViewNotificationCount = diyaLibProductFullViewToolbarTextViewNotificationCount;
    this.diyaLibProductFullViewToolbarTextViewNotificationCountnew = diyaLibProductFullViewToolbarTextViewNotificationCountnew;
    this.diyafloatingActionButtonScrollUp = diyafloatingActionButtonScrollUp;
    this.diyalibhomepagesubtiltle = diyalibhomepagesubtiltle;
    this.diyalibhomepagetiltle = diyalibhomepagetiltle;
    this.diyalibhomepagetiltlelay = diyalibhomepagetiltlelay;
    this.diyaliboptionview = diyaliboptionview;
    this.iconslay = iconslay;
    this.languageTitle = languageTitle;
    this.languageToolbar = languageToolbar;
    this.menu = menu;
    this.relativeLayoutShimmerFrameLayout = relativeLayoutShimmerFrameLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.topbar = topbar;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the same RelativeLayout that bind received. If inflate was called with attachToParent
   * set to true, this view is already a child of that parent when the caller gets it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because LayoutInflater has no parent to build
   * layout params from, the root's layout_* attributes are not applied until the caller adds the
   * view to a container.
   */
  @NonNull
  public static DiyaLibLayoutIncludeHomePageDynamicNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree from the layout resource and then binds it. The parent may be null only
   * when attachToParent is false.
   */
  @NonNull
  public static DiyaLibLayoutIncludeHomePageDynamicNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root rather than the parent. The
    // parent, if given, is still used to build the root's layout params, which is why passing it
    // helps even without attaching.
    View root = inflater.inflate(R.layout.diya_lib_layout_include_home_page_dynamic_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added. If a required view is missing, the exception is
    // thrown while the inflated tree is already inside parent.
    return bind(root);
  }

  /**
   * Checks the required views one at a time, in the order of the fields. Each is looked up by its
   * ID under rootView. The first failed lookup stops the search, so only one missing ID is
   * reported per call. Once that view is added to the layout, the next missing one, if any, shows
   * up on the following call. If all lookups succeed, the views are passed to the constructor.
   */
  @NonNull
  public static DiyaLibLayoutIncludeHomePageDynamicNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Every successful check falls through to the next one. A break skips the return at the end of
    // the block and continues right after it, with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup rather than after it, so that when the lookup returns
      // null, id already names the view that was not found.
      id = R.id.aditionalview;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned. A view that has this ID but a different class fails here with a
      // ClassCastException instead of taking the missing-view path.
      LinearLayout aditionalview = ViewBindings.findChildViewById(rootView, id);
      if (aditionalview == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chatus;
      ImageView chatus = ViewBindings.findChildViewById(rootView, id);
      if (chatus == null) {
        break missingId;
      }

      // DiyaLibNiceBottomBar is a library class. The layout must declare this ID on that class or
      // a subclass of it.
      id = R.id.diyaLibHomePageBottomBar;
      DiyaLibNiceBottomBar diyaLibHomePageBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageBottomBar == null) {
        break missingId;
      }

      id = R.id.diyaLibHomePageToolbarImageViewCart;
      ImageView diyaLibHomePageToolbarImageViewCart = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageToolbarImageViewCart == null) {
        break missingId;
      }

      id = R.id.diyaLibHomePageToolbarImageViewCartNew;
      ImageView diyaLibHomePageToolbarImageViewCartNew = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageToolbarImageViewCartNew == null) {
        break missingId;
      }

      id = R.id.diyaLibHomePageToolbarImageViewSearch;
      ImageView diyaLibHomePageToolbarImageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageToolbarImageViewSearch == null) {
        break missingId;
      }

      id = R.id.diyaLibHomePageToolbarImageViewTitleLogo;
      ImageView diyaLibHomePageToolbarImageViewTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageToolbarImageViewTitleLogo == null) {
        break missingId;
      }

      id = R.id.diyaLibHomePageToolbarImageViewprofile;
      ImageView diyaLibHomePageToolbarImageViewprofile = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageToolbarImageViewprofile == null) {
        break missingId;
      }

      id = R.id.diyaLibHomePageToolbarRelativeLayoutCart;
      RelativeLayout diyaLibHomePageToolbarRelativeLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageToolbarRelativeLayoutCart == null) {
        break missingId;
      }

      id = R.id.diyaLibHomePageToolbarRelativeLayoutCartNew;
      RelativeLayout diyaLibHomePageToolbarRelativeLayoutCartNew = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageToolbarRelativeLayoutCartNew == null) {
        break missingId;
      }

      id = R.id.diyaLibHomePageToolbarRelativeLayoutSearch;
      RelativeLayout diyaLibHomePageToolbarRelativeLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageToolbarRelativeLayoutSearch == null) {
        break missingId;
      }

      id = R.id.diyaLibHomePageToolbarRelativeLayoutprofile;
      RelativeLayout diyaLibHomePageToolbarRelativeLayoutprofile = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageToolbarRelativeLayoutprofile == null) {
        break missingId;
      }

      // ViewPager2 comes from androidx.viewpager2. This lookup needs the view with this ID in the
      // layout to be that widget.
      id = R.id.diyaLibHomePageViewPager2;
      ViewPager2 diyaLibHomePageViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibHomePageViewPager2 == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarImageViewNotification;
      ImageView diyaLibProductFullViewToolbarImageViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewNotification == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarImageViewNotificationNew;
      ImageView diyaLibProductFullViewToolbarImageViewNotificationNew = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewNotificationNew == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutNotification;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutNotification == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutNotificationNew;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotificationNew = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutNotificationNew == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarTextViewCartCount;
      TextView diyaLibProductFullViewToolbarTextViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarTextViewCartCount == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarTextViewCartCountnew;
      TextView diyaLibProductFullViewToolbarTextViewCartCountnew = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarTextViewCartCountnew == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarTextViewNotificationCount;
      TextView diyaLibProductFullViewToolbarTextViewNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarTextViewNotificationCount == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarTextViewNotificationCountnew;
      TextView diyaLibProductFullViewToolbarTextViewNotificationCountnew = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarTextViewNotificationCountnew == null) {
        break missingId;
      }

      // The scroll-up button is looked up as a Material FloatingActionButton. A plain ImageButton
      // with this ID would fail the cast described for the first lookup.
      id = R.id.diyafloatingActionButtonScrollUp;
      FloatingActionButton diyafloatingActionButtonScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (diyafloatingActionButtonScrollUp == null) {
        break missingId;
      }

      id = R.id.diyalibhomepagesubtiltle;
      AppCompatTextView diyalibhomepagesubtiltle = ViewBindings.findChildViewById(rootView, id);
      if (diyalibhomepagesubtiltle == null) {
        break missingId;
      }

      id = R.id.diyalibhomepagetiltle;
      AppCompatTextView diyalibhomepagetiltle = ViewBindings.findChildViewById(rootView, id);
      if (diyalibhomepagetiltle == null) {
        break missingId;
      }

      id = R.id.diyalibhomepagetiltlelay;
      LinearLayout diyalibhomepagetiltlelay = ViewBindings.findChildViewById(rootView, id);
      if (diyalibhomepagetiltlelay == null) {
        break missingId;
      }

      id = R.id.diyaliboptionview;
      LinearLayout diyaliboptionview = ViewBindings.findChildViewById(rootView, id);
      if (diyaliboptionview == null) {
        break missingId;
      }

      id = R.id.iconslay;
      LinearLayout iconslay = ViewBindings.findChildViewById(rootView, id);
      if (iconslay == null) {
        break missingId;
      }

      // The ID uses snake_case while the field uses camelCase. Renaming the ID in the layout
      // changes the R.id constant and means updating this line.
      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.language_toolbar;
      LinearLayout languageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (languageToolbar == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.relativeLayoutShimmerFrameLayout;
      RelativeLayout relativeLayoutShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShimmerFrameLayout == null) {
        break missingId;
      }

      // Like the two language IDs above, this ID does not match its field name.
      id = R.id.shimmer_view_container;
      DiyaLibShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // This is the last of the 35 checks. Reaching the return below means every required view was
      // found.
      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A different root type throws
      // ClassCastException here, after all the child lookups have already succeeded. The arguments
      // must follow the constructor's parameter order exactly.
      return new DiyaLibLayoutIncludeHomePageDynamicNewBinding((RelativeLayout) rootView,
          aditionalview, appBarLayout, chatus, diyaLibHomePageBottomBar,
          diyaLibHomePageToolbarImageViewCart, diyaLibHomePageToolbarImageViewCartNew,
          diyaLibHomePageToolbarImageViewSearch, diyaLibHomePageToolbarImageViewTitleLogo,
          diyaLibHomePageToolbarImageViewprofile, diyaLibHomePageToolbarRelativeLayoutCart,
          diyaLibHomePageToolbarRelativeLayoutCartNew, diyaLibHomePageToolbarRelativeLayoutSearch,
          diyaLibHomePageToolbarRelativeLayoutprofile, diyaLibHomePageViewPager2,
          diyaLibProductFullViewToolbarImageViewNotification,
          diyaLibProductFullViewToolbarImageViewNotificationNew,
          diyaLibProductFullViewToolbarRelativeLayoutNotification,
          diyaLibProductFullViewToolbarRelativeLayoutNotificationNew,
          diyaLibProductFullViewToolbarTextViewCartCount,
          diyaLibProductFullViewToolbarTextViewCartCountnew,
          diyaLibProductFullViewToolbarTextViewNotificationCount,
          diyaLibProductFullViewToolbarTextViewNotificationCountnew,
          diyafloatingActionButtonScrollUp, diyalibhomepagesubtiltle, diyalibhomepagetiltle,
          diyalibhomepagetiltlelay, diyaliboptionview, iconslay, languageTitle, languageToolbar,
          menu, relativeLayoutShimmerFrameLayout, shimmerViewContainer, topbar, whatsapp);
    }
    // This is reached only through a break, so id holds the first ID that was not found.
    // getResourceName gives the full name in the form package:type/entry. For example, a missing
    // menu view produces a message ending in ":id/menu" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than by returning null.
    // Callers of bind and inflate therefore get either a complete binding or an exception that
    // names the absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
