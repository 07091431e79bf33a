/*
 * Wraps the diya_lib_application_item layout, a LinearLayout root with a nested LinearLayout and
 * three ImageViews, in an object that holds a typed reference to each of those views. Both inflate
 * methods build the view tree and pass its root to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind looks up the four views in a fixed order, so it either returns a
 * binding whose fields are all non-null or throws naming the first id it could not find.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibApplicationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aditionalview;

  @NonNull
  public final ImageView chatus;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView whatsapp;

  private DiyaLibApplicationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aditionalview, @NonNull ImageView chatus, @NonNull ImageView menu,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.aditionalview = aditionalview;
    this.chatus = chatus;
    this.menu = menu;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent without adding it. When attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.diya_lib_application_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibApplicationItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.aditionalview;
      LinearLayout aditionalview = ViewBindings.findChildViewById(rootView, id);
      if (aditionalview == null) {
        break missingId;
      }

      id = R.id.chatus;
      ImageView chatus = ViewBindings.findChildViewById(rootView, id);
      if (chatus == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      return new DiyaLibApplicationItemBinding((LinearLayout) rootView, aditionalview, chatus, menu,
          whatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
