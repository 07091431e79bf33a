/*
 * Runs the app's home screen: a bottom bar selects one of four fragment pages in a ViewPager2, and
 * toolbar badges show the cart count and the number of unread notifications. onCreate prepares a
 * local SQLite notification table, wires the toolbar and menu buttons, and stores callbacks in
 * shared holder objects so other screens can refresh the cart badge or switch tabs. It then calls
 * initViewModel, which builds the pager at once for guests but waits for the server's cart count
 * for logged-in users. On first launch the flow is privacy dialog, then language dialog, then
 * notification permission, then the in-app popup; later launches start at the permission step. The
 * activity also registers the FCM token, reads the install referrer, offers an immediate update or
 * a review prompt, and runs an exit flow of double back press, like and rate dialogs, and a
 * feedback form.
 */
package com.ralvobex

import android.Manifest.permission.POST_NOTIFICATIONS
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.RemoteException
import android.provider.Settings
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.airbnb.lottie.LottieAnimationView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ralvobex.fcm.DiyaAppNotificationList
import com.ralvobex.ui.NotificationKeys
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.brinoria.diya_library.activity.DiyaLibCartList
import com.brinoria.diya_library.activity.DiyaLibSearchProduct
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.adapter.DiyaLibAdapterViewPager2
import com.brinoria.diya_library.bottombar.DiyaLibNiceBottomBar
import com.brinoria.diya_library.databinding.DiyaLibActivityFirstPrivacyBinding
import com.brinoria.diya_library.databinding.DiyaLibActivityOpenDefaultLinkBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutIncludeHomePageDynamicNewBinding
import com.brinoria.diya_library.fragment.DiyaLibFragmentMyAccount
import com.brinoria.diya_library.fragment.dynamic.DiyaHomeFragmentDynamic
import com.brinoria.diya_library.fragment.dynamic.DiyaLibFragmentBlogNew
import com.brinoria.diya_library.fragment.dynamic.DiyaLibFragmentCategoryNew
import com.brinoria.diya_library.model.DiyaLibCartWishlist
import com.brinoria.diya_library.model.DiyaLibLanguageListModel
import com.brinoria.diya_library.model.DiyaLibLanguageListModel.languagelists
import com.brinoria.diya_library.model.DiyaLibPopUpModel
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibGotoKeys
import com.brinoria.diya_library.objects.DiyaLibOtherMenuClick
import com.brinoria.diya_library.objects.DiyaWidgetObject
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.getAppFCMToken
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getUserWishList
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.putUserLoginStatus
import com.brinoria.diya_library.support.putUserId
import com.brinoria.diya_library.support.putUserMobile
import com.brinoria.diya_library.support.putUserAddressId
import com.brinoria.diya_library.support.putUserName
import com.brinoria.diya_library.support.putUserWishList
import com.brinoria.diya_library.support.putUserLanguage
import com.brinoria.diya_library.support.putAppFCMToken
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.URL_PRIVACY
import com.brinoria.diya_library.support.getDiyaBaseUrl
import com.brinoria.diya_library.support.BASE_URL_FEEDBACK

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own InstallReferrerStateListener, so installReferrer passes `this` and the
 * referrer callbacks below arrive on this instance.
 */
class DiyaAppHomePageDynamic : AppCompatActivity(), InstallReferrerStateListener {
    /**
     * Assigned from the binding in onCreate. Its item indices 0 to 3 must match the page order
     * built in setupViewPager2.
     */
    lateinit var bottomBar: DiyaLibNiceBottomBar
    lateinit var viewPager2: ViewPager2
    /**
     * Filled only by setupViewPager2. While it is empty, the pager has not been built, and both
     * the cart-count observer and the guest branch of initViewModel check `size == 0` so the
     * adapter is created only once.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    /**
     * String-keyed preference helper that holds every persistent flag and counter used here:
     * privacy consent, popup daily counts, FCM validity, referrer and review state.
     */
    var diyaSharedPreference = DiyaLibSharedPreference()
    lateinit var adapterViewPager2: DiyaLibAdapterViewPager2
    lateinit var binding: DiyaLibLayoutIncludeHomePageDynamicNewBinding
    /**
     * Assigned only on the first back press of the double-press exit. The back callback checks
     * isInitialized before cancelling it, because a second press can come before any timer exists.
     */
    lateinit var timer: CountDownTimer
    lateinit var viewModel: DiyaLibViewModel

    /**
     * Registered in onCreate, as the Activity Result API requires before the activity is started.
     * Its callback calls getPopUp whether or not permission is granted.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Published through DiyaLibFunctionHolder. For a logged-in user the result is not returned
     * here; it arrives in the getCartCount observer set up in initViewModel, which redraws the
     * badge. For a guest the cart is forced to 0 and the wishlist count is the size of the locally
     * stored wish set, with no badge redraw.
     */
    fun updateCartCount() {
        if (getUserLoginStatus(this).lowercase() == "success") {
            getCartCount()
        } else {
            DiyaLibCountValues.cartCount = 0
            val wish = getUserWishList(this)
            DiyaLibCountValues.wishlistCount = wish.size
        }
    }

    /**
     * Redraws the cart badge from the shared DiyaLibCountValues.cartCount without a network call.
     * For example, 3 shows "3" with a blink animation, 12 shows "9+", and 0 clears the animation
     * and hides the badge.
     */
    fun updateLocalcartvalue() {
        if (DiyaLibCountValues.cartCount > 0) {
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.VISIBLE
            val animation =
                AnimationUtils.loadAnimation(this, com.brinoria.diya_library.R.anim.diya_lib_blink)
            binding.diyaLibProductFullViewToolbarTextViewCartCount.startAnimation(animation)

            if (DiyaLibCountValues.cartCount <= 9) {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text =
                    DiyaLibCountValues.cartCount.toString()
            } else {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = "9+"
            }
        } else {
            binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
        }
    }

    /**
     * Moves both the pager and the bottom bar to the home tab, so the highlighted tab and the
     * visible page stay in step when another screen calls it through the function holder.
     */
    fun changeTabPosition() {
        viewPager2.setCurrentItem(0, true)
        bottomBar.setActiveItem(0)
    }

    /**
     * Fire-and-forget: the view model delivers the answer to the getCartCount LiveData. viewModel
     * must already be set by initViewModel, or the lateinit access throws.
     */
    private fun getCartCount() {
        val map: MutableMap<String, String> = HashMap()
        map["action"] = "getCartCount"
        map["userId"] = getUserId(this)
        map["version_code_app"] = getVersionCode(this).toString()
        map["version_code_lib"] = getVersionCodeLibrary()
        viewModel.getCartCount(this, map)
    }

    /**
     * The response reaches the getPopUPDialog observer, which opens popupDialog only when the
     * status is "success", compared case-insensitively. Every path through the
     * notification-permission step ends here.
     */
    private fun getPopUp() {
        val map: MutableMap<String, String> = HashMap()
        map["action"] = "getInApp"
        map["version_code_app"] = getVersionCode(this).toString()
        map["version_code_lib"] = getVersionCodeLibrary()
        map["mobileno"] = "" + getUserMobile(this)
        map["userId"] = "" + getUserMobile(this)
        map["user_Id"] = "" + getUserId(this)
        map["from_app"] = "" + getUserFromApp(this)
        map["lang_id"] = "" + getUserLanguage(this)
        viewModel.getPopUPDialog(this, map)
    }


    /**
     * Builds the Retrofit-backed repository and view-model factory, then obtains the view model
     * scoped to this activity. ViewModelProvider returns the same instance for this owner across
     * configuration changes. After registering both observers, it starts the first load: a
     * logged-in user waits for the cart count, and a guest gets the pager immediately.
     */
    private fun initViewModel() {
        val retrofitInstance = DiyaLibRetrofitInstance.getRetrofitInstance(
            getDiyaBaseUrl()
        )
        val retrofitInterface: DiyaLibRetrofitInterface =
            retrofitInstance!!.create(DiyaLibRetrofitInterface::class.java)
        val repository = DiyaLibRepository(retrofitInterface)
        val viewModelFactory: ViewModelProvider.Factory = DiyaLibViewModelFactory(repository)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[DiyaLibViewModel::class.java]

        // For an account the server reports as "inactive", every stored login field is blanked and
        // the wish set is emptied. The counts and the badge are then left unchanged. Otherwise the
        // server's cart and wishlist counts replace the shared values, and the badge follows the
        // same 9+ rule as updateLocalcartvalue.
        viewModel.getCartCount.observe(this) { response: DiyaLibCartWishlist ->
            if (response.account_status.lowercase() == "inactive") {
                putUserLoginStatus(this, "")
                putUserId(this,"")
                putUserMobile(this,"")
                putUserAddressId(this,"")
                putUserName(this,"")
                putUserWishList(this, HashSet())
            } else {
                DiyaLibCountValues.wishlistCount = response.wishlistCount
                DiyaLibCountValues.cartCount = response.cartCount

                if (DiyaLibCountValues.cartCount > 0) {
                    binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.VISIBLE
                    val animation =
                        AnimationUtils.loadAnimation(this, com.brinoria.diya_library.R.anim.diya_lib_blink)
                    binding.diyaLibProductFullViewToolbarTextViewCartCount.startAnimation(animation)

                    if (DiyaLibCountValues.cartCount <= 9) {
                        binding.diyaLibProductFullViewToolbarTextViewCartCount.text =
                            DiyaLibCountValues.cartCount.toString()
                    } else {
                        binding.diyaLibProductFullViewToolbarTextViewCartCount.text = "9+"
                    }
                } else {
                    binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
                    binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
                }
            }

            // Hidden on every response, so the shimmer shown for logged-in users in the branch
            // below always ends when the first cart count arrives.
            binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE

            // Later cart refreshes also land in this observer; the size check keeps them from
            // rebuilding the pages and resetting the user's tab.
            if (fragmentList.size == 0) {
                setupViewPager2(viewPager2)
            }
        }

        // Observes the in-app popup response. A status other than "success" is ignored and nothing
        // is shown.
        viewModel.getPopUPDialog.observe(this) { response ->
            if (response.status!!.lowercase() == "success") {
                popupDialog(response)
            }
        }
        Log.e("fromapp", "$fromApp")
        // Logged-in users see the shimmer until the cart count arrives and the observer builds the
        // pager. Guests get local counts and the pages right away.
        if (getUserLoginStatus(this).lowercase() == "success") {
            binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
            getCartCount()
        } else {
            DiyaLibCountValues.cartCount = 0
            val wish = getUserWishList(this)
            DiyaLibCountValues.wishlistCount = wish.size
            if (fragmentList.size == 0) {
                setupViewPager2(viewPager2)
            }
        }
    }

    /**
     * Shows a server-driven promotional popup in one of two modes. If lottie_url is non-empty, a
     * Lottie animation plays; otherwise image_url is loaded with Glide. The dialog cannot be
     * cancelled by back or an outside tap, so it closes only through the close icon, a tap on the
     * content, or a load failure. The close icon is made visible only when the animation ends or
     * the image is ready.
     */
    private fun popupDialog(popupData: DiyaLibPopUpModel?) {
        val dialog = Dialog(this)
        dialog.setContentView(com.brinoria.diya_library.R.layout.diya_lib_home_popup_dialog)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val lotteanimation = dialog.findViewById<LottieAnimationView>(com.brinoria.diya_library.R.id.lotteanimation)
        val imageView = dialog.findViewById<ImageView>(com.brinoria.diya_library.R.id.imageview)
        val main_lay = dialog.findViewById<RelativeLayout>(com.brinoria.diya_library.R.id.main_lay)
        val close_icon = dialog.findViewById<ImageView>(com.brinoria.diya_library.R.id.close_icon)
        close_icon.setOnClickListener { v: View? -> dialog.dismiss() }
        if (popupData!!.lottie_url != null && popupData.lottie_url!!.length > 0) {
            imageView.visibility = View.GONE
            lotteanimation.visibility = View.VISIBLE
            lotteanimation.setAnimationFromUrl(popupData.lottie_url!!)
            // Speed and repeat count come as strings and are parsed here. For example, "1.5" plays
            // at one and a half times speed, and "2" repeats twice after the first run. Text that
            // does not parse throws.
            lotteanimation.speed = popupData.lottie_speed!!.toFloat()
            lotteanimation.repeatCount = popupData.lottie_count!!.toInt()
            lotteanimation.playAnimation()
            lotteanimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    close_icon.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            // A failed Lottie download closes the popup instead of leaving an empty,
            // non-cancellable dialog on screen.
            lotteanimation.setFailureListener { result: Throwable? ->
                dialog.dismiss()
            }
        } else {
            lotteanimation.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            // Image mode: the request times out after 1000 ms, skips the memory cache but uses the
            // disk cache. Both listener methods return false so Glide still applies its own result
            // to the ImageView.
            Glide.with(this)
                .setDefaultRequestOptions(
                    RequestOptions().timeout(1000)
                )
                .load(popupData.image_url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed image load dismisses the dialog, since the close icon has not
                        // yet been revealed.
                        dialog.dismiss()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The close icon appears only once the image is displayed.
                        close_icon.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(imageView)
        }
        // A tap on the image opens click_url inside the app, closes the popup, and reports the
        // click as "PopupDialog" on "HomePage". The product and cart fields of the tracking map
        // are sent empty.
        imageView.setOnClickListener { view: View? ->
            val clickUrl = popupData.click_url!!
            DiyaLibUtils.inappOpenProduct(this@DiyaAppHomePageDynamic, clickUrl, false)
            dialog.dismiss()
            val map: MutableMap<String, String> = HashMap()
            map["action"] = "track_record"
            map["click_link"] = clickUrl
            map["category"] = ""
            map["product_name"] = ""
            map["category_id"] = ""
            map["product_id"] = ""
            map["template_id"] = ""
            map["single_view"] = ""
            map["add_to_cart"] = ""
            map["add_to_wishlist"] = ""
            map["remove_to_cart"] = ""
            map["remove_to_wishlist"] = ""
            map["search_text"] = ""
            map["click_from"] = "PopupDialog"
            map["page_name"] = "HomePage"
            map["dateview"] = ""
            map["userId"] = getUserId(this)
            map["lang_id"] = getUserLanguage(this)
            map["from_app"] = "" + getUserFromApp(this)
            map["android_id"] = getAndroidId(this)
            map["version_code_app"] = getVersionCode(this).toString()
            map["version_code_lib"] = getVersionCodeLibrary()
            DiyaLibUtils.sentTrack(this, map)
        }
        // Same open-and-track handling as the image tap, for the animation view.
        lotteanimation.setOnClickListener { view: View? ->
            val clickUrl = popupData.click_url!!
            DiyaLibUtils.inappOpenProduct(this, clickUrl, false)
            dialog.dismiss()
            val map: MutableMap<String, String> = HashMap()
            map["action"] = "track_record"
            map["click_link"] = clickUrl
            map["category"] = ""
            map["product_name"] = ""
            map["category_id"] = ""
            map["product_id"] = ""
            map["template_id"] = ""
            map["single_view"] = ""
            map["add_to_cart"] = ""
            map["add_to_wishlist"] = ""
            map["remove_to_cart"] = ""
            map["remove_to_wishlist"] = ""
            map["search_text"] = ""
            map["click_from"] = "PopupDialog"
            map["page_name"] = "HomePage"
            map["dateview"] = ""
            map["userId"] = getUserId(this)
            map["lang_id"] = getUserLanguage(this)
            map["from_app"] = "" + getUserFromApp(this)
            map["android_id"] = getAndroidId(this)
            map["version_code_app"] = getVersionCode(this).toString()
            map["version_code_lib"] = getVersionCodeLibrary()
            DiyaLibUtils.sentTrack(this, map)
        }

        // An open_count of 0 means no limit. Otherwise a per-day counter keyed by get_curday caps
        // the showings. For example, with open_count 2, the first two responses on a day show the
        // dialog and raise the counter from 0 to 1 to 2; a third is skipped until the date string
        // changes.
        if (popupData.open_count!!.toInt() == 0) {
            // The popup response can arrive after the activity has started finishing; showing a
            // dialog window then is avoided.
            if (!isFinishing) {
                dialog.show()
            }
        } else {
            if (diyaSharedPreference.getInt(this, "popup_inapp_count_" + get_curday()) < popupData.open_count!!.toInt()) {
                diyaSharedPreference.putInt(
                    this,
                    "popup_inapp_count_" + get_curday(),
                    diyaSharedPreference.getInt(this, "popup_inapp_count_" + get_curday()) + 1
                )
                if (!isFinishing) {
                    dialog.show()
                }
            }
        }
    }

    /**
     * Builds a day key as day/month/year without zero padding. Calendar.MONTH is zero-based, so it
     * is incremented. For example, DAY_OF_MONTH 5 with MONTH 2 gives "5/3/" followed by the year.
     * Used to key the per-day popup counter and the daily first-open marker.
     */
    fun get_curday(): String {
        val cal = Calendar.getInstance()
        val m = cal[Calendar.MONTH]
        val y = cal[Calendar.YEAR]
        val d = cal[Calendar.DAY_OF_MONTH].toString() + "/" + (m + 1) + "/" + y
        return d
    }

    /**
     * Runs on every resume, so badges reflect changes made on other screens. The cart badge is
     * redrawn from the shared count.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (DiyaLibCountValues.cartCount > 0) {
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.VISIBLE
            val animation =
                AnimationUtils.loadAnimation(this, com.brinoria.diya_library.R.anim.diya_lib_blink)
            binding.diyaLibProductFullViewToolbarTextViewCartCount.startAnimation(animation)

            if (DiyaLibCountValues.cartCount <= 9) {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text =
                    DiyaLibCountValues.cartCount.toString()
            } else {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = "9+"
            }
        } else {
            binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
        }

        // Counts unread notifications as rows with isclose '0' for the current language. The
        // stored language must parse as an integer, or toInt throws before the query runs.
        val cursor = sqLiteDatabase.rawQuery(
            "select id from diya_noti_table where isclose = '0' and language_id = "
                    + getUserLanguage(this).toInt(), null
        )

        // Same display rule as the cart badge: 1 to 9 shown as the number, 10 or more as "9+", and
        // none hides the badge and stops its animation. The cursor is closed after the count is
        // read.
        if (cursor.count != 0) {
            binding.diyaLibProductFullViewToolbarTextViewNotificationCount.visibility = View.VISIBLE
            val animation =
                AnimationUtils.loadAnimation(this, com.brinoria.diya_library.R.anim.diya_lib_blink)
            binding.diyaLibProductFullViewToolbarTextViewNotificationCount.startAnimation(animation)

            if (cursor.count <= 9) {
                binding.diyaLibProductFullViewToolbarTextViewNotificationCount.text =
                    cursor.count.toString()
            } else {
                binding.diyaLibProductFullViewToolbarTextViewNotificationCount.text = "9+"
            }
        } else {
            binding.diyaLibProductFullViewToolbarTextViewNotificationCount.clearAnimation()
            binding.diyaLibProductFullViewToolbarTextViewNotificationCount.visibility = View.GONE
        }
        cursor.close()
    }

    /**
     * Shared between languageDialog, which fills it from the server, and the adapter's click
     * handler, which moves the "set" mark between its items.
     */
    var arrayDiyaLangList: List<languagelists> = ArrayList()

    /**
     * Back handling as a small state machine. Off the home tab, back returns to tab 0. On the home
     * tab, the first press sets back_check to 1 and shows a toast. A second press within the
     * timer's 2000 ms either opens the like dialog, while "exit_like_dailogue_disable" is 0, or
     * finishes the activity.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bottomBar.activeItem != 0) {
                    bottomBar.setActiveItem(0)
                    viewPager2.setCurrentItem(0, true)
                } else if (back_check != 0) {
                    // The timer is cancelled so its onFinish cannot reset back_check while the
                    // exit dialogs are open.
                    if (this@DiyaAppHomePageDynamic::timer.isInitialized) {
                        timer.cancel()
                    }
                    if (diyaSharedPreference.getInt(this@DiyaAppHomePageDynamic, "exit_like_dailogue_disable") == 0) {
                        firstTimeLikeDailogue()
                    } else {
                        exit_dia()
                    }
                } else {
                    back_check++
                    DiyaLibUtils.showToastMessage(
                        this@DiyaAppHomePageDynamic,
                        "Please click one more time to exit"
                    )
                    // Resets the double-press state once the timer runs out
                    timer = object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {
                            back_check = 0
                        }
                    }
                    // CountDownTimer(2000, 1000) calls onFinish once after two seconds; the
                    // per-second ticks are ignored.
                    timer.start()
                }
            }
        }

    /**
     * Holds the current language dialog so the close and select handlers can dismiss it.
     * Reassigned each time languageDialog runs.
     */
    var dialog_lang: Dialog? = null
    /**
     * Language id picked in the dialog. It starts at 1, is replaced by the server's current
     * language when the list loads, and changes on each item tap.
     */
    var select_id = 1
    /**
     * 0 before a first back press on the home tab, 1 during the two-second window that follows.
     */
    var back_check = 0
    /**
     * Taken from the "activity_from" intent extra. A restart after a language change passes
     * "language".
     */
    var fromApp: String? = ""
    /**
     * Opened in onCreate and queried in onPostResume, which the lifecycle always calls after
     * onCreate.
     */
    lateinit var sqLiteDatabase:SQLiteDatabase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutIncludeHomePageDynamicNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        NotificationKeys.notificationDismissKey = true
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // at least started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        val b = intent
        if (b != null) {
            fromApp = b.getStringExtra("activity_from")
        }

        FirebaseApp.initializeApp(this)
        val lang = Locale.getDefault().language
        binding.languageTitle.text = "  " + DiyaLibUtils.getUserLanguageName(this)

        // Migration step: when the table already exists, a language_id column is added with
        // default 1, so older rows count as language 1. On later launches SQLite rejects the
        // duplicate column, and the caught SQLiteException lets startup continue.
        sqLiteDatabase = openOrCreateDatabase("diya_database", MODE_PRIVATE, null)
        if (DiyaLibUtils.isTableExists(sqLiteDatabase, "diya_noti_table")){
            try {
                sqLiteDatabase.execSQL("ALTER TABLE diya_noti_table ADD COLUMN language_id INTEGER DEFAULT 1")
                println("Table altered: diya_noti_table")
            } catch (e: SQLiteException) {
                println("Column already exists or error: ${e.message}")
            }
        }else{
            // A fresh install creates the table with language_id already present, so the ALTER
            // branch is never needed for it.
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS diya_noti_table (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR,language_id INTEGER DEFAULT 1);")
        }

        bottomBar = binding.diyaLibHomePageBottomBar
        viewPager2 = binding.diyaLibHomePageViewPager2

        // Only selection moves the pager. Reselect and long click just log.
        bottomBar.setActiveItem(0)
        bottomBar.onItemSelected = { i: Int ->
            println("Item $i selected")
            viewPager2.setCurrentItem(i, true)
        }
        bottomBar.onItemReselected = { i: Int ->
            println("Item $i re-selected")
        }
        bottomBar.onItemLongClick = { i: Int ->
            println("Item $i long click selected")
        }

        // With swiping off, the page changes only through the bottom bar, the profile button, back
        // handling, or changeTabPosition.
        viewPager2.isUserInputEnabled = false // enable or disable page swiping
        viewPager2.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            // Each page change first collapses the extra menu panel and restores the menu icon,
            // then sets up the toolbar. Page 0 shows the logo; pages 1 to 3 show a text title
            // instead. Blog hides search, and My Account hides cart, search, profile and language.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (binding.aditionalview.visibility == View.VISIBLE) {
                    binding.aditionalview.visibility = View.GONE
                    binding.menu.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_application_menu)
                }
                when (position) {
                    0 -> {
                        // The scroll-up button returns on the home page only if that page had been
                        // scrolled; other pages always hide it.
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
                        binding.diyaLibHomePageToolbarRelativeLayoutprofile.visibility = View.VISIBLE
                        binding.languageToolbar.visibility = View.VISIBLE
                    }

                    1 -> {
                        DiyaWidgetObject.widgetId?.hide()
                        binding.diyalibhomepagetiltlelay.visibility = View.VISIBLE
                        binding.diyaLibHomePageToolbarImageViewTitleLogo.visibility = View.GONE
                        binding.diyaLibHomePageToolbarRelativeLayoutCart.visibility = View.VISIBLE
                        binding.diyalibhomepagetiltle.text = "Category"
                        binding.diyaLibHomePageToolbarRelativeLayoutSearch.visibility = View.VISIBLE
                        binding.diyaLibHomePageToolbarRelativeLayoutprofile.visibility = View.VISIBLE
                        binding.languageToolbar.visibility = View.VISIBLE
                    }

                    2 -> {
                        DiyaWidgetObject.widgetId?.hide()
                        binding.diyalibhomepagetiltlelay.visibility = View.VISIBLE
                        binding.diyaLibHomePageToolbarImageViewTitleLogo.visibility = View.GONE
                        binding.diyaLibHomePageToolbarRelativeLayoutCart.visibility = View.VISIBLE
                        binding.diyalibhomepagetiltle.text = "Blog"
                        binding.diyaLibHomePageToolbarRelativeLayoutSearch.visibility = View.GONE
                        binding.diyaLibHomePageToolbarRelativeLayoutprofile.visibility = View.VISIBLE
                        binding.languageToolbar.visibility = View.VISIBLE
                    }

                    3 -> {
                        DiyaWidgetObject.widgetId?.hide()
                        binding.diyalibhomepagetiltlelay.visibility = View.VISIBLE
                        binding.diyaLibHomePageToolbarImageViewTitleLogo.visibility = View.GONE
                        binding.diyaLibHomePageToolbarRelativeLayoutCart.visibility = View.GONE
                        binding.diyalibhomepagetiltle.text = "My Account"
                        binding.diyaLibHomePageToolbarRelativeLayoutSearch.visibility = View.GONE
                        binding.diyaLibHomePageToolbarRelativeLayoutprofile.visibility = View.GONE
                        binding.languageToolbar.visibility = View.GONE
                    }
                }

                // Campaign values are cleared on every page change, so they apply only to the page
                // where they were set.
                DiyaLibCampaign.c = ""
                DiyaLibCampaign.m = ""
                DiyaLibCampaign.s = ""
            }
        })

        Log.e("Fcm Token android id mainactivity", DiyaAppUtility.getAndroidId(this))

        // Token work runs only with a network. If the validity flag for the current version code
        // reads 0, the token is inserted. Otherwise, if the stored update version is below the
        // current code, it is updated. For example, at version code 42 with
        // "USER_FCM_TOKEN_ISVALID_42" at 0, getFcmToken(0) runs.
        if (DiyaLibUtils.isNetworkAvailable(this)) {
            Log.e(
                "Fcm Token mainactivity",
                diyaSharedPreference.getString(this, "USER_FCM_TOKEN")
            )
            Log.e(
                "Fcm Token mainactivity isvalid",
                diyaSharedPreference.getInt(
                    this,
                    "USER_FCM_TOKEN_ISVALID_" + getVersionCode(this)
                ).toString()
            )

            if (diyaSharedPreference.getInt(
                    this,
                    "USER_FCM_TOKEN_ISVALID_" + getVersionCode(this)
                ) == 0
            ) {
                getFcmToken(0)
            } else if (diyaSharedPreference.getInt(this, "USER_FCM_TOKEN_UPDATE") < getVersionCode(
                    this
                )
            ) {
                getFcmToken(1)
            }

            // The referrer is queried only while "referrerCheck" reads 0.
            if (diyaSharedPreference.getInt(
                    this,
                    "referrerCheck"
                ) == 0
            ) {
                installReferrer()
            } else {
                println("=== ReferrerDetails Referrer Already Detected")
            }
        }
        binding.diyaLibProductFullViewToolbarRelativeLayoutNotification.visibility = View.VISIBLE

        // Toggles the extra menu panel and swaps the icon between menu and close. onPageSelected
        // also collapses it.
        binding.menu.setOnClickListener { view: View? ->
            if (binding.aditionalview.visibility == View.GONE) {
                binding.aditionalview.visibility = View.VISIBLE
                binding.menu.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_application_close)
            } else {
                binding.aditionalview.visibility = View.GONE
                binding.menu.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_application_menu)
            }
        }

        // WhatsApp channel and chat dialogs are offered only with a network; otherwise a toast
        // explains why nothing opens.
        binding.whatsapp.setOnClickListener { view: View? ->
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                alartDialogFunctionWhatsApp()
            } else {
                DiyaLibUtils.showToastMessage(this, "Check your internet connection")
            }
        }

        binding.chatus.setOnClickListener { view: View? ->
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                alartDialogfunctionChat()
            } else {
                DiyaLibUtils.showToastMessage(this, "Check your internet connection")
            }
        }

        // Guests get a login prompt with the "mycart" message instead of the cart. Logged-in users
        // need a network to open it. The second cart button below behaves the same.
        binding.diyaLibHomePageToolbarRelativeLayoutCart.setOnClickListener { view: View? ->
            if (getUserLoginStatus(this).lowercase() == "success") {
                if (DiyaLibUtils.isNetworkAvailable(this)) {
                    val intent = Intent(this, DiyaLibCartList::class.java)
                    intent.putExtra("activity_from", "homepage")
                    startActivity(intent)
                } else {
                    DiyaLibUtils.showToastMessage(this, NET_CHECK)
                }
            } else {
                alartDialogfunction("mycart")
            }
        }

        binding.diyaLibHomePageToolbarRelativeLayoutCartNew.setOnClickListener { view: View? ->
            if (getUserLoginStatus(this).lowercase() == "success") {
                if (DiyaLibUtils.isNetworkAvailable(this)) {
                    val intent = Intent(this, DiyaLibCartList::class.java)
                    intent.putExtra("activity_from", "homepage")
                    startActivity(intent)
                } else {
                    DiyaLibUtils.showToastMessage(this, NET_CHECK)
                }
            } else {
                alartDialogfunction("mycart")
            }
        }

        binding.diyaLibProductFullViewToolbarRelativeLayoutNotification.setOnClickListener { view: View? ->
            val intent = Intent(this, DiyaAppNotificationList::class.java)
            startActivity(intent)
        }

        binding.diyaLibProductFullViewToolbarRelativeLayoutNotificationNew.setOnClickListener { view: View? ->
            val intent = Intent(this, DiyaAppNotificationList::class.java)
            startActivity(intent)
        }

        // The profile shortcut moves both the bar and the pager to tab 3, the account page.
        binding.diyaLibHomePageToolbarRelativeLayoutprofile.setOnClickListener { view: View? ->
            bottomBar.setActiveItem(3)
            viewPager2.setCurrentItem(3, true)
        }

        binding.diyaLibHomePageToolbarImageViewSearch.setOnClickListener { view: View? ->
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                val intent = Intent(this, DiyaLibSearchProduct::class.java)
                startActivity(intent)
            } else {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
            }
        }
        // Opened from the toolbar with open_status 0, so the dialog can be cancelled and shows its
        // close icon.
        binding.languageTitle.setOnClickListener { view: View? ->
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                languageDialog(this, 0)
            } else {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
            }
        }
        // Stores references to this instance's methods in shared holders so other screens can
        // refresh the cart or switch tabs. They keep pointing at this activity until another
        // instance replaces them.
        DiyaLibFunctionHolder.functionUpdateCartCount = this::updateCartCount
        DiyaLibFunctionHolder.functionUpdateCartCountlocal = this::updateLocalcartvalue
        DiyaLibFunctionHolder.functionChangeTabPosition = this::changeTabPosition

        // initViewModel must run before any path reaches getPopUp, which uses viewModel. The
        // screen-size values are saved before the update check.
        initViewModel()
        smallestWidth()
        app_update_manager()

        // Registered unconditionally in onCreate, as the Activity Result API requires. A denial
        // offers a shortcut to this app's system settings page. Both outcomes then request the
        // popup.
        requestPermissionLauncher =
            registerForActivityResult<String, Boolean>(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    Snackbar.make(
                        binding.root, "Notification Permission Granted Successfully",
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    Snackbar.make(
                        binding.root, "Please grant Notification permission from App Settings",
                        Snackbar.LENGTH_LONG
                    ).setAction("Go To") { view: View? ->
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts(
                            "package",
                            this@DiyaAppHomePageDynamic.packageName,
                            null
                        ) // this package (app) name
                        intent.setData(uri) // set package (app) name to intent
                        this@DiyaAppHomePageDynamic.startActivity(intent)
                    }.show()
                }
                getPopUp()
            }

        Log.e("privacy error", diyaSharedPreference.getString(this, "privacy").toString())
        // An empty "privacy" value means consent was never given. The chain then runs privacy
        // dialog, language dialog, and finally the permission step. With consent stored, the
        // permission step runs at once.
        if (diyaSharedPreference.getString(this, "privacy") == "") {
            first_time_privacy()
        } else {
            askPostNotificationsPermisson()
        }

        // Share, rate and feedback are exposed to menu screens through DiyaLibOtherMenuClick,
        // bound to this instance.
        DiyaLibOtherMenuClick.functionAppShare = this::appShare
        DiyaLibOtherMenuClick.functionRateus = this::rateUs
        DiyaLibOtherMenuClick.functionFeedback = this::feedbackDialog

        // The scroll-up button starts hidden and is published so the home page can show it after
        // scrolling; onPageSelected reads the same reference.
        binding.diyafloatingActionButtonScrollUp.hide()
        DiyaWidgetObject.widgetId = binding.diyafloatingActionButtonScrollUp

        // Records the first open of each day under a key built from get_curday, written only if
        // not already present.
        if (diyaSharedPreference.getString(this, "todayfirst_" + get_curday()) == "") {
            diyaSharedPreference.putString(this, "todayfirst_" + get_curday(), get_curday())
        }

        // Logs a screen_view analytics event for the home page on each creation.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_APP_HOMEPAGE")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun appShare() {
        DiyaAppUtility.app_share(this)
    }

    fun rateUs() {
        DiyaAppUtility.rate_us(this)
    }

    /**
     * Picks the guest prompt by key: "myorder", "wishlist", "address" or "mycart". Any other key
     * leaves the message empty. Login records the key in DiyaLibGotoKeys.keyFrom before opening
     * registration, so that screen can tell where the user came from. The dialog cannot be
     * cancelled by back.
     */
    fun alartDialogfunction(fromButton: String) {
        val text: String
        when (fromButton) {
            "myorder" -> {
                text =
                    "You are guest. Please register your mobile number and Track your Order."
            }

            "wishlist" -> {
                text =
                    "You are guest. Please register your mobile number and Buy Product from your Wishlist."
            }

            "address" -> {
                text =
                    "You are guest. Please register your mobile number and get Address Details."
            }

            "mycart" -> {
                text =
                    "You are guest. Please register your mobile number and Place Order from My Cart."
            }

            else -> text = ""
        }

        val builder = AlertDialog.Builder(this)
        builder.setMessage(text)
            .setCancelable(false)
            .setPositiveButton("Login") { dialog: DialogInterface, id: Int ->
                DiyaLibGotoKeys.keyFrom = fromButton
                val b = Intent(
                    this@DiyaAppHomePageDynamic,
                    DiyaLibMobileNumbereRegistration::class.java
                )
                startActivity(b)
            }
            .setNegativeButton("Cancel") { dialog: DialogInterface, id: Int -> dialog.dismiss() }

        val alert11 = builder.create()
        alert11.setTitle("Attention")
        alert11.show()
    }

    /**
     * Join opens the channel link in WhatsApp, preferring the regular app and checking the
     * business app only when the regular one is missing. Share sends the link as plain text to the
     * same app. If neither app is installed, both buttons show a toast and open the WhatsApp Play
     * Store page.
     */
    fun alartDialogFunctionWhatsApp() {
        val text = "To join our channel, please click on the 'JOIN' button. If you have enabled any security lock, please use the 'SHARE' option to join our channel."
        val builder = AlertDialog.Builder(this)
        builder.setMessage(text)
            .setCancelable(true)
            .setPositiveButton("Join") { dialog: DialogInterface?, id: Int ->
                var whatsapp =
                    DiyaLibUtils.appInstalledOrNot(
                        this,
                        "com.whatsapp"
                    )
                var bwhatsapp = false
                if (!whatsapp) {
                    bwhatsapp =
                        DiyaLibUtils.appInstalledOrNot(
                            this,
                            "com.whatsapp.w4b"
                        )
                }

                if (!whatsapp && !bwhatsapp) {
                    DiyaLibUtils.showToastMessage(
                        this, "You have not whatsapp installed"
                    )
                    val appPackageName2 = "com.whatsapp"
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName2")
                        )
                    )
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(
                        Uri.parse(
                            DiyaLibUtils.getWhatsappLink(this)
                        )
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (whatsapp) {
                        intent.setPackage("com.whatsapp")
                    } else {
                        intent.setPackage("com.whatsapp.w4b")
                    }
                    startActivity(intent)
                }
            }
            .setNegativeButton("Share") { dialog: DialogInterface?, id: Int ->
                var whatsapp =
                    DiyaLibUtils.appInstalledOrNot(
                        this,
                        "com.whatsapp"
                    )
                var bwhatsapp = false
                if (!whatsapp) {
                    bwhatsapp =
                        DiyaLibUtils.appInstalledOrNot(
                            this,
                            "com.whatsapp.w4b"
                        )
                }

                if (!whatsapp && !bwhatsapp) {
                    DiyaLibUtils.showToastMessage(
                        this, "You have not whatsapp installed"
                    )
                    val appPackageName2 = "com.whatsapp"
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName2")
                        )
                    )
                } else {
                    val whatsappIntent = Intent(Intent.ACTION_SEND)
                    whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    whatsappIntent.type = "text/plain"
                    if (whatsapp) {
                        whatsappIntent.setPackage("com.whatsapp")
                    } else {
                        whatsappIntent.setPackage("com.whatsapp.w4b")
                    }
                    whatsappIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Sri Diya Whatsapp channel : " + DiyaLibUtils.getWhatsappLink(this)
                    )
                    // An explicit package can still fail to resolve; the catch falls back to the
                    // Play Store page.
                    try {
                        startActivity(whatsappIntent)
                    } catch (ex: ActivityNotFoundException) {
                        DiyaLibUtils.showToastMessage(
                            this, "You have not whatsapp installed"
                        )
                        val appPackageName1 = "com.whatsapp"
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName1")
                            )
                        )
                    }
                }
            }

        val alert11 = builder.create()
        alert11.setTitle("Join Whats app Channel")
        alert11.show()
    }

    /**
     * Builds a wa.me link from the configured number with a URL-encoded greeting, and opens it
     * with ACTION_VIEW. If no app can handle it, the Play Store page for WhatsApp opens instead.
     */
    fun alartDialogfunctionChat() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("If you have any queries regarding our product or services, feel free to contact our concerned person via WhatsApp chat. They will provide solutions to your queries")
            .setCancelable(true)
            .setNegativeButton("Not Now") { dialog: DialogInterface?, id: Int -> }
            .setPositiveButton("Chat Us") { dialog: DialogInterface?, id: Int ->
                val number =
                    DiyaLibUtils.getWhatsappNumber(this)
                val url = "https://wa.me/$number?text=" + Uri.encode("Hi SriDiya, I have a query about your product.")
                val i = Intent(Intent.ACTION_VIEW)
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.setData(Uri.parse(url))
                try {
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    DiyaLibUtils.showToastMessage(
                        this, "You have not whatsapp installed"
                    )
                    val appPackageName = "com.whatsapp"
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
        val alert11 = builder.create()
        alert11.setTitle("Chat With Whatsapp")
        alert11.show()
    }

    /**
     * Page order must match the bottom bar indices and the 0 to 3 cases in onPageSelected: home,
     * category, blog, account. The list is cleared first so a rebuild cannot append a second set.
     * An offscreen limit of 1 keeps one neighbouring page alive on each side.
     */
    private fun setupViewPager2(viewPager: ViewPager2) {
        fragmentList.clear()
        fragmentList.add(DiyaHomeFragmentDynamic())
        fragmentList.add(DiyaLibFragmentCategoryNew())
        fragmentList.add(DiyaLibFragmentBlogNew())
        fragmentList.add(DiyaLibFragmentMyAccount())
        adapterViewPager2 = DiyaLibAdapterViewPager2(this, fragmentList)
        viewPager.setAdapter(adapterViewPager2)
        viewPager.setOffscreenPageLimit(1)
        viewPager.setCurrentItem(0, false) // Set current item
    }

    /**
     * Asynchronous: the token arrives in the completion listener. call_from 0 inserts the token on
     * the server and 1 updates it. The token is saved both through putAppFCMToken and under
     * "USER_FCM_TOKEN", then sent with the user's language. A failed fetch only logs and stores
     * nothing.
     */
    private fun getFcmToken(call_from: Int) {
        Log.e("Fcm Token getFcm", "start")
        var fcmToken = ""
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task: Task<String?> ->
                if (!task.isSuccessful) {
                    Log.e("Fcm Token", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                val token = task.result
                Log.e("Fcm Token getFcm", token)
                Log.e(
                    "Fcm Token android getFcm",
                    DiyaAppUtility.getAndroidId(this@DiyaAppHomePageDynamic)
                )
                putAppFCMToken(this@DiyaAppHomePageDynamic, token.toString())
                fcmToken = token.toString()
                diyaSharedPreference.putString(this@DiyaAppHomePageDynamic, "USER_FCM_TOKEN", token!!)
                // Reads the value just saved, so the server calls happen only for a non-empty
                // token.
                if (diyaSharedPreference.getString(
                        this@DiyaAppHomePageDynamic,
                        "USER_FCM_TOKEN"
                    ).length > 0
                ) {
                    if (call_from == 0) {
                        DiyaAppSendDataToServer.insertFCM(this@DiyaAppHomePageDynamic)
                    } else {
                        DiyaAppSendDataToServer.updateFCM(this@DiyaAppHomePageDynamic)
                    }

                    Log.e("Fcm Token fcmtok", fcmToken)
                    DiyaLibUtils.sentFcm(this@DiyaAppHomePageDynamic, fcmToken, getUserLanguage(this@DiyaAppHomePageDynamic))
                }
            }
        )
    }

    /**
     * Created by installReferrer and used by both listener callbacks, so it is non-null whenever
     * they run.
     */
    var mReferrerClient: InstallReferrerClient? = null
    private fun installReferrer() {
        mReferrerClient =
            InstallReferrerClient.newBuilder(this).build()
        try {
            mReferrerClient!!.startConnection(this)
        } catch (e: Exception) {
            e.printStackTrace()
            println("RESPONSE ERROR " + e.message)
        }
    }

    /**
     * On OK, the referrer string is read and sent to the server. getInstallReferrer can throw
     * RemoteException, which is caught and logged. The connection is ended whatever the response
     * code.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        println("onInstallReferrerSetupFinished")
        println("InstallReferrerClient responseCode $responseCode")
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                val referrerDetails = mReferrerClient!!.installReferrer
                if (referrerDetails != null) {
                    val referrerUrl = referrerDetails.installReferrer
                    if (referrerUrl != null) {
                        DiyaAppSendDataToServer.sendReferrer(this, referrerUrl)
                    } else {
                        println("=== Referrer URL NULL")
                    }
                } else {
                    println("=== Referrer Details NULL")
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
                println("=== error " + e.message)
            }
        }
        try {
            mReferrerClient!!.endConnection()
        } catch (e: Exception) {
            println("RESPONSE ERROR " + e.message)
        }
    }

    /**
     * A lost service connection is retried by starting a new connection with the same client and
     * listener.
     */
    override fun onInstallReferrerServiceDisconnected() {
        println("onInstallReferrerServiceDisconnected")
        try {
            mReferrerClient!!.startConnection(this)
        } catch (e: Exception) {
            println("RESPONSE ERROR " + e.message)
        }
    }

    /**
     * Converts the screen size from pixels to dp by dividing by the density scale and keeps the
     * smaller side. For example, 1080 by 2340 px at density 2.75 gives about 392.7 by 850.9 dp, so
     * the smallest width is 392.7. The values are saved as strings; "density" holds densityDpi,
     * not the scale factor.
     */
    fun smallestWidth() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val dpHeight = metrics.heightPixels.toFloat() / metrics.density
        val dpWidth = metrics.widthPixels.toFloat() / metrics.density
        val Smallest_Width = Math.min(dpWidth, dpHeight)

        println("Width Pixels : " + metrics.widthPixels)
        println("Height Pixels : " + metrics.heightPixels)
        println("Dots per inch : " + metrics.densityDpi)
        println("Scale Factor : " + metrics.density)
        println("Smallest Width : $Smallest_Width")

        diyaSharedPreference.putString(
            applicationContext,
            "smallestWidth",
            "" + Smallest_Width
        )
        diyaSharedPreference.putString(
            applicationContext,
            "widthPixels",
            "" + metrics.widthPixels
        )
        diyaSharedPreference.putString(
            applicationContext,
            "heightPixels",
            "" + metrics.heightPixels
        )
        diyaSharedPreference.putString(
            applicationContext,
            "density",
            "" + metrics.densityDpi
        )
    }

    /**
     * If an immediate update is available and allowed, the blocking update flow starts with
     * request code 200. Otherwise a review may be offered: only while "review_complete" is empty
     * and a "review_time" millisecond value exists, which must parse as a Long. Runs from onCreate
     * and again when the privacy or default-link dialog is dismissed, so it can run more than once
     * per launch.
     */
    fun app_update_manager() {
        val updateManager = AppUpdateManagerFactory.create(this)
        val updateinfo = updateManager.appUpdateInfo
        updateinfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                try {
                    updateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        this,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                        200
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else {
                if (diyaSharedPreference.getString(
                        this, "review_complete"
                    ) == ""
                ) {
                    if (diyaSharedPreference.getString(this, "review_time") != "") {
                        val timeInMilliseconds = java.lang.Long.parseLong(
                            diyaSharedPreference.getString(this, "review_time")
                        )

                        val current_date = Calendar.getInstance().timeInMillis
                        val myFormat = "dd/MM/yyyy"
                        // Both instants are formatted to dd/MM/yyyy and parsed back, which cuts
                        // them to midnight, so the difference counts whole calendar days rather
                        // than elapsed hours.
                        val sdf = SimpleDateFormat(myFormat)

                        val curDate = sdf.format(current_date)
                        val leavedate = sdf.format(timeInMilliseconds)
                        var count: Long = 0

                        try {
                            count = TimeUnit.DAYS.convert(
                                sdf.parse(curDate).time - sdf.parse(leavedate).time,
                                TimeUnit.MILLISECONDS
                            )
                            println("new Version $count")
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        // For example, a review_time stored 31 days earlier gives count 31, and
                        // the review flow starts if the network is up. At 29 days nothing happens.
                        // A parse failure leaves count at 0.
                        if (count.toInt() >= 30) {
                            println("new Version 1 $count")
                            if (DiyaLibUtils.isNetworkAvailable(this@DiyaAppHomePageDynamic)) {
                                inapp_review_dialog()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests review info and launches the Play in-app review flow. The Play API does not report
     * whether a review was actually left, so the completion listener stores "review_complete"
     * either way, and app_update_manager stops prompting after that.
     */
    fun inapp_review_dialog() {
        val manager = ReviewManagerFactory.create(this)
        val request =
            manager.requestReviewFlow()
        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(
                    this@DiyaAppHomePageDynamic,
                    reviewInfo
                )
                flow.addOnCompleteListener {
                    diyaSharedPreference.putString(
                        this, "review_complete",
                        "review_completed"
                    )
                }
            }
        }
    }

    /**
     * Non-cancellable dialog that sends the user to this app's "open by default" settings on
     * Android 12 (API 31) and later, or to the app details page on older versions. It records
     * "open_by_default" as "opened". Its dismissal re-runs the update and review check.
     */
    fun allow_default_link() {
        val dialog = Dialog(
            this,
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val b = DiyaLibActivityOpenDefaultLinkBinding.inflate(
            LayoutInflater.from(this)
        )
        dialog.setContentView(b.root)
        dialog.setCancelable(false)
        b.agreeTxt.setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                startActivity(
                    Intent(
                        Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, Uri.parse(
                            "package:" + this@DiyaAppHomePageDynamic.packageName
                        )
                    )
                )
            } else {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                            "package:" + this@DiyaAppHomePageDynamic.packageName
                        )
                    )
                )
            }
            diyaSharedPreference.putString(this, "open_by_default", "opened")
            dialog.dismiss()
        }
        dialog.setOnDismissListener { dialog1 -> app_update_manager() }
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * First-run consent dialog; back cannot close it. The privacy link opens the policy in a web
     * view. Agree needs a network, stores the consent value, closes the dialog and opens the
     * mandatory language dialog. Dismissal also runs the update and review check.
     */
    fun first_time_privacy() {
        val dialog = Dialog(
            this,
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val b = DiyaLibActivityFirstPrivacyBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(b.root)
        dialog.setCancelable(false)

        // The raw string is trimmed of its common indent so the app name appears in two plain
        // paragraphs.
        b.content.text = """
               Thanks for downloading or updating ${resources.getString(R.string.app_name)}.
               
               By clicking privacy tab you can read our privacy policy and agree to the terms of privacy policy to continue using ${resources.getString(R.string.app_name)}.
               """.trimIndent()

        b.privacyTxt.setOnClickListener { view ->
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                val intent = Intent(this, DiyaLibWebView::class.java)
                intent.putExtra("url", URL_PRIVACY)
                startActivity(intent)
            } else {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
            }
        }

        b.agreeTxt.setOnClickListener { view ->
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                diyaSharedPreference.putstring(this, "privacy", "1")
                dialog.dismiss()
                if (DiyaLibUtils.isNetworkAvailable(this)) {
                    languageDialog(this, 1)
                }
            } else {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
            }
        }
        dialog.setOnDismissListener { dialog1 -> app_update_manager() }
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Exit-time like dialog, shown once the user double-presses back while
     * "exit_like_dailogue_disable" is 0. Yes leads to the rate dialog and No leads to the feedback
     * form; both set the disable flag so the dialog never returns. Closing the like dialog without
     * choosing leaves feedcheck at 0, and its dismiss listener finishes the activity.
     */
    private fun firstTimeLikeDailogue() {
        val likeDialog = Dialog(
            this,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
        likeDialog.setContentView(R.layout.diya_app_exit_like_dailogue)
        val textContent = likeDialog.findViewById<TextView>(R.id.text_content)
        val likeWindow = likeDialog.window
        likeWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        textContent.text =
            Html.fromHtml("Do you like products in <font color=red>Sri Diya</font> App?")
        val btnLikeYes = likeDialog.findViewById<TextView>(R.id.text_yes)
        val btnLikeNo = likeDialog.findViewById<TextView>(R.id.text_no)

        likeDialog.show()

        val rateDialog = Dialog(
            this,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
        rateDialog.setContentView(R.layout.diya_app_rating_dialogue)
        val btnRate = rateDialog.findViewById<TextView>(R.id.rate_btn)
        val btnFeeadack = rateDialog.findViewById<TextView>(R.id.feedback_btn)
        val rateWindow = rateDialog.window
        rateWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val txtRateContent = rateDialog.findViewById<TextView>(R.id.txtcontent)
        txtRateContent.text =
            Html.fromHtml("Do you like <font color=red>Sri Diya</font> App? We kindly ask you to provide your rating and comments in Google Play Store.<br><br>We value your feedback and feature suggestions. It will motivate us and help us to make things even better.")

        // feedcheck is set to 1 before dismissing, so the like dialog's dismiss listener does not
        // finish the activity while the rate dialog is opening.
        btnLikeYes.setOnClickListener { v: View? ->
            feedcheck = 1
            likeDialog.dismiss()
            rateDialog.show()
            diyaSharedPreference.putInt(this, "exit_like_dailogue_disable", 1)
        }

        btnLikeNo.setOnClickListener { v: View? ->
            feedcheck = 1
            likeDialog.dismiss()
            diyaSharedPreference.putInt(this, "exit_like_dailogue_disable", 1)
            feedbackDialog()
        }

        // Opens the store listing. feedcheck is already 1 from the Yes choice, so closing the rate
        // dialog does not finish the activity.
        btnRate.setOnClickListener { v: View? ->
            rateDialog.dismiss()
            DiyaAppUtility.rate_us(this)
        }

        btnFeeadack.setOnClickListener { v: View? ->
            feedcheck = 1
            rateDialog.dismiss()
            feedbackDialog()
        }

        likeDialog.setOnDismissListener { dialog: DialogInterface? ->
            if (feedcheck == 0) {
                exit_dia()
            }
        }

        // Finishes the activity only when feedcheck is still 0 at dismissal.
        rateDialog.setOnDismissListener { dialog: DialogInterface? ->
            if (feedcheck == 0) {
                exit_dia()
            }
        }
    }

    /**
     * 0 until the user answers the exit like or rate dialog, then 1. While it is 1, closing the
     * feedback form or confirming a sent feedback finishes the activity; feedback opened from the
     * menu with feedcheck 0 leaves the activity open.
     */
    var feedcheck = 0
    @SuppressLint("ClickableViewAccessibility")
    fun feedbackDialog() {
        val dilog = Dialog(this)
        dilog.setContentView(R.layout.diya_app_layout_feedback)
        val window = dilog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val edUserName = dilog.findViewById<AppCompatEditText>(R.id.editTextName)
        val edMobileName = dilog.findViewById<AppCompatEditText>(R.id.editTextMobile)
        val edEmail = dilog.findViewById<AppCompatEditText>(R.id.editTextEmail)
        val edFeedback = dilog.findViewById<AppCompatEditText>(R.id.editTextFeedback)
        val cardview = dilog.findViewById<CardView>(R.id.card_save)

        dilog.findViewById<ImageView>(R.id.image_close).setOnClickListener { v: View? ->
            if (!(dilog == null || this@DiyaAppHomePageDynamic.isFinishing || !dilog.isShowing)) {
                dilog.dismiss()
            }
        }

        if (diyaSharedPreference.getString(
                this,
                "USER_NAME"
            ).length != 0
        ) edUserName!!.setText(
            diyaSharedPreference.getString(
                this,
                "USER_NAME"
            )
        ) else edUserName!!.setText("")

        if (diyaSharedPreference.getString(
                this,
                "USER_MOBILE"
            ).length != 0
        ) edMobileName!!.setText(
            diyaSharedPreference.getString(
                this,
                "USER_MOBILE"
            )
        ) else edMobileName!!.setText("")


        cardview.setOnClickListener { view: View? ->
            if (DiyaLibUtils.isNetworkAvailable(view!!.context)) {
                if (edEmail.text.toString()
                        .trim { it <= ' ' }.length != 0 && !DiyaLibUtils.EmailValidation(
                        edEmail.text.toString().trim { it <= ' ' }
                    )
                ) {
                    DiyaLibUtils.showToastMessage(view.context, "Enter Vaild Email Address")
                } else if (edFeedback.text.toString()
                        .trim { it <= ' ' }.length == 0
                ) {
                    DiyaLibUtils.showToastMessage(view.context, "Enter Your Feedback")
                } else {
                    // Sending is not leaving: on the exit path the reply's OK finishes the activity.
                    dilog.setOnDismissListener(null)
                    // With the listener removed above, this dismissal cannot trigger exit_dia; the
                    // exit then depends on the reply.
                    if (!(dilog == null || this@DiyaAppHomePageDynamic.isFinishing || !dilog.isShowing)) {
                        dilog.dismiss()
                    }

                    val dialog_val = ProgressDialog(this)
                    dialog_val.setMessage("Loading...")
                    dialog_val.setCancelable(false)
                    dialog_val.show()

                    // Logged-in users, whose LOGIN_STATUS uppercases to "SUCCESS", send name,
                    // mobile, feedback and Android id joined by "<br>". Guests send only the
                    // feedback and the Android id. The text is URL-encoded as UTF-8 before going
                    // into the map.
                    val input = "Feedback : " + edFeedback.text.toString().trim { it <= ' ' }
                    val feedback: String?
                    feedback =
                        if (diyaSharedPreference.getString(this, "LOGIN_STATUS")
                                .uppercase() == "SUCCESS"
                        ) "Name : " + edUserName.text.toString().trim { it <= ' ' } + "<br>" +
                                "Mobile : " + edMobileName.text.toString().trim { it <= ' ' } + "<br>" +
                                "Feedback : " + edFeedback.text.toString().trim { it <= ' ' } + "<br>" +
                                "Android Id : " + DiyaAppUtility.getAndroidId(this)
                    else "Feedback : " + edFeedback.text.toString()
                        .trim { it <= ' ' } + "<br>Android Id : " + DiyaAppUtility.getAndroidId(
                        this
                    )

                    val map: MutableMap<String, String> = java.util.HashMap()
                    map["type"] = "ralvobex"
                    try {
                        map["feedback"] = "" + URLEncoder.encode(feedback, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    map["email"] = "" + edEmail.text.toString().trim { it <= ' ' }
                    map["vcode"] = "" + DiyaAppUtility.getVersionCode(this)
                    map["model"] = "" + DiyaAppUtility.deviceName
                    println("===feedback map : $map")
                    val retrofitInstance = DiyaLibRetrofitInstance.getRetrofitInstance(
                        BASE_URL_FEEDBACK
                    )
                    val retrofitInterface: DiyaLibRetrofitInterface =
                        retrofitInstance!!.create(DiyaLibRetrofitInterface::class.java)

                    val callAsync = retrofitInterface.sendFeedback(
                        getAndroidId(this),
                        getVersionCode(this).toString() + "",
                        getVersionName(this), map
                    )

                    callAsync.enqueue(object : Callback<Model_class_String?> {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        override fun onResponse(
                            call: Call<Model_class_String?>,
                            response: Response<Model_class_String?>
                        ) {
                            // Retrofit fills errorBody only for a non-2xx HTTP response; that case
                            // closes the progress dialog and shows a toast.
                            if (response.errorBody() != null) {
                                dialog_val.dismiss()
                                DiyaLibUtils.showToastMessage(this@DiyaAppHomePageDynamic, "Check your Network/CONNECTION")
                            } else {
                                val builder = AlertDialog.Builder(this@DiyaAppHomePageDynamic)
                                builder.setMessage(
                                    """
                                    Dear User,
                                    
                                    Your feedback has been noted down,We will try to solve your issue at earliest.
                                    
                                    Your feedback is very important to improve the application in good way.
                                    
                                    Support Team.
                                    """.trimIndent()
                                )
                                    .setCancelable(false)
                                    .setPositiveButton("OK") { dialogInterface: DialogInterface?, i: Int ->
                                        dialog_val.dismiss()
                                        if (feedcheck == 1) {
                                            exit_dia()
                                        }
                                    }
                                val alert = builder.create()
                                alert.setTitle("Feedback Sent")
                                alert.show()
                            }
                        }

                        // Transport failure, such as no connection or a timeout: the progress
                        // dialog is closed without a message.
                        override fun onFailure(call: Call<Model_class_String?>, t: Throwable) {
                            call.cancel()
                            println("== error " + t.message)
                            dialog_val.dismiss()
                        }
                    })
                }
            } else {
                DiyaLibUtils.showToastMessage(view!!.context, NET_CHECK)
            }
        }

        dilog.setOnDismissListener { dialog1 ->
            if (feedcheck == 1) {
                exit_dia()
            }
        }
        if (!isFinishing) {
            dilog.show()
        }
    }

    /**
     * Every exit path funnels here, so this one method decides how the home screen leaves.
     */
    fun exit_dia() {
        finish()
    }

    /**
     * Language picker. open_status 0 is the cancellable toolbar version; 1 is the mandatory
     * first-run version with no close icon. The list loads asynchronously, the current language is
     * marked and becomes select_id, and a spinner shows until the reply arrives.
     */
    private fun languageDialog(context: Context, open_status: Int) {
        arrayDiyaLangList = ArrayList()
        dialog_lang = Dialog(context)
        dialog_lang!!.setContentView(com.brinoria.diya_library.R.layout.diya_layout_language)

        val window = dialog_lang!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val layout_menu = dialog_lang!!.findViewById<LinearLayout>(com.brinoria.diya_library.R.id.layout_menu)
        val progress = dialog_lang!!.findViewById<ProgressBar>(com.brinoria.diya_library.R.id.progress)
        val card_select_lang = dialog_lang!!.findViewById<CardView>(com.brinoria.diya_library.R.id.card_select_lang)
        val lang_list = dialog_lang!!.findViewById<RecyclerView>(com.brinoria.diya_library.R.id.lang_list)
        lang_list!!.setLayoutManager(GridLayoutManager(context, 2))

        val image_close = dialog_lang!!.findViewById<ImageView>(com.brinoria.diya_library.R.id.image_close)

        image_close!!.setOnClickListener { view: View? ->
            if (dialog_lang != null && dialog_lang!!.isShowing) {
                dialog_lang!!.dismiss()
            }
        }

        // Choosing a different language saves it and restarts this activity in a cleared task,
        // tagged "language". Keeping the same language moves on to the permission step. Both cases
        // re-send the FCM token with the stored language.
        card_select_lang!!.setOnClickListener { view: View? ->
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                if (dialog_lang != null && dialog_lang!!.isShowing) {
                    dialog_lang!!.dismiss()
                }
                fromApp = "language"
                DiyaLibUtils.setAppLanguageProperty(select_id.toString())
                if (getUserLanguage(this) != select_id.toString()) {
                    putUserLanguage(this,"" + select_id)

                    val a = Intent(context, DiyaAppHomePageDynamic::class.java)
                    // NEW_TASK with CLEAR_TASK drops the current task, so the restarted home
                    // screen builds every page again in the new language.
                    a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    a.putExtra("activity_from", "language")
                    startActivity(a)
                    finish()
                } else {
                    askPostNotificationsPermisson()
                }

                Log.e("fcm token dialog", "" + getAppFCMToken(this))
                DiyaLibUtils.sentFcm(this, getAppFCMToken(this), getUserLanguage(this))
            } else {
                DiyaLibUtils.showToastMessage(
                    context, NET_CHECK
                )
            }
        }
        if (open_status == 0) {
            dialog_lang!!.setCancelable(true)
            image_close.visibility = View.VISIBLE
        } else {
            dialog_lang!!.setCancelable(false)
            image_close.visibility = View.GONE
        }

        val map: MutableMap<String, String> = HashMap()
        map["action"] = "LanguageList"
        map["from_app"] = "" + getUserFromApp(this)
        val retrofitInstance = DiyaLibRetrofitInstance.getRetrofitInstance(
            getDiyaBaseUrl()
        )
        val retrofitInterface: DiyaLibRetrofitInterface =
            retrofitInstance!!.create(DiyaLibRetrofitInterface::class.java)

        val callback = retrofitInterface.languageListHomepage(
            getAndroidId(this), getVersionCode(this).toString(),
            getVersionName(this), getUserFromApp(this)!!, getUserLanguage(this), map
        )
        callback.enqueue(object : Callback<DiyaLibLanguageListModel?> {
            override fun onResponse(
                call: Call<DiyaLibLanguageListModel?>,
                response: Response<DiyaLibLanguageListModel?>
            ) {
                if (response.body() != null) {
                    arrayDiyaLangList = response.body()!!.languagelist
                    if (arrayDiyaLangList.isNotEmpty()) {
                        // Ids are compared as strings. For example, languageId 2 matches a stored
                        // language of "2", which marks that item "set" and makes 2 the default
                        // selection.
                        for (i in arrayDiyaLangList.indices) {
                            if (arrayDiyaLangList[i].languageId.toString() == "" + getUserLanguage(
                                    this@DiyaAppHomePageDynamic
                                )
                            ) {
                                arrayDiyaLangList[i].lang_set = "set"
                                select_id = arrayDiyaLangList[i].languageId!!
                            }
                        }
                    }
                    val lang_adapter_homepage =
                        RecyclerViewAdapter(context, arrayDiyaLangList)
                    lang_list.setAdapter(lang_adapter_homepage)
                } else {
                    DiyaLibUtils.showToastMessage(
                        context, RESPONSE_MSG
                    )
                }
                // Either response outcome swaps the spinner for the list area.
                progress!!.visibility = View.GONE
                layout_menu!!.visibility = View.VISIBLE
            }

            // On failure the spinner stays visible and the list area is hidden. On the first-run
            // version there is no close icon, and back cannot close it.
            override fun onFailure(call: Call<DiyaLibLanguageListModel?>, t: Throwable) {
                println("== diya error " + t.message)
                call.cancel()
                layout_menu!!.visibility = View.GONE
                progress!!.visibility = View.VISIBLE
                DiyaLibUtils.showToastMessage(context, RESPONSE_MSG)
            }
        })
        // The dialog is shown while the request is still loading, with the spinner as its first
        // content.
        if (!isFinishing) {
            dialog_lang!!.show()
        }
    }

    /**
     * From Android 13 (API 33), posting notifications needs a runtime grant. If already granted,
     * the popup is fetched directly; otherwise the request is launched and its result callback
     * fetches the popup. Older versions skip straight to the popup.
     */
    private fun askPostNotificationsPermisson() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                getPopUp()
            } else if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                requestPermissionLauncher.launch(POST_NOTIFICATIONS)
            } else {
                requestPermissionLauncher.launch(POST_NOTIFICATIONS)
            }
        } else {
            getPopUp()
        }
    }

    /**
     * Inner class so item taps can update the activity's arrayDiyaLangList and select_id.
     * languageDialog passes that same list as arrayListAdapter, so the marks changed on tap are
     * the ones drawn at bind.
     */
    inner class RecyclerViewAdapter(
        var activity: Context,
        var arrayListAdapter: List<languagelists>?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(activity)
                .inflate(com.brinoria.diya_library.R.layout.diya_layout_list_item_language, parent, false)
            return DataViewHoldernew(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DataViewHoldernew) {
                val holdernew = holder
                holdernew.text_lang_name.text = "" + arrayListAdapter!![position].languageName
                holdernew.text_letter.text = "" + arrayListAdapter!![position].l_letter
                // The item marked "set" is drawn with white text on the theme colour; all others
                // use the default card and text colours.
                if (arrayListAdapter!![position].lang_set == "set") {
                    holdernew.text_lang_name
                        .setTextColor(this@DiyaAppHomePageDynamic.resources.getColor(com.brinoria.diya_library.R.color.white))
                    holdernew.card_select
                        .setCardBackgroundColor(this@DiyaAppHomePageDynamic.resources.getColor(com.brinoria.diya_library.R.color.app_theme_color))
                } else {
                    holdernew.card_select
                        .setCardBackgroundColor(this@DiyaAppHomePageDynamic.resources.getColor(com.brinoria.diya_library.R.color.diyaCardBackground))
                    holdernew.text_lang_name
                        .setTextColor(this@DiyaAppHomePageDynamic.resources.getColor(com.brinoria.diya_library.R.color.diyaTxt))
                }
                // A tap clears every "set" mark, marks this position and records its id as
                // select_id. It then redraws the whole list so the old highlight disappears.
                // Nothing is saved until the select button is pressed.
                holder.itemView.setOnClickListener { view: View? ->
                    for (i in arrayDiyaLangList.indices) {
                        if (arrayDiyaLangList[i].lang_set == "set") {
                            arrayDiyaLangList[i].lang_set = ""
                        }
                    }
                    arrayDiyaLangList[position].lang_set = "set"
                    select_id = arrayDiyaLangList[position].languageId!!
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            // A null list shows as empty rather than failing.
            return arrayListAdapter?.size ?: 0
        }

        /**
         * Looks up the three views once per holder so binding only sets their text and colours.
         */
        inner class DataViewHoldernew(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var text_lang_name: TextView
            var text_letter: TextView
            var card_select: CardView

            init {
                text_lang_name = itemView.findViewById(com.brinoria.diya_library.R.id.text_lang_name)
                text_letter = itemView.findViewById(com.brinoria.diya_library.R.id.text_letter)
                card_select = itemView.findViewById(com.brinoria.diya_library.R.id.card_select)
            }
        }
    }
}
