/*
 * Wraps one inflated layout in an object that keeps a typed reference to each of its named child
 * views, so callers can reach them without repeated id lookups. The path is inflate, which builds
 * the view tree from R.layout.diya_lib_layout_product_full_view_new, then bind, which looks up
 * each required id under the root in a fixed order, then the private constructor, which stores the
 * results in final fields. If any lookup fails, bind stops at that id and throws, naming the
 * resource. After construction the object holds no state except these references, and nothing in
 * it changes them.
 */
package com.brinoria.diya_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brinoria.diya_library.R;
import com.brinoria.diya_library.autoimageslider.SliderView;
import com.brinoria.diya_library.shimmer.DiyaLibShimmerFrameLayout;

/**
 * An instance exists only when all 67 child lookups in bind have succeeded, so every public field
 * is non-null for the life of the object. The fields are public and final, so callers read them
 * directly but cannot reseat them. The views themselves stay mutable and belong to whatever
 * hierarchy the root sits in.
 */
public final class DiyaLibLayoutProductFullViewNewBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to RelativeLayout, is exposed through getRoot. A layout
   * whose outer element is not a RelativeLayout fails that cast in bind, so the binding never
   * exists for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field's declared type decides the cast applied to the lookup result in bind, so changing
   * the matching view's class in XML without changing it here raises ClassCastException during
   * bind.
   */
  @NonNull
  public final ImageView availableicon;

  @NonNull
  public final AppCompatTextView availabletext;

  @NonNull
  public final TextView averageRating;

  @NonNull
  public final AppCompatTextView cashondeliverysubtext;

  @NonNull
  public final AppCompatTextView cashondeliverytext;

  /**
   * commentSlider and imageSlider share the SliderView type but come from different ids,
   * commentSlider and imageSlider. Swapping them would not fail any type check and would silently
   * wire the wrong view.
   */
  @NonNull
  public final SliderView commentSlider;

  @NonNull
  public final LinearLayout commentslayout;

  @NonNull
  public final AppCompatTextView deliverysubtitle;

  @NonNull
  public final AppCompatTextView deliverytime;

  @NonNull
  public final AppCompatTextView discounttext;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewRelativeLayoutImageSlider;

  /**
   * The toolbar and the views nested under it are all found by searching down from the root, so
   * they need no separate lookup on the Toolbar itself.
   */
  @NonNull
  public final Toolbar diyaLibProductFullViewToolbar;

  /**
   * Cart and notification each have three fields here: an ImageView, a RelativeLayout container
   * and a TextView count. The ids spell "Notifcation", and the lookups in bind must use that exact
   * spelling.
   */
  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewCart;

  @NonNull
  public final ImageView diyaLibProductFullViewToolbarImageViewNotifcation;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutCart;

  @NonNull
  public final RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotifcation;

  @NonNull
  public final TextView diyaLibProductFullViewToolbarTextViewCartCount;

  @NonNull
  public final TextView diyaLibProductFullViewToolbarTextViewNotifcationCount;

  @NonNull
  public final ImageView diyalibchatimg;

  @NonNull
  public final RelativeLayout diyalibchatus;

  @NonNull
  public final RelativeLayout diyalibfav;

  @NonNull
  public final ImageView diyalibfavimg;

  @NonNull
  public final RelativeLayout diyalibshare;

  @NonNull
  public final ImageView diyalibshareimg;

  /**
   * Two RecyclerView fields exist: groupProduct from id group_product and
   * relatedProductsRecyclerView from id related_products_recycler_view. Both have the same type,
   * so only the id tells them apart.
   */
  @NonNull
  public final RecyclerView groupProduct;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ImageView lottieAnimationViewCartEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView offerheading;

  @NonNull
  public final AppCompatTextView pincodechange;

  @NonNull
  public final TextView producttitle;

  @NonNull
  public final LinearLayout ratingPart;

  @NonNull
  public final TextView ratingReviewCount;

  @NonNull
  public final LinearLayout ratingreviewlayout;

  @NonNull
  public final LinearLayout relatedProductLay;

  @NonNull
  public final RecyclerView relatedProductsRecyclerView;

  @NonNull
  public final TextView relatedProductsTitle;

  @NonNull
  public final RelativeLayout relativeLayoutMenu;

  @NonNull
  public final RelativeLayout relativeLayoutShimmerFrameLayout;

  @NonNull
  public final RelativeLayout relativeLayoutWarning;

  /**
   * This field uses the library's own DiyaLibShimmerFrameLayout class, so the XML element with id
   * shimmer_view_container must be that class or a subclass of it.
   */
  @NonNull
  public final DiyaLibShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textPincode;

  @NonNull
  public final TextView textViewAddToCart;

  @NonNull
  public final TextView textViewBuyNow;

  @NonNull
  public final AppCompatTextView textViewPurchasecount;

  @NonNull
  public final AppCompatTextView textViewprice;

  @NonNull
  public final AppCompatTextView textoriginalprizerate;

  @NonNull
  public final AppCompatTextView textsaveprizerate;

  @NonNull
  public final AppCompatTextView texttax;

  @NonNull
  public final AppCompatTextView textvisitcategory;

  @NonNull
  public final LinearLayout timerlayout;

  /**
   * tvDays, tvHours, tvMinutes and tvSeconds are four separate TextViews, each with its own id. A
   * layout that drops any one of them makes bind throw, even if the other three are present.
   */
  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final LinearLayout userImage;

  @NonNull
  public final LinearLayout userImageLay;

  @NonNull
  public final ImageView usercounticon;

  @NonNull
  public final RelativeLayout usercountlayout;

  @NonNull
  public final LinearLayout varientslay;

  @NonNull
  public final TextView varienttext;

  @NonNull
  public final TextView viewmore;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTextClick;

  /**
   * webView is the last field and matches the last lookup in bind. A new field added after it also
   * needs a lookup, a constructor parameter and an assignment, all kept in the same order.
   */
  @NonNull
  public final WebView webView;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it is reached
   * only after every lookup returns non-null. The parameters run in the same order as the fields
   * and the lookups, and the call in bind passes them positionally. Two parameters of the same
   * type in swapped positions would still compile, so new parameters must be placed with care.
   */
  private DiyaLibLayoutProductFullViewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView availableicon, @NonNull AppCompatTextView availabletext,
      @NonNull TextView averageRating, @NonNull AppCompatTextView cashondeliverysubtext,
      @NonNull AppCompatTextView cashondeliverytext, @NonNull SliderView commentSlider,
      @NonNull LinearLayout commentslayout, @NonNull AppCompatTextView deliverysubtitle,
      @NonNull AppCompatTextView deliverytime, @NonNull AppCompatTextView discounttext,
      @NonNull RelativeLayout diyaLibProductFullViewRelativeLayoutImageSlider,
      @NonNull Toolbar diyaLibProductFullViewToolbar,
      @NonNull ImageView diyaLibProductFullViewToolbarImageViewCart,
      @NonNull ImageView diyaLibProductFullViewToolbarImageViewNotifcation,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutCart,
      @NonNull RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotifcation,
      @NonNull TextView diyaLibProductFullViewToolbarTextViewCartCount,
      @NonNull TextView diyaLibProductFullViewToolbarTextViewNotifcationCount,
      @NonNull ImageView diyalibchatimg, @NonNull RelativeLayout diyalibchatus,
      @NonNull RelativeLayout diyalibfav, @NonNull ImageView diyalibfavimg,
      @NonNull RelativeLayout diyalibshare, @NonNull ImageView diyalibshareimg,
      @NonNull RecyclerView groupProduct, @NonNull SliderView imageSlider,
      @NonNull LinearLayout layoutBottom, @NonNull ImageView lottieAnimationViewCartEmpty,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView offerheading,
      @NonNull AppCompatTextView pincodechange, @NonNull TextView producttitle,
      @NonNull LinearLayout ratingPart, @NonNull TextView ratingReviewCount,
      @NonNull LinearLayout ratingreviewlayout, @NonNull LinearLayout relatedProductLay,
      @NonNull RecyclerView relatedProductsRecyclerView,
      @NonNull TextView relatedProductsTitle, @NonNull RelativeLayout relativeLayoutMenu,
      @NonNull RelativeLayout relativeLayoutShimmerFrameLayout,
      @NonNull RelativeLayout relativeLayoutWarning,
      @NonNull DiyaLibShimmerFrameLayout shimmerViewContainer, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView textPincode, @NonNull TextView textViewAddToCart,
      @NonNull TextView textViewBuyNow, @NonNull AppCompatTextView textViewPurchasecount,
      @NonNull AppCompatTextView textViewprice, @NonNull AppCompatTextView textoriginalprizerate,
      @NonNull AppCompatTextView textsaveprizerate, @NonNull AppCompatTextView texttax,
      @NonNull AppCompatTextView textvisitcategory, @NonNull LinearLayout timerlayout,
      @NonNull TextView tvDays, @NonNull TextView tvHours, @NonNull TextView tvMinutes,
      @NonNull TextView tvSeconds, @NonNull LinearLayout userImage,
      @NonNull LinearLayout userImageLay, @NonNull ImageView usercounticon,
      @NonNull RelativeLayout usercountlayout, @NonNull LinearLayout varientslay,
      @NonNull TextView varienttext, @NonNull TextView viewmore,
      @NonNull TextView warningText, @NonNull TextView warningTextClick,
      @NonNull WebView webView) {
    // Each assignment only copies a reference and none depends on another, so their order has no
    // effect. Every final field must still be assigned exactly once here, or the class will not
    // compile.
    this.rootView = rootView;
    this.availableicon = availableicon;
    this.availabletext = availabletext;
    this.averageRating = averageRating;
    this.cashondeliverysubtext = cashondeliverysubtext;
    this.cashondeliverytext = cashondeliverytext;
    this.commentSlider = commentSlider;
    this.commentslayout = commentslayout;
    this.deliverysubtitle = deliverysubtitle;
    this.deliverytime = deliverytime;
    this.discounttext = discounttext;
    this.diyaLibProductFullViewRelativeLayoutImageSlider = diyaLibProductFullViewRelativeLayoutImageSlider;
    this.diyaLibProductFullViewToolbar = diyaLibProductFullViewToolbar;
    this.diyaLibProductFullViewToolbarImageViewCart = diyaLibProductFullViewToolbarImageViewCart;
    this.diyaLibProductFullViewToolbarImageViewNotifcation = diyaLibProductFullViewToolbarImageViewNotifcation;
    this.diyaLibProductFullViewToolbarRelativeLayoutCart = diyaLibProductFullViewToolbarRelativeLayoutCart;
    this.diyaLibProductFullViewToolbarRelativeLayoutNotifcation = diyaLibProductFullViewToolbarRelativeLayoutNotifcation;
    this.diyaLibProductFullViewToolbarTextViewCartCount = diyaLibProductFullViewToolbarTextViewCartCount;
    this.diyaLibProductFullViewToolbarTextViewNotifcationCount = diyaLibProductFullViewToolbarTextViewNotifcationCount;
    this.diyalibchatimg = diyalibchatimg;
    this.diyalibchatus = diyalibchatus;
    this.diyalibfav = diyalibfav;
    this.diyalibfavimg = diyalibfavimg;
    this.diyalibshare = diyalibshare;
    this.diyalibshareimg = diyalibshareimg;
    this.groupProduct = groupProduct;
    this.imageSlider = imageSlider;
    this.layoutBottom = layoutBottom;
    this.lottieAnimationViewCartEmpty = lottieAnimationViewCartEmpty;
    this.nestedScrollView = nestedScrollView;
    this.offerheading = offerheading;
    this.pincodechange = pincodechange;
    this.producttitle = producttitle;
    this.ratingPart = ratingPart;
    this.ratingReviewCount = ratingReviewCount;
    this.ratingreviewlayout = ratingreviewlayout;
    this.relatedProductLay = relatedProductLay;
    this.relatedProductsRecyclerView = relatedProductsRecyclerView;
    this.relatedProductsTitle = relatedProductsTitle;
    this.relativeLayoutMenu = relativeLayoutMenu;
    this.relativeLayoutShimmerFrameLayout = relativeLayoutShimmerFrameLayout;
    this.relativeLayoutWarning = relativeLayoutWarning;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabLayout = tabLayout;
    this.textPincode = textPincode;
    this.textViewAddToCart = textViewAddToCart;
    this.textViewBuyNow = textViewBuyNow;
    this.textViewPurchasecount = textViewPurchasecount;
    this.textViewprice = textViewprice;
    this.textoriginalprizerate = textoriginalprizerate;
    this.textsaveprizerate = textsaveprizerate;
    this.texttax = texttax;
    this.textvisitcategory = textvisitcategory;
    this.timerlayout = timerlayout;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.userImage = userImage;
    this.userImageLay = userImageLay;
    this.usercounticon = usercounticon;
    this.usercountlayout = usercountlayout;
    this.varientslay = varientslay;
    this.varienttext = varienttext;
    this.viewmore = viewmore;
    this.warningText = warningText;
    this.warningTextClick = warningTextClick;
    this.webView = webView;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers get the concrete root
   * type without a cast. This is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no parent to resolve the root's layout_*
   * attributes against, so those attributes are dropped. The caller must add the root to a
   * container and supply layout parameters there.
   */
  @NonNull
  public static DiyaLibLayoutProductFullViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with parent null and attachToParent false, so the null-parent path never
    // reaches parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build layout parameters for the root from its
   * XML attributes, even though the root is not attached yet. If attachToParent is true, parent
   * must be non-null, because the method calls addView on it directly.
   */
  @NonNull
  public static DiyaLibLayoutProductFullViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated view, and bind would then receive the wrong root and fail its RelativeLayout
    // cast.
    View root = inflater.inflate(R.layout.diya_lib_layout_product_full_view_new, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout while still
    // honouring attachToParent. addView(View) keeps the layout parameters the inflater already
    // created from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root may
    // already be in parent. A caller catching that exception would find a half-used view left in
    // its container.
    return bind(root);
  }

  /**
   * Works on any view tree that is already built, for example one inflated elsewhere. The tree
   * must contain every id listed below with a matching class, and its root must be a
   * RelativeLayout.
   */
  @NonNull
  public static DiyaLibLayoutProductFullViewNewBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the exception below as soon as a required view is missing.
    int id;
    // id is declared before the labeled block and updated before each lookup, so after a break it
    // still holds the id that failed. The code after the block uses it to build the message.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss, so only one missing view is
      // reported at a time. If availableicon and webView were both absent, the message would name
      // only availableicon.
      id = R.id.availableicon;
      ImageView availableicon = ViewBindings.findChildViewById(rootView, id);
      if (availableicon == null) {
        break missingId;
      }

      id = R.id.availabletext;
      AppCompatTextView availabletext = ViewBindings.findChildViewById(rootView, id);
      if (availabletext == null) {
        break missingId;
      }

      // Here the resource id is written in snake case (average_rating) while the field is camel
      // case (averageRating). Renaming the id in XML means changing this R.id reference, and the
      // field name can stay as it is.
      id = R.id.average_rating;
      TextView averageRating = ViewBindings.findChildViewById(rootView, id);
      if (averageRating == null) {
        break missingId;
      }

      id = R.id.cashondeliverysubtext;
      AppCompatTextView cashondeliverysubtext = ViewBindings.findChildViewById(rootView, id);
      if (cashondeliverysubtext == null) {
        break missingId;
      }

      id = R.id.cashondeliverytext;
      AppCompatTextView cashondeliverytext = ViewBindings.findChildViewById(rootView, id);
      if (cashondeliverytext == null) {
        break missingId;
      }

      // The assignment casts the result to SliderView. A view found under this id with an
      // unrelated class throws ClassCastException here instead of breaking out, so no "missing
      // view" message is produced for it.
      id = R.id.commentSlider;
      SliderView commentSlider = ViewBindings.findChildViewById(rootView, id);
      if (commentSlider == null) {
        break missingId;
      }

      id = R.id.commentslayout;
      LinearLayout commentslayout = ViewBindings.findChildViewById(rootView, id);
      if (commentslayout == null) {
        break missingId;
      }

      id = R.id.deliverysubtitle;
      AppCompatTextView deliverysubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverysubtitle == null) {
        break missingId;
      }

      id = R.id.deliverytime;
      AppCompatTextView deliverytime = ViewBindings.findChildViewById(rootView, id);
      if (deliverytime == null) {
        break missingId;
      }

      id = R.id.discounttext;
      AppCompatTextView discounttext = ViewBindings.findChildViewById(rootView, id);
      if (discounttext == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewRelativeLayoutImageSlider;
      RelativeLayout diyaLibProductFullViewRelativeLayoutImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewRelativeLayoutImageSlider == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbar;
      Toolbar diyaLibProductFullViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbar == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarImageViewCart;
      ImageView diyaLibProductFullViewToolbarImageViewCart = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewCart == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarImageViewNotifcation;
      ImageView diyaLibProductFullViewToolbarImageViewNotifcation = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarImageViewNotifcation == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutCart;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutCart == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarRelativeLayoutNotifcation;
      RelativeLayout diyaLibProductFullViewToolbarRelativeLayoutNotifcation = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarRelativeLayoutNotifcation == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarTextViewCartCount;
      TextView diyaLibProductFullViewToolbarTextViewCartCount = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarTextViewCartCount == null) {
        break missingId;
      }

      id = R.id.diyaLibProductFullViewToolbarTextViewNotifcationCount;
      TextView diyaLibProductFullViewToolbarTextViewNotifcationCount = ViewBindings.findChildViewById(rootView, id);
      if (diyaLibProductFullViewToolbarTextViewNotifcationCount == null) {
        break missingId;
      }

      id = R.id.diyalibchatimg;
      ImageView diyalibchatimg = ViewBindings.findChildViewById(rootView, id);
      if (diyalibchatimg == null) {
        break missingId;
      }

      id = R.id.diyalibchatus;
      RelativeLayout diyalibchatus = ViewBindings.findChildViewById(rootView, id);
      if (diyalibchatus == null) {
        break missingId;
      }

      id = R.id.diyalibfav;
      RelativeLayout diyalibfav = ViewBindings.findChildViewById(rootView, id);
      if (diyalibfav == null) {
        break missingId;
      }

      id = R.id.diyalibfavimg;
      ImageView diyalibfavimg = ViewBindings.findChildViewById(rootView, id);
      if (diyalibfavimg == null) {
        break missingId;
      }

      id = R.id.diyalibshare;
      RelativeLayout diyalibshare = ViewBindings.findChildViewById(rootView, id);
      if (diyalibshare == null) {
        break missingId;
      }

      id = R.id.diyalibshareimg;
      ImageView diyalibshareimg = ViewBindings.findChildViewById(rootView, id);
      if (diyalibshareimg == null) {
        break missingId;
      }

      // group_product is a snake-case id stored in the camel-case field groupProduct. The same
      // id-to-field pattern holds for rating_part, rating_review_count, related_product_lay,
      // related_products_recycler_view, related_products_title, shimmer_view_container and
      // text_pincode.
      id = R.id.group_product;
      RecyclerView groupProduct = ViewBindings.findChildViewById(rootView, id);
      if (groupProduct == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewCartEmpty;
      ImageView lottieAnimationViewCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewCartEmpty == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.offerheading;
      TextView offerheading = ViewBindings.findChildViewById(rootView, id);
      if (offerheading == null) {
        break missingId;
      }

      id = R.id.pincodechange;
      AppCompatTextView pincodechange = ViewBindings.findChildViewById(rootView, id);
      if (pincodechange == null) {
        break missingId;
      }

      id = R.id.producttitle;
      TextView producttitle = ViewBindings.findChildViewById(rootView, id);
      if (producttitle == null) {
        break missingId;
      }

      // rating_part and ratingreviewlayout are two distinct ids with two LinearLayout fields. Both
      // must be present, even though their names look alike.
      id = R.id.rating_part;
      LinearLayout ratingPart = ViewBindings.findChildViewById(rootView, id);
      if (ratingPart == null) {
        break missingId;
      }

      id = R.id.rating_review_count;
      TextView ratingReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewCount == null) {
        break missingId;
      }

      id = R.id.ratingreviewlayout;
      LinearLayout ratingreviewlayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingreviewlayout == null) {
        break missingId;
      }

      id = R.id.related_product_lay;
      LinearLayout relatedProductLay = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductLay == null) {
        break missingId;
      }

      id = R.id.related_products_recycler_view;
      RecyclerView relatedProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.related_products_title;
      TextView relatedProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductsTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMenu;
      RelativeLayout relativeLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMenu == null) {
        break missingId;
      }

      id = R.id.relativeLayoutShimmerFrameLayout;
      RelativeLayout relativeLayoutShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutWarning;
      RelativeLayout relativeLayoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutWarning == null) {
        break missingId;
      }

      // The cast target is the library's own shimmer class, so a plain FrameLayout under this id
      // fails the cast rather than triggering the missing-view exception.
      id = R.id.shimmer_view_container;
      DiyaLibShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_pincode;
      AppCompatTextView textPincode = ViewBindings.findChildViewById(rootView, id);
      if (textPincode == null) {
        break missingId;
      }

      id = R.id.textViewAddToCart;
      TextView textViewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddToCart == null) {
        break missingId;
      }

      id = R.id.textViewBuyNow;
      TextView textViewBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuyNow == null) {
        break missingId;
      }

      id = R.id.textViewPurchasecount;
      AppCompatTextView textViewPurchasecount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchasecount == null) {
        break missingId;
      }

      id = R.id.textViewprice;
      AppCompatTextView textViewprice = ViewBindings.findChildViewById(rootView, id);
      if (textViewprice == null) {
        break missingId;
      }

      id = R.id.textoriginalprizerate;
      AppCompatTextView textoriginalprizerate = ViewBindings.findChildViewById(rootView, id);
      if (textoriginalprizerate == null) {
        break missingId;
      }

      id = R.id.textsaveprizerate;
      AppCompatTextView textsaveprizerate = ViewBindings.findChildViewById(rootView, id);
      if (textsaveprizerate == null) {
        break missingId;
      }

      id = R.id.texttax;
      AppCompatTextView texttax = ViewBindings.findChildViewById(rootView, id);
      if (texttax == null) {
        break missingId;
      }

      id = R.id.textvisitcategory;
      AppCompatTextView textvisitcategory = ViewBindings.findChildViewById(rootView, id);
      if (textvisitcategory == null) {
        break missingId;
      }

      id = R.id.timerlayout;
      LinearLayout timerlayout = ViewBindings.findChildViewById(rootView, id);
      if (timerlayout == null) {
        break missingId;
      }

      // Each timer TextView gets its own lookup and its own break. Which of the four is reported
      // depends only on which appears first in this sequence, starting with tvDays.
      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.userImage;
      LinearLayout userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImageLay;
      LinearLayout userImageLay = ViewBindings.findChildViewById(rootView, id);
      if (userImageLay == null) {
        break missingId;
      }

      id = R.id.usercounticon;
      ImageView usercounticon = ViewBindings.findChildViewById(rootView, id);
      if (usercounticon == null) {
        break missingId;
      }

      id = R.id.usercountlayout;
      RelativeLayout usercountlayout = ViewBindings.findChildViewById(rootView, id);
      if (usercountlayout == null) {
        break missingId;
      }

      id = R.id.varientslay;
      LinearLayout varientslay = ViewBindings.findChildViewById(rootView, id);
      if (varientslay == null) {
        break missingId;
      }

      id = R.id.varienttext;
      TextView varienttext = ViewBindings.findChildViewById(rootView, id);
      if (varienttext == null) {
        break missingId;
      }

      id = R.id.viewmore;
      TextView viewmore = ViewBindings.findChildViewById(rootView, id);
      if (viewmore == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warningTextClick;
      TextView warningTextClick = ViewBindings.findChildViewById(rootView, id);
      if (warningTextClick == null) {
        break missingId;
      }

      // Passing this last check means all 67 lookups returned non-null views of the expected
      // types. Control then reaches the return and never falls through to the exception below the
      // block.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all children are found. A tree whose
      // children are all present but whose root is another ViewGroup therefore throws
      // ClassCastException here, not the missing-view exception.
      return new DiyaLibLayoutProductFullViewNewBinding((RelativeLayout) rootView, availableicon,
          availabletext, averageRating, cashondeliverysubtext, cashondeliverytext, commentSlider,
          commentslayout, deliverysubtitle, deliverytime, discounttext,
          diyaLibProductFullViewRelativeLayoutImageSlider, diyaLibProductFullViewToolbar,
          diyaLibProductFullViewToolbarImageViewCart, diyaLibProductFullViewToolbarImageViewNotifcation,
          diyaLibProductFullViewToolbarRelativeLayoutCart,
          diyaLibProductFullViewToolbarRelativeLayoutNotifcation,
          diyaLibProductFullViewToolbarTextViewCartCount,
          diyaLibProductFullViewToolbarTextViewNotifcationCount, diyalibchatimg, diyalibchatus,
          diyalibfav, diyalibfavimg, diyalibshare, diyalibshareimg, groupProduct, imageSlider,
          layoutBottom, lottieAnimationViewCartEmpty, nestedScrollView, offerheading, pincodechange,
          producttitle, ratingPart, ratingReviewCount, ratingreviewlayout, relatedProductLay,
          relatedProductsRecyclerView, relatedProductsTitle, relativeLayoutMenu,
          relativeLayoutShimmerFrameLayout, relativeLayoutWarning, shimmerViewContainer, tabLayout,
          textPincode, textViewAddToCart, textViewBuyNow, textViewPurchasecount, textViewprice,
          textoriginalprizerate, textsaveprizerate, texttax, textvisitcategory, timerlayout, tvDays,
          tvHours, tvMinutes, tvSeconds, userImage, userImageLay, usercounticon, usercountlayout,
          varientslay, varienttext, viewmore, warningText, warningTextClick, webView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:id/entry, so a missing tvDays would be reported with the entry
    // name tvDays after "id/".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, not a checked exception.
    // Callers that want to recover from an incomplete layout must catch it explicitly, and nothing
    // is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
