/*
 * Binds the default-link dialog layout: a CardView root with a logo image and three text views,
 * found under the same ids that DiyaLibActivityFirstPrivacyBinding looks up. Either inflate
 * overload builds the tree and calls bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first absent one. Otherwise it returns the binding holding them.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibActivityOpenDefaultLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView agreeTxt;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView logoImg;

  @NonNull
  public final TextView privacyTxt;

  /**
   * Private so that instances come only from bind, which passes no null view.
   */
  private DiyaLibActivityOpenDefaultLinkBinding(@NonNull CardView rootView,
      @NonNull TextView agreeTxt, @NonNull TextView content, @NonNull AppCompatImageView logoImg,
      @NonNull TextView privacyTxt) {
    this.rootView = rootView;
    this.agreeTxt = agreeTxt;
    this.content = content;
    this.logoImg = logoImg;
    this.privacyTxt = privacyTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibActivityOpenDefaultLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibActivityOpenDefaultLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, never the inflater, so the binding always wraps the
    // card itself. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.diya_lib_activity_open_default_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibActivityOpenDefaultLinkBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id naming that view. When all four are found,
    // the return exits before the throw.
    missingId: {
      id = R.id.agree_txt;
      TextView agreeTxt = ViewBindings.findChildViewById(rootView, id);
      if (agreeTxt == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo_img;
      AppCompatImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.privacy_txt;
      TextView privacyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyTxt == null) {
        break missingId;
      }

      return new DiyaLibActivityOpenDefaultLinkBinding((CardView) rootView, agreeTxt, content,
          logoImg, privacyTxt);
    }
    // The id's resource name makes the exception message readable; for example, it identifies
    // privacy_txt when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
