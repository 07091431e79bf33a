/*
 * Binds a RelativeLayout-rooted layout that has a subtitle under the title, arrows and a list.
 * inflate produces the view tree and defers to bind, which checks each child in turn. bind stops
 * at the first id it cannot find by throwing. Otherwise it constructs the binding with every final
 * field set.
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
public final class DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding implements ViewBinding {
  /**
   * The same view object that bind also passes as horizontalScrollView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout arrowlay;

  /**
   * bind fills this by casting the root, so it exists whenever the root is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout horizontalScrollView;

  @NonNull
  public final ImageView leftarrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightarrow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only path to an instance, and it rejects any null view first.
   */
  private DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrowlay, @NonNull RelativeLayout horizontalScrollView,
      @NonNull ImageView leftarrow, @NonNull RecyclerView recyclerView,
      @NonNull ImageView rightarrow, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowlay = arrowlay;
    this.horizontalScrollView = horizontalScrollView;
    this.leftarrow = leftarrow;
    this.recyclerView = recyclerView;
    this.rightarrow = rightarrow;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent's layout parameters are used during inflation, but it is attached only when
   * attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_recycler_background_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order arrowlay, leftarrow, recyclerView, rightarrow, subtitle, title. With
    // both subtitle and title absent, the break happens at subtitle and only that id is reported.
    missingId: {
      id = R.id.arrowlay;
      RelativeLayout arrowlay = ViewBindings.findChildViewById(rootView, id);
      if (arrowlay == null) {
        break missingId;
      }

      // The root cast runs after the arrowlay check and before leftarrow, so a wrong root type
      // surfaces only once arrowlay exists.
      RelativeLayout horizontalScrollView = (RelativeLayout) rootView;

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiyaLayoutHomeDynamicRecyclerBackgroundSubtitleBinding((RelativeLayout) rootView,
          arrowlay, horizontalScrollView, leftarrow, recyclerView, rightarrow, subtitle, title);
    }
    // id still holds the view that failed, which this converts into a readable resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
