/*
 * Binds a RelativeLayout-rooted layout that holds an arrow group, two arrow images, a list and a
 * title. The inflate overloads build the views and call bind, which checks five children in order.
 * bind either returns an instance whose final fields are all set or throws for the first child it
 * cannot find.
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
public final class DiyaLayoutHomeDynamicRecyclerBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind also stores this same view as horizontalScrollView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout arrowlay;

  /**
   * Taken from the root by a cast rather than found by id.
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

  private DiyaLayoutHomeDynamicRecyclerBinding(@NonNull RelativeLayout rootView,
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
  public static DiyaLayoutHomeDynamicRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation receives the parent only for layout parameters. The view is added by hand when
   * attachToParent is true, so in that case parent must be non-null.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the first view not found.
    missingId: {
      id = R.id.arrowlay;
      RelativeLayout arrowlay = ViewBindings.findChildViewById(rootView, id);
      if (arrowlay == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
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

      // Reached only when all five lookups have returned a view.
      return new DiyaLayoutHomeDynamicRecyclerBinding((RelativeLayout) rootView, arrowlay,
          horizontalScrollView, leftarrow, recyclerView, rightarrow, title);
    }
    // Reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
