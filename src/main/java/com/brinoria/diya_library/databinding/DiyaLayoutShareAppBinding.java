/*
 * Binds the share-app layout, a LinearLayout root holding a logo image and two text views, so
 * callers reach them as fields. inflate builds the tree and passes it to bind. bind looks up each
 * of the three ids in turn and throws on the first one that is absent.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppPackageName;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DiyaLayoutShareAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvAppPackageName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvAppPackageName = tvAppPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches afterwards with addView, so the returned binding
    // always wraps the inflated root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.diya_layout_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutShareAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and on a miss id keeps that view's id. So if tv_app_name
      // is absent, the message names tv_app_name even when tv_app_package_name is also absent.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_package_name;
      TextView tvAppPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPackageName == null) {
        break missingId;
      }

      return new DiyaLayoutShareAppBinding((LinearLayout) rootView, ivLogo, tvAppName,
          tvAppPackageName);
    }
    // Reached only through a break; the resource name makes the NullPointerException message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
