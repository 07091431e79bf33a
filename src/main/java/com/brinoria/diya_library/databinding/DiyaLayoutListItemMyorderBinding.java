/*
 * Binds an order list item whose root is itself a CardView holding fourteen child views: three
 * CardViews, an image and a mix of TextView and AppCompatTextView fields. inflate loads the layout
 * and hands the root to bind. bind looks up each child in a fixed order and passes all of them to
 * the private constructor only when every lookup succeeds. A missing child throws an exception
 * naming its id, so a caller never receives an instance with a null field.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutListItemMyorderBinding implements ViewBinding {
  /**
   * The CardView passed to bind and returned by getRoot; it is separate from the cardView field
   * below.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAddCart;

  @NonNull
  public final CardView cardBuy;

  /**
   * A descendant found by R.id.card_view, not the root, even though both are CardViews.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView mainImg;

  @NonNull
  public final AppCompatTextView offerTxt;

  @NonNull
  public final AppCompatTextView starrating;

  @NonNull
  public final TextView textAddtocart;

  @NonNull
  public final AppCompatTextView textAmount;

  @NonNull
  public final TextView textBuynow;

  @NonNull
  public final AppCompatTextView textQuantity;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView textViewDetails;

  /**
   * Private so that instances come only from bind, which has checked all fourteen arguments for
   * null.
   */
  private DiyaLayoutListItemMyorderBinding(@NonNull CardView rootView,
      @NonNull CardView cardAddCart, @NonNull CardView cardBuy, @NonNull CardView cardView,
      @NonNull TextView description, @NonNull AppCompatImageView mainImg,
      @NonNull AppCompatTextView offerTxt, @NonNull AppCompatTextView starrating,
      @NonNull TextView textAddtocart, @NonNull AppCompatTextView textAmount,
      @NonNull TextView textBuynow, @NonNull AppCompatTextView textQuantity,
      @NonNull TextView textTitle, @NonNull TextView textView,
      @NonNull AppCompatTextView textViewDetails) {
    this.rootView = rootView;
    this.cardAddCart = cardAddCart;
    this.cardBuy = cardBuy;
    this.cardView = cardView;
    this.description = description;
    this.mainImg = mainImg;
    this.offerTxt = offerTxt;
    this.starrating = starrating;
    this.textAddtocart = textAddtocart;
    this.textAmount = textAmount;
    this.textBuynow = textBuynow;
    this.textQuantity = textQuantity;
    this.textTitle = textTitle;
    this.textView = textView;
    this.textViewDetails = textViewDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutListItemMyorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against one and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutListItemMyorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attaching is done by hand below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.diya_layout_list_item_myorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutListItemMyorderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each of the fourteen lookups breaks out of this block on failure with id still set. If both
    // offer_txt and text_buynow are absent, offer_txt is reported because it is checked earlier,
    // and the later lookups never run.
    missingId: {
      id = R.id.card_add_cart;
      CardView cardAddCart = ViewBindings.findChildViewById(rootView, id);
      if (cardAddCart == null) {
        break missingId;
      }

      id = R.id.card_buy;
      CardView cardBuy = ViewBindings.findChildViewById(rootView, id);
      if (cardBuy == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.main_img;
      AppCompatImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.offer_txt;
      // The declared AppCompatTextView type fixes the cast, so a plain TextView with this id
      // throws ClassCastException instead of being reported missing. The same applies to
      // starrating, text_amount, text_quantity and text_view_details.
      AppCompatTextView offerTxt = ViewBindings.findChildViewById(rootView, id);
      if (offerTxt == null) {
        break missingId;
      }

      id = R.id.starrating;
      AppCompatTextView starrating = ViewBindings.findChildViewById(rootView, id);
      if (starrating == null) {
        break missingId;
      }

      id = R.id.text_addtocart;
      TextView textAddtocart = ViewBindings.findChildViewById(rootView, id);
      if (textAddtocart == null) {
        break missingId;
      }

      id = R.id.text_amount;
      AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_buynow;
      TextView textBuynow = ViewBindings.findChildViewById(rootView, id);
      if (textBuynow == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      AppCompatTextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.text_title;
      // The lookup is confined to rootView, so other layouts that reuse text_title or main_img do
      // not affect it.
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_details;
      AppCompatTextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException unless
      // rootView is a CardView.
      return new DiyaLayoutListItemMyorderBinding((CardView) rootView, cardAddCart, cardBuy,
          cardView, description, mainImg, offerTxt, starrating, textAddtocart, textAmount,
          textBuynow, textQuantity, textTitle, textView, textViewDetails);
    }
    // The failing id is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
