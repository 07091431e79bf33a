/*
 * Binds the full-image viewer layout: a toolbar, a ViewPager, a zoomable TouchImageView and two
 * nested RelativeLayouts under a RelativeLayout root. The inflate overloads build the tree and
 * call bind. bind resolves the five children in a fixed order and throws naming the first one that
 * is absent. Otherwise the binding simply holds the references for the caller to configure.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.touchimageviewnew.TouchImageView;

public final class DiyaLayoutViewAllImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView imageview;

  @NonNull
  public final ViewPager pager;

  /**
   * relative1 and slider share the RelativeLayout type but have separate ids, so each is looked up
   * and checked on its own.
   */
  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final RelativeLayout slider;

  @NonNull
  public final Toolbar toolbar;

  private DiyaLayoutViewAllImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView imageview, @NonNull ViewPager pager,
      @NonNull RelativeLayout relative1, @NonNull RelativeLayout slider,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.pager = pager;
    this.relative1 = relative1;
    this.slider = slider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutViewAllImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutViewAllImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. addView runs after inflation only when attachToParent
    // is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.diya_layout_view_all_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutViewAllImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. A tree missing both pager and toolbar fails on
      // pager, since pager is checked second and toolbar last.
      id = R.id.imageview;
      TouchImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.relative1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.slider;
      RelativeLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other type throws ClassCastException here.
      return new DiyaLayoutViewAllImagesBinding((RelativeLayout) rootView, imageview, pager,
          relative1, slider, toolbar);
    }
    // Resource name of the failed id, used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
