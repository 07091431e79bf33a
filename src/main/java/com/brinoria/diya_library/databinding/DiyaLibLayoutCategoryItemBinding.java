/*
 * Binds the six named child views of a layout whose root is a LinearLayout: a CardView, three
 * TextViews, a ShapeableImageView and a nested LinearLayout. inflate builds the tree and passes it
 * to bind, which looks up the ids in a fixed order and throws, naming the first missing one,
 * instead of returning a partly filled binding.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

public final class DiyaLibLayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView counttext;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout linearlay;

  @NonNull
  public final TextView title;

  private DiyaLibLayoutCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardview, @NonNull TextView counttext, @NonNull TextView description,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout linearlay,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.counttext = counttext;
    this.description = description;
    this.imageView = imageView;
    this.linearlay = linearlay;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; adding to it happens below, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.diya_lib_layout_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so after a break the message names the view
   * that failed; for instance, a missing counttext leaves id at R.id.counttext, and the already
   * found cardview is discarded.
   */
  @NonNull
  public static DiyaLibLayoutCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.counttext;
      TextView counttext = ViewBindings.findChildViewById(rootView, id);
      if (counttext == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearlay;
      LinearLayout linearlay = ViewBindings.findChildViewById(rootView, id);
      if (linearlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires rootView to be a
      // LinearLayout.
      return new DiyaLibLayoutCategoryItemBinding((LinearLayout) rootView, cardview, counttext,
          description, imageView, linearlay, title);
    }
    // Resolves the failing id to its resource name for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
