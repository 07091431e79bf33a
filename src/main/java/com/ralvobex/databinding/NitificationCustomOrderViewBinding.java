/*
 * Binds a view tree rooted at a LinearLayout to eight typed views: seven TextViews, among them
 * hours, minutes and seconds, and a LinearLayout named frame. The inflate overloads inflate
 * R.layout.nitification_custom_order_view and delegate to bind. bind finds each child by id,
 * throws on the first missing one, and otherwise builds the binding through the private
 * constructor.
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

public final class NitificationCustomOrderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final LinearLayout frame;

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

  private NitificationCustomOrderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnText, @NonNull TextView dismiss, @NonNull LinearLayout frame,
      @NonNull TextView hours, @NonNull TextView minutes, @NonNull TextView seconds,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.dismiss = dismiss;
    this.frame = frame;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the bind argument typed as LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NitificationCustomOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned root is the new view and not parent. addView
   * attaches it afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static NitificationCustomOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nitification_custom_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NitificationCustomOrderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in field order, and the first null exits with id left on that view. For
    // example, a missing minutes is reported after btn_text, dismiss, frame and hours were found.
    missingId: {
      id = R.id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // every lookup succeeded.
      return new NitificationCustomOrderViewBinding((LinearLayout) rootView, btnText, dismiss,
          frame, hours, minutes, seconds, subtitle, title);
    }
    // Reports the view by resource name, e.g. "com.ralvobex:id/frame".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers cannot get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
