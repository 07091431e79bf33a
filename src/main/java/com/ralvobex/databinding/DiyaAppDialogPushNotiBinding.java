/*
 * Binds the diya_app_dialog_push_noti layout: a RelativeLayout root with two Buttons, btnSet and
 * btnok, and two AppCompatTextViews, editText1 and headTxt. bind requires all four among the
 * root's descendants, checked in the order btnSet, btnok, editText1, head_txt, and inflate funnels
 * a fresh tree into bind.
 */
package com.ralvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvobex.R;

public final class DiyaAppDialogPushNotiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and set once in the private constructor, so a binding always
   * points at the views of the single tree it was bound to.
   */
  @NonNull
  public final Button btnSet;

  @NonNull
  public final Button btnok;

  @NonNull
  public final AppCompatTextView editText1;

  @NonNull
  public final AppCompatTextView headTxt;

  private DiyaAppDialogPushNotiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSet,
      @NonNull Button btnok, @NonNull AppCompatTextView editText1,
      @NonNull AppCompatTextView headTxt) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.btnok = btnok;
    this.editText1 = editText1;
    this.headTxt = headTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaAppDialogPushNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaAppDialogPushNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for the root's layout params at this point; the inflater does
    // not add the view.
    View root = inflater.inflate(R.layout.diya_app_dialog_push_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaAppDialogPushNotiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btnSet;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btnok;
      Button btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      // The lookup result is cast to AppCompatTextView on assignment, so a view of another class
      // under this id fails here with ClassCastException.
      id = R.id.editText1;
      AppCompatTextView editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.head_txt;
      AppCompatTextView headTxt = ViewBindings.findChildViewById(rootView, id);
      if (headTxt == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only here, after all four lookups succeed.
      return new DiyaAppDialogPushNotiBinding((RelativeLayout) rootView, btnSet, btnok, editText1,
          headTxt);
    }
    // e.g. a missing head_txt gives "Missing required view with ID: com.ralvobex:id/head_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
