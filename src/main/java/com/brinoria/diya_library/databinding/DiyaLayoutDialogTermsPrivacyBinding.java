/*
 * Wraps the terms and privacy dialog layout: a close icon, a register button, and title and terms
 * text views under a RelativeLayout root. inflate produces the view tree and hands it to bind.
 * bind resolves the four children in the order close_icon, registerButton, termsText, titleText,
 * and constructs the binding only once every one is found. Callers then reach the views through
 * the public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutDialogTermsPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView titleText;

  private DiyaLayoutDialogTermsPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView registerButton, @NonNull TextView termsText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.registerButton = registerButton;
    this.termsText = termsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutDialogTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout parameters are not applied; use the three-argument
    // overload when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutDialogTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps a single attach step, controlled
    // only by attachToParent.
    View root = inflater.inflate(R.layout.diya_layout_dialog_terms_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutDialogTermsPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The IDs mix camelCase and snake_case as they appear in the layout; a rename in the layout
      // XML must be matched by the R.id reference here.
      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DiyaLayoutDialogTermsPrivacyBinding((RelativeLayout) rootView, closeIcon,
          registerButton, termsText, titleText);
    }
    // If close_icon is present but registerButton is not, id holds R.id.registerButton and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
