/*
 * Binds the tab title layout, a LinearLayout root with a single text view, so callers can set the
 * tab text through tabTitleText. inflate hands the new tree to bind, which either finds that view
 * or throws naming its id.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutTabTitleFullviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabTitleText;

  private DiyaLayoutTabTitleFullviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabTitleText) {
    this.rootView = rootView;
    this.tabTitleText = tabTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutTabTitleFullviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutTabTitleFullviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView after
    // inflation when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.diya_layout_tab_title_fullview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutTabTitleFullviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup: if tabTitleText is absent, id already holds it and the break leads
      // straight to the exception.
      id = R.id.tabTitleText;
      TextView tabTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind gets a view that is not a LinearLayout.
      return new DiyaLayoutTabTitleFullviewBinding((LinearLayout) rootView, tabTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
