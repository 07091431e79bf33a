/*
 * Shows the signed-in user's orders and lets other screens update or reload that list. onCreate
 * sets up the toolbar and listeners, stores two bound callbacks in the shared
 * DiyaLibFunctionHolder, and then calls initViewModel. initViewModel observes the order list and
 * error LiveData, and for logged-in users starts the first getdetails request. Each result either
 * fills arrayDiyaOrderList behind a new adapter or swaps in the warning layout. The warning
 * button's label then decides what a tap does. onDestroy clears the holder entries only while they
 * still point at this instance.
 */
package com.brinoria.diya_library.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.adapter.DiyaLibAdapterMyOrder
import com.brinoria.diya_library.databinding.DiyaLayoutMyorderBinding
import com.brinoria.diya_library.model.DiyaLibOrderList
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibGotoKeys
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.DiyaLibUtils
import java.util.Locale

class DiyaLibMyOrder : AppCompatActivity() {
    lateinit var binding: DiyaLayoutMyorderBinding
    lateinit var viewModel: DiyaLibViewModel
    /**
     * Created only when a non-empty order list arrives, so it stays null for guests, for empty
     * results and after errors.
     */
    var recyclerViewAdapter: DiyaLibAdapterMyOrder? = null
    var arrayDiyaOrderList = ArrayList<DiyaLibOrderList>()
    /**
     * Stays null when the extra is absent, and the back handler then simply finishes.
     */
    var activity_from: String? = ""

    /**
     * Sets up the toolbar, listeners and view model; orders are loaded only for logged-in users.
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLayoutMyorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The callback is a property initialised when the activity is constructed, so it already
        // exists here even though it is declared further down.
        onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
        setSupportActionBar(binding.toolbar)

        supportActionBar!!.title = "My Orders"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)

        if (intent != null) activity_from = intent.getStringExtra("activity_from")

        // A bound method reference kept in a global holder; onDestroy compares against the same
        // reference before clearing it.
        DiyaLibFunctionHolder.functionReviewRatingChange = this::changeReviewRatingFromFullview

        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)

        // The branch depends on the label that the warning states wrote: "Shop Now" from an empty
        // list, "LOGIN" from the guest state, and "Retry" from the error observer, which falls
        // through to the reload in the else branch.
        binding.warningTextClick.setOnClickListener {

            if (DiyaLibUtils.isNetworkAvailable(this)) {
                if (binding.warningTextClick.text.toString() == "Shop Now") {
                    DiyaLibFunctionHolder.functionChangeTabPosition?.invoke()
                    // Calling the handler directly, rather than finish, keeps the payment and
                    // deeplink redirect behaviour.
                    onBackPressedCallback.handleOnBackPressed()
                } else if (binding.warningTextClick.text == "LOGIN") {
                    DiyaLibGotoKeys.keyFrom = "myorderinside"
                    startActivity(
                        Intent(
                            this, DiyaLibMobileNumbereRegistration::class.java
                        )
                    )
                } else {
                    binding.layoutMenu.visibility = View.VISIBLE
                    binding.layoutWarning.visibility = View.GONE

                    getdetails()
                }
            } else {
                val mSnackBar =
                    Snackbar.make(binding.parentLayout, NET_CHECK, Snackbar.LENGTH_LONG)
                mSnackBar.show()
            }

        }

        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.app_theme_color,
            R.color.app_theme_color,
            R.color.app_theme_color
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (DiyaLibUtils.isNetworkAvailable(this)) {
                recyclerViewAdapter?.notifyDataSetChanged()
                binding.layoutMenu.visibility = View.VISIBLE
                binding.layoutWarning.visibility = View.GONE
                getdetails()
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                val mSnackBar =
                    Snackbar.make(binding.parentLayout, NET_CHECK, Snackbar.LENGTH_LONG)
                mSnackBar.show()
            }

        }

        // The comparison ignores case, so a stored "SUCCESS" also counts as logged in; any other
        // value shows the guest prompt.
        val versionDownStatus = getUserLoginStatus(this)

        if (versionDownStatus.lowercase(Locale.ROOT) != "success") {
            // Pull-to-refresh stays off for guests until onResumeFromOtherClass turns it back on.
            binding.swipeRefreshLayout.isEnabled = false
            binding.layoutMenu.visibility = View.GONE
            binding.layoutWarning.visibility = View.VISIBLE
            binding.warningImageView.setImageResource(R.drawable.diya_image_mobile_verify)
            binding.warningText.text =
                "You are guest. Please register your mobile number and Check your purchased orders Track."
            binding.warningTextClick.text = "LOGIN"

            supportActionBar!!.title = "My Orders"
        }
        // Must run before any getdetails call because viewModel is lateinit; the holder callback
        // below can also reach getdetails.
        initViewModel()

        DiyaLibFunctionHolder.functionOnresumeMyOrder = this::onResumeFromOtherClass


        firebaseAnalytics()
    }


    /**
     * Called from the full view review screen to update an ordered item's review.
     *
     */

    fun changeReviewRatingFromFullview(
        orderPos: Int, pos: Int, rating: Double, comments: String, israted: Int, imageUri: String
    ) {

        // orderPos indexes the order list and pos indexes that order's products; an out-of-range
        // index throws, while a null productDetails skips the update quietly.
        arrayDiyaOrderList[orderPos].productDetails?.get(pos)
            ?.comments = comments

        arrayDiyaOrderList[orderPos].productDetails?.get(pos)
            ?.starrating = rating

        // The rated flag is stored on the whole order, not on the single product.
        arrayDiyaOrderList[orderPos].reviewdone = israted

        arrayDiyaOrderList[orderPos].productDetails?.get(pos)
            ?.rateImage = imageUri

        // Assumes a non-empty list was loaded earlier, since only that path creates the adapter.
        recyclerViewAdapter!!.notifyItemChanged(orderPos)
    }

    /**
     * When opened from a payment or a deeplink, back goes to the home activity
     * (or the host app's open activity) instead of just finishing.
     *
     */

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Because && binds tighter than ||, this reads as (not null and "payment") or
            // "deeplink"; the "deeplink" equals call on a nullable String also returns false for
            // null.
            if (activity_from != null && activity_from.equals("payment") || activity_from.equals(
                    "deeplink"
                )
            ) {

                // A value of 0 returns to the library's home page; any other value returns to the
                // host app's registered activity, if one is set.
                if (DiyaLibUtils.diyaSharedPreference.getInt(
                        this@DiyaLibMyOrder, "DIRECT_APP"
                    ) == 0
                ) {
                    val i = Intent(
                        this@DiyaLibMyOrder, DiyaLibActivityHomePageDynamic::class.java
                    )
                    // These flags clear the existing task, so the started activity becomes its
                    // only root, and activity_from is passed on to it.
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    i.putExtra("activity_from", activity_from)
                    startActivity(i)
                    finish()
                } else {
                    if (DiyaLibUtils.getOpenActivity(this@DiyaLibMyOrder) != null) {
                        val intent = Intent(
                            this@DiyaLibMyOrder, DiyaLibUtils.getOpenActivity(this@DiyaLibMyOrder)
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("activity_from", activity_from)
                        startActivity(intent)
                        finish()
                    } else {
                        finish()
                    }
                }
            } else {
                finish()
            }

        }

    }


    /**
     * Called through DiyaLibFunctionHolder to reload the order list.
     *
     */
    internal fun onResumeFromOtherClass() {
        binding.layoutMenu.visibility = View.VISIBLE
        binding.layoutWarning.visibility = View.GONE
        binding.swipeRefreshLayout.isEnabled = true
        getdetails()
    }

    override fun onDestroy() {
        // Bound references are equal only for the same receiver and function, so an entry
        // registered by a newer instance of this screen is left in place.
        if (DiyaLibFunctionHolder.functionOnresumeMyOrder == this::onResumeFromOtherClass) {
            DiyaLibFunctionHolder.functionOnresumeMyOrder = null
        }
        if (DiyaLibFunctionHolder.functionReviewRatingChange == this::changeReviewRatingFromFullview) {
            DiyaLibFunctionHolder.functionReviewRatingChange = null
        }
        super.onDestroy()
    }

    /**
     * Toolbar home button acts like the back button.
     *
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressedCallback.handleOnBackPressed()
            }
        }
        // The back handler has already run for home, and the result from super is returned
        // unchanged.
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Details for my-order api
     */

    private fun getdetails() {
        val urlprofile: MutableMap<String, String> = HashMap()
        urlprofile["action"] = "MyOrder_details"
        // Every value is turned into a string by concatenation; userId is given the mobile number,
        // while user_Id carries the actual id.
        urlprofile["mobileno"] = "" + getUserMobile(this)
        urlprofile["userId"] = "" + getUserMobile(this)
        urlprofile["user_Id"] = "" + getUserId(this)
        urlprofile["from_app"] = "" + getUserFromApp(this)
        urlprofile["lang_id"] = "" + getUserLanguage(this)

        // Nothing is returned here; the outcome arrives through the myOrderDetails or
        // noInternetMessage observers.
        viewModel.getMyOrderDetails(this, urlprofile)

    }

    /**
     * Creates the view model, observes the order list and error messages,
     * and loads the orders for logged-in users.
     *
     */

    private fun initViewModel() {
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        // Throws if the Retrofit instance for diyaBaseUrl comes back null.
        val diyaLibRetrofitInterface = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        val repository = DiyaLibRepository(diyaLibRetrofitInterface)
        val diyaLibViewModelFactory = DiyaLibViewModelFactory(repository)
        // The provider ties the view model to this activity's lifetime and builds it with the
        // factory that wraps the repository.
        viewModel = ViewModelProvider(
            this,
            diyaLibViewModelFactory
        )[DiyaLibViewModel::class.java]

        // A non-empty result replaces the list contents and attaches a brand-new adapter; the
        // title shows the count, so three orders give "My Orders (3)".
        viewModel.myOrderDetails.observe(this) { dataNewProductLists ->
            if (!dataNewProductLists.isEmpty()) {
                val data = dataNewProductLists

                arrayDiyaOrderList.clear()

                arrayDiyaOrderList.addAll(data)

                recyclerViewAdapter = DiyaLibAdapterMyOrder(
                    this, arrayDiyaOrderList, binding.recyclerView
                )

                binding.recyclerView.adapter = recyclerViewAdapter
                // The loading shimmer is stopped only on this success path; the empty and error
                // paths hide it by hiding layoutMenu instead.
                binding.shimmerViewContainer.stopShimmer()
                binding.shimmerViewContainer.visibility = View.GONE
                supportActionBar!!.title = "My Orders ("+arrayDiyaOrderList.size+")"

                binding.layoutMenu.visibility = View.VISIBLE
            } else {
                // An empty result changes the button label to "Shop Now", which makes the click
                // handler switch tabs and leave.
                binding.layoutMenu.visibility = View.GONE
                binding.layoutWarning.visibility = View.VISIBLE
                binding.warningImageView.setImageResource(R.drawable.diya_image_cart_empty)
                binding.warningText.text = "Your order list is empty!"
                binding.warningTextClick.text = "Shop Now"

                supportActionBar!!.title = "My Orders"
            }

            // Runs for both outcomes so the refresh spinner never stays on after a reply.
            binding.swipeRefreshLayout.isRefreshing = false

        }


        // Only the exact string "timeout" shows the generic error image and message; any other
        // value shows the network-check message.
        viewModel.noInternetMessage.observe(this) { noIntenrshow ->
            binding.swipeRefreshLayout.isRefreshing = false
            binding.layoutMenu.visibility = View.GONE
            binding.layoutWarning.visibility = View.VISIBLE
            supportActionBar!!.title = "My Orders"
            if (noIntenrshow.toString() == "timeout") {
                binding.warningImageView.setImageResource(R.drawable.diya_image_something_wrong)
                binding.warningText.text = RESPONSE_MSG
            } else {
                binding.warningImageView.setImageResource(R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK_LOAD
            }

            // Setting "Retry" sends a later tap to the click handler's else branch, which shows
            // the list layout again and calls getdetails.
            binding.warningTextClick.text = "Retry"


        }

        val versionDownStatus = getUserLoginStatus(this)

        // The same case-insensitive check as in onCreate, so guests never send the order request.
        if (versionDownStatus.lowercase(Locale.ROOT) == "success") {
            getdetails()
        }

    }

    /**
     * Logs a screen view event.
     *
     */

    private fun firebaseAnalytics(){
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val bundle = Bundle()
        // The screen name ends with the from-app value, so each host app's views are logged under
        // their own name.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_MYORDER_LIST_"+getUserFromApp(this))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this::class.java.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
