/*
 * Wraps one inflated image-slider item layout with typed references to its RelativeLayout root and
 * nine child views, so callers skip repeated id lookups. Both inflate overloads load the layout
 * and pass the root to bind. bind can also be called directly on a view inflated elsewhere. It
 * resolves every child and builds the instance through the private constructor, so an instance
 * exists only when all nine children were found and none of its fields is null.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutImageSliderItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its type matches the cast in bind, so the view given to
   * bind must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDate;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final RelativeLayout cardOneLay;

  @NonNull
  public final RelativeLayout dateLay;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final AppCompatImageView ivAutoImageSlider;

  @NonNull
  public final AppCompatImageView ivGifContainer;

  @NonNull
  public final TextView sliderDateText;

  @NonNull
  public final TextView weekdayTxt;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DiyaLayoutImageSliderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDate, @NonNull CardView cardImage, @NonNull RelativeLayout cardOneLay,
      @NonNull RelativeLayout dateLay, @NonNull TextView headTitle,
      @NonNull AppCompatImageView ivAutoImageSlider, @NonNull AppCompatImageView ivGifContainer,
      @NonNull TextView sliderDateText, @NonNull TextView weekdayTxt) {
    this.rootView = rootView;
    this.cardDate = cardDate;
    this.cardImage = cardImage;
    this.cardOneLay = cardOneLay;
    this.dateLay = dateLay;
    this.headTitle = headTitle;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.ivGifContainer = ivGifContainer;
    this.sliderDateText = sliderDateText;
    this.weekdayTxt = weekdayTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout parameters, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, while attaching is
    // done by hand below. When attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.diya_layout_image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutImageSliderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id and skips the
    // constructor. If both card_date and head_title are absent, only card_date is named, because
    // it is checked first.
    missingId: {
      id = R.id.card_date;
      CardView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_one_lay;
      RelativeLayout cardOneLay = ViewBindings.findChildViewById(rootView, id);
      if (cardOneLay == null) {
        break missingId;
      }

      id = R.id.dateLay;
      RelativeLayout dateLay = ViewBindings.findChildViewById(rootView, id);
      if (dateLay == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.iv_auto_image_slider;
      // The variable's declared type fixes the cast, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException here instead of being reported as missing.
      AppCompatImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.iv_gif_container;
      AppCompatImageView ivGifContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivGifContainer == null) {
        break missingId;
      }

      id = R.id.sliderDateText;
      TextView sliderDateText = ViewBindings.findChildViewById(rootView, id);
      if (sliderDateText == null) {
        break missingId;
      }

      id = R.id.weekday_txt;
      TextView weekdayTxt = ViewBindings.findChildViewById(rootView, id);
      if (weekdayTxt == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DiyaLayoutImageSliderItemBinding((RelativeLayout) rootView, cardDate, cardImage,
          cardOneLay, dateLay, headTitle, ivAutoImageSlider, ivGifContainer, sliderDateText,
          weekdayTxt);
    }
    // Turns the numeric id into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
