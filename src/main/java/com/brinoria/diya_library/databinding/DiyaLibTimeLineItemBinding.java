/*
 * Gives typed access to the views of a layout rooted in a LinearLayout: inflate builds the view
 * tree, adds it to a parent only when asked, and hands the root to bind. bind looks up the eight
 * required child views by id in a fixed order and stores them in public final fields. The first id
 * not found stops the lookups and is reported by its resource name in a NullPointerException. The
 * root must be a LinearLayout, since bind casts it to that type.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.timeline_view.DiyaLibTimelineView;

public final class DiyaLibTimeLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTrack;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TextView textTrack;

  @NonNull
  public final DiyaLibTimelineView timelineView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView trackCopy;

  @NonNull
  public final LinearLayout trackLayout;

  private DiyaLibTimeLineItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardTrack,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView subtitle,
      @NonNull TextView textTrack, @NonNull DiyaLibTimelineView timelineView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView trackCopy,
      @NonNull LinearLayout trackLayout) {
    this.rootView = rootView;
    this.cardTrack = cardTrack;
    this.date = date;
    this.subtitle = subtitle;
    this.textTrack = textTrack;
    this.timelineView = timelineView;
    this.title = title;
    this.trackCopy = trackCopy;
    this.trackLayout = trackLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibTimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the returned root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attachToParent is fixed to
    // false here; the view is added only by the explicit check below.
    View root = inflater.inflate(R.layout.diya_lib_time_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibTimeLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is assigned before each lookup, so when a break leaves the block id still
    // holds the view that was not found. A complete run returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.card_track;
      CardView cardTrack = ViewBindings.findChildViewById(rootView, id);
      if (cardTrack == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_track;
      TextView textTrack = ViewBindings.findChildViewById(rootView, id);
      if (textTrack == null) {
        break missingId;
      }

      id = R.id.timelineView;
      DiyaLibTimelineView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_copy;
      AppCompatTextView trackCopy = ViewBindings.findChildViewById(rootView, id);
      if (trackCopy == null) {
        break missingId;
      }

      id = R.id.track_layout;
      LinearLayout trackLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DiyaLibTimeLineItemBinding((LinearLayout) rootView, cardTrack, date, subtitle,
          textTrack, timelineView, title, trackCopy, trackLayout);
    }
    // Example: if every lookup up to title succeeds but track_copy is absent, id holds
    // R.id.track_copy, and getResourceName turns it into the full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
