/*
 * Binds a RelativeLayout-rooted layout that has an arrow group, left and right arrows, a list and
 * a title. The inflate overloads create the views and pass them to bind. bind finds each child by
 * id and either returns a fully populated instance or throws, naming the first id it could not
 * find.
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
public final class DiyaLayoutHomeDynamicRecyclerBackgroundBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is also stored as horizontalScrollView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout arrowlay;

  /**
   * Set from the root itself, not from a child lookup.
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
  public final TextView title;

  /**
   * Reached only through bind, so every argument here has already been found.
   */
  private DiyaLayoutHomeDynamicRecyclerBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrowlay, @NonNull RelativeLayout horizontalScrollView,
      @NonNull ImageView leftarrow, @NonNull RecyclerView recyclerView,
      @NonNull ImageView rightarrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowlay = arrowlay;
    this.horizontalScrollView = horizontalScrollView;
    this.leftarrow = leftarrow;
    this.recyclerView = recyclerView;
    this.rightarrow = rightarrow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against the parent without being attached, then added by hand only when
   * asked. A null parent therefore needs attachToParent to be false.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackgroundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_recycler_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackgroundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks to the throw below with id set to the view that failed. For example,
    // if recyclerView is absent, id holds R.id.recyclerView when the break runs.
    missingId: {
      id = R.id.arrowlay;
      RelativeLayout arrowlay = ViewBindings.findChildViewById(rootView, id);
      if (arrowlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This runs after the
      // arrowlay check, so a missing arrowlay is reported first.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiyaLayoutHomeDynamicRecyclerBackgroundBinding((RelativeLayout) rootView, arrowlay,
          horizontalScrollView, leftarrow, recyclerView, rightarrow, title);
    }
    // Looks up the resource name of the failing id so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
