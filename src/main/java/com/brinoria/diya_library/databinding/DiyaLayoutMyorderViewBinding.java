/*
 * Holds typed references to the views of the order-details layout, so callers reach each child
 * through a field instead of repeated id lookups. Callers get an instance from one of the two
 * inflate methods, which inflate R.layout.diya_layout_myorder_view and pass the root to bind. They
 * can also call bind directly with a root that is already inflated. bind looks up every child by
 * id in a fixed order and passes them all to the private constructor, so an instance exists only
 * once every view has been found. If any id is not found under the root, bind throws instead of
 * returning a partial binding, and the root must be a RelativeLayout because bind casts it to one.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutMyorderViewBinding implements ViewBinding {
  /**
   * Root view passed to bind. getRoot returns it, and parentLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup in bind that
   * succeeded, so none is null on a built instance.
   */
  @NonNull
  public final CardView cardInvoice;

  @NonNull
  public final CardView cardSendOtp;

  @NonNull
  public final CardView cardViewProducts;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final RelativeLayout layoutInclude;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final RelativeLayout layoutOrderDetails;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutTrack;

  @NonNull
  public final LinearLayout layoutTrackId;

  @NonNull
  public final RelativeLayout layoutWarning;

  /**
   * Unlike the other children, this field is not looked up by id: bind sets it to the root itself,
   * so parentLayout and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textDiscountCharge;

  @NonNull
  public final TextView textInvoice;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textOrderId;

  @NonNull
  public final TextView textPincode;

  @NonNull
  public final TextView textShippingCharge;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalItems;

  @NonNull
  public final TextView textTotalItemsAmount;

  @NonNull
  public final TextView textTotalItemsQuantity;

  @NonNull
  public final TextView textTrackId;

  @NonNull
  public final LinearLayout timelineLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView warningImageView;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTextClick;

  /**
   * Private, so bind is the only way to build an instance. It only stores the references and makes
   * no checks of its own, relying on bind to pass non-null views in the declared order.
   */
  private DiyaLayoutMyorderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardInvoice, @NonNull CardView cardSendOtp,
      @NonNull CardView cardViewProducts, @NonNull ImageView imageLoading,
      @NonNull RelativeLayout layoutAddress, @NonNull RelativeLayout layoutInclude,
      @NonNull RelativeLayout layoutMenu, @NonNull RelativeLayout layoutOrderDetails,
      @NonNull RelativeLayout layoutProduct, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout layoutTrack, @NonNull LinearLayout layoutTrackId,
      @NonNull RelativeLayout layoutWarning, @NonNull RelativeLayout parentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textAddress,
      @NonNull TextView textDateTime, @NonNull TextView textDiscountCharge,
      @NonNull TextView textInvoice, @NonNull TextView textName, @NonNull TextView textNumber,
      @NonNull TextView textOrderId, @NonNull TextView textPincode,
      @NonNull TextView textShippingCharge, @NonNull TextView textStatus,
      @NonNull TextView textTotalAmount, @NonNull TextView textTotalItems,
      @NonNull TextView textTotalItemsAmount, @NonNull TextView textTotalItemsQuantity,
      @NonNull TextView textTrackId, @NonNull LinearLayout timelineLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView warningImageView, @NonNull TextView warningText,
      @NonNull TextView warningTextClick) {
    this.rootView = rootView;
    this.cardInvoice = cardInvoice;
    this.cardSendOtp = cardSendOtp;
    this.cardViewProducts = cardViewProducts;
    this.imageLoading = imageLoading;
    this.layoutAddress = layoutAddress;
    this.layoutInclude = layoutInclude;
    this.layoutMenu = layoutMenu;
    this.layoutOrderDetails = layoutOrderDetails;
    this.layoutProduct = layoutProduct;
    this.layoutProgress = layoutProgress;
    this.layoutTrack = layoutTrack;
    this.layoutTrackId = layoutTrackId;
    this.layoutWarning = layoutWarning;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.textAddress = textAddress;
    this.textDateTime = textDateTime;
    this.textDiscountCharge = textDiscountCharge;
    this.textInvoice = textInvoice;
    this.textName = textName;
    this.textNumber = textNumber;
    this.textOrderId = textOrderId;
    this.textPincode = textPincode;
    this.textShippingCharge = textShippingCharge;
    this.textStatus = textStatus;
    this.textTotalAmount = textTotalAmount;
    this.textTotalItems = textTotalItems;
    this.textTotalItemsAmount = textTotalItemsAmount;
    this.textTotalItemsQuantity = textTotalItemsQuantity;
    this.textTrackId = textTrackId;
    this.timelineLayout = timelineLayout;
    this.toolbar = toolbar;
    this.warningImageView = warningImageView;
    this.warningText = warningText;
    this.warningTextClick = warningTextClick;
  }

  /**
   * Returns the view that was passed to bind, typed as RelativeLayout because bind casts the root
   * to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container, and
   * the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static DiyaLayoutMyorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its root, optionally adding that root to parent. When
   * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DiyaLayoutMyorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view by hand afterwards, because
    // LayoutInflater.inflate returns the parent rather than the new root when asked to attach, and
    // bind needs the layout's own root. Passing parent still lets the inflater build layout params
    // from it.
    View root = inflater.inflate(R.layout.diya_layout_myorder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so when several views are absent only the first one is
   * reported. For example, if card_invoice and card_send_otp are present but card_view_products is
   * not, the third check breaks with id equal to R.id.card_view_products, and that is the name in
   * the exception even if later ids are also absent.
   */
  @NonNull
  public static DiyaLayoutMyorderViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception below can name it.
    int id;
    missingId: {
      // A view found under this id but of a different class fails the assignment with
      // ClassCastException, because the generic result is cast to the local's type, rather than
      // taking the missing-view path below.
      id = R.id.card_invoice;
      CardView cardInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cardInvoice == null) {
        break missingId;
      }

      id = R.id.card_send_otp;
      CardView cardSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (cardSendOtp == null) {
        break missingId;
      }

      id = R.id.card_view_products;
      CardView cardViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProducts == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.layout_address;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_include;
      RelativeLayout layoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      RelativeLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_order_details;
      RelativeLayout layoutOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetails == null) {
        break missingId;
      }

      id = R.id.layout_product;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_track;
      RelativeLayout layoutTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrack == null) {
        break missingId;
      }

      id = R.id.layout_track_id;
      LinearLayout layoutTrackId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackId == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      RelativeLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is cast. A root that is not a RelativeLayout throws
      // ClassCastException here, after the thirteen earlier lookups have already succeeded.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_discount_charge;
      TextView textDiscountCharge = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountCharge == null) {
        break missingId;
      }

      id = R.id.text_invoice;
      TextView textInvoice = ViewBindings.findChildViewById(rootView, id);
      if (textInvoice == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_order_id;
      TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      id = R.id.text_pincode;
      TextView textPincode = ViewBindings.findChildViewById(rootView, id);
      if (textPincode == null) {
        break missingId;
      }

      id = R.id.text_shipping_charge;
      TextView textShippingCharge = ViewBindings.findChildViewById(rootView, id);
      if (textShippingCharge == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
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

      id = R.id.text_track_id;
      TextView textTrackId = ViewBindings.findChildViewById(rootView, id);
      if (textTrackId == null) {
        break missingId;
      }

      id = R.id.timeline_layout;
      LinearLayout timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_imageView;
      AppCompatImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warning_text_click;
      TextView warningTextClick = ViewBindings.findChildViewById(rootView, id);
      if (warningTextClick == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly, since many parameters share the TextView or RelativeLayout type
      // and a swapped pair would still compile.
      return new DiyaLayoutMyorderViewBinding((RelativeLayout) rootView, cardInvoice, cardSendOtp,
          cardViewProducts, imageLoading, layoutAddress, layoutInclude, layoutMenu,
          layoutOrderDetails, layoutProduct, layoutProgress, layoutTrack, layoutTrackId,
          layoutWarning, parentLayout, recyclerView, textAddress, textDateTime, textDiscountCharge,
          textInvoice, textName, textNumber, textOrderId, textPincode, textShippingCharge,
          textStatus, textTotalAmount, textTotalItems, textTotalItemsAmount,
          textTotalItemsQuantity, textTrackId, timelineLayout, toolbar, warningImageView,
          warningText, warningTextClick);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message. The thrown type is NullPointerException, so a caller that wants to handle
    // an absent view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
