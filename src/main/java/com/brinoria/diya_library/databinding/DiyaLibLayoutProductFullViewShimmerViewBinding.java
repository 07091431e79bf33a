/*
 * Binds a layout rooted in a RelativeLayout and exposes only one child, linearLayoutBottom; both
 * inflate methods delegate to bind, which throws when that child is missing.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutProductFullViewShimmerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  private DiyaLibLayoutProductFullViewShimmerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutBottom) {
    this.rootView = rootView;
    this.linearLayoutBottom = linearLayoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutProductFullViewShimmerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutProductFullViewShimmerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; when attachToParent
    // is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.diya_lib_layout_product_full_view_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutProductFullViewShimmerViewBinding bind(@NonNull View rootView) {
    // Only one view is required, so a single null check does the job of the labeled block; on
    // failure the message names linearLayoutBottom's resource id.
    int id = R.id.linearLayoutBottom;
    LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
    if (linearLayoutBottom == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when linearLayoutBottom was found, and the cast requires the root to be a
    // RelativeLayout, throwing ClassCastException otherwise.
    return new DiyaLibLayoutProductFullViewShimmerViewBinding((RelativeLayout) rootView,
        linearLayoutBottom);
  }
}
