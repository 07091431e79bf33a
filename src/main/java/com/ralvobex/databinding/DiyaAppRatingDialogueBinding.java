/*
 * Binds a RelativeLayout root to ten typed views: two CardViews, an ImageView, a LinearLayout and
 * six TextViews. Either inflate overload inflates R.layout.diya_app_rating_dialogue and hands the
 * root to bind. bind resolves each view by id in a fixed order and constructs the binding only
 * after all ten are found. A missing view throws NullPointerException naming its id, so a binding
 * never holds a null field.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;

public final class DiyaAppRatingDialogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardNo;

  @NonNull
  public final CardView cardYes;

  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final ImageView imagestar;

  @NonNull
  public final LinearLayout layoutUpgrade;

  @NonNull
  public final TextView rateBtn;

  @NonNull
  public final TextView txtcontent;

  @NonNull
  public final TextView txthead;

  @NonNull
  public final TextView txtline;

  @NonNull
  public final TextView txtrate;

  /**
   * Private, so the only path to an instance is bind, which runs the checks.
   */
  private DiyaAppRatingDialogueBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardNo, @NonNull CardView cardYes, @NonNull TextView feedbackBtn,
      @NonNull ImageView imagestar, @NonNull LinearLayout layoutUpgrade, @NonNull TextView rateBtn,
      @NonNull TextView txtcontent, @NonNull TextView txthead, @NonNull TextView txtline,
      @NonNull TextView txtrate) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.cardYes = cardYes;
    this.feedbackBtn = feedbackBtn;
    this.imagestar = imagestar;
    this.layoutUpgrade = layoutUpgrade;
    this.rateBtn = rateBtn;
    this.txtcontent = txtcontent;
    this.txthead = txthead;
    this.txtline = txtline;
    this.txtrate = txtrate;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and the caller must place it in a view
   * hierarchy.
   */
  @NonNull
  public static DiyaAppRatingDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaAppRatingDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. attachToParent true with a null
    // parent makes the following addView throw NullPointerException.
    View root = inflater.inflate(R.layout.diya_app_rating_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaAppRatingDialogueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the labeled block with id left at that lookup. For example, if
    // card_no is present but card_yes is not, checking stops at the second lookup and the message
    // names card_yes.
    missingId: {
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

      id = R.id.feedback_btn;
      TextView feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.imagestar;
      ImageView imagestar = ViewBindings.findChildViewById(rootView, id);
      if (imagestar == null) {
        break missingId;
      }

      id = R.id.layout_upgrade;
      LinearLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      TextView rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.txtcontent;
      TextView txtcontent = ViewBindings.findChildViewById(rootView, id);
      if (txtcontent == null) {
        break missingId;
      }

      id = R.id.txthead;
      TextView txthead = ViewBindings.findChildViewById(rootView, id);
      if (txthead == null) {
        break missingId;
      }

      id = R.id.txtline;
      TextView txtline = ViewBindings.findChildViewById(rootView, id);
      if (txtline == null) {
        break missingId;
      }

      id = R.id.txtrate;
      TextView txtrate = ViewBindings.findChildViewById(rootView, id);
      if (txtrate == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; a root that is not a RelativeLayout raises
      // ClassCastException here.
      return new DiyaAppRatingDialogueBinding((RelativeLayout) rootView, cardNo, cardYes,
          feedbackBtn, imagestar, layoutUpgrade, rateBtn, txtcontent, txthead, txtline, txtrate);
    }
    // getResourceName gives a readable name such as "com.ralvobex:id/rate_btn" instead of the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
