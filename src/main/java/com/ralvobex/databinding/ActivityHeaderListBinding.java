/*
 * Binds the activity_header_list layout to typed fields: inflate builds the view tree and hands
 * its root to bind, which looks up the PinnedSectionListView with id list and returns an instance
 * holding it. The root must be a ConstraintLayout, and it is stored both as the value getRoot
 * returns and as the field main, so both name one view.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;
import com.ralvobex.ui.PinnedSectionListView;

public final class ActivityHeaderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinnedSectionListView list;

  @NonNull
  public final ConstraintLayout main;

  private ActivityHeaderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinnedSectionListView list, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.list = list;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so an attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.list;
      PinnedSectionListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // main is the root itself under another name. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityHeaderListBinding((ConstraintLayout) rootView, list, main);
    }
    // The resource name has the form package:type/entry, e.g. "Missing required view with ID:
    // com.ralvobex:id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
