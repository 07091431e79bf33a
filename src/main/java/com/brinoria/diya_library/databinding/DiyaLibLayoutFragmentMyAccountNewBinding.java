/*
 * Binds the My Account layout, whose root is a NestedScrollView, to typed view fields. The inflate
 * overloads inflate the layout, attach it to a parent only when asked, and hand the layout root to
 * bind. bind looks up each child by id in a fixed order, keeping the id it is on in a local. The
 * first lookup that finds nothing stops the rest and throws with that id's resource name. When
 * every lookup succeeds, the private constructor stores each view once in a final field.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brinoria.diya_library.R;

/**
 * Binding for diya_lib_layout_fragment_my_account_new, the My Account page: the profile header, the
 * account rows (orders, wish list and cart with their badges, address, language), the other menu
 * rows, logout and delete, and the version line. All views must exist under the root.
 */
public final class DiyaLibLayoutFragmentMyAccountNewBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to NestedScrollView there; getRoot hands this same object
   * back.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aboutus;

  @NonNull
  public final LinearLayout appshare;

  @NonNull
  public final LinearLayout cancelrefund;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final LinearLayout customerSupport;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final TextView logouttext;

  @NonNull
  public final LinearLayout myaddress;

  @NonNull
  public final LinearLayout mycart;

  @NonNull
  public final LinearLayout myorders;

  @NonNull
  public final LinearLayout othermenulayout;

  @NonNull
  public final LinearLayout privacypolicy;

  @NonNull
  public final TextView profileMobile;

  @NonNull
  public final ShapeableImageView profilePicture;

  @NonNull
  public final LinearLayout rateus;

  @NonNull
  public final LinearLayout shipping;

  @NonNull
  public final LinearLayout termscondition;

  @NonNull
  public final TextView versioncodeText;

  @NonNull
  public final LinearLayout wishlist;

  @NonNull
  public final TextView wishlistBadge;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned a view; no field of a built binding is ever null.
   */
  private DiyaLibLayoutFragmentMyAccountNewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aboutus, @NonNull LinearLayout appshare,
      @NonNull LinearLayout cancelrefund, @NonNull TextView cartBadge,
      @NonNull LinearLayout customerSupport, @NonNull LinearLayout delete,
      @NonNull LinearLayout feedback, @NonNull LinearLayout language, @NonNull LinearLayout logout,
      @NonNull TextView logouttext, @NonNull LinearLayout myaddress, @NonNull LinearLayout mycart,
      @NonNull LinearLayout myorders, @NonNull LinearLayout othermenulayout,
      @NonNull LinearLayout privacypolicy, @NonNull TextView profileMobile,
      @NonNull ShapeableImageView profilePicture, @NonNull LinearLayout rateus,
      @NonNull LinearLayout shipping, @NonNull LinearLayout termscondition,
      @NonNull TextView versioncodeText, @NonNull LinearLayout wishlist,
      @NonNull TextView wishlistBadge) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.appshare = appshare;
    this.cancelrefund = cancelrefund;
    this.cartBadge = cartBadge;
    this.customerSupport = customerSupport;
    this.delete = delete;
    this.feedback = feedback;
    this.language = language;
    this.logout = logout;
    this.logouttext = logouttext;
    this.myaddress = myaddress;
    this.mycart = mycart;
    this.myorders = myorders;
    this.othermenulayout = othermenulayout;
    this.privacypolicy = privacypolicy;
    this.profileMobile = profileMobile;
    this.profilePicture = profilePicture;
    this.rateus = rateus;
    this.shipping = shipping;
    this.termscondition = termscondition;
    this.versioncodeText = versioncodeText;
    this.wishlist = wishlist;
    this.wishlistBadge = wishlistBadge;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the layout root, not a parent the layout may have been added to.
    return rootView;
  }

  @NonNull
  public static DiyaLibLayoutFragmentMyAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater gives the root no layout params from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyaLibLayoutFragmentMyAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.diya_lib_layout_fragment_my_account_new, parent, false);
    if (attachToParent) {
      // The layout is added here by hand instead; attachToParent true with a null parent fails on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyaLibLayoutFragmentMyAccountNewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break out of the block it still names the id that
    // was not found.
    int id;
    // Labeled block: each null result jumps past the return to the throw at the end, and a full
    // pass returns from inside the block.
    missingId: {
      id = R.id.aboutus;
      // findChildViewById searches the views under rootView for the id; a null means the layout
      // has no such view.
      LinearLayout aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.appshare;
      LinearLayout appshare = ViewBindings.findChildViewById(rootView, id);
      if (appshare == null) {
        break missingId;
      }

      id = R.id.cancelrefund;
      LinearLayout cancelrefund = ViewBindings.findChildViewById(rootView, id);
      if (cancelrefund == null) {
        break missingId;
      }

      // Layout ids are snake_case and the fields camelCase: the view with id cart_badge becomes
      // the field cartBadge.
      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.customer_support;
      LinearLayout customerSupport = ViewBindings.findChildViewById(rootView, id);
      if (customerSupport == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logouttext;
      TextView logouttext = ViewBindings.findChildViewById(rootView, id);
      if (logouttext == null) {
        break missingId;
      }

      id = R.id.myaddress;
      LinearLayout myaddress = ViewBindings.findChildViewById(rootView, id);
      if (myaddress == null) {
        break missingId;
      }

      id = R.id.mycart;
      LinearLayout mycart = ViewBindings.findChildViewById(rootView, id);
      if (mycart == null) {
        break missingId;
      }

      id = R.id.myorders;
      LinearLayout myorders = ViewBindings.findChildViewById(rootView, id);
      if (myorders == null) {
        break missingId;
      }

      id = R.id.othermenulayout;
      LinearLayout othermenulayout = ViewBindings.findChildViewById(rootView, id);
      if (othermenulayout == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      LinearLayout privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.profile_mobile;
      TextView profileMobile = ViewBindings.findChildViewById(rootView, id);
      if (profileMobile == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ShapeableImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.rateus;
      LinearLayout rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.shipping;
      LinearLayout shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.termscondition;
      LinearLayout termscondition = ViewBindings.findChildViewById(rootView, id);
      if (termscondition == null) {
        break missingId;
      }

      id = R.id.versioncode_text;
      TextView versioncodeText = ViewBindings.findChildViewById(rootView, id);
      if (versioncodeText == null) {
        break missingId;
      }

      id = R.id.wishlist;
      LinearLayout wishlist = ViewBindings.findChildViewById(rootView, id);
      if (wishlist == null) {
        break missingId;
      }

      id = R.id.wishlist_badge;
      TextView wishlistBadge = ViewBindings.findChildViewById(rootView, id);
      if (wishlistBadge == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a NestedScrollView, whatever the children are.
      return new DiyaLibLayoutFragmentMyAccountNewBinding((NestedScrollView) rootView, aboutus,
          appshare, cancelrefund, cartBadge, customerSupport, delete, feedback, language, logout,
          logouttext, myaddress, mycart, myorders, othermenulayout, privacypolicy, profileMobile,
          profilePicture, rateus, shipping, termscondition, versioncodeText, wishlist,
          wishlistBadge);
    }
    // getResourceName gives the full "package:type/entry" name. For example, if only
    // wishlist_badge is absent, the 22 lookups before it pass, id is R.id.wishlist_badge, and the
    // name ends in "id/wishlist_badge".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind need no throws clause, and a layout without one of these
    // views fails when it is bound rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
