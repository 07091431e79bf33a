/*
 * Binds the out-of-stock warning layout. inflate loads R.layout.diya_layout_outofstock_warning and
 * hands its root to bind. bind looks up three child views by id and stores them, with the root, in
 * the final fields of a new instance. The root also serves as layoutProductList, so both of those
 * fields hold the same RelativeLayout. If any required child is absent, bind throws a
 * NullPointerException naming the first missing id rather than returning an instance with null
 * fields.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutOutofstockWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProductList;

  @NonNull
  public final TextView okbut;

  @NonNull
  public final RecyclerView productrecycler;

  @NonNull
  public final TextView viewmore;

  private DiyaLayoutOutofstockWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProductList, @NonNull TextView okbut,
      @NonNull RecyclerView productrecycler, @NonNull TextView viewmore) {
    this.rootView = rootView;
    this.layoutProductList = layoutProductList;
    this.okbut = okbut;
    this.productrecycler = productrecycler;
    this.viewmore = viewmore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutOutofstockWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent LayoutParams to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutOutofstockWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from it while
    // the attach step below stays optional; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.diya_layout_outofstock_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutOutofstockWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // layoutProductList is the root itself, so this is a cast rather than a lookup, and it
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutProductList = (RelativeLayout) rootView;

      id = R.id.okbut;
      TextView okbut = ViewBindings.findChildViewById(rootView, id);
      if (okbut == null) {
        break missingId;
      }

      id = R.id.productrecycler;
      RecyclerView productrecycler = ViewBindings.findChildViewById(rootView, id);
      if (productrecycler == null) {
        break missingId;
      }

      id = R.id.viewmore;
      TextView viewmore = ViewBindings.findChildViewById(rootView, id);
      if (viewmore == null) {
        break missingId;
      }

      return new DiyaLayoutOutofstockWarningBinding((RelativeLayout) rootView, layoutProductList,
          okbut, productrecycler, viewmore);
    }
    // Reached only through a break, so id still holds the first lookup that returned null.
    // Example: if okbut is found but productrecycler is not, the message names productrecycler,
    // and viewmore is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
