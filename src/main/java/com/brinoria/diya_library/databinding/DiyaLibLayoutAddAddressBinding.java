/*
 * Binds the add-address form layout. Either inflate overload builds the view tree and passes it to
 * bind, which looks up eleven TextInputEditText fields, a bottom LinearLayout, four TextViews and
 * a Toolbar by id and stores them with the root RelativeLayout. The root is also exposed a second
 * time as layoutAddress. bind throws on the first child it cannot find, so a returned binding has
 * every field set.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brinoria.diya_library.R;

/**
 * The class keeps view references only; reading or filling the form's values is left to callers
 * through the public fields.
 */
public final class DiyaLibLayoutAddAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText editTextDistrict;

  @NonNull
  public final TextInputEditText editTextDoor;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextLandmark;

  @NonNull
  public final TextInputEditText editTextLoginMobile;

  @NonNull
  public final TextInputEditText editTextMobile;

  @NonNull
  public final TextInputEditText editTextMobilealter;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final TextInputEditText editTextPincode;

  @NonNull
  public final TextInputEditText editTextStreet;

  @NonNull
  public final TextInputEditText editTextTwon;

  /**
   * layoutAddress and rootView refer to the same RelativeLayout object, set from a single root
   * cast in bind.
   */
  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewDistrict;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fifteen parameters are TextInputEditText or TextView, so only the argument order in bind's
   * constructor call pairs each view with its field. A reordering would still compile and bind the
   * wrong widgets.
   */
  private DiyaLibLayoutAddAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText editTextDistrict, @NonNull TextInputEditText editTextDoor,
      @NonNull TextInputEditText editTextEmail, @NonNull TextInputEditText editTextLandmark,
      @NonNull TextInputEditText editTextLoginMobile, @NonNull TextInputEditText editTextMobile,
      @NonNull TextInputEditText editTextMobilealter, @NonNull TextInputEditText editTextName,
      @NonNull TextInputEditText editTextPincode, @NonNull TextInputEditText editTextStreet,
      @NonNull TextInputEditText editTextTwon, @NonNull RelativeLayout layoutAddress,
      @NonNull LinearLayout layoutBottom, @NonNull TextView textViewAdd,
      @NonNull TextView textViewCancel, @NonNull TextView textViewDistrict,
      @NonNull TextView textViewState, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editTextDistrict = editTextDistrict;
    this.editTextDoor = editTextDoor;
    this.editTextEmail = editTextEmail;
    this.editTextLandmark = editTextLandmark;
    this.editTextLoginMobile = editTextLoginMobile;
    this.editTextMobile = editTextMobile;
    this.editTextMobilealter = editTextMobilealter;
    this.editTextName = editTextName;
    this.editTextPincode = editTextPincode;
    this.editTextStreet = editTextStreet;
    this.editTextTwon = editTextTwon;
    this.layoutAddress = layoutAddress;
    this.layoutBottom = layoutBottom;
    this.textViewAdd = textViewAdd;
    this.textViewCancel = textViewCancel;
    this.textViewDistrict = textViewDistrict;
    this.textViewState = textViewState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated with no layout parameters from a container and
   * stays detached.
   */
  @NonNull
  public static DiyaLibLayoutAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches, and a non-null parent only contributes layout
    // parameters. Attaching happens through addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.diya_lib_layout_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so any break leaves it at the first view that was
    // not found and skips all later lookups.
    missingId: {
      id = R.id.editTextDistrict;
      TextInputEditText editTextDistrict = ViewBindings.findChildViewById(rootView, id);
      if (editTextDistrict == null) {
        break missingId;
      }

      id = R.id.editTextDoor;
      TextInputEditText editTextDoor = ViewBindings.findChildViewById(rootView, id);
      if (editTextDoor == null) {
        break missingId;
      }

      // For example, if editTextEmail were missing, the district and door lookups succeed, this
      // one returns null, and the thrown message names editTextEmail.
      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextLandmark;
      TextInputEditText editTextLandmark = ViewBindings.findChildViewById(rootView, id);
      if (editTextLandmark == null) {
        break missingId;
      }

      id = R.id.editTextLoginMobile;
      TextInputEditText editTextLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginMobile == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      TextInputEditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.editTextMobilealter;
      TextInputEditText editTextMobilealter = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobilealter == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPincode;
      TextInputEditText editTextPincode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPincode == null) {
        break missingId;
      }

      id = R.id.editTextStreet;
      TextInputEditText editTextStreet = ViewBindings.findChildViewById(rootView, id);
      if (editTextStreet == null) {
        break missingId;
      }

      id = R.id.editTextTwon;
      TextInputEditText editTextTwon = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwon == null) {
        break missingId;
      }

      // The address layout is the root itself and is not searched for, so it never triggers the
      // missing-view error. The cast throws ClassCastException if the root is another type, and id
      // keeps its previous value across this step.
      RelativeLayout layoutAddress = (RelativeLayout) rootView;

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.textViewAdd;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewDistrict;
      TextView textViewDistrict = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistrict == null) {
        break missingId;
      }

      id = R.id.textViewState;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the androidx.appcompat Toolbar on assignment, so the
      // layout must declare that class or a ClassCastException occurs here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DiyaLibLayoutAddAddressBinding((RelativeLayout) rootView, editTextDistrict,
          editTextDoor, editTextEmail, editTextLandmark, editTextLoginMobile, editTextMobile,
          editTextMobilealter, editTextName, editTextPincode, editTextStreet, editTextTwon,
          layoutAddress, layoutBottom, textViewAdd, textViewCancel, textViewDistrict, textViewState,
          toolbar);
    }
    // The message uses the full resource name of the failing id rather than its bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
