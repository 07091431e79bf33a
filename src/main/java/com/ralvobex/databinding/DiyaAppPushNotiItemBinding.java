/*
 * Binds the diya_app_push_noti_item layout, a RelativeLayout root with ten child views: two
 * CardViews, an AppCompatCheckBox, two ImageViews, a Button, three TextViews and a LinearLayout.
 * inflate takes an optional parent and an attach flag, builds the tree, and sends its root through
 * bind. bind checks each id in turn and either returns a binding holding every view or throws
 * naming the first missing id.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;

public final class DiyaAppPushNotiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * checkk must be an AppCompatCheckBox; a view of another class under that id fails the cast in
   * bind.
   */
  @NonNull
  public final AppCompatCheckBox checkk;

  @NonNull
  public final ImageView cunt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final Button delBut;

  @NonNull
  public final CardView delCard;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout itemLay;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView timeTxt;

  /**
   * The private constructor only stores references. Instances come from bind, which has already
   * checked every view.
   */
  private DiyaAppPushNotiItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull AppCompatCheckBox checkk, @NonNull ImageView cunt, @NonNull TextView dateTxt,
      @NonNull Button delBut, @NonNull CardView delCard, @NonNull ImageView imageIcon,
      @NonNull LinearLayout itemLay, @NonNull TextView textView1, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.card = card;
    this.checkk = checkk;
    this.cunt = cunt;
    this.dateTxt = dateTxt;
    this.delBut = delBut;
    this.delCard = delCard;
    this.imageIcon = imageIcon;
    this.itemLay = itemLay;
    this.textView1 = textView1;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaAppPushNotiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built with no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaAppPushNotiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout params matching the
    // parent without attaching it. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.diya_app_push_noti_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaAppPushNotiItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Ten lookups follow in declaration order. If both date_txt and time_txt are missing,
      // date_txt is reported, since it is reached first and the later lookups are skipped.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checkk;
      AppCompatCheckBox checkk = ViewBindings.findChildViewById(rootView, id);
      if (checkk == null) {
        break missingId;
      }

      id = R.id.cunt;
      ImageView cunt = ViewBindings.findChildViewById(rootView, id);
      if (cunt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.del_but;
      Button delBut = ViewBindings.findChildViewById(rootView, id);
      if (delBut == null) {
        break missingId;
      }

      id = R.id.del_card;
      CardView delCard = ViewBindings.findChildViewById(rootView, id);
      if (delCard == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // item_lay is searched among the root's descendants, so it matches only a view below the
      // root, never the root itself.
      id = R.id.item_lay;
      LinearLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast to RelativeLayout here, so a
      // different root type fails with ClassCastException.
      return new DiyaAppPushNotiItemBinding((RelativeLayout) rootView, card, checkk, cunt, dateTxt,
          delBut, delCard, imageIcon, itemLay, textView1, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
