/*
 * Binds a RelativeLayout root, an ImageView named image and a TextView named title to typed
 * fields, inflating R.layout.diya_app_push_notification_shown_st when an inflate overload is used.
 * bind checks image and then title, throwing on the first missing one, while layout_2 is simply
 * the root.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;

public final class DiyaAppPushNotificationShownStBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView title;

  private DiyaAppPushNotificationShownStBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull RelativeLayout layout2, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.layout_2 = layout2;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaAppPushNotificationShownStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaAppPushNotificationShownStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so bind gets the new root.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.diya_app_push_notification_shown_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaAppPushNotificationShownStBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself, with no lookup. A root of another type fails here with ClassCastException
      // before title is checked.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiyaAppPushNotificationShownStBinding((RelativeLayout) rootView, image, layout2,
          title);
    }
    // id is the last one set, so a missing image reports image and a missing title reports title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
