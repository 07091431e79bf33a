/*
 * Typed holder for the cart bottom layout, which has two card buttons and text views for item
 * count, quantity, amounts and shipping charge. inflate builds the view tree and passes it to
 * bind. bind looks up seven children by id in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. The root RelativeLayout is returned by getRoot and
 * is also exposed as layoutInclude.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

/**
 * Fields are final and set only through the private constructor, so a holder never changes which
 * views it points at.
 */
public final class DiyaLayoutCartBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAddCart;

  @NonNull
  public final CardView cardRemove;

  /**
   * layoutInclude and rootView refer to the same object.
   */
  @NonNull
  public final RelativeLayout layoutInclude;

  @NonNull
  public final TextView textShippingCharge;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalItems;

  @NonNull
  public final TextView textTotalItemsAmount;

  @NonNull
  public final TextView textTotalItemsQuantity;

  /**
   * Private, so bind is the only way to create an instance, and it passes in views it has already
   * checked for null.
   */
  private DiyaLayoutCartBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAddCart, @NonNull CardView cardRemove,
      @NonNull RelativeLayout layoutInclude, @NonNull TextView textShippingCharge,
      @NonNull TextView textTotalAmount, @NonNull TextView textTotalItems,
      @NonNull TextView textTotalItemsAmount, @NonNull TextView textTotalItemsQuantity) {
    this.rootView = rootView;
    this.cardAddCart = cardAddCart;
    this.cardRemove = cardRemove;
    this.layoutInclude = layoutInclude;
    this.textShippingCharge = textShippingCharge;
    this.textTotalAmount = textTotalAmount;
    this.textTotalItems = textTotalItems;
    this.textTotalItemsAmount = textTotalItemsAmount;
    this.textTotalItemsQuantity = textTotalItemsQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutCartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the result is detached, and the caller places getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutCartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_cart_bottom, parent, false);
    // When this is true, parent must be non-null; the inflate call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutCartBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still holding the lookup that failed.
    missingId: {
      id = R.id.card_add_cart;
      CardView cardAddCart = ViewBindings.findChildViewById(rootView, id);
      if (cardAddCart == null) {
        break missingId;
      }

      id = R.id.card_remove;
      CardView cardRemove = ViewBindings.findChildViewById(rootView, id);
      if (cardRemove == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so this step cannot fail with a missing id, only
      // with ClassCastException if the root is another type.
      RelativeLayout layoutInclude = (RelativeLayout) rootView;

      id = R.id.text_shipping_charge;
      TextView textShippingCharge = ViewBindings.findChildViewById(rootView, id);
      if (textShippingCharge == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.text_total_items;
      TextView textTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (textTotalItems == null) {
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

      return new DiyaLayoutCartBottomBinding((RelativeLayout) rootView, cardAddCart, cardRemove,
          layoutInclude, textShippingCharge, textTotalAmount, textTotalItems, textTotalItemsAmount,
          textTotalItemsQuantity);
    }
    // If text_total_items were missing, id would still hold R.id.text_total_items and the message
    // would end with its resource name, id/text_total_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
