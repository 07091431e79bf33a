/*
 * Gives typed access to the views of one inflated card layout: a progress bar, an image, a title,
 * a description, a stock label and two amount labels. inflate builds the tree from the layout
 * resource and passes its root to bind. bind finds the seven required children one by one, throws
 * at the first that is absent, and otherwise passes them all to the private constructor. bind can
 * be used directly on a view inflated elsewhere, and the result holds only fixed references.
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

public final class DiyaLayoutHomeDynamicTemplate13ItemsWrapedBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts its argument to CardView, so the
   * layout must have a CardView as its root element.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is final and never null, because bind throws before the constructor runs
   * whenever a lookup returns null.
   */
  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textViewDiscountAmount;

  /**
   * AppCompatTextView fields must match the class used in the layout, since the lookup result is
   * assigned to them without any type check.
   */
  @NonNull
  public final AppCompatTextView textViewInStock;

  @NonNull
  public final AppCompatTextView textViewTotalAmount;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances are only built by bind, after all seven children have been found.
   */
  private DiyaLayoutHomeDynamicTemplate13ItemsWrapedBinding(@NonNull CardView rootView,
      @NonNull ProgressBar circularProgress, @NonNull TextView description,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textViewDiscountAmount,
      @NonNull AppCompatTextView textViewInStock, @NonNull AppCompatTextView textViewTotalAmount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.description = description;
    this.imageView = imageView;
    this.textViewDiscountAmount = textViewDiscountAmount;
    this.textViewInStock = textViewInStock;
    this.textViewTotalAmount = textViewTotalAmount;
    this.title = title;
  }

  /**
   * Returns the same CardView on every call, typed more narrowly than the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container. The three-argument
   * form is the one to use when the destination ViewGroup is known.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate13ItemsWrapedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate13ItemsWrapedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false for attach yields layout parameters
    // derived from the parent and returns the card itself, which is what bind needs. Attaching
    // here instead would return the parent.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template13_items_wraped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated view, which must be a CardView containing all seven IDs, or this
   * throws.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate13ItemsWrapedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewDiscountAmount;
      AppCompatTextView textViewDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountAmount == null) {
        break missingId;
      }

      id = R.id.textViewInStock;
      AppCompatTextView textViewInStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewInStock == null) {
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

      // Runs only when no lookup failed. The cast is last, so a non-CardView root gives
      // ClassCastException rather than the missing-ID message.
      return new DiyaLayoutHomeDynamicTemplate13ItemsWrapedBinding((CardView) rootView,
          circularProgress, description, imageView, textViewDiscountAmount, textViewInStock,
          textViewTotalAmount, title);
    }
    // id still holds the lookup that failed. For example, with imageView and textViewTotalAmount
    // both missing, imageView is checked first and is the one named, as package:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
