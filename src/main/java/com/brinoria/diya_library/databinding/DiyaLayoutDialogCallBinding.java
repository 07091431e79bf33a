/*
 * Holds typed references to the call dialog layout's views: a loading image, title and content
 * text, and a WebView under a RelativeLayout root. Callers get an instance from either inflate
 * overload or from bind on a view tree they already have. Both inflate paths end in bind, which
 * looks each child up by ID and builds the object only when all four are found. The fields are
 * final and set once, so the references stay tied to the one view tree they came from.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutDialogCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final WebView webview;

  private DiyaLayoutDialogCallBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView loading, @NonNull AppCompatTextView textContent,
      @NonNull AppCompatTextView textTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.loading = loading;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutDialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutDialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so parent only supplies layout
    // params here; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.diya_layout_dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutDialogCallBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.text_content;
      AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DiyaLayoutDialogCallBinding((RelativeLayout) rootView, loading, textContent,
          textTitle, webview);
    }
    // id still holds the last ID tried, so if text_content and webview are both absent the message
    // names text_content, as a string of the form package:id/text_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
