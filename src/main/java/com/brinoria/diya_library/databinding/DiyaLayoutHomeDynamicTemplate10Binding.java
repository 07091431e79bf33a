/*
 * Holds typed references to the views of the diya_layout_home_dynamic_template10 layout, whose
 * root is a LinearLayout. Callers get an instance only through the static inflate or bind methods,
 * because the constructor is private. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each required child by ID and fails on the first one that
 * is absent. Once built, every field points at a view inside the tree that getRoot returns, so
 * callers can keep the binding instead of repeating ID lookups.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

/**
 * The class has nineteen public view fields plus the private root, all final and set once by the
 * constructor, so one binding never mixes views from different inflations.
 */
public final class DiyaLayoutHomeDynamicTemplate10Binding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which narrows the ViewBinding return
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final AppCompatTextView colon1TextView;

  @NonNull
  public final AppCompatTextView colon2TextView;

  @NonNull
  public final AppCompatTextView colonTextView;

  @NonNull
  public final AppCompatTextView dayTextView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatTextView hoursTextView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout laydaylinear;

  @NonNull
  public final AppCompatTextView minutesTextView;

  @NonNull
  public final AppCompatTextView offerlabel;

  @NonNull
  public final LinearLayout pricelayout;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rate1;

  @NonNull
  public final TextView rate2;

  @NonNull
  public final AppCompatTextView secondsTextView;

  @NonNull
  public final LinearLayout timestrplayout;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private so that bind is the only way in; it receives views already checked
   * for null and only stores them.
   */
  private DiyaLayoutHomeDynamicTemplate10Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull AppCompatTextView colon1TextView,
      @NonNull AppCompatTextView colon2TextView, @NonNull AppCompatTextView colonTextView,
      @NonNull AppCompatTextView dayTextView, @NonNull TextView description,
      @NonNull AppCompatTextView heading, @NonNull AppCompatTextView hoursTextView,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout laydaylinear,
      @NonNull AppCompatTextView minutesTextView, @NonNull AppCompatTextView offerlabel,
      @NonNull LinearLayout pricelayout, @NonNull TextView rate, @NonNull TextView rate1,
      @NonNull TextView rate2, @NonNull AppCompatTextView secondsTextView,
      @NonNull LinearLayout timestrplayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.colon1TextView = colon1TextView;
    this.colon2TextView = colon2TextView;
    this.colonTextView = colonTextView;
    this.dayTextView = dayTextView;
    this.description = description;
    this.heading = heading;
    this.hoursTextView = hoursTextView;
    this.imageView = imageView;
    this.laydaylinear = laydaylinear;
    this.minutesTextView = minutesTextView;
    this.offerlabel = offerlabel;
    this.pricelayout = pricelayout;
    this.rate = rate;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.secondsTextView = secondsTextView;
    this.timestrplayout = timestrplayout;
    this.title = title;
  }

  /**
   * Returns the same view object that was passed to bind, typed as LinearLayout; this is the view
   * to add to a hierarchy or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the inflated root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater can still build the
   * root's layout params from parent, then adds the root by hand; parent must be non-null whenever
   * attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Succeeds only if all nineteen IDs resolve beneath rootView; lookups run in field order and
   * stop at the first miss.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate10Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block works as a forward jump: any break skips the constructor call and lands on
    // the error path with id still holding the ID that failed. For example, if circularProgress is
    // found but colon1TextView is not, id equals R.id.colon1TextView when control reaches the
    // throw.
    missingId: {
      id = R.id.circularProgress;
      // findChildViewById searches the descendants of rootView, and its generic result is assigned
      // straight to the field type, so a view with this ID but a different class fails with
      // ClassCastException instead of the missing-view error.
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.colon1TextView;
      AppCompatTextView colon1TextView = ViewBindings.findChildViewById(rootView, id);
      if (colon1TextView == null) {
        break missingId;
      }

      id = R.id.colon2TextView;
      AppCompatTextView colon2TextView = ViewBindings.findChildViewById(rootView, id);
      if (colon2TextView == null) {
        break missingId;
      }

      id = R.id.colonTextView;
      AppCompatTextView colonTextView = ViewBindings.findChildViewById(rootView, id);
      if (colonTextView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      AppCompatTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      AppCompatTextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.laydaylinear;
      LinearLayout laydaylinear = ViewBindings.findChildViewById(rootView, id);
      if (laydaylinear == null) {
        break missingId;
      }

      id = R.id.minutesTextView;
      AppCompatTextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.offerlabel;
      AppCompatTextView offerlabel = ViewBindings.findChildViewById(rootView, id);
      if (offerlabel == null) {
        break missingId;
      }

      id = R.id.pricelayout;
      LinearLayout pricelayout = ViewBindings.findChildViewById(rootView, id);
      if (pricelayout == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate1;
      TextView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      TextView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.secondsTextView;
      AppCompatTextView secondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondsTextView == null) {
        break missingId;
      }

      id = R.id.timestrplayout;
      LinearLayout timestrplayout = ViewBindings.findChildViewById(rootView, id);
      if (timestrplayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after every child is found, so a root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new DiyaLayoutHomeDynamicTemplate10Binding((LinearLayout) rootView, circularProgress,
          colon1TextView, colon2TextView, colonTextView, dayTextView, description, heading,
          hoursTextView, imageView, laydaylinear, minutesTextView, offerlabel, pricelayout, rate,
          rate1, rate2, secondsTextView, timestrplayout, title);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/name, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
