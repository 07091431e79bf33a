/*
 * Wraps the diya_lib_bottomsheet_coupon_code layout, whose root is a CardView, exposing a
 * RecyclerView, an ImageView, two text views and a LinearLayout as typed fields. Instances come
 * from inflate, which builds the tree and delegates to bind, or from bind called on an existing
 * tree. bind resolves the five ids in order and throws on the first one it cannot find.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibBottomsheetCouponCodeBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView; callers reach it through getRoot, which returns it with
   * that narrower type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final AppCompatTextView couponheadinglay;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView mainamount;

  private DiyaLibBottomsheetCouponCodeBinding(@NonNull CardView rootView,
      @NonNull RecyclerView couponRecycler, @NonNull AppCompatTextView couponheadinglay,
      @NonNull LinearLayout heading, @NonNull ImageView iconBack, @NonNull TextView mainamount) {
    this.rootView = rootView;
    this.couponRecycler = couponRecycler;
    this.couponheadinglay = couponheadinglay;
    this.heading = heading;
    this.iconBack = iconBack;
    this.mainamount = mainamount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibBottomsheetCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibBottomsheetCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent instead
    // of the layout's own root, and bind must receive the CardView.
    View root = inflater.inflate(R.layout.diya_lib_bottomsheet_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibBottomsheetCouponCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // Five lookups run in order. For example, if only icon_back is absent, the first three
    // succeed, id is left at icon_back, and mainamount is never searched.
    missingId: {
      id = R.id.coupon_recycler;
      RecyclerView couponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.couponheadinglay;
      AppCompatTextView couponheadinglay = ViewBindings.findChildViewById(rootView, id);
      if (couponheadinglay == null) {
        break missingId;
      }

      id = R.id.heading;
      LinearLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.mainamount;
      TextView mainamount = ViewBindings.findChildViewById(rootView, id);
      if (mainamount == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout root to be a
      // CardView.
      return new DiyaLibBottomsheetCouponCodeBinding((CardView) rootView, couponRecycler,
          couponheadinglay, heading, iconBack, mainamount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
