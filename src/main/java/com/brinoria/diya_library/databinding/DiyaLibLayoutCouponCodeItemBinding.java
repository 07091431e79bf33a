/*
 * Wraps layout diya_lib_layout_coupon_code_item: a LinearLayout root holding coupon heading, code
 * and description texts, an apply_coupon container and a couponparent RelativeLayout. inflate
 * builds the tree and passes it to bind. bind fetches the five children by id in a fixed order and
 * either returns a binding with all fields non-null or throws naming the first absent id.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutCouponCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyCoupon;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView couponDes;

  @NonNull
  public final TextView couponHeading;

  /**
   * A RelativeLayout found below the root, separate from the LinearLayout root, which is reached
   * only through getRoot.
   */
  @NonNull
  public final RelativeLayout couponparent;

  private DiyaLibLayoutCouponCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyCoupon, @NonNull TextView couponCode, @NonNull TextView couponDes,
      @NonNull TextView couponHeading, @NonNull RelativeLayout couponparent) {
    this.rootView = rootView;
    this.applyCoupon = applyCoupon;
    this.couponCode = couponCode;
    this.couponDes = couponDes;
    this.couponHeading = couponHeading;
    this.couponparent = couponparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutCouponCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutCouponCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.diya_lib_layout_coupon_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutCouponCodeItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.apply_coupon;
      LinearLayout applyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (applyCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.coupon_des;
      TextView couponDes = ViewBindings.findChildViewById(rootView, id);
      if (couponDes == null) {
        break missingId;
      }

      id = R.id.coupon_heading;
      TextView couponHeading = ViewBindings.findChildViewById(rootView, id);
      if (couponHeading == null) {
        break missingId;
      }

      id = R.id.couponparent;
      RelativeLayout couponparent = ViewBindings.findChildViewById(rootView, id);
      if (couponparent == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a LinearLayout; otherwise
      // ClassCastException is thrown after all five lookups pass.
      return new DiyaLibLayoutCouponCodeItemBinding((LinearLayout) rootView, applyCoupon,
          couponCode, couponDes, couponHeading, couponparent);
    }
    // For example, a layout lacking coupon_des passes the first two lookups, then arrives here
    // with that id and throws with a message ending in ":id/coupon_des".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
