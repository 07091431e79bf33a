/*
 * Binds the views of a layout whose root is a CardView and exposes eighteen named children, among
 * them two AppCompatImageViews, a ProgressBar, two LinearLayouts and a mix of TextView and
 * AppCompatTextView fields. inflate creates the tree and hands it to bind. bind searches for each
 * id in the order the fields are declared and returns an instance only when every one is present,
 * so all public fields are non-null. The stored root and getRoot are typed as CardView, and bind
 * casts the root view to that type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutCategoryPageProductItemBinding implements ViewBinding {
  /**
   * Root of the tree as a CardView; bind casts the view it was given to this type, so the layout's
   * top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewFav;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textViewAddToCart;

  @NonNull
  public final TextView textViewBuyNow;

  @NonNull
  public final AppCompatTextView textViewDiscountAmount;

  @NonNull
  public final AppCompatTextView textViewDiscountPercent;

  @NonNull
  public final AppCompatTextView textViewInStock;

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
   * Only bind calls this, with views already checked for null and passed in the same order as its
   * lookups.
   */
  private DiyaLibLayoutCategoryPageProductItemBinding(@NonNull CardView rootView,
      @NonNull ImageView badgeIcon, @NonNull ProgressBar circularProgress,
      @NonNull TextView description, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageViewFav, @NonNull LinearLayout layoutBottom,
      @NonNull TextView textViewAddToCart, @NonNull TextView textViewBuyNow,
      @NonNull AppCompatTextView textViewDiscountAmount,
      @NonNull AppCompatTextView textViewDiscountPercent,
      @NonNull AppCompatTextView textViewInStock, @NonNull AppCompatTextView textViewTotalAmount,
      @NonNull LinearLayout timerlayout, @NonNull TextView title, @NonNull TextView tvDays,
      @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.circularProgress = circularProgress;
    this.description = description;
    this.imageView = imageView;
    this.imageViewFav = imageViewFav;
    this.layoutBottom = layoutBottom;
    this.textViewAddToCart = textViewAddToCart;
    this.textViewBuyNow = textViewBuyNow;
    this.textViewDiscountAmount = textViewDiscountAmount;
    this.textViewDiscountPercent = textViewDiscountPercent;
    this.textViewInStock = textViewInStock;
    this.textViewTotalAmount = textViewTotalAmount;
    this.timerlayout = timerlayout;
    this.title = title;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  /**
   * Returns the CardView type so callers can use card-specific methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static DiyaLibLayoutCategoryPageProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; if attachToParent is true the root is added with
   * addView afterwards, which throws a NullPointerException when parent is null.
   */
  @NonNull
  public static DiyaLibLayoutCategoryPageProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout parameters; the false flag makes inflate
    // return the inflated root rather than parent.
    View root = inflater.inflate(R.layout.diya_lib_layout_category_page_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eighteen ids in order and writes each into id before its lookup, so a null result
   * can break out with id naming the missing view. Example: if every view through textViewBuyNow
   * is found but textViewDiscountAmount is not, the sequence stops at its check with id equal to
   * R.id.textViewDiscountAmount, and the nine ids after it are never searched.
   */
  @NonNull
  public static DiyaLibLayoutCategoryPageProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, so the
    // constructor call is reached only with all views non-null.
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

      id = R.id.imageViewFav;
      AppCompatImageView imageViewFav = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFav == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.textViewAddToCart;
      TextView textViewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddToCart == null) {
        break missingId;
      }

      id = R.id.textViewBuyNow;
      TextView textViewBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyNow == null) {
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

      // Throws ClassCastException if rootView is not a CardView, even after all children were
      // found.
      return new DiyaLibLayoutCategoryPageProductItemBinding((CardView) rootView, badgeIcon,
          circularProgress, description, imageView, imageViewFav, layoutBottom, textViewAddToCart,
          textViewBuyNow, textViewDiscountAmount, textViewDiscountPercent, textViewInStock,
          textViewTotalAmount, timerlayout, title, tvDays, tvHours, tvMinutes, tvSeconds);
    }
    // Converts the failing id into its resource name for the message; this lookup itself throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view with a NullPointerException instead of returning null, so no partly
    // bound instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
