/*
 * Wraps the diya_lib_bottomsheet_dialog layout, whose root is a CardView, in an object holding
 * typed references to twenty-two of its views: text views, a progress bar, a button, image views
 * and several containers. inflate builds the tree and passes its root to bind, and bind can also
 * be called on a tree inflated elsewhere. bind resolves the ids one after another in a fixed
 * order. It either hands all twenty-two views to the private constructor or stops at the first
 * absent one and throws naming it.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibBottomsheetDialogBinding implements ViewBinding {
  /**
   * The root is not one of the twenty-two looked-up views; it is the view bind received, exposed
   * through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cartdetails;

  /**
   * Declared as ProgressBar, so the view with id circularProgress must be a ProgressBar or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button idbtndismiss;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RelativeLayout layoutCodCharge;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutQuantity;

  @NonNull
  public final TextView logininfo;

  @NonNull
  public final TextView quantityheader;

  @NonNull
  public final TextView textCodCharge;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalItemsAmount;

  @NonNull
  public final TextView textTotalItemsQuantity;

  /**
   * textViewCod and the other AppCompatTextView fields are narrower than the plain TextView ones.
   * Their views must be AppCompatTextView instances, while the TextView fields accept any TextView
   * subclass.
   */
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
  public final TextView title;

  /**
   * Parameters follow the field declaration order one for one. Because bind passes twenty-three
   * arguments by position, swapping two of the same type would still compile but would bind views
   * to the wrong fields.
   */
  private DiyaLibBottomsheetDialogBinding(@NonNull CardView rootView, @NonNull TextView cartdetails,
      @NonNull ProgressBar circularProgress, @NonNull ImageView closeIcon,
      @NonNull Button idbtndismiss, @NonNull AppCompatImageView imageView,
      @NonNull RelativeLayout layoutCodCharge, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutQuantity, @NonNull TextView logininfo,
      @NonNull TextView quantityheader, @NonNull TextView textCodCharge,
      @NonNull TextView textTotalAmount, @NonNull TextView textTotalItemsAmount,
      @NonNull TextView textTotalItemsQuantity, @NonNull AppCompatTextView textViewCod,
      @NonNull AppCompatTextView textViewDiscountAmount,
      @NonNull AppCompatTextView textViewDiscountPercent,
      @NonNull AppCompatTextView textViewInStock, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewRemove, @NonNull AppCompatTextView textViewTotalAmount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cartdetails = cartdetails;
    this.circularProgress = circularProgress;
    this.closeIcon = closeIcon;
    this.idbtndismiss = idbtndismiss;
    this.imageView = imageView;
    this.layoutCodCharge = layoutCodCharge;
    this.layoutMain = layoutMain;
    this.layoutQuantity = layoutQuantity;
    this.logininfo = logininfo;
    this.quantityheader = quantityheader;
    this.textCodCharge = textCodCharge;
    this.textTotalAmount = textTotalAmount;
    this.textTotalItemsAmount = textTotalItemsAmount;
    this.textTotalItemsQuantity = textTotalItemsQuantity;
    this.textViewCod = textViewCod;
    this.textViewDiscountAmount = textViewDiscountAmount;
    this.textViewDiscountPercent = textViewDiscountPercent;
    this.textViewInStock = textViewInStock;
    this.textViewQuantity = textViewQuantity;
    this.textViewRemove = textViewRemove;
    this.textViewTotalAmount = textViewTotalAmount;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView bind was given, which is the root of the inflated tree and not parent,
    // even when inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static DiyaLibBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can build layout params for it. attachToRoot stays
    // false because a true value would make inflate return parent instead of the CardView that
    // bind needs.
    View root = inflater.inflate(R.layout.diya_lib_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibBottomsheetDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Up to twenty-two lookups run in this order. If, say, only title is absent, all twenty-one
    // earlier views are found first and the error names title.
    missingId: {
      id = R.id.cartdetails;
      TextView cartdetails = ViewBindings.findChildViewById(rootView, id);
      if (cartdetails == null) {
        break missingId;
      }

      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.idbtndismiss;
      Button idbtndismiss = ViewBindings.findChildViewById(rootView, id);
      if (idbtndismiss == null) {
        break missingId;
      }

      id = R.id.imageView;
      // If the id occurs more than once under the root, the first match the search meets is the
      // one bound.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_cod_charge;
      RelativeLayout layoutCodCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodCharge == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutQuantity;
      LinearLayout layoutQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantity == null) {
        break missingId;
      }

      id = R.id.logininfo;
      TextView logininfo = ViewBindings.findChildViewById(rootView, id);
      if (logininfo == null) {
        break missingId;
      }

      id = R.id.quantityheader;
      TextView quantityheader = ViewBindings.findChildViewById(rootView, id);
      if (quantityheader == null) {
        break missingId;
      }

      id = R.id.text_cod_charge;
      TextView textCodCharge = ViewBindings.findChildViewById(rootView, id);
      if (textCodCharge == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.text_total_items_amount;
      TextView textTotalItemsAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalItemsAmount == null) {
        break missingId;
      }

      id = R.id.text_total_items_quantity;
      TextView textTotalItemsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textTotalItemsQuantity == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // CardView and throws ClassCastException otherwise.
      return new DiyaLibBottomsheetDialogBinding((CardView) rootView, cartdetails, circularProgress,
          closeIcon, idbtndismiss, imageView, layoutCodCharge, layoutMain, layoutQuantity,
          logininfo, quantityheader, textCodCharge, textTotalAmount, textTotalItemsAmount,
          textTotalItemsQuantity, textViewCod, textViewDiscountAmount, textViewDiscountPercent,
          textViewInStock, textViewQuantity, textViewRemove, textViewTotalAmount, title);
    }
    // getResourceName turns the int id held when the block was left into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view surfaces as a NullPointerException thrown from bind, so callers of inflate
    // see it too, before any binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
