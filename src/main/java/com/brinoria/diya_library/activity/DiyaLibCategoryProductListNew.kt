/*
 * Lists the products of one category or collection page by page, and lets the user toggle wishlist
 * entries, add to cart, or buy one product through a bottom sheet that leads to checkout.
 * getProduct sends the ids already shown plus an offset. The product-list observer in
 * initViewModel wraps each returned page as one "item" row, appends a "loading" row after a full
 * page and removes it when the next page lands. Requests store their product in productId,
 * fromWhich and cartqtyString so the observers can apply the reply. Other screens reach this one
 * through two DiyaLibFunctionHolder references set in onCreate and cleared in onDestroy.
 */
package com.brinoria.diya_library.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.adapter.DiyaLibAdapterQuantity
import com.brinoria.diya_library.adapter.DiyaLibFragmentCategoryAdapter
import com.brinoria.diya_library.adapter.DiyaLibRecyclerViewAdapterCart
import com.brinoria.diya_library.databinding.DiyaLibCategoryViewNewBinding
import com.brinoria.diya_library.model.DiyaLibCartWishlist
import com.brinoria.diya_library.model.DiyaLibGetCategoryProduct
import com.brinoria.diya_library.model.DiyaLibGetProductList
import com.brinoria.diya_library.model.DiyaLibGetStatus
import com.brinoria.diya_library.model.DiyaLibGetWishListStatus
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
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.CART_LIST_ADD
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.WISHLIST_ADD
import com.brinoria.diya_library.support.WISHLIST_REMOVE
import com.brinoria.diya_library.support.messageCartAdding
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.messageError
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getAppFCMToken
import com.brinoria.diya_library.support.getUserWishList
import com.brinoria.diya_library.support.putUserWishList
import com.brinoria.diya_library.support.putUserLoginStatus
import com.brinoria.diya_library.support.putUserId
import com.brinoria.diya_library.support.putUserMobile
import com.brinoria.diya_library.support.putUserAddressId
import com.brinoria.diya_library.support.putUserName
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state lives in plain fields shared by the click handlers, the view model observers and
 * the callbacks that other screens invoke, all of which run on the main thread.
 */
class DiyaLibCategoryProductListNew : AppCompatActivity() {

    lateinit var binding: DiyaLibCategoryViewNewBinding
    /**
     * Built in onCreate over arrayListProduct; notifyData(i, j) is used to redraw product j inside
     * row i after its fields change.
     */
    lateinit var categoryAdapter: DiyaLibFragmentCategoryAdapter
    /**
     * Guards scroll-triggered paging. It is set true just before a load-more request and set false
     * again when a non-empty page arrives or when the no-internet observer fires while rows are
     * already shown.
     */
    private var isLoading: Boolean = false
    /**
     * Offset sent as "limit" in getProduct. 0 means the first page: that load shows the shimmer,
     * and the product observer clears the list. Each non-empty page adds 10, so after two pages it
     * is 20.
     */
    private var limit: Int = 0
    /**
     * Set when a callback has changed product fields, so the next onResume redraws the whole list
     * once and then clears it.
     */
    var onResumeKey: Boolean = false
    lateinit var viewModel: DiyaLibViewModel

    /**
     * Rows of the list. An "item" row holds one page's products in productsList, and the last row
     * may be a "loading" placeholder with no products.
     */
    var arrayListProduct: ArrayList<DiyaLibGetCategoryProduct> = ArrayList()
    /**
     * Ids of every product loaded so far, in load order. getProduct sends them as ProId[i], and
     * they are cleared together with arrayListProduct on each refresh or retry.
     */
    var arrayListProductId: ArrayList<String> = ArrayList()
    /**
     * Decides where back navigation goes and whether the first load waits for the cart count
     * ("deeplink").
     */
    var activity_from: String? = ""
    var category_id: String? = ""
    /**
     * Normalised in onCreate to either "collectionList" or "categoryFilter", and sent as the
     * request action.
     */
    var category_action: String? = ""
    var category_name: String? = ""
    /**
     * Product of the latest wishlist or cart request; the wishlist and add-to-cart observers apply
     * their reply to this id.
     */
    var productId: String = ""
    /**
     * How the latest add-to-cart was started ("cartbutton", "buynow", "addedtocart" or another
     * value); changeCartList uses it to pick what happens after success.
     */
    var fromWhich: String = ""
    /**
     * Quantity of the latest add-to-cart, as text. It starts at "1", and the guest path of
     * addToCart copies it into DiyaLibPlaceOnOrderValues.totalquantity.
     */
    var cartqtyString: String = "1"

    /**
     * Back handling, also reused by the toolbar home button. A deeplink entry goes to the home
     * page when the stored DIRECT_APP value is 0, and otherwise to the activity from
     * getOpenActivity. If that returns null, nothing happens and the screen stays open.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (activity_from != null && activity_from == "deeplink") {
                val settingDirectApp = DiyaLibUtils.diyaSharedPreference.getInt(
                    this@DiyaLibCategoryProductListNew, "DIRECT_APP"
                )
                if (settingDirectApp == 0) {
                    val intent = Intent(
                        this@DiyaLibCategoryProductListNew, DiyaLibActivityHomePageDynamic::class.java
                    )
                    intent.putExtra("activity_from", activity_from)
                    this@DiyaLibCategoryProductListNew.startActivity(intent)
                    finish()
                } else {
                    if (DiyaLibUtils.getOpenActivity(this@DiyaLibCategoryProductListNew) != null) {
                        val intent = Intent(
                            this@DiyaLibCategoryProductListNew, DiyaLibUtils.getOpenActivity(this@DiyaLibCategoryProductListNew)
                        )
                        intent.putExtra("activity_from", activity_from)
                        this@DiyaLibCategoryProductListNew.startActivity(intent)
                        finish()
                    }
                }
            } else if (activity_from != null) {
                // Entries from "openproduct" or "homepage" go to the home page only when
                // DIRECT_APP is 0. In every other case the screen simply finishes.
                if (activity_from == "openproduct" || activity_from == "homepage") {
                    // Get the direct app setting from shared preferences
                    val settingDirectApp = DiyaLibUtils.diyaSharedPreference.getInt(
                        this@DiyaLibCategoryProductListNew, "DIRECT_APP"
                    )
                    if (settingDirectApp == 0) {
                        // Navigate to home page activity
                        val intent = Intent(
                            this@DiyaLibCategoryProductListNew, DiyaLibActivityHomePageDynamic::class.java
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
            } else {
                finish()
            }
        }
    }

    /**
     * Changes made through changeWishlist or changeCartListFromCart while another screen was in
     * front are shown here. changeCartListFromCart does not notify the adapter itself, so this is
     * the only place its edits get drawn.
     */
    override fun onResume() {
        super.onResume()
        if (onResumeKey) {
            categoryAdapter.notifyDataSetChanged()
            onResumeKey = false
        }
    }

    /**
     * Each holder slot is cleared only while it still refers to this instance's method. Bound
     * references to the same receiver and function compare equal, so if a newer instance has
     * registered its own methods, its references are left in place.
     */
    override fun onDestroy() {
        if (DiyaLibFunctionHolder.functionRemoveWishlistCategory == ::changeWishlist) DiyaLibFunctionHolder.functionRemoveWishlistCategory = null
        if (DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory == ::changeCartListFromCart) DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibCategoryViewNewBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Registered with this activity as lifecycle owner, so the system back press runs the same
        // navigation as the toolbar home button.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)


        if (intent != null) {
            activity_from = intent.getStringExtra("activity_from")
            category_id = intent.getStringExtra("category_id")
            category_name = intent.getStringExtra("category_name")
            // A missing action becomes "", which the next line turns into "categoryFilter".
            category_action = intent.getStringExtra("category_action") ?: ""
        }
        // Only "collection" maps to "collectionList"; null, empty or any other value gives
        // "categoryFilter".
        category_action = if (category_action == "collection") "collectionList" else "categoryFilter"
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(com.brinoria.diya_library.R.drawable.diya_icon_back_arrow)

        // A null or empty name shows "Demo Store" for now. The product observer replaces it with
        // the first product's cat_name once a page arrives.
        if (category_name != null) {
            if (category_name!!.length > 0) {
                supportActionBar!!.setTitle(category_name)
            } else supportActionBar!!.setTitle("Demo Store")
        } else supportActionBar!!.setTitle("Demo Store")

        // Must run before anything calls getProduct, because getProduct uses viewModel. For
        // entries other than deeplink, it also starts the first page load.
        initViewModel()
        // Other screens call these references to update products shown here. They stay set until
        // something else assigns them or this screen is destroyed.
        DiyaLibFunctionHolder.functionRemoveWishlistCategory = ::changeWishlist
        DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory = ::changeCartListFromCart

        // The adapter gets the row list and this screen's wishlist, cart and offer-end handlers;
        // every later change to arrayListProduct here is followed by a notify call.
        categoryAdapter = DiyaLibFragmentCategoryAdapter(this, arrayListProduct, ::addToWishList, ::addToCart, "category", ::offerEnd)
        // Grid with a span count of 1, so products appear in a single column.
        binding.recyclerView.setLayoutManager(
            GridLayoutManager(
                binding.recyclerView.getContext(), 1
            )
        )
        binding.recyclerView.setAdapter(categoryAdapter)
        // The list sits inside nestedScrollView, and that view's scroll listener below does the
        // paging.
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setHasFixedSize(false)

        binding.swipeRefreshLayout.setColorSchemeResources(
            com.brinoria.diya_library.R.color.diya_lib_theme_color,
            com.brinoria.diya_library.R.color.diya_lib_theme_color,
            com.brinoria.diya_library.R.color.diya_lib_theme_color
        )
        // When online, the refresh restarts from page 0: offset reset, rows, ids and recycled
        // views cleared, shimmer shown, then a new request. When offline, it shows the network
        // warning and empties the list, so the RETRY text becomes the way back.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                binding.relativeLayoutMenu.setVisibility(View.GONE)
                binding.relativeLayoutShimmerFrameLayout.setVisibility(View.VISIBLE)
                binding.layoutWarning.setVisibility(View.GONE)

                limit = 0
                arrayListProduct.clear()
                arrayListProductId.clear()
                binding.recyclerView.getRecycledViewPool().clear()
                categoryAdapter.notifyDataSetChanged()
                getProduct()
            } else {
                binding.swipeRefreshLayout.setRefreshing(false)
                binding.relativeLayoutMenu.setVisibility(View.GONE)
                binding.relativeLayoutShimmerFrameLayout.setVisibility(View.GONE)
                binding.layoutWarning.setVisibility(View.VISIBLE)
                binding.warningImageView.setImageResource(com.brinoria.diya_library.R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK_LOAD
                binding.warningTextClick.text = "RETRY"

                arrayListProduct.clear()
                arrayListProductId.clear()
                binding.recyclerView.getRecycledViewPool().clear()
                categoryAdapter.notifyDataSetChanged()
            }
        }

        // Loads the next page when the last child has been scrolled to its bottom. Example: child
        // height 3000 and view height 1800 trigger at scrollY 1200 or more. The request starts
        // only while scrolling down, with no load in progress, and only after the first page has
        // set limit above 0.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, oldScrollY: Int ->
            println("---childCount ${v.getChildAt(v.childCount - 1)}")
            if ((v.getChildAt(v.childCount - 1) != null) && (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight)) && (scrollY > oldScrollY) && !isLoading && limit != 0) {
                println("---retrofit load more called")
                isLoading = true
                getProduct()
            }
        })

        // Retry does nothing while offline. When online, it resets paging like the refresh but
        // hides the shimmer straight away, and getProduct shows it again because limit is 0.
        binding.warningTextClick.setOnClickListener { view: View? ->
            if (!DiyaLibUtils.isNetworkAvailable(this)) return@setOnClickListener
            binding.swipeRefreshLayout.setRefreshing(false)
            binding.relativeLayoutMenu.setVisibility(View.VISIBLE)
            binding.relativeLayoutShimmerFrameLayout.setVisibility(View.GONE)
            binding.layoutWarning.setVisibility(View.GONE)

            limit = 0
            arrayListProduct.clear()
            arrayListProductId.clear()
            binding.recyclerView.getRecycledViewPool().clear()
            categoryAdapter.notifyDataSetChanged()
            getProduct()
        }

        // For deeplinks, a logged-in user's first load waits for the cart-count reply, whose
        // observer calls getProduct. Guests reset the cart count and load at once. initViewModel
        // skips its own load in this case, so only one first request starts.
        if (activity_from == "deeplink") {
            if (getUserLoginStatus(this).lowercase() == "success") {
                getCartCount()
            } else {
                DiyaLibCountValues.cartCount = 0
                getProduct()
            }
        }

        // The screen name joins the host app value and the category name; a null name is written
        // as "null" by string concatenation.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_CATEGORY_PRODUCT_LIST_" + getUserFromApp(this) + "_" + category_name
        )
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Stores the product, source and quantity in fields first, because the add-cart observer reads
     * them when the reply arrives. proArray is a list of one hand-built JSON-like string with
     * every value quoted, and its toString wraps it in brackets, for example ["{"productId":"42",
     * "qty":"2", ...}"]. Key order follows the HashMap.
     */
    private fun addToCartAdition(product_id: String, fromwhich: String, cartqty: Int) {
        productId = product_id
        fromWhich = fromwhich
        cartqtyString = cartqty.toString()
        loadingProgress(this, messageCartAdding, false).show()
        val pro = mutableListOf<Map<String, Any>>()
        pro.add(hashMapOf("productId" to product_id, "qty" to cartqty, "c" to DiyaLibCampaign.c.toString(), "m" to DiyaLibCampaign.m.toString(), "s" to DiyaLibCampaign.s.toString()))
        val proArray = pro.map { it.map { (key, value) -> "\"$key\":\"$value\"" }.joinToString(prefix = "{", postfix = "}") }

        val param: MutableMap<String, String> = HashMap()
        param["action"] = "addToCart"
        param["lang_id"] = getUserLanguage(this)
        param["userId"] = getUserId(this)
        param["from_app"] = getUserFromApp(this)
        param["mobile"] = getUserMobile(this)
        param["proArray"] = proArray.toString()
        param["fcm_id"] = getAppFCMToken(this)
        param["android_id"] = getAndroidId(this)
        param["version_code_app"] = getVersionCode(this).toString()
        param["version_code_lib"] = getVersionCodeLibrary()
        param["login_via"] = "app"
        param["install_source"] = DiyaLibUtils.diyaSharedPreference.getString(this, "install_source")
        param["install_medium"] = DiyaLibUtils.diyaSharedPreference.getString(this, "install_medium")
        param["install_campaign"] = DiyaLibUtils.diyaSharedPreference.getString(this, "install_campaign")
        viewModel.addCart(this, param)
        // Campaign values are cleared after they have been sent, so only the first add-to-cart
        // after they are set carries them.
        DiyaLibCampaign.c = ""
        DiyaLibCampaign.m = ""
        DiyaLibCampaign.s = ""
    }

    /**
     * Called by the adapter when a product's offer runs out. It copies the actual prices back over
     * the offer prices and zeroes the badge and end time. It stops at the first match inside a row
     * but goes on checking later rows.
     */
    fun offerEnd(product_id: String) {
        if (arrayListProduct.isEmpty()) return
        for (i in 0 until arrayListProduct.size) {
            if (arrayListProduct[i].type == "item") {
                if (arrayListProduct[i].productsList == null ||
                    arrayListProduct[i].productsList!!.isEmpty()) continue
                for (j in 0 until arrayListProduct[i].productsList!!.size) {
                    if (product_id == arrayListProduct[i].productsList!![j].id) {
                        val pro = arrayListProduct[i].productsList!![j]
                        pro.totalAmt = pro.actualTotalAmt
                        pro.discount = pro.actual_discount
                        pro.discountAmt = pro.actual_discountAmt
                        pro.offerbadge = 0
                        pro.offer_end_time_millis = 0
                        categoryAdapter.notifyData(i, j)
                        break
                    }
                }
            }
        }
    }

    /**
     * Logged-in users follow fromwhich. "cartbutton" adds one unit directly, "addedtocart" opens
     * the cart list, and "buynow" or any other value opens the bottom sheet for the matching
     * product. Guests have the product and quantity stored for after login; a cart button shows
     * the login prompt, and anything else opens the sheet in its "Login to Buy" form.
     */
    fun addToCart(product_id: String, fromwhich: String) {
        if (getUserLoginStatus(this).lowercase() == "success") {
            when (fromwhich) {
                "cartbutton" -> {
                    addToCartAdition(product_id, fromwhich, 1)
                }
                "buynow" -> {
                    if (arrayListProduct.isEmpty()) return
                    for (i in 0 until arrayListProduct.size) {
                        if (arrayListProduct[i].type == "item") {
                            if (arrayListProduct[i].productsList == null ||
                                arrayListProduct[i].productsList!!.isEmpty()) continue
                            for (j in 0 until arrayListProduct[i].productsList!!.size) {
                                if (product_id == arrayListProduct[i].productsList!![j].id) {
                                    showBottomSheetDialog(
                                        product_id,
                                        fromwhich, arrayListProduct[i].productsList!![j]
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
                "addedtocart" -> {
                    if (!DiyaLibUtils.isNetworkAvailable(this)) {
                        DiyaLibUtils.showToastMessage(this, NET_CHECK)
                        return
                    }
                    val intent = Intent(this, DiyaLibCartList::class.java)
                    intent.putExtra("activity_from", "wishlist")
                    this.startActivity(intent)
                }
                else -> {
                    if (arrayListProduct.isEmpty()) return
                    for (i in 0 until arrayListProduct.size) {
                        if (arrayListProduct[i].type == "item") {
                            if (arrayListProduct[i].productsList == null ||
                                arrayListProduct[i].productsList!!.isEmpty()) continue
                            for (j in 0 until arrayListProduct[i].productsList!!.size) {
                                if (product_id == arrayListProduct[i].productsList!![j].id) {
                                    showBottomSheetDialog(
                                        product_id, fromwhich, arrayListProduct[i].productsList!![j]
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Guest path: the pending product and quantity are stored in DiyaLibPlaceOnOrderValues
            // before the guest is prompted or shown the sheet.
            DiyaLibPlaceOnOrderValues.productIdList = listOf(product_id)
            DiyaLibPlaceOnOrderValues.totalquantity = cartqtyString
            if (fromwhich == "cartbutton") {
                alartDialogfunction("addtocart")
                return
            }
            if (arrayListProduct.isEmpty()) return
            for (i in 0 until arrayListProduct.size) {
                if (arrayListProduct[i].type == "item") {
                    if (arrayListProduct[i].productsList == null ||
                        arrayListProduct[i].productsList!!.isEmpty()) continue
                    for (j in 0 until arrayListProduct[i].productsList!!.size) {
                        if (product_id == arrayListProduct[i].productsList!![j].id) {
                            showBottomSheetDialog(
                                product_id, fromwhich, arrayListProduct[i].productsList!![j]
                            )
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates only the model's cartqty, with no adapter notify. It is used right before the bottom
     * sheet sends the new quantity to the server.
     */
    private fun setcartqty(product_id: String, cartqty: String) {
        if (arrayListProduct.isEmpty()) return
        for (i in 0 until arrayListProduct.size) {
            if (arrayListProduct[i].type == "item") {
                if (arrayListProduct[i].productsList == null ||
                    arrayListProduct[i].productsList!!.isEmpty()) continue
                for (j in 0 until arrayListProduct[i].productsList!!.size) {
                    if (product_id == arrayListProduct[i].productsList!![j].id) {
                        val pro = arrayListProduct[i].productsList!![j]
                        pro.cartqty = cartqty
                        break
                    }
                }
            }
        }
    }

    /**
     * For logged-in users, the server toggles the entry and the wishlist observer applies the
     * result. Here proArray leaves the id unquoted, for example {"productId":42}. Guests toggle
     * the id in the stored wishlist set instead, update the row and count at once, and save the
     * set back.
     */
    fun addToWishList(product_id: String) {
        productId = product_id
        if (getUserLoginStatus(this).lowercase() == "success") {
            loadingProgress(this, messageLoading, false).show()
            val pro = mutableListOf<Map<String, Any>>()
            pro.add(hashMapOf("productId" to "$product_id"))
            val proArray = pro.map { it.map { (key, value) -> "\"$key\":$value" }.joinToString(prefix = "{", postfix = "}") }
            val param = HashMap<String, String>()
            param["action"] = "addToFavourite"
            param["lang_id"] = getUserLanguage(this)
            param["userId"] = getUserId(this)
            param["from_app"] = getUserFromApp(this)
            param["mobile"] = getUserMobile(this)
            param["proArray"] = proArray.toString()
            param["fcm_id"] = getAppFCMToken(this)
            param["android_id"] = getAndroidId(this)
            param["version_code_app"] = getVersionCode(this).toString()
            param["version_code_lib"] = getVersionCodeLibrary()
            param["login_via"] = "app"
            viewModel.getWishListStatus(this, param)
            System.out.print("===wishlist$param")
        } else {
            val wishlist = getUserWishList(this)
            // The set is changed only when the stored value is a HashSet. In every case it is
            // written back unchanged or edited.
            if (wishlist is HashSet<String>) {
                if (wishlist.contains(product_id)) {
                    wishlist.remove(product_id)
                    changeWishlist(product_id, "0")
                    DiyaLibCountValues.wishlistCount--
                    DiyaLibUtils.showToastMessage(this, WISHLIST_REMOVE)
                } else {
                    wishlist.add(product_id)
                    changeWishlist(product_id, "1")
                    DiyaLibCountValues.wishlistCount++
                    DiyaLibUtils.showToastMessage(this, WISHLIST_ADD)
                }
            }
            putUserWishList(this, wishlist)
        }
    }

    /**
     * Sets isFav ("1" or "0") on the matching product and redraws it. It is also registered for
     * other screens, and it sets onResumeKey so the list is redrawn again when this screen
     * returns.
     */
    fun changeWishlist(product_id: String, fav: String) {
        if (arrayListProduct.isEmpty()) return
        for (i in 0 until arrayListProduct.size) {
            if (arrayListProduct[i].type == "item") {
                if (arrayListProduct[i].productsList == null ||
                    arrayListProduct[i].productsList!!.isEmpty()) continue
                for (j in 0 until arrayListProduct[i].productsList!!.size) {
                    if (product_id == arrayListProduct[i].productsList!![j].id) {
                        val pro = arrayListProduct[i].productsList!![j]
                        pro.isFav = fav
                        categoryAdapter.notifyData(i, j)
                        onResumeKey = true
                        break
                    }
                }
            }
        }
    }

    /**
     * Called from other screens through the holder. For "outofstock", the value passed as cartqty
     * is stored as the product's stock; otherwise the cart flag, cart id and quantity are updated.
     * There is no notify here, and onResume redraws the list.
     */
    fun changeCartListFromCart(product_id: String, cart: String, cartid: String, cartqty: String, stock: String) {
        if (arrayListProduct.isEmpty()) return
        for (i in 0 until arrayListProduct.size) {
            if (arrayListProduct[i].type == "item") {
                if (arrayListProduct[i].productsList == null ||
                    arrayListProduct[i].productsList!!.isEmpty()) continue
                for (j in 0 until arrayListProduct[i].productsList!!.size) {
                    if (product_id == arrayListProduct[i].productsList!![j].id) {
                        if (stock == "outofstock") {
                            val pro = arrayListProduct[i].productsList!![j]
                            pro.stock = cartqty
                        } else {
                            val pro = arrayListProduct[i].productsList!![j]
                            pro.isCart = cart
                            pro.cartid = cartid
                            pro.cartqty = cartqty
                        }
                        onResumeKey = true
                        break
                    }
                }
            }
        }
    }

    /**
     * Runs after a successful add-to-cart. It marks the product as in cart and redraws it, then
     * acts on fromWhere: a toast for "cartbutton", the cart list for "addedtocart", and the
     * checkout address list for anything else. The product fields are captured as text first so
     * the checkout totals can be computed after the loop.
     */
    fun changeCartList(productId: String?, cart: String?, fromWhere: String, cartid: String, cartqty: String) {
        var pro1 = DiyaLibGetProductList()
        var weight1 = ""
        var totalAmt1 = ""
        var discountAmt1 = ""
        var price1 = ""
        if (arrayListProduct.isEmpty()) return
        for (i in 0 until arrayListProduct.size) {
            if (arrayListProduct[i].type == "item") {
                if (arrayListProduct[i].productsList == null ||
                    arrayListProduct[i].productsList!!.isEmpty()) continue
                for (j in 0 until arrayListProduct[i].productsList!!.size) {
                    if (productId == arrayListProduct[i].productsList!![j].id) {
                        val pro = arrayListProduct[i].productsList!![j]
                        pro.isCart = cart
                        pro.cartid = cartid
                        pro.cartqty = cartqty
                        weight1 = pro.weight.toString()
                        totalAmt1 = pro.totalAmt.toString()
                        discountAmt1 = pro.discountAmt.toString()
                        price1 = pro.price.toString()
                        pro1 = arrayListProduct[i].productsList!![j]
                        categoryAdapter.notifyData(i, j)
                        break
                    }
                }
            }
        }
        if (fromWhere == "cartbutton") {
            DiyaLibUtils.showToastMessage(this, CART_LIST_ADD)
            return
        }
        if (fromWhere == "addedtocart") {
            if (!DiyaLibUtils.isNetworkAvailable(this)) {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
                return
            }
            val intent = Intent(this, DiyaLibCartList::class.java)
            intent.putExtra("activity_from", "wishlist")
            this.startActivity(intent)
            return
        }
        if (!DiyaLibUtils.isNetworkAvailable(this)) {
            DiyaLibUtils.showToastMessage(this, NET_CHECK)
            return
        }
        // Checkout values are the captured fields times cartqtyString. Example: weight "0.5",
        // totalAmt "120", discountAmt "20" and price "140" with quantity "3" give 1.5, 360, 60 and
        // 420. Only a single product is placed, so totalItem is "1".
        DiyaLibPlaceOnOrderValues.productList.clear()
        pro1.qty = cartqty
        DiyaLibPlaceOnOrderValues.productList.add(pro1)
        DiyaLibPlaceOnOrderValues.productIdList = listOf(productId.toString())
        DiyaLibPlaceOnOrderValues.cartIdList = listOf(cartid)
        DiyaLibPlaceOnOrderValues.itemquantityList = listOf(cartqtyString)
        DiyaLibPlaceOnOrderValues.itemWeight = (weight1.toFloat() * cartqtyString.toFloat()).toString()
        DiyaLibPlaceOnOrderValues.totalquantity = cartqtyString
        DiyaLibPlaceOnOrderValues.totalAmount = (totalAmt1.toInt() * cartqtyString.toInt()).toString()
        DiyaLibPlaceOnOrderValues.discountAmount = (discountAmt1.toInt() * cartqtyString.toInt()).toString()
        DiyaLibPlaceOnOrderValues.totalActualAmount = (price1.toInt() * cartqtyString.toInt()).toString()
        DiyaLibPlaceOnOrderValues.totalItem = "1"
        val intent = Intent(this, DiyaLibAddressList::class.java)
        intent.putExtra("activity_from", "checkout")
        this.startActivity(intent)
    }

    /**
     * Guest prompt before buying or adding to cart. Any value other than "buynow" or "addtocart"
     * leaves the message empty. The value is saved in DiyaLibGotoKeys.keyFrom before registration
     * opens, so the origin of the prompt stays known.
     */
    fun alartDialogfunction(fromButton: String) {
        var title = ""
        when (fromButton) {
            "buynow" -> title = "You are guest. Please register your mobile number and buy this product."
            "addtocart" -> title = "You are guest. Please register your mobile number and add this product in Cart."
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(title)
            .setCancelable(false)
            .setPositiveButton("Login") { _, _ ->
                DiyaLibGotoKeys.keyFrom = fromButton
                startActivity(Intent(this, DiyaLibMobileNumbereRegistration::class.java))
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.setTitle("Attention")
        alert.show()
    }

    /**
     * Requests one page. Only the first page (limit 0) hides the list and app bar behind the
     * shimmer; later pages keep what is shown. Example: with ids 5, 9 and 12 loaded, it sends
     * ProId[0]=5, ProId[1]=9 and ProId[2]=12; with none loaded, it sends ProId[0]=0.
     */
    private fun getProduct() {
        val id = 0
        if (limit == id) {
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.setVisibility(View.VISIBLE)
            binding.layoutWarning.setVisibility(View.GONE)
            binding.appBarLayout.setVisibility(View.GONE)
        }
        val param: MutableMap<String, String> = HashMap()
        // Ids of products already loaded, so the next page does not repeat them
        if (!arrayListProductId.isEmpty()) {
            for (i in arrayListProductId.indices) {
                param["ProId[$i]"] = arrayListProductId[i]
            }
        } else {
            param["ProId[0]"] = "0"
        }
        param["action"] = category_action.toString()
        param["lang_id"] = getUserLanguage(this)
        param["userId"] = getUserId(this)
        param["from_app"] = getUserFromApp(this)
        // The category id is sent both as "category" and as "id".
        param["category"] = category_id.toString()
        param["id"] = category_id.toString()
        param["limit"] = limit.toString()
        param["priceFilter"] = "0"
        param["stock"] = "0"
        param["version_code_app"] = getVersionCode(this).toString()
        param["version_code_lib"] = getVersionCodeLibrary()
        viewModel.getProductList(this, param)
    }

    /**
     * Its reply goes to the getCartCount observer, which always goes on to load the first product
     * page.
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
     * All observers are attached here, before any request is made, so the first reply cannot
     * arrive before its handler exists.
     */
    private fun initViewModel() {
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val retrofitService = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        viewModel = ViewModelProvider(this, DiyaLibViewModelFactory(DiyaLibRepository(retrofitService!!))).get<DiyaLibViewModel>(
            DiyaLibViewModel::class.java
        )

        // A reply for offset 0 replaces all rows. A later page first removes the trailing
        // "loading" row. A non-empty page becomes one new "item" row and raises limit by 10, and a
        // page of 10 or more gets a new "loading" row after it. Example: 10 items then 4 items
        // give rows [item, loading] and then [item, item], with limit 20.
        viewModel.getProductList.observe(this) { response: ArrayList<DiyaLibGetProductList>? ->
            if (limit == 0) arrayListProduct.clear()
            else {
                if (arrayListProduct.size != 0) {
                    if (arrayListProduct[arrayListProduct.size - 1].type == "loading") {
                        arrayListProduct.removeAt(arrayListProduct.size - 1)
                        categoryAdapter.notifyItemRemoved(arrayListProduct.size)
                    }
                }
            }
            if (!response!!.isEmpty()) {
                val product = DiyaLibGetCategoryProduct()
                product.type = "item"
                product.productsList = response
                arrayListProduct.add(product)

                // Marks favourites from the stored wishlist on every row, not only the new one. A
                // product is only ever set to "1" here, never cleared.
                val wishlist = getUserWishList(this)
                for (list in arrayListProduct) {
                    for (product in list.productsList!!) {
                        if (wishlist is HashSet<*>) {
                            if (wishlist.contains(product.id)) {
                                product.isFav = "1"
                            }
                        }
                    }
                }

                // The header image and fallback title come from the first product of the newest
                // page.
                Glide.with(this).load(product.productsList!![0].cat_image).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.collapseImage)
                if (category_name == null || category_name!!.length == 0) supportActionBar!!.setTitle(product.productsList!![0].cat_name)

                categoryAdapter.notifyItemInserted(arrayListProduct.size - 1)

                println("===diya running start")
                // Records the new ids so the next getProduct sends them back as already loaded.
                addProductId(response)
                println("===diya running end")

                isLoading = false
                limit += 10

                if (response.size > 9) {
                    addLoding()
                }
            }
            // An empty reply with nothing shown gives the empty-result warning. An empty reply
            // with rows already loaded falls through and keeps the list visible.
            if (response.isEmpty() && arrayListProduct.size <= 0) {
                binding.swipeRefreshLayout.setRefreshing(false)
                binding.relativeLayoutMenu.setVisibility(View.GONE)
                binding.relativeLayoutShimmerFrameLayout.setVisibility(View.GONE)
                binding.layoutWarning.setVisibility(View.VISIBLE)
                binding.appBarLayout.setVisibility(View.GONE)
                binding.warningImageView.setImageResource(com.brinoria.diya_library.R.drawable.diya_image_cart_empty)
                binding.warningText.text = RESPONSE_MSG
                binding.warningTextClick.text = "RETRY"
            } else {
                binding.swipeRefreshLayout.setRefreshing(false)
                binding.relativeLayoutMenu.setVisibility(View.VISIBLE)
                binding.relativeLayoutShimmerFrameLayout.setVisibility(View.GONE)
                binding.layoutWarning.setVisibility(View.GONE)

                // For collections, the app bar is hidden when the first product's cat_image is
                // empty. Categories always show it.
                if (category_action.equals("collectionList")) {
                    if (arrayListProduct[0].productsList?.get(0)?.cat_image?.length == 0) binding.appBarLayout.setVisibility(View.GONE)
                    else binding.appBarLayout.setVisibility(View.VISIBLE)
                } else binding.appBarLayout.setVisibility(View.VISIBLE)
            }
        }

        // With nothing on screen, a full-page warning replaces the list: "timeout" shows the
        // generic error and anything else shows the network message. With rows shown, only a toast
        // appears, and isLoading is reset so scrolling can try the page again.
        viewModel.noInternetMessage.observe(
            this
        ) { viewType: String? ->
            if (arrayListProduct.isEmpty()) {
                binding.swipeRefreshLayout.setRefreshing(false)
                binding.relativeLayoutMenu.setVisibility(View.GONE)
                binding.relativeLayoutShimmerFrameLayout.setVisibility(View.GONE)
                binding.layoutWarning.setVisibility(View.VISIBLE)
                binding.appBarLayout.setVisibility(View.GONE)
                if (viewType == "timeout") {
                    binding.warningImageView.setImageResource(com.brinoria.diya_library.R.drawable.diya_image_something_wrong)
                    binding.warningText.text = RESPONSE_MSG
                } else {
                    binding.warningImageView.setImageResource(com.brinoria.diya_library.R.drawable.diya_image_net_check)
                    binding.warningText.text = NET_CHECK
                }
                binding.warningTextClick.text = "RETRY"
            } else {
                isLoading = false
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
            }
        }

        // is_rem "0" means the product was added, so fav becomes "1"; any other value means it was
        // removed. The result goes to this list, to functionToExecute when another screen has set
        // it, and to the shared wishlist count.
        viewModel.getWishListStatus.observe(this) { data: DiyaLibGetWishListStatus? ->
            if (isloadingInit(this) && loadingDialog.isShowing) loadingDialog.dismiss()
            if (data!!.status == "success") {
                var fav = "1"
                if (data.is_rem == "0") fav = "1"
                else fav = "0"
                changeWishlist(productId, fav)
                if (DiyaLibFunctionHolder.functionToExecute != null) DiyaLibFunctionHolder.functionToExecute!!.invoke(productId, fav)

                if (fav == "1") {
                    DiyaLibCountValues.wishlistCount++
                    DiyaLibUtils.showToastMessage(this, WISHLIST_ADD)
                } else {
                    DiyaLibCountValues.wishlistCount--
                    DiyaLibUtils.showToastMessage(this, WISHLIST_REMOVE)
                }
            } else DiyaLibUtils.showToastMessage(this, messageError)
        }

        // The reply carries only the new cart id. The product, source and quantity come from the
        // fields addToCartAdition set, and the other screen's cart callback is told about the
        // change as well.
        viewModel.getAddCartStatus.observe(this) { data: DiyaLibGetStatus? ->
            if (isloadingInit(this) && loadingDialog.isShowing) loadingDialog.dismiss()
            if (data!!.status == "success") {
                changeCartList(productId, "1", fromWhich, data.cart_id.toString(), cartqtyString)
                DiyaLibCountValues.cartCount++

                if (DiyaLibFunctionHolder.functionChageCartListFromCart != null) DiyaLibFunctionHolder.functionChageCartListFromCart!!.invoke(productId, "1", data.cart_id.toString(), cartqtyString)
            } else DiyaLibUtils.showToastMessage(this, messageError)
        }

        // An "inactive" account clears the stored login, user, mobile, address, name and wishlist.
        // Otherwise the shared counts are taken from the reply. In both cases the product list is
        // loaded next.
        viewModel.getCartCount.observe(this) { data: DiyaLibCartWishlist ->
            if (data.account_status.lowercase() == "inactive") {
                putUserLoginStatus(this, "")
                putUserId(this, "")
                putUserMobile(this, "")
                putUserAddressId(this, "")
                putUserName(this, "")
                putUserWishList(this, HashSet<String>())
            } else {
                DiyaLibCountValues.wishlistCount = data.wishlistCount
                DiyaLibCountValues.cartCount = data.cartCount
            }
            getProduct()
        }

        // Deeplink entries load from onCreate instead, after the cart count or directly for
        // guests.
        if (activity_from != "deeplink") getProduct()
    }

    /**
     * runBlocking waits for the async block on the calling main thread, so all ids are appended
     * before this returns and before the next page can be requested.
     */
    private fun addProductId(data: ArrayList<DiyaLibGetProductList>) = runBlocking {
        val job = async {
            for (item in data) {
                arrayListProductId.add(item.id.toString())
            }
        }
        job.await()
        println("Loop completed. Result size: ${arrayListProductId.size}")
    }

    /**
     * Appends the placeholder row the adapter shows while more pages may follow; the product
     * observer removes it before adding the next page.
     */
    private fun addLoding() {
        val product = DiyaLibGetCategoryProduct()
        product.type = "loading"
        arrayListProduct.add(product)
        categoryAdapter.notifyItemInserted(arrayListProduct.size - 1)
        binding.recyclerView.scrollToPosition(arrayListProduct.size - 1)
    }

    /**
     * The toolbar up arrow uses the same navigation as the system back press.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Buy sheet for one product. It shows the price, discount, cart state and a quantity picker,
     * and its button either sends the user to checkout or asks them to log in. It reads cartqty,
     * stock, totalAmt, discountAmt, price, weight and images[0] as non-null, and parses the number
     * fields as integers.
     */
    fun showBottomSheetDialog(product_id: String, fromwhich: String, productlist: DiyaLibGetProductList) {
        val dialog = BottomSheetDialog(this)
        val bottomSheetInflater = this.layoutInflater
        val dialogView = bottomSheetInflater.inflate(com.brinoria.diya_library.R.layout.diya_lib_bottomsheet_dialog, null)
        val ibut = dialogView.findViewById<Button>(com.brinoria.diya_library.R.id.idbtndismiss)
        val idfinfo = dialogView.findViewById<ImageView>(com.brinoria.diya_library.R.id.imageView)
        val spinner1 = dialogView.findViewById<ProgressBar>(com.brinoria.diya_library.R.id.circularProgress)
        val title1 = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.title)
        val textViewTotalAmount = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.textViewTotalAmount)
        val textViewDiscountPercent = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.textViewDiscountPercent)
        val textViewDiscountAmount = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.textViewDiscountAmount)
        val layoutQuantity = dialogView.findViewById<LinearLayout>(com.brinoria.diya_library.R.id.layoutQuantity)
        val textViewQuantity = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.textViewQuantity)
        val text_total_items_amount = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.text_total_items_amount)
        val text_total_items_quantity = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.text_total_items_quantity)
        val text_total_amount = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.text_total_amount)
        val textdetails = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.cartdetails)
        val close_icon = dialogView.findViewById<ImageView>(com.brinoria.diya_library.R.id.close_icon)
        val logininfo = dialogView.findViewById<TextView>(com.brinoria.diya_library.R.id.logininfo)

        if (getUserLoginStatus(this).lowercase() == "success") {
            logininfo.visibility = View.GONE
            ibut.text = "Continue to Buy"
        } else {
            logininfo.visibility = View.VISIBLE
            ibut.text = "Login to Buy"
        }

        close_icon.setOnClickListener { dialog.dismiss() }
        // A product already in the cart gets one of two messages, depending on whether its cart
        // quantity fits within current stock.
        if (productlist.isCart == "1") {
            if (Integer.parseInt(productlist.cartqty!!) <= Integer.parseInt(productlist.stock!!)) {
                textdetails.text = "This product already in cart with " + productlist.cartqty + " quantity."
            } else {
                textdetails.text = "Your cart quantity is " + productlist.cartqty + " but product stock only in " + productlist.stock
            }
        } else {
            textdetails.text = "If you want to add more quantity of same product, change quantity."
        }

        // Example: cartqty "2" and totalAmt "150" show ₹150 each, quantity 2 and ₹300 in total.
        text_total_items_amount.text = "₹" + productlist.totalAmt
        text_total_items_quantity.text = productlist.cartqty
        text_total_amount.text = "₹" + (Integer.parseInt(productlist.cartqty!!) * Integer.parseInt(
            productlist.totalAmt!!
        ))

        // Opens the picker only when online. Example: a stock of 4 offers 1 to 4, and a stock of
        // 25 offers 1 to 10.
        layoutQuantity.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this)) {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
                return@setOnClickListener
            }
            val quantitylist: ArrayList<String> = ArrayList<String>()
            // Choices are 1 to stock, capped at 10. A stock of 0 gives
            // an empty list.
            val maxQty = minOf(Integer.parseInt(productlist.stock!!), 10)
            for (l in 0 until maxQty) quantitylist.add((l + 1).toString())

            showQuantity(this, textViewQuantity, quantitylist, text_total_items_amount, text_total_items_quantity, text_total_amount, textdetails, productlist)
        }
        title1.text = productlist.titles
        textViewTotalAmount.text = "₹" + productlist.totalAmt
        textViewDiscountPercent.text = " (" + productlist.discount + "% Offer)"
        // The original price is shown struck through next to the offer price.
        textViewDiscountAmount.text = HtmlCompat.fromHtml("<strike> ₹" + productlist.price + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        textViewQuantity.text = productlist.cartqty

        // The image request times out after 60000 ms. The spinner is hidden whether loading works
        // or fails, and returning false lets Glide go on with its normal handling.
        Glide.with(this).setDefaultRequestOptions(RequestOptions().timeout(60000)).load(productlist.images!![0]!!.src).skipMemoryCache(false).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                spinner1.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                spinner1.visibility = View.GONE
                return false
            }
        }).into(idfinfo)

        // Checks the chosen quantity against stock only for products already in the cart.
        // Otherwise it fills the single-product checkout values from the sheet's quantity for
        // every user, then picks the next step by login state.
        ibut.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this)) {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
                return@setOnClickListener
            }
            if (productlist.isCart == "1") {
                if (Integer.parseInt(productlist.stock!!) < Integer.parseInt(
                        textViewQuantity.text.toString()
                    )
                ) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Attention")
                    builder.setMessage("Your cart quantity is greater than product stock value. You must reduce your cart quantity and continue to buy.")
                        .setCancelable(false).setPositiveButton(
                            "Ok"
                        ) { _, _ -> }
                    val alert = builder.create()
                    alert.show()
                    return@setOnClickListener
                }
            }
            DiyaLibPlaceOnOrderValues.productList.clear()
            productlist.qty = textViewQuantity.text.toString()
            DiyaLibPlaceOnOrderValues.productList.add(productlist)
            DiyaLibPlaceOnOrderValues.productIdList = listOf(productlist.id.toString())
            DiyaLibPlaceOnOrderValues.cartIdList = listOf(productlist.cartid.toString())
            DiyaLibPlaceOnOrderValues.itemquantityList = listOf(textViewQuantity.text.toString())
            DiyaLibPlaceOnOrderValues.itemWeight = (productlist.weight!!.toFloat() * Integer.parseInt(textViewQuantity.text.toString())).toString()
            DiyaLibPlaceOnOrderValues.totalquantity = textViewQuantity.text.toString()
            DiyaLibPlaceOnOrderValues.totalAmount = (Integer.parseInt(productlist.totalAmt!!) * Integer.parseInt(textViewQuantity.text.toString())).toString()
            DiyaLibPlaceOnOrderValues.discountAmount = (Integer.parseInt(productlist.discountAmt!!) * Integer.parseInt(textViewQuantity.text.toString())).toString()
            DiyaLibPlaceOnOrderValues.totalActualAmount = (Integer.parseInt(productlist.price!!) * Integer.parseInt(textViewQuantity.text.toString())).toString()
            DiyaLibPlaceOnOrderValues.totalItem = "1"
            // Logged-in users of a product already in the cart either send a changed quantity
            // first (updateQuantity opens checkout on success) or go straight to checkout. A
            // product not yet in the cart is added with the chosen quantity, and changeCartList
            // then opens checkout unless fromwhich is "cartbutton" or "addedtocart".
            if (getUserLoginStatus(this).lowercase() == "success") {
                if (productlist.isCart == "1") {
                    if (!productlist.cartqty!!.equals(textViewQuantity.text)) {
                        productlist.cartqty = textViewQuantity.text.toString()
                        setcartqty(productlist.id.toString(), textViewQuantity.text.toString())
                        updateQuantity(this, productlist.id.toString(), productlist.cartid.toString(), textViewQuantity.text.toString())
                    } else {
                        val intent = Intent(this, DiyaLibAddressList::class.java)
                        intent.putExtra("activity_from", "checkout")
                        this.startActivity(intent)
                    }
                } else {
                    addToCartAdition(product_id, fromwhich, Integer.parseInt(textViewQuantity.text.toString()))
                }
            } else {
                // Guests are sent to registration with keyFrom set to "buynow"; the checkout
                // values filled above stay stored in DiyaLibPlaceOnOrderValues.
                DiyaLibGotoKeys.keyFrom = "buynow"
                startActivity(Intent(this, DiyaLibMobileNumbereRegistration::class.java))
            }
            dialog.dismiss()
        }
        // Not cancelable by outside taps or back, so only the close icon or the main button
        // dismisses the sheet.
        dialog.setCancelable(false)
        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * Drop-down quantity list anchored under the sheet's quantity text. Picking an entry updates
     * only the sheet's fields; nothing is sent until the sheet's button is pressed.
     */
    private fun showQuantity(context: Context, text: TextView, array: ArrayList<String>, text_total_items_amount: TextView, text_total_items_quantity: TextView, text_total_amount: TextView, textdetails: TextView, productlist: DiyaLibGetProductList) {
        val mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = mLayoutInflater.inflate(com.brinoria.diya_library.R.layout.diya_lib_layout_spinner_quantity_list, null)
        val mPopupWindow = PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow.elevation = 50.0f
        PopupWindowCompat.showAsDropDown(mPopupWindow, text, 25, 0, Gravity.TOP)
        PopupWindowCompat.setWindowLayoutType(mPopupWindow, 1024)
        val adapter = DiyaLibAdapterQuantity(context, array)
        val recyclerview = popUpView.findViewById<RecyclerView>(com.brinoria.diya_library.R.id.recyclerViewQuantity)
        recyclerview.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        recyclerview.setAdapter(adapter)
        recyclerview.addOnItemTouchListener(
            DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener(
                context, recyclerview!!,
                object : DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        // The chosen quantity drives the quantity and total fields of the sheet
                        text.text = array[position]
                        // Example: picking "3" for totalAmt "150" shows quantity 3 and a total of
                        // ₹450.
                        text_total_items_amount.text = "₹" + productlist.totalAmt
                        text_total_items_quantity.text = array[position]
                        text_total_amount.text = "₹" + (Integer.parseInt(array[position]) * Integer.parseInt(productlist.totalAmt!!))
                        mPopupWindow.dismiss()
                    }

                    fun onLongItemClick(view: View, position: Int) {
                    }
                })
        )
    }

    /**
     * Sends the new cart quantity through its own Retrofit call instead of the view model, with
     * campaign values left empty. The loading dialog shown first is dismissed in both callbacks.
     */
    private fun updateQuantity(context: Context, productid: String, cartid: String, quantity: String) {
        loadingProgress(context, messageLoading, false).show()
        val pro = mutableListOf<Map<String, Any>>()
        pro.add(hashMapOf("productId" to productid, "qty" to quantity, "c" to "", "m" to "", "s" to ""))
        val proArray = pro.map { it.map { (key, value) -> "\"$key\":\"$value\"" }.joinToString(prefix = "{", postfix = "}") }

        val param: MutableMap<String, String> = HashMap()
        param["action"] = "UpdateCart"
        param["lang_id"] = getUserLanguage(context)
        param["userId"] = getUserId(context)
        param["from_app"] = getUserFromApp(context)

        param["mobile"] = getUserMobile(context)
        param["proArray"] = proArray.toString()
        println("---retrofit input : $param")
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val call = retrofit!!.create(DiyaLibRetrofitInterface::class.java).updateCart(getAndroidId(context), getVersionCode(context).toString(), getVersionName(context), getUserFromApp(context), getUserLanguage(context), param)
        call.enqueue(object : Callback<DiyaLibGetStatus> {
            override fun onResponse(call: Call<DiyaLibGetStatus>, response: Response<DiyaLibGetStatus>) {
                if (isloadingInit(context) && loadingDialog.isShowing) loadingDialog.dismiss()
                // Success needs both an HTTP success and status "success". The other screen's cart
                // callback is then told the new quantity, and checkout opens.
                if (response.isSuccessful && response.body()?.status == "success") {
                    DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(productid, "1", cartid, quantity)
                    val intent = Intent(context, DiyaLibAddressList::class.java)
                    intent.putExtra("activity_from", "checkout")
                    this@DiyaLibCategoryProductListNew.startActivity(intent)
                } else {
                    DiyaLibUtils.showToastMessage(context, messageError)
                }
            }

            // Network failures only dismiss the loader and show an error toast; the quantity
            // stored locally by setcartqty stays as set.
            override fun onFailure(call: Call<DiyaLibGetStatus>, t: Throwable) {
                if (isloadingInit(context) && loadingDialog.isShowing) loadingDialog.dismiss()
                DiyaLibUtils.showToastMessage(context, messageError)
            }
        })
    }
}
