/*
 * Binds a layout whose root is a RelativeLayout and whose title area holds a subtitle and two
 * decorative images as well as the arrows and list. inflate creates the views and then calls bind,
 * which checks nine children in a fixed order before building the instance. The first child that
 * is missing ends bind with an exception, so a returned binding never holds a null view.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

@SuppressWarnings("{ViewBinding}")
public final class DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding implements ViewBinding {
  /**
   * Shared with horizontalScrollView: bind hands the same root object to both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout arrowlay;

  /**
   * This is the root cast to RelativeLayout, not a separate child, so replacing the root type in
   * the layout breaks this cast.
   */
  @NonNull
  public final RelativeLayout horizontalScrollView;

  @NonNull
  public final ImageView imagebot;

  @NonNull
  public final ImageView leftarrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightarrow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thoranam;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titlelay;

  /**
   * Only bind calls this constructor, after every argument has been found, so no field is left
   * null.
   */
  private DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding(
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout arrowlay,
      @NonNull RelativeLayout horizontalScrollView, @NonNull ImageView imagebot,
      @NonNull ImageView leftarrow, @NonNull RecyclerView recyclerView,
      @NonNull ImageView rightarrow, @NonNull TextView subtitle, @NonNull ImageView thoranam,
      @NonNull TextView title, @NonNull RelativeLayout titlelay) {
    this.rootView = rootView;
    this.arrowlay = arrowlay;
    this.horizontalScrollView = horizontalScrollView;
    this.imagebot = imagebot;
    this.leftarrow = leftarrow;
    this.recyclerView = recyclerView;
    this.rightarrow = rightarrow;
    this.subtitle = subtitle;
    this.thoranam = thoranam;
    this.title = title;
    this.titlelay = titlelay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters even when the view is not attached. If attachToParent is
   * true and parent is null, parent.addView throws before bind runs.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_recycler_background_big_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order arrowlay, imagebot, leftarrow, recyclerView, rightarrow, subtitle,
    // thoranam, title, titlelay. id always holds the id of the view just tried, so a break reports
    // the earliest one missing.
    missingId: {
      id = R.id.arrowlay;
      RelativeLayout arrowlay = ViewBindings.findChildViewById(rootView, id);
      if (arrowlay == null) {
        break missingId;
      }

      // Cast before the remaining lookups. A root of another type throws ClassCastException even
      // if later children are present.
      RelativeLayout horizontalScrollView = (RelativeLayout) rootView;

      id = R.id.imagebot;
      ImageView imagebot = ViewBindings.findChildViewById(rootView, id);
      if (imagebot == null) {
        break missingId;
      }

      id = R.id.leftarrow;
      ImageView leftarrow = ViewBindings.findChildViewById(rootView, id);
      if (leftarrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightarrow;
      ImageView rightarrow = ViewBindings.findChildViewById(rootView, id);
      if (rightarrow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thoranam;
      ImageView thoranam = ViewBindings.findChildViewById(rootView, id);
      if (thoranam == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check. If titlelay alone is missing, every earlier lookup succeeds and
      // the message names titlelay.
      id = R.id.titlelay;
      RelativeLayout titlelay = ViewBindings.findChildViewById(rootView, id);
      if (titlelay == null) {
        break missingId;
      }

      // The root is cast again because the field and getRoot are typed RelativeLayout.
      return new DiyaLayoutHomeDynamicRecyclerBackgroundBigSubtitleBinding((RelativeLayout) rootView,
          arrowlay, horizontalScrollView, imagebot, leftarrow, recyclerView, rightarrow, subtitle,
          thoranam, title, titlelay);
    }
    // Runs only when a break leaves the block. A successful bind returns inside the block and
    // never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
