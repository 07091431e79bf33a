/*
 * Gives typed access to the views of one inflated card layout: a progress bar, an image, an offer
 * label, a title and two amount labels. The inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by ID and then hands all of
 * them to the private constructor. bind can also be called directly on a view inflated elsewhere,
 * and the resulting object only holds fixed references.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicTemplate12ItemWrapedBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to CardView, so
   * the layout's root element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is set once in the constructor and is never null, because bind refuses to
   * build the object when any child lookup returns null.
   */
  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView offer;

  /**
   * The amount labels are typed AppCompatTextView while offer and title are plain TextView. These
   * declared types must match the classes in the layout, because bind assigns the untyped lookup
   * result straight to them.
   */
  @NonNull
  public final AppCompatTextView textViewDiscountAmount;

  @NonNull
  public final AppCompatTextView textViewTotalAmount;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances only come from bind, which has already checked every argument.
   */
  private DiyaLayoutHomeDynamicTemplate12ItemWrapedBinding(@NonNull CardView rootView,
      @NonNull ProgressBar circularProgress, @NonNull AppCompatImageView imageView,
      @NonNull TextView offer, @NonNull AppCompatTextView textViewDiscountAmount,
      @NonNull AppCompatTextView textViewTotalAmount, @NonNull TextView title) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.imageView = imageView;
    this.offer = offer;
    this.textViewDiscountAmount = textViewDiscountAmount;
    this.textViewTotalAmount = textViewTotalAmount;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the card without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate12ItemWrapedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate12ItemWrapedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters for the
    // root from it while still returning the root itself rather than the parent. Attaching
    // afterwards keeps bind working on the card.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template12_item_wraped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, but that view must be a CardView that contains every listed
   * ID, or this throws.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate12ItemWrapedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.textViewDiscountAmount;
      AppCompatTextView textViewDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountAmount == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      AppCompatTextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast runs last, so a root of another type
      // fails with ClassCastException rather than with the missing-ID message.
      return new DiyaLayoutHomeDynamicTemplate12ItemWrapedBinding((CardView) rootView,
          circularProgress, imageView, offer, textViewDiscountAmount, textViewTotalAmount, title);
    }
    // id still holds the ID whose lookup failed. For example, if imageView and title were both
    // absent, the message would name imageView, whose check comes earlier. The resource name has
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
