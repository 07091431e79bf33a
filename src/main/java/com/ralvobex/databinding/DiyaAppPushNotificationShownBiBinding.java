/*
 * Binds a RelativeLayout root and five views inside it to typed fields, first inflating
 * R.layout.diya_app_push_notification_shown_bi when an inflate overload is used. bind checks
 * cardd, image, imgg, text and title in that order and throws on the first missing one. layout_2
 * is not looked up but taken from the root itself.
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

public final class DiyaAppPushNotificationShownBiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardd;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgg;

  /**
   * Same object as rootView, so this field and getRoot() give the one view.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private DiyaAppPushNotificationShownBiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardd, @NonNull ImageView image, @NonNull ImageView imgg,
      @NonNull RelativeLayout layout2, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardd = cardd;
    this.image = image;
    this.imgg = imgg;
    this.layout_2 = layout2;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaAppPushNotificationShownBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaAppPushNotificationShownBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_app_push_notification_shown_bi, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaAppPushNotificationShownBiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardd;
      RelativeLayout cardd = ViewBindings.findChildViewById(rootView, id);
      if (cardd == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgg;
      ImageView imgg = ViewBindings.findChildViewById(rootView, id);
      if (imgg == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself is used. If the root is not a
      // RelativeLayout, ClassCastException is thrown at this point, before text and title are
      // examined.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiyaAppPushNotificationShownBiBinding((RelativeLayout) rootView, cardd, image, imgg,
          layout2, text, title);
    }
    // id still holds the last id tried, and the layout2 step does not change it, so a missing text
    // reports text, not imgg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
