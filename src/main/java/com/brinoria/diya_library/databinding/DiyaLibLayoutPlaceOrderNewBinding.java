/*
 * Wraps an inflated layout whose root is a RelativeLayout and gives typed, non-null access to its
 * named child views through public final fields. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child by resource id in a fixed order, stops at the first one it cannot find and throws,
 * so an instance exists only when every view was found. The object keeps no other state, and its
 * fields are fixed once the private constructor returns.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutPlaceOrderNewBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, kept typed as RelativeLayout because
   * bind casts it, and getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field from here down is assigned exactly once in the constructor from a
   * lookup in bind that had to succeed, so none is null while the binding exists.
   */
  @NonNull
  public final TextView billbreakup;

  @NonNull
  public final TextView billsummary;

  @NonNull
  public final TextView caption;

  @NonNull
  public final RelativeLayout cardPay;

  @NonNull
  public final TextView changeAddress;

  @NonNull
  public final TextView couponApply;

  /**
   * This is the only field typed as an editable text view, so callers can read and change its text
   * without a cast.
   */
  @NonNull
  public final AppCompatEditText couponCode;

  @NonNull
  public final RelativeLayout couponDiscountLay;

  @NonNull
  public final TextView couponStatus;

  @NonNull
  public final LinearLayout couponlay;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutCodCharge;

  @NonNull
  public final RelativeLayout layoutInclude;

  @NonNull
  public final RelativeLayout layoutPaymentType;

  @NonNull
  public final RelativeLayout layoutProductList;

  @NonNull
  public final LinearLayout layoutRadio1;

  @NonNull
  public final LinearLayout layoutRadio2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView productrecycler;

  @NonNull
  public final RadioButton radioButtonCod;

  @NonNull
  public final RadioButton radioButtonOnlinePay;

  @NonNull
  public final TextView saveprice;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCod;

  @NonNull
  public final TextView textCodCharge;

  @NonNull
  public final TextView textCouponDiscount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOnlinePay;

  @NonNull
  public final TextView textShippingCharge;

  @NonNull
  public final TextView textTitleCod;

  @NonNull
  public final TextView textTitleOnlinePay;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalItems;

  @NonNull
  public final TextView textTotalItemsAmount;

  @NonNull
  public final TextView textTotalItemsDiscAmount;

  @NonNull
  public final TextView textTotalItemsQuantity;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, and the view
   * under its id must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalamount;

  @NonNull
  public final TextView viewAllCoupon;

  @NonNull
  public final TextView viewmore;

  /**
   * The constructor is private, so instances come only from bind. Every argument is positional and
   * many share the type TextView, so the call in bind must list them in exactly this order, or
   * fields will point at the wrong views without any compile error.
   */
  private DiyaLibLayoutPlaceOrderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billbreakup, @NonNull TextView billsummary, @NonNull TextView caption,
      @NonNull RelativeLayout cardPay, @NonNull TextView changeAddress,
      @NonNull TextView couponApply, @NonNull AppCompatEditText couponCode,
      @NonNull RelativeLayout couponDiscountLay, @NonNull TextView couponStatus,
      @NonNull LinearLayout couponlay, @NonNull RelativeLayout layoutAddress,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutCodCharge,
      @NonNull RelativeLayout layoutInclude, @NonNull RelativeLayout layoutPaymentType,
      @NonNull RelativeLayout layoutProductList, @NonNull LinearLayout layoutRadio1,
      @NonNull LinearLayout layoutRadio2, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView productrecycler, @NonNull RadioButton radioButtonCod,
      @NonNull RadioButton radioButtonOnlinePay, @NonNull TextView saveprice,
      @NonNull TextView textAddress, @NonNull TextView textCod, @NonNull TextView textCodCharge,
      @NonNull TextView textCouponDiscount, @NonNull TextView textName,
      @NonNull TextView textOnlinePay, @NonNull TextView textShippingCharge,
      @NonNull TextView textTitleCod, @NonNull TextView textTitleOnlinePay,
      @NonNull TextView textTotalAmount, @NonNull TextView textTotalItems,
      @NonNull TextView textTotalItemsAmount, @NonNull TextView textTotalItemsDiscAmount,
      @NonNull TextView textTotalItemsQuantity, @NonNull Toolbar toolbar,
      @NonNull TextView totalamount, @NonNull TextView viewAllCoupon, @NonNull TextView viewmore) {
    this.rootView = rootView;
    this.billbreakup = billbreakup;
    this.billsummary = billsummary;
    this.caption = caption;
    this.cardPay = cardPay;
    this.changeAddress = changeAddress;
    this.couponApply = couponApply;
    this.couponCode = couponCode;
    this.couponDiscountLay = couponDiscountLay;
    this.couponStatus = couponStatus;
    this.couponlay = couponlay;
    this.layoutAddress = layoutAddress;
    this.layoutBottom = layoutBottom;
    this.layoutCodCharge = layoutCodCharge;
    this.layoutInclude = layoutInclude;
    this.layoutPaymentType = layoutPaymentType;
    this.layoutProductList = layoutProductList;
    this.layoutRadio1 = layoutRadio1;
    this.layoutRadio2 = layoutRadio2;
    this.nestedScrollView = nestedScrollView;
    this.productrecycler = productrecycler;
    this.radioButtonCod = radioButtonCod;
    this.radioButtonOnlinePay = radioButtonOnlinePay;
    this.saveprice = saveprice;
    this.textAddress = textAddress;
    this.textCod = textCod;
    this.textCodCharge = textCodCharge;
    this.textCouponDiscount = textCouponDiscount;
    this.textName = textName;
    this.textOnlinePay = textOnlinePay;
    this.textShippingCharge = textShippingCharge;
    this.textTitleCod = textTitleCod;
    this.textTitleOnlinePay = textTitleOnlinePay;
    this.textTotalAmount = textTotalAmount;
    this.textTotalItems = textTotalItems;
    this.textTotalItemsAmount = textTotalItemsAmount;
    this.textTotalItemsDiscAmount = textTotalItemsDiscAmount;
    this.textTotalItemsQuantity = textTotalItemsQuantity;
    this.toolbar = toolbar;
    this.totalamount = totalamount;
    this.viewAllCoupon = viewAllCoupon;
    this.viewmore = viewmore;
  }

  /**
   * Returns the root passed to bind, not a fresh lookup, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DiyaLibLayoutPlaceOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutPlaceOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot is always false here, so attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.diya_lib_layout_place_order_new, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; with a null parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required id fails the same
    // way as a direct bind call. Because addView has already run, a failure in bind leaves the
    // root attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutPlaceOrderNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which is what the error message reports.
    int id;
    // Each lookup below sets id and then breaks out of this block on null. The block can only be
    // left normally through the return at its end, so the code after it runs only when a view is
    // missing.
    missingId: {
      // For example, if billbreakup and billsummary are found but caption is not, the break
      // happens with id equal to R.id.caption, no later ids are looked up, and the exception names
      // caption; only the first missing view in this order is ever reported.
      id = R.id.billbreakup;
      TextView billbreakup = ViewBindings.findChildViewById(rootView, id);
      if (billbreakup == null) {
        break missingId;
      }

      id = R.id.billsummary;
      TextView billsummary = ViewBindings.findChildViewById(rootView, id);
      if (billsummary == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.card_pay;
      RelativeLayout cardPay = ViewBindings.findChildViewById(rootView, id);
      if (cardPay == null) {
        break missingId;
      }

      id = R.id.changeAddress;
      TextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.coupon_apply;
      TextView couponApply = ViewBindings.findChildViewById(rootView, id);
      if (couponApply == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      // The lookup is generic, so the cast to AppCompatEditText happens on this assignment; a view
      // of another class under this id throws ClassCastException here instead of reaching the
      // missing-view error.
      AppCompatEditText couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.coupon_discount_lay;
      RelativeLayout couponDiscountLay = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountLay == null) {
        break missingId;
      }

      id = R.id.coupon_status;
      TextView couponStatus = ViewBindings.findChildViewById(rootView, id);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.couponlay;
      LinearLayout couponlay = ViewBindings.findChildViewById(rootView, id);
      if (couponlay == null) {
        break missingId;
      }

      id = R.id.layout_address;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_cod_charge;
      RelativeLayout layoutCodCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodCharge == null) {
        break missingId;
      }

      id = R.id.layout_include;
      RelativeLayout layoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude == null) {
        break missingId;
      }

      id = R.id.layout_payment_type;
      RelativeLayout layoutPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentType == null) {
        break missingId;
      }

      id = R.id.layout_product_list;
      RelativeLayout layoutProductList = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductList == null) {
        break missingId;
      }

      id = R.id.layout_radio1;
      LinearLayout layoutRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio1 == null) {
        break missingId;
      }

      id = R.id.layout_radio2;
      LinearLayout layoutRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.productrecycler;
      RecyclerView productrecycler = ViewBindings.findChildViewById(rootView, id);
      if (productrecycler == null) {
        break missingId;
      }

      id = R.id.radio_button_cod;
      // The two radio buttons are bound as separate fields, and nothing in this class groups them
      // or links their checked states.
      RadioButton radioButtonCod = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCod == null) {
        break missingId;
      }

      id = R.id.radio_button_online_pay;
      RadioButton radioButtonOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOnlinePay == null) {
        break missingId;
      }

      id = R.id.saveprice;
      TextView saveprice = ViewBindings.findChildViewById(rootView, id);
      if (saveprice == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_cod;
      TextView textCod = ViewBindings.findChildViewById(rootView, id);
      if (textCod == null) {
        break missingId;
      }

      id = R.id.text_cod_charge;
      TextView textCodCharge = ViewBindings.findChildViewById(rootView, id);
      if (textCodCharge == null) {
        break missingId;
      }

      id = R.id.text_coupon_discount;
      TextView textCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textCouponDiscount == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_online_pay;
      TextView textOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (textOnlinePay == null) {
        break missingId;
      }

      id = R.id.text_shipping_charge;
      TextView textShippingCharge = ViewBindings.findChildViewById(rootView, id);
      if (textShippingCharge == null) {
        break missingId;
      }

      id = R.id.text_title_cod;
      TextView textTitleCod = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCod == null) {
        break missingId;
      }

      id = R.id.text_title_online_pay;
      TextView textTitleOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (textTitleOnlinePay == null) {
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

      id = R.id.text_total_items_disc_amount;
      TextView textTotalItemsDiscAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalItemsDiscAmount == null) {
        break missingId;
      }

      id = R.id.text_total_items_quantity;
      TextView textTotalItemsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textTotalItemsQuantity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
        break missingId;
      }

      id = R.id.view_all_coupon;
      TextView viewAllCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCoupon == null) {
        break missingId;
      }

      id = R.id.viewmore;
      TextView viewmore = ViewBindings.findChildViewById(rootView, id);
      if (viewmore == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast assumes the inflated root is a
      // RelativeLayout and throws ClassCastException for any other root type, which the missing-id
      // path does not handle.
      return new DiyaLibLayoutPlaceOrderNewBinding((RelativeLayout) rootView, billbreakup,
          billsummary, caption, cardPay, changeAddress, couponApply, couponCode, couponDiscountLay,
          couponStatus, couponlay, layoutAddress, layoutBottom, layoutCodCharge, layoutInclude,
          layoutPaymentType, layoutProductList, layoutRadio1, layoutRadio2, nestedScrollView,
          productrecycler, radioButtonCod, radioButtonOnlinePay, saveprice, textAddress, textCod,
          textCodCharge, textCouponDiscount, textName, textOnlinePay, textShippingCharge,
          textTitleCod, textTitleOnlinePay, textTotalAmount, textTotalItems, textTotalItemsAmount,
          textTotalItemsDiscAmount, textTotalItemsQuantity, toolbar, totalamount, viewAllCoupon,
          viewmore);
    }
    // Turns the numeric id back into its resource name in package:type/entry form, so the message
    // ends in something like ":id/caption" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so callers that catch only other exception
    // types will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
