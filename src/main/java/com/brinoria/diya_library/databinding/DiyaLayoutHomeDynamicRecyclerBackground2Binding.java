/*
 * Gives typed access to the views of one layout whose root is a LinearLayout. Either inflate
 * overload builds the view tree and passes it to bind, which looks up each required child by id
 * and calls the private constructor. bind can also be called on a view that was inflated
 * elsewhere. All fields are final and set once, so an instance refers to the same views for its
 * whole life.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

@SuppressWarnings("{ViewBinding}")
public final class DiyaLayoutHomeDynamicRecyclerBackground2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as horizontalScrollView, because bind passes the
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout arrowlay;

  /**
   * This view is not looked up as a child. bind casts the root itself to LinearLayout and stores
   * it here.
   */
  @NonNull
  public final LinearLayout horizontalScrollView;

  @NonNull
  public final ImageView leftarrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightarrow;

  @NonNull
  public final AppCompatTextView textViewInStock;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private DiyaLayoutHomeDynamicRecyclerBackground2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout arrowlay, @NonNull LinearLayout horizontalScrollView,
      @NonNull ImageView leftarrow, @NonNull RecyclerView recyclerView,
      @NonNull ImageView rightarrow, @NonNull AppCompatTextView textViewInStock,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowlay = arrowlay;
    this.horizontalScrollView = horizontalScrollView;
    this.leftarrow = leftarrow;
    this.recyclerView = recyclerView;
    this.rightarrow = rightarrow;
    this.textViewInStock = textViewInStock;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackground2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with attach set to false, so the parent's layout parameters apply
   * but this method decides whether to add the view. If attachToParent is true, parent must be
   * non-null, or parent.addView throws.
   */
  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackground2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_home_dynamic_recycler_background_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutHomeDynamicRecyclerBackground2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, and the first null result breaks out of the
    // block with id still holding that view's id. If leftarrow and title are both absent, the
    // break happens at leftarrow and the message names leftarrow.
    missingId: {
      id = R.id.arrowlay;
      RelativeLayout arrowlay = ViewBindings.findChildViewById(rootView, id);
      if (arrowlay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after arrowlay
      // has been found.
      LinearLayout horizontalScrollView = (LinearLayout) rootView;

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

      id = R.id.textViewInStock;
      AppCompatTextView textViewInStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewInStock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiyaLayoutHomeDynamicRecyclerBackground2Binding((LinearLayout) rootView, arrowlay,
          horizontalScrollView, leftarrow, recyclerView, rightarrow, textViewInStock, title);
    }
    // Converts the numeric id into its resource name so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
