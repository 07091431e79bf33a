/*
 * Binds the diya_app_layout_feedback layout: a RelativeLayout root with four TextInputEditText
 * fields, a CardView, two AppCompatImageViews, two TextViews and a LinearLayout toolbar. inflate
 * builds the tree without attaching, attaches it by hand if asked, and hands the root to bind.
 * bind resolves all ten ids in declaration order and either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first id not found.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DiyaAppLayoutFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSave;

  /**
   * The four text-input fields are the Material library's TextInputEditText. Their lookups fail
   * with ClassCastException if the layout holds a different class under those ids.
   */
  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextFeedback;

  @NonNull
  public final TextInputEditText editTextMobile;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout toolbar;

  private DiyaAppLayoutFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSave, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextFeedback, @NonNull TextInputEditText editTextMobile,
      @NonNull TextInputEditText editTextName, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView imageClose, @NonNull TextView textAdd, @NonNull TextView textTitle,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.cardSave = cardSave;
    this.editTextEmail = editTextEmail;
    this.editTextFeedback = editTextFeedback;
    this.editTextMobile = editTextMobile;
    this.editTextName = editTextName;
    this.icon = icon;
    this.imageClose = imageClose;
    this.textAdd = textAdd;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaAppLayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaAppLayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps attaching in one place. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.diya_app_layout_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaAppLayoutFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The first lookup decides the report when several views are gone: with card_save and
      // toolbar both missing, card_save is named and toolbar is never looked up.
      id = R.id.card_save;
      CardView cardSave = ViewBindings.findChildViewById(rootView, id);
      if (cardSave == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFeedback;
      TextInputEditText editTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedback == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      TextInputEditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants, so icon and
      // image_close each match only a view below the root, never the root itself.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_add;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // toolbar is checked last, so it is reported only when all nine earlier views were found.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the fields are declared, and the
      // RelativeLayout cast of the root is the last step that can throw.
      return new DiyaAppLayoutFeedbackBinding((RelativeLayout) rootView, cardSave, editTextEmail,
          editTextFeedback, editTextMobile, editTextName, icon, imageClose, textAdd, textTitle,
          toolbar);
    }
    // e.g. a missing toolbar gives "Missing required view with ID: com.ralvobex:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
