/*
 * Shows the full detail screen for one product inside a group of merged variants. A mergeGroup
 * request goes through the view model, and its observer picks the variant whose id matches the
 * incoming product_id. updateUi then draws that variant's price, stock, ratings, description tabs
 * and image slider. Wishlist, cart, buy-now, notify-me, share and chat actions either go through
 * LiveData observers or make direct Retrofit calls. Their results are written back into
 * getProduct, the matching getmergeProduct entries, DiyaLibCountValues and the callback slots in
 * DiyaLibFunctionHolder. getProduct and getmergeProduct are lateinit and assigned only when the
 * merge response arrives, so handlers that read them rely on that load having completed.
 */
package com.brinoria.diya_library.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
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
import androidx.recyclerview.widget.LinearSmoothScroller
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
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.adapter.DiyaLibAdapterMergeProductFullView
import com.brinoria.diya_library.adapter.DiyaLibAdapterQuantity
import com.brinoria.diya_library.adapter.DiyaLibRecyclerViewAdapterCart
import com.brinoria.diya_library.adapter.DiyaLibRelatedProductAdapter
import com.brinoria.diya_library.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.brinoria.diya_library.autoimageslider.SliderAdapterCommentsView
import com.brinoria.diya_library.autoimageslider.SliderAdapterFullView
import com.brinoria.diya_library.autoimageslider.SliderAnimations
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
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.URL_REFUND
import com.brinoria.diya_library.support.WISHLIST_ADD
import com.brinoria.diya_library.support.WISHLIST_REMOVE
import com.brinoria.diya_library.support.CART_LIST_ADD
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getAppFCMToken
import com.brinoria.diya_library.support.getUserWishList
import com.brinoria.diya_library.support.putUserWishList
import com.brinoria.diya_library.support.putUserLoginStatus
import com.brinoria.diya_library.support.putUserId
import com.brinoria.diya_library.support.putUserMobile
import com.brinoria.diya_library.support.putUserAddressId
import com.brinoria.diya_library.support.putUserName
import com.brinoria.diya_library.support.getUserLanguageHeading
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.DiyaLibUtils.isNetworkAvailable
import com.brinoria.diya_library.support.DiyaLibUtils.showToastMessage

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiyaLibMergeProductFullViewNew : AppCompatActivity() {
    lateinit var binding: DiyaLibLayoutProductFullViewNewBinding
    /**
     * Re-entry guard for the wishlist button. It is set to 1 before a request starts, and taps are
     * ignored while it is 1. The logged-in path resets it in the getWishListStatus observer. The
     * guest path resets it at the end of addToWishList, because that path makes no network call.
     */
    var flagClickAddWishList = 0
    /**
     * Re-entry guard for Add to Cart. The getAddCartStatus observer resets it to 0 whatever status
     * comes back, so a failed add does not leave the button locked.
     */
    var flagClickAddCartList = 0
    /**
     * Set to 1 only when the bottom sheet's buy action adds the product to the cart. The
     * getAddCartStatus observer checks it after a successful add to decide whether to build
     * checkout values and open the address screen. It then clears it together with
     * flagClickAddCartList.
     */
    var flagClickbuyNow = 0
    /**
     * The variant currently on screen. It is assigned from the merge response, or by changeUI when
     * another variant is tapped. Reading it before either has happened throws, because it is
     * lateinit.
     */
    lateinit var getProduct: DiyaLibGetProductFullView
    var diyaSharedPreference = DiyaLibSharedPreference()
    lateinit var viewModel: DiyaLibViewModel
    var activity_from: String? = ""
    /**
     * Comes from the launching intent. It is sent as productId in the mergeGroup request and then
     * compared with each returned variant's id to choose which one is selected.
     */
    var product_id: String? = ""
    var product_url: String? = ""
    /**
     * Quantity of the most recent addToCart call, kept as text. The add-cart observer copies this
     * value into cartqty, and it is used in the checkout totals computed there.
     */
    var cartqtyString: String = "1"
    /**
     * Set by changeCartValue when the displayed product's cart or stock fields change.
     * onPostResume redraws once and clears it.
     */
    var updateuiOnresume = false
    /**
     * All variants from the last merge response. It is the same list object handed to the variant
     * adapter, so field changes made here are what that adapter holds. It stays unassigned until
     * the first non-empty response.
     */
    lateinit var getmergeProduct: ArrayList<DiyaLibGetProductFullView>
    /**
     * These three vals read DiyaLibFunctionHolder once, when the activity is constructed. Later
     * reassignments in the holder are not seen here, unlike functionRemoveWishlistCategorysearch,
     * which is read at each call.
     */
    val functionToExecute = DiyaLibFunctionHolder.functionToExecute
    val functionToRemoveFav = DiyaLibFunctionHolder.functionRemoveWishlist
    val functionToRemoveFavCategory = DiyaLibFunctionHolder.functionRemoveWishlistCategory
    /**
     * HTML description bodies in the same order as the tabs, so a tab's position indexes straight
     * into this list in onTabSelected. updateUi clears and refills it before rebuilding the tabs.
     */
    val disc = ArrayList<String>()
    /**
     * Back handling, which also serves the toolbar home button. Deep-link and openproduct/homepage
     * launches go to DiyaLibActivityHomePageDynamic when the DIRECT_APP preference is 0. Otherwise
     * a deep link opens the class from DiyaLibUtils.getOpenActivity, when that returns one. Every
     * other origin just finishes.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (activity_from != null && activity_from == "deeplink") {
                // The return after finish stops execution from falling through to the
                // getOpenActivity branch below.
                if (diyaSharedPreference.getInt(this@DiyaLibMergeProductFullViewNew, "DIRECT_APP") == 0) {
                    startActivity(
                        Intent(
                            this@DiyaLibMergeProductFullViewNew,
                            DiyaLibActivityHomePageDynamic::class.java
                        ).putExtra("activity_from", activity_from)
                    )
                    finish()
                    return
                }
                // getOpenActivity is called twice. The !! on the second call relies on it
                // returning the same non-null class as the first.
                if (DiyaLibUtils.getOpenActivity(this@DiyaLibMergeProductFullViewNew) != null) {
                    startActivity(
                        Intent(
                            this@DiyaLibMergeProductFullViewNew,
                            DiyaLibUtils.getOpenActivity(this@DiyaLibMergeProductFullViewNew)!!
                        ).putExtra("activity_from", activity_from)
                    )
                    finish()
                }

            } else if (activity_from != null && (activity_from == "openproduct" || activity_from == "homepage")) {
                if (diyaSharedPreference.getInt(this@DiyaLibMergeProductFullViewNew, "DIRECT_APP") == 0) {
                    startActivity(
                        Intent(
                            this@DiyaLibMergeProductFullViewNew,
                            DiyaLibActivityHomePageDynamic::class.java
                        ).putExtra("activity_from", activity_from)
                    )
                    finish()
                    return
                }
                finish()
            } else {
                finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutProductFullViewNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering with this activity as the lifecycle owner ties the callback to it, so the
        // dispatcher drops it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val context: Context = this
        // Retrieve the data from the intent
        val intent = intent
        // getStringExtra returns null for a missing extra, and the !! in the log call below then
        // throws. Callers must always pass activity_from.
        if (intent != null) {
            activity_from = intent.getStringExtra("activity_from")
            product_id = intent.getStringExtra("product_id")
            product_url = intent.getStringExtra("product_url")
        }
        Log.e("activity_from", activity_from!!)

        setSupportActionBar(binding.diyaLibProductFullViewToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        supportActionBar!!.setTitle("" + getString(R.string.diya_lib_app_name))

        // Wishlist tap: the network check comes first, then the flag guard keeps a second tap from
        // sending another request while one is in flight.
        binding.diyalibfav.setOnClickListener(View.OnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(context)) {
                showToastMessage(context, NET_CHECK)
                return@OnClickListener
            }
            if (flagClickAddWishList == 0) {
                flagClickAddWishList = 1
                addToWishList()
            }
        })
        // The product's URL slug is passed as shareLinks' productname argument, and the id, title
        // and total amount follow in that order.
        binding.diyalibshare.setOnClickListener {
            shareLinks(
                getProduct.productUrl.toString(),
                getProduct.id.toString(),
                getProduct.titles.toString(),
                getProduct.totalAmt.toString()
            )
        }
        binding.diyalibchatus.setOnClickListener {
            alartDialogfunctionChat(getProduct.englishTitle.toString())
        }
        // For logged-in users the button label doubles as state. updateUi sets it to "Go to Cart"
        // when isCart is "1", and in that case a tap opens the cart list instead of adding again.
        // Guests get the product id and quantity stored in DiyaLibPlaceOnOrderValues before the
        // login prompt.
        binding.textViewAddToCart.setOnClickListener(View.OnClickListener {
            if (getUserLoginStatus(context).lowercase() == "success") {
                if (!DiyaLibUtils.isNetworkAvailable(context)) {
                    showToastMessage(context, NET_CHECK)
                    return@OnClickListener
                }
                if (binding.textViewAddToCart.text == "Go to Cart") {
                    startActivity(
                        Intent(
                            context,
                            DiyaLibCartList::class.java
                        ).putExtra("activity_from", "wishlist")
                    )
                } else {
                    if (flagClickAddCartList == 0) {
                        flagClickAddCartList = 1
                        addToCart(1)
                    }
                }
            } else {
                DiyaLibPlaceOnOrderValues.productIdList = listOf(getProduct.id.toString())
                DiyaLibPlaceOnOrderValues.totalquantity = cartqtyString
                alartDialogfunction("addtocart")
            }
        })
        // With stock above zero this opens the quantity and checkout sheet. At zero or below the
        // same button reads "Notify Me". Here a login status of exactly "" gets the mobile-number
        // dialog, while any other status saves the notification with the stored mobile and user
        // id.
        binding.textViewBuyNow.setOnClickListener(View.OnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(context)) {
                showToastMessage(context, NET_CHECK)
                return@OnClickListener
            }
            if (getProduct.stock!!.toInt() > 0) {
                showBottomSheetDialog()
            } else {
                if (getUserLoginStatus(context) == "") {
                    if (!DiyaLibUtils.isNetworkAvailable(context)) {
                        showToastMessage(context, NET_CHECK)
                        return@OnClickListener
                    }
                    showWarningDialog()
                } else {
                    notifySave(getUserMobile(context), getUserId(context))
                }
            }
        })
        binding.diyaLibProductFullViewToolbarImageViewCart.setOnClickListener(View.OnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(context)) {
                showToastMessage(context, NET_CHECK)
                return@OnClickListener
            }
            startActivity(
                Intent(
                    context,
                    DiyaLibCartList::class.java
                ).putExtra("activity_from", "wishlist")
            )
        })
        // The label decides the action. "HOME" is set when the product is unavailable and routes
        // through the back logic. "Retry", set after a network or timeout error, reloads the
        // product.
        binding.warningTextClick.setOnClickListener {
            if (binding.warningTextClick.text == "HOME") {
                onBackPressedCallback.handleOnBackPressed()
            } else {
                getProduct()
            }
        }

        // setTabs adds tabs into a just-emptied layout, and TabLayout selects the first tab added,
        // which fires this listener. The first description therefore loads without a tap. The tab
        // position must stay aligned with disc.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                loadWebView(disc.get(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Must run before any load, because getProduct and getCartCount both use viewModel. It
        // also registers the observers that receive their results.
        initViewModel()
        // Lets other screens push cart changes into this one through changeCartValue. onDestroy
        // clears the slot under the same activity_from condition, so a myorder or mycart launch
        // neither sets nor clears it.
        if (activity_from != "myorder" && activity_from != "mycart") {
            DiyaLibFunctionHolder.functionGetProductFullView = ::changeCartValue
        }
        // A deep link starts in the shimmer state. For a logged-in user the cart count is fetched
        // first, and its observer calls getProduct. For guests the count is zeroed and the product
        // loads at once. Other origins load from initViewModel instead.
        if (activity_from == "deeplink") {
            binding.layoutBottom.visibility = View.GONE
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
            binding.relativeLayoutWarning.visibility = View.GONE
            if (getUserLoginStatus(context).lowercase() == "success") {
                getCartCount()
            } else {
                DiyaLibCountValues.cartCount = 0
                getProduct()
            }
        }
        // Logs a screen_view event whose screen_name combines the host app value from
        // getUserFromApp with product_url.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(
            "screen_name",
            "DIYA_PRODUCT_FULL_VIEW_${getUserFromApp(context)}_$product_url"
        )
        bundle.putString("screen_class", this::class.java.simpleName)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Callback that other screens invoke through DiyaLibFunctionHolder. For every variant whose id
     * equals productid, it updates either the shown product, then redraws and marks a redraw for
     * resume, or just the list entry. A stock argument of "outofstock" touches only the stock
     * field, leaving the cart fields as they were.
     */
    internal fun changeCartValue(
        productid: String,
        iscart: String,
        quantity: String,
        stock: String,
    ) {
        for (i in 0 until getmergeProduct.size) {
            if (getmergeProduct.get(i).id == productid) {
                if (getProduct.id.toString() == productid) {
                    if (stock == "outofstock") getProduct.stock =
                        quantity else {
                        // An iscart of "0" means the item left the cart, so the cart id is blanked
                        // along with the new flag and quantity.
                        if (iscart == "0") {
                            getProduct.cartid = ""
                        }
                        getProduct.isCart = iscart
                        getProduct.cartqty = quantity
                    }
                    // The screen is redrawn now and again on the next onPostResume.
                    updateUi(getProduct)
                    updateuiOnresume = true
                } else {
                    if (stock == "outofstock") {
                        getmergeProduct.get(i).stock = "0"
                    } else {
                        getmergeProduct.get(i).isCart = iscart
                        getmergeProduct.get(i).cartqty = quantity
                        if (iscart == "0") {
                            getmergeProduct.get(i).cartid = ""
                        }

                    }
                }
            }
        }

    }

    /**
     * Adds one tab per heading, in list order, so tab index i matches disc[i] as filled by
     * updateUi.
     */
    private fun setTabs(tabLayout: TabLayout, categoryList: ArrayList<String>) {
        for (i in categoryList.indices) {
            tabLayout.addTab(tabLayout.newTab().setText(categoryList[i]))
        }
    }

    /**
     * Returns a detached tab title view with its text set. Attaching it, for example as a tab's
     * custom view, is left to the caller.
     */
    private fun createTabView(context: Context, tabText: String): View {
        val binding =
            DiyaLayoutTabTitleFullviewBinding.inflate(LayoutInflater.from(context))
        binding.tabTitleText.text = tabText
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback registered in onCreate so the holder no longer points at this
        // activity. The condition must match the registration exactly.
        if (activity_from != "myorder" && activity_from != "mycart") {
            DiyaLibFunctionHolder.functionGetProductFullView = null
        }
    }

    /**
     * Notify-me dialog for guests. The only check is that the typed text is at least 10 characters
     * long; the text is sent as the mobile with an empty user id. The dialog closes right after
     * the request is queued, not after its result.
     */
    private fun showWarningDialog() {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        val binding = DiyaLibLayoutDialogNotifysaveAlartBinding.inflate(
            layoutInflater
        )
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val context: Context = this
        binding.textViewNotify.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(context)) {
                showToastMessage(context, NET_CHECK)
                return@setOnClickListener
            }
            if (binding.editTextMobile.text.toString().length < 10) {
                showToastMessage(context, "Enter valid mobile number")
                return@setOnClickListener
            }
            if (binding.editTextMobile.text.toString().length < 10) {
                showToastMessage(context, "Enter valid mobile number")
                return@setOnClickListener
            }
            notifySave(binding.editTextMobile.text.toString(), "")
            dialog.dismiss()
        }

        binding.textViewCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Posts a SaveNotify request for the shown product. The success toast appears only when the
     * body's status is "success"; a non-200 or unsuccessful response shows RESPONSE_MSG instead.
     * Retrofit delivers both callbacks on the main thread, so the toasts and dialog changes run
     * there.
     */
    private fun notifySave(mobile: String, userid: String) {
        val context: Context = this
        if (!DiyaLibUtils.isNetworkAvailable(context)) {
            showToastMessage(context, NET_CHECK)
            return
        }
        // Shows a progress dialog from loadingProgress. Both callbacks dismiss the shared
        // loadingDialog, but only when isloadingInit reports true and it is showing.
        val progressDialog = loadingProgress(context, messageLoading, false)
        progressDialog.show()
        val input: MutableMap<String, String> = HashMap()
        input["action"] = "SaveNotify"
        input["mobile"] = mobile
        input["userId"] = userid
        input["lang_id"] = getUserLanguage(context)
        input["pro_id"] = getProduct.id.toString()
        Log.e("error", "---retrofit input : $input")
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val apiService = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        val call = apiService.getNotifySave(
            getAndroidId(context),
            getVersionCode(context).toString(),
            getVersionName(context),
            getUserFromApp(context), getUserLanguage(context), input
        )
        call.enqueue(object : Callback<DiyaLibNotifySave?> {
            override fun onResponse(
                call: Call<DiyaLibNotifySave?>,
                response: Response<DiyaLibNotifySave?>,
            ) {
                // Serialises the body with Gson just for logging; a null body is logged as the
                // JSON null literal.
                Log.e("error", "---retrofit output : " + Gson().toJson(response.body()))
                if (response.code() == 200 && response.isSuccessful) {
                    if (response.body()!!.status == "success") {
                        showToastMessage(
                            this@DiyaLibMergeProductFullViewNew,
                            "We will notify you, once the product is available"
                        )
                    }
                } else {
                    showToastMessage(this@DiyaLibMergeProductFullViewNew, RESPONSE_MSG)
                }
                if (isloadingInit(this@DiyaLibMergeProductFullViewNew) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }

            // On failure the call is cancelled, the shared dialog is dismissed and the generic
            // response message is shown.
            override fun onFailure(call: Call<DiyaLibNotifySave?>, t: Throwable) {
                println("---retrofit error : " + t.message)
                call.cancel()
                if (isloadingInit(this@DiyaLibMergeProductFullViewNew) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                showToastMessage(this@DiyaLibMergeProductFullViewNew, RESPONSE_MSG)
            }
        })
    }

    /**
     * Puts the screen back into the shimmer state, then asks for the merge group of product_id.
     * The result arrives in the getMergeProductFullView observer, and a failure arrives in
     * noInternetMessage. It is used for the first load and for Retry.
     */
    private fun getProduct() {
        binding.layoutBottom.visibility = View.GONE
        binding.relativeLayoutMenu.visibility = View.GONE
        binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
        binding.relativeLayoutWarning.visibility = View.GONE
        val context: Context = this
        val hashProduct = HashMap<String, String>()
        hashProduct["action"] = "mergeGroup"
        hashProduct["productId"] = product_id.toString()
        hashProduct["lang_id"] = getUserLanguage(context)
        hashProduct["userId"] = getUserId(context)
        hashProduct["version_code_app"] = getVersionCode(context).toString()
        hashProduct["version_code_lib"] = getVersionCodeLibrary().toString()
        viewModel.getMergeProductFullView(context, hashProduct)
    }

    private fun addToWishList() {
        val context: Context = this
        // Logged in: the request goes to the server, and the getWishListStatus observer applies
        // the result. Guest: the toggle happens locally in the stored wishlist set, with no
        // network call.
        if (getUserLoginStatus(context).lowercase() == "success") {
            // Product array sent as a JSON-like string with unquoted values
            val productArray = arrayListOf(
                hashMapOf("productId" to getProduct.id.toString())
            ).map { product ->
                "{" + product.map { (key, value) -> "\"" + key + "\":" + value }.joinToString(", ") + "}"
            }
            // The product array is built as a string, and the id value is not quoted. For id 42
            // the field becomes [{"productId":42}], since List.toString adds the brackets.
            val progressDialog = loadingProgress(context, messageLoading, false)
            progressDialog.show()
            val hashWishlist = HashMap<String, String>()
            hashWishlist["action"] = "addToFavourite"
            hashWishlist["lang_id"] = getUserLanguage(context)
            hashWishlist["userId"] = getUserId(context)
            hashWishlist["from_app"] = getUserFromApp(context)
            hashWishlist["mobile"] = getUserMobile(context)
            hashWishlist["proArray"] = productArray.toString()
            hashWishlist["fcm_id"] = getAppFCMToken(context)
            hashWishlist["android_id"] = getAndroidId(context)
            hashWishlist["version_code_app"] = getVersionCode(context).toString()
            hashWishlist["version_code_lib"] = getVersionCodeLibrary().toString()
            hashWishlist["login_via"] = "app"
            viewModel.getWishListStatus(context, hashWishlist)

        } else {
            // Guest toggle. An id already in the set is removed, giving is_rem "0". Otherwise it
            // is added, giving "1", and the local wishlist count moves by one either way. If the
            // stored value is not a HashSet, is_rem stays "0" and the value is written back
            // unchanged.
            val wishlist = getUserWishList(context)
            var is_rem = "0"
            if (wishlist is HashSet<String>) {
                if (wishlist.contains(getProduct.id)) {
                    wishlist.remove(getProduct.id)
                    DiyaLibCountValues.wishlistCount -= 1
                    is_rem = "0"
                } else {
                    wishlist.add(getProduct.id!!)
                    DiyaLibCountValues.wishlistCount += 1
                    is_rem = "1"
                }
            }
            putUserWishList(context, wishlist)
            // Notifies each registered screen with the product id and the new state, where "1"
            // means added and "0" means removed.
            functionToExecute?.invoke(getProduct.id.toString(), is_rem)
            functionToRemoveFav?.invoke(getProduct.id.toString(), is_rem)
            functionToRemoveFavCategory?.invoke(getProduct.id.toString(), is_rem)
            DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch?.invoke(
                getProduct.id.toString(),
                is_rem
            )
            // Every variant entry with the same id gets the new isFav, so switching back to it
            // through changeUI shows the right heart.
            for (i in 0 until getmergeProduct.size) {
                if (getmergeProduct.get(i).id == getProduct.id) {
                    getmergeProduct.get(i).isFav = is_rem
                }
            }
            // Added shows diya_icon_unfav, removed shows diya_icon_fav; updateUi uses the same
            // icon-to-state mapping.
            if (is_rem == "1") {
                showToastMessage(context, WISHLIST_ADD)
                binding.diyalibfavimg.setImageResource(R.drawable.diya_icon_unfav)
            } else {
                showToastMessage(context, WISHLIST_REMOVE)
                binding.diyalibfavimg.setImageResource(R.drawable.diya_icon_fav)
            }
            flagClickAddWishList = 0
        }

    }

    /**
     * Queues an addToCart request through the view model, and getAddCartStatus handles the result.
     * cartqtyString is set first because the observer reads the quantity from there.
     */
    private fun addToCart(qty: Int) {
        cartqtyString = qty.toString()
        val context: Context = this
        // Product array sent as a JSON-like string with quoted values
        val productArray = arrayListOf(
            hashMapOf(
                "productId" to getProduct.id.toString(),
                "qty" to qty.toString(),
                "c" to DiyaLibCampaign.c.toString(),
                "m" to DiyaLibCampaign.m.toString(),
                "s" to DiyaLibCampaign.s.toString()
            )
        ).map { product ->
            "{" + product.map { (key, value) -> "\"" + key + "\":\"" + value + "\"" }.joinToString(", ") + "}"
        }
        val progressDialog = loadingProgress(context, messageLoading, false)
        progressDialog.show()
        val hashCart = HashMap<String, String>()
        hashCart["action"] = "addToCart"
        hashCart["lang_id"] = getUserLanguage(context)
        hashCart["userId"] = getUserId(context)
        hashCart["from_app"] = getUserFromApp(context)
        hashCart["mobile"] = getUserMobile(context)
        hashCart["proArray"] = productArray.toString()
        hashCart["fcm_id"] = getAppFCMToken(context)
        hashCart["android_id"] = getAndroidId(context)
        hashCart["version_code_app"] = getVersionCode(context).toString()
        hashCart["version_code_lib"] = getVersionCodeLibrary().toString()
        hashCart["login_via"] = "app"
        // The install attribution values are read from shared preferences on each add.
        hashCart["install_source"] = DiyaLibUtils.diyaSharedPreference.getString(context, "install_source")
        hashCart["install_medium"] = DiyaLibUtils.diyaSharedPreference.getString(context, "install_medium")
        hashCart["install_campaign"] = DiyaLibUtils.diyaSharedPreference.getString(context, "install_campaign")
        viewModel.addCart(context, hashCart)
        // The campaign values are cleared right after being sent, so only the first add after they
        // were set carries them.
        DiyaLibCampaign.c = ""
        DiyaLibCampaign.m = ""
        DiyaLibCampaign.s = ""
    }

    /**
     * Asks for the user's cart and wishlist counts. The getCartCount observer applies them and
     * then always calls getProduct, which is how a logged-in deep link gets its product loaded.
     */
    private fun getCartCount() {
        val context: Context = this
        val hashGetCartCount = HashMap<String, String>()
        hashGetCartCount["action"] = "getCartCount"
        hashGetCartCount["userId"] = getUserId(context)
        hashGetCartCount["version_code_app"] = getVersionCode(context).toString()
        hashGetCartCount["version_code_lib"] = getVersionCodeLibrary().toString()
        viewModel.getCartCount(context, hashGetCartCount)
    }

    /**
     * Builds the chain Retrofit, then interface, then repository, then factory. ViewModelProvider,
     * scoped to this activity, returns the same view model across configuration changes. Every
     * observer below uses this activity as lifecycle owner, so none fires while it is stopped or
     * after it is destroyed.
     */
    private fun initViewModel() {
        val context: Context = this
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val retrofitInterface = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        val repository = DiyaLibRepository(retrofitInterface)
        val viewModelFactory = DiyaLibViewModelFactory(repository)
        viewModel = ViewModelProvider(this, viewModelFactory)[DiyaLibViewModel::class.java]
        // Runs for each merge response. A non-empty list fills the variant strip, picks the
        // selected variant and draws it. An empty list shows the unavailable warning with a HOME
        // action.
        viewModel.getMergeProductFullView.observe(this@DiyaLibMergeProductFullViewNew) { response ->
            if (response.mergeProduct.size > 0) {
                // Index of the variant to show. It stays 0 when there is a single variant or when
                // no id matches product_id.
                var getPos = 0
                getmergeProduct = response.mergeProduct
                if (getmergeProduct.size > 1) {
                    binding.varientslay.visibility = View.VISIBLE
                    // The strip header uses the first variant's variant text, not the selected
                    // one's.
                    if (getmergeProduct.get(0).variant.length > 0) {
                        binding.varienttext.text = "Variant's - " + getmergeProduct.get(0).variant
                    } else {
                        binding.varienttext.text = "Variant's"
                    }
                    val view: RecyclerView = binding.groupProduct
                    view.visibility = View.VISIBLE
                    view.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    // The adapter gets changeUI as its tap callback, and it shares the very list
                    // later assigned to getmergeProduct.
                    view.adapter =
                        DiyaLibAdapterMergeProductFullView(
                            this,
                            response.mergeProduct,
                            ::changeUI
                        )

                    // Marks exactly the variants whose id equals product_id with isselect 1. For
                    // product_id "B" and variants [A, B, C], getPos becomes 1 and only B is
                    // marked.
                    for (i in 0 until response.mergeProduct.size) {
                        if (response.mergeProduct.get(i).id.equals(product_id)) {
                            response.mergeProduct.get(i).isselect = 1
                            getPos = i

                        } else {
                            response.mergeProduct.get(i).isselect = 0

                        }
                    }
                    // The flags are set after the adapter was attached, so the data-set refresh is
                    // needed for the selection to show. The strip then jumps to the chosen
                    // variant.
                    binding.groupProduct.adapter!!.notifyDataSetChanged()
                    binding.groupProduct.scrollToPosition(getPos)
                } else {
                    binding.varientslay.visibility = View.GONE
                    binding.groupProduct.visibility = View.GONE
                }
                getProduct = response.mergeProduct[getPos]
                updateUi(getProduct)

                // The related-products row is hidden when the list is empty and filled otherwise.
                if (response.relatedProduct.isEmpty()) {
                    binding.relatedProductLay.visibility = View.GONE
                } else {
                    binding.relatedProductLay.visibility = View.VISIBLE
                    updateRelatedProduct(response.relatedProduct);
                }
            } else {
                binding.layoutBottom.visibility = View.GONE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.relativeLayoutWarning.visibility = View.VISIBLE
                binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_something_wrong)
                binding.warningText.text = "This product is not available at this moment!"
                binding.warningTextClick.text = "HOME"
            }
        }
        // A value of exactly "timeout" shows the generic response message, and any other value
        // shows the network message. Both get a "Retry" label that reloads the product.
        viewModel.noInternetMessage.observe(this@DiyaLibMergeProductFullViewNew) { data ->
            binding.layoutBottom.visibility = View.GONE
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            binding.relativeLayoutWarning.visibility = View.VISIBLE
            if (data.toString() == "timeout") {
                binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_something_wrong)
                binding.warningText.text = RESPONSE_MSG
            } else {
                binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK_LOAD
            }
            binding.warningTextClick.text = "Retry"
        }
        // The server's is_rem is inverted into the local convention, where "1" means now
        // favourited. A response of "0" therefore becomes "1": the count goes up by one, callbacks
        // and variant entries receive "1", and the added toast and icon appear.
        viewModel.getWishListStatus.observe(this@DiyaLibMergeProductFullViewNew) { statusResponse ->
            flagClickAddWishList = 0
            val statusResponseFunction = DiyaLibGetWishListStatus()
            statusResponseFunction.wishListItemId = getProduct.id
            statusResponseFunction.is_rem = statusResponse.is_rem
            statusResponseFunction.status = statusResponse.status
            var is_rem = if (statusResponse.is_rem == "0") {
                "1"
            } else {
                "0"
            }
            if (is_rem == "1") {
                DiyaLibCountValues.wishlistCount += 1
            } else {
                DiyaLibCountValues.wishlistCount -= 1
            }
            functionToExecute?.invoke(getProduct.id.toString(), is_rem)
            functionToRemoveFav?.invoke(getProduct.id.toString(), is_rem)
            functionToRemoveFavCategory?.invoke(getProduct.id.toString(), is_rem)
            DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch?.invoke(
                getProduct.id.toString(),
                is_rem
            )
            for (i in 0 until getmergeProduct.size) {
                if (getmergeProduct.get(i).id == getProduct.id) {
                    getmergeProduct.get(i).isFav = is_rem
                }
            }
            if (statusResponse.is_rem == "0") {
                showToastMessage(this@DiyaLibMergeProductFullViewNew, WISHLIST_ADD)
                binding.diyalibfavimg.setImageResource(R.drawable.diya_icon_unfav)
            } else {
                showToastMessage(this@DiyaLibMergeProductFullViewNew, WISHLIST_REMOVE)
                binding.diyalibfavimg.setImageResource(R.drawable.diya_icon_fav)
            }
            if (isloadingInit(this@DiyaLibMergeProductFullViewNew) && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
        // The shared loading dialog is dismissed first. Only a "success" status updates state: the
        // label, cart fields on the product and its variant entries, the cart count badge and the
        // three cart callbacks. Both click flags are reset on every result.
        viewModel.getAddCartStatus.observe(this@DiyaLibMergeProductFullViewNew) { statusResponse ->
            if (isloadingInit(this@DiyaLibMergeProductFullViewNew) && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            if (statusResponse.status == "success") {
                showToastMessage(this@DiyaLibMergeProductFullViewNew, CART_LIST_ADD)
                binding.textViewAddToCart.text = "Go to Cart"
                getProduct.isCart = "1"
                getProduct.cartqty = cartqtyString
                getProduct.cartid = statusResponse.cart_id;
                for (i in 0 until getmergeProduct.size) {
                    if (getmergeProduct.get(i).id == getProduct.id) {
                        getmergeProduct.get(i).isCart = "1"
                        getmergeProduct.get(i).cartqty = cartqtyString
                        getmergeProduct.get(i).cartid = statusResponse.cart_id;
                    }
                }
                DiyaLibCountValues.cartCount += 1
                updateCartCount(DiyaLibCountValues.cartCount)
                DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(
                    getProduct.id.toString(),
                    "1",
                    statusResponse.cart_id.toString(),
                    cartqtyString
                )
                DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.invoke(
                    getProduct.id.toString(),
                    "1",
                    statusResponse.cart_id.toString(),
                    cartqtyString,
                    ""
                )
                DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.invoke(
                    getProduct.id.toString(),
                    "1",
                    statusResponse.cart_id.toString(),
                    cartqtyString,
                    ""
                )
                // Buy-now path: the cart entry just created becomes the single checkout item in
                // DiyaLibPlaceOnOrderValues, and then the address screen opens in checkout mode.
                if (flagClickbuyNow == 1) {
                    getProduct.cartid = statusResponse.cart_id
                    DiyaLibPlaceOnOrderValues.productList.clear()
                    val getProductList = DiyaLibGetProductList()
                    getProductList.qty = getProduct.cartqty
                    getProductList.titles = getProduct.titles
                    getProductList.cartid = getProduct.cartid
                    getProductList.cartqty = getProduct.cartqty
                    getProductList.id = getProduct.id
                    getProductList.price = getProduct.price
                    getProductList.discount = getProduct.discount!!.toDouble()
                    getProductList.productUrl = getProduct.productUrl
                    getProductList.discountAmt = getProduct.discountAmt
                    getProductList.totalAmt = getProduct.totalAmt
                    getProductList.stock = getProduct.stock
                    getProductList.stocktext = getProduct.stocktext
                    getProductList.isCod = getProduct.isCod
                    getProductList.delivery = getProduct.delivery
                    val getImageObject = DiyaLibGetImage()
                    // The first product image must exist; it becomes the only image on the
                    // checkout item.
                    getImageObject.src = getProduct.images!![0].src
                    getProductList.images = listOf(getImageObject)
                    DiyaLibPlaceOnOrderValues.productList.add(getProductList)
                    DiyaLibPlaceOnOrderValues.productIdList = listOf(getProduct.id.toString())
                    DiyaLibPlaceOnOrderValues.cartIdList = listOf(getProduct.cartid.toString())
                    DiyaLibPlaceOnOrderValues.itemquantityList =
                        listOf(getProduct.cartqty.toString())
                    // Weight scales with quantity. With cartqty "2" and weight "0.5" this gives
                    // "1.0".
                    DiyaLibPlaceOnOrderValues.itemWeight =
                        (getProduct.cartqty.toString()
                            .toFloat() * getProduct.weight!!.toFloat()).toString()
                    DiyaLibPlaceOnOrderValues.totalquantity = getProduct.cartqty.toString()
                    // Totals are unit amount times quantity. With totalAmt "450" and cartqty "2",
                    // totalAmount is "900"; discount and actual totals are computed the same way.
                    DiyaLibPlaceOnOrderValues.totalAmount =
                        (getProduct.totalAmt.toString()
                            .toInt() * getProduct.cartqty.toString()
                            .toInt()).toString()
                    DiyaLibPlaceOnOrderValues.discountAmount =
                        (getProduct.discountAmt!!
                            .toInt() * cartqtyString.toInt()).toString()
                    DiyaLibPlaceOnOrderValues.totalActualAmount =
                        (getProduct.price!!.toInt() * cartqtyString.toInt()).toString()
                    DiyaLibPlaceOnOrderValues.totalItem = "1"
                    val intentCartQuantity = Intent(context, DiyaLibAddressList::class.java)
                    intentCartQuantity.putExtra("activity_from", "checkout")
                    startActivity(intentCartQuantity)
                }
            }
            flagClickAddCartList = 0
            flagClickbuyNow = 0
        }
        // An "inactive" account status, compared case-insensitively, blanks the stored login, id,
        // mobile, address id and name, and empties the local wishlist. Otherwise the shared counts
        // are refreshed and the badge is redrawn. Either way the product is loaded afterwards.
        viewModel.getCartCount.observe(this@DiyaLibMergeProductFullViewNew) { response ->
            if (response.account_status.lowercase() == "inactive") {
                putUserLoginStatus(context, "")
                putUserId(context, "")
                putUserMobile(context, "")
                putUserAddressId(context, "")
                putUserName(context, "")
                putUserWishList(context, HashSet<String>())
            } else {
                DiyaLibCountValues.wishlistCount = response.wishlistCount
                DiyaLibCountValues.cartCount = response.cartCount
                updateCartCount(DiyaLibCountValues.cartCount)
            }
            getProduct()
        }
        // Non-deeplink launches load here, after every observer above is registered, so the
        // response is not missed.
        if (activity_from != "deeplink") {
            getProduct()
        }
    }

    /**
     * Fills the horizontal related-products row with a new adapter each call. Nested scrolling is
     * turned off, so the row does not take part in nested scrolling with its parent.
     */
    fun updateRelatedProduct(relatedProduct: ArrayList<DiyaLibGetProductFullView.RelatedProduct>) {
        val adapter = DiyaLibRelatedProductAdapter(this, relatedProduct)
        val recyclerView = binding.relatedProductsRecyclerView;
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            RecyclerView.HORIZONTAL,
            false
        ) // Set horizontal scroll
        recyclerView.adapter = adapter
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setHasFixedSize(false)
    }

    /**
     * An empty list returns early and leaves any slider already set untouched. Otherwise each
     * image becomes a slider item with an empty link, and the slider auto-cycles every 5 seconds
     * with the worm indicator.
     */
    private fun sliderImageLoad(images: List<DiyaLibGetProductFullView.Image>) {
        if (images.isEmpty()) return
        val sliderAdapter = SliderAdapterFullView(this@DiyaLibMergeProductFullViewNew)
        if (images.isNotEmpty()) {
            for (i in images.indices) {
                val sliderItem = DiyaLibGetImageSlider()
                sliderItem.image_url = images[i].src
                sliderItem.link = ""
                sliderAdapter.addItem(sliderItem)
            }
        }
        binding.imageSlider.setSliderAdapter(sliderAdapter)
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        binding.imageSlider.autoCycleDirection = 0
        binding.imageSlider.scrollTimeInSec = 5
        binding.imageSlider.isAutoCycle = true
        binding.imageSlider.startAutoCycle()
    }

    /**
     * Redraws the whole screen from one variant. It is called on first load, on variant change,
     * after cart changes from other screens and on resume. images, stock and dynamicDesc with its
     * lists must be non-null, or the !! operators throw.
     */
    private fun updateUi(product: DiyaLibGetProductFullView) {
        sliderImageLoad(product.images!!)

        val amountPrize = "₹" + product.totalAmt
        val strPrize =
            "<font color=#000000 size=3>₹<strike>" + product.price + "</strike> ( Inclusive of all taxes )</font>"
        binding.producttitle.text = product.titles
        binding.textvisitcategory.text = "You are visiting " + product.categoryName + " Family"
        binding.discounttext.text = product.discount + "% Discount Added"
        binding.textViewprice.text = "₹" + product.totalAmt
        binding.textoriginalprizerate.text = "₹" + product.price
        // The strike-through flag is combined with OR so any paint flags the view already has are
        // kept.
        binding.textoriginalprizerate.paintFlags =
            binding.textoriginalprizerate.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.textsaveprizerate.text = "You Save ₹" + product.discountAmt
        binding.deliverysubtitle.text = "(Expected delivery date : " + product.delivery + ")"
        // Only an isCod of exactly "1" shows the cash-on-delivery text with the shipping charge;
        // any other value shows the not-available text.
        if (product.isCod == "1") {
            binding.cashondeliverytext.text = "Cash On Delivery Available"
            binding.cashondeliverysubtext.text =
                "₹" + product.shippingAmt + " Shipping Charge Applicable, but Free for Online Payment"

        } else {
            binding.cashondeliverytext.text = "Cash On Delivery Not Available"
            binding.cashondeliverysubtext.text =
                "Cash on Delivery is not available for this product. There are no delivery charges for Online Payment."

        }
        val context: Context = this
        // Logged-in users get the heart from the server's isFav. Guests get it from the local
        // stored set, and if that value is not a HashSet the icon is left unchanged.
        if (getUserLoginStatus(context).lowercase() == "success") {
            if (product.isFav == "1") {
                binding.diyalibfavimg.setImageResource(R.drawable.diya_icon_unfav)
            } else {
                binding.diyalibfavimg.setImageResource(R.drawable.diya_icon_fav)
            }
        } else {
            val wishlist = getUserWishList(context)
            if (wishlist is HashSet<*>) {
                if (wishlist.contains(product.id)) {
                    binding.diyalibfavimg.setImageResource(R.drawable.diya_icon_unfav)
                } else {
                    binding.diyalibfavimg.setImageResource(R.drawable.diya_icon_fav)
                }
            }
        }
        // This label is also state: the Add to Cart click handler opens the cart list when it
        // reads "Go to Cart".
        if (product.isCart == "1") {
            binding.textViewAddToCart.text = "Go to Cart"
        } else {
            binding.textViewAddToCart.text = "Add to Cart"
        }
        if (product.purchaseCount == "") {
            binding.usercountlayout.visibility = View.GONE
        } else {
            binding.usercountlayout.visibility = View.VISIBLE
            binding.textViewPurchasecount.text = product.purchaseCount
        }

        // Stock decides the bottom bar. At 0, Add to Cart is hidden and the second button reads
        // "Notify Me". From 1 to 9 it shows "Only N left" in red, so stock "3" gives "Only 3
        // left". From 10 up it shows In Stock in green. The parse throws if stock is not an
        // integer string.
        if (product.stock!!.toInt() == 0) {
            binding.availableicon.setImageResource(R.drawable.diya_icon_outofstock)
            binding.availabletext.text = "Out of Stock"
            binding.availabletext.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.diyared
                )
            )
            binding.textViewAddToCart.visibility = View.GONE
            binding.textViewBuyNow.visibility = View.VISIBLE
            binding.textViewBuyNow.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_orange)
            binding.textViewBuyNow.text = "Notify Me"
        } else {
            if (product.stock!!.toInt() < 10) {
                binding.availableicon.setImageResource(R.drawable.diya_icon_limited)
                binding.availabletext.text = "Only " + product.stock + " left"
                binding.availabletext.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.diyared
                    )
                )
                binding.textViewAddToCart.visibility = View.VISIBLE
                binding.textViewBuyNow.visibility = View.VISIBLE
                binding.textViewBuyNow.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_orange)
                binding.textViewBuyNow.text = "Buy Now"
            } else {
                binding.availableicon.setImageResource(R.drawable.diya_icon_available)
                binding.availabletext.text = "In Stock"
                binding.availabletext.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.diyagreen
                    )
                )
                binding.textViewAddToCart.visibility = View.VISIBLE
                binding.textViewBuyNow.visibility = View.VISIBLE
                binding.textViewBuyNow.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_orange)
                binding.textViewBuyNow.text = "Buy Now"
            }
        }
        // descHead and description are parallel lists. Each heading becomes a tab, and the
        // description at the same index goes into disc, so description must have at least as many
        // entries as descHead.
        val dynamicCategoryList: ArrayList<String> = ArrayList()

        // Descriptions must line up with the tabs rebuilt below
        disc.clear()
        for (i in 0 until product.dynamicDesc!!.descHead!!.size) {
            dynamicCategoryList.add(product.dynamicDesc!!.descHead!![i])
            disc.add(product.dynamicDesc!!.description!![i])
        }

        // Old tabs are removed before adding, so switching variants does not append a second set.
        // Adding the first tab selects it and loads its description.
        binding.tabLayout.removeAllTabs()
        setTabs(binding.tabLayout, dynamicCategoryList)


        // Null ratings hide the whole rating section. Otherwise the overall rating and counts are
        // shown, followed either by star bars when there are no user images or by the user images.
        if (product.ratings != null) {
            binding.ratingreviewlayout.visibility = View.VISIBLE
            binding.averageRating.text = product.ratings!!.overallRating
            binding.ratingReviewCount.text =
                product.ratings!!.ratings + " Ratings\n" + product.ratings!!.commented + " Comments"
            // The rows are rebuilt from scratch on every redraw, five rows in all. Row i shows 5 −
            // i stars, so row 0 is five stars. Rows for 5, 4 and 3 stars use the normal fill, 2
            // stars orange and 1 star red.
            if (product.ratings!!.userImages.isEmpty()) {
                binding.ratingPart.visibility = View.VISIBLE
                binding.userImageLay.visibility = View.GONE
                binding.ratingPart.removeAllViews()
                for (i in 0 until 5) {
                    val view: View = LayoutInflater.from(context)
                        .inflate(R.layout.diya_lib_layout_rating_review, binding.ratingPart, false)
                    val star: TextView = view.findViewById(R.id.star_rate)
                    val count: TextView = view.findViewById(R.id.star_count)
                    val progress: ProgressBar = view.findViewById(R.id.star_progress)
                    when (i) {
                        0 -> {
                            star.setText("5 ★")
                            count.setText(product.ratings!!.rating5.toString())
                            progress.setProgressDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.diya_icon_progress_fill
                                )
                            )
                            progress.setProgress(product.ratings!!.rating5Per)
                        }

                        1 -> {
                            star.setText("4 ★");
                            count.setText(product.ratings!!.rating4.toString());
                            progress.setProgressDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.diya_icon_progress_fill
                                )
                            );
                            progress.setProgress(product.ratings!!.rating4Per);
                        }

                        2 -> {
                            star.setText("3 ★");
                            count.setText(product.ratings!!.rating3.toString());
                            progress.setProgressDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.diya_icon_progress_fill
                                )
                            );
                            progress.setProgress(product.ratings!!.rating3Per);
                        }

                        3 -> {
                            star.setText("2 ★");
                            count.setText(product.ratings!!.rating2.toString());
                            progress.setProgressDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.diya_icon_progress_fill_orange
                                )
                            );
                            progress.setProgress(product.ratings!!.rating2Per);
                        }

                        4 -> {
                            star.setText("1 ★");
                            count.setText(product.ratings!!.rating1.toString());
                            progress.setProgressDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.diya_icon_progress_fill_red
                                )
                            );
                            progress.setProgress(product.ratings!!.rating1Per);
                        }
                    }

                    binding.ratingPart.addView(view);
                }
            } else {
                // One thumbnail per user image. Its index is stored in the tag and parsed back on
                // tap as image_url_pos, so the full-view screen opens at that image with the same
                // ratings object.
                binding.ratingPart.visibility = View.GONE
                binding.userImageLay.visibility = View.VISIBLE
                binding.userImage.removeAllViews()
                for (i in 0 until product.ratings!!.userImages.size) {
                    val view: View = LayoutInflater.from(context)
                        .inflate(R.layout.diya_list_rating_user_image, binding.userImage, false)
                    val userImage: ShapeableImageView = view.findViewById(R.id.imageview)
                    userImage.tag = i.toString()
                    // The Glide request timeout is 60000 ms.
                    Glide.with(this@DiyaLibMergeProductFullViewNew)
                        .setDefaultRequestOptions(RequestOptions().timeout(60000))
                        .load(product.ratings!!.userImages[i].imgSRC).into(userImage)
                    userImage.setOnClickListener {
                        startActivity(
                            Intent(
                                this@DiyaLibMergeProductFullViewNew,
                                DiyaLibViewImageCommentsRating::class.java
                            ).putExtra("image_url_pos", it.tag.toString().toInt()).putExtra(
                                "ratingDetails",
                                product.ratings
                            )
                        );
                    };

                    binding.userImage.addView(view);
                }
            }
            // A new comment slider adapter is built each redraw. It cycles every 3 seconds, and
            // the view-more link is only wired up when there is at least one comment.
            val sliderAdapter = SliderAdapterCommentsView(this@DiyaLibMergeProductFullViewNew)
            if (product.ratings!!.comments.isNotEmpty()) {
                binding.commentslayout.visibility = View.VISIBLE
                for (i in 0 until product.ratings!!.comments.size) {
                    sliderAdapter.addItem(product.ratings!!.comments[i])
                }
                binding.commentSlider.setSliderAdapter(sliderAdapter);
                binding.commentSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                binding.commentSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                binding.commentSlider.autoCycleDirection = 0
                binding.commentSlider.scrollTimeInSec = 3
                binding.commentSlider.isAutoCycle = true
                binding.commentSlider.startAutoCycle()
                binding.commentSlider.clipToPadding(true, 50, 20, 50, 20)
                binding.viewmore.setOnClickListener {
                    startActivity(
                        Intent(
                            this@DiyaLibMergeProductFullViewNew,
                            DiyaLibRatingFullViewActivity::class.java
                        ).putExtra("product_id", product.id.toString()).putExtra(
                            "ratingDetails",
                            product.ratings
                        )
                    );
                };
            } else {
                binding.commentslayout.visibility = View.GONE
            }
        } else {
            binding.ratingreviewlayout.visibility = View.GONE
        }
    }

    /**
     * The cart icon and badge are hidden for myorder and mycart launches. Otherwise a count of 0
     * or less hides the badge, and a positive count shows it and restarts the blink animation on
     * each call.
     */
    private fun updateCartCount(cartcount: Int) {
        if (activity_from != "myorder" && activity_from != "mycart") {
            binding.diyaLibProductFullViewToolbarImageViewCart.visibility = View.VISIBLE
            if (cartcount <= 0) {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = "0"
                binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
            } else {
                binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.VISIBLE
                binding.diyaLibProductFullViewToolbarTextViewCartCount.text = cartcount.toString()
                val blink: Animation = AnimationUtils.loadAnimation(this, R.anim.diya_lib_blink)
                binding.diyaLibProductFullViewToolbarTextViewCartCount.startAnimation(blink)
            }
        } else {
            binding.diyaLibProductFullViewToolbarImageViewCart.visibility = View.GONE
            binding.diyaLibProductFullViewToolbarTextViewCartCount.visibility = View.GONE
            binding.diyaLibProductFullViewToolbarTextViewCartCount.clearAnimation()
        }
    }

    /**
     * Wraps one tab's HTML in a page that declares a font face from the app assets, then loads it
     * with an empty base URL. Long-press is consumed so no selection menu appears. Settings and
     * the client are set again on every tab switch.
     */
    private fun loadWebView(discription: String) {
        val summary =
            "<!DOCTYPE html> " + "<html><head><style> body { } table {  <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> " + "<body >" + discription + "</body></html>"
        binding.webView.loadDataWithBaseURL("", summary, "text/html", "utf-8", null)
        binding.webView.setOnLongClickListener { true }
        val webSettings = binding.webView.settings
        webSettings.setJavaScriptEnabled(true)
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from navigating. tel: links open the dialer, links
            // containing "refundpolicy" open the in-app web view at URL_REFUND, and other links go
            // through DiyaLibUtils.custom_tabs when the network is up.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                println("==== link $url")
                if (url.contains("tel:")) {
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.setData(Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibMergeProductFullViewNew)) {
                            showToastMessage(this@DiyaLibMergeProductFullViewNew, NET_CHECK)
                        } else if (url.contains("refundpolicy")) {
                            val refundIntent = Intent(
                                this@DiyaLibMergeProductFullViewNew,
                                DiyaLibWebView::class.java
                            ).putExtra("url", URL_REFUND)
                            startActivity(refundIntent)
                        } else {
                            DiyaLibUtils.custom_tabs(this@DiyaLibMergeProductFullViewNew, url)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // This is where the shimmer ends. 50 ms after a description page finishes, the menu,
            // share, cart and heart icons appear, along with the bottom bar for every origin
            // except myorder and mycart.
            override fun onPageFinished(view: WebView, url: String) {
                try {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (activity_from != "myorder" && activity_from != "mycart") {
                            binding.layoutBottom.visibility = View.VISIBLE
                        } else {
                            binding.layoutBottom.visibility = View.GONE
                        }
                        binding.relativeLayoutMenu.visibility = View.VISIBLE
                        binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                        binding.diyalibshare.visibility = View.VISIBLE
                        binding.diyaLibProductFullViewToolbarRelativeLayoutCart.visibility =
                            View.VISIBLE
                        binding.diyalibfav.visibility = View.VISIBLE

                    }, 50)
                } catch (e: Exception) {

                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String, failingUrl: String,
            ) {
            }
        }
    }

    /**
     * The toolbar home button goes through the same routing as the system back press, and the
     * superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Login prompt for guests. "buynow" and "addtocart" choose the message, and any other value
     * leaves it empty. Login stores the button key in DiyaLibGotoKeys.keyFrom before opening
     * registration, and the dialog can only be closed with its buttons.
     */
    fun alartDialogfunction(fromButton: String) {
        var alartsendMessage = ""
        if (fromButton == "buynow") {
            alartsendMessage =
                "You are guest. Please register your mobile number and buy this product."
        } else if (fromButton == "addtocart") {
            alartsendMessage =
                "You are guest. Please register your mobile number and add this product in Cart."
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(alartsendMessage).setCancelable(false)
            .setPositiveButton("Login") { dialog, id ->
                DiyaLibGotoKeys.keyFrom = fromButton
                startActivity(
                    Intent(
                        this@DiyaLibMergeProductFullViewNew,
                        DiyaLibMobileNumbereRegistration::class.java
                    )
                )
            }
            .setNegativeButton("Cancel") { dialog, id -> dialog.dismiss() }
        val alert = builder.create()
        alert.setTitle("Attention")
        alert.show()
    }

    /**
     * Runs on each resume, so the badge picks up cart counts changed on other screens. A pending
     * redraw flagged by changeCartValue is done once here.
     */
    override fun onPostResume() {
        super.onPostResume()
        updateCartCount(DiyaLibCountValues.cartCount)
        if (updateuiOnresume) {
            updateuiOnresume = false
            updateUi(getProduct)
        }
    }

    /**
     * Builds a WhatsApp chat link from the number returned by DiyaLibUtils.getWhatsappNumber, with
     * a prefilled, URI-encoded message naming the product. If no app can handle it, a toast is
     * shown and the app's store listing opens instead. "Not Now" just closes the dialog.
     */
    private fun alartDialogfunctionChat(productname: String) {
        val context: Context = this
        val alartsendMessage =
            "If you have any query about this product (" + productname + "), feel free to contact our concerned person via WhatsApp chat. They will provide solutions to your queries"
        val builder = AlertDialog.Builder(this)
        builder.setMessage(alartsendMessage).setCancelable(true).setPositiveButton("Chat Us") { _, _ ->
            run {
                val url = "https://wa.me/" + DiyaLibUtils.getWhatsappNumber(context) + "?text=" + Uri.encode(
                    "Hi ExampleShop, I have a query about your product (" + productname + ")."
                )
                val sendIntent = Intent(Intent.ACTION_VIEW)
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                sendIntent.setData(Uri.parse(url))
                try {
                    startActivity(sendIntent)
                } catch (ex: ActivityNotFoundException) {
                    showToastMessage(context, "You have not whatsapp installed")
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "http://play.google.com/store/apps/details?id=" + "com.whatsapp"
                            )
                        )
                    )
                }
            }
        }.setNegativeButton("Not Now") { dialog, id -> }
        val alert = builder.create()
        alert.setTitle("Chat With Whatsapp")
        alert.show()
    }

    /**
     * Asks the server to shorten the product link and shares the short URL in a dialog. Any
     * non-success status or a failure shows the generic message, and the loading dialog is
     * dismissed in every outcome.
     */
    private fun shareLinks(
        productname: String,
        productid: String,
        producttitle: String,
        productAmount: String,
    ) {
        val context: Context = this
        val progressDialog = loadingProgress(context, "Sharing...", false)
        progressDialog.show()
        // Only spaces in the slug are escaped. For "red lamp" the path part becomes "red%20lamp",
        // and other characters are inserted unchanged.
        val sLink = "https://exampleshop.example/" + getUserLanguageHeading(
            context
        ) + "/" + productname.replace(" ", "%20") + "?id=" + productid + "&c=" + DiyaLibUtils.getContentFromMetaData(
            this@DiyaLibMergeProductFullViewNew, "app_source_name_diya_store"
        ) + "_product_share&apn=" + DiyaLibUtils.getContentFromMetaData(
            this@DiyaLibMergeProductFullViewNew, "apn_for_diya_store"
        )
        val shareText =
            DiyaLibUtils.getShareContentFromMetaData(context) + "\n\n" + producttitle + "\nRs." + productAmount + "\n\nFor more details click this link : " + "https://app.exampleshop.example/?target_url=" + sLink
        val hashMap = HashMap<String, String>()
        hashMap["action"] = "shorturl"
        hashMap["package"] = DiyaLibUtils.getContentFromMetaData(
            this@DiyaLibMergeProductFullViewNew, "apn_for_diya_store"
        ).toString()
        // The URL sent for shortening carries the id and the source-name tag but not the package
        // parameter; the package is sent separately in hashMap["package"].
        hashMap["target_url"] = "https://exampleshop.example/" + getUserLanguageHeading(
            context
        ) + "/" + productname.replace(" ", "%20") + "?id=" + productid + "&c=" + DiyaLibUtils.getContentFromMetaData(
            this@DiyaLibMergeProductFullViewNew, "app_source_name_diya_store"
        ) + "_product_share"
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val apiService = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        val call = apiService.shorturl(
            getAndroidId(context),
            getVersionCode(context).toString(),
            getVersionName(context),
            getUserFromApp(context),
            getUserLanguage(context),
            hashMap
        )
        call.enqueue(object : Callback<DiyaLibShortUrl> {
            override fun onResponse(
                call: Call<DiyaLibShortUrl>, response: Response<DiyaLibShortUrl>,
            ) {
                println("---retrofit output : " + Gson().toJson(response.body()))
                if (response.code() == 200 && response.isSuccessful) {
                    // The shared text uses the server's short URL, and the dialog is built through
                    // DiyaLibUtils before being shown.
                    if (response.body()!!.status.lowercase() == "success") {
                        val shareText =
                            DiyaLibUtils.getShareContentFromMetaData(context) + "\n\n" + producttitle + "\nRs." + productAmount + "\n\nFor more details click this link : " + response.body()!!.shorturl
                        DiyaLibUtils.shareDialogproduct(
                            this@DiyaLibMergeProductFullViewNew, shareText
                        )
                        DiyaLibUtils.shareDialog!!.show()
                    } else {
                        showToastMessage(this@DiyaLibMergeProductFullViewNew, RESPONSE_MSG)
                    }
                } else {
                    showToastMessage(this@DiyaLibMergeProductFullViewNew, RESPONSE_MSG)
                }
                if (isloadingInit(this@DiyaLibMergeProductFullViewNew) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }

            override fun onFailure(call: Call<DiyaLibShortUrl>, t: Throwable) {
                println("---retrofit error : " + t.message)
                call.cancel()
                if (isloadingInit(this@DiyaLibMergeProductFullViewNew) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                showToastMessage(this@DiyaLibMergeProductFullViewNew, RESPONSE_MSG)
            }
        })
    }

    /**
     * Quantity and checkout sheet for in-stock products. It starts from the cart quantity, lets
     * the user pick another one, and on confirm fills DiyaLibPlaceOnOrderValues before going to
     * checkout, updating the cart or logging in. It can only be closed through its close icon or
     * the confirm path.
     */
    fun showBottomSheetDialog() {
        val context: Context = this
        val bottomSheetDialog = BottomSheetDialog(context)
        val sheetView = layoutInflater.inflate(R.layout.diya_lib_bottomsheet_dialog, null)
        val idbtndismiss: Button = sheetView.findViewById(R.id.idbtndismiss)
        val imageView: ImageView = sheetView.findViewById(R.id.imageView)
        val circularProgress: ProgressBar = sheetView.findViewById(R.id.circularProgress)
        val title: TextView = sheetView.findViewById(R.id.title)
        val textViewTotalAmount: TextView = sheetView.findViewById(R.id.textViewTotalAmount)
        val textViewDiscountPercent: TextView = sheetView.findViewById(R.id.textViewDiscountPercent)
        val textViewDiscountAmount: TextView = sheetView.findViewById(R.id.textViewDiscountAmount)
        val layoutQuantity: LinearLayout = sheetView.findViewById(R.id.layoutQuantity)
        val textViewQuantity: TextView = sheetView.findViewById(R.id.textViewQuantity)
        val text_total_items_amount: TextView = sheetView.findViewById(R.id.text_total_items_amount)
        val text_total_items_quantity: TextView =
            sheetView.findViewById(R.id.text_total_items_quantity)
        val text_total_amount: TextView = sheetView.findViewById(R.id.text_total_amount)
        val textdetails: TextView = sheetView.findViewById(R.id.cartdetails)
        val close_icon: ImageView = sheetView.findViewById(R.id.close_icon)
        val logininfo: TextView = sheetView.findViewById(R.id.logininfo)

        if (getUserLoginStatus(context).lowercase() == "success") {
            logininfo.visibility = View.GONE
            idbtndismiss.setText("Continue to Buy")
        } else {
            logininfo.visibility = View.VISIBLE
            idbtndismiss.setText("Login to Buy")
        }
        close_icon.setOnClickListener { bottomSheetDialog.dismiss() }
        // If the product is already in the cart, the message compares the cart quantity with
        // stock, so cartqty 5 with stock 3 reports the shortfall. cartqty must be a numeric string
        // here even for products not in the cart.
        if (getProduct.isCart == "1") {
            if (getProduct.cartqty!!.toInt() <= getProduct.stock!!.toInt()) {
                textdetails.text =
                    "This product already in cart with " + getProduct.cartqty + " quantity."
            } else {
                textdetails.text =
                    "Your cart quantity is " + getProduct.cartqty + " but product stock only in " + getProduct.stock
            }
        } else {
            textdetails.text = "If you want to add more quantity of same product, change quantity."
        }
        text_total_items_amount.text = "₹" + getProduct.totalAmt
        text_total_items_quantity.text = getProduct.cartqty
        // The multiplication happens before the concatenation, so totalAmt "450" and cartqty "2"
        // show "₹900".
        text_total_amount.text = "₹" + getProduct.totalAmt!!.toInt() * getProduct.cartqty!!.toInt()

        // The picker lists 1 up to the smaller of stock and 10. Stock 4 gives 1–4, and stock 25
        // gives 1–10.
        layoutQuantity.setOnClickListener {
            if (!isNetworkAvailable(context)) {
                showToastMessage(context, NET_CHECK)
                return@setOnClickListener
            }
            val arrayList: ArrayList<String> = ArrayList()
            // The picker offers at most 10 quantities.
            for (i in 0 until minOf(getProduct.stock!!.toInt(), 10)) {
                arrayList.add((i + 1).toString())
            }
            showQuantity(
                context,
                textViewQuantity,
                arrayList,
                text_total_items_amount,
                text_total_items_quantity,
                text_total_amount,
                textdetails
            )
        }

        title.text = getProduct.titles
        textViewTotalAmount.text = "₹" + getProduct.totalAmt
        textViewDiscountPercent.text = " (" + getProduct.discount + "% Offer)"
        textViewDiscountAmount.text =
            HtmlCompat.fromHtml("<strike> ₹" + getProduct.price + "</strike>", 0)
        textViewQuantity.text = getProduct.cartqty
        // Both listener methods just hide the spinner and return false, so Glide still sets the
        // image or its failure drawable itself.
        Glide.with(this@DiyaLibMergeProductFullViewNew)
            .setDefaultRequestOptions(RequestOptions().timeout(60000))
            .load(getProduct.images!![0].src).skipMemoryCache(false)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    circularProgress.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    circularProgress.visibility = View.GONE
                    return false
                }
            }).into(imageView)

        idbtndismiss.setOnClickListener {
            if (!isNetworkAvailable(context)) {
                showToastMessage(context, NET_CHECK)
                return@setOnClickListener
            }
            // A product already in the cart whose stock is below the picked quantity is blocked
            // with an alert, and the sheet stays open.
            if (getProduct.isCart == "1" && getProduct.stock!!.toInt() < textViewQuantity.text.toString()
                    .toInt()
            ) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Attention")
                builder.setMessage("Your cart quantity is greater than product stock value. You must reduce your cart quantity and continue to buy.")
                    .setCancelable(false).setPositiveButton("Ok") { dialog, id -> }
                val alert = builder.create()
                alert.show()
            } else {
                // Checkout values use the picked quantity. For totalAmt "450" and quantity "3",
                // totalAmount becomes "1350", and weight "0.5" gives itemWeight "1.5".
                DiyaLibPlaceOnOrderValues.productList.clear()
                val getProductList = DiyaLibGetProductList()
                getProductList.qty = textViewQuantity.text.toString()
                getProductList.titles = getProduct.titles
                getProductList.cartid = getProduct.cartid
                getProductList.cartqty = getProduct.cartqty
                getProductList.id = getProduct.id
                getProductList.price = getProduct.price
                getProductList.discount = getProduct.discount!!.toDouble()
                getProductList.productUrl = getProduct.productUrl
                getProductList.discountAmt = getProduct.discountAmt
                getProductList.totalAmt = getProduct.totalAmt
                getProductList.stock = getProduct.stock
                getProductList.stocktext = getProduct.stocktext
                getProductList.isCod = getProduct.isCod
                getProductList.delivery = getProduct.delivery
                val getImageObject = DiyaLibGetImage()
                getImageObject.src = getProduct.images!![0].src
                getProductList.images = listOf(getImageObject)
                DiyaLibPlaceOnOrderValues.productList.add(getProductList)
                DiyaLibPlaceOnOrderValues.productIdList = listOf(getProduct.id.toString())
                DiyaLibPlaceOnOrderValues.cartIdList = listOf(getProduct.cartid.toString())
                DiyaLibPlaceOnOrderValues.itemquantityList = listOf(textViewQuantity.text.toString())
                DiyaLibPlaceOnOrderValues.itemWeight =
                    (getProduct.weight!!.toFloat() * textViewQuantity.text.toString()
                        .toInt()).toString()
                DiyaLibPlaceOnOrderValues.totalquantity = textViewQuantity.text.toString()
                DiyaLibPlaceOnOrderValues.totalAmount =
                    (getProduct.totalAmt!!.toInt() * textViewQuantity.text.toString()
                        .toInt()).toString()
                DiyaLibPlaceOnOrderValues.discountAmount =
                    (getProduct.discountAmt!!.toInt() * textViewQuantity.text.toString()
                        .toInt()).toString()
                DiyaLibPlaceOnOrderValues.totalActualAmount =
                    (getProduct.price!!.toInt() * textViewQuantity.text.toString().toInt())
                        .toString()
                DiyaLibPlaceOnOrderValues.totalItem = "1"

                // Logged in and already in the cart, a changed quantity updates the cart first,
                // and updateQuantity opens checkout on success, while an unchanged one opens
                // checkout at once. Not in the cart, the product is added with the buy-now flag,
                // so the add-cart observer opens checkout. Guests go to registration with keyFrom
                // "buynow".
                if (getUserLoginStatus(context).lowercase() == "success") {
                    if (getProduct.isCart == "1") {
                        if (getProduct.cartqty != textViewQuantity.text) {
                            updateQuantity(
                                context, getProduct.id.toString(),
                                getProduct.cartid.toString(), textViewQuantity.text.toString()
                            )

                        } else {
                            val intentCartQuantity = Intent(context, DiyaLibAddressList::class.java)
                            intentCartQuantity.putExtra("activity_from", "checkout")
                            startActivity(intentCartQuantity)
                        }
                    } else {
                        if (flagClickbuyNow == 0) {
                            flagClickbuyNow = 1
                            addToCart(textViewQuantity.text.toString().toInt())
                        }
                    }
                } else {
                    DiyaLibGotoKeys.keyFrom = "buynow"
                    startActivity(
                        Intent(
                            context,
                            DiyaLibMobileNumbereRegistration::class.java
                        )
                    )
                }
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
    }

    /**
     * Shows the quantity list as a focusable drop-down popup anchored to the quantity text, 25 px
     * to the right. Choosing an item updates the quantity, item count, total and hint text, then
     * closes the popup.
     */
    private fun showQuantity(
        context: Context,
        text: TextView,
        array: ArrayList<String>,
        text_total_items_amount: TextView,
        text_total_items_quantity: TextView,
        text_total_amount: TextView,
        textdetails: TextView,
    ) {
        val inflater =
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
        val popupView: View = inflater.inflate(
            R.layout.diya_lib_layout_spinner_quantity_list,
            null,
        )
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow.setElevation(50f)
        PopupWindowCompat.showAsDropDown(popupWindow, text, 25, 0, Gravity.TOP)
        PopupWindowCompat.setWindowLayoutType(popupWindow, 1024)
        val adapter = DiyaLibAdapterQuantity(context, array)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val recyclerViewQuantity: RecyclerView = popupView.findViewById(R.id.recyclerViewQuantity)
        recyclerViewQuantity.layoutManager = layoutManager
        recyclerViewQuantity.adapter = adapter
        recyclerViewQuantity.addOnItemTouchListener(
            DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener(
                context, recyclerViewQuantity,
                object :
                    DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        text.text = array[position]
                        text_total_items_quantity.text = array[position]
                        // The total is recomputed from the unit amount, so picking "3" with
                        // totalAmt "450" shows "₹1350".
                        text_total_amount.text =
                            "₹" + (getProduct.totalAmt!!.toInt() * array[position].toInt()).toString()
                        val builder = HtmlCompat.fromHtml(
                            "If you want to add more quantity of same product, click on the quantity check box and add to the cart. ",
                            0
                        )
                        textdetails.text = builder
                        popupWindow.dismiss()
                    }

                })
        )
    }

    /**
     * Sends UpdateCart with the new quantity and blank campaign fields. On success it updates
     * cartqty on the shown product and its variant entries, tells the cart list through its
     * callback, and opens checkout. Any other response shows the generic message.
     */
    private fun updateQuantity(context: Context, productid: String, cartid: String, quantity: String) {
        val progressDialog = loadingProgress(context, messageLoading, false)
        progressDialog.show()
        // Product array sent as a JSON-like string with quoted values
        val productArray = arrayListOf(
            hashMapOf(
                "productId" to productid,
                "qty" to quantity,
                "c" to "",
                "m" to "",
                "s" to ""
            )
        ).map { product ->
            "{" + product.map { (key, value) -> "\"" + key + "\":\"" + value + "\"" }.joinToString(", ") + "}"
        }
        val hashCart = HashMap<String, String>()
        hashCart["action"] = "UpdateCart"
        hashCart["lang_id"] = getUserLanguage(context)
        hashCart["userId"] = getUserId(context)
        hashCart["from_app"] = getUserFromApp(context)
        hashCart["mobile"] = getUserMobile(context)
        hashCart["proArray"] = productArray.toString()
        println("---retrofit input : ${hashCart}")
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val apiService = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        val call = apiService.updateCart(
            getAndroidId(context),
            getVersionCode(context).toString(),
            getVersionName(context),
            getUserFromApp(context), getUserLanguage(context), hashCart
        )
        call.enqueue(object : Callback<DiyaLibGetStatus> {
            override fun onResponse(
                call: Call<DiyaLibGetStatus>, response: Response<DiyaLibGetStatus>,
            ) {
                println("---retrofit output : " + Gson().toJson(response.body()))
                if (isloadingInit(context) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                // Success needs a 200 code, a successful response and a body status of "success".
                // The safe call treats a missing body as a failure.
                if (response.code() == 200 && response.isSuccessful && response.body()?.status == "success") {
                    if (getProduct.id == productid) {
                        getProduct.cartqty = quantity
                    }
                    for (i in 0 until getmergeProduct.size) {
                        if (getmergeProduct.get(i).id == productid) {
                            getmergeProduct.get(i).cartqty = quantity
                        }
                    }
                    DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(
                        productid,
                        "1",
                        cartid,
                        quantity
                    )
                    val intentCartQuantity = Intent(context, DiyaLibAddressList::class.java)
                    intentCartQuantity.putExtra("activity_from", "checkout")
                    startActivity(intentCartQuantity)
                } else {
                    showToastMessage(context, RESPONSE_MSG)
                }
            }

            override fun onFailure(call: Call<DiyaLibGetStatus>, t: Throwable) {
                println("---retrofit error : " + t.message)
                call.cancel()
                if (isloadingInit(context) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                showToastMessage(context, RESPONSE_MSG)
            }
        })
    }

    /**
     * Tap callback from the variant adapter. The tapped variant becomes the shown product, the
     * strip smoothly scrolls it to the centre, and the screen is redrawn.
     */
    fun changeUI(pos: Int) {
        getProduct = getmergeProduct.get(pos)
        val smoothScroller: RecyclerView.SmoothScroller =
            CenterSmoothScroller(binding.groupProduct.context)
        smoothScroller.targetPosition = pos
        binding.groupProduct.layoutManager!!.startSmoothScroll(smoothScroller)
        updateUi(getProduct)
    }

    /**
     * A smooth scroller that centres its target instead of snapping it to an edge.
     */
    class CenterSmoothScroller(context: Context?) :
        LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int,
        ): Int {
            // Returns the distance from the view's centre to the box's centre. For a box 0–1000
            // and a view 700–900 this gives 500 − 800 = −300, moving the view 300 px toward the
            // start.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
