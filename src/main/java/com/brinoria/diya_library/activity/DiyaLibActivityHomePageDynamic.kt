/*
 * Hosts a four-tab shopping home screen: a ViewPager2 of home, category, blog and account
 * fragments driven by a bottom bar, with a toolbar whose title, icons and cart badge change per
 * tab. onCreate wires views and listeners, then initViewModel builds the network stack, asks for
 * an in-app popup and, for logged-in users, the cart count. The pager is built only once that
 * count arrives, or at once for guests. Cart and wishlist counts live in the shared
 * DiyaLibCountValues object, which the badge code in several methods reads. Lambdas placed in
 * DiyaLibFunctionHolder let code elsewhere refresh the badge or return to the first tab, and side
 * dialogs offer guest login prompts and WhatsApp join, share and chat actions.
 */
package com.brinoria.diya_library.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.adapter.DiyaLibAdapterViewPager2
import com.brinoria.diya_library.bottombar.DiyaLibNiceBottomBar
import com.brinoria.diya_library.databinding.DiyaLibLayoutIncludeHomePageDynamicNewBinding
import com.brinoria.diya_library.fragment.DiyaLibFragmentMyAccount
import com.brinoria.diya_library.fragment.dynamic.DiyaHomeFragmentDynamic
import com.brinoria.diya_library.fragment.dynamic.DiyaLibFragmentBlogNew
import com.brinoria.diya_library.fragment.dynamic.DiyaLibFragmentCategoryNew
import com.brinoria.diya_library.model.DiyaLibPopUpModel
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibGotoKeys
import com.brinoria.diya_library.objects.DiyaWidgetObject
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getAppFCMToken
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getUserWishList
import com.brinoria.diya_library.support.putUserAddressId
import com.brinoria.diya_library.support.putUserId
import com.brinoria.diya_library.support.putUserLoginStatus
import com.brinoria.diya_library.support.putUserMobile
import com.brinoria.diya_library.support.putUserName
import com.brinoria.diya_library.support.putUserWishList
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * Every lateinit field below is assigned in onCreate or setupViewPager2 before any listener or
 * observer reads it. binding and viewPager2 in particular must exist before initViewModel runs,
 * because its observer and its guest branch both touch them.
 */
class DiyaLibActivityHomePageDynamic : AppCompatActivity() {
    lateinit var bottomBar: DiyaLibNiceBottomBar
    lateinit var binding: DiyaLibLayoutIncludeHomePageDynamicNewBinding
    lateinit var viewPager2: ViewPager2
    lateinit var adapterViewPager2: DiyaLibAdapterViewPager2
    lateinit var viewModel: DiyaLibViewModel
    /**
     * Per-instance preference helper used here only for the daily popup counter in popupDialog;
     * the FCM check in onCreate uses DiyaLibUtils.diyaSharedPreference instead.
     */
    var diyaSharedPreference:  DiyaLibSharedPreference = DiyaLibSharedPreference()
    /**
     * Pager pages in tab order. The list stays empty until setupViewPager2 runs, and that
     * emptiness is the guard that stops the pager from being built twice.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Source tag read from the launching intent's activity_from extra. It is null when the extra
     * is absent, and the back handler then treats it like any unrecognised value.
     */
    var fromApp: String? = ""
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }
    /**
     * Back handling runs in three steps. Any tab other than the first returns to tab 0. From the
     * first tab, launches tagged payment, deeplink or language (exact case) restart the host's
     * open activity in a fresh task. Otherwise the screen simply finishes.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Example: on the Blog tab (index 2), back only moves to Home and keeps the activity
            // alive.
            if (this@DiyaLibActivityHomePageDynamic.bottomBar.activeItem != 0) {
                this@DiyaLibActivityHomePageDynamic.bottomBar.activeItem = 0
                this@DiyaLibActivityHomePageDynamic.viewPager2.setCurrentItem(0, true)
                return
            }
            // Kotlin's nullable equals returns false for a null fromApp, so a missing extra falls
            // through to finish().
            if (this@DiyaLibActivityHomePageDynamic.fromApp.equals("payment",
                    ignoreCase = false
                ) || this@DiyaLibActivityHomePageDynamic.fromApp.equals("deeplink", ignoreCase = false
                ) || this@DiyaLibActivityHomePageDynamic.fromApp.equals("language", ignoreCase = false
                ) ){
                // When getOpenActivity yields null for these tags, nothing is launched, and the
                // return below keeps this screen open rather than finishing it.
                if (DiyaLibUtils.getOpenActivity(this@DiyaLibActivityHomePageDynamic) != null) {
                    val intent = Intent(this@DiyaLibActivityHomePageDynamic, DiyaLibUtils.getOpenActivity(this@DiyaLibActivityHomePageDynamic))
                    // NEW_TASK combined with CLEAR_TASK discards the existing task stack, so the
                    // restarted activity becomes the only entry before this one finishes.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    this@DiyaLibActivityHomePageDynamic.startActivity(intent)
                    this@DiyaLibActivityHomePageDynamic.finish()
                }
                return
            }
            this@DiyaLibActivityHomePageDynamic.finish()
        }
    }

    /**
     * Refresh entry point stored in DiyaLibFunctionHolder. Logged-in users trigger a server
     * request whose reply is handled by the getCartCount observer in initViewModel. Guests get a
     * cart count of 0 and a wishlist count equal to the size of the locally stored wishlist set.
     */
    fun updateCartCount(){
        if (getUserLoginStatus(this).lowercase() == "success") {
            getCartCount()
        } else {
            DiyaLibCountValues.cartCount = 0
            DiyaLibCountValues.wishlistCount=getUserWishList(this).size
        }
    }
    /**
     * Redraws the toolbar badge from DiyaLibCountValues.cartCount without a network call. A
     * positive count shows the badge with a blink animation. Counts of 1 to 9 print as digits and
     * anything higher prints as 9+, so 4 shows 4 and 12 shows 9+. Zero or less hides the badge and
     * stops the animation.
     */
    fun updateLocalcartvalue(){
        if (DiyaLibCountValues.cartCount > 0) {
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.VISIBLE
            // Start blinking animation
            val blinkAnimation =
                AnimationUtils.loadAnimation(
                    this,
                    com.brinoria.diya_library.R.anim.diya_lib_blink
                )
            binding.diyaLibProductFullViewToolbarTextViewCartCount.startAnimation(blinkAnimation)

            // Update cart count text
            if (DiyaLibCountValues.cartCount <= 9) {
                val cartCountTxt = DiyaLibCountValues.cartCount.toString()
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = cartCountTxt
            } else {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = "9+"
            }
        } else {
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
            // Clear animation
            binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
        }
    }
    /**
     * Jumps back to the first tab. The bottom bar highlight is set explicitly because the
     * page-change callback in onCreate never updates the bar.
     */
    fun changeTabPosition(){
        viewPager2.setCurrentItem(0, true)
        bottomBar.activeItem=0
    }
    /**
     * Sends the cart count request for the stored user id along with the app and library version
     * codes. The result is not returned here; it is handled by the viewModel.getCartCount
     * observer, so initViewModel must have run first.
     */
    private fun getCartCount() {
        val param = HashMap<String, String>()
        param["action"] = "getCartCount"
        param["userId"] = getUserId(this)
        param["version_code_app"] = getVersionCode(this).toString()
        param["version_code_lib"] = getVersionCodeLibrary()
        viewModel.getCartCount(this, param)
    }

    /**
     * Asks the server for an in-app popup, tagged with the version codes, user values, from-app
     * value and language. A success reply reaches popupDialog through the getPopUPDialog observer.
     */
    private fun getPopUp() {
        val param = HashMap<String, String>()
        param["action"] = "getInApp"
        param["version_code_app"] = getVersionCode(this).toString()
        param["version_code_lib"] = getVersionCodeLibrary()
        param["mobileno"] = "" + getUserMobile(this)
        param["userId"] = "" + getUserMobile(this)
        param["user_Id"] = "" + getUserId(this)
        param["from_app"] = "" + getUserFromApp(this)
        param["lang_id"] = "" + getUserLanguage(this)

        viewModel.getPopUPDialog(this, param)
    }

    /**
     * Builds Retrofit, repository, factory and ViewModel in that order. It then registers both
     * observers before firing any request, and finally decides how the pager gets built, depending
     * on login status.
     */
    private fun initViewModel() {
        val libRetrofitInstance =
            DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val libRetrofitInterface =
            libRetrofitInstance!!.create(DiyaLibRetrofitInterface::class.java)
        val repository = DiyaLibRepository(libRetrofitInterface)
        val viewModelFactory = DiyaLibViewModelFactory(repository)
        // ViewModelProvider scopes the ViewModel to this activity, so the factory and its
        // repository are used only when no instance exists yet for this owner.
        viewModel = ViewModelProvider(this, viewModelFactory)[DiyaLibViewModel::class.java]
        // Runs on every cart-count reply, including later ones triggered through updateCartCount
        // from other code.
        viewModel.getCartCount.observe(this) {
            // An inactive account logs the user out locally by blanking login status, id, mobile,
            // address id and name and emptying the wishlist. In this branch the counts and the
            // badge are left as they were.
            if (it.account_status.lowercase() == "inactive") {
                putUserLoginStatus(this, "")
                putUserId(this, "")
                putUserMobile(this, "")
                putUserAddressId(this, "")
                putUserName(this, "")
                putUserWishList(this, HashSet())
            } else {
                DiyaLibCountValues.wishlistCount = it.wishlistCount
                DiyaLibCountValues.cartCount = it.cartCount
            // Same badge rules as updateLocalcartvalue: zero hides the badge, 1 to 9 shows the
            // digit, and anything higher shows 9+.
            if (DiyaLibCountValues.cartCount > 0) {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.VISIBLE
                // Start blinking animation
                val blinkAnimation =
                    AnimationUtils.loadAnimation(
                        this,
                        com.brinoria.diya_library.R.anim.diya_lib_blink
                    )
                binding.diyaLibProductFullViewToolbarTextViewCartCount.startAnimation(blinkAnimation)

                // Update cart count text
                if (DiyaLibCountValues.cartCount <= 9) {
                    val cartCountTxt = DiyaLibCountValues.cartCount.toString()
                    binding.diyaLibProductFullViewToolbarTextViewCartCount.text = cartCountTxt
                } else {
                    binding.diyaLibProductFullViewToolbarTextViewCartCount.text = "9+"
                }
            } else {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
                // Clear animation
                binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
            }

            }
            // Whatever the account status, the loading shimmer is hidden. The pager is built on
            // the first reply only, because the fragmentList.size check stops later replies from
            // recreating the fragments.
            binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            if (fragmentList.size == 0) {
                setupViewPager2(viewPager2)
            }
        }
        // A popup is shown only when the reply's status is success, in any letter case; status is
        // asserted non-null.
        viewModel.getPopUPDialog.observe(this) {
                if (it.status!!.lowercase() == "success") {
                    popupDialog(it)
                }
        }
        // The popup request goes out for guests and logged-in users alike.
        getPopUp()
        // Logged-in users see the shimmer while the pager waits for the cart count. Guests get
        // local counts and the pager right away.
        if (getUserLoginStatus(this).lowercase() == "success") {
            binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
            getCartCount()
        } else {
            DiyaLibCountValues.cartCount = 0
            DiyaLibCountValues.wishlistCount=getUserWishList(this).size
            if (fragmentList.size == 0) {
                setupViewPager2(viewPager2)
            }
        }
    }

    /**
     * Runs each time the activity returns to the foreground. A cart count changed on another
     * screen and stored in DiyaLibCountValues therefore shows here without a request. The
     * notification count view is always hidden.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (DiyaLibCountValues.cartCount > 0) {
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.VISIBLE
            // Start blinking animation
            val blinkAnimation =
                AnimationUtils.loadAnimation(this, com.brinoria.diya_library.R.anim.diya_lib_blink)
            binding.diyaLibProductFullViewToolbarTextViewCartCount.startAnimation(blinkAnimation)

            // Update cart count text
            if (DiyaLibCountValues.cartCount <= 9) {
                val cartCountTxt = DiyaLibCountValues.cartCount.toString()
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = cartCountTxt
            } else {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = "9+"
            }
        } else {
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
            // Clear animation
            binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
        }
        binding.diyaLibProductFullViewToolbarTextViewNotificationCount.visibility = View.GONE
    }

    /**
     * Builds and shows the server-supplied popup. The dialog cannot be cancelled by back or by an
     * outside tap. It is dismissed by the close icon, by a click on its media, by a Lottie load
     * failure, or by whatever the two listener classes do with the dialog they receive. The daily
     * number of appearances is capped by open_count.
     */
    private fun popupDialog(popUpData: DiyaLibPopUpModel) {
        val popUpDialog = Dialog(this)
        popUpDialog.setContentView(com.brinoria.diya_library.R.layout.diya_lib_home_popup_dialog)

        val window = popUpDialog.window
        // Clears the dialog window's default background, leaving the server-given colour on
        // main_lay as the visible backdrop.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popUpDialog.setCancelable(false)
        popUpDialog.setCanceledOnTouchOutside(false)

        val imageView: ImageView = popUpDialog.findViewById(com.brinoria.diya_library.R.id.imageview)
        val lottiView: LottieAnimationView = popUpDialog.findViewById(com.brinoria.diya_library.R.id.lotteanimation)
        val mainLayout: RelativeLayout = popUpDialog.findViewById(com.brinoria.diya_library.R.id.main_lay)
        val closeIcon: ImageView = popUpDialog.findViewById(com.brinoria.diya_library.R.id.close_icon)

        closeIcon.setOnClickListener {
            popUpDialog.dismiss()
        }
        val background_color = popUpData.background_color
        // background_color must be non-null and in a form Color.parseColor accepts, such as
        // #RRGGBB.
        mainLayout.setBackgroundColor(Color.parseColor(background_color!!))
        // Load the lottie animation and set the animator listener
        if (popUpData.lottie_url != null && popUpData.lottie_url!!.isNotEmpty() ){
            imageView.visibility = View.GONE
            lottiView.visibility = View.VISIBLE

            // The Lottie branch is taken when lottie_url is non-empty. The animation is loaded
            // from that URL, and the failure listener below dismisses the dialog if the load
            // fails.
            lottiView.setAnimationFromUrl(popUpData.lottie_url!!)
            val lottie_speed = popUpData.lottie_speed
            // lottie_speed becomes the playback multiplier and lottie_count the repeat count. For
            // example, a speed of 1.5 with a count of 2 plays half again as fast, three times in
            // all, since the repeat count excludes the first run.
            lottiView.setSpeed(lottie_speed!!.toFloat())
            val lottie_count = popUpData.lottie_count
            lottiView.setRepeatCount(lottie_count!!.toInt())
            lottiView.playAnimation()

            lottiView.addAnimatorListener(PopupAnimatorListener(closeIcon))
            lottiView.setFailureListener {
                popUpDialog.dismiss()
            }
        }
        else {
            lottiView.visibility = View.GONE
            imageView.visibility = View.VISIBLE

            // The image branch is taken when there is no Lottie URL. The request times out after
            // 1000 ms, bypasses the in-memory cache but keeps both source and transformed results
            // on disk, and reports to PopupImageRequestListener, which receives the dialog and the
            // close icon.
            val requestOptions = RequestOptions().timeout(1000)
            Glide.with(this)
                .setDefaultRequestOptions(requestOptions)
                .load(popUpData.image_url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(PopupImageRequestListener(popUpDialog, closeIcon))
                .into(imageView)
        }

        // Tapping the image opens click_url through inappOpenProduct, closes the dialog and sends
        // a track_record event. Only the link, click source, page, user, language, from-app,
        // device id and version codes are filled; the other fields are sent blank. click_url must
        // be non-null.
        imageView.setOnClickListener {
            val click_url = popUpData.click_url!!
            DiyaLibUtils.inappOpenProduct(this, click_url, false)
            popUpDialog.dismiss()
            val param = HashMap<String, String>()
            param["action"] = "track_record"
            param["click_link"] = click_url
            param["category"] = ""
            param["product_name"] = ""
            param["category_id"] = ""
            param["product_id"] = ""
            param["template_id"] = ""
            param["single_view"] = ""
            param["add_to_cart"] = ""
            param["add_to_wishlist"] = ""
            param["remove_to_cart"] = ""
            param["remove_to_wishlist"] = ""
            param["search_text"] = ""
            param["click_from"] = "PopupDialog"
            param["page_name"] = "HomePage"
            param["dateview"] = ""
            param["userId"] = getUserId(this)
            param["lang_id"] = getUserLanguage(this)
            param["from_app"] = "" + getUserFromApp(this)
            param["android_id"] = getAndroidId(this)

            param["version_code_app"] = getVersionCode(this).toString()
            param["version_code_lib"] = getVersionCodeLibrary()
            DiyaLibUtils.sentTrack(this, param)
        }

        // The animation view gets the same open, dismiss and tracking behaviour as the image, so
        // both media types report clicks identically.
        lottiView.setOnClickListener {
            val click_url = popUpData.click_url!!
            DiyaLibUtils.inappOpenProduct(this, click_url, false)
            popUpDialog.dismiss()
            val param = HashMap<String, String>()
            param["action"] = "track_record"
            param["click_link"] = click_url
            param["category"] = ""
            param["product_name"] = ""
            param["category_id"] = ""
            param["product_id"] = ""
            param["template_id"] = ""
            param["single_view"] = ""
            param["add_to_cart"] = ""
            param["add_to_wishlist"] = ""
            param["remove_to_cart"] = ""
            param["remove_to_wishlist"] = ""
            param["search_text"] = ""
            param["click_from"] = "PopupDialog"
            param["page_name"] = "HomePage"
            param["dateview"] = ""
            param["userId"] = getUserId(this)
            param["lang_id"] = getUserLanguage(this)
            param["from_app"] = "" + getUserFromApp(this)
            param["android_id"] = getAndroidId(this)

            param["version_code_app"] = getVersionCode(this).toString()
            param["version_code_lib"] = getVersionCodeLibrary()
            DiyaLibUtils.sentTrack(this, param)
        }

        // An open_count of 0 means no daily cap: the popup shows every time this method runs.
        // Otherwise a per-day counter stored under popup_inapp_count_ plus the current day string
        // is compared with the cap.
        val open_count = popUpData.open_count
        if (open_count!!.toInt() == 0) {
            // isFinishing is checked so that a popup reply arriving while the activity is closing
            // does not show a dialog over it.
            if (!isFinishing)
                popUpDialog.show()
        } else {
            val sharedPreference = diyaSharedPreference
            val count = sharedPreference.getInt(
                this,
                "popup_inapp_count_" + get_curday()
            )
            // Example with open_count 2, assuming an unwritten key reads as 0: the first and
            // second calls of the day read 0 and 1, store 1 and 2, and show the popup. The third
            // call reads 2 and shows nothing. A new day produces a new key, so counting restarts.
            if (count < popUpData.open_count!!.toInt()) {
                diyaSharedPreference.putInt(
                    this, "popup_inapp_count_" + get_curday(),
                    diyaSharedPreference.getInt(this, "popup_inapp_count_" + get_curday()) + 1
                )
                if (!isFinishing){
                    popUpDialog.show()
                }
            }
        }
    }

    /**
     * Builds the day key as day/month/year from the device's default calendar. Calendar.MONTH is
     * zero-based, hence the +1, so day 7 with month index 2 yields 7/3/ followed by the year.
     * Neither day nor month is zero-padded.
     */
    fun get_curday(): String {
        val cal = Calendar.getInstance()
        val month = cal[Calendar.MONTH]
        val year = cal[Calendar.YEAR]
        return cal[Calendar.DAY_OF_MONTH].toString() + "/" + (month + 1) + "/" + year
    }

    /**
     * Setup order matters here. The binding, bottomBar and viewPager2 are assigned before
     * initViewModel, whose guest path builds the pager immediately and whose observer updates the
     * badge.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DiyaLibLayoutIncludeHomePageDynamicNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this,onBackPressedCallback)
        if (intent != null) {
            fromApp = intent.getStringExtra("activity_from")
        }
        // Firebase is initialised here, ahead of the analytics event logged at the end of this
        // method.
        FirebaseApp.initializeApp(this)
        binding.languageTitle.text = "  " + DiyaLibUtils.getUserLanguageName(this)
        bottomBar = binding.diyaLibHomePageBottomBar
        viewPager2 = binding.diyaLibHomePageViewPager2
        bottomBar.activeItem = 0
        // Bottom bar taps drive the pager. Re-select and long-click only print the index.
        bottomBar.setOnItemSelected { index ->
            println("Item $index selected")
            viewPager2.setCurrentItem(index, true)
        }

        // Handle item re-selection using the index callback
        bottomBar.setOnItemReselected { index ->
            println("Item $index re-selected")
        }

        // Handle item long click using the index callback
        bottomBar.setOnItemLongClick { index ->
            println("Item $index long click selected")
        }
        // Swiping is disabled, so pages change only through the bottom bar, the profile icon, the
        // back handler and changeTabPosition.
        viewPager2.isUserInputEnabled = false
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Any page change closes the open side menu panel and restores its menu icon.
                if (binding.aditionalview.visibility == View.VISIBLE) {
                    binding.aditionalview.visibility = View.GONE
                    binding.menu.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_application_menu)
                }
                // Toolbar per tab: Home shows the logo instead of a title. Category keeps cart and
                // search. Blog drops search. My Account drops cart, search and the language
                // control.
                when (position) {
                    0 -> {
                        // On Home, the scroll-up button reappears only if
                        // DiyaWidgetObject.widgetIdScrolled is set; every other tab hides it.
                        if (DiyaWidgetObject.widgetIdScrolled) {
                            DiyaWidgetObject.widgetId?.show()
                        } else {
                            DiyaWidgetObject.widgetId?.hide()
                        }

                        binding.diyalibhomepagetiltlelay.visibility = View.GONE
                        binding.diyaLibHomePageToolbarImageViewTitleLogo.visibility = View.VISIBLE
                        binding.diyaLibHomePageToolbarRelativeLayoutCart.visibility = View.VISIBLE
                        binding.diyalibhomepagetiltle.text = "Sri Diya"
                        binding.diyaLibHomePageToolbarRelativeLayoutSearch.visibility = View.VISIBLE
                        binding.languageToolbar.visibility = View.VISIBLE
                    }

                    1 -> {
                        DiyaWidgetObject.widgetId?.hide()
                        binding.diyalibhomepagetiltlelay.visibility = View.VISIBLE
                        binding.diyaLibHomePageToolbarImageViewTitleLogo.visibility = View.GONE
                        binding.diyaLibHomePageToolbarRelativeLayoutCart.visibility = View.VISIBLE
                        binding.diyalibhomepagetiltle.text = "Category"
                        binding.diyaLibHomePageToolbarRelativeLayoutSearch.visibility = View.VISIBLE
                        binding.languageToolbar.visibility = View.VISIBLE
                    }

                    2 -> {
                        DiyaWidgetObject.widgetId?.hide()
                        binding.diyalibhomepagetiltlelay.visibility = View.VISIBLE
                        binding.diyaLibHomePageToolbarImageViewTitleLogo.visibility = View.GONE
                        binding.diyaLibHomePageToolbarRelativeLayoutCart.visibility = View.VISIBLE
                        binding.diyalibhomepagetiltle.text = "Blog"
                        binding.diyaLibHomePageToolbarRelativeLayoutSearch.visibility = View.GONE
                        binding.languageToolbar.visibility = View.VISIBLE
                    }

                    3 -> {
                        DiyaWidgetObject.widgetId?.hide()
                        binding.diyalibhomepagetiltlelay.visibility = View.VISIBLE
                        binding.diyaLibHomePageToolbarImageViewTitleLogo.visibility = View.GONE
                        binding.diyaLibHomePageToolbarRelativeLayoutCart.visibility = View.GONE
                        binding.diyalibhomepagetiltle.text = "My Account"
                        binding.diyaLibHomePageToolbarRelativeLayoutSearch.visibility = View.GONE
                        binding.languageToolbar.visibility = View.GONE
                    }
                }
                // DiyaLibCampaign's c, m and s are reset to empty on every page change, whichever
                // tab is chosen.
                DiyaLibCampaign.c = ""
                DiyaLibCampaign.m = ""
                DiyaLibCampaign.s = ""
            }
        })
        // Toggles the additional action panel and swaps between the menu and close icons to match
        // its state.
        binding.menu.setOnClickListener {
            if (binding.aditionalview.visibility == View.GONE) {
                binding.aditionalview.visibility = View.VISIBLE
                binding.menu.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_application_close)
            } else {
                binding.aditionalview.visibility = View.GONE
                binding.menu.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_application_menu)
            }
        }
        // The WhatsApp channel dialog and the chat dialog open only when a network is available;
        // otherwise a toast is shown.
        binding.whatsapp.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                alartDialogFunctionWhatsApp()
            } else {
                DiyaLibUtils.showToastMessage(this, "Check your internet connection")
            }
        }
        binding.chatus.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                alartDialogfunctionChat()
            } else {
                DiyaLibUtils.showToastMessage(this, "Check your internet connection")
            }
        }
        binding.diyaLibProductFullViewToolbarRelativeLayoutNotification.visibility = View.GONE
        binding.diyaLibProductFullViewToolbarRelativeLayoutNotificationNew.visibility = View.GONE
        // Both cart buttons behave the same way. Logged-in users with a network open the cart
        // list, passing activity_from as wishlist. Guests get the login prompt tagged mycart.
        binding.diyaLibHomePageToolbarRelativeLayoutCart.setOnClickListener {
            if (getUserLoginStatus(this).lowercase() == "success"
            ) {
                if (DiyaLibUtils.isNetworkAvailable(this)) {
                    val intent =
                        Intent(this, DiyaLibCartList::class.java)
                    intent.putExtra("activity_from", "wishlist")
                    startActivity(intent)
                } else {
                    DiyaLibUtils.showToastMessage(
                        this,
                        NET_CHECK
                    )
                }
            } else {
                alartDialogfunction("mycart")
            }
        }
        binding.diyaLibHomePageToolbarRelativeLayoutCartNew.setOnClickListener {
            if (getUserLoginStatus(this).lowercase() == "success"
            ) {
                if (DiyaLibUtils.isNetworkAvailable(this)) {
                    val intent =
                        Intent(this, DiyaLibCartList::class.java)
                    intent.putExtra("activity_from", "wishlist")
                    startActivity(intent)
                } else {
                    DiyaLibUtils.showToastMessage(
                        this,
                        NET_CHECK
                    )
                }
            } else {
                alartDialogfunction("mycart")
            }
        }
        // The profile icon selects the My Account tab, index 3, on both the bar and the pager.
        binding.diyaLibHomePageToolbarRelativeLayoutprofile.setOnClickListener {
            bottomBar.activeItem = 3
            viewPager2.setCurrentItem(3, true)
        }
        binding.diyaLibHomePageToolbarImageViewSearch.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                val intent = Intent(this, DiyaLibSearchProduct::class.java)
                startActivity(intent)
            } else {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
            }
        }

        // These lambdas capture this activity instance, letting any code that reads
        // DiyaLibFunctionHolder refresh the badge or reset the tab. A later instance's onCreate
        // overwrites them.
        DiyaLibFunctionHolder.functionUpdateCartCount = { updateCartCount() }
        DiyaLibFunctionHolder.functionUpdateCartCountlocal = { updateLocalcartvalue() }
        DiyaLibFunctionHolder.functionChangeTabPosition = { changeTabPosition() }

        initViewModel()

        // The FCM token is sent only if one is stored and the flag keyed by FCM_TOKEN_FOR_LANGUAGE
        // plus the library version code reads 0. Because the version is part of the key, a new
        // library version is checked afresh.
        if (getAppFCMToken(this).length > 0) {
            val sharedPref =
                DiyaLibUtils.diyaSharedPreference
            if (sharedPref.getInt(
                    this,
                    "FCM_TOKEN_FOR_LANGUAGE${getVersionCodeLibrary()}"
                ) == 0 ) {
                DiyaLibUtils.sentFcm(this, getAppFCMToken(this), getUserLanguage(this))
            }
        }
        // The scroll-up button starts hidden. It is then published through DiyaWidgetObject for
        // the page callback above and any other code that reads that object.
        binding.diyafloatingActionButtonScrollUp.hide()
        DiyaWidgetObject.widgetId=binding.diyafloatingActionButtonScrollUp
        // Logs a screen_view whose screen name embeds the from-app value, so this screen is
        // reported separately for each such value.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_HOME_PAGE_"+getUserFromApp(this))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.javaClass.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Guest login prompt. fromButton selects the message for address, mycart, wishlist or myorder;
     * any other value gives an empty message. The dialog cannot be cancelled by back. Login stores
     * fromButton in DiyaLibGotoKeys.keyFrom and then opens mobile number registration, while
     * Cancel only dismisses.
     */
    fun alartDialogfunction(fromButton: String) {
        val message: String
        if (fromButton == "address") {
            message = "You are guest. Please register your mobile number and get Address Details."
        } else if (fromButton == "mycart") {
            message = "You are guest. Please register your mobile number and Place Order from My Cart."
        } else if (fromButton == "wishlist") {
            message = "You are guest. Please register your mobile number and Buy Product from your Wishlist."
        } else if (fromButton == "myorder") {
            message = "You are guest. Please register your mobile number and Track your Order."
        } else {
            message = ""
        }

        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Login") { dialog: DialogInterface?, which: Int ->
                DiyaLibGotoKeys.keyFrom = fromButton
                startActivity(
                    Intent(
                        this,
                        DiyaLibMobileNumbereRegistration::class.java
                    )
                )
            }
            .setNegativeButton("Cancel") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        val alert = builder.create()
        alert.setTitle("Attention")
        alert.show()
    }

    /**
     * Fragment order fixes the tab indices used throughout this class: 0 home, 1 category, 2 blog,
     * 3 account. This matches the page callback's when branches and the profile icon's index 3. An
     * offscreenPageLimit of 1 keeps one neighbouring page alive on each side of the current one.
     */
    private fun setupViewPager2(viewPager: ViewPager2) {
        fragmentList.clear()
        fragmentList.add(DiyaHomeFragmentDynamic())
        fragmentList.add(DiyaLibFragmentCategoryNew())
        fragmentList.add(DiyaLibFragmentBlogNew())
        fragmentList.add(DiyaLibFragmentMyAccount())
        adapterViewPager2 = DiyaLibAdapterViewPager2(this, fragmentList)
        viewPager.adapter = adapterViewPager2
        viewPager.offscreenPageLimit = 1
        viewPager.setCurrentItem(0, false)
    }

    /**
     * WhatsApp channel dialog. Both buttons first check for the standard app and, only if it is
     * missing, for the business app. With neither installed, they show a toast and open the store
     * listing instead. Join opens the channel link inside the installed app. Share sends the link
     * as plain text to that app and falls back to the store listing if no activity accepts it.
     */
    fun alartDialogFunctionWhatsApp() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("To join our channel, please click on the 'JOIN' button. If you have enabled any security lock, please use the 'SHARE' option to join our channel.").setCancelable(true)
            .setPositiveButton("Join") { dialog, whichButton ->
                val appInstalledOrNot =
                    DiyaLibUtils.appInstalledOrNot(this, "com.whatsapp")
                // The && short-circuits, so the business package is queried only when the standard
                // one is absent. At most one of the two flags is therefore true, and the standard
                // app wins when both are installed.
                val appInstalledOrNot1 =
                    !appInstalledOrNot && DiyaLibUtils.appInstalledOrNot(
                        this,
                        "com.whatsapp.w4b"
                    )

                if (!appInstalledOrNot && !appInstalledOrNot1) {
                    DiyaLibUtils.showToastMessage(this, "You have not whatsapp installed")
                    startActivity(Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=com.whatsapp".toUri()))
                    return@setPositiveButton
                }

                val intent = Intent(Intent.ACTION_VIEW, DiyaLibUtils.getWhatsappLink(this).toUri())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                if (appInstalledOrNot) {
                    intent.setPackage("com.whatsapp")
                } else {
                    intent.setPackage("com.whatsapp.w4b")
                }
                startActivity(intent)
            }
            .setNegativeButton("Share") { dialog, whichButton ->
                val appInstalledOrNot =
                    DiyaLibUtils.appInstalledOrNot(this, "com.whatsapp")
                val appInstalledOrNot1 =
                    !appInstalledOrNot && DiyaLibUtils.appInstalledOrNot(
                        this,
                        "com.whatsapp.w4b"
                    )

                if (!appInstalledOrNot && !appInstalledOrNot1) {
                    DiyaLibUtils.showToastMessage(this, "You have not whatsapp installed")
                    startActivity(Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=com.whatsapp".toUri()))
                    return@setNegativeButton
                }

                val intent = Intent(Intent.ACTION_SEND)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setType("text/plain")

                if (appInstalledOrNot) {
                    intent.setPackage("com.whatsapp")
                } else {
                    intent.setPackage("com.whatsapp.w4b")
                }
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Sri Diya Whatsapp channel : " + DiyaLibUtils.getWhatsappLink(
                        this
                    )
                )

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    DiyaLibUtils.showToastMessage(this, "You have not whatsapp installed")
                    startActivity(Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=com.whatsapp".toUri()))
                }
            }
        val alertDialog = builder.create()
        alertDialog.setTitle("Join Whats app Channel")
        alertDialog.show()
    }


    /**
     * Chat dialog. Chat Us builds a click-to-chat web URL from the configured number with a
     * URL-encoded greeting and opens it with no package set, so any app or browser that handles it
     * may respond. If none does, a toast and the store listing follow. Not Now only closes the
     * dialog.
     */
    fun alartDialogfunctionChat() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("If you have any queries regarding our product or services, feel free to contact our concerned person via WhatsApp chat. They will provide solutions to your queries").setCancelable(true)
            .setNegativeButton("Not Now") { dialog, whichButton -> }
            .setPositiveButton("Chat Us") { dialog, whichButton ->
                val number = DiyaLibUtils.getWhatsappNumber(this)
                val sendIntent = Intent(Intent.ACTION_VIEW)
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Uri.encode escapes the spaces, comma and full stop in the greeting so that it
                // stays intact as the text query parameter.
                sendIntent.data = "https://wa.me/$number?text=${Uri.encode("Hi SriDiya, I have a query about your product.")}".toUri()
                try {
                    startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    DiyaLibUtils.showToastMessage(this, "You have not whatsapp installed")
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "http://play.google.com/store/apps/details?id=com.whatsapp".toUri()
                        )
                    )
                }
            }
        val alertDialog = builder.create()
        alertDialog.setTitle("Chat With Whatsapp")
        alertDialog.show()
    }

}
