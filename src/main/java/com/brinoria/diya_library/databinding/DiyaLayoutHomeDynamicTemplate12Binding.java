/*
 * Gives typed access to the fifteen views of the diya_layout_home_dynamic_template12 layout, which
 * sit under a LinearLayout root and include a RecyclerView, two ImageViews and nine
 * AppCompatTextViews. The static inflate methods create the view tree from the resource and pass
 * its root to bind. bind looks up each ID in field order and builds the binding only when every
 * lookup succeeds. A missing view stops the lookups at once and produces an exception naming that
 * view's resource ID; otherwise the fields stay fixed for the life of the binding.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutHomeDynamicTemplate12Binding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, while the child fields are public for
   * direct use.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout arrowlay;

  @NonNull
  public final AppCompatTextView colon1TextView;

  @NonNull
  public final AppCompatTextView colon2TextView;

  @NonNull
  public final AppCompatTextView colonTextView;

  @NonNull
  public final AppCompatTextView dayTextView;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatTextView hoursTextView;

  @NonNull
  public final LinearLayout laydaylinear;

  @NonNull
  public final ImageView leftarrow;

  @NonNull
  public final AppCompatTextView minutesTextView;

  @NonNull
  public final AppCompatTextView offerlabel;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it by this
   * class.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView rightarrow;

  @NonNull
  public final AppCompatTextView secondsTextView;

  @NonNull
  public final LinearLayout timestrplayout;

  /**
   * The constructor is private: bind is its single caller and passes views already checked for
   * null.
   */
  private DiyaLayoutHomeDynamicTemplate12Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout arrowlay, @NonNull AppCompatTextView colon1TextView,
      @NonNull AppCompatTextView colon2TextView, @NonNull AppCompatTextView colonTextView,
      @NonNull AppCompatTextView dayTextView, @NonNull AppCompatTextView heading,
      @NonNull AppCompatTextView hoursTextView, @NonNull LinearLayout laydaylinear,
      @NonNull ImageView leftarrow, @NonNull AppCompatTextView minutesTextView,
      @NonNull AppCompatTextView offerlabel, @NonNull RecyclerView recycler,
      @NonNull ImageView rightarrow, @NonNull AppCompatTextView secondsTextView,
      @NonNull LinearLayout timestrplayout) {
    this.rootView = rootView;
    this.arrowlay = arrowlay;
    this.colon1TextView = colon1TextView;
    this.colon2TextView = colon2TextView;
    this.colonTextView = colonTextView;
    this.dayTextView = dayTextView;
    this.heading = heading;
    this.hoursTextView = hoursTextView;
    this.laydaylinear = laydaylinear;
    this.leftarrow = leftarrow;
    this.minutesTextView = minutesTextView;
    this.offerlabel = offerlabel;
    this.recycler = recycler;
    this.rightarrow = rightarrow;
    this.secondsTextView = secondsTextView;
    this.timestrplayout = timestrplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater compute the root's layout params
   * without attaching it; the explicit addView that follows needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicTemplate12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_template12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicTemplate12Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookup order decides which ID the error names. If both leftarrow and recycler are absent,
    // leftarrow is checked first, so the break happens there and id equals R.id.leftarrow.
    missingId: {
      id = R.id.arrowlay;
      // findChildViewById searches beneath rootView, and the result is assigned directly to
      // RelativeLayout, so a view of another class under this ID raises ClassCastException rather
      // than the missing-view error.
      RelativeLayout arrowlay = ViewBindings.findChildViewById(rootView, id);
      if (arrowlay == null) {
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

      id = R.id.laydaylinear;
      LinearLayout laydaylinear = ViewBindings.findChildViewById(rootView, id);
      if (laydaylinear == null) {
        break missingId;
      }

      id = R.id.leftarrow;
      ImageView leftarrow = ViewBindings.findChildViewById(rootView, id);
      if (leftarrow == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rightarrow;
      ImageView rightarrow = ViewBindings.findChildViewById(rootView, id);
      if (rightarrow == null) {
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

      // The cast to LinearLayout is reached only once all fifteen children have been found.
      return new DiyaLayoutHomeDynamicTemplate12Binding((LinearLayout) rootView, arrowlay,
          colon1TextView, colon2TextView, colonTextView, dayTextView, heading, hoursTextView,
          laydaylinear, leftarrow, minutesTextView, offerlabel, recycler, rightarrow,
          secondsTextView, timestrplayout);
    }
    // Converts the ID recorded at the failing step into its package:id/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, a binding with a null field can never be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
