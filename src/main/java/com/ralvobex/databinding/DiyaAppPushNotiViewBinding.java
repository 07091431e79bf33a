/*
 * Gives typed access to a view tree rooted at a RelativeLayout and to seven views found beneath
 * it. Both inflate overloads build the tree from R.layout.diya_app_push_noti_view and pass it to
 * bind. bind looks up every child by id, stops at the first one absent, and only then calls the
 * private constructor. Because the constructor is reached only from bind, each public field is set
 * once and is never null.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;

public final class DiyaAppPushNotiViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final AppCompatImageView imgg;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final RelativeLayout txtNoNotification;

  private DiyaAppPushNotiViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ad,
      @NonNull RelativeLayout adLayout, @NonNull Toolbar appBar,
      @NonNull AppCompatImageView imgg, @NonNull ListView listView1,
      @NonNull AppCompatImageView menu, @NonNull RelativeLayout txtNoNotification) {
    this.rootView = rootView;
    this.ad = ad;
    this.adLayout = adLayout;
    this.appBar = appBar;
    this.imgg = imgg;
    this.listView1 = listView1;
    this.menu = menu;
    this.txtNoNotification = txtNoNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaAppPushNotiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only to shape the root's layout params. Attaching through
   * addView afterwards means the binding is built on the inflated root rather than on the parent.
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static DiyaAppPushNotiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_app_push_noti_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaAppPushNotiViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id that failed, so
    // the first missing view is the one reported. For example, if app_bar is absent, ad and
    // ad_layout were found and the error names app_bar.
    missingId: {
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imgg;
      AppCompatImageView imgg = ViewBindings.findChildViewById(rootView, id);
      if (imgg == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.txtNoNotification;
      RelativeLayout txtNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNoNotification == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DiyaAppPushNotiViewBinding((RelativeLayout) rootView, ad, adLayout, appBar, imgg,
          listView1, menu, txtNoNotification);
    }
    // Turns the numeric id into its resource name, e.g. "com.ralvobex:id/menu", so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
