/*
 * Binds a layout whose root is a LinearLayout to typed fields for its child views, among them a
 * progress bar, an image view and several text views. Both inflate methods end in bind, which
 * looks up each child id in a fixed order and throws on the first one it cannot find. An instance
 * therefore exists only with every field non-null, and nothing is reassigned after construction.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

public final class DiyaLibLayoutPlaceorderProductItemNewBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout layoutQuantity;

  @NonNull
  public final TextView quantityheader;

  @NonNull
  public final AppCompatTextView textViewCod;

  @NonNull
  public final AppCompatTextView textViewDiscountAmount;

  @NonNull
  public final AppCompatTextView textViewDiscountAmounttotal;

  @NonNull
  public final AppCompatTextView textViewDiscountPercent;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final AppCompatTextView textViewTotalAmount;

  @NonNull
  public final AppCompatTextView textViewTotalAmountSingle;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and called only from bind. Arguments are matched by position and
   * several share the type AppCompatTextView, so swapping two of them in the call in bind would
   * compile but bind the wrong views.
   */
  private DiyaLibLayoutPlaceorderProductItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull ShapeableImageView imageView,
      @NonNull LinearLayout layoutQuantity, @NonNull TextView quantityheader,
      @NonNull AppCompatTextView textViewCod, @NonNull AppCompatTextView textViewDiscountAmount,
      @NonNull AppCompatTextView textViewDiscountAmounttotal,
      @NonNull AppCompatTextView textViewDiscountPercent, @NonNull TextView textViewQuantity,
      @NonNull AppCompatTextView textViewTotalAmount,
      @NonNull AppCompatTextView textViewTotalAmountSingle, @NonNull TextView title) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.imageView = imageView;
    this.layoutQuantity = layoutQuantity;
    this.quantityheader = quantityheader;
    this.textViewCod = textViewCod;
    this.textViewDiscountAmount = textViewDiscountAmount;
    this.textViewDiscountAmounttotal = textViewDiscountAmounttotal;
    this.textViewDiscountPercent = textViewDiscountPercent;
    this.textViewQuantity = textViewQuantity;
    this.textViewTotalAmount = textViewTotalAmount;
    this.textViewTotalAmountSingle = textViewTotalAmountSingle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutPlaceorderProductItemNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutPlaceorderProductItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent, when given, only supplies layout params.
    // Attachment is done explicitly below and needs a non-null parent whenever attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.diya_lib_layout_placeorder_product_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a failing bind leaves the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutPlaceorderProductItemNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    missingId: {
      // For example, if circularProgress and imageView are found but layoutQuantity is not, id is
      // R.id.layoutQuantity at the break, the remaining lookups are skipped, and the exception
      // names that id.
      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The assignment casts the found view to ShapeableImageView, so a plain ImageView under this
      // id throws ClassCastException instead of the missing-view error.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutQuantity;
      LinearLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.quantityheader;
      TextView quantityheader = ViewBindings.findChildViewById(rootView, id);
      if (quantityheader == null) {
        break missingId;
      }

      id = R.id.textViewCod;
      AppCompatTextView textViewCod = ViewBindings.findChildViewById(rootView, id);
      if (textViewCod == null) {
        break missingId;
      }

      id = R.id.textViewDiscountAmount;
      AppCompatTextView textViewDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountAmount == null) {
        break missingId;
      }

      id = R.id.textViewDiscountAmounttotal;
      AppCompatTextView textViewDiscountAmounttotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountAmounttotal == null) {
        break missingId;
      }

      id = R.id.textViewDiscountPercent;
      AppCompatTextView textViewDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountPercent == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      AppCompatTextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmountSingle;
      AppCompatTextView textViewTotalAmountSingle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmountSingle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the cast requires the root to be a
      // LinearLayout.
      return new DiyaLibLayoutPlaceorderProductItemNewBinding((LinearLayout) rootView,
          circularProgress, imageView, layoutQuantity, quantityheader, textViewCod,
          textViewDiscountAmount, textViewDiscountAmounttotal, textViewDiscountPercent,
          textViewQuantity, textViewTotalAmount, textViewTotalAmountSingle, title);
    }
    // Converts the failing numeric id to its package:id/name resource name for the message, so the
    // log shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
