/*
 * Binds the story text fragment layout, whose root is a FrameLayout. inflate inflates the layout
 * and attaches it if asked, then calls bind. bind finds eight required children, checking each for
 * null in field order, and returns a binding whose fields are all non-null. If a child is missing,
 * it throws naming the first missing ID. The binding keeps its view references unchanged.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibStoryViewTextFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the spelling of the ID, capital L included, exactly as bind references
   * R.id.LinkLayCardparent.
   */
  @NonNull
  public final LinearLayout LinkLayCardparent;

  @NonNull
  public final LinearLayout linearLayPreview;

  @NonNull
  public final AppCompatTextView linkDescription;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final CardView linkPreviewLay;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView linkTitle;

  @NonNull
  public final RelativeLayout outerlay;

  /**
   * Three parameters share AppCompatTextView and two share LinearLayout, so the constructor would
   * accept them swapped without error. bind passes them in field order.
   */
  private DiyaLibStoryViewTextFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LinkLayCardparent, @NonNull LinearLayout linearLayPreview,
      @NonNull AppCompatTextView linkDescription, @NonNull ImageView linkImage,
      @NonNull CardView linkPreviewLay, @NonNull AppCompatTextView linkText,
      @NonNull AppCompatTextView linkTitle, @NonNull RelativeLayout outerlay) {
    this.rootView = rootView;
    this.LinkLayCardparent = LinkLayCardparent;
    this.linearLayPreview = linearLayPreview;
    this.linkDescription = linkDescription;
    this.linkImage = linkImage;
    this.linkPreviewLay = linkPreviewLay;
    this.linkText = linkText;
    this.linkTitle = linkTitle;
    this.outerlay = outerlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibStoryViewTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibStoryViewTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams during inflation. Attaching happens
    // separately, so the FrameLayout root is what gets returned.
    View root = inflater.inflate(R.layout.diya_lib_story_view_text_fragment, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibStoryViewTextFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This ID is checked first. If rootView is not a ViewGroup, every lookup returns null and
      // this is the ID named.
      id = R.id.LinkLayCardparent;
      LinearLayout LinkLayCardparent = ViewBindings.findChildViewById(rootView, id);
      if (LinkLayCardparent == null) {
        break missingId;
      }

      id = R.id.linearLayPreview;
      LinearLayout linearLayPreview = ViewBindings.findChildViewById(rootView, id);
      if (linearLayPreview == null) {
        break missingId;
      }

      // The IDs mix snake case (link_description, link_image, link_title) and camel case
      // (linkPreviewLay, linkText). Each lookup must use the ID exactly as the layout declares it.
      id = R.id.link_description;
      AppCompatTextView linkDescription = ViewBindings.findChildViewById(rootView, id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.link_image;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.linkPreviewLay;
      CardView linkPreviewLay = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewLay == null) {
        break missingId;
      }

      id = R.id.linkText;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.link_title;
      AppCompatTextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.outerlay;
      RelativeLayout outerlay = ViewBindings.findChildViewById(rootView, id);
      if (outerlay == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all eight views are found. A root of another type
      // throws ClassCastException here.
      return new DiyaLibStoryViewTextFragmentBinding((FrameLayout) rootView, LinkLayCardparent,
          linearLayPreview, linkDescription, linkImage, linkPreviewLay, linkText, linkTitle,
          outerlay);
    }
    // Example: if only outerlay is missing, id still holds R.id.outerlay and the message gives its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
