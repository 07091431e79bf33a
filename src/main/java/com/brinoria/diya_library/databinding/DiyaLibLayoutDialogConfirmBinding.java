/*
 * Binds layout diya_lib_layout_dialog_confirm: a CardView root holding a Lottie animation view, a
 * heading and a description, plus two text views with ids textViewCancel and textViewRemove.
 * inflate builds the tree and calls bind. bind checks the five ids in order and throws on the
 * first one not found, so a returned instance never has a null field.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinoria.diya_library.R;

public final class DiyaLibLayoutDialogConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The class comes from the com.airbnb.lottie library, so the layout element with this id must be
   * a LottieAnimationView for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textViewCancel;

  /**
   * textViewDes and textViewHead are typed AppCompatTextView, unlike the two action text views. If
   * the XML element type of either of them changes to one that is not an AppCompatTextView, the
   * assignment in bind breaks.
   */
  @NonNull
  public final AppCompatTextView textViewDes;

  @NonNull
  public final AppCompatTextView textViewHead;

  @NonNull
  public final TextView textViewRemove;

  private DiyaLibLayoutDialogConfirmBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textViewCancel,
      @NonNull AppCompatTextView textViewDes, @NonNull AppCompatTextView textViewHead,
      @NonNull TextView textViewRemove) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewCancel = textViewCancel;
    this.textViewDes = textViewDes;
    this.textViewHead = textViewHead;
    this.textViewRemove = textViewRemove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build fitting layout params; attaching is a separate step, so bind
    // always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.diya_lib_layout_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutDialogConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewDes;
      AppCompatTextView textViewDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewDes == null) {
        break missingId;
      }

      id = R.id.textViewHead;
      AppCompatTextView textViewHead = ViewBindings.findChildViewById(rootView, id);
      if (textViewHead == null) {
        break missingId;
      }

      id = R.id.textViewRemove;
      TextView textViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemove == null) {
        break missingId;
      }

      // The CardView cast is checked last. A root that is not a ViewGroup fails earlier, because
      // no child can be found under it and the first lookup, lottieAnimationView, returns null.
      return new DiyaLibLayoutDialogConfirmBinding((CardView) rootView, lottieAnimationView,
          textViewCancel, textViewDes, textViewHead, textViewRemove);
    }
    // For example, a layout without textViewRemove passes four lookups, then reaches here with id
    // set to R.id.textViewRemove and throws using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
