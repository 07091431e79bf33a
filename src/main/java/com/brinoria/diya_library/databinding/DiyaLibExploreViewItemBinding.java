/*
 * Binds the explore item layout. Most of its views come in pairs, one unsuffixed or ending in 1
 * and its twin ending in 2: card, progress bar, image, image container, stock label, title and
 * title container. A main image with its own progress bar completes the set. The inflate overloads
 * build the tree and pass it to bind, which resolves all sixteen children by id in a fixed order
 * and throws on the first one absent, so a constructed binding never carries a null field.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

/**
 * Instances exist only through bind, since the constructor is private, and getRoot returns the
 * same RelativeLayout that bind was given.
 */
public final class DiyaLibExploreViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final ProgressBar circularProgress1;

  @NonNull
  public final ProgressBar circularProgress2;

  @NonNull
  public final ProgressBar circularProgressmain;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageViewmain;

  @NonNull
  public final RelativeLayout imagelay;

  @NonNull
  public final RelativeLayout imagelay2;

  @NonNull
  public final AppCompatTextView textViewInStock;

  @NonNull
  public final AppCompatTextView textViewInStock2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout titlelay;

  @NonNull
  public final LinearLayout titlelay2;

  /**
   * Only stores references, because every null check happens in bind first. The argument order
   * must match bind's call: several parameters share a type, so swapping two ProgressBars or two
   * TextViews would compile silently and bind the wrong views.
   */
  private DiyaLibExploreViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardview1, @NonNull CardView cardview2,
      @NonNull ProgressBar circularProgress1, @NonNull ProgressBar circularProgress2,
      @NonNull ProgressBar circularProgressmain, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageViewmain,
      @NonNull RelativeLayout imagelay, @NonNull RelativeLayout imagelay2,
      @NonNull AppCompatTextView textViewInStock, @NonNull AppCompatTextView textViewInStock2,
      @NonNull TextView title, @NonNull TextView title2, @NonNull LinearLayout titlelay,
      @NonNull LinearLayout titlelay2) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.circularProgress1 = circularProgress1;
    this.circularProgress2 = circularProgress2;
    this.circularProgressmain = circularProgressmain;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageViewmain = imageViewmain;
    this.imagelay = imagelay;
    this.imagelay2 = imagelay2;
    this.textViewInStock = textViewInStock;
    this.textViewInStock2 = textViewInStock2;
    this.title = title;
    this.title2 = title2;
    this.titlelay = titlelay;
    this.titlelay2 = titlelay2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static DiyaLibExploreViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibExploreViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only supplies layout
    // parameters. Attachment is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.diya_lib_explore_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DiyaLibExploreViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is overwritten
    // before each search, so after a break it holds the first missing view's id and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.cardview1;
      CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.circularProgress1;
      ProgressBar circularProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress1 == null) {
        break missingId;
      }

      id = R.id.circularProgress2;
      ProgressBar circularProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress2 == null) {
        break missingId;
      }

      id = R.id.circularProgressmain;
      ProgressBar circularProgressmain = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressmain == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewmain;
      AppCompatImageView imageViewmain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewmain == null) {
        break missingId;
      }

      id = R.id.imagelay;
      RelativeLayout imagelay = ViewBindings.findChildViewById(rootView, id);
      if (imagelay == null) {
        break missingId;
      }

      id = R.id.imagelay2;
      RelativeLayout imagelay2 = ViewBindings.findChildViewById(rootView, id);
      if (imagelay2 == null) {
        break missingId;
      }

      id = R.id.textViewInStock;
      AppCompatTextView textViewInStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewInStock == null) {
        break missingId;
      }

      id = R.id.textViewInStock2;
      AppCompatTextView textViewInStock2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInStock2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.titlelay;
      LinearLayout titlelay = ViewBindings.findChildViewById(rootView, id);
      if (titlelay == null) {
        break missingId;
      }

      id = R.id.titlelay2;
      LinearLayout titlelay2 = ViewBindings.findChildViewById(rootView, id);
      if (titlelay2 == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new DiyaLibExploreViewItemBinding((RelativeLayout) rootView, cardview1, cardview2,
          circularProgress1, circularProgress2, circularProgressmain, imageView1, imageView2,
          imageViewmain, imagelay, imagelay2, textViewInStock, textViewInStock2, title, title2,
          titlelay, titlelay2);
    }
    // The message carries the full resource name of the saved id. For example, if title2 were
    // absent while all earlier views existed, the error would name title2, and titlelay and
    // titlelay2 would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
