package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

/**
 * Binding for diya_lib_layout_home_page, the splash screen: a RelativeLayout root holding the
 * imageloading image that the launcher fills with the splash picture for the user's language.
 */
public final class DiyaLibLayoutHomePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageloading;

  private DiyaLibLayoutHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageloading) {
    this.rootView = rootView;
    this.imageloading = imageloading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_lib_layout_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutHomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageloading;
      ImageView imageloading = ViewBindings.findChildViewById(rootView, id);
      if (imageloading == null) {
        break missingId;
      }

      return new DiyaLibLayoutHomePageBinding((RelativeLayout) rootView, imageloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
