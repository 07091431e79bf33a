/*
 * Shows the signed-in user's cart as two lists, in-stock and out-of-stock, fetched from the server
 * through a view model, and hands the in-stock lines and their totals to the address screen for
 * checkout. onCreate builds the views and wires the listeners. initViewModel then registers
 * observers and, for a logged-in user, calls getProduct; its response reaches the getProductList
 * observer, which splits items by stock, prices them through updatePriceDetails and shows them. A
 * removal goes through a confirmation dialog and a deleteCartItem request, then the getStatus
 * observer notifies other screens through hooks in DiyaLibFunctionHolder and reloads. isUpdate
 * decides whether a reload shows the shimmer (0) or keeps the list visible and dismisses the
 * shared loading dialog (1).
 */
package com.brinoria.diya_library.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.adapter.DiyaLibRecyclerViewAdapterCart
import com.brinoria.diya_library.databinding.DiyaLibLayoutCartListBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutDialogConfirmBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutDialogWarningBinding
import com.brinoria.diya_library.interfaces.DiyaLibOnClickItemListener
import com.brinoria.diya_library.model.DiyaLibGetProductList
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibGotoKeys
import com.brinoria.diya_library.objects.DiyaLibPlaceOnOrderValues
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Serves as the click listener for both adapters. onItemClickPosition reacts only to "Remove" and
 * onUpdateCartQuantity only to "UpdateCart"; any other click type does nothing here.
 */
class DiyaLibCartList : AppCompatActivity(), DiyaLibOnClickItemListener {
    lateinit var binding: DiyaLibLayoutCartListBinding
    lateinit var viewModel: DiyaLibViewModel

    lateinit var productAdapter: DiyaLibRecyclerViewAdapterCart
    lateinit var outofstockproductAdapter: DiyaLibRecyclerViewAdapterCart

    /**
     * The adapters receive these list objects in onCreate, so every reload clears and refills them
     * in place. Assigning new lists to these fields would leave the adapters drawing the old ones.
     */
    var arrayListProduct = ArrayList<DiyaLibGetProductList>()
    var arrayListoutOfStock = ArrayList<DiyaLibGetProductList>()

    /**
     * Filled from the "activity_from" intent extra. A missing extra leaves it null, and only the
     * exact value "deeplink" changes what back navigation does.
     */
    var activity_from: String? = ""
    /**
     * 0 requests a full reload that hides the content behind the shimmer. onUpdateCartQuantity
     * sets 1, so getProduct leaves the current layout showing and the observer dismisses
     * loadingDialog if it is up; every other reload path sets 0 again.
     */
    var isUpdate: Int = 0
    /**
     * updatePriceDetails fills these totals from in-stock items, and checkout copies them as
     * strings into DiyaLibPlaceOnOrderValues. getProduct zeroes them before each request.
     */
    var totalItems = 0
    var totalItemsQuantity = 0
    var totalAmount = 0
    var discountAmount = 0
    var totalActualAmount = 0
    var totalitemWeight = 0.0
    /**
     * The id and title of the row picked for removal, both set in onItemClickPosition. The id goes
     * out as cartid in deleteCartItem and is passed to the other screens' hooks after success; the
     * title appears in the dialog text.
     */
    var itemRemoveId: Int = 0
    var itemRemovePosition: String = ""
    /**
     * Keeps the exact lambda this instance stored in functionChageCartListFromCart. onDestroy
     * compares against it by identity, so it clears the shared slot only when no newer instance
     * has replaced it.
     */
    private var cartChangeCallback: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutCartListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as its lifecycle owner. System back, the toolbar Up arrow
        // and the continue-shopping actions all end in the same handleOnBackPressed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Publishes hooks through which other screens can make this list reload. The cart-change
        // lambda ignores its four arguments and simply refetches.
        DiyaLibFunctionHolder.functionOnresumeCartList = ::onResumeFromOtherClass
        DiyaLibFunctionHolder.functionChageCartListFromCart = { _, _, _, _ -> getProduct() }
        cartChangeCallback = DiyaLibFunctionHolder.functionChageCartListFromCart
        if (intent != null) {
            val aF = intent.getStringExtra("activity_from")
            activity_from = aF
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Get a support ActionBar corresponding to this toolbar and enable the Up button
        val ab = supportActionBar
        ab!!.setDisplayShowHomeEnabled(true)
        ab.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        ab.title = "My Cart"

        // Each adapter gets its own offer-expiry callback, so an ended offer is reverted only in
        // the list that showed it.
        productAdapter =
            DiyaLibRecyclerViewAdapterCart(this, arrayListProduct, this, ::offerEnd)
        outofstockproductAdapter =
            DiyaLibRecyclerViewAdapterCart(this, arrayListoutOfStock, this, ::offerEndOut)

        binding.recyclerView.also {
            // A one-column GridLayoutManager lays the rows out as a single vertical list. Both
            // lists are set up the same way.
            it.layoutManager = GridLayoutManager(it.context, 1)
            it.adapter = productAdapter
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(false)
        }
        binding.recyclerViewOutofStock.also {
            it.layoutManager = GridLayoutManager(it.context, 1)
            it.adapter = outofstockproductAdapter
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(false)
        }

        // Set the colors used in the ProgressBar
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color
        )
        // Set the OnRefreshListener on the SwipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull to refresh first empties both lists and both recycled view pools, so no stale
            // rows get rebound while the shimmer shows, and then refetches. Without a network it
            // stops the spinner and shows the warning panel with a Retry action instead.
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                isUpdate = 0
                binding.layoutWarning.visibility = View.GONE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.layoutBottom.visibility = View.VISIBLE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                arrayListProduct.clear()
                arrayListoutOfStock.clear()
                binding.recyclerView.recycledViewPool.clear()
                binding.recyclerViewOutofStock.recycledViewPool.clear()
                productAdapter.notifyDataSetChanged()
                outofstockproductAdapter.notifyDataSetChanged()
                getProduct()
                binding.nestedScrollView.scrollTo(0, 0)
            } else {
                supportActionBar!!.title = "My Cart"
                binding.swipeRefreshLayout.isRefreshing = false
                binding.layoutWarning.visibility = View.VISIBLE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.layoutBottom.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK_LOAD
                binding.warningTextClick.text = "Retry"
            }
        }

        // Sets the first screen state. Online and logged in shows the bottom bar, and the fetch
        // itself starts in initViewModel. Online but not logged in shows a LOGIN prompt and
        // disables pull to refresh, which only onResumeFromOtherClass turns back on. Offline shows
        // the Retry warning. The login check compares the status with "success" after lowercasing
        // it.
        if (DiyaLibUtils.isNetworkAvailable(this)) {
            if (getUserLoginStatus(this).lowercase().equals("success")) {
                isUpdate = 0
                binding.layoutBottom.visibility = View.VISIBLE
                binding.layoutWarning.visibility = View.GONE
            } else {
                supportActionBar!!.title = "My Cart"
                binding.layoutWarning.visibility = View.VISIBLE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.layoutBottom.visibility = View.GONE
                binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_mobile_verify)
                binding.warningText.text =
                    "You are guest. Please register your mobile number and Place Order from My Cart."
                binding.warningTextClick.text = "LOGIN"
                binding.swipeRefreshLayout.isEnabled = false
            }
        } else {
            supportActionBar!!.title = "My Cart"
            binding.layoutWarning.visibility = View.VISIBLE
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
            binding.warningText.text = NET_CHECK_LOAD
            binding.warningTextClick.text = "Retry"
        }

        // Needs a network. It asks the host to switch tabs through the shared hook, if one is set,
        // then leaves through the back logic, which under a deep link may open a home activity
        // instead of just finishing.
        binding.textViewContinueShopping.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this)) {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
                return@setOnClickListener
            }
            DiyaLibFunctionHolder.functionChangeTabPosition?.invoke()
            onBackPressedCallback.handleOnBackPressed()
        }
        // The warning panel's action depends on its current text. "Retry" refetches, "LOGIN" opens
        // mobile registration, and any other text, such as the empty cart's "Shop Now", acts like
        // continue shopping. When offline every case returns early, but only LOGIN shows a toast.
        binding.warningTextClick.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this)) {
                if (binding.warningTextClick.text.toString().lowercase() == "login")
                    DiyaLibUtils.showToastMessage(this, NET_CHECK)
                return@setOnClickListener
            }
            if (binding.warningTextClick.text == "Retry") {
                binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                binding.layoutWarning.visibility = View.GONE
                binding.layoutBottom.visibility = View.GONE
                binding.relativeLayoutMenu.visibility = View.GONE
                getProduct()
            } else if (binding.warningTextClick.text == "LOGIN") {
                DiyaLibGotoKeys.keyFrom = "mycartinside"
                startActivity(Intent(this, DiyaLibMobileNumbereRegistration::class.java))
            } else {
                DiyaLibFunctionHolder.functionChangeTabPosition?.invoke()
                onBackPressedCallback.handleOnBackPressed()
            }
        }
        // Checkout sends only in-stock items. If every cart item is out of stock, the in-stock
        // list is empty and a Snackbar stops the checkout. The three lists are mapped from the
        // same list in the same order, so index k of productIdList, cartIdList and
        // itemquantityList always describes the same item.
        binding.textViewCheckOut.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this)) {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
                return@setOnClickListener
            }
            if (arrayListProduct.isEmpty()) {
                Snackbar.make(
                    it,
                    "Your products are 'Out Of Stock'. Please select another product.",
                    Snackbar.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            DiyaLibPlaceOnOrderValues.productList = arrayListProduct
            DiyaLibPlaceOnOrderValues.productIdList =
                arrayListProduct.map { it.id.toString() }
            DiyaLibPlaceOnOrderValues.cartIdList =
                arrayListProduct.map { it.cartid.toString() }
            DiyaLibPlaceOnOrderValues.itemquantityList =
                arrayListProduct.map { it.qty.toString() }
            // The totals are passed as strings from the last updatePriceDetails run, e.g. weight
            // 1.0 becomes "1.0" and totalAmount 300 becomes "300".
            DiyaLibPlaceOnOrderValues.itemWeight = totalitemWeight.toString()
            DiyaLibPlaceOnOrderValues.totalquantity = totalItemsQuantity.toString()
            DiyaLibPlaceOnOrderValues.totalAmount = totalAmount.toString()
            DiyaLibPlaceOnOrderValues.discountAmount = discountAmount.toString()
            DiyaLibPlaceOnOrderValues.totalActualAmount = totalActualAmount.toString()
            DiyaLibPlaceOnOrderValues.totalItem = totalItems.toString()

            // The "checkout" extra tells DiyaLibAddressList that it was opened from the cart's
            // checkout.
            val intent = Intent(this, DiyaLibAddressList::class.java)
            intent.putExtra("activity_from", "checkout")
            startActivity(intent)
        }

        // Must run after the adapters and listeners exist, because the observers and the first
        // getProduct call use the adapters, the lists and the binding.
        initViewModel()

        //Analytics Screen View
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("screen_name", "DIYA_CART_LIST_" + getUserFromApp(this))
        bundle.putString("screen_class", javaClass.simpleName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Other screens call this through functionOnresumeCartList. It forces a full reload and turns
     * pull to refresh back on, which the guest state had disabled.
     */
    private fun onResumeFromOtherClass() {
        isUpdate = 0
        binding.swipeRefreshLayout.isEnabled = true
        getProduct()
    }

    override fun onDestroy() {
        // Clears each shared hook only while it still points at this instance; bound references to
        // the same receiver and function compare equal. A newer cart screen's registrations
        // therefore survive when this one is destroyed.
        if (DiyaLibFunctionHolder.functionOnresumeCartList == ::onResumeFromOtherClass)
            DiyaLibFunctionHolder.functionOnresumeCartList = null
        if (DiyaLibFunctionHolder.functionChageCartListFromCart === cartChangeCallback)
            DiyaLibFunctionHolder.functionChageCartListFromCart = null
        super.onDestroy()
    }

    /**
     * Enabled from the start, so it always replaces the default back behaviour for this activity.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // For a deep-link launch where DIRECT_APP reads 0, it starts
            // DiyaLibActivityHomePageDynamic in a fresh cleared task and finishes. Otherwise it
            // starts the class returned by getOpenActivity in the same way, and stays on this
            // screen when that returns null. Any launch that is not a deep link simply finishes.
            override fun handleOnBackPressed() {
                if (activity_from != null && activity_from == "deeplink") {
                    if (DiyaLibUtils.diyaSharedPreference.getInt(this@DiyaLibCartList, "DIRECT_APP") == 0) {
                        val i = Intent(
                            this@DiyaLibCartList,
                            DiyaLibActivityHomePageDynamic::class.java
                        )
                        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.putExtra(
                            "activity_from",
                            "deeplink"
                        )
                        startActivity(i)
                        finish()
                    } else {
                        if (DiyaLibUtils.getOpenActivity(this@DiyaLibCartList) != null) {
                            val nextActivity1 = DiyaLibUtils.getOpenActivity(this@DiyaLibCartList)
                            val i = Intent(this@DiyaLibCartList, nextActivity1)
                            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            i.putExtra("activity_from", "deeplink")
                            startActivity(i)
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            }
        }

    /**
     * Zeroes every total so the fields hold no stale sums while the request is running. It shows
     * the shimmer only for full reloads (isUpdate 0) and then posts a getCartItem request. The
     * result arrives later through the getProductList or noInternetMessage observer from
     * initViewModel.
     */
    private fun getProduct() {
        totalItems = 0
        totalAmount = 0
        discountAmount = 0
        totalActualAmount = 0
        totalItemsQuantity = 0
        totalitemWeight = 0.0

        if (isUpdate == 0) {
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
            binding.layoutWarning.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
        }

        val map = HashMap<String, String>().apply {
            put("action", "getCartItem")
            put("lang_id", getUserLanguage(this@DiyaLibCartList))
            put(
                "userId",
                getUserId(this@DiyaLibCartList)
            )
            put("from_app", getUserFromApp(this@DiyaLibCartList))
            put(
                "version_code_app",
                getVersionCode(this@DiyaLibCartList).toString()
            )
            put(
                "version_code_lib",
                getVersionCodeLibrary()
            )
        }
        // viewModel is lateinit, so calling getProduct before initViewModel has run throws
        // UninitializedPropertyAccessException.
        viewModel.getProductList(this, map)
    }

    /**
     * Builds the Retrofit service for diyaBaseUrl, wraps it in the repository and gets the view
     * model through the factory, so it outlives configuration changes. The !! crashes here if
     * getRetrofitInstance returns null.
     */
    private fun initViewModel() {
        val retrofitService = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)!!.create(
            DiyaLibRetrofitInterface::class.java
        )
        val repository = DiyaLibRepository(retrofitService)
        viewModel = ViewModelProvider(
            this,
            DiyaLibViewModelFactory(repository)
        )[DiyaLibViewModel::class.java]

        // A non-empty response is split by stock. Items whose stock is exactly the string "0" go
        // to the out-of-stock list and every other value goes to the in-stock list. Example:
        // stocks "5", "0", "2" give two in-stock rows, one out-of-stock row, the title "My Cart
        // (3)" and cartCount 3. An empty response shows the empty-cart animation with "Shop Now"
        // and sets cartCount to 0.
        viewModel.getProductList.observe(this) {
            if (it.isNotEmpty()) {
                if (isUpdate == 1) {
                    if (isloadingInit(this) && loadingDialog.isShowing) loadingDialog.dismiss()
                }
                arrayListProduct.clear()
                arrayListoutOfStock.clear()
                outofstockproductAdapter.notifyDataSetChanged()
                productAdapter.notifyDataSetChanged()
                for (i in it.indices) {
                    if (it[i].stock == "0") {
                        arrayListoutOfStock.add(it[i])
                    } else {
                        arrayListProduct.add(it[i])
                    }
                }
                outofstockproductAdapter.notifyItemInserted(arrayListoutOfStock.size - 1)
                productAdapter.notifyItemInserted(arrayListProduct.size - 1)
                // A section's header and list are hidden whenever that section has no rows.
                if (arrayListoutOfStock.size == 0) {
                    binding.outstockheader.visibility = View.GONE
                    binding.recyclerViewOutofStock.visibility = View.GONE
                } else {
                    binding.outstockheader.visibility = View.VISIBLE
                    binding.recyclerViewOutofStock.visibility = View.VISIBLE
                }
                if (arrayListProduct.size == 0) {
                    binding.stockheader.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.stockheader.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                }

                DiyaLibCountValues.cartCount = arrayListProduct.size + arrayListoutOfStock.size
                // Totals cover only in-stock items; out-of-stock rows are listed but never priced.
                updatePriceDetails(arrayListProduct)
                supportActionBar!!.title =
                    "My Cart (" + (arrayListProduct.size + arrayListoutOfStock.size) + ")"

                binding.relativeLayoutMenu.visibility = View.VISIBLE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.layoutBottom.visibility = View.VISIBLE
                binding.layoutWarning.visibility = View.GONE
            } else {
                DiyaLibCountValues.cartCount = 0
                supportActionBar!!.title = "My Cart"
                binding.layoutWarning.visibility = View.VISIBLE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.layoutBottom.visibility = View.GONE
                binding.lottieAnimationViewCartEmpty.setAnimation(R.raw.diya_lib_lottie_empty_cart)
                binding.warningText.text = "Your cart is empty!"
                binding.warningTextClick.text = "Shop Now"
            }
            // Stops the refresh spinner for both the filled and the empty outcome.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // Any request failure shows the warning panel with Retry. The message "timeout" selects
        // the generic error image and RESPONSE_MSG; every other message selects the no-network
        // image and NET_CHECK_LOAD.
        viewModel.noInternetMessage.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            supportActionBar!!.title = "My Cart"
            binding.layoutWarning.visibility = View.VISIBLE
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
            if (it.toString() == "timeout") {
                binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_something_wrong)
                binding.warningText.text = RESPONSE_MSG
            } else {
                binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK_LOAD
            }
            binding.warningTextClick.text = "Retry"
        }
        // Only the status "success" does anything; other statuses leave the screen unchanged. Each
        // cross-screen hook is called only when it is set and always receives the removed id plus
        // the fixed values shown.
        viewModel.getStatus.observe(this) {
            if (it.status == "success") {
                DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(
                    itemRemoveId.toString(),
                    "0",
                    "",
                    "1"
                )
                DiyaLibFunctionHolder.functionChageCartWishListFromCart?.invoke(
                    itemRemoveId.toString(),
                    "0",
                    "",
                    "1",
                    ""
                )
                DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.invoke(
                    itemRemoveId.toString(),
                    "0",
                    "",
                    "1",
                    ""
                )
                DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.invoke(
                    itemRemoveId.toString(),
                    "0",
                    "",
                    "1",
                    ""
                )
                DiyaLibFunctionHolder.functionGetProductFullView?.invoke(
                    itemRemoveId.toString(),
                    "0",
                    "1",
                    ""
                )

                // Then it does the same full reset and reload as pull to refresh and confirms the
                // removal with a toast.
                isUpdate = 0
                binding.layoutWarning.visibility = View.GONE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                arrayListProduct.clear()
                arrayListoutOfStock.clear()
                binding.recyclerView.recycledViewPool.clear()
                binding.recyclerViewOutofStock.recycledViewPool.clear()
                productAdapter.notifyDataSetChanged()
                outofstockproductAdapter.notifyDataSetChanged()
                getProduct()
                DiyaLibUtils.showToastMessage(this, "Item removed successfully from your cart")
            }
        }

        // Guests get no fetch here, so their screen keeps the LOGIN prompt set in onCreate.
        if (getUserLoginStatus(this).lowercase().equals("success")) {
            getProduct()
        }
    }

    /**
     * The in-stock adapter calls this when a product's offer timer runs out. It copies the first
     * matching row's actual_* values over its offer amounts, clears the badge and end time,
     * redraws that row and recomputes the totals. Matching is by product id, so only the first row
     * with that id changes; an empty list or an unknown id does nothing.
     */
    private fun offerEnd(product_id: String) {
        if (arrayListProduct.isNotEmpty()) {
            for (i in arrayListProduct.indices) {
                if (arrayListProduct[i].id == product_id) {
                    arrayListProduct[i].totalAmt = arrayListProduct[i].actualTotalAmt
                    arrayListProduct[i].discount = arrayListProduct[i].actual_discount
                    arrayListProduct[i].discountAmt =
                        arrayListProduct[i].actual_discountAmt
                    arrayListProduct[i].offerbadge = 0
                    arrayListProduct[i].offer_end_time_millis = 0
                    productAdapter.notifyItemChanged(i)
                    updatePriceDetails(arrayListProduct)
                    break
                }
            }
        }
    }

    /**
     * Applies the same offer reversion to the out-of-stock list but does not recompute the totals,
     * because those items are never priced.
     */
    private fun offerEndOut(product_id: String) {
        if (arrayListoutOfStock.isNotEmpty()) {
            for (i in arrayListoutOfStock.indices) {
                if (arrayListoutOfStock[i].id == product_id) {
                    arrayListoutOfStock[i].totalAmt = arrayListoutOfStock[i].actualTotalAmt
                    arrayListoutOfStock[i].discount = arrayListoutOfStock[i].actual_discount
                    arrayListoutOfStock[i].discountAmt =
                        arrayListoutOfStock[i].actual_discountAmt
                    arrayListoutOfStock[i].offerbadge = 0
                    arrayListoutOfStock[i].offer_end_time_millis = 0
                    outofstockproductAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the async totals finish (about 100 ms for the delay alone),
     * so callers can read the totals fields as soon as this returns; the item, quantity and
     * amount texts show them. Every item must carry
     * non-null integer strings for qty, totalAmt, discountAmt and price, and a numeric weight, or
     * !! and toInt()/toFloat() throw. Example: qty "2", totalAmt "150", discountAmt "20", price
     * "170", weight "0.5" give totalAmount 300, discountAmount 40, totalActualAmount 340 and
     * weight 1.0.
     */
    private fun updatePriceDetails(data: ArrayList<DiyaLibGetProductList>) {
        runBlocking {
            totalItems = 0
            totalAmount = 0
            discountAmount = 0
            totalActualAmount = 0
            totalItemsQuantity = 0
            totalitemWeight = 0.0

            // Totals are computed after a short delay and awaited before returning
            val job = async {
                // The 100 ms delay runs inside runBlocking, so the calling thread waits through it
                // and only reaches the text updates after the loop has finished.
                delay(100)
                totalItems = data.size

                for (i in data.indices) {
                    // Each sum multiplies a per-unit field by qty. A row with qty "0" still counts
                    // in totalItems but adds nothing to any sum.
                    totalItemsQuantity += data[i].qty!!.toInt()
                    totalAmount += data[i].totalAmt!!.toInt() * data[i].qty!!.toInt()
                    discountAmount += data[i].discountAmt!!.toInt() * data[i].qty!!.toInt()
                    totalActualAmount += data[i].price!!.toInt() * data[i].qty!!.toInt()
                    totalitemWeight += data[i].weight!!.toFloat() * data[i].qty!!.toFloat()
                }
            }
            job.await()
        }
        // Only the item count, the quantity and the total amount are shown. discountAmount,
        // totalActualAmount and the weight are only handed on at checkout.
        binding.textViewTotalItems.text = totalItems.toString()
        binding.textViewTotalItemsQuantity.text = totalItemsQuantity.toString()
        binding.textViewTotalAmount.text = "₹ $totalAmount"
    }

    /**
     * The Up arrow runs the same back logic as the system back button, and the result from super
     * is still returned.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Handles only "Remove". It stores the id and title, opens the confirmation dialog and sends a
     * track_record event right away, so the event goes out whether or not the user confirms the
     * removal.
     */
    override fun onItemClickPosition(proid: Int, title: String, clickType: String) {
        if (clickType == "Remove") {
            itemRemoveId = proid
            itemRemovePosition = title
            removeCart()
            // Every tracking key is sent even when it is empty. Only remove_to_cart, click_from,
            // page_name and the user, app and device fields carry values.
            val map = HashMap<String, String>().apply {
                put("action", "track_record")
                put("click_link", "")
                put("category", "")
                put("product_name", "")
                put("category_id", "")
                put("product_id", "")
                put("template_id", "")
                put("single_view", "")
                put("add_to_cart", "")
                put("add_to_wishlist", "")
                put("remove_to_cart", itemRemoveId.toString())
                put("remove_to_wishlist", "")
                put("search_text", "")
                put("click_from", "RemoveFromCart")
                put("page_name", "CartList")
                put("dateview", "")
                put("userId", getUserId(this@DiyaLibCartList))
                put("lang_id", getUserLanguage(this@DiyaLibCartList))
                put("from_app", getUserFromApp(this@DiyaLibCartList).toString())
                put("android_id", getAndroidId(this@DiyaLibCartList))
                put("version_code_app", getVersionCode(this@DiyaLibCartList).toString())
                put(
                    "version_code_lib",
                    getVersionCodeLibrary()
                )
            }
            DiyaLibUtils.sentTrack(this, map)
        }
    }

    /**
     * A quantity change reported by the adapter triggers a quiet reload with isUpdate 1, which
     * keeps the list on screen. position and quantity are not used here.
     */
    override fun onUpdateCartQuantity(position: Int, clickType: String, quantity: String) {
        if (clickType == "UpdateCart") {
            isUpdate = 1
            getProduct()
        }
    }

    /**
     * Builds the confirmation dialog. Remove first checks the network and keeps the dialog open
     * while offline. Otherwise it dismisses the dialog and sends deleteCartItem with itemRemoveId
     * as cartid, and the outcome comes back through the getStatus observer.
     */
    private fun removeCart() {
        val dialog =
            Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth).apply {
                setContentView(DiyaLibLayoutDialogWarningBinding.inflate(this@DiyaLibCartList.layoutInflater).also {
                    it.textViewHead.text = "Remove Item"
                    it.textViewRemove.text = "Remove"
                    it.textViewCancel.text = "Cancel"
                    it.textViewDes.text = HtmlCompat.fromHtml(
                        "Are you sure want to remove <font color=red>$itemRemovePosition</font>?",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    it.textViewRemove.setOnClickListener { _ ->
                        if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibCartList)) {
                            DiyaLibUtils.showToastMessage(
                                this@DiyaLibCartList,
                                NET_CHECK
                            )
                            return@setOnClickListener
                        }
                        dismiss()
                        val map = HashMap<String, String>().apply {
                            put("action", "deleteCartItem")
                            put("lang_id", getUserLanguage(this@DiyaLibCartList))
                            put("userId", getUserId(this@DiyaLibCartList))
                            put(
                                "from_app",
                                getUserFromApp(this@DiyaLibCartList).toString()
                            )
                            put("cartid", itemRemoveId.toString())
                        }
                        viewModel.removeCart(this@DiyaLibCartList, map)
                    }
                    it.textViewCancel.setOnClickListener { _ -> dismiss() }
                }.root)
                // A back press or a tap outside the dialog cancels it, which has the same effect
                // as Cancel: nothing is sent.
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        dialog.show()
    }

    /**
     * A dialog the user cannot dismiss, with its Cancel button hidden. Its only button reloads the
     * cart like pull to refresh, after a network check that keeps the dialog open while offline.
     */
    private fun removeConfirm() {
        val dialog =
            Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth).apply {
                setContentView(DiyaLibLayoutDialogConfirmBinding.inflate(this@DiyaLibCartList.layoutInflater).also {
                    it.textViewHead.text = "Removed!"
                    it.textViewRemove.text = "Refresh Cart"
                    it.textViewCancel.text = "Cancel"
                    it.textViewCancel.visibility = View.GONE
                    it.textViewDes.text = HtmlCompat.fromHtml(
                        "Item removed successfully from your cart",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    it.textViewRemove.setOnClickListener { _ ->
                        if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibCartList)) {
                            DiyaLibUtils.showToastMessage(
                                this@DiyaLibCartList,
                                NET_CHECK
                            )
                            return@setOnClickListener
                        }
                        dismiss()
                        isUpdate = 0
                        binding.layoutWarning.visibility = View.GONE
                        binding.relativeLayoutMenu.visibility = View.GONE
                        binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                        arrayListProduct.clear()
                        arrayListoutOfStock.clear()
                        binding.recyclerView.recycledViewPool.clear()
                        binding.recyclerViewOutofStock.recycledViewPool.clear()
                        productAdapter.notifyDataSetChanged()
                        outofstockproductAdapter.notifyDataSetChanged()
                        getProduct()
                    }
                    it.textViewCancel.setOnClickListener { _ -> dismiss() }
                }.root)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        dialog.show()
    }
}
