/*
 * Binds diya_lib_layout_spinner_quantity_list, whose RelativeLayout root must contain a
 * RecyclerView with id recyclerViewQuantity. The two inflate overloads only build the view tree,
 * while bind does the lookup and builds the object. A layout lacking that child therefore fails
 * when the binding is created rather than later, on first use.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutSpinnerQuantityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewQuantity;

  private DiyaLibLayoutSpinnerQuantityListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewQuantity) {
    this.rootView = rootView;
    this.recyclerViewQuantity = recyclerViewQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutSpinnerQuantityListBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, since there is no container
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutSpinnerQuantityListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_lib_layout_spinner_quantity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutSpinnerQuantityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerViewQuantity;
      // The lookup searches below rootView and yields null when no child carries the id, which
      // sends control to the error after the block.
      RecyclerView recyclerViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuantity == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and fails with ClassCastException otherwise.
      return new DiyaLibLayoutSpinnerQuantityListBinding((RelativeLayout) rootView,
          recyclerViewQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
