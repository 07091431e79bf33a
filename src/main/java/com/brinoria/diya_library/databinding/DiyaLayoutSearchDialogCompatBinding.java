/*
 * Wraps the search dialog layout so callers reach its nine named child views through final fields
 * instead of repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind resolves every child id in a fixed order and builds the instance through the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. An instance holds
 * only references, so one binding belongs to one inflated tree.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutSearchDialogCompatBinding implements ViewBinding {
  /**
   * The view that bind received, cast to FrameLayout. getRoot returns this same object, so adding
   * getRoot() to a container brings every bound child along with it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addLay;

  @NonNull
  public final CardView cardMyClass;

  @NonNull
  public final View dummyBackground;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatImageView searchBut;

  @NonNull
  public final AppCompatEditText txtSearch;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private DiyaLayoutSearchDialogCompatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addLay, @NonNull CardView cardMyClass, @NonNull View dummyBackground,
      @NonNull ProgressBar progress, @NonNull RelativeLayout relativelayout,
      @NonNull RecyclerView rvItems, @NonNull AppCompatImageView searchBut,
      @NonNull AppCompatEditText txtSearch, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.addLay = addLay;
    this.cardMyClass = cardMyClass;
    this.dummyBackground = dummyBackground;
    this.progress = progress;
    this.relativelayout = relativelayout;
    this.rvItems = rvItems;
    this.searchBut = searchBut;
    this.txtSearch = txtSearch;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent the inflater has
   * no container to build the root's layout parameters from, so the caller supplies them when
   * adding getRoot() somewhere.
   */
  @NonNull
  public static DiyaLayoutSearchDialogCompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutSearchDialogCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the new root
    // is returned rather than the parent. The parent is passed only so the root gets layout
    // parameters that fit it.
    View root = inflater.inflate(R.layout.diya_layout_search_dialog_compat, parent, false);
    // If attachToParent is true and parent is null, this reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutSearchDialogCompatBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this labeled block to the throw below. Only the complete
    // path reaches the return inside it.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if add_lay is present but card_my_class is not, id is R.id.card_my_class when
      // the throw builds its message.
      id = R.id.add_lay;
      LinearLayout addLay = ViewBindings.findChildViewById(rootView, id);
      if (addLay == null) {
        break missingId;
      }

      id = R.id.card_my_class;
      CardView cardMyClass = ViewBindings.findChildViewById(rootView, id);
      if (cardMyClass == null) {
        break missingId;
      }

      id = R.id.dummy_background;
      View dummyBackground = ViewBindings.findChildViewById(rootView, id);
      if (dummyBackground == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.search_but;
      AppCompatImageView searchBut = ViewBindings.findChildViewById(rootView, id);
      if (searchBut == null) {
        break missingId;
      }

      id = R.id.txt_search;
      AppCompatEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if rootView is not a
      // FrameLayout.
      return new DiyaLayoutSearchDialogCompatBinding((FrameLayout) rootView, addLay, cardMyClass,
          dummyBackground, progress, relativelayout, rvItems, searchBut, txtSearch, txtTitle);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
