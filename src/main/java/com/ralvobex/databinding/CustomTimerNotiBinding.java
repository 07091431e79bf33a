/*
 * Binds the custom_timer_noti layout to the same three fields as the big variant: a Chronometer
 * plus message and title TextViews under a LinearLayout root. Callers either inflate, which
 * creates the tree and forwards it to bind, or call bind on an existing tree. In both cases a
 * binding exists only when all three views were found.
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

public final class CustomTimerNotiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer notificationChronometer;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  private CustomTimerNotiBinding(@NonNull LinearLayout rootView,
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
  public static CustomTimerNotiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimerNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_timer_noti, parent, false);
    // Attaching is done here by hand after inflating with false. attachToParent true with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimerNotiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.notification_chronometer;
      // findChildViewById returns null for a missing id instead of throwing, which is what lets
      // each check break out with its id.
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

      // Reached only when every lookup returned non-null, so all public fields are non-null as
      // annotated.
      return new CustomTimerNotiBinding((LinearLayout) rootView, notificationChronometer,
          notificationMessage, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
