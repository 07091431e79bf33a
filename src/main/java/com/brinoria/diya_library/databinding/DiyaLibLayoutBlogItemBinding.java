/*
 * Binds a blog item layout. inflate loads the layout resource and hands the new root to bind. bind
 * finds seven required child views by id and stops with a NullPointerException naming the first
 * one absent; otherwise it passes them, with the RelativeLayout root, to the private constructor.
 * The resulting object only holds these view references in final fields, so callers fill the text
 * views and image directly without repeated lookups.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

/**
 * Layout for blog item
 */
public final class DiyaLibLayoutBlogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final CardView cardviewnew;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout textlay;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all seven lookups have returned views, which keeps every field
   * non-null.
   */
  private DiyaLibLayoutBlogItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull CardView cardviewnew, @NonNull TextView date, @NonNull TextView description,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout textlay, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.cardviewnew = cardviewnew;
    this.date = date;
    this.description = description;
    this.imageView = imageView;
    this.textlay = textlay;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutBlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater size the root from that parent's layout parameters, while
   * attachToParent decides whether the root is also added to it. A true value with a null parent
   * fails at addView.
   */
  @NonNull
  public static DiyaLibLayoutBlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_lib_layout_blog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in the order author, cardviewnew, date, description, imageView, textlay, title. If
   * both date and title are missing, only date is named in the exception.
   */
  @NonNull
  public static DiyaLibLayoutBlogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.cardviewnew;
      CardView cardviewnew = ViewBindings.findChildViewById(rootView, id);
      if (cardviewnew == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The found view must be a ShapeableImageView; another class under this id throws
      // ClassCastException on assignment instead of being reported as missing.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textlay;
      LinearLayout textlay = ViewBindings.findChildViewById(rootView, id);
      if (textlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout is only detected after
      // every child was found.
      return new DiyaLibLayoutBlogItemBinding((RelativeLayout) rootView, author, cardviewnew, date,
          description, imageView, textlay, title);
    }
    // Builds the message from the resource name of the id still held in id when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
