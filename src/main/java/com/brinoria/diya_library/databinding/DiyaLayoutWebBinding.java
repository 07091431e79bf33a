/*
 * Binds the web page layout: a toolbar and a WebView under a RelativeLayout root that is also
 * exposed as activityMainPolicy. inflate creates the tree and delegates to bind. bind looks up the
 * toolbar and the WebView in turn and throws naming the first one missing.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout activityMainPolicy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView web;

  private DiyaLayoutWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMainPolicy, @NonNull Toolbar toolbar, @NonNull WebView web) {
    this.rootView = rootView;
    this.activityMainPolicy = activityMainPolicy;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, so it is cast rather than searched for. A root of another
      // type throws ClassCastException here, before any id lookup runs.
      RelativeLayout activityMainPolicy = (RelativeLayout) rootView;

      // If toolbar is missing, id names toolbar; web is reported only when toolbar was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as activityMainPolicy, so getRoot() and
      // activityMainPolicy are the same view.
      return new DiyaLayoutWebBinding((RelativeLayout) rootView, activityMainPolicy, toolbar, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
