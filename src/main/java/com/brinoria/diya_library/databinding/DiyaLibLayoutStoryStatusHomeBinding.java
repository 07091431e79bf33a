/*
 * Binds diya_lib_layout_story_status_home: a RelativeLayout root and fourteen required children.
 * These include a DiyaLibStoryStatusView, a ViewPager2, several AppCompatTextViews and the send
 * and share containers with their icons. Callers reach the children through public final fields
 * that the private constructor sets once. Both inflate overloads only produce the view tree and
 * delegate to bind, which resolves every child and refuses to build a partial binding.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.statusview.DiyaLibStoryStatusView;

public final class DiyaLibLayoutStoryStatusHomeBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it with its RelativeLayout type rather than as a plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appBarLay;

  @NonNull
  public final ImageView imageViewSend;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutSend;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final RelativeLayout storyStatusToolbar;

  @NonNull
  public final DiyaLibStoryStatusView storyStatusView;

  @NonNull
  public final TextView textViewOpenUrl;

  @NonNull
  public final AppCompatTextView textview;

  @NonNull
  public final AppCompatTextView textviewreadmore;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind after every child has been found; the fields are
   * therefore never null once the object exists.
   */
  private DiyaLibLayoutStoryStatusHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appBarLay, @NonNull ImageView imageViewSend,
      @NonNull ImageView imageViewShare, @NonNull ImageView imageback,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutSend,
      @NonNull LinearLayout layoutShare, @NonNull AppCompatTextView statusTitle,
      @NonNull RelativeLayout storyStatusToolbar, @NonNull DiyaLibStoryStatusView storyStatusView,
      @NonNull TextView textViewOpenUrl, @NonNull AppCompatTextView textview,
      @NonNull AppCompatTextView textviewreadmore, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLay = appBarLay;
    this.imageViewSend = imageViewSend;
    this.imageViewShare = imageViewShare;
    this.imageback = imageback;
    this.layoutBottom = layoutBottom;
    this.layoutSend = layoutSend;
    this.layoutShare = layoutShare;
    this.statusTitle = statusTitle;
    this.storyStatusToolbar = storyStatusToolbar;
    this.storyStatusView = storyStatusView;
    this.textViewOpenUrl = textViewOpenUrl;
    this.textview = textview;
    this.textviewreadmore = textviewreadmore;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutStoryStatusHomeBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, because there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutStoryStatusHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the return value is the layout root and parent only
    // lends layout params. Attaching is a separate step, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.diya_lib_layout_story_status_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutStoryStatusHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in field order, and each assigns id first, so a break leaves id
    // pointing at the first missing child and the message after the block names it. For example, a
    // layout lacking both layoutSend and viewPager2 reports only layoutSend. Reordering the
    // lookups changes which missing id is reported, not whether binding fails.
    missingId: {
      id = R.id.app_bar_lay;
      LinearLayout appBarLay = ViewBindings.findChildViewById(rootView, id);
      if (appBarLay == null) {
        break missingId;
      }

      id = R.id.imageViewSend;
      ImageView imageViewSend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSend == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.imageback;
      ImageView imageback = ViewBindings.findChildViewById(rootView, id);
      if (imageback == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutSend;
      LinearLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.status_title;
      // statusTitle, textview and textviewreadmore are looked up as AppCompatTextView, not
      // TextView, so the layout must use that class for those ids.
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.storyStatusToolbar;
      RelativeLayout storyStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (storyStatusToolbar == null) {
        break missingId;
      }

      // A view with this id whose class is not DiyaLibStoryStatusView surfaces as a
      // ClassCastException on assignment rather than as the missing-view error.
      id = R.id.storyStatusView;
      DiyaLibStoryStatusView storyStatusView = ViewBindings.findChildViewById(rootView, id);
      if (storyStatusView == null) {
        break missingId;
      }

      id = R.id.textViewOpenUrl;
      TextView textViewOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenUrl == null) {
        break missingId;
      }

      id = R.id.textview;
      AppCompatTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textviewreadmore;
      AppCompatTextView textviewreadmore = ViewBindings.findChildViewById(rootView, id);
      if (textviewreadmore == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast assumes a RelativeLayout and
      // throws ClassCastException otherwise.
      return new DiyaLibLayoutStoryStatusHomeBinding((RelativeLayout) rootView, appBarLay,
          imageViewSend, imageViewShare, imageback, layoutBottom, layoutSend, layoutShare,
          statusTitle, storyStatusToolbar, storyStatusView, textViewOpenUrl, textview,
          textviewreadmore, viewPager2);
    }
    // Reached only through break, so id holds the failing lookup's id; getResourceName converts it
    // to its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
