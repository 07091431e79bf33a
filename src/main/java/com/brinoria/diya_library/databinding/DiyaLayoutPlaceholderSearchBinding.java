/*
 * Binds the search placeholder layout and exposes only its root LinearLayout. inflate loads
 * R.layout.diya_layout_placeholder_search, and bind wraps whatever root it receives without any
 * child lookups.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinoria.diya_library.R;

public final class DiyaLayoutPlaceholderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DiyaLayoutPlaceholderSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutPlaceholderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutPlaceholderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only shapes the root's LayoutParams; the optional addView below does the
    // attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.diya_layout_placeholder_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutPlaceholderSearchBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at run time; this check reports it as a
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout fails this cast with ClassCastException.
    return new DiyaLayoutPlaceholderSearchBinding((LinearLayout) rootView);
  }
}
