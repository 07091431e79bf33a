/*
 * Wraps a layout whose RelativeLayout root holds one required ShapeableImageView: inflate builds
 * the tree, attaches it only when asked, and passes the root to bind. bind finds the image view
 * and keeps it with the root, or throws a NullPointerException naming the missing id.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

public final class DiyaListRatingUserImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageview;

  private DiyaListRatingUserImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaListRatingUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaListRatingUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.diya_list_rating_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaListRatingUserImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      ShapeableImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DiyaListRatingUserImageBinding((RelativeLayout) rootView, imageview);
    }
    // Reached only through the break above, so id is always R.id.imageview here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
