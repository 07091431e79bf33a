/*
 * Binds diya_lib_layout_story_status_scroll: a LinearLayout root holding a ProgressBar and the
 * library's TouchImageView. Inflation and binding are split, so bind can also wrap a view tree
 * inflated elsewhere. That tree's root must be a LinearLayout and both ids must be present.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.touchimageviewnew.TouchImageView;

public final class DiyaLibLayoutStoryStatusScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar circularProgressIndicator;

  @NonNull
  public final TouchImageView imageView;

  private DiyaLibLayoutStoryStatusScrollBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar circularProgressIndicator, @NonNull TouchImageView imageView) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutStoryStatusScrollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutStoryStatusScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. Attaching is left to
    // the check below, which fails at addView if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.diya_lib_layout_story_status_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutStoryStatusScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ProgressBar is looked up before the image view, so when both are missing the error names
    // circularProgressIndicator. An imageView that is not a TouchImageView fails with
    // ClassCastException instead.
    missingId: {
      id = R.id.circularProgressIndicator;
      ProgressBar circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.imageView;
      TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout.
      return new DiyaLibLayoutStoryStatusScrollBinding((LinearLayout) rootView,
          circularProgressIndicator, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
