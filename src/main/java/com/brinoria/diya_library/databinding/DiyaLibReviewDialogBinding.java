/*
 * Binds the review dialog layout. Both inflate methods inflate it and pass the root to bind, which
 * finds eight required children below a RelativeLayout root and stores them in final fields. If a
 * child is missing, bind throws naming the first ID it could not find. The binding holds only
 * these view references and never changes them.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

public final class DiyaLibReviewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText commentBox;

  @NonNull
  public final RelativeLayout dialogclose;

  /**
   * A plain ImageView under the imageview ID would make bind throw ClassCastException at this
   * field's lookup, because the generic result of findChildViewById is cast to ShapeableImageView
   * on assignment.
   */
  @NonNull
  public final ShapeableImageView imageview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final Button submitRating;

  @NonNull
  public final LinearLayout uploadImage;

  private DiyaLibReviewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText commentBox, @NonNull RelativeLayout dialogclose,
      @NonNull ShapeableImageView imageview, @NonNull ProgressBar progressBar,
      @NonNull RatingBar ratingBar, @NonNull ImageView removeImage, @NonNull Button submitRating,
      @NonNull LinearLayout uploadImage) {
    this.rootView = rootView;
    this.commentBox = commentBox;
    this.dialogclose = dialogclose;
    this.imageview = imageview;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.removeImage = removeImage;
    this.submitRating = submitRating;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout size is not applied until whatever adds it
    // supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so inflate returns the root, not the parent, for
    // bind. A given parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.diya_lib_review_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibReviewDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // commentBox is checked first. If rootView is not a ViewGroup, every lookup returns null, so
      // this is the ID the error names.
      id = R.id.commentBox;
      EditText commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.dialogclose;
      RelativeLayout dialogclose = ViewBindings.findChildViewById(rootView, id);
      if (dialogclose == null) {
        break missingId;
      }

      id = R.id.imageview;
      ShapeableImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.remove_image;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.submitRating;
      Button submitRating = ViewBindings.findChildViewById(rootView, id);
      if (submitRating == null) {
        break missingId;
      }

      // The lookup uses the ID upload_Image, with a capital I, while the field is uploadImage.
      // Renaming the ID in the layout requires this reference to match.
      id = R.id.upload_Image;
      LinearLayout uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      return new DiyaLibReviewDialogBinding((RelativeLayout) rootView, commentBox, dialogclose,
          imageview, progressBar, ratingBar, removeImage, submitRating, uploadImage);
    }
    // id is the last ID assigned before the break. For example, if every view through submitRating
    // is found, it holds R.id.upload_Image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
