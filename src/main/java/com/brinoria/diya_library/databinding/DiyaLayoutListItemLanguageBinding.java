/*
 * Binds one language list row: a RelativeLayout root with a card and two text views. inflate loads
 * the row layout and passes it to bind, which finds the three children in order and builds the
 * instance only when all of them exist, so its fields are never null.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSelect;

  @NonNull
  public final TextView textLangName;

  @NonNull
  public final TextView textLetter;

  /**
   * Private, so rows are built only through bind after each child has been found.
   */
  private DiyaLayoutListItemLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSelect, @NonNull TextView textLangName, @NonNull TextView textLetter) {
    this.rootView = rootView;
    this.cardSelect = cardSelect;
    this.textLangName = textLangName;
    this.textLetter = textLetter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.diya_layout_list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutListItemLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups run as card_select, text_lang_name, text_letter. If text_lang_name is absent,
    // the break leaves id at R.id.text_lang_name, text_letter is never checked, and the throw
    // names text_lang_name.
    missingId: {
      id = R.id.card_select;
      CardView cardSelect = ViewBindings.findChildViewById(rootView, id);
      if (cardSelect == null) {
        break missingId;
      }

      id = R.id.text_lang_name;
      TextView textLangName = ViewBindings.findChildViewById(rootView, id);
      if (textLangName == null) {
        break missingId;
      }

      id = R.id.text_letter;
      TextView textLetter = ViewBindings.findChildViewById(rootView, id);
      if (textLetter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child was
      // found.
      return new DiyaLayoutListItemLanguageBinding((RelativeLayout) rootView, cardSelect,
          textLangName, textLetter);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
