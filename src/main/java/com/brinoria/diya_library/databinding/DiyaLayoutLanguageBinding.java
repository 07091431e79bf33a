/*
 * Holds typed references to the language layout's RelativeLayout root and eight child views, among
 * them a RecyclerView, a progress bar and two LinearLayouts. inflate loads the layout and passes
 * its root to bind. bind looks the children up in a fixed order and throws on the first one that
 * is absent, so a constructed instance never holds a null field.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSelectLang;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final RecyclerView langList;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private DiyaLayoutLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSelectLang, @NonNull AppCompatImageView imageClose,
      @NonNull RecyclerView langList, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutMenu, @NonNull ProgressBar progress, @NonNull TextView textTitle,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.cardSelectLang = cardSelectLang;
    this.imageClose = imageClose;
    this.langList = langList;
    this.layoutBottom = layoutBottom;
    this.layoutMenu = layoutMenu;
    this.progress = progress;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diya_layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id still set. If lang_list is absent, id equals
    // R.id.lang_list at the break, layout_bottom and the later ids are never checked, and the
    // message names lang_list.
    missingId: {
      id = R.id.card_select_lang;
      CardView cardSelectLang = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectLang == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.lang_list;
      // The declared RecyclerView type fixes the cast, so a view with this id of another type
      // throws ClassCastException rather than being reported missing.
      RecyclerView langList = ViewBindings.findChildViewById(rootView, id);
      if (langList == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar field is a RelativeLayout found by id under rootView like the others, so its
      // lookup follows the same missing-id path.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires rootView to be a
      // RelativeLayout.
      return new DiyaLayoutLanguageBinding((RelativeLayout) rootView, cardSelectLang, imageClose,
          langList, layoutBottom, layoutMenu, progress, textTitle, toolbar);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
