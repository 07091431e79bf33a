/*
 * Binds one address list item layout. Inflate builds the view tree, and bind looks up a CardView,
 * a check ImageView and four TextViews by id. It pairs them with the root RelativeLayout, which is
 * also exposed as layoutAddress. Lookups run in order, and the first missing view aborts with an
 * exception naming it.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutAddressItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imageViewCheck;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root cast, not from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final TextView textViewAddresss;

  @NonNull
  public final TextView textViewDelete;

  @NonNull
  public final TextView textViewEdit;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Four parameters are TextViews, so their order must match bind's call exactly; swapping two
   * would still compile and attach the wrong view to each field.
   */
  private DiyaLibLayoutAddressItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardview, @NonNull ImageView imageViewCheck,
      @NonNull RelativeLayout layoutAddress, @NonNull TextView textViewAddresss,
      @NonNull TextView textViewDelete, @NonNull TextView textViewEdit,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageViewCheck = imageViewCheck;
    this.layoutAddress = layoutAddress;
    this.textViewAddresss = textViewAddresss;
    this.textViewDelete = textViewDelete;
    this.textViewEdit = textViewEdit;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutAddressItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutAddressItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only provides layout parameters. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.diya_lib_layout_address_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutAddressItemNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it still names the view that returned
    // null.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.imageViewCheck;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      // Taken from the root without a search, so this step cannot break out. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining text views are
      // checked.
      RelativeLayout layoutAddress = (RelativeLayout) rootView;

      id = R.id.textViewAddresss;
      TextView textViewAddresss = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddresss == null) {
        break missingId;
      }

      id = R.id.textViewDelete;
      TextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewEdit;
      TextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DiyaLibLayoutAddressItemNewBinding((RelativeLayout) rootView, cardview,
          imageViewCheck, layoutAddress, textViewAddresss, textViewDelete, textViewEdit,
          textViewTitle);
    }
    // For example, if only textViewEdit is absent, the card, check image, address and delete
    // lookups pass, the break leaves id at textViewEdit, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
