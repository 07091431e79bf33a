/*
 * Binds a layout rooted in a LinearLayout to its two required children, the LinearLayout TextRelay
 * and the AppCompatTextView statusText. inflate builds the tree, optionally attaches it, and then
 * calls bind, which searches for TextRelay before statusText. The first one not found ends the
 * search and is reported by resource name in a NullPointerException. Otherwise both are stored
 * with the root in final fields.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class TcLayoutStoryStatusHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout TextRelay;

  @NonNull
  public final AppCompatTextView statusText;

  private TcLayoutStoryStatusHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout TextRelay, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.TextRelay = TextRelay;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TcLayoutStoryStatusHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcLayoutStoryStatusHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tc_layout_story_status_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcLayoutStoryStatusHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TextRelay;
      LinearLayout TextRelay = ViewBindings.findChildViewById(rootView, id);
      if (TextRelay == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new TcLayoutStoryStatusHomeBinding((LinearLayout) rootView, TextRelay, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
