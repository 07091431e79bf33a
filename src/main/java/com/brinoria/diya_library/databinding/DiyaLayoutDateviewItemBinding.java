/*
 * Typed holder for the date item layout, whose only exposed view is its own RelativeLayout root.
 * Since nothing is looked up by id, bind cannot fail on a missing view; it only checks for null
 * and casts.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinoria.diya_library.R;

public final class DiyaLayoutDateviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLay;

  private DiyaLayoutDateviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLay) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutDateviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutDateviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_dateview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutDateviewItemBinding bind(@NonNull View rootView) {
    // With no id lookups to run, this is the only validation; without it, a null root would pass
    // through the cast and reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bottomLay is the root itself, cast to RelativeLayout; a root of any other type throws
    // ClassCastException.
    RelativeLayout bottomLay = (RelativeLayout) rootView;

    return new DiyaLayoutDateviewItemBinding((RelativeLayout) rootView, bottomLay);
  }
}
