/*
 * Binds the views of the OTP verification layout to typed fields through an inflate-then-bind
 * path. Both inflate methods inflate R.layout.diya_layout_otp_verification and call bind, which
 * looks up each child by id and only then calls the private constructor. The root must be a
 * RelativeLayout, and any id not found under it makes bind throw rather than return a partial
 * binding. No field here refers to the root, so rootView is reachable only through getRoot.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMyClass;

  @NonNull
  public final CardView cardVerify;

  /**
   * checkboxPrivacy and checkboxPrivacy1 are distinct views: bind fills the first from
   * R.id.checkboxPrivacy and the second from R.id.checkbox_privacy, so the layout must contain
   * both ids. checkboxTerms and checkboxTerms1 pair up the same way, from R.id.checkboxTerms and
   * R.id.checkbox_terms.
   */
  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy1;

  @NonNull
  public final AppCompatCheckBox checkboxTerms;

  @NonNull
  public final AppCompatCheckBox checkboxTerms1;

  /**
   * editTextOtp1 through editTextOtp6 are six separate fields, each bound from its own id. Nothing
   * in this class groups them or links their input, so reading or combining their text is left to
   * callers.
   */
  @NonNull
  public final AppCompatEditText editTextOtp1;

  @NonNull
  public final AppCompatEditText editTextOtp2;

  @NonNull
  public final AppCompatEditText editTextOtp3;

  @NonNull
  public final AppCompatEditText editTextOtp4;

  @NonNull
  public final AppCompatEditText editTextOtp5;

  @NonNull
  public final AppCompatEditText editTextOtp6;

  @NonNull
  public final AppCompatEditText edittextMobile;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mobileCode;

  @NonNull
  public final TextView mobileCodeView;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final LinearLayout relativelayout;

  @NonNull
  public final AppCompatImageView searchBut;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final AppCompatTextView textResend;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Only bind calls this, after every lookup has returned non-null. The parameter order must match
   * the argument list in bind, since many neighbouring parameters share a type and a swapped pair
   * would still compile.
   */
  private DiyaLayoutOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMyClass, @NonNull CardView cardVerify,
      @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull AppCompatCheckBox checkboxPrivacy1,
      @NonNull AppCompatCheckBox checkboxTerms, @NonNull AppCompatCheckBox checkboxTerms1,
      @NonNull AppCompatEditText editTextOtp1, @NonNull AppCompatEditText editTextOtp2,
      @NonNull AppCompatEditText editTextOtp3, @NonNull AppCompatEditText editTextOtp4,
      @NonNull AppCompatEditText editTextOtp5, @NonNull AppCompatEditText editTextOtp6,
      @NonNull AppCompatEditText edittextMobile, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout layout1, @NonNull LinearLayout linearLayout,
      @NonNull TextView mobileCode, @NonNull TextView mobileCodeView, @NonNull TextView mobileNumber,
      @NonNull LinearLayout relativelayout, @NonNull AppCompatImageView searchBut,
      @NonNull TextView text1, @NonNull TextView textPrivacy,
      @NonNull AppCompatTextView textResend, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.cardMyClass = cardMyClass;
    this.cardVerify = cardVerify;
    this.checkboxPrivacy = checkboxPrivacy;
    this.checkboxPrivacy1 = checkboxPrivacy1;
    this.checkboxTerms = checkboxTerms;
    this.checkboxTerms1 = checkboxTerms1;
    this.editTextOtp1 = editTextOtp1;
    this.editTextOtp2 = editTextOtp2;
    this.editTextOtp3 = editTextOtp3;
    this.editTextOtp4 = editTextOtp4;
    this.editTextOtp5 = editTextOtp5;
    this.editTextOtp6 = editTextOtp6;
    this.edittextMobile = edittextMobile;
    this.imageView = imageView;
    this.layout1 = layout1;
    this.linearLayout = linearLayout;
    this.mobileCode = mobileCode;
    this.mobileCodeView = mobileCodeView;
    this.mobileNumber = mobileNumber;
    this.relativelayout = relativelayout;
    this.searchBut = searchBut;
    this.text1 = text1;
    this.textPrivacy = textPrivacy;
    this.textResend = textResend;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, typed as RelativeLayout because bind casts the root to that
    // type when constructing.
    return rootView;
  }

  @NonNull
  public static DiyaLayoutOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the caller has to
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLayoutOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then calls addView itself. This way the value
    // passed to bind is the layout root, not the parent that LayoutInflater.inflate returns when
    // attaching. parent is still passed so that layout params come from it, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.diya_layout_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so when several views are absent only the first reaches the
   * exception. For example, if checkbox_privacy and textResend are both absent, id stops at
   * R.id.checkbox_privacy.
   */
  @NonNull
  public static DiyaLayoutOtpVerificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception below can name it.
    int id;
    missingId: {
      // A view found under the right id but of another class fails the assignment with
      // ClassCastException, since the generic result is cast to the local's type, instead of
      // taking the missing-view path.
      id = R.id.card_my_class;
      CardView cardMyClass = ViewBindings.findChildViewById(rootView, id);
      if (cardMyClass == null) {
        break missingId;
      }

      id = R.id.card_verify;
      CardView cardVerify = ViewBindings.findChildViewById(rootView, id);
      if (cardVerify == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy1 == null) {
        break missingId;
      }

      id = R.id.checkboxTerms;
      AppCompatCheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      AppCompatCheckBox checkboxTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms1 == null) {
        break missingId;
      }

      id = R.id.editTextOtp1;
      AppCompatEditText editTextOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp1 == null) {
        break missingId;
      }

      id = R.id.editTextOtp2;
      AppCompatEditText editTextOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp2 == null) {
        break missingId;
      }

      id = R.id.editTextOtp3;
      AppCompatEditText editTextOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp3 == null) {
        break missingId;
      }

      id = R.id.editTextOtp4;
      AppCompatEditText editTextOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp4 == null) {
        break missingId;
      }

      id = R.id.editTextOtp5;
      AppCompatEditText editTextOtp5 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp5 == null) {
        break missingId;
      }

      id = R.id.editTextOtp6;
      AppCompatEditText editTextOtp6 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp6 == null) {
        break missingId;
      }

      id = R.id.edittext_mobile;
      AppCompatEditText edittextMobile = ViewBindings.findChildViewById(rootView, id);
      if (edittextMobile == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mobile_code;
      TextView mobileCode = ViewBindings.findChildViewById(rootView, id);
      if (mobileCode == null) {
        break missingId;
      }

      id = R.id.mobile_code_view;
      TextView mobileCodeView = ViewBindings.findChildViewById(rootView, id);
      if (mobileCodeView == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      LinearLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.search_but;
      AppCompatImageView searchBut = ViewBindings.findChildViewById(rootView, id);
      if (searchBut == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textPrivacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.textResend;
      AppCompatTextView textResend = ViewBindings.findChildViewById(rootView, id);
      if (textResend == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only when every child was found.
      return new DiyaLayoutOtpVerificationBinding((RelativeLayout) rootView, cardMyClass,
          cardVerify, checkboxPrivacy, checkboxPrivacy1, checkboxTerms, checkboxTerms1,
          editTextOtp1, editTextOtp2, editTextOtp3, editTextOtp4, editTextOtp5, editTextOtp6,
          edittextMobile, imageView, layout1, linearLayout, mobileCode, mobileCodeView, mobileNumber,
          relativelayout, searchBut, text1, textPrivacy, textResend, textView);
    }
    // getResourceName gives the full resource name of the last id attempted. The thrown type is
    // NullPointerException, so a caller that wants to handle an absent view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
