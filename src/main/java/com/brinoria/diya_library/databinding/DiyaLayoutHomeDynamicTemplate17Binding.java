/*
 * Binds a linear layout with sixteen required children: a title and a topnumber1 image, plus two
 * sets of card, progress bar, image, subtitle, total amount, discount amount and stock views. The
 * second set is marked by a 2 suffix, with product1 and product2 as the cards. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up all sixteen ids in a fixed
 * order and constructs the binding only when every one is found; otherwise it throws
 * NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicTemplate17Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view in the first set has a twin with a 2 suffix; the twins use separate ids, so both
   * must exist in the layout or bind fails.
   */
  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final ProgressBar circularProgress2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final CardView product1;

  @NonNull
  public final CardView product2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final AppCompatTextView textViewDiscountAmount;

  @NonNull
  public final AppCompatTextView textViewDiscountAmount2;

  @NonNull
  public final AppCompatTextView textViewInStock;

  @NonNull
  public final AppCompatTextView textViewInStock2;

  @NonNull
  public final AppCompatTextView textViewTotalAmount;

  @NonNull
  public final AppCompatTextView textViewTotalAmount2;

  @NonNull
  public final TextView title;

  /**
   * topnumber1 has no second counterpart; it is the only image outside the paired sets and is
   * looked up last.
   */
  @NonNull
  public final AppCompatImageView topnumber1;

  /**
   * Takes seventeen parameters: the root first, then the children in alphabetical field order.
   * bind is the only caller and passes them in that same order, so adding a view means changing
   * both places.
   */
  private DiyaLayoutHomeDynamicTemplate17Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull ProgressBar circularProgress2,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView2,
      @NonNull CardView product1, @NonNull CardView product2, @NonNull TextView subtitle,
      @NonNull TextView subtitle2, @NonNull AppCompatTextView textViewDiscountAmount,
      @NonNull AppCompatTextView textViewDiscountAmount2, @NonNull AppCompatTextView textViewInStock,
      @NonNull AppCompatTextView textViewInStock2, @NonNull AppCompatTextView textViewTotalAmount,
      @NonNull AppCompatTextView textViewTotalAmount2, @NonNull TextView title,
      @NonNull AppCompatImageView topnumber1) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.circularProgress2 = circularProgress2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.product1 = product1;
    this.product2 = product2;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.textViewDiscountAmount = textViewDiscountAmount;
    this.textViewDiscountAmount2 = textViewDiscountAmount2;
    this.textViewInStock = textViewInStock;
    this.textViewInStock2 = textViewInStock2;
    this.textViewTotalAmount = textViewTotalAmount;
    this.textViewTotalAmount2 = textViewTotalAmount2;
    this.title = title;
    this.topnumber1 = topnumber1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate17Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the root itself instead of parent, while parent still supplies layout
    // params. The manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate17Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks follow field order, so the first absent id decides the message. If subtitle2 and
      // title are both missing, the break happens at subtitle2 and only that name is reported.
      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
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

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The cards are looked up as CardView; a view with this id but of another type would throw
      // ClassCastException on assignment rather than reach the null check.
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.textViewDiscountAmount;
      AppCompatTextView textViewDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountAmount == null) {
        break missingId;
      }

      id = R.id.textViewDiscountAmount2;
      AppCompatTextView textViewDiscountAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountAmount2 == null) {
        break missingId;
      }

      id = R.id.textViewInStock;
      AppCompatTextView textViewInStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewInStock == null) {
        break missingId;
      }

      id = R.id.textViewInStock2;
      AppCompatTextView textViewInStock2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInStock2 == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      AppCompatTextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount2;
      AppCompatTextView textViewTotalAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup; passing it means all sixteen children exist and the binding can be built.
      id = R.id.topnumber1;
      AppCompatImageView topnumber1 = ViewBindings.findChildViewById(rootView, id);
      if (topnumber1 == null) {
        break missingId;
      }

      return new DiyaLayoutHomeDynamicTemplate17Binding((LinearLayout) rootView, circularProgress,
          circularProgress2, imageView, imageView2, product1, product2, subtitle, subtitle2,
          textViewDiscountAmount, textViewDiscountAmount2, textViewInStock, textViewInStock2,
          textViewTotalAmount, textViewTotalAmount2, title, topnumber1);
    }
    // id still holds the value set just before the failing break, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
