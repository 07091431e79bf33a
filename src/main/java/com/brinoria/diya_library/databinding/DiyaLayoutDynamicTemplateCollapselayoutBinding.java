/*
 * Binds the collapsible dynamic-template layout under a RelativeLayout root. The layout holds a
 * collapse image, a RecyclerView grid, an explore button container with its text, and a home
 * RelativeLayout. inflate creates the tree and passes it to bind, which finds each child by ID and
 * throws a NullPointerException naming the first one missing. bind sets no adapter or layout
 * manager on the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutDynamicTemplateCollapselayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collapseImage;

  /**
   * Only the reference is stored; nothing in this class configures the RecyclerView.
   */
  @NonNull
  public final RecyclerView dynamicRecyclergrid;

  @NonNull
  public final RelativeLayout exploreButtonLay;

  @NonNull
  public final TextView exploretext;

  /**
   * A child RelativeLayout found by ID under the root, a separate object from rootView even though
   * both have the same type.
   */
  @NonNull
  public final RelativeLayout homelayout;

  private DiyaLayoutDynamicTemplateCollapselayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collapseImage, @NonNull RecyclerView dynamicRecyclergrid,
      @NonNull RelativeLayout exploreButtonLay, @NonNull TextView exploretext,
      @NonNull RelativeLayout homelayout) {
    this.rootView = rootView;
    this.collapseImage = collapseImage;
    this.dynamicRecyclergrid = dynamicRecyclergrid;
    this.exploreButtonLay = exploreButtonLay;
    this.exploretext = exploretext;
    this.homelayout = homelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutDynamicTemplateCollapselayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutDynamicTemplateCollapselayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the branch below, so the view is added at most once.
    View root = inflater.inflate(R.layout.diya_layout_dynamic_template_collapselayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutDynamicTemplateCollapselayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.collapse_image;
      ImageView collapseImage = ViewBindings.findChildViewById(rootView, id);
      if (collapseImage == null) {
        break missingId;
      }

      id = R.id.dynamic_recyclergrid;
      RecyclerView dynamicRecyclergrid = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRecyclergrid == null) {
        break missingId;
      }

      // Checked third; if collapse_image and dynamic_recyclergrid exist but this does not, the
      // message names exploreButtonLay.
      id = R.id.exploreButtonLay;
      RelativeLayout exploreButtonLay = ViewBindings.findChildViewById(rootView, id);
      if (exploreButtonLay == null) {
        break missingId;
      }

      id = R.id.exploretext;
      TextView exploretext = ViewBindings.findChildViewById(rootView, id);
      if (exploretext == null) {
        break missingId;
      }

      id = R.id.homelayout;
      RelativeLayout homelayout = ViewBindings.findChildViewById(rootView, id);
      if (homelayout == null) {
        break missingId;
      }

      // All five lookups must succeed before the constructor runs, so the binding never holds a
      // null field.
      return new DiyaLayoutDynamicTemplateCollapselayoutBinding((RelativeLayout) rootView,
          collapseImage, dynamicRecyclergrid, exploreButtonLay, exploretext, homelayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
