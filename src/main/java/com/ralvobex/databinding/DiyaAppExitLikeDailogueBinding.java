/*
 * Binds the diya_app_exit_like_dailogue layout, a RelativeLayout root holding two CardViews, a
 * LinearLayout and four text views. inflate creates the tree and passes it to bind. bind looks up
 * seven ids in a fixed order and builds the instance only if all are present; otherwise it throws
 * naming the first one missing. getRoot returns the root that was cast in bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;

public final class DiyaAppExitLikeDailogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cardNo and cardYes are CardViews distinct from the textNo and textYes TextViews, which are
   * looked up under their own ids.
   */
  @NonNull
  public final CardView cardNo;

  @NonNull
  public final CardView cardYes;

  @NonNull
  public final LinearLayout layoutUpgrade;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final AppCompatTextView textHead;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textYes;

  private DiyaAppExitLikeDailogueBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardNo, @NonNull CardView cardYes, @NonNull LinearLayout layoutUpgrade,
      @NonNull TextView textContent, @NonNull AppCompatTextView textHead, @NonNull TextView textNo,
      @NonNull TextView textYes) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.cardYes = cardYes;
    this.layoutUpgrade = layoutUpgrade;
    this.textContent = textContent;
    this.textHead = textHead;
    this.textNo = textNo;
    this.textYes = textYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaAppExitLikeDailogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaAppExitLikeDailogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_app_exit_like_dailogue, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaAppExitLikeDailogueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups go in the order card_no, card_yes, layout_upgrade, text_content, text_head,
      // text_no, text_yes. If text_content and text_yes are both missing, text_content is the one
      // named in the exception.
      id = R.id.card_no;
      CardView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.card_yes;
      CardView cardYes = ViewBindings.findChildViewById(rootView, id);
      if (cardYes == null) {
        break missingId;
      }

      id = R.id.layout_upgrade;
      LinearLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // text_head is the only AppCompatTextView here. A view under this id that is not an
      // AppCompatTextView fails the cast with ClassCastException.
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

      // Every lookup passed, so all seven fields are non-null, and the root cast is the last thing
      // that can fail.
      return new DiyaAppExitLikeDailogueBinding((RelativeLayout) rootView, cardNo, cardYes,
          layoutUpgrade, textContent, textHead, textNo, textYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
