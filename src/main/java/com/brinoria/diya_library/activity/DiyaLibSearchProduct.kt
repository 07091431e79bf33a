/*
 * Runs a product search screen: the user types or speaks a keyword, gets server suggestions while
 * typing, and sees paged results in a RecyclerView fed by DiyaLibViewModel LiveData. Each request
 * goes out through the view model as a HashMap of form fields, and the observers set up in
 * initViewModel turn the answers into rows of arrayListProduct, warning pages, toasts or
 * navigation. Paging is driven by limit and isLoading from the NestedScrollView listener, and the
 * ids already shown are sent back as ProId entries. Product rows call back into addToWishList,
 * addToCart and offerEnd. Cart and buy flows fill the global DiyaLibPlaceOnOrderValues before
 * opening the cart, address or registration screens, and other screens push changes back in
 * through lambdas stored in DiyaLibFunctionHolder.
 */
package com.brinoria.diya_library.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.adapter.DiyaLibAdapterQuantity
import com.brinoria.diya_library.adapter.DiyaLibFragmentCategoryAdapter
import com.brinoria.diya_library.adapter.DiyaLibRecyclerViewAdapterCart
import com.brinoria.diya_library.databinding.DiyaLayoutSearchBinding
import com.brinoria.diya_library.model.DiyaLibGetCategoryProduct
import com.brinoria.diya_library.model.DiyaLibGetProductList
import com.brinoria.diya_library.model.DiyaLibGetStatus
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
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getAppFCMToken
import com.brinoria.diya_library.support.getDiyaBaseUrl
import com.brinoria.diya_library.support.messageCartAdding
import com.brinoria.diya_library.support.messageError
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.CART_LIST_ADD
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.WISHLIST_ADD
import com.brinoria.diya_library.support.WISHLIST_REMOVE
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getUserWishList
import com.brinoria.diya_library.support.putUserWishList
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.loadingProgress

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiyaLibSearchProduct : AppCompatActivity() {
    lateinit var viewModel: DiyaLibViewModel
    /**
     * Offset of the next page. Zero means a fresh search, and the products observer adds 10 after
     * each non-empty page, so the second request sends 10 and the third sends 20. Every new search
     * resets it to 0. The scroll listener only asks for more while it is non-zero, so the first
     * page is never requested twice from there.
     */
    private var limit = 0
    /**
     * The scroll listener sets this when it asks for another page. It is cleared when a non-empty
     * page or a network error arrives. While it is set, further scrolls to the bottom send
     * nothing. A later page that comes back empty leaves it set, so after that, scrolling requests
     * no more pages until a new search runs.
     */
    private var isLoading = false
    lateinit var categoryAdapter: DiyaLibFragmentCategoryAdapter
    lateinit var binding: DiyaLayoutSearchBinding
    /**
     * Set when a row changes through a callback from another screen (a wishlist or cart change).
     * The next onResume then redraws the whole adapter once and clears the flag.
     */
    var onResumeKey = false

    override fun onResume() {
        super.onResume()
        if (onResumeKey) {
            categoryAdapter.notifyDataSetChanged()
            onResumeKey = false
        }
    }

    /**
     * Copies of the two lambdas this instance stored in DiyaLibFunctionHolder. They are kept only
     * so onDestroy can compare identities.
     */
    private var wishlistHook: Any? = null
    private var cartHook: Any? = null

    /**
     * Each global hook is cleared only if it is still this instance's lambda. If another search
     * screen has since stored its own hook there, that hook is left alone and keeps receiving
     * updates.
     */
    override fun onDestroy() {
        if (DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch === wishlistHook) {
            DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch = null
        }
        if (DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch === cartHook) {
            DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch = null
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLayoutSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        supportActionBar!!.title = "Search Product"

        // Publishes two hooks so other screens can push wishlist and cart changes into this list.
        // Both lambdas are then copied into wishlistHook and cartHook for the identity check in
        // onDestroy. A hook only changes a row whose product is currently in arrayListProduct.
        DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch = { product_id, fav ->
            changeWishlist(product_id, fav)
        }
        DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch =
            { product_id, cart, cartid, cartqty, stock ->
                changeCartListFromCart(product_id, cart, cartid, cartqty, stock)
            }
        wishlistHook = DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch
        cartHook = DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch

        // The adapter shares arrayListProduct by reference, so every add, remove or field change
        // on that list must be followed by a notify call. Its callbacks send four actions to this
        // activity's methods: a row's wishlist toggle, its cart or buy buttons (tagged with a
        // fromwhich string), and the end of an offer countdown.
        categoryAdapter = DiyaLibFragmentCategoryAdapter(this,
            arrayListProduct,
            { product_id ->
                println("---retrofit $product_id")
                addToWishList(product_id)
            },
            { product_id, fromwhich ->
                addToCart(product_id, fromwhich)
            },
            "category",
            { product_id -> offerEnd(product_id) })

        // searchKey must be read here, before initViewModel runs at the end of onCreate, because
        // initViewModel starts the first search when searchKey is non-empty.
        val bundle = intent.extras

        if (bundle != null) {
            searchKey = bundle.getString("searchKey").toString()
        }
        val recyclerView = binding.recyclerView
        val gridlayoutmanager = GridLayoutManager(recyclerView.context, 1)
        recyclerView.layoutManager = gridlayoutmanager
        recyclerView.adapter = categoryAdapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(false)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color)
        // Pull to refresh reruns the current text as a fresh search. It sets limit back to 0 and
        // empties both lists and the recycled view pool before calling getProduct. With an empty
        // box it only stops the spinner. Offline, it shows the network warning with a try-again
        // link.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                if (binding.searchEdit.text.toString().isNotEmpty()) {
                    binding.recyclerView.setVisibility(View.GONE)
                    binding.shimmerViewContainer.setVisibility(View.VISIBLE)
                    binding.layoutWarning.setVisibility(View.GONE)
                    limit = 0
                    arrayListProduct.clear()
                    arrayListProductId.clear()
                    binding.recyclerView.recycledViewPool.clear()
                    categoryAdapter.notifyDataSetChanged()
                    getProduct()
                } else {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.recyclerView.setVisibility(View.GONE)
                binding.shimmerViewContainer.setVisibility(View.GONE)
                binding.layoutWarning.setVisibility(View.VISIBLE)
                binding.warningImageView.setImageResource(R.drawable.diya_image_net_check)
                binding.cardSendOtp.setVisibility(View.VISIBLE)
                binding.warningText.text = NET_CHECK_LOAD
                binding.warningTextClick.text = "TRY AGAIN"
            }
        }
        // The search button does the same reset as refresh, and also scrolls to the top and hides
        // the keyboard. It then logs a Firebase Analytics screen_view event whose screen_name
        // joins the app source with the typed text, for example DIYA_SEARCH_PRODUCT_ followed by
        // the source, an underscore and "rice".
        binding.cardSearch.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                if (!binding.searchEdit.text.toString().isNullOrEmpty()) {
                    binding.recyclerView.setVisibility(View.GONE)
                    binding.shimmerViewContainer.setVisibility(View.VISIBLE)
                    binding.layoutWarning.setVisibility(View.GONE)
                    limit = 0
                    arrayListProduct.clear()
                    arrayListProductId.clear()
                    binding.recyclerView.recycledViewPool.clear()
                    binding.nestedScrollView.scrollTo(0, 0)
                    categoryAdapter.notifyDataSetChanged()
                    DiyaLibUtils.hideKeyboardFrom(this, binding.cardSearch)
                    getProduct()
                    val instance = FirebaseAnalytics.getInstance(this)
                    val bundle = Bundle()
                    bundle.putString("screen_name",
                        "DIYA_SEARCH_PRODUCT_" + getUserFromApp(this) + "_" + binding.searchEdit.text)
                    bundle.putString("screen_class", javaClass.simpleName)
                    instance.logEvent("screen_view", bundle)
                } else {
                    DiyaLibUtils.showToastMessage(this,
                        "Type any product name as you want in the input field.")
                }
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.recyclerView.setVisibility(View.GONE)
                binding.shimmerViewContainer.setVisibility(View.GONE)
                binding.layoutWarning.setVisibility(View.VISIBLE)
                binding.warningImageView.setImageResource(R.drawable.diya_image_net_check)
                binding.cardSendOtp.setVisibility(View.VISIBLE)
                binding.warningText.text = NET_CHECK_LOAD
                binding.warningTextClick.text = "Try Again"
            }
        }
        // The try-again link on the warning page reruns the typed search from offset 0. When there
        // is still no network it does nothing, and the warning stays on screen.
        binding.warningTextClick.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                if (!binding.searchEdit.text.toString().isNullOrEmpty()) {
                    binding.recyclerView.setVisibility(View.GONE)
                    binding.shimmerViewContainer.setVisibility(View.VISIBLE)
                    binding.layoutWarning.setVisibility(View.GONE)
                    limit = 0
                    arrayListProduct.clear()
                    arrayListProductId.clear()
                    binding.recyclerView.recycledViewPool.clear()
                    binding.nestedScrollView.scrollTo(0, 0)
                    categoryAdapter.notifyDataSetChanged()
                    getProduct()
                } else {
                    DiyaLibUtils.showToastMessage(this,
                        "Type any product name as you want in the input field.")
                }
            }
        }
        // Detects the bottom of the page on the outer scroll view. Suppose the last child is 3000
        // px tall and the viewport is 1200 px: a downward scroll reaching scrollY 1800 or more
        // counts as the bottom. Upward scrolls never trigger a load.
        binding.nestedScrollView.setOnScrollChangeListener { nestedScrollView: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            println("---childCount ${nestedScrollView.getChildAt(nestedScrollView.childCount - 1)}")
            if (nestedScrollView.getChildAt(nestedScrollView.childCount - 1) != null) {
                if ((scrollY >= (nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
                        .measuredHeight - nestedScrollView.measuredHeight)) && scrollY > oldScrollY) {
                    // Three guards keep page requests one at a time. isLoading blocks repeats
                    // until the observer clears it. limit != 0 means a first page has arrived. The
                    // text check stops a page request for an emptied box.
                    if (!isLoading) {
                        if (limit != 0) {
                            println("---retrofit load more called")
                            isLoading = true
                            if (binding.searchEdit.text.toString().isNotEmpty()) {
                                getProduct()
                            }
                        }
                    }
                }
            }
        }
        binding.searchEdit.requestFocus()
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Trimming drops every character at or below the space character, so a box holding
                // only blanks counts as empty. With real text, the search card is enabled and
                // suggestions are requested on every change. Otherwise the card is disabled and
                // dimmed to half opacity, and any pending suggestions are cancelled by clearing
                // suggestionsWanted and closing the popup.
                if (!p0.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    binding.cardSearch.isEnabled = true
                    binding.cardSearch.alpha = 1f
                    getSuggestionList(p0.toString())
                } else {
                    binding.cardSearch.isEnabled = false
                    binding.cardSearch.alpha = 0.5f
                    suggestionsWanted = false
                    suggestionPopup.dismiss()
                }
            }

        })
        // The keyboard's search action runs the same fresh search as the search button. The
        // listener returns false in every case, so it never consumes the action and the input
        // method's default handling still runs.
        binding.searchEdit.setOnEditorActionListener { v, actionId, p2 ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (DiyaLibUtils.isNetworkAvailable(v.context)) {
                        if (!binding.searchEdit.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                            DiyaLibUtils.hideKeyboardFrom(v.context, v)
                            binding.recyclerView.setVisibility(View.GONE)
                            binding.shimmerViewContainer.setVisibility(View.VISIBLE)
                            binding.layoutWarning.setVisibility(View.GONE)
                            limit = 0
                            arrayListProduct.clear()
                            arrayListProductId.clear()
                            binding.recyclerView.recycledViewPool.clear()
                            binding.nestedScrollView.scrollTo(0, 0)
                            categoryAdapter.notifyDataSetChanged()
                            getProduct()
                            val instance = FirebaseAnalytics.getInstance(this)
                            val bundle = Bundle()
                            bundle.putString("screen_name",
                                "DIYA_SEARCH_PRODUCT_" + getUserFromApp(this) + "_" + binding.searchEdit.text)
                            bundle.putString("screen_class", javaClass.simpleName)
                            instance.logEvent("screen_view", bundle)
                        } else {
                            binding.searchEdit.requestFocus()
                            DiyaLibUtils.showToastMessage(this, "Enter keyword to search Product")
                        }
                    } else {
                        binding.recyclerView.setVisibility(View.GONE)
                        binding.shimmerViewContainer.setVisibility(View.GONE)
                        binding.layoutWarning.setVisibility(View.VISIBLE)
                        binding.warningImageView.setImageResource(R.drawable.diya_image_net_check)
                        binding.cardSendOtp.setVisibility(View.VISIBLE)
                        binding.warningText.text = NET_CHECK_LOAD
                        binding.warningTextClick.text = "Try Again"
                    }
                }
            }
            false
        }
        binding.iconVoice.setOnClickListener {
            searchVoice()
        }
        initViewModel()
    }

    /**
     * Asks the platform speech recognizer for free-form text. If no activity can handle the
     * intent, launch throws, the exception is swallowed and nothing happens.
     */
    fun searchVoice() {
        try {
            val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
            intent.putExtra(
                "android.speech.extra.LANGUAGE_MODEL", "free_form")
            activityResultLauncher.launch(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Used only inside this class: the launcher callback passes it to onResult, and onResult
     * checks it, so it never leaves the activity.
     */
    var REQUEST_CODE = 2525

    /**
     * Shows the recognizer's candidate phrases in a dialog list. The RESULTS extra is asserted
     * non-null and throws if the recognizer returned none.
     */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            println("==== result ${data.getStringArrayListExtra("android.speech.extra.RESULTS")}")
            val context = this
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.diya_layout_dialog_search_key)
            dialog.setTitle("Select Matching Text")
            val lv = dialog.findViewById<ListView>(R.id.list)
            val list = data.getStringArrayListExtra("android.speech.extra.RESULTS")!!
            val adapter = ArrayAdapter(
                context,
                android.R.layout.simple_list_item_1, list
            )
            lv.adapter = adapter
            // Choosing a phrase puts it in the search box with the cursor at the end. That text
            // change fires the TextWatcher, which fetches suggestions, but no product search
            // starts until the user submits.
            lv.setOnItemClickListener { parent, view, position, id ->
                binding.searchEdit.setText(list[position])
                binding.searchEdit.setSelection(
                    list[position].length
                )
                dialog.dismiss()
            }
            if (!isFinishing)
                dialog.show()
        }
    }

    /**
     * Registered in a property initializer so it exists before the activity is created, as the
     * Activity Result API requires. Only a RESULT_OK with data reaches onResult.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                if (data != null) {
                    onResult(REQUEST_CODE, result.resultCode, data)
                }
            }
        }
    /**
     * Back, from either the system or the toolbar's home button, just finishes this screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Rows of the results list. Each page is one entry of type "item" that holds that page's
     * products, optionally followed by one trailing "loading" entry. arrayListProductId holds
     * every product id shown, in load order, and is sent back as ProId entries.
     */
    var arrayListProduct = ArrayList<DiyaLibGetCategoryProduct>()
    var arrayListProductId = ArrayList<String>()
    /**
     * Saves the product, the button tag and the quantity in fields, because the getAddCartStatus
     * observer reads them when the answer arrives. The answer is therefore applied to whichever
     * add was started last. A blocking progress dialog stays up until that observer or a network
     * error closes it.
     */
    private fun addToCartAdition(product_id: String, fromwhich: String, cartqty: Int) {
        productId = product_id
        fromWhich = fromwhich
        cartqtyString = cartqty.toString()
        loadingProgress(this, messageCartAdding, false).show()

        val productList: MutableList<Map<String, Any>> = arrayListOf(
            hashMapOf(
                "productId" to "$product_id",
                "qty" to cartqty,
                "c" to "",
                "m" to "",
                "s" to ""
            )
        )

        // Builds each map as hand-written JSON with every value quoted. For example, quantity 2
        // becomes "qty":"2" alongside "productId", "c", "m" and "s". Key order follows the
        // HashMap's iteration order.
        val jsonStringList = productList.map { map ->
            "{" + map.entries.joinToString(", ") { it ->
                "\"${it.key}\":\"${it.value}\""
            } + "}"
        }
        val proArray = jsonStringList

        val input = HashMap<String, String>()
        input["action"] = "addToCart"
        input["lang_id"] = getUserLanguage(this).toString()
        input["userId"] = getUserId(this).toString()
        input["from_app"] = getUserFromApp(this).toString()
        input["mobile"] = getUserMobile(this).toString()
        // proArray is a List, so toString sends it in list form with brackets, such as
        // [{"productId":"12", ...}].
        input["proArray"] = proArray.toString()
        input["fcm_id"] = getAppFCMToken(this).toString()
        input["android_id"] = getAndroidId(this)
        input["version_code_app"] =
            getVersionCode(this).toString()
        input["version_code_lib"] = getVersionCodeLibrary()
        input["login_via"] = "app"
        input["install_source"] =
            DiyaLibUtils.diyaSharedPreference.getString(this, "install_source")
        input["install_medium"] =
            DiyaLibUtils.diyaSharedPreference.getString(this, "install_medium")
        input["install_campaign"] =
            DiyaLibUtils.diyaSharedPreference.getString(this, "install_campaign")
        viewModel.addCart(this, input)
    }

    /**
     * Called when a row's offer countdown ends. It copies the actual total, discount and discount
     * amount back over the offer values, zeroes the badge and end time, and redraws only that cell
     * via notifyData(i, j). Each page entry is scanned, and within each page only the first match
     * is changed.
     */
    internal fun offerEnd(product_id: String){
        if (arrayListProduct.isNotEmpty()) {
            for (i in arrayListProduct.indices) {
                if (arrayListProduct[i].type == "item") {
                    val listData = arrayListProduct[i].productsList
                    if (listData != null && listData.isNotEmpty()) {
                        for (j in 0 until listData.size) {
                            if (listData[j]?.id == product_id) {
                                listData[j]!!.totalAmt = listData[j]!!.actualTotalAmt
                                listData[j]!!.discount = listData[j]!!.actual_discount
                                listData[j]!!.discountAmt = listData[j]!!.actual_discountAmt
                                listData[j]!!.offerbadge = 0
                                listData[j]!!.offer_end_time_millis =0
                                categoryAdapter.notifyData(i, j)
                                break
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Logged-in users: "addedtocart" opens the cart list, "cartbutton" adds one unit at once, and
     * "buynow" or any other tag opens the quantity sheet for the matching product. Guests: the
     * product id and the current cartqtyString are stored for after registration, "cartbutton"
     * shows the login prompt, and other tags open the sheet, which then offers to log in.
     */
    internal fun addToCart(product_id: String, fromwhich: String) {
        if (getUserLoginStatus(this).lowercase() == "success") {
            if (fromwhich == "addedtocart") {
                if (!DiyaLibUtils.isNetworkAvailable(this)) {
                    DiyaLibUtils.showToastMessage(this, NET_CHECK)
                    return
                }
                val intent = Intent(this, DiyaLibCartList::class.java)
                intent.putExtra("activity_from", "wishlist")
                startActivity(intent)
            } else if (fromwhich == "buynow") {
                if (arrayListProduct.isNotEmpty()) {
                    for (i in arrayListProduct.indices) {
                        if (arrayListProduct[i].type == "item") {
                            val listData = arrayListProduct[i].productsList
                            if (listData != null && listData.isNotEmpty()) {
                                for (j in 0 until listData.size) {
                                    if (listData[j]?.id == product_id) {
                                        showBottomSheetDialog(product_id, fromwhich, listData[j]!!)
                                        break
                                    }
                                }
                            }

                        }
                    }
                }

            } else if (fromwhich == "cartbutton") {
                addToCartAdition(product_id, fromwhich, 1)
            } else {
                if (arrayListProduct.isNotEmpty()) {
                    for (i in arrayListProduct.indices) {
                        if (arrayListProduct[i].type == "item") {
                            val listData = arrayListProduct[i].productsList
                            if (listData != null && listData.isNotEmpty()) {
                                for (j in 0 until listData.size) {
                                    if (listData[j]?.id == product_id) {
                                        showBottomSheetDialog(product_id, fromwhich, listData[j]!!)
                                        break
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } else {
            DiyaLibPlaceOnOrderValues.productIdList = listOf(product_id)
            DiyaLibPlaceOnOrderValues.totalquantity = cartqtyString
            if (fromwhich == "cartbutton") {
                alartDialogfunction("addtocart")
            } else {
                if (arrayListProduct.isNotEmpty()) {
                    for (i in arrayListProduct.indices) {
                        if (arrayListProduct[i].type == "item") {
                            val listData = arrayListProduct[i].productsList
                            if (listData != null && listData.isNotEmpty()) {
                                for (j in 0 until listData.size) {
                                    if (listData[j]?.id == product_id) {
                                        showBottomSheetDialog(product_id, fromwhich, listData[j]!!)
                                        break
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Updates only the data model and does not notify the adapter. The new quantity shows the next
     * time the row is bound or the bottom sheet reads it.
     */
    private fun setcartqty(product_id: String, cartqty: String) {
        if (arrayListProduct.isNotEmpty()) {
            for (i in arrayListProduct.indices) {
                if (arrayListProduct[i].type == "item") {
                    val listData = arrayListProduct[i].productsList
                    if (listData != null && listData.isNotEmpty()) {
                        for (j in 0 until listData.size) {
                            if (listData[j]?.id == product_id) {
                                listData[j]!!.cartqty = cartqty
                                break
                            }
                        }
                    }

                }
            }
        }
    }

    var productId = ""
    /**
     * Logged-in users toggle the favourite on the server, and the getWishListStatus observer
     * applies the result using the productId saved here. Guests toggle it in the locally stored id
     * set, and the row, count and toast update at once.
     */
    internal fun addToWishList(product_id: String) {
        productId = product_id
        if (getUserLoginStatus(this).lowercase() == "success") {
            loadingProgress(this, messageLoading, false).show()

            val productList: MutableList<Map<String, Any>> = arrayListOf(
                mapOf(
                    "productId" to "$product_id", // productId as a string
                )
            )

            // Unlike the cart payload, the value is written without quotes, so product 12 gives
            // [{"productId":12}] once the list is turned into text.
            val jsonStringList = productList.map { map ->
                "{" + map.entries.joinToString(", ") { it ->
                    "\"${it.key}\":${it.value}"
                } + "}"
            }

            val proArray = jsonStringList

            val input = HashMap<String, String>()
            input["action"] = "addToFavourite"
            input["lang_id"] = getUserLanguage(this).toString()
            input["userId"] = getUserId(this).toString()
            input["from_app"] = getUserFromApp(this).toString()
            input["mobile"] = getUserMobile(this).toString()
            input["proArray"] = proArray.toString()
            input["fcm_id"] = getAppFCMToken(this).toString()
            input["android_id"] = getAndroidId(this)
            input["version_code_app"] = getVersionCode(this).toString()
            input["version_code_lib"] = getVersionCodeLibrary()
            input["login_via"] = "app"
            viewModel.getWishListStatus(this, input)
            // The push token is left out of the log
            print("===wishlist${input.filterKeys { it != "fcm_id" }}")
        } else {
            // The local set is changed only when the stored value is a HashSet; the stored value
            // is written back in either case. Adding raises the global wishlist count by one and
            // removing lowers it by one.
            val wishlistIds = getUserWishList(this)
            if (wishlistIds is HashSet<String>) {
                if (wishlistIds.contains(product_id)) {
                    wishlistIds.remove(product_id)
                    changeWishlist(product_id, "0")
                    DiyaLibCountValues.wishlistCount =
                        DiyaLibCountValues.wishlistCount - 1
                    DiyaLibUtils.showToastMessage(this, WISHLIST_REMOVE)
                } else {
                    wishlistIds.add(product_id)
                    changeWishlist(product_id, "1")
                    DiyaLibCountValues.wishlistCount =
                        DiyaLibCountValues.wishlistCount + 1
                    DiyaLibUtils.showToastMessage(this, WISHLIST_ADD)
                }
            }
            putUserWishList(this, wishlistIds)
        }
    }

    /**
     * Sets isFav ("1" or "0") on the matching product in each page and redraws that cell. It also
     * marks onResumeKey, so the list fully refreshes when the screen resumes after a change pushed
     * from another screen.
     */
    internal fun changeWishlist(product_id: String, fav: String) {
        if (arrayListProduct.isNotEmpty()) {
            for (i in arrayListProduct.indices) {
                if (arrayListProduct[i].type == "item") {
                    val listData = arrayListProduct[i].productsList
                    if (listData != null && listData.isNotEmpty()) {
                        for (j in 0 until listData.size) {
                            if (listData[j]?.id == product_id) {
                                listData[j]!!.isFav = fav
                                categoryAdapter.notifyData(i, j)
                                onResumeKey = true
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook target for cart changes made elsewhere. When stock is "outofstock", the cartqty
     * argument is written into the product's stock field. Otherwise the cart flag, cart id and
     * quantity are copied in. It does not notify the adapter; the update shows through the full
     * refresh that onResumeKey triggers in onResume.
     */
    fun changeCartListFromCart(
        product_id: String,
        cart: String,
        cartid: String,
        cartqty: String,
        stock: String
    ) {
        if (arrayListProduct.isNotEmpty()) {
            for (i in arrayListProduct.indices) {
                if (arrayListProduct[i].type == "item") {
                    val listData = arrayListProduct[i].productsList
                    if (listData != null && listData.isNotEmpty()) {
                        for (j in 0 until listData.size) {
                            if (listData[j]?.id == product_id) {
                                if (stock == "outofstock") {
                                    listData[j]!!.stock = cartqty
                                } else {
                                    listData[j]!!.isCart = cart
                                    listData[j]!!.cartid = cartid
                                    listData[j]!!.cartqty = cartqty
                                }

                                onResumeKey = true
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tag and quantity of the last add-to-cart request, set by addToCartAdition. cartqtyString
     * also feeds the guest branch of addToCart and the checkout totals in changeCartList.
     */
    var fromWhich = ""
    var cartqtyString = "1"
    /**
     * Applies a successful add: it marks the product as in the cart, stores the new cart id and
     * quantity, and captures its price fields. It then branches on the tag: "cartbutton" shows a
     * toast, "addedtocart" opens the cart list, and any other tag goes straight to checkout with
     * this single product.
     */
    fun changeCartList(
        productId: String?,
        cart: String?,
        fromWhere: String,
        cartid: String,
        cartqty: String
    ) {
        var weight = ""
        var totalAmt = ""
        var discountAmt = ""
        var price = ""
        var product = DiyaLibGetProductList()

        if (arrayListProduct.isNotEmpty()) {
            for (i in arrayListProduct.indices) {
                if (arrayListProduct[i].type == "item") {
                    val listData = arrayListProduct[i].productsList
                    if (listData != null && listData.isNotEmpty()) {
                        for (j in 0 until listData.size) {
                            if (listData[j]?.id == productId) {
                                listData[j]!!.isCart = cart
                                listData[j]!!.cartid = cartid
                                listData[j]!!.cartqty = cartqty
                                weight= listData[j]!!.weight.toString()
                                totalAmt= listData[j]!!.totalAmt.toString()
                                discountAmt= listData[j]!!.discountAmt.toString()
                                price= listData[j]!!.price.toString()
                                product= listData[j]!!
                                categoryAdapter.notifyData(i, j)
                                break
                            }
                        }
                    }
                }
            }
            if (fromWhere == "cartbutton") {
                DiyaLibUtils.showToastMessage(this, CART_LIST_ADD)

            } else {
                if (fromWhere == "addedtocart") {
                    if (!DiyaLibUtils.isNetworkAvailable(this)) {
                        DiyaLibUtils.showToastMessage(this, NET_CHECK)
                        return
                    }
                    val intent = Intent(this, DiyaLibCartList::class.java)
                    intent.putExtra("activity_from", "wishlist")
                    startActivity(intent)
                } else {
                    if (!DiyaLibUtils.isNetworkAvailable(this)) {
                        DiyaLibUtils.showToastMessage(this, NET_CHECK)
                        return
                    }
                    // The checkout totals are the unit values times cartqtyString. For weight
                    // "0.5", totalAmt "200", discountAmt "20", price "220" and quantity "3", the
                    // result is weight "1.5", total "600", discount "60" and actual amount "660".
                    // The amount fields must parse as integers; toInt throws NumberFormatException
                    // otherwise.
                    DiyaLibPlaceOnOrderValues.productList.clear()
                    product.qty = cartqty
                    DiyaLibPlaceOnOrderValues.productList.add(product)
                    DiyaLibPlaceOnOrderValues.productIdList = listOf(productId.toString())
                    DiyaLibPlaceOnOrderValues.cartIdList = listOf(cartid)

                    DiyaLibPlaceOnOrderValues.itemquantityList = listOf(cartqtyString)
                    DiyaLibPlaceOnOrderValues.itemWeight =
                        (weight.toFloat() * cartqtyString.toFloat()).toString()
                    DiyaLibPlaceOnOrderValues.totalquantity = cartqtyString
                    DiyaLibPlaceOnOrderValues.totalAmount =
                        (totalAmt.toInt() * cartqtyString.toInt()).toString()
                    DiyaLibPlaceOnOrderValues.discountAmount =
                        (discountAmt.toInt() * cartqtyString.toInt()).toString()
                    DiyaLibPlaceOnOrderValues.totalActualAmount =
                        (price.toInt() * cartqtyString.toInt()).toString()
                    DiyaLibPlaceOnOrderValues.totalItem = "1"

                    val intent = Intent(this, DiyaLibAddressList::class.java)
                    intent.putExtra("activity_from", "checkout")
                    startActivity(intent)
                }
            }
        }


    }

    /**
     * Guest prompt for "buynow" or "addtocart"; any other value leaves the message empty. Login
     * stores the button in DiyaLibGotoKeys.keyFrom, so the registration screen can tell which
     * action started it. The dialog cannot be dismissed by tapping outside it.
     */
    fun alartDialogfunction(fromButton: String) {
        var s = ""
        if (fromButton == "buynow") {
            s = "You are guest. Please register your mobile number and buy this product."
        } else if (fromButton == "addtocart") {
            s = "You are guest. Please register your mobile number and add this product in Cart."
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(s).setCancelable(false)
            .setPositiveButton("Login") { dialogInterface: DialogInterface, _: Int ->
                DiyaLibGotoKeys.keyFrom = fromButton
                val intent = Intent(this, DiyaLibMobileNumbereRegistration::class.java)
                startActivity(intent)
            }
            .setNegativeButton(
                "Cancel"
            ) { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.setTitle("Attention")
        alert.show()
    }

    /**
     * Suggestions drop down under the search box. Picking one fills the box and searches for it.
     * An answer is shown only while suggestionsWanted is still set, so one that arrives after a
     * search has started is dropped.
     */
    private var suggestionsWanted = false
    /**
     * Created on first use, after binding exists, and anchored under the search card.
     * INPUT_METHOD_NEEDED keeps the keyboard up while the list shows. Choosing an entry fills the
     * box and clicks the search card, which runs the full fresh search path.
     */
    val suggestionPopup by lazy {
        ListPopupWindow(this).apply {
            anchorView = binding.cardSearch
            inputMethodMode = ListPopupWindow.INPUT_METHOD_NEEDED
            setOnItemClickListener { parent, _, position, _ ->
                val key = parent.getItemAtPosition(position).toString()
                binding.searchEdit.setText(key)
                binding.searchEdit.setSelection(key.length)
                binding.cardSearch.performClick()
            }
        }
    }

    /**
     * Asks for up to 10 suggestions for the current text. Setting suggestionsWanted first lets the
     * observer show the answer unless a search starts before it arrives.
     */
    private fun getSuggestionList(searchKey: String) {
        suggestionsWanted = true
        val input = HashMap<String, String>()
        input["action"] = "get_search_suggestion"
        input["search_key"] = searchKey
        input["lang_id"] = getUserLanguage(this).toString()
        input["userId"] = getUserId(this).toString()
        input["from_app"] = getUserFromApp(this).toString()
        input["limit"] = "10"
        input["app_via"] = "diya"
        input["version_code_app"] = getVersionCode(this).toString()
        input["version_code_lib"] = getVersionCodeLibrary()
        viewModel.getSuggestionList(this, input)
    }

    /**
     * Sends one page request using the current text, the offset in limit and the ids already
     * shown. It first cancels pending suggestions. A request at offset 0 swaps the list for the
     * shimmer placeholder.
     */
    private fun getProduct() {
        suggestionsWanted = false
        suggestionPopup.dismiss()
        if (limit == 0) {
            binding.recyclerView.setVisibility(View.GONE)
            binding.shimmerViewContainer.setVisibility(View.VISIBLE)
            binding.layoutWarning.setVisibility(View.GONE)
        }
        val input = HashMap<String, String>()
        // Already-shown ids go out as indexed form fields: after a first page of ten, the request
        // carries ProId[0] through ProId[9]. With none shown, a single ProId[0] of "0" is sent.
        if (arrayListProductId.isNotEmpty()) {
            for (i in 0 until arrayListProductId.size) {
                input["ProId[" + i + "]"] = arrayListProductId[i]
            }
        } else {
            input["ProId[0]"] = "0"
        }
        input["action"] = "Search_product_data"
        input["Search_data"] = binding.searchEdit.text.toString()
        input["lang_id"] = getUserLanguage(this).toString()
        input["userId"] = getUserId(this).toString()
        input["from_app"] = getUserFromApp(this).toString()
        input["limit"] = limit.toString()
        input["app_via"] = "diya"
        input["version_code_app"] = getVersionCode(this).toString()
        input["version_code_lib"] = getVersionCodeLibrary()
        viewModel.getProductList(this, input)
    }

    var searchKey = ""
    /**
     * Builds the Retrofit service, repository and factory. Each step is skipped if the previous
     * one is null, and the final !! throws if any was. The observers below are tied to this
     * activity's lifecycle. They must be registered before the first getProduct call at the end of
     * this method.
     */
    private fun initViewModel() {
        val retroServiceInterface = DiyaLibRetrofitInstance.getRetrofitInstance(getDiyaBaseUrl())
            ?.create(DiyaLibRetrofitInterface::class.java)
        val diyaLibRepository = retroServiceInterface?.let { DiyaLibRepository(it) }
        val diyaViewModelFactory = diyaLibRepository?.let {
            DiyaLibViewModelFactory(it)
        }
        viewModel = ViewModelProvider(this,
            diyaViewModelFactory!!)[DiyaLibViewModel::class.java]
        // Handles a page of products. On a fresh search the old rows are dropped. On a later page,
        // the trailing "loading" row is removed first, with its own notifyItemRemoved, so that the
        // new page can take its place.
        viewModel.getProductList.observe(this) { it ->
            if (limit == 0) {
                arrayListProduct.clear()
            } else {
                if (arrayListProduct.size != 0) {
                    if (arrayListProduct[arrayListProduct.size - 1].type == "loading") {
                        arrayListProduct.removeAt(arrayListProduct.size - 1)
                        categoryAdapter.notifyItemRemoved(arrayListProduct.size)
                    }
                }
            }
            if (it.isNotEmpty()) {
                val categoryProduct = DiyaLibGetCategoryProduct()
                categoryProduct.type = "item"
                categoryProduct.productsList = it
                arrayListProduct.add(categoryProduct)
                // Every loaded product whose id is in the locally stored wishlist is marked as a
                // favourite again, not only the new page. Products not in the set keep the isFav
                // value they came with.
                var wishlistIds = getUserWishList(this)
                arrayListProduct.forEach {
                    it.productsList!!.forEach { item ->
                        if (wishlistIds != null) {
                            if (wishlistIds!! is HashSet<String>) {
                                if (wishlistIds!!.contains(item.id)) {
                                    item.isFav = "1"
                                }
                            }
                        }

                    }
                }
                categoryAdapter.notifyItemInserted(arrayListProduct.size - 1)
                println("===diya running start")
                addProductId(it)
                println("===diya running end")
                isLoading = false
                // For example, a page of 10 moves limit from 0 to 10 and adds a loading row. A
                // page of 7 still moves limit to 10 but adds no row, so a further scroll still
                // asks for the next offset.
                limit = limit + 10
                if (it.size > 9) {
                    addLoding()
                }
            }
            // The empty-result page shows only when nothing at all is listed. An empty later page
            // leaves the rows already shown as they are.
            if (it.isNullOrEmpty() && arrayListProduct.size <= 0) {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.recyclerView.setVisibility(View.GONE)
                binding.shimmerViewContainer.setVisibility(View.GONE)
                binding.layoutWarning.setVisibility(View.VISIBLE)
                binding.warningImageView.setImageResource(R.drawable.diya_image_cart_empty)
                binding.cardSendOtp.setVisibility(View.GONE)
                binding.warningText.setText("Your Search product '" + binding.searchEdit.text + "' is not available. Try another product.")
                binding.warningTextClick.text = "SEARCH BY PRODUCTS"
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.recyclerView.setVisibility(View.VISIBLE)
                binding.shimmerViewContainer.setVisibility(View.GONE)
                binding.layoutWarning.setVisibility(View.GONE)
            }
        }
        // An empty answer or a closing activity also just closes the popup.
        viewModel.getSuggestionList.observe(this) {
            if (suggestionsWanted && !it.isNullOrEmpty() && !isFinishing) {
                suggestionPopup.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, it))
                suggestionPopup.show()
            } else {
                suggestionPopup.dismiss()
            }
        }
        // With nothing listed, the full-page warning shows: "timeout" gets the
        // something-went-wrong image and message, and any other value gets the network message.
        // With rows already listed, only a snackbar shows, and isLoading is cleared so that the
        // next scroll to the bottom retries the page.
        viewModel.noInternetMessage.observe(this) {
            if (arrayListProduct.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE)
                binding.shimmerViewContainer.setVisibility(View.GONE)
                binding.layoutWarning.setVisibility(View.VISIBLE)
                binding.cardSendOtp.setVisibility(View.VISIBLE)
                if (it == "timeout") {
                    binding.warningImageView.setImageResource(R.drawable.diya_image_something_wrong)
                    binding.warningText.text = RESPONSE_MSG
                } else {
                    binding.warningImageView.setImageResource(R.drawable.diya_image_net_check)
                    binding.warningText.text = NET_CHECK_LOAD

                }
                binding.warningTextClick.text = "TRY AGAIN"
            } else {
                isLoading = false
                Snackbar.make(binding.parentLayout, NET_CHECK, Snackbar.LENGTH_LONG).show()
            }
        }


        // The server's is_rem field decides the new state: "0" means the product was added (fav
        // "1"), and anything else means it was removed (fav "0"). The change updates this list, is
        // passed on through functionToExecute, and moves the shared wishlist count by one.
        viewModel.getWishListStatus.observe(this) {
            if (isloadingInit(this)) {
                if (loadingDialog.isShowing) loadingDialog.dismiss()
            }
            if (it.status == "success") {
                var fav = "1"
                if (it.is_rem == "0") {
                    fav = "1"
                } else {
                    fav = "0"
                }
                changeWishlist(productId, fav)
                DiyaLibFunctionHolder.functionToExecute?.invoke(productId, fav)
                if (fav == "1") {
                    DiyaLibCountValues.wishlistCount =
                        DiyaLibCountValues.wishlistCount + 1
                    DiyaLibUtils.showToastMessage(this, WISHLIST_ADD)
                } else {
                    DiyaLibCountValues.wishlistCount =
                        DiyaLibCountValues.wishlistCount - 1
                    DiyaLibUtils.showToastMessage(this, WISHLIST_REMOVE)
                }
            } else {
                DiyaLibUtils.showToastMessage(this, messageError)
            }
        }

        // On success, changeCartList applies the add using the productId, fromWhich and
        // cartqtyString saved by addToCartAdition. The shared cart count grows by one, and the
        // cart screen's hook, if set, gets the new cart id and quantity.
        viewModel.getAddCartStatus.observe(this) {
            if (isloadingInit(this)) {
                if (loadingDialog.isShowing) loadingDialog.dismiss()
            }
            if (it.status == "success") {
                changeCartList(productId, "1", fromWhich, it.cart_id.toString(), cartqtyString)
                val cartCount = DiyaLibCountValues.cartCount + 1
                DiyaLibCountValues.cartCount = cartCount
                DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(
                    productId,
                    "1",
                    it.cart_id.toString(),
                    cartqtyString)

            } else {
                DiyaLibUtils.showToastMessage(this, messageError)
            }
        }




        // When an extra supplied a key, it goes into the box and is searched at once, and the
        // search is logged as a screen_view like a typed search. Without a key, a prompt page
        // shows and the keyboard opens on the box.
        if (searchKey.isNotEmpty()) {
            binding.searchEdit.setText(searchKey)
            binding.searchEdit.setSelection(searchKey.length)
            DiyaLibUtils.hideKeyboardFrom(this, binding.searchEdit)
            getProduct()
            val instance = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("screen_name",
                "DIYA_SEARCH_PRODUCT_" + getUserFromApp(this) + "_" + searchKey)
            bundle.putString("screen_class", javaClass.simpleName)
            instance.logEvent("screen_view", bundle)
        } else {
            binding.recyclerView.setVisibility(View.GONE)
            binding.shimmerViewContainer.setVisibility(View.GONE)
            binding.layoutWarning.setVisibility(View.VISIBLE)
            binding.warningImageView.setImageResource(R.drawable.diya_image_mobile_verify)
            binding.cardSendOtp.setVisibility(View.GONE)
            binding.warningText.setText("Type your prompt to buy a product.")
            binding.warningTextClick.text = "Try Again"
            binding.searchEdit.requestFocus()
            DiyaLibUtils.showKeyboardFrom(this, binding.searchEdit)
        }
    }

    /**
     * Appends the page's ids inside a coroutine and waits for it within runBlocking. The ids are
     * therefore in arrayListProductId, in page order, before the observer goes on.
     */
    private fun addProductId(data: ArrayList<DiyaLibGetProductList>) {
        runBlocking {
            // Collects the ids of the loaded products for the next page request
            val deferred = async {
                for (item in data) {
                    arrayListProductId.add(item.id.toString())
                }
            }
            deferred.await()
            println("Loop completed. Result size: ${arrayListProductId.size}")
        }
    }

    /**
     * Adds one "loading" placeholder row at the end and scrolls to it. The products observer
     * removes it before adding the next page, so at most one such row exists.
     */
    private fun addLoding() {
        val loadData = DiyaLibGetCategoryProduct()
        loadData.type = "loading"
        arrayListProduct.add(loadData)
        categoryAdapter.notifyItemInserted(arrayListProduct.size - 1)
        binding.recyclerView.scrollToPosition(arrayListProduct.size - 1)
    }

    /**
     * The toolbar's up arrow takes the same path as system back, which finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens a non-cancellable sheet showing the product's image, price and quantity. From it the
     * user can pick a new quantity and go on to checkout. cartqty, stock, totalAmt and images must
     * be non-null, and the numbers must parse as integers, or the asserts and toInt calls throw.
     */
    fun showBottomSheetDialog(
        product_id: String,
        fromwhich: String,
        productlist: DiyaLibGetProductList
    ) {
        val context = this
        val mBottomSheetDialog = BottomSheetDialog(context)
        @SuppressLint("InflateParams") val sheetView: View =
            layoutInflater.inflate(R.layout.diya_lib_bottomsheet_dialog, null)

        val button1 = sheetView.findViewById<Button>(R.id.idbtndismiss)
        val imageView = sheetView.findViewById<ImageView>(R.id.imageView)
        val progressBar = sheetView.findViewById<ProgressBar>(R.id.circularProgress)
        val title = sheetView.findViewById<TextView>(R.id.title)
        val textViewTotalAmount = sheetView.findViewById<TextView>(R.id.textViewTotalAmount)
        val textViewDiscountPercent = sheetView.findViewById<TextView>(R.id.textViewDiscountPercent)
        val textViewDiscountAmount = sheetView.findViewById<TextView>(R.id.textViewDiscountAmount)
        val layoutQuantity = sheetView.findViewById<LinearLayout>(R.id.layoutQuantity)
        val textViewQuantity = sheetView.findViewById<TextView>(R.id.textViewQuantity)
        val text_total_items_amount = sheetView.findViewById<TextView>(R.id.text_total_items_amount)
        val text_total_items_quantity =
            sheetView.findViewById<TextView>(R.id.text_total_items_quantity)
        val text_total_amount = sheetView.findViewById<TextView>(R.id.text_total_amount)
        val textdetails = sheetView.findViewById<TextView>(R.id.cartdetails)
        val close_icon = sheetView.findViewById<ImageView>(R.id.close_icon)
        val logininfo = sheetView.findViewById<TextView>(R.id.logininfo)

        if (getUserLoginStatus(context)
                .lowercase() == "success"
        ) {
            logininfo.visibility = View.GONE
            button1.text = "Continue to Buy"
        } else {
            logininfo.visibility = View.VISIBLE
            button1.text = "Login to Buy"
        }
        close_icon.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        // For an in-cart product whose cart quantity is larger than its stock, the text reports
        // both numbers instead of confirming the cart quantity.
        if (productlist.isCart == "1") {
            if (productlist.cartqty!!.toInt() <= productlist.stock!!.toInt()) {
                textdetails.text =
                    "This product already in cart with " + productlist.cartqty + " quantity."
            } else {
                textdetails.text =
                    "Your cart quantity is " + productlist.cartqty + " but product stock only in " + productlist.stock
            }
        } else {
            textdetails.text = "If you want to add more quantity of same product, change quantity."
        }
        text_total_items_amount.text = "₹" + productlist.totalAmt
        text_total_items_quantity.text = productlist.cartqty
        // The line total is the cart quantity times the unit total: a cartqty of "2" with a
        // totalAmt of "150" shows ₹300.
        text_total_amount.text =
            "₹" + productlist.cartqty!!.toInt() * productlist.totalAmt!!.toInt()
        title.text = productlist.titles
        textViewTotalAmount.text = "₹" + productlist.totalAmt
        textViewDiscountPercent.text = " (" + productlist.discount + "% Offer)"
        textViewDiscountAmount.text =
            HtmlCompat.fromHtml("<strike> ₹" + productlist.price + "</strike>",
                HtmlCompat.FROM_HTML_MODE_LEGACY)
        textViewQuantity.text = productlist.cartqty

        layoutQuantity.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                val single_person_stock = ArrayList<String>()
                // The choices offered are capped at 10. Stock 25 offers 1..10, stock 4 offers
                // 1..4, and stock 0 offers an empty list.
                for (i in 1..minOf(productlist.stock!!.toInt(), 10)) {
                    single_person_stock.add(i.toString())
                }
                showQuantity(
                    this,
                    textViewQuantity,
                    single_person_stock,
                    text_total_items_amount,
                    text_total_items_quantity,
                    text_total_amount,
                    textdetails,
                    productlist
                )

            } else {
                DiyaLibUtils.showToastMessage(this,
                    NET_CHECK)
            }
        }
        // Loads the first image with a 60-second timeout. Both outcomes hide the spinner.
        // Returning true on failure tells Glide the listener handled the error, so Glide does not
        // put an error drawable into the view itself.
        Glide.with(this).setDefaultRequestOptions(RequestOptions().timeout(60 * 1000))
            .load((productlist.images!!)[0]!!.src).skipMemoryCache(false)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return true
                }
            }).into(imageView)
        //sets a click event listener for the button1
        button1.setOnClickListener {
            // Offline, the click only shows a toast. For an in-cart product, choosing more than
            // the stock holds (stock 3 with quantity 5) shows a blocking alert and returns before
            // any order values change.
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                if (productlist.isCart == "1") {
                    if (productlist.stock!!.toInt() < textViewQuantity.text.toString()
                            .toInt()
                    ) {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Attention")
                        builder.setMessage("Your cart quantity is greater than product stock value. You must reduce your cart quantity and continue to buy.")
                            .setCancelable(false)
                            .setPositiveButton(
                                "Ok",
                                DialogInterface.OnClickListener { dialog, id ->

                                },
                            )
                        val alert = builder.create()
                        alert.show()
                        return@setOnClickListener
                    }
                }
                // The single-item checkout values are filled before the login branch. Guests
                // therefore carry them into registration, and logged-in paths carry them to the
                // address list. Each total is the unit value times the chosen quantity, computed
                // as in changeCartList.
                DiyaLibPlaceOnOrderValues.productList.clear()
                productlist.qty = textViewQuantity.text.toString()
                DiyaLibPlaceOnOrderValues.productList.add(productlist)
                DiyaLibPlaceOnOrderValues.productIdList = (listOf(productlist.id.toString()))
                DiyaLibPlaceOnOrderValues.cartIdList = (listOf(productlist.cartid.toString()))

                DiyaLibPlaceOnOrderValues.itemquantityList =
                    (listOf(textViewQuantity.text.toString()))
                DiyaLibPlaceOnOrderValues.itemWeight =
                    (productlist.weight?.toFloat()!! * textViewQuantity.text.toString()
                        .toInt()).toString()
                DiyaLibPlaceOnOrderValues.totalquantity = textViewQuantity.text.toString()

                DiyaLibPlaceOnOrderValues.totalAmount =
                    (productlist.totalAmt!!.toInt() * textViewQuantity.text.toString()
                        .toInt()).toString()
                DiyaLibPlaceOnOrderValues.discountAmount =
                    (productlist.discountAmt!!.toInt() * textViewQuantity.text.toString()
                        .toInt()).toString()
                DiyaLibPlaceOnOrderValues.totalActualAmount =
                    (productlist.price!!.toInt() * textViewQuantity.text.toString()
                        .toInt()).toString()
                DiyaLibPlaceOnOrderValues.totalItem = "1"
                // Logged-in users: an in-cart product with a changed quantity is updated on the
                // server first. An unchanged one goes straight to the address list. A product not
                // yet in the cart is added with the chosen quantity, and the add response then
                // goes on to checkout through changeCartList.
                if (getUserLoginStatus(this)
                        .lowercase() == "success"
                ) {
                    if (productlist.isCart == "1") {
                        if (productlist.cartqty != textViewQuantity.text) {
                            updateQuantity(this,
                                productlist.id.toString(),
                                productlist.cartid.toString(),
                                textViewQuantity.text.toString())
                        } else {
                            val intent = Intent(this, DiyaLibAddressList::class.java)
                            intent.putExtra("activity_from", "checkout")
                            startActivity(intent)
                        }
                    } else {
                        addToCartAdition(
                            product_id,
                            fromwhich,
                            textViewQuantity.text.toString().toInt()
                        )
                    }

                } else {
                    // Guests are sent to registration with keyFrom set to "buynow". The sheet is
                    // closed on both paths.
                    DiyaLibGotoKeys.keyFrom = "buynow"
                    val intent =
                        Intent(
                            this,
                            DiyaLibMobileNumbereRegistration::class.java
                        )
                    startActivity(intent)
                }
                mBottomSheetDialog.dismiss()
            } else {
                DiyaLibUtils.showToastMessage(this,
                    NET_CHECK)
            }
        }
        //sets cancelable as false
        mBottomSheetDialog.setCancelable(false)
        mBottomSheetDialog.setContentView(sheetView)
        //displays the dialog
        mBottomSheetDialog.show()
    }

    /**
     * Shows the allowed quantities in a focusable drop-down beside the quantity text. Picking one
     * updates the sheet's quantity, totals and in-cart text, but nothing is sent to the server
     * until the buy button is pressed.
     */
    private fun showQuantity(
        activity: Context,
        textViewQuantity: TextView,
        single_person_stock: ArrayList<String>,
        text_total_items_amount: TextView,
        text_total_items_quantity: TextView,
        text_total_amount: TextView,
        textdetails: TextView,
        productlist: DiyaLibGetProductList
    ) {
        val inflater = activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        // Inflate the custom layout/view
        val customView = inflater.inflate(R.layout.diya_lib_layout_spinner_quantity_list, null)

        // Initialize a new instance of popup window
        val mPopupWindow = PopupWindow(
            customView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )


        // Set an elevation value for popup window
        mPopupWindow.elevation = 50.0f
        // The drop-down opens 25 px to the right of the quantity text.
        PopupWindowCompat.showAsDropDown(mPopupWindow, textViewQuantity, 25, 0, Gravity.TOP)
        PopupWindowCompat.setWindowLayoutType(mPopupWindow, 1024)

        val quantityAdapter = DiyaLibAdapterQuantity(
            activity,
            single_person_stock
        )
        val linearLayoutManager: LinearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        val recyclerViewQuantity: RecyclerView = customView.findViewById(R.id.recyclerViewQuantity)
        recyclerViewQuantity.setLayoutManager(linearLayoutManager)
        recyclerViewQuantity.setAdapter(quantityAdapter)
        recyclerViewQuantity.addOnItemTouchListener(
            DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener(activity, recyclerViewQuantity, object :
                DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener.OnItemClickListener {
                // Picking "4" for a unit total of "150" sets the quantity to 4 and the line total
                // to ₹600, then closes the drop-down.
                override fun onItemClick(view: View?, position: Int) {
                    textViewQuantity.text = single_person_stock[position]
                    if (productlist.isCart == "1") {
                        textdetails.text =
                            "This product already in cart with " + single_person_stock[position] + " quantity."
                    }
                    text_total_items_amount.text = "₹" + productlist.totalAmt
                    text_total_items_quantity.text = single_person_stock[position]
                    text_total_amount.text =
                        "₹" + single_person_stock[position].toInt() * productlist.totalAmt!!.toInt()
                    mPopupWindow.dismiss()
                }
            }))
    }

    /**
     * Changes an existing cart line's quantity and, on success, continues to checkout. It uses a
     * direct Retrofit call with its own callback, not the view model, so the result is handled
     * here rather than by an observer.
     */
    private fun updateQuantity(
        activity: Context, productid: String, cartid: String, quantity: String,
    ) {

        loadingProgress(activity, messageLoading, false).show()

        val productList: MutableList<Map<String, Any>> = arrayListOf(
            hashMapOf(
                "productId" to "$productid",
                "qty" to quantity,
                "c" to "",
                "m" to "",
                "s" to ""
            )
        )

        val jsonStringList = productList.map { map ->
            "{" + map.entries.joinToString(", ") { it ->
                "\"${it.key}\":\"${it.value}\""
            } + "}"
        }

        val proArray = jsonStringList

        val input = HashMap<String, String>()
        input["action"] = "UpdateCart"
        input["lang_id"] = getUserLanguage(activity).toString()
        input["userId"] = getUserId(activity).toString()
        input["from_app"] = getUserFromApp(activity).toString()
        input["mobile"] = getUserMobile(activity).toString()
        input["proArray"] = proArray.toString()
        println("---retrofit input : $input")
        // getRetrofitInstance must not return null here; the !! throws if it does. The update goes
        // out with the device id, version, source and language as separate arguments alongside the
        // form map.
        DiyaLibRetrofitInstance.getRetrofitInstance(getDiyaBaseUrl())!!
            .create(DiyaLibRetrofitInterface::class.java)
            .updateCart(
                getAndroidId(activity),
                getVersionCode(activity).toString(),
                getVersionName(activity),
                getUserFromApp(activity).toString(),
                getUserLanguage(activity).toString(),
                input
            )
            .enqueue(
                object : Callback<DiyaLibGetStatus> {
                    override fun onResponse(
                        call: Call<DiyaLibGetStatus>,
                        response: Response<DiyaLibGetStatus>
                    ) {
                        if (isloadingInit(activity)) {
                            if (loadingDialog.isShowing) loadingDialog.dismiss()
                        }
                        // Success requires both an HTTP success code and a body status of
                        // "success". The local quantity is then updated, the cart screen's hook is
                        // told, and the address list opens.
                        if (response.isSuccessful && response.body()?.status == "success") {
                            setcartqty(productid, quantity)
                            DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(
                                productid,
                                "1",
                                cartid,
                                quantity)
                            val intent = Intent(activity, DiyaLibAddressList::class.java)
                            intent.putExtra("activity_from", "checkout")
                            startActivity(intent)
                        } else {
                            DiyaLibUtils.showToastMessage(activity, messageError)
                        }
                    }

                    // Network or parsing failures close the progress dialog and only show the
                    // network toast. The cart quantity is left unchanged.
                    override fun onFailure(call: Call<DiyaLibGetStatus>, t: Throwable) {
                        if (isloadingInit(activity)) {
                            if (loadingDialog.isShowing) loadingDialog.dismiss()
                        }
                        DiyaLibUtils.showToastMessage(activity, NET_CHECK)
                    }
                }
            )
    }


}
