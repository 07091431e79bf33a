/*
 * Binds a LinearLayout root to five TextViews (hours, minutes, seconds, subtitle and title),
 * inflating R.layout.noti_offer_not_expand when an inflate overload is used. bind looks each one
 * up by id in that order and builds the binding through the private constructor only after all
 * five are found.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;

public final class NotiOfferNotExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private NotiOfferNotExpandBinding(@NonNull LinearLayout rootView, @NonNull TextView hours,
      @NonNull TextView minutes, @NonNull TextView seconds, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller adds the root to a hierarchy itself.
   */
  @NonNull
  public static NotiOfferNotExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiOfferNotExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView below runs on it. The
    // inflater itself never attaches, so bind receives the new root.
    View root = inflater.inflate(R.layout.noti_offer_not_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiOfferNotExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null result exits with id left on that view. For example, a missing seconds means
    // hours and minutes were found and the message names seconds.
    missingId: {
      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups.
      return new NotiOfferNotExpandBinding((LinearLayout) rootView, hours, minutes, seconds,
          subtitle, title);
    }
    // The resource name, such as "com.ralvobex:id/hours", replaces the numeric id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned with a missing view; the failure surfaces as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
