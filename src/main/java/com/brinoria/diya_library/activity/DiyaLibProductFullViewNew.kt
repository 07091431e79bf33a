/*
 * Shows one product's detail page. It fetches the product through the view model and fills in the
 * price, offer countdown, stock state, description tabs, ratings and related products. From this
 * page the user can toggle the wishlist, add to cart, buy, ask to be notified, share or chat.
 * onCreate reads the intent extras, wires the click listeners and calls initViewModel, which
 * registers the LiveData observers and starts the product request. For a deep link with a
 * logged-in user, it first requests the cart count, and that observer then requests the product.
 * Each product response is stored in getProduct and handed to updateUi, which keeps it in
 * productValues. Flag fields block repeated taps until the matching observer resets them.
 * Callbacks held in DiyaLibFunctionHolder carry wishlist and cart changes to other screens, and
 * DiyaLibPlaceOnOrderValues is filled before the checkout address screen opens.
 */
package com.brinoria.diya_library.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.adapter.DiyaLibAdapterQuantity
import com.brinoria.diya_library.adapter.DiyaLibRecyclerViewAdapterCart
import com.brinoria.diya_library.adapter.DiyaLibRelatedProductAdapter
import com.brinoria.diya_library.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.brinoria.diya_library.autoimageslider.SliderAdapterCommentsView
import com.brinoria.diya_library.autoimageslider.SliderAdapterFullView
import com.brinoria.diya_library.autoimageslider.SliderAnimations
import com.brinoria.diya_library.autoimageslider.SliderViewAdapter
import com.brinoria.diya_library.databinding.DiyaLayoutTabTitleFullviewBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutDialogNotifysaveAlartBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutProductFullViewNewBinding
import com.brinoria.diya_library.model.DiyaLibGetImage
import com.brinoria.diya_library.model.DiyaLibGetImageSlider
import com.brinoria.diya_library.model.DiyaLibGetProductFullView
import com.brinoria.diya_library.model.DiyaLibGetProductList
import com.brinoria.diya_library.model.DiyaLibGetStatus
import com.brinoria.diya_library.model.DiyaLibGetWishListStatus
import com.brinoria.diya_library.model.DiyaLibNotifySave
import com.brinoria.diya_library.model.DiyaLibShortUrl
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibGotoKeys
import com.brinoria.diya_library.objects.DiyaLibPlaceOnOrderValues
import com.brinoria.diya_library.support.*
import com.brinoria.diya_library.support.DiyaLibUtils.custom_tabs
import com.brinoria.diya_library.support.DiyaLibUtils.formatTime
import com.brinoria.diya_library.support.DiyaLibUtils.getContentFromMetaData
import com.brinoria.diya_library.support.DiyaLibUtils.getShareContentFromMetaData
import com.brinoria.diya_library.support.DiyaLibUtils.isNetworkAvailable
import com.brinoria.diya_library.support.DiyaLibUtils.shareDialog
import com.brinoria.diya_library.support.DiyaLibUtils.shareDialogproduct
import com.brinoria.diya_library.support.DiyaLibUtils.showToastMessage

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiyaLibProductFullViewNew : AppCompatActivity() {

    /**
     * Assigned only in the getProductFullView observer, from a successful response. Every click
     * handler that reads it depends on a product having loaded first; most of those buttons are
     * only made visible after the description page finishes loading.
     */
    lateinit var getProduct: DiyaLibGetProductFullView
    lateinit var binding: DiyaLibLayoutProductFullViewNewBinding
    lateinit var viewModel: DiyaLibViewModel
    /**
     * Preference helper used here to read the "DIRECT_APP" int, which decides where back
     * navigation leads.
     */
    var diyaSharedPreference = DiyaLibSharedPreference()
    /**
     * Taken from the "activity_from" extra. The values compared in this file are "deeplink",
     * "openproduct", "homepage", "myorder" and "mycart". Together they decide the back target,
     * whether the bottom bar, offer timer and cart badge show, and whether changeCartValue is
     * registered as a shared callback.
     */
    var activity_from: String? = ""
    /**
     * Sent as "productId" in the getSingleData request. If the extra is missing the field is null,
     * and toString sends the text "null".
     */
    var product_id: String? = ""
    var product_url: String? = ""
    /**
     * Is 1 while a logged-in wishlist request is pending and 0 otherwise. The fav button acts only
     * at 0. The getWishListStatus observer resets it on any response, and the guest branch of
     * addToWishList resets it at once.
     */
    var flagClickAddWishList = 0
    /**
     * Is 1 while an Add to Cart request is pending. The click handler acts only at 0, and the
     * getAddCartStatus observer sets it back to 0 whatever the outcome.
     */
    var flagClickAddCartList = 0
    /**
     * Quantity of the most recent addToCart call as text. The add-cart observer copies it into
     * cartqty and uses it for the buy-now totals. The guest Add to Cart path stores it as the
     * order quantity before asking the user to log in.
     */
    var cartqtyString: String = "1"
    /**
     * These three callbacks are read once, when the activity object is constructed. A callback
     * registered in DiyaLibFunctionHolder after that point is not seen through these fields. The
     * search-category callback, by contrast, is read from the holder at each use.
     */
    val functionToExecute = DiyaLibFunctionHolder.functionToExecute
    val functionToRemoveFav = DiyaLibFunctionHolder.functionRemoveWishlist
    val functionToRemoveFavCategory = DiyaLibFunctionHolder.functionRemoveWishlistCategory
    /**
     * Set by changeCartValue after it redraws, so that onPostResume redraws once more from
     * productValues and then clears the flag.
     */
    var updateuiOnresume = false
    /**
     * The single offer countdown. updateUi creates it only when it is still null, and onDestroy
     * cancels it.
     */
    private var offerTimer: CountDownTimer? = null
    /**
     * The product last passed to updateUi. changeCartValue and the timer's onFinish modify it in
     * place, and onPostResume redraws from it.
     */
    lateinit var productValues: DiyaLibGetProductFullView
    /**
     * Is 1 while an add-to-cart started from the Buy Now sheet is pending. The add-cart observer
     * reads it to decide whether to continue to checkout, and then resets it to 0.
     */
    var flagClickbuyNow = 0
    /**
     * HTML bodies for the description tabs, filled in updateUi in the same order the tab titles
     * are added. The tab listener reads the entry at the selected tab's position.
     */
    val disc = ArrayList<String>()
    /**
     * Decides where back leads. For a deep link it opens the dynamic home page when DIRECT_APP is
     * 0, or otherwise the class from getOpenActivity. For "openproduct" or "homepage" it opens the
     * home page when DIRECT_APP is 0, or otherwise just finishes. Any other origin finishes. The
     * toolbar up arrow and the HOME warning button call this same handler.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (activity_from != null && activity_from.equals("deeplink")) {
                if (diyaSharedPreference.getInt(
                        this@DiyaLibProductFullViewNew, "DIRECT_APP"
                    ) == 0
                ) {
                    val intent1 = Intent(
                        this@DiyaLibProductFullViewNew,
                        DiyaLibActivityHomePageDynamic::class.java
                    )
                    // The origin is passed on so that the next screen also knows the page was
                    // entered from outside the normal flow.
                    intent1.putExtra("activity_from", activity_from)
                    startActivity(intent1)
                    finish()
                } else {
                    val activityClass = DiyaLibUtils.getOpenActivity(
                        this@DiyaLibProductFullViewNew
                    )
                    // If getOpenActivity gives no class, nothing is started or finished and the
                    // product page stays open.
                    if (activityClass != null) {
                        val intent1 = Intent(this@DiyaLibProductFullViewNew, activityClass)
                        intent1.putExtra("activity_from", activity_from)
                        startActivity(intent1)
                        finish()
                    }
                }

            } else if (activity_from != null && (activity_from.equals("openproduct") || activity_from.equals(
                    "homepage"
                ))
            ) {
                if (diyaSharedPreference.getInt(
                        this@DiyaLibProductFullViewNew, "DIRECT_APP"
                    ) == 0
                ) {
                    val intent = Intent(
                        this@DiyaLibProductFullViewNew,
                        DiyaLibActivityHomePageDynamic::class.java
                    )
                    intent.putExtra("activity_from", activity_from)
                    startActivity(intent)
                    finish()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutProductFullViewNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The callback is registered with this activity as its lifecycle owner, so it is active
        // only while the activity is at least started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val intent = intent
        // getStringExtra returns null for a missing key, so any of the three fields can end up
        // null.
        if (intent != null) {
            activity_from = intent.getStringExtra("activity_from")
            product_id = intent.getStringExtra("product_id")
            product_url = intent.getStringExtra("product_url")
        }
        setSupportActionBar(binding.diyaLibProductFullViewToolbar)
        supportActionBar!!.title = "My Cart"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(com.brinoria.diya_library.R.drawable.diya_icon_back_arrow)
        supportActionBar!!.title = "" + getString(com.brinoria.diya_library.R.string.diya_lib_app_name)
        // The wishlist toggle needs network. flagClickAddWishList keeps a second tap from sending
        // another request before the first one resolves.
        binding.diyalibfav.setOnClickListener { view: View? ->
            if (!isNetworkAvailable(this)) {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, NET_CHECK
                )
                return@setOnClickListener
            }
            if (flagClickAddWishList == 0) {
                flagClickAddWishList = 1
                addToWishList()
            }
        }
        // The product URL is passed as the first argument of shareLinks. There it becomes the path
        // segment of the link, with spaces replaced.
        binding.diyalibshare.setOnClickListener { view: View? ->
            shareLinks(
                getProduct!!.productUrl.toString(),
                getProduct!!.id.toString(),
                getProduct!!.titles.toString(),
                getProduct!!.totalAmt.toString()
            )
        }
        binding.diyalibchatus.setOnClickListener {
            alartDialogfunctionChat(
                getProduct.englishTitle.toString()
            )

        }
        // A logged-in user is one whose stored status equals "success", ignoring case. A logged-in
        // tap either opens the cart list or adds one unit. A guest tap records this product and
        // the current cartqtyString in DiyaLibPlaceOnOrderValues and shows the login prompt.
        binding.textViewAddToCart.setOnClickListener {
            if (getUserLoginStatus(
                    this
                ).lowercase() == "success"
            ) {
                if (!isNetworkAvailable(this)) {
                    showToastMessage(
                        this@DiyaLibProductFullViewNew, NET_CHECK
                    )
                    return@setOnClickListener
                }
                // The button label doubles as the cart state. updateUi, changeCartValue and the
                // add-cart observer all set it to "Go to Cart" once the product is in the cart.
                if (binding.textViewAddToCart.text == "Go to Cart") {
                    val intent1 = Intent(this@DiyaLibProductFullViewNew, DiyaLibCartList::class.java)
                    intent1.putExtra("activity_from", "wishlist")
                    startActivity(intent1)
                    return@setOnClickListener
                }
                // A fresh add from this button always sends quantity 1. Other quantities come only
                // from the Buy Now sheet.
                if (flagClickAddCartList == 0) {
                    flagClickAddCartList = 1
                    addToCart(1)
                }
            } else {
                DiyaLibPlaceOnOrderValues.productIdList = listOf(getProduct.id.toString())
                DiyaLibPlaceOnOrderValues.totalquantity = cartqtyString
                alartDialogfunction("addtocart")
            }
        }
        // The checks run in order: network, expired offer, stock above zero, then the notify flow.
        // With stock 0 the button reads "Notify Me". In that case a guest is asked for a mobile
        // number, and a logged-in user is registered for notification directly with the stored
        // mobile and id.
        binding.textViewBuyNow.setOnClickListener {
            if (!isNetworkAvailable(this)) {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, NET_CHECK
                )
                return@setOnClickListener
            }
            // The countdown's onFinish sets the heading to "Offer Expired...". The lowercased text
            // then contains "expired", so Buy Now first asks the user to accept the actual price.
            if (binding.offerheading.text.toString().lowercase().contains("expired")) {
                expiredOfferRefresh()
                return@setOnClickListener
            }
            // The stock must be integer text. Any positive value opens the purchase sheet instead
            // of the notify flow.
            if (getProduct.stock!!.toInt() > 0) {
                showBottomSheetDialog()
                return@setOnClickListener
            }

            // In this handler, a guest is recognized by an empty login status rather than by a
            // status other than "success".
            if (getUserLoginStatus(this@DiyaLibProductFullViewNew) == "") {
                if (!isNetworkAvailable(this@DiyaLibProductFullViewNew)) {
                    showToastMessage(this, NET_CHECK)
                    return@setOnClickListener
                }
                showWarningDialog()
                return@setOnClickListener
            } else {
                notifySave(
                    getUserMobile(this@DiyaLibProductFullViewNew),
                    getUserId(this@DiyaLibProductFullViewNew)!!
                )
            }
        }

        binding.diyaLibProductFullViewToolbarImageViewCart.setOnClickListener {
            if (!isNetworkAvailable(this)) {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, NET_CHECK
                )
                return@setOnClickListener
            }
            val intent1 = Intent(this@DiyaLibProductFullViewNew, DiyaLibCartList::class.java)
            intent1.putExtra("activity_from", "wishlist")
            startActivity(intent1)
        }

        // The warning button's label chooses its action. "HOME", set when the product is
        // unavailable, runs the back logic. "Retry", set after a network or timeout error, fetches
        // the product again.
        binding.warningTextClick.setOnClickListener {
            if (binding.warningTextClick.text == "HOME") {
                onBackPressedCallback.handleOnBackPressed()
                return@setOnClickListener
            }
            getProduct()
        }

        // Selecting a tab loads the description at the same index into the WebView. Only selection
        // matters; unselect and reselect do nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                loadWebView(disc[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        initViewModel()
        // Other screens reach this page's cart state through functionGetProductFullView. The
        // callback is not registered when the page was opened from orders or the cart, and
        // onDestroy clears it under the same condition.
        if (!activity_from.equals("myorder") && !activity_from.equals("mycart")) {
            DiyaLibFunctionHolder.functionGetProductFullView = ::changeCartValue
        }
        // A deep link shows only the shimmer. A logged-in user first gets the cart count, and the
        // getCartCount observer requests the product afterwards. A guest gets a zero cart count
        // and an immediate product request. For every other origin, the product request is started
        // at the end of initViewModel.
        if (activity_from.equals("deeplink")) {
            binding.layoutBottom.visibility = View.GONE
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
            binding.relativeLayoutWarning.visibility = View.GONE
            if (getUserLoginStatus(this).lowercase() == "success") {
                getCartCount()

            } else {
                DiyaLibCountValues.cartCount = 0
                getProduct()
            }
        }
        // Logs a screen view whose name joins a fixed prefix, getUserFromApp and product_url. For
        // example, "a" and "b" give "DIYA_PRODUCT_FULL_VIEW_a_b".
        val dlFireBaseAnalytics = FirebaseAnalytics.getInstance(this)
        val params = Bundle()
        params.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "DIYA_PRODUCT_FULL_VIEW_" + getUserFromApp(this) + "_" + product_url
        )
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.javaClass.simpleName)
        dlFireBaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

    }

    /**
     * Adds one tab per title, in list order. This keeps tab position i aligned with disc[i] as
     * filled in updateUi.
     */
    private fun setTabs(tabLayout: TabLayout, categoryList: ArrayList<String>) {
        val tabCount = categoryList.size
        for (i in 0 until tabCount) {
            val tab = tabLayout.newTab()
            tab.setText(categoryList[i])
            tabLayout.addTab(tab)
        }
    }

    /**
     * Inflates the tab title layout, sets its text and returns the root view.
     */
    private fun createTabView(context: Context, tabText: String): View {
        val inflater = LayoutInflater.from(context)
        val binding = DiyaLayoutTabTitleFullviewBinding.inflate(inflater)
        binding.tabTitleText.text = tabText
        return binding.root
    }

    /**
     * Cancelling the countdown keeps onFinish from writing to views and productValues after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        offerTimer?.cancel()
        if (!activity_from.equals("myorder") && !activity_from.equals("mycart")) {
            DiyaLibFunctionHolder.functionGetProductFullView = null
        }
    }

    /**
     * A dialog that collects a mobile number from a guest who wants a stock notification. It can
     * be closed by touching outside or by Cancel. A valid entry sends notifySave with an empty
     * user id and closes the dialog.
     */
    private fun showWarningDialog() {
        val dialog = Dialog(
            this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        val binding = DiyaLibLayoutDialogNotifysaveAlartBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        binding.textViewNotify.setOnClickListener {
            if (!isNetworkAvailable(this)) {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, NET_CHECK
                )
                return@setOnClickListener
            }
            // Only the character count is checked. For example, "98765" is rejected, while eleven
            // characters pass.
            if (binding.editTextMobile.text.toString().length < 10) {
                showToastMessage(
                    this, "Enter valid mobile number"
                )
                return@setOnClickListener
            }
            if (binding.editTextMobile.text.toString().length < 10) {
                showToastMessage(
                    this, "Enter valid mobile number"
                )
                return@setOnClickListener
            }
            notifySave(
                binding.editTextMobile.text.toString(), ""
            )
            dialog.dismiss()
        }
        binding.textViewCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()


    }

    /**
     * Sends a "SaveNotify" request straight through Retrofit rather than through the view model.
     * It shows a loading dialog first. A 200 response with status "success" shows the confirmation
     * toast. A 200 response with any other status shows no toast. A failed or non-200 response
     * shows RESPONSE_MSG.
     */
    private fun notifySave(mobile: String, userid: String) {
        if (!isNetworkAvailable(this)) {
            showToastMessage(
                this@DiyaLibProductFullViewNew, NET_CHECK
            )
            return
        }
        // This dialog is not referenced again here. Both callbacks dismiss loadingDialog when
        // isloadingInit reports it set up and it is showing.
        loadingProgress(this@DiyaLibProductFullViewNew, messageLoading, false).show()
        val map = HashMap<String, String>()
        map["action"] = "SaveNotify"
        map["mobile"] = mobile
        map["userId"] = userid
        map["lang_id"] = getUserLanguage(
            this@DiyaLibProductFullViewNew
        )
        // The product id comes from the loaded product, not from the "product_id" extra.
        map["pro_id"] = getProduct.id.toString()
        Log.e("error", "---retrofit input : $map")
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val dlri = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        // The request carries the android id, the version code and name, the from-app value and
        // the language as separate arguments, with the form map last.
        val call = dlri.getNotifySave(
            getAndroidId(
                this@DiyaLibProductFullViewNew
            ),
            getVersionCode(this).toString(),
            getVersionName(this),
            getUserFromApp(
                this@DiyaLibProductFullViewNew
            ),
            getUserLanguage(
                this@DiyaLibProductFullViewNew
            ), map
        )

        call.enqueue(object : Callback<DiyaLibNotifySave> {
            override fun onResponse(
                call: Call<DiyaLibNotifySave>, response: Response<DiyaLibNotifySave>
            ) {
                Log.e(
                    "error", "---retrofit output : " + Gson().toJson(response.body())
                )
                // Only a 200 response that Retrofit also reports as successful is parsed. Its body
                // is cast without a null check.
                if (response.code() == 200 && response.isSuccessful) {
                    val responseBody = response.body() as DiyaLibNotifySave
                    if (responseBody.status?.equals("success") == true) {
                        showToastMessage(
                            this@DiyaLibProductFullViewNew,
                            "We will notify you, once the product is available"
                        )
                    }
                } else {
                    showToastMessage(
                        this@DiyaLibProductFullViewNew, RESPONSE_MSG
                    )
                }
                if (isloadingInit(this@DiyaLibProductFullViewNew) && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }

            // On a network failure the call is cancelled, the loading dialog is closed and the
            // generic response message is shown.
            override fun onFailure(call: Call<DiyaLibNotifySave>, t: Throwable) {
                println("---retrofit error : " + t.message)
                call.cancel()
                if (isloadingInit(this@DiyaLibProductFullViewNew) && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                showToastMessage(
                    this@DiyaLibProductFullViewNew, RESPONSE_MSG
                )
            }
        })

    }

    /**
     * Called from other screens through functionGetProductFullView when a cart item changes there.
     * It acts only on the matching product id. When stock is "outofstock", the quantity argument
     * is stored as the new stock value. Otherwise, iscart "0" shows "Add to Cart" and anything
     * else shows "Go to Cart", and cartqty and cartid are updated. For example, ("12", "1", "3",
     * "") for product 12 sets isCart "1" and cartqty "3".
     */
    private fun changeCartValue(
        productid: String, iscart: String, quantity: String, stock: String
    ) {
        // The callback can arrive before any product has loaded. The isInitialized check skips it
        // in that case.
        if (this::productValues.isInitialized) {
            if (productValues.id.toString() == productid) {
                if (stock == "outofstock") {
                    productValues.stock = quantity
                } else {
                    if (iscart == "0") {
                        binding.textViewAddToCart.text = "Add to Cart"
                    } else {
                        binding.textViewAddToCart.text = "Go to Cart"
                    }
                    productValues.isCart = iscart
                    productValues.cartqty = quantity
                    productValues.cartid = ""
                }
                // The page is redrawn now, and again in onPostResume, because the call usually
                // comes while another screen is in front.
                updateUi(productValues)
                updateuiOnresume = true
            }
        }

    }

    /**
     * Switches the page to the loading shimmer and sends a getSingleData request through the view
     * model. The result arrives in the getProductFullView observer, or in the noInternetMessage
     * observer on a network error or timeout.
     */
    private fun getProduct() {
        binding.layoutBottom.visibility = View.GONE
        binding.relativeLayoutMenu.visibility = View.GONE
        binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
        binding.relativeLayoutWarning.visibility = View.GONE

        val map = HashMap<String, String>()
        map["action"] = "getSingleData"
        map["lang_id"] = getUserLanguage(
            this@DiyaLibProductFullViewNew
        )
        map["userId"] = getUserId(
            this@DiyaLibProductFullViewNew
        )
        map["from_app"] = getUserFromApp(
            this@DiyaLibProductFullViewNew
        )
        // Both the id and the URL are sent. A missing extra becomes the text "null".
        map["productId"] = product_id.toString()
        map["productUrl"] = product_url.toString()
        map["version_code_app"] = getVersionCode(this@DiyaLibProductFullViewNew).toString()
        map["version_code_lib"] = getVersionCodeLibrary()
        viewModel.getProductFullView(this@DiyaLibProductFullViewNew, map)
    }


    /**
     * Logged-in users get an "addToFavourite" request, whose result is handled in the
     * getWishListStatus observer. Guests get a local toggle in the stored wishlist set, with the
     * count, the callbacks and the icon updated immediately.
     */
    private fun addToWishList() {

        if (getUserLoginStatus(this).lowercase() == "success") {
            loadingProgress(this, messageLoading, false).show()

            val proArray = arrayListOf(
                hashMapOf(
                    "productId" to getProduct.id.toString()
                )
            )
            // Each product entry is written as {"key":value}, with numeric values left unquoted
            val proArrauString = proArray.map { item ->
                "{" + item.entries.joinToString(", ") { "\"" + it.key + "\":" + jsonNumberOrString(it.value) } + "}"
            }

            val map = HashMap<String, String>()
            map["action"] = "addToFavourite"
            map["lang_id"] = getUserLanguage(
                this@DiyaLibProductFullViewNew
            )
            map["userId"] = getUserId(
                this@DiyaLibProductFullViewNew
            )
            map["from_app"] = getUserFromApp(
                this@DiyaLibProductFullViewNew
            )
            map["mobile"] = getUserMobile(
                this@DiyaLibProductFullViewNew
            )
            // proArrauString is a list of strings, so toString wraps it in brackets. For example,
            // product id 42 is sent as [{"productId":42}], and id "A7" as [{"productId":"A7"}].
            map["proArray"] = proArrauString.toString()
            map["fcm_id"] = getAppFCMToken(
                this@DiyaLibProductFullViewNew
            )
            map["android_id"] = getAndroidId(
                this@DiyaLibProductFullViewNew
            )
            map["version_code_app"] = getVersionCode(this@DiyaLibProductFullViewNew).toString()
            map["version_code_lib"] = getVersionCodeLibrary()
            map["login_via"] = "app"
            viewModel.getWishListStatus(this@DiyaLibProductFullViewNew, map)
        } else {

            // The guest toggle changes the stored set only when getUserWishList gives a HashSet.
            // Otherwise posi stays "0" and the value is saved back as it was.
            var wishlist = getUserWishList(this@DiyaLibProductFullViewNew)
            var posi = "0"

            // If the id is already present it is removed, the count drops by one and posi is "0".
            // If it is absent it is added, the count rises by one and posi is "1".
            if (wishlist is HashSet) {
                posi = if (wishlist.contains(getProduct.id.toString())) {
                    // The id comes from the loaded product rather than the "product_id" extra.
                    wishlist.remove(getProduct.id.toString())
                    DiyaLibCountValues.wishlistCount = DiyaLibCountValues.wishlistCount - 1
                    "0"
                } else {
                    wishlist.add(getProduct.id.toString())
                    DiyaLibCountValues.wishlistCount = DiyaLibCountValues.wishlistCount + 1
                    "1"
                }
            }

            putUserWishList(
                this@DiyaLibProductFullViewNew, wishlist
            )
            // Each registered callback gets the product id and posi, where "1" means added and "0"
            // means removed. This lets other screens update their own copy of the state.
            functionToExecute?.let { it(getProduct.id.toString(), posi) }
            functionToRemoveFav?.let { it(getProduct.id.toString(), posi) }
            functionToRemoveFavCategory?.let { it(getProduct.id.toString(), posi) }
            DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch?.let {
                it(
                    getProduct.id.toString(), posi
                )
            }
            if (posi.equals("1")) {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, WISHLIST_ADD
                )
                // On this screen, diya_icon_unfav is the image for a product in the wishlist and
                // diya_icon_fav is the image for one that is not. updateUi and the wishlist
                // observer use the same pairing.
                binding.diyalibfavimg.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_unfav)
            } else {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, WISHLIST_REMOVE
                )
                binding.diyalibfavimg.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_fav)
            }
            // The guest path finishes without a request, so the flag is released here instead of
            // in an observer.
            flagClickAddWishList = 0
        }
    }

    /**
     * Records the quantity and sends an "addToCart" request with the product, the quantity and the
     * campaign values c, m and s. Every value is quoted through Gson. For example, id 42 and
     * quantity 2 include "productId":"42" and "qty":"2". The keys come out in HashMap iteration
     * order. The result is handled in the getAddCartStatus observer.
     */
    private fun addToCart(quantity: Int) {
        cartqtyString = quantity.toString()
        loadingProgress(this@DiyaLibProductFullViewNew, messageLoading, false).show()
        val proArray = arrayListOf(
            hashMapOf(
                "productId" to getProduct.id.toString(),
                "qty" to quantity.toString(),
                "c" to DiyaLibCampaign.c.toString(),
                "m" to DiyaLibCampaign.m.toString(),
                "s" to DiyaLibCampaign.s.toString()
            )
        )
        val proArrauString = proArray.map { item ->
            "{" + item.entries.joinToString(", ") { "\"" + it.key + "\":" + Gson().toJson(it.value) } + "}"
        }
        val map = HashMap<String, String>()
        map["action"] = "addToCart"
        map["lang_id"] = getUserLanguage(
            this@DiyaLibProductFullViewNew
        )
        map["userId"] = getUserId(
            this@DiyaLibProductFullViewNew
        )
        map["from_app"] = getUserFromApp(
            this@DiyaLibProductFullViewNew
        )
        map["mobile"] = getUserMobile(
            this@DiyaLibProductFullViewNew
        )
        map["proArray"] = proArrauString.toString()
        map["fcm_id"] = getAppFCMToken(
            this@DiyaLibProductFullViewNew
        )
        map["android_id"] = getAndroidId(
            this@DiyaLibProductFullViewNew
        )
        map["version_code_app"] = getVersionCode(this@DiyaLibProductFullViewNew).toString()
        map["version_code_lib"] = getVersionCodeLibrary()
        map["login_via"] = "app"
        // The install source, medium and campaign are read from shared preferences and sent with
        // the cart request.
        val diyasharedpref = DiyaLibUtils.diyaSharedPreference
        map["install_source"] = diyasharedpref.getString(
            this@DiyaLibProductFullViewNew, "install_source"
        )
        map["install_medium"] = diyasharedpref.getString(
            this@DiyaLibProductFullViewNew, "install_medium"
        )
        map["install_campaign"] = diyasharedpref.getString(
            this@DiyaLibProductFullViewNew, "install_campaign"
        )
        viewModel.addCart(
            this@DiyaLibProductFullViewNew, map
        )

        // The campaign values are cleared right after the request is queued, so they go with only
        // one add-to-cart request. updateQuantity sends empty values for these keys.
        DiyaLibCampaign.c = ""
        DiyaLibCampaign.m = ""
        DiyaLibCampaign.s = ""
    }

    /**
     * Non-empty, all-digit text is written unquoted, and anything else becomes a JSON string. For
     * example, "42" gives 42, "-5" gives "-5" with quotes, and an empty value gives a quoted empty
     * string.
     */
    private fun jsonNumberOrString(value: String): String =
        if (value.isNotEmpty() && value.all { it in '0'..'9' }) value else Gson().toJson(value)

    /**
     * Requests the cart and wishlist counts. The getCartCount observer stores them and then calls
     * getProduct, so on a deep link this request comes before the product request.
     */
    private fun getCartCount() {
        val map = HashMap<String, String>()
        map["action"] = "getCartCount"
        map["userId"] = getUserId(
            this@DiyaLibProductFullViewNew
        )
        map["version_code_app"] = getVersionCode(this@DiyaLibProductFullViewNew).toString()
        map["version_code_lib"] = getVersionCodeLibrary()
        viewModel.getCartCount(this, map)
    }


    /**
     * Builds the repository on a Retrofit instance for diyaBaseUrl and gets the view model through
     * the factory. Because of ViewModelProvider, the same view model instance is returned again
     * for this activity across configuration changes. All observers are registered before any
     * product request starts.
     */
    private fun initViewModel() {

        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val mainRepository = DiyaLibRepository(retrofit!!.create(DiyaLibRetrofitInterface::class.java))
        viewModel = ViewModelProvider(
            this, DiyaLibViewModelFactory(mainRepository)
        ).get(DiyaLibViewModel::class.java)
        // A "success" status fills the image slider when there are images, stores the product and
        // draws the page. Any other status replaces the page with a "not available" warning.
        viewModel.getProductFullView.observe(this) { listResponse ->
            if (listResponse.status.equals("success")) {
                // The images list must be present. An empty list skips the slider, but the rest of
                // the page is still drawn.
                if (listResponse.images!!.isNotEmpty()) {
                    val sliderImageList: SliderViewAdapter<*> =
                        SliderAdapterFullView(this@DiyaLibProductFullViewNew)
                    if (listResponse.images!!.isNotEmpty()) {
                        for (i in 0 until listResponse.images!!.size) {
                            val sliderItem = DiyaLibGetImageSlider()
                            sliderItem.image_url = listResponse.images!![i].src
                            // Each image's src becomes a slider item with an empty link.
                            sliderItem.link = ""
                            (sliderImageList as SliderAdapterFullView).addItem(sliderItem)
                        }
                    }
                    binding.imageSlider.setSliderAdapter(sliderImageList)
                    binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                    binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                    binding.imageSlider.autoCycleDirection = View.LAYOUT_DIRECTION_LTR
                    // The product images advance every 5 seconds, left to right.
                    binding.imageSlider.scrollTimeInSec = 5
                    binding.imageSlider.isAutoCycle = true
                    binding.imageSlider.startAutoCycle()
                }
                // getProduct and, through updateUi, productValues end up pointing to the same
                // object. A change made through either field is visible through the other.
                getProduct = listResponse!!
                updateUi(listResponse)
            } else {
                binding.layoutBottom.visibility = View.GONE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.relativeLayoutWarning.visibility = View.VISIBLE
                binding.lottieAnimationViewCartEmpty.setImageResource(com.brinoria.diya_library.R.drawable.diya_image_something_wrong)
                binding.warningText.text = "This product is not available at this moment!"
                // The "HOME" label makes the warning button run the back logic instead of
                // retrying.
                binding.warningTextClick.text = "HOME"
            }

        }
        // Any network problem replaces the page with a warning. A "timeout" message shows the
        // something-wrong image with RESPONSE_MSG. Any other message shows the network image with
        // NET_CHECK_LOAD. The button reads "Retry", which refetches the product.
        viewModel.noInternetMessage.observe(this) { msgLiveData ->
            binding.layoutBottom.visibility = View.GONE
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            binding.relativeLayoutWarning.visibility = View.VISIBLE
            if (msgLiveData.toString() == "timeout") {
                binding.lottieAnimationViewCartEmpty.setImageResource(com.brinoria.diya_library.R.drawable.diya_image_something_wrong)
                binding.warningText.text = RESPONSE_MSG
            } else {
                binding.lottieAnimationViewCartEmpty.setImageResource(com.brinoria.diya_library.R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK_LOAD
            }
            binding.warningTextClick.text = "Retry"
        }
        // The flag is released first, so a failed request also allows another tap. A non-success
        // status only closes the loader and shows an error.
        viewModel.getWishListStatus.observe(this, { response ->
            flagClickAddWishList = 0
            if (!response.status.equals("success")) {
                if (isloadingInit(this) && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                showToastMessage(
                    this@DiyaLibProductFullViewNew, RESPONSE_MSG
                )
                return@observe
            }
            val wishStatus = DiyaLibGetWishListStatus()
            wishStatus.wishListItemId = getProduct.id
            wishStatus.is_rem = response.is_rem
            wishStatus.status = response.status
            var posi = ""
            // is_rem "0" means the server added the product, so posi is "1" and the count rises.
            // Any other value means it was removed and the count falls.
            if (response.is_rem.equals("0")) {
                posi = "1"
            } else {
                posi = "0"
            }
            if (posi.equals("1")) {
                DiyaLibCountValues.wishlistCount = DiyaLibCountValues.wishlistCount + 1
            } else {
                DiyaLibCountValues.wishlistCount = DiyaLibCountValues.wishlistCount - 1
            }
            functionToExecute?.let { it(getProduct.id.toString(), posi) }
            functionToRemoveFav?.let { it(getProduct.id.toString(), posi) }
            functionToRemoveFavCategory?.let { it(getProduct.id.toString(), posi) }
            DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch?.let {
                it(
                    getProduct.id.toString(), posi
                )
            }
            if (response.is_rem.equals("0")) {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, WISHLIST_ADD
                )
                binding.diyalibfavimg.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_unfav)
            } else {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, WISHLIST_REMOVE
                )
                binding.diyalibfavimg.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_fav)
            }
            if (isloadingInit(this) && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        })

        // The loader is closed before anything else. On success the label, cart fields, cart count
        // and badge are updated, and the shared cart callbacks are told about the new cart id and
        // quantity. If the add came from Buy Now, a one-item order is prepared and checkout opens.
        // Both flags are cleared whatever the outcome.
        viewModel.getAddCartStatus.observe(this) { response ->
            val activity = this@DiyaLibProductFullViewNew
            if (isloadingInit(activity) && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
            if (response.status.equals("success")) {
                showToastMessage(
                    activity, CART_LIST_ADD
                )
                binding.textViewAddToCart.text = "Go to Cart"
                getProduct!!.isCart = "1"
                getProduct!!.cartqty = cartqtyString
                getProduct!!.cartid = response.cart_id
                // The count is increased locally by one, without asking the server again.
                DiyaLibCountValues.cartCount = DiyaLibCountValues.cartCount + 1
                updateCartCount(DiyaLibCountValues.cartCount)
                DiyaLibFunctionHolder.functionChageCartListFromCart?.let {
                    it(getProduct.id.toString(), "1", response.cart_id.toString(), cartqtyString)
                }
                DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.let {
                    it(
                        getProduct.id.toString(), "1", response.cart_id.toString(), cartqtyString, ""
                    )
                }
                DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.let {
                    it(
                        getProduct.id.toString(), "1", response.cart_id.toString(), cartqtyString, ""
                    )
                }
                // This path runs only when flagClickbuyNow was set by the bottom sheet's Continue
                // button. It fills DiyaLibPlaceOnOrderValues the same way that button does, but
                // uses the cart quantity just recorded.
                if (flagClickbuyNow == 1) {
                    getProduct.cartid = response.cart_id
                    DiyaLibPlaceOnOrderValues.productList.clear()
                    val cartDetails = DiyaLibGetProductList()
                    cartDetails.qty = getProduct!!.cartqty
                    cartDetails.titles = getProduct!!.titles
                    cartDetails.cartid = getProduct!!.cartid
                    cartDetails.cartqty = getProduct!!.cartqty
                    cartDetails.id = getProduct!!.id
                    cartDetails.price = getProduct!!.price
                    cartDetails.discount = getProduct!!.discount!!.toDouble()
                    cartDetails.productUrl = getProduct!!.productUrl
                    cartDetails.discountAmt = getProduct!!.discountAmt
                    cartDetails.totalAmt = getProduct!!.totalAmt
                    cartDetails.stock = getProduct!!.stock
                    cartDetails.stocktext = getProduct!!.stocktext
                    cartDetails.isCod = getProduct!!.isCod
                    cartDetails.delivery = getProduct!!.delivery
                    val productImage = DiyaLibGetImage()
                    // The order uses the product's first image, so at least one image must be
                    // present.
                    productImage.src = getProduct!!.images!![0].src
                    cartDetails.images = listOf(productImage)
                    DiyaLibPlaceOnOrderValues.productList.add(cartDetails)
                    DiyaLibPlaceOnOrderValues.productIdList =
                        listOf(getProduct!!.id.toString())
                    DiyaLibPlaceOnOrderValues.cartIdList = listOf(
                        getProduct!!.cartid.toString()
                    )
                    DiyaLibPlaceOnOrderValues.itemquantityList =
                        listOf(getProduct!!.cartqty.toString())
                    // The weight is the quantity times the unit weight, as a float. For example,
                    // cartqty "2" and weight "0.5" give "1.0". The amounts below multiply integer
                    // text. For example, totalAmt "250" with quantity "2" gives "500".
                    DiyaLibPlaceOnOrderValues.itemWeight =
                        (getProduct!!.cartqty.toString()
                            .toFloat() * getProduct!!.weight!!.toFloat()).toString()
                    DiyaLibPlaceOnOrderValues.totalquantity = getProduct!!.cartqty.toString()
                    DiyaLibPlaceOnOrderValues.totalAmount =
                        (getProduct!!.totalAmt.toString()
                            .toInt() * getProduct!!.cartqty.toString().toInt()).toString()
                    DiyaLibPlaceOnOrderValues.discountAmount = (getProduct!!.discountAmt!!
                        .toInt() * cartqtyString.toInt()).toString()
                    DiyaLibPlaceOnOrderValues.totalActualAmount = (getProduct!!.price!!
                        .toInt() * cartqtyString.toInt()).toString()
                    DiyaLibPlaceOnOrderValues.totalItem = "1"
                    val intent = Intent(
                        activity, DiyaLibAddressList::class.java
                    )
                    intent.putExtra("activity_from", "checkout")
                    startActivity(intent)
                }
            }
            flagClickAddCartList = 0
            flagClickbuyNow = 0
        }
        // For an "inactive" account, the stored login, user id, mobile, address, name and wishlist
        // are all cleared, so the user becomes a guest. Otherwise the server's wishlist and cart
        // counts replace the local ones. The product is fetched in both cases.
        viewModel.getCartCount.observe(this) { listResponse ->
            if (listResponse.account_status!!.lowercase() == "inactive") {
                putUserLoginStatus(
                    this@DiyaLibProductFullViewNew, ""
                )
                putUserId(
                    this@DiyaLibProductFullViewNew, ""
                )
                putUserMobile(
                    this@DiyaLibProductFullViewNew, ""
                )
                putUserAddressId(
                    this@DiyaLibProductFullViewNew, ""
                )
                putUserName(
                    this@DiyaLibProductFullViewNew, ""
                )
                putUserWishList(
                    this@DiyaLibProductFullViewNew, HashSet<String>()
                )
            } else {
                DiyaLibCountValues.wishlistCount = listResponse.wishlistCount
                DiyaLibCountValues.cartCount = listResponse.cartCount
                updateCartCount(DiyaLibCountValues.cartCount)
            }
            getProduct()
        }
        // For a deep link, onCreate has already started either the cart-count request or the
        // product request, so no request is started here.
        if (!activity_from.equals("deeplink")) {
            getProduct()
        }

    }


    /**
     * Draws every part of the page from one product and keeps that product in productValues for
     * later redraws. It is called for each product response, from changeCartValue and from
     * onPostResume.
     */
    private fun updateUi(response: DiyaLibGetProductFullView) {
        productValues = response
        // For example, totalAmt "499" is shown as "₹499".
        val priceString = "\u20B9${response.totalAmt}"
        val actualAmountString = ("<font color=#000000 size=3>\u20B9<strike>"
                + response.price + "</strike>" + " ( Inclusive of all taxes )" + "</font>")
        // No countdown is shown when the page was opened from orders.
        if (!activity_from.equals("myorder")) {
            // offerTiming is a count of milliseconds as text. The length check keeps an empty
            // value away from toLong. For example, "3600000" runs a one-hour countdown that ticks
            // each second.
            if (response.offerTiming.length > 0 && response.offerTiming.toLong() > 0) {
                binding.timerlayout.visibility = View.VISIBLE
                binding.offerheading.text = response.offerTitle
                // Because of the elvis operator, a timer is created and started only the first
                // time an offer is seen. Later redraws leave the running timer alone.
                offerTimer = offerTimer ?: object : CountDownTimer(response.offerTiming.toLong(), 1000) {
                    override fun onTick(millisecond: Long) {
                        // When formatTime yields four colon-separated fields, they fill days,
                        // hours, minutes and seconds. When it yields three, days shows "00" and
                        // the three fields fill hours, minutes and seconds.
                        val arr = formatTime(millisecond).split(":")
                        if (arr.size > 3) {
                            binding.tvDays.text = arr[0]
                            binding.tvHours.text = arr[1]
                            binding.tvMinutes.text = arr[2]
                            binding.tvSeconds.text = arr[3]
                        } else {
                            binding.tvDays.text = "00"
                            binding.tvHours.text = arr[0]
                            binding.tvMinutes.text = arr[1]
                            binding.tvSeconds.text = arr[2]
                        }
                    }

                    // When the offer ends, the display reads zero and "Offer Expired...".
                    // offerTiming is emptied, so later redraws hide the timer. The discount, total
                    // and saving revert to the stored actual values and are redrawn. A Buy Now tap
                    // after this asks the user to accept the actual price.
                    override fun onFinish() {
                        binding.tvDays.text = "00"
                        binding.tvHours.text = "00"
                        binding.tvMinutes.text = "00"
                        binding.tvSeconds.text = "00"
                        binding.offerheading.text = "Offer Expired..."
                        productValues.offerTiming = ""
                        productValues.discount = productValues.actualDiscount
                        productValues.totalAmt = productValues.actualTotalAmt
                        productValues.discountAmt = productValues.actualDiscountAmt
                        binding.discounttext.text = "${productValues.discount}% Discount Added"
                        binding.textViewprice.text = "\u20B9${productValues.totalAmt}"
                        binding.textsaveprizerate.text =
                            "You Save \u20B9${productValues.discountAmt}"
                    }
                }.start()

            } else {
                binding.timerlayout.visibility = View.GONE
            }
        } else {
            binding.timerlayout.visibility = View.GONE
        }
        binding.producttitle.text = response.titles
        binding.textvisitcategory.text = "You are visiting ${response.categoryName} Family"
        binding.discounttext.text = "${response.discount}% Discount Added"
        binding.textViewprice.text = priceString
        binding.textoriginalprizerate.text = "\u20B9${response.price}"
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags are
        // kept.
        binding.textoriginalprizerate.paintFlags =
            binding.textoriginalprizerate.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.textsaveprizerate.text = "You Save \u20B9${response.discountAmt}"
        binding.deliverysubtitle.text = "(Expected delivery date : ${response.delivery})"
        // Only isCod "1" counts as cash on delivery. The shipping amount is shown in that text.
        if (response.isCod.equals("1")) {
            binding.cashondeliverytext.text = "Cash On Delivery Available"
            binding.cashondeliverysubtext.text =
                "\u20B9${response.shippingAmt} Shipping Charge Applicable, but Free for Online Payment"
        } else {
            binding.cashondeliverytext.text = "Cash On Delivery Not Available"
            binding.cashondeliverysubtext.text = "Cash on Delivery is not available for this product. There are no delivery charges for Online Payment."
        }
        // The fav icon follows isFav for logged-in users and the locally stored wishlist set for
        // guests. If that stored value is not a HashSet, the icon is left as it was.
        if (getUserLoginStatus(
                this@DiyaLibProductFullViewNew
            ).lowercase() == "success"
        ) {
            if (response.isFav.equals("1")) {
                binding.diyalibfavimg.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_unfav)
            } else {
                binding.diyalibfavimg.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_fav)
            }
        } else {
            var wishlist = getUserWishList(this@DiyaLibProductFullViewNew)
            if (wishlist is HashSet) {
                if (wishlist.contains(response.id)) {
                    binding.diyalibfavimg.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_unfav)
                } else {
                    binding.diyalibfavimg.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_fav)
                }
            }
        }
        if (response.isCart.equals("1")) {
            binding.textViewAddToCart.text = "Go to Cart"
        } else {
            binding.textViewAddToCart.text = "Add to Cart"
        }
        // An empty purchaseCount hides the purchase-count row.
        if (response.purchaseCount.equals("")) {
            binding.usercountlayout.visibility = View.GONE
        } else {
            binding.usercountlayout.visibility = View.VISIBLE
            binding.textViewPurchasecount.text = response.purchaseCount
        }
        // With stock 0, "Add to Cart" is hidden and the second button becomes "Notify Me". Stock
        // below 10 shows "Only N left"; for example, "3" gives "Only 3 left". Stock of 10 or more
        // shows "In Stock". The stock must be integer text.
        if (response.stock!!.toInt() == 0) {
            binding.availableicon.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_outofstock)
            binding.availabletext.text = "Out of Stock"
            binding.availabletext.setTextColor(
                ContextCompat.getColor(
                    this@DiyaLibProductFullViewNew, com.brinoria.diya_library.R.color.diyared
                )
            )
            binding.textViewAddToCart.visibility = View.GONE
            binding.textViewBuyNow.visibility = View.VISIBLE
            binding.textViewBuyNow.setBackgroundResource(com.brinoria.diya_library.R.drawable.diya_lib_bg_shape_rectangle_orange)
            binding.textViewBuyNow.text = "Notify Me"
        } else if (response.stock!!.toInt() < 10) {
            binding.availableicon.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_limited)
            binding.availabletext.text = "Only ${response.stock} left"
            binding.availabletext.setTextColor(
                ContextCompat.getColor(
                    this@DiyaLibProductFullViewNew, com.brinoria.diya_library.R.color.diyared
                )
            )
            binding.textViewAddToCart.visibility = View.VISIBLE
            binding.textViewBuyNow.visibility = View.VISIBLE
            binding.textViewBuyNow.setBackgroundResource(com.brinoria.diya_library.R.drawable.diya_lib_bg_shape_rectangle_orange)
            binding.textViewBuyNow.text = "Buy Now"
        } else {
            binding.availableicon.setImageResource(com.brinoria.diya_library.R.drawable.diya_icon_available)
            binding.availabletext.text = "In Stock"
            binding.availabletext.setTextColor(
                ContextCompat.getColor(
                    this@DiyaLibProductFullViewNew, com.brinoria.diya_library.R.color.diyagreen
                )
            )
            binding.textViewAddToCart.visibility = View.VISIBLE
            binding.textViewBuyNow.visibility = View.VISIBLE
            binding.textViewBuyNow.setBackgroundResource(com.brinoria.diya_library.R.drawable.diya_lib_bg_shape_rectangle_orange)
            binding.textViewBuyNow.text = "Buy Now"
        }

        // Each heading in descHead becomes a tab title, and the description at the same index is
        // appended to disc, so description needs at least as many entries. When the first tab is
        // added to the emptied layout, it is selected. That fires the tab listener and loads the
        // WebView, whose onPageFinished reveals the page.
        val categoryList = ArrayList<String>()
        for (i in 0 until response.dynamicDesc!!.descHead!!.size) {
            categoryList.add(response.dynamicDesc!!.descHead!![i])
            disc.add(response.dynamicDesc!!.description!![i])
        }
        binding.tabLayout.removeAllTabs()
        setTabs(binding.tabLayout, categoryList)


        // With ratings, there are two cases. If there are no user images, five bar rows are shown;
        // otherwise a row of user thumbnails is shown. Without ratings, the whole section is
        // hidden.
        if (response.ratings != null) {
            binding.averageRating.text = response.ratings!!.overallRating
            binding.ratingReviewCount.text =
                response.ratings!!.ratings + " Ratings\n" + response.ratings!!.commented + " Comments"
            if (response.ratings!!.userImages.isEmpty()) {
                binding.ratingPart.visibility = View.VISIBLE
                binding.userImageLay.visibility = View.GONE
                binding.ratingPart.removeAllViews()
                // Index 0 to 4 maps to 5★ down to 1★. Each row shows that star count and its
                // percentage bar. The 2★ bar uses the orange fill, the 1★ bar uses red, and the
                // rest use the default fill.
                for (i in 0..4) {
                    val customLayout = LayoutInflater.from(this)
                        .inflate(com.brinoria.diya_library.R.layout.diya_lib_layout_rating_review, binding.ratingPart, false)
                    val rate = customLayout.findViewById<TextView>(com.brinoria.diya_library.R.id.star_rate)
                    val count = customLayout.findViewById<TextView>(com.brinoria.diya_library.R.id.star_count)
                    val progress = customLayout.findViewById<ProgressBar>(com.brinoria.diya_library.R.id.star_progress)
                    when (i) {
                        0 -> {
                            rate.text = "5 ★"
                            count.text = response.ratings!!.rating5.toString()
                            progress.progressDrawable =
                                ContextCompat.getDrawable(this, com.brinoria.diya_library.R.drawable.diya_icon_progress_fill)
                            progress.progress = response.ratings!!.rating5Per
                        }

                        1 -> {
                            rate.text = "4 ★"
                            count.text = response.ratings!!.rating4.toString()
                            progress.progressDrawable =
                                ContextCompat.getDrawable(this, com.brinoria.diya_library.R.drawable.diya_icon_progress_fill)
                            progress.progress = response.ratings!!.rating4Per
                        }

                        2 -> {
                            rate.text = "3 ★"
                            count.text = response.ratings!!.rating3.toString()
                            progress.progressDrawable =
                                ContextCompat.getDrawable(this, com.brinoria.diya_library.R.drawable.diya_icon_progress_fill)
                            progress.progress = response.ratings!!.rating3Per
                        }

                        3 -> {
                            rate.text = "2 ★"
                            count.text = response.ratings!!.rating2.toString()
                            progress.progressDrawable =
                                ContextCompat.getDrawable(this, com.brinoria.diya_library.R.drawable.diya_icon_progress_fill_orange)
                            progress.progress = response.ratings!!.rating2Per
                        }

                        else -> {
                            rate.text = "1 ★"
                            count.text = response.ratings!!.rating1.toString()
                            progress.progressDrawable =
                                ContextCompat.getDrawable(this, com.brinoria.diya_library.R.drawable.diya_icon_progress_fill_red)
                            progress.progress = response.ratings!!.rating1Per
                        }
                    }
                    binding.ratingPart.addView(customLayout)
                }
            } else {
                binding.ratingPart.visibility = View.GONE
                binding.userImageLay.visibility = View.VISIBLE
                binding.userImage.removeAllViews()
                for (i in 0 until response.ratings!!.userImages.size) {
                    val customLayout = LayoutInflater.from(this)
                        .inflate(com.brinoria.diya_library.R.layout.diya_list_rating_user_image, binding.userImage, false)
                    val imageView = customLayout.findViewById<ShapeableImageView>(com.brinoria.diya_library.R.id.imageview)
                    // The tag stores the thumbnail's index, so the click handler can open the
                    // image viewer at that position.
                    imageView.tag = i.toString()
                    // Each thumbnail is loaded by Glide with a 60-second timeout.
                    Glide.with(this).setDefaultRequestOptions(RequestOptions().timeout(60000))
                        .load(response.ratings!!.userImages[i].imgSRC).into(imageView)
                    imageView.setOnClickListener { view->
                        val intent = Intent(this, DiyaLibViewImageCommentsRating::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("image_url_pos", view.tag.toString().toInt() )
                        intent.putExtra("ratingDetails", response.ratings as Serializable)
                        startActivity(intent)
                    }
                    binding.userImage.addView(customLayout)
                }
            }



            // Comments cycle every 3 seconds, with 50 and 20 pixel padding around the pages. "View
            // more" opens the full ratings screen with the product id and the rating details. With
            // no comments, the comments block is hidden.
            val sliderImageList = SliderAdapterCommentsView(this)
            if (response.ratings!!.comments.isNotEmpty()) {
                for (i in 0 until response.ratings!!.comments.size) {
                    sliderImageList.addItem(response.ratings!!.comments[i])
                }
                binding.commentSlider.setSliderAdapter(sliderImageList)
                binding.commentSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                binding.commentSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                binding.commentSlider.autoCycleDirection = View.LAYOUT_DIRECTION_LTR
                binding.commentSlider.scrollTimeInSec = 3
                binding.commentSlider.isAutoCycle = true
                binding.commentSlider.startAutoCycle()
                binding.commentSlider.clipToPadding(true, 50, 20, 50, 20)
                binding.viewmore.setOnClickListener {
                    val intent = Intent(
                        this@DiyaLibProductFullViewNew,
                        DiyaLibRatingFullViewActivity::class.java
                    )
                    intent.putExtra("product_id", response.id.toString())
                    intent.putExtra("ratingDetails", response.ratings as Serializable)
                    startActivity(intent)
                }
            } else {
                binding.commentslayout.visibility = View.GONE
            }
        } else {
            binding.ratingreviewlayout.visibility = View.GONE
        }

        // Related products show in a horizontal list with nested scrolling turned off. An empty
        // list hides the block.
        if (response.relatedProduct.isEmpty()) {
            binding.relatedProductLay.visibility = View.GONE
        } else {
            binding.relatedProductLay.visibility = View.VISIBLE
            val adapter =
                DiyaLibRelatedProductAdapter(this@DiyaLibProductFullViewNew, response.relatedProduct)
            binding.relatedProductsRecyclerView.layoutManager = LinearLayoutManager(
                binding.relatedProductsRecyclerView.context, LinearLayoutManager.HORIZONTAL, false
            )
            binding.relatedProductsRecyclerView.adapter = adapter
            binding.relatedProductsRecyclerView.isNestedScrollingEnabled = false
            binding.relatedProductsRecyclerView.setHasFixedSize(false)
        }
    }

    /**
     * Pages opened from orders or the cart hide the cart icon and badge. Elsewhere the icon shows.
     * A count of zero or less hides the badge and sets it to "0". A positive count shows the
     * number and starts the blink animation.
     */
    private fun updateCartCount(cartcount: Int) {
        if (activity_from.equals("myorder") || activity_from.equals("mycart")) {
            binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
            binding.diyaLibProductFullViewToolbarImageViewCart.visibility = View.GONE
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
        } else {
            binding.diyaLibProductFullViewToolbarImageViewCart.visibility = View.VISIBLE
            if (cartcount <= 0) {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
                binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = "0"
            } else {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.VISIBLE
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = cartcount.toString()
                val startAnimation = AnimationUtils.loadAnimation(
                    this, com.brinoria.diya_library.R.anim.diya_lib_blink
                )
                binding.diyaLibProductFullViewToolbarTextViewCartCount.startAnimation(startAnimation)
            }
        }
    }

    /**
     * Wraps the description HTML in a page that declares a font from the app assets. The page is
     * loaded with an empty base URL, and long presses are consumed. Every link the user taps is
     * handled by the client below and is not loaded in this WebView.
     */
    private fun loadWebView(discription: String) {
        val message = "<!DOCTYPE html> <html><head><style> body { } table {  <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body >" + discription + "</body></html>"
        binding.webView.loadDataWithBaseURL("", message, "text/html", "utf-8", null)
        binding.webView.setOnLongClickListener { true }
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                println("==== link $url")
                try {
                    // Any URL containing "tel:" opens the dialer. An error while starting it is
                    // ignored.
                    if (url.contains("tel:")) {
                        try {
                            val callIntent = Intent(Intent.ACTION_DIAL)
                            callIntent.data = Uri.parse(url)
                            startActivity(callIntent)
                        } catch (e: Exception) {
                        }
                    } else {
                        // Without network, other links only show a toast. A URL containing
                        // "refundpolicy" opens the in-app web view with URL_REFUND. Any other URL
                        // goes to custom_tabs.
                        if (!isNetworkAvailable(this@DiyaLibProductFullViewNew)) {
                            showToastMessage(
                                this@DiyaLibProductFullViewNew, NET_CHECK
                            )
                            return true
                        } else if (url.contains("refundpolicy")) {
                            val webView_intent = Intent(
                                this@DiyaLibProductFullViewNew, DiyaLibWebView::class.java
                            )
                            webView_intent.putExtra("url", URL_REFUND)
                            startActivity(webView_intent)
                        } else {
                            custom_tabs(this@DiyaLibProductFullViewNew, url)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Every branch returns true, which tells the WebView that the app has handled the
                // URL itself.
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            // Loading finishes behind the shimmer. After a 50 ms delay the page content, share,
            // cart and fav buttons are shown, and the shimmer is hidden. The bottom bar is shown
            // too, unless the page came from orders or the cart. This is where a loaded product
            // becomes usable.
            override fun onPageFinished(view: WebView, url: String) {
                try {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(
                        {
                            if (!activity_from.equals("myorder") && !activity_from.equals("mycart")) {
                                binding.layoutBottom.visibility =
                                    View.VISIBLE
                            } else {
                                binding.layoutBottom.visibility = View.GONE
                            }
                            binding.relativeLayoutMenu.visibility =
                                View.VISIBLE
                            binding.relativeLayoutShimmerFrameLayout.visibility =
                                View.GONE
                            binding.diyalibshare.visibility = View.VISIBLE
                            binding.diyaLibProductFullViewToolbarRelativeLayoutCart.visibility =
                                View.VISIBLE
                            binding.diyalibfav.visibility = View.VISIBLE
                        }, 50
                    )
                } catch (_: Exception) {
                }
                super.onPageFinished(view, url)
            }

            // Load errors are ignored, so the shimmer stays if the description never finishes
            // loading.
            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String, failingUrl: String
            ) {

            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow runs the same back logic as the system back button. The
                // result of super is still returned.
                onBackPressedCallback.handleOnBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After the offer expires, this dialog asks the user to confirm. Continue opens the purchase
     * sheet, which then shows the actual prices that onFinish restored. The dialog cannot be
     * cancelled by touch outside or back, and its title is the activity title.
     */
    fun expiredOfferRefresh() {
        val builder = AlertDialog.Builder(this@DiyaLibProductFullViewNew)
        builder.setMessage("Offer Ended. If you want to buy this product in actual amount click to Continue").setCancelable(false)
            .setPositiveButton("Continue") { dialog: DialogInterface, id: Int ->
                showBottomSheetDialog()

            }.setNegativeButton("Cancel") { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.setTitle(title)
        alert.show()

    }

    /**
     * The prompt text depends on "buynow" or "addtocart"; any other value leaves the message
     * empty. Login stores fromButton in DiyaLibGotoKeys.keyFrom and opens mobile registration, so
     * the flow can continue after login.
     */
    fun alartDialogfunction(fromButton: String) {
        var msg = ""
        if (fromButton.equals("buynow")) {
            msg = "You are guest. Please register your mobile number and buy this product."
        } else if (fromButton.equals("addtocart")) {
            msg = "You are guest. Please register your mobile number and add this product in Cart."
        }
        val builder = AlertDialog.Builder(this@DiyaLibProductFullViewNew)
        builder.setMessage(msg).setCancelable(false)
            .setPositiveButton("Login") { dialog: DialogInterface, id: Int ->
                DiyaLibGotoKeys.keyFrom = fromButton
                startActivity(
                    Intent(
                        this@DiyaLibProductFullViewNew, DiyaLibMobileNumbereRegistration::class.java
                    )
                )
            }.setNegativeButton("Cancel") { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.setTitle("Attention")
        alert.show()
    }

    /**
     * The badge is refreshed from the shared cart count, which other screens can change while this
     * one is paused. A redraw requested by changeCartValue is done once here. That flag is set
     * only after productValues has been initialized.
     */
    override fun onPostResume() {
        super.onPostResume()
        updateCartCount(DiyaLibCountValues.cartCount)
        if (updateuiOnresume) {
            updateuiOnresume = false
            updateUi(productValues)
        }
    }


    /**
     * Shows a dialog that offers a chat about this product. "Chat Us" opens a WhatsApp link built
     * from getWhatsappNumber and a message with the product name. The message is URL-encoded so
     * that spaces survive. If no app can handle the link, a toast is shown and the app's store
     * page is opened instead.
     */
    private fun alartDialogfunctionChat(productname: String) {
        val msg =
            "If you have any query about this product (" + productname + "), feel free to contact our concerned person via WhatsApp chat. They will provide solutions to your queries"
        val builder = AlertDialog.Builder(this@DiyaLibProductFullViewNew)
        builder.setMessage(msg).setCancelable(true)
            .setNegativeButton("Not Now") { dialog: DialogInterface, id: Int ->
            }.setPositiveButton("Chat Us") { dialog: DialogInterface, id: Int ->
                var activity = this@DiyaLibProductFullViewNew
                val chatNumber = DiyaLibUtils.getWhatsappNumber(activity)
                val chatMessage =
                    "Hi Lumora, I have a query about your product (" + productname + ")."
                val sendIntent = Intent("android.intent.action.VIEW")
                sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                sendIntent.data =
                    Uri.parse("https://wa.me/" + chatNumber + "?text=" + Uri.encode(chatMessage))
                try {
                    activity!!.startActivity(sendIntent)
                } catch (ex: ActivityNotFoundException) {
                    showToastMessage(activity, "You have not whatsapp installed");
                    activity!!.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")
                        )
                    );
                }
            }
        val alert = builder.create()
        alert.setTitle("Chat With Whatsapp")
        alert.show()

    }

    /**
     * Asks the server to shorten a product link, then shares a message with the share text, title,
     * price and short link. The loading dialog stays up until the response arrives. A non-success
     * status or a failure shows RESPONSE_MSG instead.
     */
    private fun shareLinks(
        productname: String, productid: String, producttitle: String, productAmount: String
    ) {
        loadingProgress(this@DiyaLibProductFullViewNew, "Sharing...", false).show()
        val longurl =
            "https://lumora.example/" + getUserLanguageHeading(this) + "/" + productname.replace(
                " ", "%20"
            ) + "?id=" + productid + "&c=" + getContentFromMetaData(
                this, "app_source_name_diya_store"
            ) + "_product_share&apn=" + getContentFromMetaData(this, "apn_for_diya_store")
        val secondline = getShareContentFromMetaData(this)
        val msg: String = "${secondline}\n\n$producttitle\nRs.$productAmount\n\nFor more details click this link : https://app.lumora.example/?target_url=$longurl"
        val map = HashMap<String, String>()
        map["action"] = "shorturl"
        map["package"] = getContentFromMetaData(this, "apn_for_diya_store").toString()
        // The target is built from the language heading, the product path with spaces as %20, the
        // id, the source name with "_product_share" appended, and offer=time. For example, "red
        // lamp" and id "7" give a path of "red%20lamp?id=7&c=" plus the source,
        // "_product_share&offer=time".
        map["target_url"] = "https://lumora.example/" + getUserLanguageHeading(this) + "/" + productname.replace(
            " ", "%20"
        ) + "?id=" + productid + "&c=" + getContentFromMetaData(
            this, "app_source_name_diya_store"
        ) + "_product_share&offer=time"
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val dlri = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        val call = dlri.shorturl(
            getAndroidId(
                this@DiyaLibProductFullViewNew
            ),
            getVersionCode(this@DiyaLibProductFullViewNew).toString(),
            getVersionName(this@DiyaLibProductFullViewNew),
            getUserFromApp(this),
            getUserLanguage(this@DiyaLibProductFullViewNew), map
        )
        call!!.enqueue(object : Callback<DiyaLibShortUrl> {
            override fun onResponse(
                call: Call<DiyaLibShortUrl>,
                response: Response<DiyaLibShortUrl>
            ) {
                println("---retrofit output : " + Gson().toJson(response.body()))
                if (response.code() == 200 && response.isSuccessful) {
                    val responsedata = response.body() as DiyaLibShortUrl
                    val status = responsedata.status.lowercase()
                    if (status == "success") {
                        val secondline = getShareContentFromMetaData(this@DiyaLibProductFullViewNew)
                        val msg: String = "${secondline}\n\n$producttitle\nRs.$productAmount\n\nFor more details click this link : ${response.body()!!.shorturl}"
                        // The short link from the response replaces the target in the message.
                        // shareDialogproduct prepares shareDialog, which is then shown.
                        shareDialogproduct(this@DiyaLibProductFullViewNew, msg)
                        shareDialog!!.show()
                    } else {
                        showToastMessage(
                            this@DiyaLibProductFullViewNew, RESPONSE_MSG
                        )
                    }
                } else {
                    showToastMessage(
                        this@DiyaLibProductFullViewNew, RESPONSE_MSG
                    )
                }
                if (isloadingInit(this@DiyaLibProductFullViewNew) && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }

            override fun onFailure(call: Call<DiyaLibShortUrl>, t: Throwable) {
                println("---retrofit error : " + t.message)
                call.cancel()
                if (isloadingInit(this@DiyaLibProductFullViewNew) && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                showToastMessage(
                    this@DiyaLibProductFullViewNew, RESPONSE_MSG
                )
            }
        })
    }

    /**
     * A purchase sheet that shows the product, a quantity picker and totals. Its main button reads
     * "Continue to Buy" for a logged-in user and "Login to Buy" for a guest. It cannot be
     * cancelled from outside and closes through the close icon or a completed Continue. The
     * initial quantity is the product's cartqty.
     */
    fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(this@DiyaLibProductFullViewNew)
        val bottomSheetView = layoutInflater.inflate(
            com.brinoria.diya_library.R.layout.diya_lib_bottomsheet_dialog,
            null
        )
        val cancel = bottomSheetView.findViewById<Button>(com.brinoria.diya_library.R.id.idbtndismiss)
        val image = bottomSheetView.findViewById<ImageView>(com.brinoria.diya_library.R.id.imageView)
        val progressBar =
            bottomSheetView.findViewById<ProgressBar>(com.brinoria.diya_library.R.id.circularProgress)
        val title = bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.title)
        val textViewTotalAmount =
            bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.textViewTotalAmount)
        val textViewDiscountPercent =
            bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.textViewDiscountPercent)
        val textViewDiscountAmount =
            bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.textViewDiscountAmount)
        val layoutQuantity =
            bottomSheetView.findViewById<LinearLayout>(com.brinoria.diya_library.R.id.layoutQuantity)
        val textViewQuantity =
            bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.textViewQuantity)
        val text_total_items_amount =
            bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.text_total_items_amount)
        val text_total_items_quantity =
            bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.text_total_items_quantity)
        val text_total_amount =
            bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.text_total_amount)
        val cartdetails = bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.cartdetails)
        val closeIcon = bottomSheetView.findViewById<ImageView>(com.brinoria.diya_library.R.id.close_icon)
        val logininfo = bottomSheetView.findViewById<TextView>(com.brinoria.diya_library.R.id.logininfo)
        if (getUserLoginStatus(
                this@DiyaLibProductFullViewNew
            ).lowercase() == "success"
        ) {
            logininfo.visibility = View.GONE
            cancel.text = "Continue to Buy"
        } else {
            logininfo.visibility = View.VISIBLE
            cancel.text = "Login to Buy"
        }

        closeIcon.setOnClickListener { bottomSheetDialog.dismiss() }

        if (getProduct.isCart.equals("1")) {
            // For example, cartqty "3" with stock "2" shows "Your cart quantity is 3 but product
            // stock only in 2".
            if (getProduct.cartqty!!.toInt() <= getProduct.stock!!.toInt()) {
                cartdetails.text =
                    "This product already in cart with " + getProduct.cartqty + " quantity."
            } else {
                cartdetails.text =
                    "Your cart quantity is " + getProduct.cartqty + " but product stock only in " + getProduct.stock
            }
        } else {
            cartdetails.text = "If you want to add more quantity of same product, change quantity."
        }
        text_total_items_amount.text = "\u20B9${getProduct.totalAmt}"
        text_total_items_quantity.text = getProduct.cartqty
        // The total is the unit price times the cart quantity. For example, totalAmt "250" and
        // cartqty "2" give "₹500". Both must be integer text.
        text_total_amount.text = "\u20B9${getProduct.totalAmt!!.toInt() * getProduct.cartqty!!.toInt()}"

        layoutQuantity.setOnClickListener {
            if (!isNetworkAvailable(this@DiyaLibProductFullViewNew)) {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, NET_CHECK
                )
                return@setOnClickListener
            }
            val dataB = ArrayList<String>()
            // The picker offers at most 10 choices. For example, stock "4" gives the choices
            // "1".."4", and stock "0" gives an empty list.
            for (i in 0 until minOf(getProduct.stock!!.toInt(), 10)) {
                dataB.add("${i + 1}")
            }
            showQuantity(
                this@DiyaLibProductFullViewNew,
                textViewQuantity,
                dataB,
                text_total_items_amount,
                text_total_items_quantity,
                text_total_amount,
                cartdetails
            )
        }


        title.text = getProduct.titles
        textViewTotalAmount.text = "\u20B9${getProduct.totalAmt}"
        textViewDiscountPercent.text = " (${getProduct.discount}% Offer)"
        textViewDiscountAmount.text =
            HtmlCompat.fromHtml("<strike> \u20B9${getProduct.price}</strike>", 0)
        textViewQuantity.text = getProduct.cartqty

        // The progress spinner is hidden whether the image loads or fails. Returning false lets
        // Glide put the image or error result into the view itself.
        Glide.with(this@DiyaLibProductFullViewNew).setDefaultRequestOptions(RequestOptions().timeout(60000))
            .load(getProduct!!.images!![0].src).skipMemoryCache(false)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }
            }).into(image)

        // Continue checks network, blocks when a cart item's stock is below the chosen quantity,
        // prepares a one-item order and then branches. A logged-in user whose cart quantity
        // changed gets updateQuantity, and one whose quantity is unchanged goes to the address
        // list. A logged-in user without the item in the cart gets a buy-now add to cart. A guest
        // is sent to registration with keyFrom set to "buynow".
        cancel.setOnClickListener { _: View? ->
            if (!isNetworkAvailable(this@DiyaLibProductFullViewNew)) {
                showToastMessage(
                    this@DiyaLibProductFullViewNew, NET_CHECK
                )
                return@setOnClickListener
            }

            if (getProduct!!.isCart.equals("1")) {
                // For example, stock "2" with quantity "3" chosen shows the warning and leaves the
                // sheet open.
                if (getProduct!!.stock!!.toInt() < textViewQuantity.text.toString()!!.toInt()) {
                    val builder = AlertDialog.Builder(this@DiyaLibProductFullViewNew)
                    builder.setTitle("Attention")
                    builder.setMessage("Your cart quantity is greater than product stock value. You must reduce your cart quantity and continue to buy.").setCancelable(
                        false
                    ).setPositiveButton("Ok") { _: DialogInterface?, _: Int -> }
                    val alert = builder.create()
                    alert.show()
                    return@setOnClickListener
                }
            }
            // The order values use the chosen quantity. The weight is the unit weight times the
            // quantity; for example, "0.25" and 4 give "1.0". Total, discount and actual amounts
            // multiply integer text by the quantity.
            DiyaLibPlaceOnOrderValues.productList.clear()
            val cartDetails = DiyaLibGetProductList()
            cartDetails.qty = textViewQuantity.text.toString()
            cartDetails.titles = getProduct!!.titles
            cartDetails.cartid = getProduct!!.cartid
            cartDetails.cartqty = getProduct!!.cartqty
            cartDetails.id = getProduct!!.id
            cartDetails.price = getProduct!!.price
            cartDetails.discount = getProduct!!.discount!!.toDouble()
            cartDetails.productUrl = getProduct!!.productUrl
            cartDetails.discountAmt = getProduct!!.discountAmt
            cartDetails.totalAmt = getProduct!!.totalAmt
            cartDetails.stock = getProduct!!.stock
            cartDetails.stocktext = getProduct!!.stocktext
            cartDetails.isCod = getProduct!!.isCod
            cartDetails.delivery = getProduct!!.delivery
            val productImage = DiyaLibGetImage()
            productImage.src = getProduct!!.images!![0].src
            cartDetails.images = listOf(productImage)
            DiyaLibPlaceOnOrderValues.productList.add(cartDetails)
            DiyaLibPlaceOnOrderValues.productIdList =
                listOf(getProduct!!.id.toString())
            DiyaLibPlaceOnOrderValues.cartIdList = listOf(
                getProduct!!.cartid.toString()
            )

            DiyaLibPlaceOnOrderValues.itemquantityList =
                listOf(textViewQuantity.text.toString())
            DiyaLibPlaceOnOrderValues.itemWeight =
                (getProduct!!.weight!!.toFloat() * textViewQuantity.text.toString()
                    .toInt()).toString()

            DiyaLibPlaceOnOrderValues.totalquantity = textViewQuantity.text.toString()
            DiyaLibPlaceOnOrderValues.totalAmount =
                (getProduct!!.totalAmt!!
                    .toInt() * textViewQuantity.text.toString().toInt()).toString()
            DiyaLibPlaceOnOrderValues.discountAmount = (getProduct!!.discountAmt!!
                .toInt() * textViewQuantity.text.toString().toInt()).toString()
            DiyaLibPlaceOnOrderValues.totalActualAmount = (getProduct!!.price!!
                .toInt() * textViewQuantity.text.toString().toInt()).toString()
            DiyaLibPlaceOnOrderValues.totalItem = "1"
            if (getUserLoginStatus(
                    this@DiyaLibProductFullViewNew
                ).lowercase() == "success"
            ) {
                if (getProduct!!.isCart.equals("1")) {
                    if (getProduct!!.cartqty != textViewQuantity.text) {
                        // The stored cart quantity is updated before the request, so reopening the
                        // sheet shows the new value.
                        getProduct!!.cartqty = textViewQuantity.text.toString()
                        updateQuantity(
                            this@DiyaLibProductFullViewNew,
                            getProduct!!.id.toString(),
                            getProduct!!.cartid.toString(),
                            textViewQuantity.text.toString()
                        )
                    } else {
                        val intent = Intent(
                            this@DiyaLibProductFullViewNew, DiyaLibAddressList::class.java
                        )
                        intent.putExtra("activity_from", "checkout")
                        startActivity(intent)
                    }
                } else {
                    // The flag keeps a second add from being sent, and it tells the add-cart
                    // observer to continue to checkout once the add succeeds.
                    if (flagClickbuyNow == 0) {
                        flagClickbuyNow = 1
                        addToCart(
                            textViewQuantity.text.toString().toInt()
                        )
                    }
                }
            } else {
                DiyaLibGotoKeys.keyFrom = "buynow"
                startActivity(
                    Intent(
                        this@DiyaLibProductFullViewNew, DiyaLibMobileNumbereRegistration::class.java
                    )
                )
            }
            bottomSheetDialog.dismiss()

        }
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }

    /**
     * Shows the quantity choices in a drop-down list under the quantity text. Tapping a choice
     * sets the quantity, shows the cart details text, closes the popup and recomputes the total.
     * For example, choosing "3" at ₹250 shows ₹750. The long-click handler does nothing.
     */
    private fun showQuantity(
        context: Context,
        text: TextView,
        array: ArrayList<String>,
        text_total_items_amount: TextView,
        text_total_items_quantity: TextView,
        text_total_amount: TextView,
        textdetails: TextView
    ) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView: View =
            inflater.inflate(com.brinoria.diya_library.R.layout.diya_lib_layout_spinner_quantity_list, null)
        val popupWindow = PopupWindow(
            popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        popupWindow.elevation = 50f
        PopupWindowCompat.showAsDropDown(popupWindow, text, 25, 0, Gravity.TOP)
        PopupWindowCompat.setWindowLayoutType(popupWindow, 1024)
        val adapter = DiyaLibAdapterQuantity(context, array)
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val mRecyclerview = popUpView.findViewById<RecyclerView>(com.brinoria.diya_library.R.id.recyclerViewQuantity)
        mRecyclerview.layoutManager = mLayoutManager
        mRecyclerview.adapter = adapter
        mRecyclerview.addOnItemTouchListener(
            DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener(
                context,
                mRecyclerview,
                object : DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        textdetails.visibility = View.VISIBLE
                        text.text = array[position]
                        popupWindow.dismiss()
                        text_total_items_amount.text = "\u20B9${getProduct.totalAmt}"
                        text_total_items_quantity.text = array[position]
                        text_total_amount.text =
                            "\u20B9${getProduct.totalAmt!!.toInt() * array[position].toInt()}"
                    }

                    fun onLongItemClick(view: View?, position: Int) {
                    }
                }
            )
        )
    }

    /**
     * Sends an "UpdateCart" request with the new quantity and empty campaign values. The loader is
     * closed when the response arrives. A 200 response with status "success" tells the cart list
     * callback and opens the address list for checkout. Any other result shows RESPONSE_MSG.
     */
    private fun updateQuantity(
        context: Context, productid: String, cartid: String, quantity: String
    ) {
        loadingProgress(context, messageLoading, false).show()
        val proArray = arrayListOf(
            hashMapOf(
                "productId" to productid.toString(),
                "qty" to quantity,
                "c" to "",
                "m" to "",
                "s" to ""
            )
        )
        val proArrauString = proArray.map { item ->
            "{" + item.entries.joinToString(", ") { "\"" + it.key + "\":" + Gson().toJson(it.value) } + "}"
        }

        val map = HashMap<String, String>()
        map["action"] = "UpdateCart"
        map["lang_id"] = getUserLanguage(context)
        map["userId"] = getUserId(context)
        map["from_app"] = getUserFromApp(context)
        map["mobile"] = getUserMobile(context)
        map["proArray"] = proArrauString.toString()
        println("---retrofit input : $map")
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val dlri = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        val call = dlri.updateCart(
            getAndroidId(context), getVersionCode(context).toString(),
            getVersionName(context), getUserFromApp(context),
            getUserLanguage(context), map
        )
        call.enqueue(object : Callback<DiyaLibGetStatus> {
            override fun onResponse(
                call: Call<DiyaLibGetStatus>, response: Response<DiyaLibGetStatus>
            ) {
                println("---retrofit output : " + Gson().toJson(response.body()))
                if (isloadingInit(context) && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                if (response.code() == 200 && response.isSuccessful && response.body()?.status == "success") {
                    DiyaLibFunctionHolder.functionChageCartListFromCart?.let {
                        it(productid, "1", cartid, quantity)
                    }
                    val intent = Intent(context, DiyaLibAddressList::class.java)
                    intent.putExtra("activity_from", "checkout")
                    startActivity(intent)
                } else {
                    showToastMessage(context, RESPONSE_MSG)
                }
            }

            override fun onFailure(call: Call<DiyaLibGetStatus>, t: Throwable) {
                println("---retrofit error : " + t.message)
                call.cancel()
                if (isloadingInit(context) && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
                showToastMessage(context, RESPONSE_MSG)
            }
        })


    }
}
