/*
 * Gives typed access to the twenty child views of the diya_layout_home_dynamic_template5 layout,
 * whose root is a RelativeLayout. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order, then either throws at the first one
 * missing or hands all of them to the private constructor. Every field is set once there, so a
 * binding that exists holds a non-null reference to each view for as long as it lives.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicTemplate5Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind supplies it by casting its argument to
   * RelativeLayout, so a root of another type fails with a ClassCastException after the child
   * lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant whose id matches its name, with offerPercentage and
   * offerText read from offer_percentage and offer_text; bind never passes null for any of them.
   */
  @NonNull
  public final TextView addcart;

  @NonNull
  public final TextView buynow;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final ProgressBar circularProgress1;

  @NonNull
  public final ProgressBar circularProgress2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final LinearLayout imgstyle;

  @NonNull
  public final TextView offer1;

  @NonNull
  public final TextView offer2;

  @NonNull
  public final TextView offerPercentage;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final CardView product1;

  @NonNull
  public final CardView product2;

  @NonNull
  public final CardView product3;

  @NonNull
  public final ShapeableImageView spanimage1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final RelativeLayout toplay;

  /**
   * Private, so bind is the only way to get an instance; it stores views that bind has already
   * checked, and its argument order must match the single call at the end of bind.
   */
  private DiyaLayoutHomeDynamicTemplate5Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView addcart, @NonNull TextView buynow, @NonNull ProgressBar circularProgress,
      @NonNull ProgressBar circularProgress1, @NonNull ProgressBar circularProgress2,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView1,
      @NonNull LinearLayout imgstyle, @NonNull TextView offer1, @NonNull TextView offer2,
      @NonNull TextView offerPercentage, @NonNull TextView offerText, @NonNull CardView product1,
      @NonNull CardView product2, @NonNull CardView product3,
      @NonNull ShapeableImageView spanimage1, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull RelativeLayout toplay) {
    this.rootView = rootView;
    this.addcart = addcart;
    this.buynow = buynow;
    this.circularProgress = circularProgress;
    this.circularProgress1 = circularProgress1;
    this.circularProgress2 = circularProgress2;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imgstyle = imgstyle;
    this.offer1 = offer1;
    this.offer2 = offer2;
    this.offerPercentage = offerPercentage;
    this.offerText = offerText;
    this.product1 = product1;
    this.product2 = product2;
    this.product3 = product3;
    this.spanimage1 = spanimage1;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.toplay = toplay;
  }

  /**
   * Returns the root handed to bind, typed as RelativeLayout so callers need no cast when adding
   * it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against
   * and the view is left unattached for the caller to add.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template5, parent, false);
    // Passing true with a null parent ends in a NullPointerException from parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate5Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still held in "id".
    int id;
    // Lookups run from addcart to toplay and the first null ends the block; if both buynow and
    // title were absent, only buynow would be reported, because id still holds R.id.buynow when
    // the break happens.
    missingId: {
      id = R.id.addcart;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none carries the id.
      TextView addcart = ViewBindings.findChildViewById(rootView, id);
      if (addcart == null) {
        break missingId;
      }

      id = R.id.buynow;
      TextView buynow = ViewBindings.findChildViewById(rootView, id);
      if (buynow == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.circularProgress1;
      ProgressBar circularProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress1 == null) {
        break missingId;
      }

      id = R.id.circularProgress2;
      ProgressBar circularProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgstyle;
      LinearLayout imgstyle = ViewBindings.findChildViewById(rootView, id);
      if (imgstyle == null) {
        break missingId;
      }

      id = R.id.offer1;
      TextView offer1 = ViewBindings.findChildViewById(rootView, id);
      if (offer1 == null) {
        break missingId;
      }

      id = R.id.offer2;
      TextView offer2 = ViewBindings.findChildViewById(rootView, id);
      if (offer2 == null) {
        break missingId;
      }

      id = R.id.offer_percentage;
      TextView offerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (offerPercentage == null) {
        break missingId;
      }

      id = R.id.offer_text;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.product1;
      CardView product1 = ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = R.id.product2;
      CardView product2 = ViewBindings.findChildViewById(rootView, id);
      if (product2 == null) {
        break missingId;
      }

      id = R.id.product3;
      CardView product3 = ViewBindings.findChildViewById(rootView, id);
      if (product3 == null) {
        break missingId;
      }

      id = R.id.spanimage1;
      ShapeableImageView spanimage1 = ViewBindings.findChildViewById(rootView, id);
      if (spanimage1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.toplay;
      RelativeLayout toplay = ViewBindings.findChildViewById(rootView, id);
      if (toplay == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view.
      return new DiyaLayoutHomeDynamicTemplate5Binding((RelativeLayout) rootView, addcart, buynow,
          circularProgress, circularProgress1, circularProgress2, imageView, imageView1, imgstyle,
          offer1, offer2, offerPercentage, offerText, product1, product2, product3, spanimage1,
          title, title2, title3, toplay);
    }
    // Turns the numeric id into its full resource name, such as
    // com.brinoria.diya_library:id/offer_percentage, so the thrown message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
