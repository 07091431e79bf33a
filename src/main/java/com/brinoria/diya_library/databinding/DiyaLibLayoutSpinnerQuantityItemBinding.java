/*
 * Binds diya_lib_layout_spinner_quantity_item, exposing its LinearLayout root plus the imageDot
 * ImageView and the title TextView. Creation always passes through bind. bind looks the two
 * children up in order and fails with a NullPointerException naming the first id it cannot find.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutSpinnerQuantityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDot;

  @NonNull
  public final TextView title;

  private DiyaLibLayoutSpinnerQuantityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDot, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageDot = imageDot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutSpinnerQuantityItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutSpinnerQuantityItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request, so the result is the
    // layout's root rather than parent. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.diya_lib_layout_spinner_quantity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutSpinnerQuantityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageDot;
      ImageView imageDot = ViewBindings.findChildViewById(rootView, id);
      if (imageDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiyaLibLayoutSpinnerQuantityItemBinding((LinearLayout) rootView, imageDot, title);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/title, so the message identifies the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
