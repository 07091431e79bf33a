/*
 * Gives typed access to the views of R.layout.diya_layout_mobile_verification, whose root is a
 * RelativeLayout. The two inflate methods create the view tree and pass it to bind, which can also
 * be given a tree inflated elsewhere. bind finds twenty-four child views by ID, in a fixed order,
 * and passes them to the private constructor. Any absent ID makes bind throw, so a returned
 * instance always has every field set. The layout holds two checkbox pairs under similar but
 * distinct IDs, and each checkbox is kept in its own field.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoria.diya_library.R;

public final class DiyaLayoutMobileVerificationBinding implements ViewBinding {
  /**
   * Private root reference. It is returned through getRoot and is never one of the child lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMyClass;

  @NonNull
  public final CardView cardSendOtp;

  /**
   * Bound to R.id.checkboxPrivacy. checkboxPrivacy1 is bound to a different ID,
   * R.id.checkbox_privacy, so both views must exist, and changing one leaves the other alone.
   */
  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacy1;

  /**
   * Follows the same pairing as the privacy checkboxes: this field holds R.id.checkboxTerms and
   * checkboxTerms1 holds R.id.checkbox_terms.
   */
  @NonNull
  public final AppCompatCheckBox checkboxTerms;

  @NonNull
  public final AppCompatCheckBox checkboxTerms1;

  /**
   * Typed as AppCompatEditText, so the view under R.id.edittext_mobile must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edittextMobile;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView logintxt;

  @NonNull
  public final TextView mobileCode;

  @NonNull
  public final TextView mobileCodeView;

  @NonNull
  public final TextView ortext;

  @NonNull
  public final RelativeLayout relativelayout;

  /**
   * Declared as a plain ImageView, unlike imageView. Any ImageView subclass under R.id.search_but
   * binds here.
   */
  @NonNull
  public final ImageView searchBut;

  @NonNull
  public final LinearLayout termsandprivacylay;

  @NonNull
  public final TextView textCheckboxPrivacy;

  @NonNull
  public final TextView textCheckboxTerms;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textSendOtp;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final RelativeLayout truecaller;

  @NonNull
  public final RelativeLayout truecallerLay;

  /**
   * Only bind calls this, after it has checked each argument for null. The arguments follow the
   * same order as the lookups in bind.
   */
  private DiyaLayoutMobileVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMyClass, @NonNull CardView cardSendOtp,
      @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull AppCompatCheckBox checkboxPrivacy1,
      @NonNull AppCompatCheckBox checkboxTerms, @NonNull AppCompatCheckBox checkboxTerms1,
      @NonNull AppCompatEditText edittextMobile, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout layout1, @NonNull LinearLayout linearLayout, @NonNull TextView logintxt,
      @NonNull TextView mobileCode, @NonNull TextView mobileCodeView, @NonNull TextView ortext,
      @NonNull RelativeLayout relativelayout, @NonNull ImageView searchBut,
      @NonNull LinearLayout termsandprivacylay, @NonNull TextView textCheckboxPrivacy,
      @NonNull TextView textCheckboxTerms, @NonNull TextView textPrivacy,
      @NonNull TextView textSendOtp, @NonNull AppCompatTextView textView,
      @NonNull RelativeLayout truecaller, @NonNull RelativeLayout truecallerLay) {
    this.rootView = rootView;
    this.cardMyClass = cardMyClass;
    this.cardSendOtp = cardSendOtp;
    this.checkboxPrivacy = checkboxPrivacy;
    this.checkboxPrivacy1 = checkboxPrivacy1;
    this.checkboxTerms = checkboxTerms;
    this.checkboxTerms1 = checkboxTerms1;
    this.edittextMobile = edittextMobile;
    this.imageView = imageView;
    this.layout1 = layout1;
    this.linearLayout = linearLayout;
    this.logintxt = logintxt;
    this.mobileCode = mobileCode;
    this.mobileCodeView = mobileCodeView;
    this.ortext = ortext;
    this.relativelayout = relativelayout;
    this.searchBut = searchBut;
    this.termsandprivacylay = termsandprivacylay;
    this.textCheckboxPrivacy = textCheckboxPrivacy;
    this.textCheckboxTerms = textCheckboxTerms;
    this.textPrivacy = textPrivacy;
    this.textSendOtp = textSendOtp;
    this.textView = textView;
    this.truecaller = truecaller;
    this.truecallerLay = truecallerLay;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast to use RelativeLayout
   * methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static DiyaLayoutMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the parent, when given, only supplies layout params. When
   * attachToParent is true the root is added to the parent afterwards.
   */
  @NonNull
  public static DiyaLayoutMobileVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diya_layout_mobile_verification, parent, false);
    // parent is dereferenced here without a check, so attachToParent true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if all twenty-four IDs are found below it and the view
   * itself is a RelativeLayout.
   */
  @NonNull
  public static DiyaLayoutMobileVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block with break skips the return and falls through to the throw. The
    // id variable records which lookup failed.
    missingId: {
      id = R.id.card_my_class;
      CardView cardMyClass = ViewBindings.findChildViewById(rootView, id);
      if (cardMyClass == null) {
        break missingId;
      }

      id = R.id.card_send_otp;
      CardView cardSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (cardSendOtp == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      // For example, if checkbox_privacy is missing, the three lookups before it succeed and id
      // stays at R.id.checkbox_privacy. The message then names that ID rather than
      // checkboxPrivacy, which tells the two apart.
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

      id = R.id.logintxt;
      TextView logintxt = ViewBindings.findChildViewById(rootView, id);
      if (logintxt == null) {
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

      id = R.id.ortext;
      TextView ortext = ViewBindings.findChildViewById(rootView, id);
      if (ortext == null) {
        break missingId;
      }

      // This RelativeLayout is a descendant found by ID, separate from the root. The lookup
      // searches only below the root, so the root's own ID cannot satisfy it.
      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.search_but;
      ImageView searchBut = ViewBindings.findChildViewById(rootView, id);
      if (searchBut == null) {
        break missingId;
      }

      id = R.id.termsandprivacylay;
      LinearLayout termsandprivacylay = ViewBindings.findChildViewById(rootView, id);
      if (termsandprivacylay == null) {
        break missingId;
      }

      id = R.id.text_checkboxPrivacy;
      TextView textCheckboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textCheckboxPrivacy == null) {
        break missingId;
      }

      id = R.id.text_checkboxTerms;
      TextView textCheckboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (textCheckboxTerms == null) {
        break missingId;
      }

      id = R.id.textPrivacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_send_otp;
      TextView textSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (textSendOtp == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.truecaller;
      RelativeLayout truecaller = ViewBindings.findChildViewById(rootView, id);
      if (truecaller == null) {
        break missingId;
      }

      id = R.id.truecaller_lay;
      RelativeLayout truecallerLay = ViewBindings.findChildViewById(rootView, id);
      if (truecallerLay == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The root is cast to RelativeLayout here, so a
      // tree with another root type throws ClassCastException at this point.
      return new DiyaLayoutMobileVerificationBinding((RelativeLayout) rootView, cardMyClass,
          cardSendOtp, checkboxPrivacy, checkboxPrivacy1, checkboxTerms, checkboxTerms1,
          edittextMobile, imageView, layout1, linearLayout, logintxt, mobileCode, mobileCodeView,
          ortext, relativelayout, searchBut, termsandprivacylay, textCheckboxPrivacy,
          textCheckboxTerms, textPrivacy, textSendOtp, textView, truecaller, truecallerLay);
    }
    // View missing; throw exception
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
