/*
 * Binds the footer layout, a LinearLayout root holding one TextView with ID id_no. inflate creates
 * the tree, and bind finds that text view, returning the binding or throwing when it is absent.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutFooterLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast fails with ClassCastException if the footer layout's
   * root is changed to another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idNo;

  private DiyaLayoutFooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView idNo) {
    this.rootView = rootView;
    this.idNo = idNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyaLayoutFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_footer_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLayoutFooterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.id_no;
      TextView idNo = ViewBindings.findChildViewById(rootView, id);
      if (idNo == null) {
        break missingId;
      }

      return new DiyaLayoutFooterLayoutBinding((LinearLayout) rootView, idNo);
    }
    // With one lookup, a failure here always reports id_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
