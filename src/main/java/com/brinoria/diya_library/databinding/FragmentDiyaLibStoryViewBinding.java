/*
 * Wraps a layout whose FrameLayout root has no child views referenced, so the binding holds only
 * the root. inflate builds the tree, adds it to the parent when asked, and delegates to bind.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinoria.diya_library.R;

public final class FragmentDiyaLibStoryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDiyaLibStoryViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyaLibStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyaLibStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_diya_lib_story_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyaLibStoryViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check gives the only early error: a null root is
    // reported as "rootView" instead of being stored in a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDiyaLibStoryViewBinding((FrameLayout) rootView);
  }
}
