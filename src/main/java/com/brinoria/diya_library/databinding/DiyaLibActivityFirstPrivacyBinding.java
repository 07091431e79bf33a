/*
 * Binds the first-run privacy layout: a CardView root with a logo image and three text views. Both
 * inflate overloads end in bind, which finds agree_txt, content, logo_img and privacy_txt in that
 * order. The first absent one ends the lookups with a NullPointerException naming it. Otherwise
 * the private constructor stores all four.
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

public final class DiyaLibActivityFirstPrivacyBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a CardView, so a caller adding it to a container adds the whole card.
   */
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
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private DiyaLibActivityFirstPrivacyBinding(@NonNull CardView rootView,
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

  /**
   * Null parent and no attachment: the card stays detached until the caller adds it.
   */
  @NonNull
  public static DiyaLibActivityFirstPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibActivityFirstPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.diya_lib_activity_first_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibActivityFirstPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind. For example, a tree with
    // agree_txt and content but no logo_img reports logo_img.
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

      // A root that is not a CardView fails this cast with ClassCastException.
      return new DiyaLibActivityFirstPrivacyBinding((CardView) rootView, agreeTxt, content,
          logoImg, privacyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
