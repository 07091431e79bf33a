/*
 * Binds the views of the diya_lib_layout_dialog_notifysave_alart layout to typed final fields. Its
 * root is a CardView that holds a TextInputEditText, two AppCompatTextViews and two TextViews.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds each child by
 * ID and either returns a filled instance or throws, naming the first ID it could not find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.brinoria.diya_library.R;

public final class DiyaLibLayoutDialogNotifysaveAlartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText editTextMobile;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final AppCompatTextView textViewDes;

  @NonNull
  public final AppCompatTextView textViewHead;

  @NonNull
  public final TextView textViewNotify;

  /**
   * Private, so every instance comes from bind, which has already confirmed that all five children
   * exist. Each field is set once here and never reassigned.
   */
  private DiyaLibLayoutDialogNotifysaveAlartBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText editTextMobile, @NonNull TextView textViewCancel,
      @NonNull AppCompatTextView textViewDes, @NonNull AppCompatTextView textViewHead,
      @NonNull TextView textViewNotify) {
    this.rootView = rootView;
    this.editTextMobile = editTextMobile;
    this.textViewCancel = textViewCancel;
    this.textViewDes = textViewDes;
    this.textViewHead = textViewHead;
    this.textViewNotify = textViewNotify;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutDialogNotifysaveAlartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutDialogNotifysaveAlartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it.
    // Attaching is done separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.diya_lib_layout_dialog_notifysave_alart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutDialogNotifysaveAlartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the ID that was not found.
    // Searches run in field order, so if textViewCancel and textViewNotify are both absent, the
    // error names textViewCancel.
    missingId: {
      id = R.id.editTextMobile;
      TextInputEditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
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

      id = R.id.textViewNotify;
      TextView textViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotify == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new DiyaLibLayoutDialogNotifysaveAlartBinding((CardView) rootView, editTextMobile,
          textViewCancel, textViewDes, textViewHead, textViewNotify);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
