/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout with
 * twenty named child views. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child id in a fixed order and builds an instance only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. The private constructor only stores
 * views that are already found, so an instance comes only from bind or inflate, and every public
 * field is then non-null.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DiyaLibLayoutCartProductItemNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the view it was given after casting
   * it to LinearLayout, so this is the caller's own object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final AppCompatTextView estimatedelivery;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout layoutQuantity;

  @NonNull
  public final TextView quantityheader;

  @NonNull
  public final LinearLayout quntylay;

  @NonNull
  public final AppCompatTextView textViewCod;

  @NonNull
  public final AppCompatTextView textViewDiscountAmount;

  @NonNull
  public final AppCompatTextView textViewDiscountPercent;

  @NonNull
  public final AppCompatTextView textViewInStock;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewRemove;

  @NonNull
  public final AppCompatTextView textViewTotalAmount;

  @NonNull
  public final LinearLayout timerlayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  /**
   * Private so that only bind creates instances, passing views it has already checked for null;
   * the arguments follow the same order as the lookups in bind.
   */
  private DiyaLibLayoutCartProductItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeIcon, @NonNull ProgressBar circularProgress,
      @NonNull AppCompatTextView estimatedelivery, @NonNull ShapeableImageView imageView,
      @NonNull LinearLayout layoutQuantity, @NonNull TextView quantityheader,
      @NonNull LinearLayout quntylay, @NonNull AppCompatTextView textViewCod,
      @NonNull AppCompatTextView textViewDiscountAmount,
      @NonNull AppCompatTextView textViewDiscountPercent,
      @NonNull AppCompatTextView textViewInStock, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewRemove, @NonNull AppCompatTextView textViewTotalAmount,
      @NonNull LinearLayout timerlayout, @NonNull TextView title, @NonNull TextView tvDays,
      @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.circularProgress = circularProgress;
    this.estimatedelivery = estimatedelivery;
    this.imageView = imageView;
    this.layoutQuantity = layoutQuantity;
    this.quantityheader = quantityheader;
    this.quntylay = quntylay;
    this.textViewCod = textViewCod;
    this.textViewDiscountAmount = textViewDiscountAmount;
    this.textViewDiscountPercent = textViewDiscountPercent;
    this.textViewInStock = textViewInStock;
    this.textViewQuantity = textViewQuantity;
    this.textViewRemove = textViewRemove;
    this.textViewTotalAmount = textViewTotalAmount;
    this.timerlayout = timerlayout;
    this.title = title;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind casts the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static DiyaLibLayoutCartProductItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; when attachToParent is true the root is added
   * with addView before binding. A true flag with a null parent fails with a NullPointerException
   * at addView.
   */
  @NonNull
  public static DiyaLibLayoutCartProductItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater build the root's layout
    // parameters from parent without adding it, and the call returns the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.diya_lib_layout_cart_product_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child under rootView and builds the binding only if all twenty are
   * found. Each step first writes the id into id and then looks it up, so when a lookup returns
   * null and the code breaks out, id still names that view. Example: if badge_icon is found but
   * circularProgress is not, the break at the second check leaves id equal to
   * R.id.circularProgress and the message reports that name. Lookups after the first failure are
   * skipped.
   */
  @NonNull
  public static DiyaLibLayoutCartProductItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Any break inside this labelled block skips the return below and falls through to the throw,
    // so the return is reached only when every local view is non-null.
    missingId: {
      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.estimatedelivery;
      AppCompatTextView estimatedelivery = ViewBindings.findChildViewById(rootView, id);
      if (estimatedelivery == null) {
        break missingId;
      }

      id = R.id.imageView;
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

      id = R.id.quntylay;
      LinearLayout quntylay = ViewBindings.findChildViewById(rootView, id);
      if (quntylay == null) {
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

      id = R.id.textViewDiscountPercent;
      AppCompatTextView textViewDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountPercent == null) {
        break missingId;
      }

      id = R.id.textViewInStock;
      AppCompatTextView textViewInStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewInStock == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewRemove;
      TextView textViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemove == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      AppCompatTextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.timerlayout;
      LinearLayout timerlayout = ViewBindings.findChildViewById(rootView, id);
      if (timerlayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root type throws
      // ClassCastException here even when all child ids were found.
      return new DiyaLibLayoutCartProductItemNewBinding((LinearLayout) rootView, badgeIcon,
          circularProgress, estimatedelivery, imageView, layoutQuantity, quantityheader,
          quntylay, textViewCod, textViewDiscountAmount, textViewDiscountPercent, textViewInStock,
          textViewQuantity, textViewRemove, textViewTotalAmount, timerlayout, title, tvDays,
          tvHours, tvMinutes, tvSeconds);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
