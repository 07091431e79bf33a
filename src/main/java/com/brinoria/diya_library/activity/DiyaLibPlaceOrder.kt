package com.brinoria.diya_library.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.brinoria.diya_library.R
import com.brinoria.diya_library.adapter.DiyaLibAdapterCouponCode
import com.brinoria.diya_library.adapter.DiyaLibRecyclerViewAdapterOutofStock
import com.brinoria.diya_library.adapter.DiyaLibRecyclerViewAdapterPlaceOrder
import com.brinoria.diya_library.databinding.DiyaLibLayoutPlaceOrderNewBinding
import com.brinoria.diya_library.model.DiyaLibCodResponse
import com.brinoria.diya_library.model.DiyaLibCouponApply
import com.brinoria.diya_library.model.DiyaLibGetPaymentStatus
import com.brinoria.diya_library.model.DiyaLibGetProductList
import com.brinoria.diya_library.model.DiyaLibPhonepe
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibPlaceOnOrderValues
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserAddressId
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.diyaCodURL
import com.brinoria.diya_library.support.diyapaymentType
import com.brinoria.diya_library.support.diyaphonepeURL
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.math.floor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Most totals come from the shared DiyaLibPlaceOnOrderValues object, not from intent extras. That
 * object holds amounts as strings, and they are converted with toInt wherever arithmetic is done,
 * so totalAmount, totalActualAmount and codAmount must be whole-number strings or those
 * conversions throw NumberFormatException.
 */
class DiyaLibPlaceOrder : AppCompatActivity() {

    /**
     * Inflated in onCreate before anything else runs. Every click handler and network callback in
     * this class writes to the screen through it.
     */
    lateinit var binding: DiyaLibLayoutPlaceOrderNewBinding

    /**
     * These three are filled from intent extras in onCreate. getStringExtra returns null for a
     * missing extra, which is why they are nullable even though they start as empty strings.
     */
    var activity_from: String? = ""
    var addressString: String? = ""
    var addressName: String? = ""

    /**
     * Filled by the placeorderDetails observer. setAllValues reads index 0 as the online payment
     * option and index 1 as cash on delivery, so the server must return at least two entries.
     */
    var arrayListPaymentOption: ArrayList<com.brinoria.diya_library.model.DiyaLibPlaceOrder.paymentoption> = ArrayList()
    /**
     * Cleared and refilled with the coupon and payment lists on every placeorderDetails emission.
     */
    var arrayListpostalmaster: ArrayList<com.brinoria.diya_library.model.DiyaLibPlaceOrder.postalmaster> = ArrayList()
    /**
     * Coupons offered for this order. A non-empty list shows the View All link and is the data
     * source for the coupon bottom sheet.
     */
    var arrayListCouponCode: ArrayList<com.brinoria.diya_library.model.DiyaLibPlaceOrder.CouponCode> = ArrayList()

    lateinit var viewModel: DiyaLibViewModel
    lateinit var productAdapter: DiyaLibRecyclerViewAdapterPlaceOrder
    /**
     * The last coupon response, stored even when its status is not success. Readers therefore
     * check the status before using it, and the Remove action sets it back to null so no coupon is
     * sent with the order.
     */
    var diyaLibCouponApply: DiyaLibCouponApply? = null
    /**
     * Cash on delivery charge taken from weight_amount. It is added to the total only while the
     * COD option is checked: for example 499 + 40 shows ₹539.
     */
    var codShipingCharge: Int = 0
    /**
     * A non-empty value means cash on delivery is not available. setAllValues then disables the
     * COD radio button and shows this text in its place, and taps on layoutRadio2 are ignored.
     */
    var codMessage: String = ""
    /**
     * The value 1 shows the coupon section. Any other value hides it, both in setAllValues and in
     * the online payment listener.
     */
    var iscoupon: Int = 0
    /**
     * The server's daily limit on how often the coupon sheet opens by itself. It is compared
     * against a per-day counter kept in shared preferences.
     */
    var bottomSheetShowCount: Int = 0
    /**
     * CALLBACK_URL and ORDER_ID are set from the online payment response and passed as extras to
     * DiyaLibPaymentUpiNewPhonePe.
     */
    var CALLBACK_URL: String = ""
    var ORDER_ID: String = ""

    /**
     * The list bound to the product adapter. It holds only the first product while collapsed and
     * every product while expanded. The same instance stays attached to the adapter, so it is
     * changed in place and then followed by notifyDataSetChanged.
     */
    var productListlocal = ArrayList<DiyaLibGetProductList>()

    /**
     * Finishes the activity. It is registered with the dispatcher for system back and is also
     * called directly for the toolbar home button and after opening the address list.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    /**
     * Builds the static parts of the screen and attaches all listeners before initViewModel starts
     * the network load. The payment and coupon figures are filled in later, when the details
     * arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutPlaceOrderNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        val intent = intent
        if (intent != null) {
            activity_from = intent.getStringExtra("activity_from")
            addressString = intent.getStringExtra("address")
            addressName = intent.getStringExtra("addressName")

        }

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        // The `!!` holds because setSupportActionBar was called on the line above, so
        // supportActionBar is not null here.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        actionBar.title = "Place Order"

        binding.textName.text = addressName
        binding.textAddress.text = addressString

        // With no products the whole product block is hidden. Otherwise the list starts collapsed,
        // showing only the first item.
        if (DiyaLibPlaceOnOrderValues.productList.size > 0) {
            binding.layoutProductList.visibility = View.VISIBLE

            productListlocal.add(DiyaLibPlaceOnOrderValues.productList[0])
            productAdapter = DiyaLibRecyclerViewAdapterPlaceOrder(this, productListlocal)
            binding.productrecycler.layoutManager =
                GridLayoutManager(binding.productrecycler.context, 1)
            binding.productrecycler.adapter = productAdapter
            binding.productrecycler.isNestedScrollingEnabled = false
            binding.productrecycler.setHasFixedSize(false)

            // Toggles between the collapsed and expanded product list. A size of 1 in
            // productListlocal is what marks the collapsed state.
            binding.viewmore.setOnClickListener {

                if (productListlocal.size == 1) {
                    // Index 0 is already in the list, so it is skipped. With four products, this
                    // adds items 1, 2 and 3.
                    for (i in 0 until DiyaLibPlaceOnOrderValues.productList.size) {
                        if (i != 0) {
                            productListlocal.add(DiyaLibPlaceOnOrderValues.productList[i])
                        }
                    }

                    binding.viewmore.text = "Hide All Items"
                    binding.viewmore.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            this@DiyaLibPlaceOrder, R.drawable.diya_icon_down_raw
                        ), null
                    )
                } else {
                    // Collapsing rebuilds the list from scratch with only the first product,
                    // instead of removing the extra items one by one.
                    productListlocal.clear()
                    productListlocal.add(DiyaLibPlaceOnOrderValues.productList[0])
                    binding.viewmore.text = "Show All Items"
                    binding.viewmore.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            this@DiyaLibPlaceOrder, R.drawable.diya_icon_down_arrow_raw
                        ), null
                    )
                }

                productAdapter.notifyDataSetChanged()

            }

            // With a single product there is nothing to expand, so the toggle is hidden. That also
            // means the toggle's size-1 test only ever sees a real collapsed state.
            if (DiyaLibPlaceOnOrderValues.productList.size == 1) {
                binding.viewmore.visibility = View.GONE
            } else {
                binding.viewmore.visibility = View.VISIBLE
            }

        } else {
            binding.layoutProductList.visibility = View.GONE
        }

        // Runs whenever the online option becomes checked, including the programmatic check in
        // setAllValues. Each run recomputes the totals and attaches the coupon click and text
        // listeners again. The label "apply" means no coupon is currently applied.
        binding.radioButtonOnlinePay.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // No coupon is applied, so the code field is cleared and the totals are shown
                // without any discount or delivery charge.
                if (binding.couponApply.text.toString().lowercase() == "apply") {
                    binding.couponCode.setText("")
                    binding.couponCode.selectionEnd
                    binding.couponStatus.text = ""
                    binding.couponStatus.visibility = View.GONE
                    binding.couponApply.alpha = 0.25F
                    binding.couponApply.isEnabled = false
                    binding.textShippingCharge.text = "0"
                    binding.textCouponDiscount.text = "0"
                    binding.textTotalAmount.text = "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount}"
                    binding.totalamount.text = "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount}"
                    // Savings are the actual amount minus the payable amount: for example 600 −
                    // 499 gives "You save ₹101".
                    binding.saveprice.text =
                        "You save \u20B9${DiyaLibPlaceOnOrderValues.totalActualAmount.toInt() - DiyaLibPlaceOnOrderValues.totalAmount.toInt()} from this order"
                } else {

                    // A coupon is applied. The discount is recomputed from the stored response
                    // because the COD option may have replaced these figures in the meantime.
                    val couponApply = diyaLibCouponApply!!
                    // When coupon_type equals 1, c_amount is a flat amount. Otherwise it is a
                    // percentage of totalAmount: 10 on 499 gives 49.9, which floors to 49 and
                    // shows a total of ₹450.
                    var discount = if (couponApply.coupon_type?.equals(1) == true) {
                        couponApply.c_amount!!.toFloat()
                    } else {
                        couponApply.c_amount!!.toFloat() / 100 * DiyaLibPlaceOnOrderValues.totalAmount.toFloat()
                    }

                    binding.textShippingCharge.text = "0"
                    binding.textCouponDiscount.text =
                        "-\u20B9${floor(discount).toFloat().toInt()}"
                    binding.textTotalAmount.text =
                        "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount.toInt() - floor(discount).toInt()}"
                    binding.totalamount.text =
                        "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount.toInt() - floor(discount).toInt()}"
                    // With a coupon, the saving adds the discount: 600 − 499 + 49 gives ₹150.
                    binding.saveprice.text =
                        "You save \u20B9${DiyaLibPlaceOnOrderValues.totalActualAmount.toInt() - DiyaLibPlaceOnOrderValues.totalAmount.toInt() + floor(
                            discount
                        ).toFloat().toInt()} from this order"
                }

                if (iscoupon == 1) {
                    binding.couponlay.visibility = View.VISIBLE

                    if (arrayListCouponCode.isNotEmpty()) {
                        binding.viewAllCoupon.visibility = View.VISIBLE
                        // The sheet opens only when no coupon is applied. Otherwise an alert asks
                        // the user to remove the current coupon first, so only one coupon is ever
                        // applied at a time.
                        binding.viewAllCoupon.setOnClickListener {

                            val couponApply = binding.couponApply.text.toString().lowercase()
                            if (couponApply == "apply") {
                                showBottomSheetDialog()
                            } else {
                                val alert: AlertDialog.Builder =
                                    AlertDialog.Builder(
                                        this@DiyaLibPlaceOrder
                                    )
                                alert.setMessage(
                                    "You are already applied one coupon code. If you want to change remove Coupon code and choose from list."
                                ).setCancelable(true)
                                    .setPositiveButton("OK") { _, _ -> }
                                val alertDialog: AlertDialog = alert.create()
                                alertDialog.setTitle("Coupon Alert")
                                alertDialog.show()
                            }

                        }
                    } else {
                        binding.viewAllCoupon.visibility = View.GONE
                    }

                    // One button does two jobs, chosen by its label. "apply" sends the typed code
                    // to the server. "Remove" resets the field and the totals and clears
                    // diyaLibCouponApply, so later online orders carry no coupon.
                    binding.couponApply.setOnClickListener {

                        val couponApply = binding.couponApply.text.toString().lowercase()
                        if (couponApply == "apply") {
                            if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibPlaceOrder)) {
                                DiyaLibUtils.showToastMessage(this@DiyaLibPlaceOrder, NET_CHECK)
                                return@setOnClickListener
                            } else {
                                applyCoupon(binding.couponCode.text.toString())
                            }
                        } else {
                            binding.couponlay.visibility = View.VISIBLE
                            binding.couponCode.setText("")
                            // The label is set back to "apply". That label is how the other
                            // listeners decide that no coupon is applied.
                            binding.couponApply.text = "apply"
                            binding.couponStatus.visibility = View.GONE
                            diyaLibCouponApply = null
                            binding.couponApply.alpha = 0.25F
                            binding.couponApply.isEnabled = false
                            binding.couponCode.isEnabled = true
                            binding.textShippingCharge.text = "0"
                            binding.textCouponDiscount.text = "0"
                            binding.textTotalAmount.text =
                                "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount}"
                            binding.totalamount.text =
                                "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount}"
                            binding.saveprice.text =
                                "You save \u20B9${DiyaLibPlaceOnOrderValues.totalActualAmount.toInt() - DiyaLibPlaceOnOrderValues.totalAmount.toInt()} from this order"
                        }

                    }

                    // This watcher keeps the apply button's enabled state in step with the typed
                    // code.
                    binding.couponCode.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        // The apply button is only usable while a code is entered
                        override fun afterTextChanged(s: Editable?) {
                            // The text is trimmed first, so a code made only of spaces keeps the
                            // button disabled.
                            if (s.toString().trim().isNotEmpty()) {
                                binding.couponApply.alpha = 1F
                                binding.couponApply.isEnabled = true
                            } else {
                                binding.couponApply.alpha = 0.25F
                                binding.couponApply.isEnabled = false
                            }
                        }
                    })

                } else {
                    binding.couponlay.visibility = View.GONE
                }

                // Each radio listener unchecks the other option, which keeps the two options
                // exclusive, and moves the orange highlight to the chosen row.
                binding.radioButtonCod.isChecked = false
                binding.layoutRadio1.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_with_orange)
                binding.layoutRadio2.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle)

            }
        }

        // Choosing cash on delivery hides the coupon section and shows the delivery charge
        // instead. The COD order request built in warningDialog sends no coupon fields, so the
        // discount is dropped from these figures.
        binding.radioButtonCod.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.couponlay.visibility = View.GONE
                binding.radioButtonOnlinePay.isChecked = false
                // For example, with codShipingCharge 40 and totalAmount 499, this shows +₹40 and a
                // total of ₹539.
                binding.textShippingCharge.text = "+\u20B9$codShipingCharge"
                binding.textCouponDiscount.text = "0"
                binding.textTotalAmount.text =
                    "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount.toInt() + codShipingCharge}"
                binding.totalamount.text =
                    "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount.toInt() + codShipingCharge}"
                binding.saveprice.text =
                    "You save \u20B9${DiyaLibPlaceOnOrderValues.totalActualAmount.toInt() - DiyaLibPlaceOnOrderValues.totalAmount.toInt()} from this order"
                binding.layoutRadio2.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle_with_orange)
                binding.layoutRadio1.setBackgroundResource(R.drawable.diya_lib_bg_shape_rectangle)

            }
        }

        binding.billbreakup.setOnClickListener {

            // Scrolls to the end of the page, where the bill breakdown sits.
            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        }

        // Tapping anywhere on the online row checks its radio button, which fires the listener
        // above.
        binding.layoutRadio1.setOnClickListener {
            binding.radioButtonOnlinePay.isChecked = true
        }

        // While codMessage is set, cash on delivery is unavailable, so taps on its row do nothing.
        binding.layoutRadio2.setOnClickListener {
            if (codMessage.isEmpty()) {
                binding.radioButtonCod.isChecked = true
            }
        }

        // Checks the network first. With online selected it goes straight to the payment request;
        // otherwise cash on delivery is selected and the confirmation dialog opens before any
        // order is posted.
        binding.cardPay.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibPlaceOrder)) {
                DiyaLibUtils.showToastMessage(this@DiyaLibPlaceOrder, NET_CHECK)
                return@setOnClickListener
            } else {
                if (binding.radioButtonOnlinePay.isChecked) {
                    getPaymentDetailsPhonePe(this@DiyaLibPlaceOrder)
                } else {
                    warningDialog()
                }
            }
        }

        // Opens the address list with "checkout" as the origin, then finishes this screen. Coming
        // back to checkout therefore builds a fresh screen.
        binding.changeAddress.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibPlaceOrder)) {
                DiyaLibUtils.showToastMessage(this@DiyaLibPlaceOrder, NET_CHECK)
                return@setOnClickListener
            } else {
                val intent =
                    Intent(this@DiyaLibPlaceOrder, DiyaLibAddressList::class.java)
                intent.putExtra(
                    "activity_from", "checkout"
                )
                startActivity(intent)
                onBackPressedCallback.handleOnBackPressed()
            }
        }

        // Starts the details request. setAllValues runs only after it returns.
        initViewModel()

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val bundle = Bundle()

        // Logs a screen view whose name carries the host app value from getUserFromApp, so each
        // host app is reported separately.
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "DIYA_PLACE_ORDER_" + getUserFromApp(this@DiyaLibPlaceOrder)
        )
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this::class.java.simpleName)

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

    }

    /**
     * The toolbar home arrow takes the same path as system back and finishes the activity.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Posts the code with the current totalAmount and user details. The reply is stored in
     * diyaLibCouponApply and drives the status text, the button label and the totals. It is called
     * from the apply button and from couponSelection.
     */
    private fun applyCoupon(couponCode: String) {
        if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibPlaceOrder)) {
            DiyaLibUtils.showToastMessage(this@DiyaLibPlaceOrder, NET_CHECK)
        } else {
            // The loader shown here is dismissed in both onResponse and onFailure, whichever way
            // the call ends.
            loadingProgress(this@DiyaLibPlaceOrder, messageLoading, false).show()

            val hashMap = HashMap<String, String >()
            hashMap["action"] = "couponApply"
            hashMap["code"] = couponCode
            hashMap["amount"] = DiyaLibPlaceOnOrderValues.totalAmount
            hashMap["userId"] = getUserId(this@DiyaLibPlaceOrder)
            hashMap["mobile_number"] = getUserMobile(this@DiyaLibPlaceOrder)

            Log.e("couponcode", "---retrofit input : $hashMap")

            // A Retrofit service is built on every call against diyaBaseUrl. The `!!` requires
            // getRetrofitInstance to return an instance.
            val dlri = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)!!.create(
                DiyaLibRetrofitInterface::class.java
            )

            dlri.getApplyCoupon(
                getAndroidId(this@DiyaLibPlaceOrder),
                getVersionCode(this@DiyaLibPlaceOrder).toString(),
                getVersionName(this@DiyaLibPlaceOrder),
                getUserFromApp(this@DiyaLibPlaceOrder),
                getUserLanguage(this@DiyaLibPlaceOrder),
                hashMap
            ).enqueue(object : Callback<DiyaLibCouponApply?> {

                override fun onResponse(
                    call: Call<DiyaLibCouponApply?>,
                    response: Response<DiyaLibCouponApply?>
                ) {
                    Log.e("couponcode", "---retrofit output : ${Gson().toJson(response.body())}")

                    // Only a successful 200 reply is parsed. Any other reply just shows the
                    // generic RESPONSE_MSG toast and leaves the coupon state unchanged.
                    if (response.code() == 200 && response.isSuccessful) {

                        // The reply is stored even when the coupon is rejected, which is why
                        // getPaymentDetailsPhonePe checks its status before sending coupon fields.
                        diyaLibCouponApply = response.body()
                        // Status is compared in lower case, so "Success" and "SUCCESS" are also
                        // accepted.
                        if (response.body()!!.status!!.lowercase() == "success") {
                            binding.couponApply.text = "Remove"
                            binding.couponStatus.text = response.body()!!.msg
                            binding.couponStatus.setTextColor(
                                this@DiyaLibPlaceOrder.getColor(android.R.color.holo_green_light)
                            )
                            binding.couponStatus.visibility = View.VISIBLE
                            // The field is locked while a coupon is applied, and the label becomes
                            // "Remove". Changing the code therefore means removing the coupon
                            // first.
                            binding.couponCode.isEnabled = false

                            val couponApply = diyaLibCouponApply!!
                            // This uses the same discount rule as the online payment listener and
                            // getPaymentDetailsPhonePe. All three must agree, or the total shown
                            // will differ from the amount sent.
                            var discount = if (couponApply.coupon_type?.equals(1) == true) {
                                couponApply.c_amount!!.toFloat()
                            } else {
                                couponApply.c_amount!!.toFloat() / 100F * DiyaLibPlaceOnOrderValues.totalAmount.toFloat()
                            }

                            binding.textShippingCharge.text = "0"
                            binding.textCouponDiscount.text =
                                "-\u20B9${floor(discount).toFloat().toInt()}"
                            binding.textTotalAmount.text =
                                "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount.toInt() - floor(discount).toInt()}"
                            binding.totalamount.text =
                                "\u20B9${DiyaLibPlaceOnOrderValues.totalAmount.toInt() - floor(discount).toInt()}"
                            binding.saveprice.text =
                                "You save \u20B9${DiyaLibPlaceOnOrderValues.totalActualAmount.toInt() - DiyaLibPlaceOnOrderValues.totalAmount.toInt() + floor(
                                    discount
                                ).toFloat().toInt()} from this order"

                            if (arrayListCouponCode.isNotEmpty()) {
                                binding.viewAllCoupon.visibility = View.VISIBLE
                            } else {
                                binding.viewAllCoupon.visibility = View.GONE
                            }
                        } else {
                            // A rejected code shows the server's message in red. The label stays
                            // "apply" and the field stays editable, so the user can correct the
                            // code and retry.
                            binding.couponStatus.text = response.body()!!.msg
                            binding.couponStatus.setTextColor(
                                this@DiyaLibPlaceOrder.getColor(android.R.color.holo_red_light)
                            )
                            binding.couponStatus.visibility = View.VISIBLE

                            if (arrayListCouponCode.isNotEmpty()) {
                                binding.viewAllCoupon.visibility = View.VISIBLE
                            } else {
                                binding.viewAllCoupon.visibility = View.GONE
                            }

                        }
                    } else {
                        DiyaLibUtils.showToastMessage(this@DiyaLibPlaceOrder, RESPONSE_MSG)
                    }

                    // The loader is closed after every branch of the reply. The isloadingInit
                    // check comes before loadingDialog is touched.
                    if (isloadingInit(this@DiyaLibPlaceOrder) && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }

                }

                override fun onFailure(call: Call<DiyaLibCouponApply?>, t: Throwable) {
                    Log.e("couponcode", "---retrofit error : ${t.message}")

                    // The call has already failed at this point. Cancelling it only marks the Call
                    // as canceled.
                    call.cancel()

                    if (isloadingInit(this@DiyaLibPlaceOrder) && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }

                    DiyaLibUtils.showToastMessage(this@DiyaLibPlaceOrder, RESPONSE_MSG)
                }

            })
        }
    }

    /**
     * Builds the stock check request and hands it to the view model. The result arrives through
     * the placeorderDetails observer, and the loader shown here is dismissed at the end of
     * setAllValues.
     */
    private fun getdetails() {
        loadingProgress(this@DiyaLibPlaceOrder, "Please wait...", false).show()

        val hashMap = HashMap<String, String >()
        hashMap["action"] = "stockCheck"
        hashMap["lang_id"] = getUserLanguage(this@DiyaLibPlaceOrder)
        hashMap["userId"] = getUserId(this@DiyaLibPlaceOrder)
        hashMap["mobile"] = getUserMobile(this@DiyaLibPlaceOrder)
        hashMap["from_app"] = getUserFromApp(this@DiyaLibPlaceOrder)
        // One indexed key is sent per product id: two ids give ProId[0] and ProId[1]. This request
        // uses "ProId", while both order requests use "ProID".
        if (DiyaLibPlaceOnOrderValues.productIdList.isNotEmpty()) {
            for (i in 0 until DiyaLibPlaceOnOrderValues.productIdList.size) {
                hashMap["ProId[$i]"] = DiyaLibPlaceOnOrderValues.productIdList[i]
            }
        } else {
            // With no product ids, a single ProId[0] of "0" is still sent, so the key is always
            // present.
            hashMap["ProId[" + 0 + "]"] = "0"
        }
        hashMap["weight"] = DiyaLibPlaceOnOrderValues.itemWeight
        hashMap["amount"] = DiyaLibPlaceOnOrderValues.totalAmount
        hashMap["address_id"] = getUserAddressId(this@DiyaLibPlaceOrder)
        hashMap["version_code_app"] = getVersionCode(this@DiyaLibPlaceOrder).toString()
        hashMap["version_code_lib"] = getVersionCodeLibrary()

        viewModel.getPlaceOrderDetails(this@DiyaLibPlaceOrder, hashMap)
    }

    private fun initViewModel() {
        // The view model gets its repository through the factory. ViewModelProvider returns the
        // same instance for this activity across configuration changes.
        val dlri = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)!!.create(DiyaLibRetrofitInterface::class.java)
        val repository = DiyaLibRepository(dlri)
        viewModel =
            ViewModelProvider(this, DiyaLibViewModelFactory(repository))[DiyaLibViewModel::class.java]

        // The observer is attached before getdetails sends the request. Each emission replaces
        // the contents of the three lists.
        viewModel.placeorderDetails.observe(this@DiyaLibPlaceOrder) {
            arrayListpostalmaster.clear()
            arrayListPaymentOption.clear()
            arrayListCouponCode.clear()
            // getpostalmaster, getpaymentoption, weight_amount and cod_warning_msg are unwrapped
            // with `!!`, so a reply missing any of them throws inside the observer.
            arrayListpostalmaster.addAll(it.getpostalmaster!!)
            arrayListPaymentOption.addAll(it.getpaymentoption!!)
            arrayListCouponCode.addAll(it.getCouponCode)
            codShipingCharge = it.weight_amount!!
            // The charge is also copied into the shared object, because warningDialog reads
            // codAmount from there when it builds the COD total.
            DiyaLibPlaceOnOrderValues.codAmount = codShipingCharge.toString()
            codMessage = it.cod_warning_msg!!
            iscoupon = it.iscoupon
            bottomSheetShowCount = it.couponDialogCount
            setAllValues()
        }

        getdetails()
    }

    /**
     * Fills the payment labels, coupon section, COD availability and bill summary from the freshly
     * loaded lists. It needs at least two payment options, since it reads indexes 0 and 1.
     */
    private fun setAllValues() {

        binding.textTitleOnlinePay.text = arrayListPaymentOption[0].msg
        binding.textOnlinePay.text = arrayListPaymentOption[0].method
        binding.textTitleCod.text = arrayListPaymentOption[1].msg
        binding.textCod.text = arrayListPaymentOption[1].delivery

        // Checking the online option here fires its listener. That listener sets the first totals
        // and attaches the coupon listeners.
        binding.radioButtonOnlinePay.isChecked = true

        if (iscoupon == 1) {

            binding.couponlay.visibility = View.VISIBLE

            if (arrayListCouponCode.isNotEmpty()) {
                // The coupon list opens by itself only a limited number of times per day
                if (DiyaLibUtils.diyaSharedPreference
                        .getInt(this@DiyaLibPlaceOrder, "COUPON_APPLY_${get_curday()}") < bottomSheetShowCount
                ) {
                    // The counter is increased before the sheet is shown. With a limit of 2, opens
                    // happen at counts 0 and 1, and from 2 onward it stays closed. Because the key
                    // includes get_curday, a new day starts a fresh count at 0.
                    DiyaLibUtils.diyaSharedPreference.putInt(
                        this@DiyaLibPlaceOrder, "COUPON_APPLY_${get_curday()}",
                        DiyaLibUtils.diyaSharedPreference
                            .getInt(this@DiyaLibPlaceOrder, "COUPON_APPLY_${get_curday()}") + 1
                    )

                    showBottomSheetDialog()
                }

            }
        } else {
            binding.couponlay.visibility = View.GONE
        }

        // When COD is unavailable, only the online title gets a click handler. The COD title and
        // radio button stay inert and greyed out.
        if (codMessage.isNotEmpty()) {

            binding.radioButtonCod.isEnabled = false
            binding.textCod.text = "$codMessage"
            binding.textTitleCod.text = "Cash On Delivery (Not Available)"
            binding.textTitleCod.setTextColor(Color.parseColor("#bdbdbd"))
            binding.textCod.setTextColor(Color.parseColor("#bdbdbd"))
            binding.textTitleOnlinePay.setOnClickListener {
                binding.radioButtonOnlinePay.isChecked = true
            }
        } else {
            binding.textTitleOnlinePay.setOnClickListener {
                binding.radioButtonOnlinePay.isChecked = true
            }
            binding.textTitleCod.setOnClickListener {
                binding.radioButtonCod.isChecked = true
            }
        }

        // The bill summary is read from the shared order values. The coupon discount starts at 0
        // until a coupon is applied.
        binding.textTotalItems.text = "${DiyaLibPlaceOnOrderValues.totalItem}"
        binding.textCouponDiscount.text = "0"
        binding.textTotalItemsQuantity.text = "${DiyaLibPlaceOnOrderValues.totalquantity}"
        binding.textTotalItemsAmount.text = "\u20B9${DiyaLibPlaceOnOrderValues.totalActualAmount}"
        binding.textTotalItemsDiscAmount.text =
            "-\u20B9${DiyaLibPlaceOnOrderValues.discountAmount}"

        // Closes the loader opened in getdetails, now that the screen has its data.
        if (isloadingInit(this@DiyaLibPlaceOrder) && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }

    }

    /**
     * Shows the coupon list in an expanded bottom sheet. The sheet's adapter gets the dialog and
     * couponSelection, so picking a coupon fills the code field and applies it. Outside taps do
     * not close the sheet; only back or icon_back do.
     */
    @SuppressLint("MissingInflatedId")
    fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(this@DiyaLibPlaceOrder)
        // Returning true consumes every key event sent to the sheet, and back is the only key that
        // acts, by dismissing.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            true
        }

        val view = layoutInflater.inflate(R.layout.diya_lib_bottomsheet_coupon_code, null)

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val couponRecycler = view.findViewById<RecyclerView>(R.id.coupon_recycler)
        val mainAmount = view.findViewById<TextView>(R.id.mainamount)
        val iconBack = view.findViewById<ImageView>(R.id.icon_back)

        iconBack.setOnClickListener {
            dialog.dismiss()
        }

        mainAmount.text =
            "Your Order Value \u20B9 " + DiyaLibPlaceOnOrderValues.totalAmount
        // The code currently in the field is passed to the adapter along with the list.
        val couponApplied = binding.couponCode.text.toString()
        couponRecycler.layoutManager = LinearLayoutManager(this@DiyaLibPlaceOrder)
        couponRecycler.adapter =
            DiyaLibAdapterCouponCode(
                this@DiyaLibPlaceOrder, arrayListCouponCode, dialog, ::couponSelection,
                couponApplied
            )

        dialog.setCancelable(false)
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Puts the chosen code in the field and resets the label to "apply", so the applied state
     * starts over, before sending the code through applyCoupon.
     */
    fun couponSelection(position: Int, value: String) {

        binding.couponCode.setText(value)
        // Moves the cursor to the end of the inserted code.
        binding.couponCode.setSelection(binding.couponCode.text.toString().length)
        binding.couponApply.alpha = 1F
        binding.couponApply.isEnabled = true
        binding.couponApply.text = "apply"
        binding.couponStatus.text = ""
        binding.couponStatus.visibility = View.GONE

        applyCoupon(binding.couponCode.text.toString())

    }

    /**
     * Builds the key suffix for the daily coupon counter. Calendar.MONTH counts from zero, hence
     * the + 1: day 5 of month index 2 gives "5/3/" followed by the year.
     */
    fun get_curday(): String {
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        return calendar[Calendar.DAY_OF_MONTH].toString() + "/" + (month + 1) + "/" + year
    }

    /**
     * Confirms cash on delivery, then posts the COD order. The reply either opens
     * DiyaLibPaymentCod, routes out-of-stock items to warningOutOfStock, or shows the server
     * message.
     */
    private fun warningDialog() {
        val dialog =
            Dialog(
                this@DiyaLibPlaceOrder,
                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
            )
        dialog.setContentView(R.layout.diya_layout_dialog_warning)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val textNo = dialog.findViewById<TextView>(R.id.text_no)
        val textYes = dialog.findViewById<TextView>(R.id.text_yes)
        val textHead = dialog.findViewById<AppCompatTextView>(R.id.text_head)
        val textContent = dialog.findViewById<AppCompatTextView>(R.id.text_content)

        // The view with id text_no is labelled Proceed and places the order. text_yes is labelled
        // Cancel and only dismisses the dialog.
        textNo.text = "Proceed"
        textYes.text = "Cancel"
        textHead.visibility = View.GONE

        textContent.text =
            Html.fromHtml("Are you sure want to proceed <font color=red>Cash On Delivery</font> payment option?")

        textNo.setOnClickListener {
            // The network is checked before dismissing, so when offline the dialog stays open and
            // the user can try again.
            if (!DiyaLibUtils.isNetworkAvailable(it.context)) {
                DiyaLibUtils.showToastMessage(it.context, NET_CHECK)
                return@setOnClickListener
            } else {
                dialog.dismiss()

                // The COD payable is totalAmount plus the delivery charge that the observer copied
                // into codAmount: for example 499 + 40 gives 539.
                val amount = DiyaLibPlaceOnOrderValues.totalAmount.toInt() +
                        DiyaLibPlaceOnOrderValues.codAmount.toInt()

                loadingProgress(this@DiyaLibPlaceOrder, "Please wait...", false).show()

                val hashMap = HashMap<String, String>()
                // Here paytype is "1", while the online request in getPaymentDetailsPhonePe sends
                // "0".
                hashMap["paytype"] = "1"
                hashMap["postalID"] = "direct order"
                hashMap["addressID"] = getUserAddressId(this@DiyaLibPlaceOrder)
                // Product ids, cart ids and quantities are sent as indexed keys. The server pairs
                // ProID[i], card_id[i] and Qty[i] by position, so the three lists must stay
                // aligned.
                if (DiyaLibPlaceOnOrderValues.productIdList.isNotEmpty()) {
                    for (i in 0 until DiyaLibPlaceOnOrderValues.productIdList.size) {
                        hashMap["ProID[$i]"] = DiyaLibPlaceOnOrderValues.productIdList[i]
                    }
                }
                if (DiyaLibPlaceOnOrderValues.cartIdList.isNotEmpty()) {
                    for (i in 0 until DiyaLibPlaceOnOrderValues.cartIdList.size) {
                        hashMap["card_id[$i]"] = DiyaLibPlaceOnOrderValues.cartIdList[i]
                        print(hashMap)
                    }
                }
                if (DiyaLibPlaceOnOrderValues.itemquantityList.isNotEmpty()) {
                    for (i in 0 until DiyaLibPlaceOnOrderValues.itemquantityList.size) {
                        hashMap["Qty[$i]"] = DiyaLibPlaceOnOrderValues.itemquantityList[i]
                    }
                }
                hashMap["mobile"] = DiyaLibPlaceOnOrderValues.deliveryMobile
                hashMap["amount"] = amount.toString()
                hashMap["lang_id"] = getUserLanguage(this@DiyaLibPlaceOrder)
                hashMap["userId"] = getUserId(this@DiyaLibPlaceOrder)
                hashMap["login_mobile"] = getUserMobile(this@DiyaLibPlaceOrder)
                hashMap["from_app"] = getUserFromApp(this@DiyaLibPlaceOrder)
                hashMap["platform"] = "app_diya"
                hashMap["vcode"] = getVersionCodeLibrary()
                // Install attribution values stored in shared preferences are forwarded with the
                // order.
                hashMap["install_source"] = DiyaLibUtils.diyaSharedPreference.getString(
                    this@DiyaLibPlaceOrder,
                    "install_source"
                )
                hashMap["install_medium"] = DiyaLibUtils.diyaSharedPreference.getString(
                    this@DiyaLibPlaceOrder,
                    "install_medium"
                )
                hashMap["install_campaign"] = DiyaLibUtils.diyaSharedPreference.getString(
                    this@DiyaLibPlaceOrder,
                    "install_campaign"
                )

                Log.e("test", "===print map : $hashMap")

                // COD orders go to diyaCodURL, which is a different base URL from the coupon and
                // details requests.
                val dlri = DiyaLibRetrofitInstance.getRetrofitInstance(diyaCodURL)!!.create(DiyaLibRetrofitInterface::class.java)

                dlri.codresponse(
                    getAndroidId(this@DiyaLibPlaceOrder),
                    getVersionCode(this@DiyaLibPlaceOrder).toString(),
                    getVersionName(this@DiyaLibPlaceOrder),
                    getUserFromApp(this@DiyaLibPlaceOrder),
                    getUserLanguage(this@DiyaLibPlaceOrder),
                    hashMap
                ).enqueue(object : Callback<DiyaLibCodResponse?> {

                    override fun onResponse(
                        call: Call<DiyaLibCodResponse?>,
                        response: Response<DiyaLibCodResponse?>
                    ) {

                        if (response.code() == 200 && response.isSuccessful) {

                            if (response.body()!!.status!!.lowercase() == "success") {
                                // A successful reply that still lists out-of-stock ids means only
                                // part of the order went through. The dialog opens with
                                // "Successfully", and after OK it continues to the redirect URL.
                                if (response.body()!!.outOfstockid.isNotEmpty()) {
                                    warningOutOfStock(
                                        response.body()!!.outOfstockid, "Successfully",
                                        response.body()!!.redirectUrl
                                    )
                                } else {
                                    // A full order empties the cart, so the cart count is reset
                                    // before the COD result page opens and this screen finishes.
                                    DiyaLibCountValues.cartCount = 0
                                    val intent = Intent(
                                        this@DiyaLibPlaceOrder,
                                        DiyaLibPaymentCod::class.java
                                    )
                                    intent.putExtra("url", response.body()!!.redirectUrl)
                                    startActivity(intent)
                                    finish()
                                }
                            } else {
                                // A failed reply with out-of-stock ids opens the dialog with
                                // "failed", which only finishes this screen. Any other failed
                                // reply shows the server message.
                                if (response.body()!!.status!!.lowercase() == "failed") {
                                    if (response.body()!!.outOfstockid.isNotEmpty()) {
                                        warningOutOfStock(
                                            response.body()!!.outOfstockid, "failed",
                                            response.body()!!.redirectUrl
                                        )
                                    } else {
                                        DiyaLibUtils.showToastMessage(
                                            this@DiyaLibPlaceOrder, response.body()!!.msg
                                        )
                                    }

                                } else {
                                    DiyaLibUtils.showToastMessage(
                                        this@DiyaLibPlaceOrder,
                                        response.body()!!.msg
                                    )
                                }
                            }
                        } else {
                            DiyaLibUtils.showToastMessage(this@DiyaLibPlaceOrder, RESPONSE_MSG)
                        }

                        // The loader is closed after every branch of the reply.
                        if (isloadingInit(this@DiyaLibPlaceOrder) && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }

                    }

                    override fun onFailure(call: Call<DiyaLibCodResponse?>, t: Throwable) {
                        call.cancel()

                        DiyaLibUtils.showToastMessage(this@DiyaLibPlaceOrder, RESPONSE_MSG)

                        if (isloadingInit(this@DiyaLibPlaceOrder) && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }

                })
            }

        }

        textYes.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the out-of-stock products and syncs the host app's cart views through
     * DiyaLibFunctionHolder. It matches each productIdList entry against the returned ids and uses
     * the same index into productList, so those two lists must be aligned. Products that went
     * through are reported with "0", "1"; after OK, out-of-stock ones are reported with their
     * returned qty.
     */
    fun warningOutOfStock(outid: ArrayList<DiyaLibCodResponse.outid>, status: String, url: String) {
        val dialog = Dialog(
            this@DiyaLibPlaceOrder,
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.diya_layout_outofstock_warning)
        // The dialog cannot be cancelled, so the OK handler, which syncs the carts and leaves the
        // screen, always runs.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val okButton = dialog.findViewById<TextView>(R.id.okbut)

        val productRecycler = dialog.findViewById<RecyclerView>(R.id.productrecycler)

        val viewmore = dialog.findViewById<TextView>(R.id.viewmore)

        // The status value picks the message: "failed" says nothing was ordered, and any other
        // value says the remaining products were ordered.
        if (status == "failed") {
            viewmore.text =
                "The above product(s) are out of stock at this time. These product(s) are come soon. Sorry for the inconvenience."
        } else {
            viewmore.text =
                "The above product(s) are out of stock at this time. These product(s) are come soon. Remaining product are ordered succufully."
        }

        val outStocklocal = ArrayList<DiyaLibGetProductList>()
        for (i in 0 until DiyaLibPlaceOnOrderValues.productIdList.size) {
            var isAvailable = false
            // Every returned id is compared against this product. A match puts the product in the
            // dialog list; no match marks it as ordered.
            for (j in 0 until outid.size) {
                if (outid[j].id == DiyaLibPlaceOnOrderValues.productIdList[i]) {
                    outStocklocal.add(DiyaLibPlaceOnOrderValues.productList[i])
                    isAvailable = true
                }
            }
            // Each holder callback is nullable, and ?.invoke skips any that the host app has not
            // registered.
            if (!isAvailable) {
                DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(
                    DiyaLibPlaceOnOrderValues.productIdList[i],
                    "0",
                    "",
                    "1"
                )
                DiyaLibFunctionHolder.functionChageCartWishListFromCart?.invoke(
                    DiyaLibPlaceOnOrderValues.productIdList[i],
                    "0",
                    "",
                    "1",
                    ""
                )
                DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.invoke(
                    DiyaLibPlaceOnOrderValues.productIdList[i],
                    "0",
                    "",
                    "1",
                    ""
                )
                DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.invoke(
                    DiyaLibPlaceOnOrderValues.productIdList[i],
                    "0",
                    "",
                    "1",
                    ""
                )
                DiyaLibFunctionHolder.functionGetProductFullView?.invoke(
                    DiyaLibPlaceOnOrderValues.productIdList[i],
                    "0",
                    "1",
                    ""
                )
            }
        }

        val adapter = DiyaLibRecyclerViewAdapterOutofStock(this@DiyaLibPlaceOrder, outStocklocal)
        productRecycler.layoutManager =
            LinearLayoutManager(
                this@DiyaLibPlaceOrder,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        productRecycler.adapter = adapter
        productRecycler.isNestedScrollingEnabled = false
        productRecycler.setHasFixedSize(false)

        // The cart count drops by the number of products that were ordered. With 5 products and 2
        // out of stock, it falls by 3.
        okButton.setOnClickListener {
            DiyaLibCountValues.cartCount = DiyaLibCountValues.cartCount -
                    (DiyaLibPlaceOnOrderValues.productIdList.size - outid.size)
            for (i in 0 until outid.size) {
                // A positive returned qty is passed on as the quantity still available. Otherwise
                // "0" is sent. toInt throws if qty is not a whole number.
                if (outid[i].qty.toInt() > 0) {

                    DiyaLibFunctionHolder.functionChageCartWishListFromCart?.invoke(
                        outid[i].id,
                        "",
                        "",
                        outid[i].qty,
                        "outofstock"
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.invoke(
                        outid[i].id,
                        "",
                        "",
                        outid[i].qty,
                        "outofstock"
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.invoke(
                        outid[i].id,
                        "",
                        "",
                        outid[i].qty,
                        "outofstock"
                    )
                    DiyaLibFunctionHolder.functionGetProductFullView?.invoke(
                        outid[i].id,
                        "",
                        outid[i].qty,
                        "outofstock"
                    )

                } else {

                    DiyaLibFunctionHolder.functionChageCartWishListFromCart?.invoke(
                        outid[i].id,
                        "",
                        "",
                        "0",
                        "outofstock"
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.invoke(
                        outid[i].id,
                        "",
                        "",
                        "0",
                        "outofstock"
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.invoke(
                        outid[i].id,
                        "",
                        "",
                        "0",
                        "outofstock"
                    )
                    DiyaLibFunctionHolder.functionGetProductFullView?.invoke(
                        outid[i].id,
                        "",
                        "0",
                        "outofstock"
                    )

                }
            }
            // Asks the host cart list to reload, after all the per-product updates above.
            DiyaLibFunctionHolder.functionOnresumeCartList?.invoke()
            // On "failed" the user goes back to the previous screen. Otherwise the COD result page
            // opens with the redirect URL from the order reply.
            if (status == "failed") {
                dialog.dismiss()
                finish()
            } else {
                dialog.dismiss()
                val intent = Intent(this@DiyaLibPlaceOrder, DiyaLibPaymentCod::class.java)
                intent.putExtra(
                    "url",
                    url
                )
                startActivity(intent)
                finish()
            }
        }

        dialog.show()
    }

    /**
     * Asks diyapaymentType whether the payment type is available. Only when the first element of
     * the reply has status "success" does it close the loader and continue with
     * getPaymentDetailsPhonePe, using the view's context.
     */
    fun getPaymentType(context: Context, v: View) {
        loadingProgress(context, "Please Wait", false).show()
        val hashMap = HashMap<String, String>()
        hashMap["action"] = "get_payment_type"
        hashMap["payment_method"] = "phonepe"
        println("input: $hashMap")

        val dlri = DiyaLibRetrofitInstance.getRetrofitInstance(diyapaymentType)!!.create(DiyaLibRetrofitInterface::class.java)

        dlri.getPaymentType(
            getAndroidId(this@DiyaLibPlaceOrder),
            getVersionCode(this@DiyaLibPlaceOrder).toString(),
            getVersionName(this@DiyaLibPlaceOrder),
            getUserFromApp(this@DiyaLibPlaceOrder),
            getUserLanguage(this@DiyaLibPlaceOrder),
            hashMap
        ).enqueue(object : Callback<List<DiyaLibGetPaymentStatus>?> {

            override fun onResponse(
                call: Call<List<DiyaLibGetPaymentStatus>?>,
                response: Response<List<DiyaLibGetPaymentStatus>?>
            ) {

                println("==== map output: ${Gson().toJson(response.body())}")

                if (response.body() != null) {

                    // Index 0 is read directly, so the reply list must not be empty. Any status
                    // other than "success" ends the call with no further action.
                    if (response.body()!![0].status == "success") {

                        if (isloadingInit(this@DiyaLibPlaceOrder) && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }

                        getPaymentDetailsPhonePe(v.context)

                    }
                }
            }

            override fun onFailure(call: Call<List<DiyaLibGetPaymentStatus>?>, t: Throwable) {

                if (isloadingInit(this@DiyaLibPlaceOrder) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }

                call.cancel()
            }

        })
    }

    /**
     * Builds and posts the online order, then opens DiyaLibPaymentUpiNewPhonePe with the returned
     * URL and order id. context must be non-null because of the `!!`; it is also used for every
     * toast.
     */
    fun getPaymentDetailsPhonePe(context: Context?) {
        loadingProgress(context!!, "Loading...", false).show()
        val hashMap = HashMap<String, String>()
        // Here paytype is "0", while the COD request in warningDialog sends "1".
        hashMap["paytype"] = "0"
        hashMap["postalID"] = "direct order"
        hashMap["addressID"] = getUserAddressId(this@DiyaLibPlaceOrder)
        if (DiyaLibPlaceOnOrderValues.productIdList.isNotEmpty()) {
            for (i in 0 until DiyaLibPlaceOnOrderValues.productIdList.size) {
                hashMap["ProID[$i]"] = DiyaLibPlaceOnOrderValues.productIdList[i]
            }
        }
        if (DiyaLibPlaceOnOrderValues.cartIdList.isNotEmpty()) {
            for (i in 0 until DiyaLibPlaceOnOrderValues.cartIdList.size) {
                hashMap["card_id[$i]"] = DiyaLibPlaceOnOrderValues.cartIdList[i]
                print(hashMap)
            }
        }
        if (DiyaLibPlaceOnOrderValues.itemquantityList.isNotEmpty()) {
            for (i in 0 until DiyaLibPlaceOnOrderValues.itemquantityList.size) {
                hashMap["Qty[$i]"] = DiyaLibPlaceOnOrderValues.itemquantityList[i]
            }
        }
        hashMap["mobile"] = DiyaLibPlaceOnOrderValues.deliveryMobile

        // The status is checked because diyaLibCouponApply also holds rejected replies. Only an
        // accepted coupon adds coupon fields and lowers the amount.
        if (diyaLibCouponApply != null && diyaLibCouponApply!!.status!!.lowercase() == "success") {
            val couponApply = diyaLibCouponApply!!
            var discount = if (couponApply.coupon_type?.equals(1) == true) {
                couponApply.c_amount!!.toFloat()
            } else {
                diyaLibCouponApply!!.c_amount!!.toFloat() / 100 * DiyaLibPlaceOnOrderValues.totalAmount.toFloat()
            }
            val couponid = diyaLibCouponApply!!.c_id!!
            val couponcode = diyaLibCouponApply!!.c_code!!

            hashMap["couponID"] = couponid
            // For a 10% coupon on 499, coupon_amount is "49" and amount is "450", the same figures
            // the screen shows.
            hashMap["coupon_amount"] = floor(discount).toFloat().toInt().toString()
            hashMap["couponCode"] = couponcode
            hashMap["amount"] =
                "${DiyaLibPlaceOnOrderValues.totalAmount.toInt() - floor(discount).toFloat().toInt()}"
        } else {
            // With no accepted coupon, the full totalAmount is sent, with no delivery charge,
            // because that charge applies only to cash on delivery.
            hashMap["amount"] = "${DiyaLibPlaceOnOrderValues.totalAmount.toInt()}"
        }

        hashMap["lang_id"] = getUserLanguage(this@DiyaLibPlaceOrder)
        hashMap["userId"] = getUserId(this@DiyaLibPlaceOrder)
        hashMap["login_mobile"] = getUserMobile(this@DiyaLibPlaceOrder)
        hashMap["from_app"] = getUserFromApp(this@DiyaLibPlaceOrder)
        // Fixed gateway and platform fields sent with every online order.
        hashMap["pay_gateway"] = "phonepe"
        hashMap["platform"] = "app_diya"
        hashMap["app_diya"] = "1"
        hashMap["vcode"] = getVersionCodeLibrary()
        hashMap["fromapp"] = "app_diya"
        hashMap["install_source"] = DiyaLibUtils.diyaSharedPreference.getString(
            this@DiyaLibPlaceOrder,
            "install_source"
        )
        hashMap["install_medium"] = DiyaLibUtils.diyaSharedPreference.getString(
            this@DiyaLibPlaceOrder,
            "install_medium"
        )
        hashMap["install_campaign"] = DiyaLibUtils.diyaSharedPreference.getString(
            this@DiyaLibPlaceOrder,
            "install_campaign"
        )

        println("==== map input buy product: $hashMap")

        // Online orders go to diyaphonepeURL, which is separate from the COD and coupon base URLs.
        val dlri = DiyaLibRetrofitInstance.getRetrofitInstance(diyaphonepeURL)!!.create(DiyaLibRetrofitInterface::class.java)

        dlri.getPaymentDetailsPhonePe(
            getAndroidId(this@DiyaLibPlaceOrder),
            getVersionCode(this@DiyaLibPlaceOrder).toString(),
            getVersionName(this@DiyaLibPlaceOrder),
            getUserFromApp(this@DiyaLibPlaceOrder),
            getUserLanguage(this@DiyaLibPlaceOrder),
            hashMap
        ).enqueue(object : Callback<DiyaLibPhonepe?> {

            override fun onResponse(
                call: Call<DiyaLibPhonepe?>,
                response: Response<DiyaLibPhonepe?>
            ) {
                println("==== map output: ${Gson().toJson(response.body())}")

                if (response.body() != null) {
                    println("== diya response ORDER_ID : ${response.body()!!.orderid}")
                    println("== diya response CALLBACK_URL : ${response.body()!!.url}")
                    // The order id is trimmed of spaces and control characters first. A blank id
                    // means nothing opens and no message is shown; only the loader is closed.
                    if (response.body()!!.orderid!!.trim { it <= ' ' }.isNotEmpty()) {
                        CALLBACK_URL = "${response.body()!!.url!!}"
                        ORDER_ID = "${response.body()!!.orderid}"

                        // The payment screen opens only when a URL came back. This activity stays
                        // open underneath, unlike the COD path, which finishes it.
                        if (CALLBACK_URL.isNotEmpty()) {

                            val intent = Intent(
                                this@DiyaLibPlaceOrder,
                                DiyaLibPaymentUpiNewPhonePe::class.java
                            )
                            intent.putExtra("CALLBACK_URL", "$CALLBACK_URL")
                            intent.putExtra("ORDER_ID", ORDER_ID)
                            startActivity(intent)

                        } else {
                            DiyaLibUtils.showToastMessage(context, "Payment URL not found")
                        }
                    }

                } else {
                    DiyaLibUtils.showToastMessage(context, RESPONSE_MSG)
                }

                // The loader is closed whether or not the payment screen was opened.
                if (isloadingInit(this@DiyaLibPlaceOrder) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }

            override fun onFailure(call: Call<DiyaLibPhonepe?>, t: Throwable) {
                call.cancel()

                println("==== map response error : ${t.message}")

                // A network failure only shows the generic message. The user stays on checkout and
                // can press pay again.
                DiyaLibUtils.showToastMessage(context, RESPONSE_MSG)
                if (isloadingInit(this@DiyaLibPlaceOrder) && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
        })
    }
}
