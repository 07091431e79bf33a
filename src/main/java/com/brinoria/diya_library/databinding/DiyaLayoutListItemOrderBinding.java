/*
 * Gives typed access to the views of the layout R.layout.diya_layout_list_item_order, whose root
 * is a CardView. Both inflate methods build that view tree and pass it to bind, and bind can also
 * be called on a tree that was inflated elsewhere. bind looks up fourteen child views by ID and
 * hands them to the private constructor, so a returned instance has every field filled. If any ID
 * is absent, bind throws rather than return a partial binding.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutListItemOrderBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTrack;

  @NonNull
  public final CardView cardViewProducts;

  @NonNull
  public final CardView cardinvoice;

  @NonNull
  public final LinearLayout layoutRateReview;

  @NonNull
  public final LinearLayout layoutTrackId;

  @NonNull
  public final AppCompatImageView mainImg;

  @NonNull
  public final AppCompatTextView offerTxt;

  @NonNull
  public final TextView rateThisProduct;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textInvoice;

  @NonNull
  public final TextView textOrderId;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTrack;

  @NonNull
  public final TextView textTrackId;

  /**
   * Only bind calls this, and only after checking each argument for null, so every public field is
   * set for the life of the instance.
   */
  private DiyaLayoutListItemOrderBinding(@NonNull CardView rootView, @NonNull CardView cardTrack,
      @NonNull CardView cardViewProducts, @NonNull CardView cardinvoice,
      @NonNull LinearLayout layoutRateReview, @NonNull LinearLayout layoutTrackId,
      @NonNull AppCompatImageView mainImg, @NonNull AppCompatTextView offerTxt,
      @NonNull TextView rateThisProduct, @NonNull TextView textDateTime,
      @NonNull TextView textInvoice, @NonNull TextView textOrderId, @NonNull TextView textStatus,
      @NonNull TextView textTrack, @NonNull TextView textTrackId) {
    this.rootView = rootView;
    this.cardTrack = cardTrack;
    this.cardViewProducts = cardViewProducts;
    this.cardinvoice = cardinvoice;
    this.layoutRateReview = layoutRateReview;
    this.layoutTrackId = layoutTrackId;
    this.mainImg = mainImg;
    this.offerTxt = offerTxt;
    this.rateThisProduct = rateThisProduct;
    this.textDateTime = textDateTime;
    this.textInvoice = textInvoice;
    this.textOrderId = textOrderId;
    this.textStatus = textStatus;
    this.textTrack = textTrack;
    this.textTrackId = textTrackId;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DiyaLayoutListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies matching layout params.
   * The root is then added by hand when attachToParent is set.
   */
  @NonNull
  public static DiyaLayoutListItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_list_item_order, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child ID throws after the root has already joined the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutListItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id holding the
    // first view that was not found, and later IDs are never checked.
    missingId: {
      id = R.id.card_track;
      // findChildViewById searches the views below the root. Its generic result is cast to this
      // local's type on assignment, so a view of another class under this ID throws
      // ClassCastException instead of giving null.
      CardView cardTrack = ViewBindings.findChildViewById(rootView, id);
      if (cardTrack == null) {
        break missingId;
      }

      id = R.id.card_view_products;
      CardView cardViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProducts == null) {
        break missingId;
      }

      id = R.id.cardinvoice;
      CardView cardinvoice = ViewBindings.findChildViewById(rootView, id);
      if (cardinvoice == null) {
        break missingId;
      }

      id = R.id.layout_rate_review;
      LinearLayout layoutRateReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateReview == null) {
        break missingId;
      }

      id = R.id.layout_track_id;
      LinearLayout layoutTrackId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackId == null) {
        break missingId;
      }

      id = R.id.main_img;
      AppCompatImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.offer_txt;
      AppCompatTextView offerTxt = ViewBindings.findChildViewById(rootView, id);
      if (offerTxt == null) {
        break missingId;
      }

      id = R.id.rate_this_product;
      TextView rateThisProduct = ViewBindings.findChildViewById(rootView, id);
      if (rateThisProduct == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_invoice;
      TextView textInvoice = ViewBindings.findChildViewById(rootView, id);
      if (textInvoice == null) {
        break missingId;
      }

      id = R.id.text_order_id;
      TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      // For example, if text_status is absent, the eleven lookups before it succeed and id stays
      // at R.id.text_status. The exception message then ends with that ID's resource name, in the
      // form package:id/text_status.
      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_track;
      TextView textTrack = ViewBindings.findChildViewById(rootView, id);
      if (textTrack == null) {
        break missingId;
      }

      id = R.id.text_track_id;
      TextView textTrackId = ViewBindings.findChildViewById(rootView, id);
      if (textTrackId == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root itself is cast to CardView here,
      // so binding a tree with another root type fails with ClassCastException.
      return new DiyaLayoutListItemOrderBinding((CardView) rootView, cardTrack, cardViewProducts,
          cardinvoice, layoutRateReview, layoutTrackId, mainImg, offerTxt, rateThisProduct,
          textDateTime, textInvoice, textOrderId, textStatus, textTrack, textTrackId);
    }
    // View missing; throw exception
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
