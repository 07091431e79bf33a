/*
 * Wraps a LinearLayout-rooted layout that has no child references, so the binding holds only its
 * root. Every inflate path ends in bind, which rejects a null view and casts the root.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutProductListShimmerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DiyaLibLayoutProductListShimmerViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutProductListShimmerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutProductListShimmerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root while
    // still using parent for layout params, and attaching happens separately so the caller
    // decides. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.diya_lib_layout_product_list_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutProductListShimmerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiyaLibLayoutProductListShimmerViewBinding((LinearLayout) rootView);
  }
}
