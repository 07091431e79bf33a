/*
 * Binds the story GIF fragment layout, whose LinearLayout root holds one required
 * LottieAnimationView. inflate passes the new root to bind, which either returns a binding or
 * throws naming the missing ID.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinoria.diya_library.R;

public final class DiyaLibStoryViewGifFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lotteanimation;

  /**
   * parentlay and getRoot() refer to the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout parentlay;

  private DiyaLibStoryViewGifFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lotteanimation, @NonNull LinearLayout parentlay) {
    this.rootView = rootView;
    this.lotteanimation = lotteanimation;
    this.parentlay = parentlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibStoryViewGifFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibStoryViewGifFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the new root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.diya_lib_story_view_gif_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibStoryViewGifFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This is the only lookup, so lotteanimation is the only ID the error below can name.
      id = R.id.lotteanimation;
      LottieAnimationView lotteanimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteanimation == null) {
        break missingId;
      }

      // The root itself is the parentlay view, and findChildViewById searches only below the root,
      // so the view is taken by casting rather than looked up. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout parentlay = (LinearLayout) rootView;

      return new DiyaLibStoryViewGifFragmentBinding((LinearLayout) rootView, lotteanimation,
          parentlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
