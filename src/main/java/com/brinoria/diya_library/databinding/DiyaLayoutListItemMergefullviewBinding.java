/*
 * Binds a list item layout made of a RelativeLayout root, a card, an image and a title text.
 * inflate loads the layout and passes the root to bind, which resolves the three children in order
 * and builds the instance only if all of them are found. A missing child ends in an exception
 * naming its id.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutListItemMergefullviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final AppCompatImageView mainImg;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private DiyaLayoutListItemMergefullviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardview, @NonNull AppCompatImageView mainImg,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.mainImg = mainImg;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutListItemMergefullviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutListItemMergefullviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters fit it; the view is attached below only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.diya_layout_list_item_mergefullview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutListItemMergefullviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out here with id unchanged. With main_img absent, id stays
    // R.id.main_img, text_title is skipped, and the throw names main_img.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.main_img;
      AppCompatImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.text_title;
      // The search is confined to rootView, so the same text_title id used by other layouts does
      // not interfere.
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs a RelativeLayout root.
      return new DiyaLayoutListItemMergefullviewBinding((RelativeLayout) rootView, cardview,
          mainImg, textTitle);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
