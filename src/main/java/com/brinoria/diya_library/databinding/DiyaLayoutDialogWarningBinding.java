/*
 * Gives typed access to the warning dialog layout, whose root is a CardView rather than a
 * RelativeLayout. It exposes an upgrade LinearLayout, head and content text views, and yes and no
 * text views. Both inflate overloads feed the inflated view to bind. bind checks the five IDs in a
 * fixed order and returns a binding only when each one resolves.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutDialogWarningBinding implements ViewBinding {
  /**
   * Held as a CardView, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutUpgrade;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textHead;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textYes;

  private DiyaLayoutDialogWarningBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutUpgrade, @NonNull AppCompatTextView textContent,
      @NonNull AppCompatTextView textHead, @NonNull TextView textNo, @NonNull TextView textYes) {
    this.rootView = rootView;
    this.layoutUpgrade = layoutUpgrade;
    this.textContent = textContent;
    this.textHead = textHead;
    this.textNo = textNo;
    this.textYes = textYes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutDialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutDialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the CardView root even though attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.diya_layout_dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutDialogWarningBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.layout_upgrade;
      LinearLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      // text_content is an ID name also used by the call dialog binding; the lookup is scoped to
      // this root, so matching views in other layouts are not returned.
      id = R.id.text_content;
      AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_head;
      AppCompatTextView textHead = ViewBindings.findChildViewById(rootView, id);
      if (textHead == null) {
        break missingId;
      }

      id = R.id.text_no;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_yes;
      TextView textYes = ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      // A layout whose root is not a CardView throws ClassCastException here, after all five
      // lookups succeed.
      return new DiyaLayoutDialogWarningBinding((CardView) rootView, layoutUpgrade, textContent,
          textHead, textNo, textYes);
    }
    // Reached only through break; with text_no and text_yes both missing, the name reported is
    // text_no because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
