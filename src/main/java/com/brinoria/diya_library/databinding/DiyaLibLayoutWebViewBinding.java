/*
 * Binds diya_lib_layout_web_view: a RelativeLayout root holding a ProgressBar, a LinearLayout, an
 * AppCompat Toolbar and a WebView. activityMainPolicy is not searched for like the children; it is
 * the root itself, so the binding carries the same object in two fields. inflate creates the tree,
 * and bind resolves the four children in order, failing on the first one that is absent.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLibLayoutWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind sets it from the cast root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout activityMainPolicy;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private DiyaLibLayoutWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMainPolicy, @NonNull ProgressBar circularProgress,
      @NonNull LinearLayout layoutLoading, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityMainPolicy = activityMainPolicy;
    this.circularProgress = circularProgress;
    this.layoutLoading = layoutLoading;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_lib_layout_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as activityMainPolicy directly because the child search starts below
      // rootView and would not match the root's own id. A root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup.
      RelativeLayout activityMainPolicy = (RelativeLayout) rootView;

      id = R.id.circularProgress;
      ProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx.appcompat class, so a framework android.widget.Toolbar under
      // this id would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DiyaLibLayoutWebViewBinding((RelativeLayout) rootView, activityMainPolicy,
          circularProgress, layoutLoading, toolbar, webView);
    }
    // Reached only by break. If the tree lacks both layoutLoading and webView, id is still the
    // layoutLoading id, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
