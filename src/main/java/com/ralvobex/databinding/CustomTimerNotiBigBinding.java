/*
 * Binds the custom_timer_noti_big layout, whose LinearLayout root holds a Chronometer and two
 * TextViews. inflate builds the tree without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind checks the three views in a fixed order and either returns an instance
 * with all of them or throws naming the first one absent.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;

public final class CustomTimerNotiBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer notificationChronometer;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  private CustomTimerNotiBigBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer notificationChronometer, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationChronometer = notificationChronometer;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimerNotiBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimerNotiBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, while the parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.custom_timer_noti_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimerNotiBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Each id is written to id before its lookup, so at the break id holds the view that failed.
      // With both message and title absent, notification_message is reported because it is checked
      // first.
      id = R.id.notification_chronometer;
      Chronometer notificationChronometer = ViewBindings.findChildViewById(rootView, id);
      if (notificationChronometer == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a non-LinearLayout root with every child
      // present throws ClassCastException rather than the missing-view error.
      return new CustomTimerNotiBigBinding((LinearLayout) rootView, notificationChronometer,
          notificationMessage, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
