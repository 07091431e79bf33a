/*
 * Shows the user's wishlist as one group of products in a RecyclerView and lets the user remove
 * entries, add them to the cart or buy one at once through a bottom sheet with a quantity picker.
 * getProduct sends the request: for a logged-in user it asks the server by user id, and for a
 * guest it sends the product ids saved on the device. The LiveData observers registered in
 * initViewModel then rebuild arrayListProduct and switch between the list, shimmer and warning
 * layouts. productId, fromWhich and cartqtyString record which product a pending request concerns,
 * because the observers read them when the response arrives. Lambdas stored in
 * DiyaLibFunctionHolder let other screens push wishlist and cart changes into this list.
 * DiyaLibPlaceOnOrderValues carries the chosen order on to the address screen.
 */
package com.brinoria.diya_library.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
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
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.adapter.DiyaLibAdapterQuantity
import com.brinoria.diya_library.adapter.DiyaLibFragmentCategoryAdapter
import com.brinoria.diya_library.adapter.DiyaLibRecyclerViewAdapterCart
import com.brinoria.diya_library.databinding.DiyaLibLayoutWishListBinding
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
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.CART_LIST_ADD
import com.brinoria.diya_library.support.messageCartAdding
import com.brinoria.diya_library.support.messageRemoving
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.messageError
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getAppFCMToken
import com.brinoria.diya_library.support.getUserWishList
import com.brinoria.diya_library.support.putUserWishList
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class DiyaLibWishList : AppCompatActivity() {
    lateinit var activity: AppCompatActivity
    lateinit var binding: DiyaLibLayoutWishListBinding
    lateinit var categoryAdapter: DiyaLibFragmentCategoryAdapter
    lateinit var viewModel: DiyaLibViewModel
    /**
     * The same list instance is handed to categoryAdapter, so every change to it here must be
     * followed by a notify call on the adapter. After a load it holds at most one group, of type
     * "item", which contains every wishlist product.
     */
    var arrayListProduct = ArrayList<DiyaLibGetCategoryProduct>()
    /**
     * Read from the launching intent and null when the extra is absent. The value "deeplink"
     * changes what back navigation does and triggers a cart count fetch in onCreate.
     */
    var activity_from: String? = ""
    /**
     * Id of the product whose add-to-cart or wishlist request is pending. The getAddCartStatus and
     * getWishListStatus observers read it, so it must be set before the request is sent. A second
     * request sent before the first response arrives overwrites it.
     */
    var productId = ""
    /**
     * Button path of the pending add-to-cart ("cartbutton", "addedtocart" or a buy path).
     * changeCartList reads it after a successful response to choose between a toast, the cart
     * screen and checkout.
     */
    var fromWhich = ""
    /**
     * Set by changeCartListFromCart while another screen is in front. onResume reads it and
     * redraws the list once.
     */
    var onResumeKey: Boolean = false
    /**
     * Set through onrefreshwishlist. onResume reads it and reloads the wishlist from the server
     * once.
     */
    var onResumerefreshList: Boolean = false
    /**
     * Quantity of the last add-to-cart, kept as text. The add-cart observer, the checkout totals
     * in changeCartList and the guest path of addToCart all read it.
     */
    var cartqtyString = "1"

    /**
     * The back press, the toolbar home arrow and the "Start Adding" action all end here. For a
     * deep-link launch it first starts a root screen in a fresh task, so that leaving does not
     * close the app. In every case the activity finishes at the end.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The match is exact and case-sensitive, so only the literal "deeplink" takes this
            // branch.
            if (activity_from != null && activity_from.equals("deeplink", ignoreCase = false)) {
                // A stored "DIRECT_APP" value of 0 selects the library's own home page. Any other
                // value selects the activity that getOpenActivity returns.
                if (DiyaLibUtils.diyaSharedPreference.getInt(this@DiyaLibWishList, "DIRECT_APP") == 0) {
                    val intent = Intent(
                            this@DiyaLibWishList,
                            DiyaLibActivityHomePageDynamic::class.java
                    )
                    // NEW_TASK combined with CLEAR_TASK makes the target the only activity in its
                    // task, so back from the target cannot return to this screen.
                    intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("activity_from", "deeplink")
                    startActivity(intent)
                    finish()
                } else {
                    // When getOpenActivity returns null, nothing is started and the activity just
                    // finishes below.
                    if (DiyaLibUtils.getOpenActivity(this@DiyaLibWishList) != null) {
                        val intent = Intent(
                                this@DiyaLibWishList,
                                DiyaLibUtils.getOpenActivity(this@DiyaLibWishList)
                        )
                        intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.putExtra("activity_from", "deeplink")
                        startActivity(intent)
                        finish()
                    }
                }

            }
            // For a normal launch this is the only effect, which closes the screen and returns to
            // the caller.
            finish()
        }
    }

    /**
     * Applies the two deferred requests that other screens made while this one was hidden. A
     * redraw reuses the list as already updated in memory, while a refresh fetches it again. Each
     * flag is cleared after use so it takes effect only once.
     */
    override fun onResume() {
        super.onResume()
        if (onResumeKey) {
            categoryAdapter.notifyDataSetChanged()
            onResumeKey = false
        }
        if (onResumerefreshList) {
            getProduct()
            onResumerefreshList = false
        }
    }

    /**
     * Registered as a global hook in onCreate. It only marks the list as stale, so the network
     * reload waits until this screen is visible again.
     */
    fun onrefreshwishlist() {
        onResumerefreshList = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // The binding must be inflated before anything else touches binding, because the
            // swipe, warning and toolbar setup below all use it.
            binding = DiyaLibLayoutWishListBinding.inflate(layoutInflater)
            setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity = this

        this.onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )

        intent?.let {
            activity_from = it.getStringExtra("activity_from")
        }


        // This registers the observers and sends the first wishlist request. LiveData delivers
        // values only once the activity is started, so categoryAdapter, which is created further
        // down in onCreate, exists before any observer runs.
        initViewModel()

        // These hooks in DiyaLibFunctionHolder point at this instance so other screens can update
        // this list. Each new wishlist activity overwrites them, so the newest instance receives
        // the calls.
        DiyaLibFunctionHolder.functionOnresumewishlist = { onrefreshwishlist() }

        // addToWishList and the getWishListStatus observer also call this hook after they have
        // updated the list themselves. changeWishList can therefore run twice for one id, and the
        // second pass finds no match.
        DiyaLibFunctionHolder.functionRemoveWishlist = { id, fav -> changeWishList(id, fav) }

        // The cart screen calls this hook when it changes a product's cart state. The handler only
        // edits the model and defers the redraw until onResume.
        DiyaLibFunctionHolder.functionChageCartWishListFromCart = { id, cart, cartid, cartqty, stock ->
            changeCartListFromCart(id, cart, cartid, cartqty, stock)
        }

        setSupportActionBar(binding.toolbar)
        // The home arrow is handled in onOptionsItemSelected, which routes it to the same logic as
        // the back callback.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        supportActionBar!!.title = "My Wishlist"


        // The adapter shares arrayListProduct. A remove tap opens warningDialog, cart and buy taps
        // go to addToCart with the button name, and an expired offer countdown calls offerEnd.
        // "Fav" is passed as the adapter's mode string.
        categoryAdapter = DiyaLibFragmentCategoryAdapter(
                this,
                arrayListProduct,
                { warningDialog(it) },
                { id, fromwhich -> addToCart(id, fromwhich) },
                "Fav",
                { offerEnd(it) }
        )

        binding.recyclerView.apply {
            // A span count of 1 lays the grid out as a single column.
            layoutManager = GridLayoutManager(context, 1)

            adapter = categoryAdapter
            setNestedScrollingEnabled(false)
            setHasFixedSize(false)

        }
        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.diya_lib_theme_color,
                R.color.diya_lib_theme_color,
                R.color.diya_lib_theme_color
        )
        // Online: the list is emptied and the shimmer shown before reloading, and the recycled
        // view pool is cleared so that old item views are not reused for the new data. Offline:
        // the spinner stops and a network warning with a Retry action replaces the list.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (DiyaLibUtils.isNetworkAvailable(this@DiyaLibWishList)) {
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                binding.relativeLayoutWarning.visibility = View.GONE
                arrayListProduct.clear()
                binding.recyclerView.recycledViewPool.clear()
                categoryAdapter.notifyDataSetChanged()
                getProduct()
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.relativeLayoutWarning.visibility = View.VISIBLE
                binding.warningImageView.setImageResource(R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK_LOAD
                binding.warningTextClick.text = "Retry"
                arrayListProduct.clear()
                binding.recyclerView.recycledViewPool.clear()
                categoryAdapter.notifyDataSetChanged()
            }
        }

        // The label decides the action. "Retry" reloads the list. Any other label, which is "Start
        // Adding" for an empty wishlist, leaves this screen and asks the previous screen to change
        // its tab. Taps while offline do nothing.
        binding.warningTextClick.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(this@DiyaLibWishList)) {
                if (binding.warningTextClick.text.equals("Retry")) {
                    getProduct()
                } else {
                    onBackPressedCallback.handleOnBackPressed()
                    DiyaLibFunctionHolder.functionChangeTabPosition?.invoke()
                }
            }
        }
        // The cart count is fetched only for deep-link launches. A logged-in user's count comes
        // from the server, and for a guest it is reset to 0.
        if (activity_from.equals("deeplink")) {
            if (getUserLoginStatus(this).lowercase(Locale.ROOT) == "success") {
                getCartCount()
            } else {
                DiyaLibCountValues.cartCount = 0
            }
        }
        // Logs a screen view whose name is "DIYA_WISH_LIST_" followed by the from-app value, with
        // this class's simple name as the screen class.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_WISH_LIST_" + getUserFromApp(this))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Asks for confirmation before a product is removed. The view with id text_no carries the
     * "Remove" label and starts the removal, and text_yes is labelled "Cancel". When offline, the
     * dialog stays open and a toast is shown instead.
     */
    fun warningDialog(product_id: String) {
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.diya_layout_dialog_warning)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val no = dialog.findViewById<TextView>(R.id.text_no)
        val yes = dialog.findViewById<TextView>(R.id.text_yes)
        val head = dialog.findViewById<AppCompatTextView>(R.id.text_head)
        val content = dialog.findViewById<AppCompatTextView>(R.id.text_content)
        no.text = "Remove"
        yes.text = "Cancel"
        head.visibility = View.GONE
        content.text = Html.fromHtml("Are you sure Want to remove from wishlist?")
        no.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(it.context)) {
                DiyaLibUtils.showToastMessage(it.context, NET_CHECK)
                return@setOnClickListener
            }
            dialog.dismiss()
            // addToWishList sends or applies the removal. The dialog is already dismissed at this
            // point, so that method's own loading dialog takes over.
            addToWishList(product_id)
        }
        yes.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Records the product, button path and quantity in fields before the request is sent, because
     * the getAddCartStatus observer reads them when the response arrives. The loading dialog shown
     * here is dismissed by that observer. proArray is a list printed with toString, holding one
     * JSON object whose values are all quoted. For product "12" and quantity 2 it reads
     * [{"productId":"12", "qty":"2", "c":"", "m":"", "s":""}], with the keys in HashMap iteration
     * order.
     */
    private fun addToCartAdition(product_id: String, fromwhich: String, cartqty: Int) {
        productId = product_id
        fromWhich = fromwhich
        cartqtyString = "$cartqty"

        loadingProgress(this, messageCartAdding, false).show()

        val productListMap: MutableList<Map<String, String>> =
                mutableListOf(
                        hashMapOf(
                                "productId" to product_id,
                                "qty" to "$cartqty",
                                "c" to "",
                                "m" to "",
                                "s" to ""
                        )
                )

        val jsonStrings: MutableList<String> = mutableListOf()

        for (map in productListMap) {
            // Builds each object by hand. Keys and values are wrapped in double quotes and pairs
            // are joined with ", ".
            val jsonString = "{" + map.entries.joinToString(", ") { "\"${it.key}\":\"${it.value}\"" } + "}"
            jsonStrings.add(jsonString)
        }

        val request: MutableMap<String, String> = HashMap()
        request["action"] = "addToCart"
        request["lang_id"] = getUserLanguage(this)
        request["userId"] = getUserId(this)
        request["from_app"] = getUserFromApp(this)
        request["mobile"] = getUserMobile(this)
        request["proArray"] = "$jsonStrings"
        request["fcm_id"] = getAppFCMToken(this)
        request["android_id"] = getAndroidId(this)
        request["version_code_app"] = getVersionCode(this).toString()
        request["version_code_lib"] = getVersionCodeLibrary()
        request["login_via"] = "app"
        // The install attribution values are read from shared preferences and sent with every
        // add-to-cart request.
        request["install_source"] = DiyaLibUtils.diyaSharedPreference.getString(this, "install_source")
        request["install_medium"] = DiyaLibUtils.diyaSharedPreference.getString(this, "install_medium")
        request["install_campaign"] = DiyaLibUtils.diyaSharedPreference.getString(this, "install_campaign")
        viewModel.addCart(this, request)

    }

    /**
     * The adapter calls this when an offer's countdown runs out. The current price fields are
     * restored from their actual_* copies, the badge and end time are cleared, and only that
     * product's cell is redrawn through notifyData(i, j). The break ends only the inner loop, so
     * later groups are still scanned.
     */
    fun offerEnd(product_id: String) {
        if (arrayListProduct.isNotEmpty()) {
            for (i in 0 until arrayListProduct.size) {
                if (arrayListProduct[i].type == "item") {
                    if (!arrayListProduct[i].productsList.isNullOrEmpty()) {
                        for (j in 0 until arrayListProduct[i].productsList!!.size) {
                            if (arrayListProduct[i].productsList?.get(j)?.id == product_id) {
                                arrayListProduct[i].productsList?.get(j)?.totalAmt =
                                        arrayListProduct[i].productsList?.get(j)?.actualTotalAmt
                                arrayListProduct[i].productsList?.get(j)?.discount =
                                        arrayListProduct[i].productsList?.get(j)?.actual_discount
                                arrayListProduct[i].productsList?.get(j)?.discountAmt =
                                        arrayListProduct[i].productsList?.get(j)?.actual_discountAmt
                                arrayListProduct[i].productsList?.get(j)?.offerbadge = 0
                                arrayListProduct[i].productsList?.get(j)?.offer_end_time_millis = 0L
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
     * Routes a cart or buy tap by login state and button name. For a logged-in user, "cartbutton"
     * adds one unit at once, "addedtocart" opens the cart, and "buynow" and any other value open
     * the bottom sheet for the matching product. A guest is sent to the registration prompt for
     * "cartbutton", and for other buttons sees the bottom sheet, whose main button then reads
     * "Login to Buy".
     */
    fun addToCart(product_id: String, fromwhich: String) {
        if (getUserLoginStatus(this).lowercase(Locale.ROOT) == "success") {
            when (fromwhich) {
                "cartbutton" -> {
                    // A direct add always uses quantity 1. The bottom sheet is the only place
                    // where a quantity can be chosen.
                    addToCartAdition(product_id, fromwhich, 1)
                    return
                }

                "buynow" -> {
                    if (arrayListProduct.isNotEmpty()) {
                        for (i in 0 until arrayListProduct.size) {
                            if (arrayListProduct[i].type == "item") {
                                if (!arrayListProduct[i].productsList.isNullOrEmpty()) {
                                    for (j in 0 until arrayListProduct[i].productsList!!.size) {
                                        if (arrayListProduct[i].productsList?.get(j)?.id == product_id) {
                                            showBottomSheetDialog(
                                                    product_id,
                                                    fromwhich,
                                                    arrayListProduct[i].productsList?.get(j)!!
                                            )
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return
                }

                "addedtocart" -> {
                    if (!DiyaLibUtils.isNetworkAvailable(this)) {
                        DiyaLibUtils.showToastMessage(this, NET_CHECK)
                        return
                    }

                    val intent = Intent(this, DiyaLibCartList::class.java)
                    intent.putExtra("activity_from", "wishlist")
                    startActivity(intent)

                    return
                }
            }
            // This is reached only by buttons not handled above, and it searches the same way as
            // "buynow".
            if (arrayListProduct.isNotEmpty()) {
                for (i in 0 until arrayListProduct.size) {
                    if (arrayListProduct[i].type == "item") {
                        if (!arrayListProduct[i].productsList.isNullOrEmpty()) {
                            for (j in 0 until arrayListProduct[i].productsList!!.size) {
                                if (arrayListProduct[i].productsList?.get(j)?.id == product_id) {
                                    showBottomSheetDialog(
                                            product_id,
                                            fromwhich,
                                            arrayListProduct[i].productsList?.get(j)!!
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Stores the product and the current quantity text so the order can resume after the
            // guest registers.
            DiyaLibPlaceOnOrderValues.productIdList = listOf(product_id)
            DiyaLibPlaceOnOrderValues.totalquantity = cartqtyString
            if (fromwhich == "cartbutton") {
                alartDialogfunction("addtocart")
                return
            }
            if (arrayListProduct.isNotEmpty()) {
                for (i in 0 until arrayListProduct.size) {
                    if (arrayListProduct[i].type == "item") {
                        if (!arrayListProduct[i].productsList.isNullOrEmpty()) {
                            for (j in 0 until arrayListProduct[i].productsList!!.size) {
                                if (arrayListProduct[i].productsList?.get(j)?.id == product_id) {
                                    showBottomSheetDialog(
                                            product_id,
                                            fromwhich,
                                            arrayListProduct[i].productsList?.get(j)!!
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the chosen quantity into the matching product without redrawing it. The bottom sheet
     * calls this before updateQuantity, so the list model already holds the value that the server
     * is asked to store.
     */
    private fun setcartqty(product_id: String, cartqty: String) {
        if (arrayListProduct.isNotEmpty()) {
            for (i in 0 until arrayListProduct.size) {
                if (arrayListProduct[i].type == "item") {
                    if (!arrayListProduct[i].productsList.isNullOrEmpty()) {
                        for (j in 0 until arrayListProduct[i].productsList!!.size) {
                            if (arrayListProduct[i].productsList?.get(j)?.id == product_id) {
                                arrayListProduct[i].productsList?.get(j)?.cartqty = cartqty
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called only from the removal dialog. For a logged-in user it sends action "addToFavourite"
     * and lets the server's is_rem flag in the response decide the result, which the
     * getWishListStatus observer applies. For a guest it edits the product-id set stored on the
     * device. The loading dialog shown here is dismissed in changeWishList, which both paths reach
     * when the product was found.
     */
    private fun addToWishList(product_id: String) {
        productId = product_id
        loadingProgress(this, messageRemoving, false).show()
        if (getUserLoginStatus(this).lowercase(Locale.ROOT) == "success") {

            val productListMap: MutableList<Map<String, String>> =
                    mutableListOf(
                            hashMapOf("productId" to "$product_id")
                    )

            val jsonStrings: MutableList<String> = mutableListOf()

            for (map in productListMap) {
                // Unlike the cart requests, the value is left unquoted, so product "12" becomes
                // {"productId":12} and the whole value reads [{"productId":12}].
                val jsonString = "{" + map.entries.joinToString(", ") { "\"${it.key}\":${it.value}" } + "}"
                jsonStrings.add(jsonString)
            }

            val request: MutableMap<String, String> = HashMap()
            request["action"] = "addToFavourite"
            request["lang_id"] = getUserLanguage(this)
            request["userId"] = getUserId(this)
            request["from_app"] = getUserFromApp(this)
            request["mobile"] = getUserMobile(this)
            request["proArray"] = "$jsonStrings"
            request["fcm_id"] = getAppFCMToken(this)
            request["android_id"] = getAndroidId(this)
            request["version_code_app"] = getVersionCode(this).toString()
            request["version_code_lib"] = getVersionCodeLibrary()
            request["login_via"] = "app"
            viewModel.getWishListStatus(this, request)


        } else {

            val oldList = getUserWishList(this)

            // Only a java.util.HashSet is edited. A value of any other type is written back
            // unchanged, and the loading dialog then stays up.
            if (oldList is java.util.HashSet<String>) {
                if (oldList.contains(product_id)) {
                    oldList.remove(product_id)
                    changeWishList(product_id, "0")

                    // The local count drops only when the id was actually present in the set, so a
                    // repeated removal does not count twice.
                    DiyaLibCountValues.wishlistCount = DiyaLibCountValues.wishlistCount.minus(1)

                    // Tells every registered screen that this product is no longer a favourite.
                    // Hooks that no screen has set are skipped because of the safe call.
                    DiyaLibFunctionHolder.functionToExecute?.invoke(
                            product_id, "0")

                    DiyaLibFunctionHolder.functionRemoveWishlist?.invoke(
                            product_id, "0")

                    DiyaLibFunctionHolder.functionRemoveWishlistCategory?.invoke(
                            product_id, "0")

                    DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch?.invoke(
                            product_id, "0")

                }
            }
            // Persists the set after the removal, so the next guest load sends one id fewer.
            putUserWishList(this, oldList)
        }
    }

    /**
     * Sets a product's isFav flag. When fav is "0" the product is also taken out of its group, a
     * group left empty is removed, and the empty-state warning appears once no group remains.
     * Example: one group with 3 products loses one, so the group row is redrawn with 2. When the
     * last product goes, the group is removed with notifyItemRemoved(0) and "Your wishlist is
     * empty" is shown.
     */
    fun changeWishList(product_id: String, fav: String) {
        if (arrayListProduct.isNotEmpty()) {
            for (i in 0 until arrayListProduct.size) {
                if (arrayListProduct[i].type == "item") {
                    if (!arrayListProduct[i].productsList.isNullOrEmpty()) {
                        for (j in 0 until arrayListProduct[i].productsList!!.size) {
                            if (arrayListProduct[i].productsList?.get(j)?.id == product_id) {
                                arrayListProduct[i].productsList?.get(j)?.isFav = fav
                                if (fav == "0")
                                    // Removal happens after isFav is set, so the removed object
                                    // also carries "0" for anyone else who still holds it.
                                    arrayListProduct[i].productsList?.removeAt(j)
                                // The whole group row is redrawn, because each row of this adapter
                                // shows a group rather than a single product.
                                categoryAdapter.notifyItemChanged(i)
                                break
                            }
                        }
                    }
                    // This check runs for every "item" group, whether or not it contained the
                    // product.
                    if (arrayListProduct[i].productsList?.isEmpty() == true) {
                        arrayListProduct.removeAt(i)
                        categoryAdapter.notifyItemRemoved(i)
                    }
                    if (arrayListProduct.isEmpty()) {
                        binding.relativeLayoutMenu.visibility = View.GONE
                        binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                        binding.relativeLayoutWarning.visibility = View.VISIBLE
                        binding.warningImageView.setImageResource(R.drawable.diya_image_wishlist_empty)
                        binding.warningText.text = "Your wishlist is empty"
                        binding.warningTextClick.text = "Start Adding"
                    }
                }
            }
        }

        // Closes the dialog opened by addToWishList. It is guarded by isloadingInit before
        // loadingDialog is read.
        if (isloadingInit(this) && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }

    }

    /**
     * The cart screen calls this through a hook. When stock is "outofstock", the cartqty argument
     * is written into the product's stock field instead. Otherwise the cart flag, cart id and
     * quantity are updated. Nothing is redrawn here; onResumeKey asks onResume to redraw once this
     * screen is visible.
     */
    fun changeCartListFromCart(product_id: String, cart: String, cartid: String, cartqty: String, stock: String) {
        if (arrayListProduct.isNotEmpty()) {
            for (i in 0 until arrayListProduct.size) {
                if (arrayListProduct[i].type == "item") {
                    if (!arrayListProduct[i].productsList.isNullOrEmpty()) {
                        for (j in 0 until arrayListProduct[i].productsList!!.size) {
                            if (arrayListProduct[i].productsList?.get(j)?.id == product_id) {
                                if (stock == "outofstock") {
                                    arrayListProduct[i].productsList?.get(j)?.stock = cartqty
                                } else {
                                    arrayListProduct[i].productsList?.get(j)?.isCart = cart
                                    arrayListProduct[i].productsList?.get(j)?.cartid = cartid
                                    arrayListProduct[i].productsList?.get(j)?.cartqty = cartqty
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
     * Runs after the server accepts an add-to-cart. It updates the matching product's cart fields,
     * redraws that cell, keeps its weight and prices, and then acts according to fromWhere.
     * "cartbutton" shows a toast, "addedtocart" opens the cart, and any other value fills
     * DiyaLibPlaceOnOrderValues for one item and opens the address screen in checkout mode. If the
     * list is empty, nothing happens at all.
     */
    fun changeCartList(productId: String?, cart: String?, fromWhere: String, cartid: String, cartqty: String) {
        var weight = ""
        var totalamount = ""
        var discountamount = ""
        var itemprice = ""
        var productlist = DiyaLibGetProductList()
        if (arrayListProduct.isNotEmpty()) {
            for (i in 0 until arrayListProduct.size) {
                if (arrayListProduct[i].type == "item") {
                    if (!arrayListProduct[i].productsList.isNullOrEmpty()) {
                        for (j in 0 until arrayListProduct[i].productsList!!.size) {
                            if (arrayListProduct[i].productsList?.get(j)?.id == productId) {
                                arrayListProduct[i].productsList?.get(j)?.isCart = cart
                                arrayListProduct[i].productsList?.get(j)?.cartid = cartid
                                arrayListProduct[i].productsList?.get(j)?.cartqty = cartqty
                                // The values are converted with toString, so a null field becomes
                                // the text "null".
                                weight = arrayListProduct[i].productsList?.get(j)?.weight.toString()
                                totalamount =
                                        arrayListProduct[i].productsList?.get(j)?.totalAmt.toString()
                                discountamount =
                                        arrayListProduct[i].productsList?.get(j)?.discountAmt.toString()
                                itemprice = arrayListProduct[i].productsList?.get(j)?.price.toString()
                                productlist = arrayListProduct[i].productsList?.get(j)!!
                                categoryAdapter.notifyData(i, j)
                                break;
                            }
                        }
                    }
                }
            }
            // fromWhere comes from the fromWhich field recorded in addToCartAdition.
            if (fromWhere == "cartbutton") {
                DiyaLibUtils.showToastMessage(this, CART_LIST_ADD)
            } else if (fromWhere == "addedtocart") {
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

                // Checkout works on a single product. The shared order list is cleared and only
                // this product is added, with its quantity set.
                DiyaLibPlaceOnOrderValues.productList.clear()
                productlist.qty = cartqty
                DiyaLibPlaceOnOrderValues.productList.add(productlist)
                DiyaLibPlaceOnOrderValues.productIdList = listOf(productId.toString())
                DiyaLibPlaceOnOrderValues.cartIdList = listOf(cartid)
                DiyaLibPlaceOnOrderValues.itemquantityList = listOf(cartqtyString)
                // Each total is the unit value times cartqtyString. Example: weight "0.5",
                // totalAmt "250", discountAmt "50", price "300" and quantity "2" give itemWeight
                // "1.0", totalAmount "500", discountAmount "100" and totalActualAmount "600". The
                // amounts are parsed as whole numbers and the weight as a float.
                DiyaLibPlaceOnOrderValues.itemWeight =
                        (weight.toFloat() * cartqtyString.toFloat()).toString()
                DiyaLibPlaceOnOrderValues.totalquantity = cartqtyString
                DiyaLibPlaceOnOrderValues.totalAmount =
                        (totalamount.toInt() * cartqtyString.toInt()).toString()
                DiyaLibPlaceOnOrderValues.discountAmount =
                        (discountamount.toInt() * cartqtyString.toInt()).toString()
                DiyaLibPlaceOnOrderValues.totalActualAmount =
                        (itemprice.toInt() * cartqtyString.toInt()).toString()
                DiyaLibPlaceOnOrderValues.totalItem = "1"
                val intent = Intent(this, DiyaLibAddressList::class.java)
                intent.putExtra("activity_from", "checkout")
                startActivity(intent)
            }
        }
    }


    /**
     * Shows the shimmer and requests the wishlist, and the getProductList observer handles the
     * answer. A logged-in user is loaded by user id with action "getFavouriteItem". A guest sends
     * the stored ids with action "dataForLocal". Example: the stored set {"7","9"} gives proArray
     * [{"productId":7}, {"productId":9}] in set iteration order, and an empty set gives [].
     */
    private fun getProduct() {
        binding.relativeLayoutMenu.visibility = View.GONE
        binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
        val request = HashMap<String, String>()
        if (getUserLoginStatus(this) == "success") {
            request["action"] = "getFavouriteItem"
            request["lang_id"] = getUserLanguage(this)
            request["userId"] = getUserId(this)
            request["from_app"] = getUserFromApp(this)
            request["version_code_app"] = getVersionCode(this).toString()
            request["version_code_lib"] = getVersionCodeLibrary()
        } else {
            // The stored value is cast to HashSet<String>. The guest path therefore expects the
            // saved wishlist to be that type.
            val oldlist = getUserWishList(this) as HashSet<String>
            val productListMap: MutableList<Map<String, String>> =
                    oldlist.map { hashMapOf("productId" to it) }.toMutableList()

            val jsonStrings: MutableList<String> = mutableListOf()

            for (map in productListMap) {
                val jsonString =
                        "{" + map.entries.joinToString(", ") { "\"${it.key}\":${it.value}" } + "}"
                jsonStrings.add(jsonString)
            }
            request["action"] = "dataForLocal"
            request["lang_id"] = getUserLanguage(this)
            request["proArray"] = "$jsonStrings"
        }
        viewModel.getProductList(this, request)
    }

    /**
     * The getCartCount observer copies both the wishlist count and the cart count from the
     * response into DiyaLibCountValues.
     */
    private fun getCartCount() {
        val request = HashMap<String, String>()
        request["action"] = "getCartCount"
        request["userId"] = getUserId(this)
        request["version_code_app"] = getVersionCode(this).toString()
        request["version_code_lib"] = getVersionCodeLibrary()
        viewModel.getCartCount(this, request)
    }

    /**
     * Builds the Retrofit service, repository and factory, and gets a DiyaLibViewModel scoped to
     * this activity. It then registers every observer and sends the first wishlist request. The
     * observers are registered before getProduct, so the response has a listener when it arrives.
     */
    private fun initViewModel() {
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)

        val dlri = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        val repository = DiyaLibRepository(dlri)
        val factory = DiyaLibViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory).get(DiyaLibViewModel::class.java)

        // Replaces the list contents with one "item" group holding the whole response. Every entry
        // is marked isFav "1", because each product on this screen is a favourite. The global
        // wishlist count is set to the response size. An empty response leaves the list empty and
        // shows the "Start Adding" state.
        viewModel.getProductList.observe(this) { response ->
            arrayListProduct.clear()
            if (response.isNotEmpty()) {
                val productItems = DiyaLibGetCategoryProduct()
                productItems.type = "item"
                productItems.productsList = response
                for (i in response) {
                    i.isFav = "1"
                }
                DiyaLibCountValues.wishlistCount = response.size
                arrayListProduct.add(productItems)
                categoryAdapter.notifyItemInserted(arrayListProduct.size - 1)

            }
            if (arrayListProduct.isNotEmpty()) {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.relativeLayoutMenu.visibility = View.VISIBLE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.relativeLayoutWarning.visibility = View.GONE
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.relativeLayoutWarning.visibility = View.VISIBLE
                binding.warningImageView.setImageResource(R.drawable.diya_image_wishlist_empty)
                binding.warningText.text = "Your wishlist is empty"
                binding.warningTextClick.text = "Start Adding"
            }
        }

        // Stops any refresh and shows a warning with Retry. The message "timeout" selects the
        // generic error image and text, and any other message selects the network check image and
        // text.
        viewModel.noInternetMessage.observe(this) { message ->
            binding.swipeRefreshLayout.isRefreshing = false
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            binding.relativeLayoutWarning.visibility = View.VISIBLE
            if (message.equals("timeout")) {
                binding.warningImageView.setImageResource(R.drawable.diya_image_something_wrong)
                binding.warningText.text = RESPONSE_MSG
            } else {
                binding.warningImageView.setImageResource(R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK_LOAD
            }
            binding.warningTextClick.text = "Retry"
        }

        // Applies the server's answer to the request from addToWishList, using the recorded
        // productId. is_rem "0" maps to fav "1" and stops there. Any other value removes the
        // product, lowers the global count and tells the other screens.
        viewModel.getWishListStatus.observe(this) { response ->
            changeWishList(productId, if (response.is_rem == "0") "1" else "0")
            if (response.is_rem == "0") return@observe
            DiyaLibCountValues.wishlistCount = DiyaLibCountValues.wishlistCount.minus(1)
            DiyaLibFunctionHolder.functionToExecute?.invoke(productId, "0")

            DiyaLibFunctionHolder.functionRemoveWishlist?.invoke(productId, "0")

            DiyaLibFunctionHolder.functionRemoveWishlistCategory?.invoke(productId, "0")

            DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch?.invoke(productId, "0")
        }

        // Closes the add-to-cart loading dialog first. On "success" it hands the new cart id to
        // changeCartList, which routes by fromWhich, raises the global cart count by one and tells
        // the cart screen through its hook. Any other status shows an error toast.
        viewModel.getAddCartStatus.observe(this) { response ->
            if (isloadingInit(this) && loadingDialog.isShowing)
                loadingDialog.dismiss()
            if (response.status.equals("success")) {
                changeCartList(productId, "1", fromWhich, response.cart_id.toString(), cartqtyString)
                DiyaLibCountValues.cartCount = DiyaLibCountValues.cartCount.plus(1)
                DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(productId, "1", "${response.cart_id}", cartqtyString)
            } else {
                DiyaLibUtils.showToastMessage(this, messageError)
            }
        }

        // The server's counts replace the locally kept ones for both the wishlist and the cart.
        viewModel.getCartCount.observe(this) { response ->
            DiyaLibCountValues.wishlistCount = response.wishlistCount
            DiyaLibCountValues.cartCount = response.cartCount
        }

        getProduct()
    }

    /**
     * The home arrow uses the same exit logic as a back press. The super result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks a guest to register before a purchase. The message is chosen by "buynow" or "addtocart"
     * and is left empty for any other value. "Login" stores fromButton in DiyaLibGotoKeys.keyFrom
     * before starting registration, so that screen can tell where it was opened from.
     */
    fun alartDialogfunction(fromButton: String) {
        var message = ""
        if (fromButton == "buynow") {
            message = "You are guest. Please register your mobile number and buy this product."
        } else if (fromButton == "addtocart") {
            message = "You are guest. Please register your mobile number and add this product in Cart."
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message).setCancelable(false).setPositiveButton("Login") { dialog, _ ->
            DiyaLibGotoKeys.keyFrom = fromButton
            startActivity(
                    Intent(
                            this@DiyaLibWishList,
                            DiyaLibMobileNumbereRegistration::class.java
                    )
            )

        }.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        val alert = builder.create()
        alert.setTitle("Attention")
        alert.show()
    }

    /**
     * Buy sheet for one product. It shows the image, price, discount and the current quantity with
     * totals, and lets the user pick a new quantity. The main button checks stock, fills
     * DiyaLibPlaceOnOrderValues, and then updates the cart quantity, goes straight to checkout,
     * adds the product to the cart, or sends a guest to registration.
     */
    fun showBottomSheetDialog(product_id: String, fromwhich: String, productlist: DiyaLibGetProductList) {
        var bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.diya_lib_bottomsheet_dialog, null)

        var idbtndismiss = view.findViewById<Button>(R.id.idbtndismiss)
        var imageViewp = view.findViewById<ImageView>(R.id.imageView)
        var circularProgress = view.findViewById<ProgressBar>(R.id.circularProgress)
        var title = view.findViewById<TextView>(R.id.title)
        var textViewTotalAmount = view.findViewById<TextView>(R.id.textViewTotalAmount)
        var textViewDiscountPercent = view.findViewById<TextView>(R.id.textViewDiscountPercent)
        var textViewDiscountAmount = view.findViewById<TextView>(R.id.textViewDiscountAmount)
        var layoutQuantity = view.findViewById<LinearLayout>(R.id.layoutQuantity)
        var textViewQuantity = view.findViewById<TextView>(R.id.textViewQuantity)
        var text_total_items_amount = view.findViewById<TextView>(R.id.text_total_items_amount)
        var text_total_items_quantity = view.findViewById<TextView>(R.id.text_total_items_quantity)
        var text_total_amount = view.findViewById<TextView>(R.id.text_total_amount)
        var textdetails = view.findViewById<TextView>(R.id.cartdetails)
        var close_icon = view.findViewById<ImageView>(R.id.close_icon)
        var logininfo = view.findViewById<TextView>(R.id.logininfo)

        if (getUserLoginStatus(this).lowercase(Locale.ROOT) == "success") {

            logininfo.visibility = View.GONE
            idbtndismiss.text = "Continue to Buy"
        } else {

            logininfo.visibility = View.VISIBLE
            idbtndismiss.text = "Login to Buy"
        }

        close_icon.setOnClickListener { bottomSheetDialog.dismiss() }

        // Example: cartqty "3" with stock "2" gives the over-stock message, and cartqty "2" with
        // stock "2" says the product is already in the cart. Both fields must parse as integers
        // when isCart is "1".
        if (productlist.isCart == "1") {
            if (productlist.cartqty!!.toInt() <= productlist.stock!!.toInt()) {
                textdetails.text = "This product already in cart with " + productlist.cartqty + " quantity."
            } else {
                textdetails.text = "Your cart quantity is ${productlist.cartqty} but product stock only in ${productlist.stock}"
            }
        } else {
            textdetails.text = "If you want to add more quantity of same product, change quantity."
        }
        text_total_items_amount.text = "₹${productlist.totalAmt}"
        text_total_items_quantity.text = productlist.cartqty
        // The starting total is quantity times unit amount, so 2 and "250" give "₹500". cartqty
        // and totalAmt must both hold integers, even for a product that is not yet in the cart.
        text_total_amount.text = "₹${productlist.cartqty!!.toInt() * productlist.totalAmt!!.toInt()}"

        layoutQuantity.setOnClickListener {
            val context = this@DiyaLibWishList
            if (!DiyaLibUtils.isNetworkAvailable(context)) {
                DiyaLibUtils.showToastMessage(context, NET_CHECK)
                return@setOnClickListener
            }
            val listquantity = ArrayList<String>()
            // The list offers at most ten choices. A stock of 0 or below yields an empty list.
            for (i in 0 until minOf(productlist.stock!!.toInt(), 10)) {
                listquantity.add("${i + 1}")
            }
            showQuantity(
                context,
                textViewQuantity,
                listquantity,
                text_total_items_amount,
                text_total_items_quantity,
                text_total_amount,
                textdetails,
                productlist
            )
        }

        title.text = productlist.titles
        textViewTotalAmount.text = "₹${productlist.totalAmt}"

        // Shows the discount percentage next to the offer price, followed by the original price
        // struck through with HTML.
        textViewDiscountPercent.text = " (${productlist.discount}% Offer)"
        textViewDiscountAmount.text =
                HtmlCompat.fromHtml("<strike> ₹" + productlist.price + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)

        textViewQuantity.text = productlist.cartqty

        // Loads the product's first image with a 60-second timeout. Both listener methods hide the
        // progress indicator and return false, so Glide still handles the target itself.
        // productlist.images must be non-empty with a non-null first entry.
        Glide.with(this).setDefaultRequestOptions(RequestOptions().timeout(60000))
            .load(productlist.images!![0]!!.src).skipMemoryCache(false)
            .listener(object : RequestListener<Drawable> {
                // Hide the progress indicator once loading ends either way
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    circularProgress.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    circularProgress.visibility = View.GONE
                    return false
                }
            })
            .into(imageViewp)
        // This check runs only for products already in the cart. The shown quantity starts at
        // cartqty and can be above stock until the user picks a new value, and in that case
        // checkout is refused with an alert.
        idbtndismiss.setOnClickListener {
            val context = this@DiyaLibWishList
            if (!DiyaLibUtils.isNetworkAvailable(context)) {
                DiyaLibUtils.showToastMessage(context, NET_CHECK)
                return@setOnClickListener
            }

            if (productlist.isCart == "1") {
                if (productlist.stock!!.toInt() < textViewQuantity.text.toString().toInt()) {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Attention")
                    builder.setMessage("Your cart quantity is greater than product stock value. You must reduce your cart quantity and continue to buy.")
                        .setCancelable(false).setPositiveButton("Ok") { _, _ -> }
                    val alert = builder.create()
                    alert.show()
                    return@setOnClickListener
                }
            }

            // The order values are filled before the login check, so they are also set when a
            // guest goes on to registration.
            DiyaLibPlaceOnOrderValues.productList.clear()
            productlist.qty = textViewQuantity.text.toString()
            DiyaLibPlaceOnOrderValues.productList.add(productlist)
            DiyaLibPlaceOnOrderValues.productIdList = listOf(productlist.id.toString())
            DiyaLibPlaceOnOrderValues.cartIdList = listOf(productlist.cartid.toString())
            DiyaLibPlaceOnOrderValues.itemquantityList =
                listOf(textViewQuantity.text.toString())
            // The weight is parsed as a float and the quantity as an integer. Weight "0.5" with
            // quantity 3 gives itemWeight "1.5", and totalAmt "120" with quantity 3 gives
            // totalAmount "360".
            DiyaLibPlaceOnOrderValues.itemWeight =
                (productlist.weight!!.toFloat() * textViewQuantity.text.toString().toInt()).toString()
            DiyaLibPlaceOnOrderValues.totalquantity = textViewQuantity.text.toString()
            DiyaLibPlaceOnOrderValues.totalAmount =
                (productlist.totalAmt!!.toInt() * textViewQuantity.text.toString().toInt()).toString()
            DiyaLibPlaceOnOrderValues.discountAmount =
                (productlist.discountAmt!!.toInt() * textViewQuantity.text.toString().toInt()).toString()
            DiyaLibPlaceOnOrderValues.totalActualAmount =
                (productlist.price!!.toInt() * textViewQuantity.text.toString().toInt()).toString()
            DiyaLibPlaceOnOrderValues.totalItem = "1"

            // A logged-in user with a changed cart quantity gets the local model updated and the
            // server told through updateQuantity, which opens checkout only on success. An
            // unchanged quantity goes straight to checkout. A product not in the cart is added
            // with the chosen quantity, and the add-cart observer routes it through
            // changeCartList.
            if (getUserLoginStatus(context).lowercase(Locale.ROOT) == "success") {
                if (productlist.isCart == "1") {
                    if (productlist.cartqty != textViewQuantity.text) {
                        productlist.cartqty = textViewQuantity.text.toString()
                        setcartqty(
                            productlist.id.toString(),
                            textViewQuantity.text.toString()
                        )
                        updateQuantity(
                            context,
                            productlist.id.toString(),
                            productlist.cartid.toString(),
                            textViewQuantity.text.toString()
                        )
                    } else {
                        val intent = Intent(context, DiyaLibAddressList::class.java)
                        intent.putExtra("activity_from", "checkout")
                        startActivity(intent)
                    }
                } else {
                    addToCartAdition(product_id, fromwhich, textViewQuantity.text.toString().toInt())
                }

            } else {
                // keyFrom "buynow" tells the registration screen that it was opened from a
                // purchase.
                DiyaLibGotoKeys.keyFrom = "buynow"
                startActivity(Intent(context, DiyaLibMobileNumbereRegistration::class.java))
            }
            // The sheet closes in every path that gets past the stock alert.
            bottomSheetDialog.dismiss()
        }

        // The sheet cannot be cancelled, so only the close icon and the main button dismiss it.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    /**
     * Shows the quantity choices in a popup anchored below the quantity text. Picking one writes
     * it into that text, refreshes the detail message and recomputes the totals. The popup closes
     * after each pick.
     */
    private fun showQuantity(
        context: Context,
        text: TextView,
        array: ArrayList<String>,
        text_total_items_amount: TextView,
        text_total_items_quantity: TextView,
        text_total_amount: TextView,
        textdetails: TextView,
        productlist: DiyaLibGetProductList
    ) {
        val viewgroup = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The popup content is inflated with no parent, so it takes its size from the WRAP_CONTENT
        // values passed to PopupWindow.
        val customView = viewgroup.inflate(R.layout.diya_lib_layout_spinner_quantity_list, null)
        val mPopupWindow = PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow.elevation = 50.0f
        PopupWindowCompat.showAsDropDown(mPopupWindow, text, 25, 0, Gravity.TOP)
        PopupWindowCompat.setWindowLayoutType(mPopupWindow, 1024)

        val adapterQuantity = DiyaLibAdapterQuantity(context, array)

        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val recyclerViewQuantity: RecyclerView = customView.findViewById(R.id.recyclerViewQuantity)
        recyclerViewQuantity.layoutManager = mLayoutManager
        recyclerViewQuantity.adapter = adapterQuantity
        recyclerViewQuantity.addOnItemTouchListener(
            DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener(context, recyclerViewQuantity, object : DiyaLibRecyclerViewAdapterCart.RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    text.text = array[position]
                    mPopupWindow.dismiss()
                    // isCart "1" checks the pick against stock. isCart "n" shows the hint text,
                    // and any other value leaves the detail message unchanged.
                    if (productlist.isCart == "1") {
                        if (productlist.stock!!.toInt() < array[position].toInt()) {
                            textdetails.text = "Your cart quantity is following but product stock only in ${productlist.stock}"
                        } else {
                            textdetails.text = "This product already in cart with " + array[position] + " quantity."
                        }
                    } else if (productlist.isCart == "n") {
                        textdetails.text = "If you want to add more quantity of same product, change quantity."
                    }
                    text_total_items_amount.text = "₹${productlist.totalAmt}"
                    text_total_items_quantity.text = array[position]
                    // Example: picking "4" with totalAmt "120" shows "₹480".
                    text_total_amount.text =
                        "₹${array[position].toInt() * productlist.totalAmt!!.toInt()}"
                }

                fun onLongItemClick(view: View?, position: Int) {

                }
            })
        )
    }

    /**
     * Sends action "UpdateCart" for one product straight through Retrofit, without going through
     * the view model. The loading dialog is closed in both callbacks. Only an HTTP success whose
     * body has status "success" opens the address screen in checkout mode. Any other response or a
     * failure shows an error toast.
     */
    private fun updateQuantity(context: Context, productid: String, cartid: String, quantity: String) {
        loadingProgress(context, messageLoading, false).show()

        val productListMap: MutableList<Map<String, String>> =
                mutableListOf(
                        hashMapOf("productId" to "$productid", "qty" to "$quantity", "c" to "", "m" to "", "s" to "")
                )

        val jsonStrings: MutableList<String> = mutableListOf()

        for (map in productListMap) {
            // Every value is quoted here, so product "12" and quantity "3" become
            // {"productId":"12", "qty":"3", "c":"", "m":"", "s":""}, with keys in HashMap order.
            val jsonString = "{" + map.entries.joinToString(", ") { "\"${it.key}\":\"${it.value}\"" } + "}"
            jsonStrings.add(jsonString)
        }
        val request: MutableMap<String, String> = HashMap()
        request["action"] = "UpdateCart"
        request["lang_id"] = getUserLanguage(context)
        request["userId"] = getUserId(context)
        request["from_app"] = getUserFromApp(context)
        request["mobile"] = getUserMobile(context)
        request["proArray"] = "$jsonStrings"
        println("---retrofit input : $request")
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        // The device id, app version code and name, from-app value and language go as separate
        // arguments to updateCart, and the request map goes with them.
        val call = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
            .updateCart(getAndroidId(context),
                getVersionCode(context).toString(),
                getVersionName(context),
                getUserFromApp(context),
                getUserLanguage(context),
                request)

        call.enqueue(object : Callback<DiyaLibGetStatus> {
            override fun onResponse(call: Call<DiyaLibGetStatus>, response: Response<DiyaLibGetStatus>) {
                if (isloadingInit(context) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                if (response.isSuccessful && response.body()?.status == "success") {
                    val intent = Intent(context, DiyaLibAddressList::class.java)
                    intent.putExtra("activity_from", "checkout")
                    startActivity(intent)
                } else {
                    DiyaLibUtils.showToastMessage(context, messageError)
                }
            }

            override fun onFailure(call: Call<DiyaLibGetStatus>, t: Throwable) {
                if (isloadingInit(context) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                DiyaLibUtils.showToastMessage(context, messageError)
            }
        })
    }
}
