/*
 * Runs a four-box OTP entry screen for the mobile number passed in the intent. Each box holds one
 * character, text watchers move focus between the boxes, and the verify button stays disabled
 * until the fourth box completes a four-character code. A 90-second countdown in textResend turns
 * into a resend link; resend() restarts the countdown and calls resendOtp(), which asks the server
 * for a new code and empties the boxes. checkOTP() joins the boxes and passes the code to
 * verifyOtp(), which posts it with device, install, wishlist and cart data. On success it stores
 * the login, pushes the server's cart and wishlist items into the DiyaLibFunctionHolder callbacks,
 * then routes by DiyaLibGotoKeys.keyFrom.
 */
package com.brinoria.diya_library.activity.user_reg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.activity.DiyaLibAddressList
import com.brinoria.diya_library.activity.DiyaLibCartList
import com.brinoria.diya_library.activity.DiyaLibMyOrder
import com.brinoria.diya_library.activity.DiyaLibWishList
import com.brinoria.diya_library.databinding.DiyaLayoutOtpVerificationBinding
import com.brinoria.diya_library.model.DiyaLibNotifySave
import com.brinoria.diya_library.model.DiyaLibOTPVerify
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibGotoKeys
import com.brinoria.diya_library.objects.DiyaLibPlaceOnOrderValues
import com.brinoria.diya_library.support.DiyaLibUtils.diyaSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils.isNetworkAvailable
import com.brinoria.diya_library.support.DiyaLibUtils.sentTrack
import com.brinoria.diya_library.support.DiyaLibUtils.showToastMessage
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserWishList
import com.brinoria.diya_library.support.getAppFCMToken
import com.brinoria.diya_library.support.putUserLoginStatus
import com.brinoria.diya_library.support.putUserId
import com.brinoria.diya_library.support.putUserMobile
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiyaLibOtpVerification : AppCompatActivity() {
    lateinit var binding: DiyaLayoutOtpVerificationBinding
    /**
     * Seconds shown in the countdown label. Each onTick prints the value and then decrements it,
     * so the label reads 90, 89 and so on. resend() sets it back to 90 before it starts a new
     * timer.
     */
    var counter = 90
    /**
     * HTML set on the label when a countdown finishes. resend() acts only when the label's plain
     * text equals "RESEND OTP", so this markup and that comparison must change together.
     */
    var st_resend = "<font color=red size=4> <u>RESEND OTP</u></font>"
    /**
     * Set once in onCreate from the "mobile_number" extra. It is shown on screen, sent in both
     * requests and handed back to the registration screen when the user edits it.
     */
    lateinit var mobileNumber: String
    /**
     * Kept so that onDestroy can cancel the running countdown. resend() overwrites it with each
     * new timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DiyaLayoutOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            // If the extra is absent, getStringExtra returns null and toString() turns it into the
            // text "null". That text is then displayed and sent to the server.
            mobileNumber = it.getStringExtra("mobile_number").toString()
        }

        binding.mobileNumber.text=mobileNumber

        // Editing the number reopens registration with the current number and click_from
        // "my_edit". finish() drops this screen from the back stack.
        binding.searchBut.setOnClickListener {
            val in1 = Intent(this, DiyaLibMobileNumbereRegistration::class.java)
            in1.putExtra("mobile_number", mobileNumber)
            in1.putExtra("click_from", "my_edit")
            startActivity(in1)
            finish()
        }

        // Each box accepts one character. The watchers below depend on this, treating length 1 as
        // filled and length 0 as cleared.
        binding.editTextOtp1.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        binding.editTextOtp2.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        binding.editTextOtp3.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        binding.editTextOtp4.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        // Box 1 only moves forward: once it holds a character, focus passes to box 2. Clearing it
        // has no earlier box to return to.
        binding.editTextOtp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 1) {
                    binding.editTextOtp1.clearFocus()
                    binding.editTextOtp2.requestFocus()
                }
            }
        })

        // Boxes 2 and 3 move focus forward when filled and back to the previous box when emptied.
        // Backspacing through the code therefore walks the cursor left one box at a time.
        binding.editTextOtp2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 1) {
                    binding.editTextOtp2.clearFocus()
                    binding.editTextOtp3.requestFocus()
                }
                if (s.length == 0) {
                    binding.editTextOtp1.requestFocus()
                    binding.editTextOtp2.clearFocus()
                }
            }
        })

        binding.editTextOtp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 1) {
                    binding.editTextOtp3.clearFocus()
                    binding.editTextOtp4.requestFocus()
                }
                if (s.length == 0) {
                    binding.editTextOtp2.requestFocus()
                    binding.editTextOtp3.clearFocus()
                }
            }
        })

        // Box 4 is the only place that enables the verify button, and it checks this only when box
        // 4 itself receives a character.
        binding.editTextOtp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 1) {
                    binding.editTextOtp4.clearFocus()
                    // The code is complete once box 4 is filled, so the soft keyboard is hidden
                    // before the count is checked.
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.editTextOtp4.windowToken, 0)

                    // The trimmed lengths are summed. With boxes "1", "2", "3", "4" the sum is 4
                    // and the button is enabled. A box holding only a space trims to length 0,
                    // which leaves the button disabled.
                    val editTextOtp1 = binding.editTextOtp1.text.toString().trim { it <= ' ' }.length
                    val editTextOtp2 =
                        binding.editTextOtp2.text.toString().trim { it <= ' ' }.length
                    val editTextOtp3 =
                        binding.editTextOtp3.text.toString().trim { it <= ' ' }.length
                    val editTextOtp4 =
                        binding.editTextOtp4.text.toString().trim { it <= ' ' }.length
                    val editText = editTextOtp1 + editTextOtp2 + editTextOtp3 + editTextOtp4
                    if (editText == 4) {
                        binding.cardVerify.isEnabled = true
                        binding.cardVerify.alpha = 1.0f
                    }
                }
                // Emptying box 4 returns focus to box 3 and leaves the button state unchanged.
                if (s.length == 0) {
                    binding.editTextOtp3.requestFocus()
                    binding.editTextOtp4.clearFocus()
                }
            }

        })

        binding.textView.text = "OTP Verification"

        // The button starts dimmed and disabled. Only the box 4 watcher enables it, and resendOtp
        // disables it again.
        binding.cardVerify.isEnabled = false
        binding.cardVerify.alpha = 0.5f

        // The timer runs 90 000 ms in 1 000 ms ticks, matching counter's start value of 90. While
        // it runs, the label shows the number prompt instead of the resend wording, so resend()
        // ignores taps on it.
        countDownTimer = object : CountDownTimer(90000, 1000) {

            // Callback function, fired on regular interval
            override fun onTick(millisUntilFinished: Long) {
                binding.textResend.text = Html.fromHtml("If OTP not received? <font color=red size=4> <u>$counter</u></font>")
                counter--
            }

            // Callback function, fired
            // when the time is up
            override fun onFinish() {
                // At this point the label stops showing the countdown and shows the resend wording
                // that resend() compares against.
                binding.textResend.text = Html.fromHtml(st_resend)
            }
        }.start()

        binding.cardVerify.setOnClickListener {
            checkOTP()
        }


        binding.textResend.setOnClickListener{
            resend()
        }

        // Logs a screen-view event. The screen name carries the value from getUserFromApp as a
        // suffix, so each host app is reported separately.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_OTP_VERIFICATION_"+getUserFromApp(this))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle)
    }

    /**
     * Cancelling the timer first stops later onTick or onFinish calls from writing to the binding
     * of a destroyed activity.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Handles taps on the countdown label. It requests a new code and restarts the 90-second
     * countdown, but only when the network is available and the label shows the resend wording.
     */
    fun resend(){

        if (!isNetworkAvailable(this@DiyaLibOtpVerification)) {
            showToastMessage(this@DiyaLibOtpVerification, NET_CHECK)
        } else {
            println("==== print "+binding.textResend.text)
            // While the countdown runs, the label holds the number prompt, so this check fails and
            // taps during those 90 seconds do nothing.
            if (binding.textResend.text.toString() == "RESEND OTP") {
                // resendOtp() only enqueues the request. The counter reset and the new timer below
                // therefore run at once, whatever the server later answers.
                resendOtp()
                counter = 90
                // This replaces the stored timer reference, so onDestroy cancels the newest
                // countdown.
                countDownTimer = object : CountDownTimer(90000, 1000) {
                    // Callback function, fired on regular interval
                    override fun onTick(millisUntilFinished: Long) {
                        binding.textResend.text = Html.fromHtml("If OTP not received? <font color=red size=4> <u>$counter</u></font>")
                        counter--
                    }

                    // Callback function, fired
                    // when the time is up
                    override fun onFinish() {
                        binding.textResend.text = Html.fromHtml( st_resend)
                    }
                }.start()
            }
        }
    }

    /**
     * Requests a fresh code with action "getOtp" for mobileNumber and shows a non-cancelable
     * progress dialog. Each callback path dismisses that dialog when isloadingInit reports it and
     * it is showing, then reports the outcome in a toast.
     */
    private fun resendOtp() {
        loadingProgress(this, "Please wait...", false).show()
        val diyaOtp: MutableMap<String, String> = HashMap()
        diyaOtp["action"] = "getOtp"
        diyaOtp["mobile"] = ""+mobileNumber
        diyaOtp["lang_id"] = getUserLanguage(this)

        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val api = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        api.getOTP(
            getAndroidId(this),
            "" + getVersionCode(this),
            getVersionName(this),
            getUserFromApp(this),
            getUserLanguage(this),
            diyaOtp
        ).enqueue(object :
            Callback<DiyaLibNotifySave> {
               override fun onResponse(
                   call: Call<DiyaLibNotifySave?>,
                   response: Response<DiyaLibNotifySave?>
               ) {
                val n = response.body()
                if (n != null) {
                    // A body whose status is null throws at the !! operator. The comparison is
                    // lower-cased, so "Success" and "SUCCESS" both count as success.
                    if (n.status!!.lowercase(Locale.getDefault()) == "success") {
                        if (isloadingInit(this@DiyaLibOtpVerification) && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                        showToastMessage(this@DiyaLibOtpVerification, "OTP has been resent")

                        // Setting each box to empty fires its watcher, and for boxes 2 to 4 the
                        // watcher requests focus on the previous box. All four boxes are unfocused
                        // afterwards so that none stays selected.
                        binding.textView.text = "OTP Verification"
                        binding.cardVerify.isEnabled = false
                        binding.cardVerify.alpha = 0.5f
                        binding.editTextOtp1.setText("")
                        binding.editTextOtp2.setText("")
                        binding.editTextOtp3.setText("")
                        binding.editTextOtp4.setText("")
                        binding.editTextOtp1.clearFocus()
                        binding.editTextOtp2.clearFocus()
                        binding.editTextOtp3.clearFocus()
                        binding.editTextOtp4.clearFocus()

                    } else {
                        // A readable body with any other status gets the generic RESPONSE_MSG
                        // toast, and the boxes are left as they were.
                        if (isloadingInit(this@DiyaLibOtpVerification) && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                        showToastMessage(this@DiyaLibOtpVerification, RESPONSE_MSG)

                    }
                } else {
                    if (isloadingInit(this@DiyaLibOtpVerification) && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                    showToastMessage(this@DiyaLibOtpVerification, RESPONSE_MSG)
                }
            }

            // Called on a network error or an unparsable response. The message is printed, the
            // call is cancelled and the user sees RESPONSE_MSG.
            override fun onFailure(call: Call<DiyaLibNotifySave?>, t: Throwable) {
                println("====retrofit error " + t.message)
                call.cancel()

                if (isloadingInit(this@DiyaLibOtpVerification) && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                showToastMessage(this@DiyaLibOtpVerification, RESPONSE_MSG)
            }
        })
    }

    /**
     * Validates the four boxes and submits the code. With no network it only shows NET_CHECK;
     * otherwise it sends the code to verifyOtp() and records an "OTPSubmit" tracking event.
     */
    fun checkOTP() {
        if (!isNetworkAvailable(this@DiyaLibOtpVerification)) {
            showToastMessage(this@DiyaLibOtpVerification, NET_CHECK)
        } else {
            val editTextOtp1 = binding.editTextOtp1.text.toString().trim { it <= ' ' }
            val editTextOtp2 = binding.editTextOtp2.text.toString().trim { it <= ' ' }
            val editTextOtp3 = binding.editTextOtp3.text.toString().trim { it <= ' ' }
            val editTextOtp4 = binding.editTextOtp4.text.toString().trim { it <= ' ' }
            // Boxes "1", "2", "3", "4" join to "1234". Whitespace in any box is trimmed away
            // first.
            val otp = editTextOtp1 + editTextOtp2 + editTextOtp3 + editTextOtp4

            // Any empty box makes the code shorter than 4. For example "1", "", "3", "4" gives
            // "134", which shows the toast without sending a request.
            if (!(otp.length == 4)) {
                showToastMessage(this@DiyaLibOtpVerification, "Enter the correct OTP")
            } else if (otp == "") {
                showToastMessage(this@DiyaLibOtpVerification, "Enter the correct OTP")
            } else {

                // verifyOtp() only enqueues the request, so the tracking event below is sent
                // immediately, whatever the verification outcome.
                verifyOtp(otp, mobileNumber)

                // otp log
                val diyaTrack: MutableMap<String, String> = HashMap()
                diyaTrack["action"] = "track_record"
                diyaTrack["click_link"] = ""
                diyaTrack["category"] = ""
                diyaTrack["product_name"] = ""
                diyaTrack["category_id"] = ""
                diyaTrack["product_id"] = ""
                diyaTrack["template_id"] = ""
                diyaTrack["single_view"] = ""
                diyaTrack["add_to_cart"] = ""
                diyaTrack["add_to_wishlist"] = ""
                diyaTrack["remove_to_cart"] = ""
                diyaTrack["remove_to_wishlist"] = ""
                diyaTrack["search_text"] = ""
                diyaTrack["click_from"] = "OTPSubmit"
                diyaTrack["page_name"] = "OTPVerification"
                diyaTrack["dateview"] = ""
                diyaTrack["userId"] = getUserId(this@DiyaLibOtpVerification)
                diyaTrack["lang_id"] = getUserLanguage(this@DiyaLibOtpVerification)
                diyaTrack["from_app"] = "" + getUserFromApp(this)
                diyaTrack["android_id"] = getAndroidId(this)
                diyaTrack["version_code_app"] = "" + getVersionCode(this)
                diyaTrack["version_code_lib"] = getVersionCodeLibrary()
                sentTrack(this@DiyaLibOtpVerification, diyaTrack)
            }
        }
    }

    /**
     * Posts the code with action "getUserData", adding the FCM token, device and version fields,
     * install attribution, the stored wishlist and, for cart flows, the pending cart item. On
     * success it stores the session, updates the counts and callbacks, and routes by keyFrom.
     * Otherwise it dismisses the progress dialog and shows a toast.
     */
    fun verifyOtp(otp:String,mobile:String){
        loadingProgress(this, "Please wait...", false).show()
        val diyaOTP: MutableMap<String, String> = HashMap()
        diyaOTP["action"] = "getUserData"
        diyaOTP["mobile"] = ""+mobile
        diyaOTP["lang_id"] = getUserLanguage(this)
        diyaOTP["otp"] = otp
        diyaOTP["login_via"] = "app"
        diyaOTP["from_app"] = getUserFromApp(this)
        diyaOTP["fcm_id"] = getAppFCMToken(this)
        diyaOTP["android_id"] = getAndroidId(this)
        diyaOTP["version_code_app"] = "" + getVersionCode(this)
        diyaOTP["version_code_lib"] = getVersionCodeLibrary()
        // Install source, medium and campaign are read from shared preferences and sent with every
        // verification.
        diyaOTP["install_source"] = diyaSharedPreference.getString(this@DiyaLibOtpVerification, "install_source")
        diyaOTP["install_medium"] = diyaSharedPreference.getString(this@DiyaLibOtpVerification, "install_medium")
        diyaOTP["install_campaign"] = diyaSharedPreference.getString(this@DiyaLibOtpVerification, "install_campaign")

        // The stored wishlist must be a HashSet<String>, or this cast throws. Each id becomes an
        // object with the id unquoted, and the list's toString adds the brackets. Ids 12 and 34
        // give [{"productId":12}, {"productId":34}], in the set's iteration order.
        val wishList = getUserWishList(this) as HashSet<String>
        if (wishList.isNotEmpty()) {
            val wishListMaps = wishList.map { hashMapOf("productId" to it) }
            val wishlistAsString = wishListMaps.map { "{${it.entries.joinToString(", ") { entry -> "\"${entry.key}\":${entry.value}" }}}" }
            diyaOTP["fav_pro_id"] = "$wishlistAsString"
        } else {
            diyaOTP["fav_pro_id"] = ""
        }

        // For buy-now and add-to-cart, the first entry of productIdList, together with
        // totalquantity and the campaign values c, m and s, is sent as cart_pro_id, so
        // productIdList must hold at least one id. Here every value is quoted, for example
        // [{"productId":"7", "qty":"2", "c":"", ...}], with keys in HashMap order.
        if (DiyaLibGotoKeys.keyFrom == "buynow" || DiyaLibGotoKeys.keyFrom == "addtocart") {
            // Create the cart_pro_id list:
            val cartMaps = listOf(
                hashMapOf(
                    "productId" to DiyaLibPlaceOnOrderValues.productIdList[0].toString(),
                    "qty" to DiyaLibPlaceOnOrderValues.totalquantity.toString(),
                    "c" to DiyaLibCampaign.c.toString(),
                    "m" to DiyaLibCampaign.m.toString(),
                    "s" to DiyaLibCampaign.s.toString(),
                )
            )

            val cartAsString = cartMaps.map { "{${it.entries.joinToString(", ") { entry -> "\"${entry.key}\":\"${entry.value}\"" }}}" }
            diyaOTP["cart_pro_id"] = cartAsString.toString()
            DiyaLibCampaign.c=""
            DiyaLibCampaign.m=""
            DiyaLibCampaign.s=""
        } else {
            diyaOTP["cart_pro_id"] = ""
        }
        // The campaign values are cleared whichever branch ran, so a later request does not send
        // them again.
        DiyaLibCampaign.c=""
        DiyaLibCampaign.m=""
        DiyaLibCampaign.s=""
        // Logs a copy of the map without the "otp" and "fcm_id" keys.
        Log.e("","----retrofit input "+(diyaOTP - listOf("otp", "fcm_id")))
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)
        val api = retrofit!!.create(DiyaLibRetrofitInterface::class.java)
        api.checkOTP(
            getAndroidId(this),
            "" + getVersionCode(this),
            getVersionName(this),
            getUserFromApp(this),
            getUserLanguage(this),
            diyaOTP
        ).enqueue(object :
            Callback<DiyaLibOTPVerify> {
            override fun onResponse(
                call: Call<DiyaLibOTPVerify?>,
                response: Response<DiyaLibOTPVerify?>
            ) {
                val n = response.body()
                if (n != null) {
                    // A null status throws here. A case-insensitive "success" marks the user as
                    // logged in.
                    if (n.status!!.lowercase(Locale.getDefault()) == "success") {
                        if (isloadingInit(this@DiyaLibOtpVerification) && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                        showToastMessage(this@DiyaLibOtpVerification, "OTP verified")
                        // The server's userid and usermobileno must be non-null here, or the !!
                        // operators throw before any routing happens.
                        putUserLoginStatus(this@DiyaLibOtpVerification, "success")
                        putUserId(this@DiyaLibOtpVerification,n.userid!!)
                        putUserMobile(this@DiyaLibOtpVerification,n.usermobileno!!)

                        // The badge counts are taken from the sizes of the cart and wishlist lists
                        // the server returns, not from any local count.
                        DiyaLibCountValues.cartCount = n.cart_rem_pro.size
                        DiyaLibCountValues.wishlistCount = n.fav_rem_pro.size

                        // Each cart item the server returns is passed to every registered cart
                        // callback with the product id, "1", the cart id and the quantity.
                        // Callbacks left null are skipped through ?.let.
                        for (i in n.cart_rem_pro) {
                            DiyaLibFunctionHolder.functionGetProductFullView?.let { it("" + i.proId, "1", "" + i.cartqty, "") }
                            DiyaLibFunctionHolder.functionChageCartListFromCart?.let { it("" + i.proId, "1", "" + i.cartId, "" + i.cartqty) }
                            DiyaLibFunctionHolder.functionChageCartWishListFromCart?.let { it("" + i.proId, "1", "" + i.cartId, "" + i.cartqty, "") }
                            DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.let { it("" + i.proId, "1", "" + i.cartId, "" + i.cartqty, "") }
                            DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.let { it("" + i.proId, "1", "" + i.cartId, "" + i.cartqty, "") }
                        }

                        // Each returned wishlist id is passed as text with "1" to every registered
                        // wishlist callback. The wishlist refresh callback then runs once after
                        // the loop.
                        for (i in n.fav_rem_pro) {
                            DiyaLibFunctionHolder.functionToExecute?.let { it(i.toString(), "1") }
                            DiyaLibFunctionHolder.functionRemoveWishlist?.let { it("" + i, "1") }
                            DiyaLibFunctionHolder.functionRemoveWishlistCategory?.let { it(i.toString(), "1") }
                            DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch?.let { it(i.toString(), "1") }
                        }
                        DiyaLibFunctionHolder.functionOnresumewishlist?.let { it() }

                        // keyFrom chooses the next screen. A value not listed here leaves the user
                        // on this screen after the success toast, with the login already saved.
                        when (DiyaLibGotoKeys.keyFrom) {
                            "wishlist" -> {
                                val i = Intent(this@DiyaLibOtpVerification, DiyaLibWishList::class.java)
                                i.putExtra("activity_from", "checkout")
                                startActivity(i)
                                finish()
                            }

                            "mycart" -> {
                                val i = Intent(this@DiyaLibOtpVerification, DiyaLibCartList::class.java)
                                i.putExtra("activity_from", "checkout")
                                startActivity(i)
                                finish()
                            }

                            "address" -> {
                                val i = Intent(this@DiyaLibOtpVerification, DiyaLibAddressList::class.java)
                                i.putExtra("activity_from", "")
                                startActivity(i)
                                finish()
                            }

                            "buynow" -> {
                                // If no real cart id is known yet (the list is empty, or its first
                                // entry is "0" or empty), it is taken from the returned cart item
                                // whose proId matches the first product id. The flow then opens
                                // the address list in checkout mode. If no item matches,
                                // cartIdList keeps its previous value. If a cart id already
                                // exists, an error toast is shown and the user stays here.
                                if (DiyaLibPlaceOnOrderValues.cartIdList.isEmpty() || DiyaLibPlaceOnOrderValues.cartIdList[0] == "0" || DiyaLibPlaceOnOrderValues.cartIdList[0] == "") {
                                    for (i in n.cart_rem_pro) {
                                        if (DiyaLibPlaceOnOrderValues.productIdList[0] == i.proId) {
                                            DiyaLibPlaceOnOrderValues.cartIdList = listOf(i.cartId.toString())
                                            break
                                        }
                                    }

                                    val i = Intent(this@DiyaLibOtpVerification, DiyaLibAddressList::class.java)
                                    i.putExtra("activity_from", "checkout")
                                    startActivity(i)
                                    finish()
                                } else {
                                    showToastMessage(this@DiyaLibOtpVerification, "Something went wrong. Try again later.")
                                }
                            }

                            "mycartinside" -> {
                                // The calling screen is refreshed through its registered callback
                                // before this one finishes, so the user returns to an updated
                                // list.
                                DiyaLibFunctionHolder.functionOnresumeCartList?.let { it() }
                                finish()
                            }

                            "myorderinside" -> {
                                // Same as the cart case, but the refresh goes through the my-order
                                // callback.
                                DiyaLibFunctionHolder.functionOnresumeMyOrder?.let { it() }
                                finish()
                            }

                            "fragmentcart" -> finish()
                            "myorder" -> {
                                val i = Intent(this@DiyaLibOtpVerification, DiyaLibMyOrder::class.java)
                                i.putExtra("activity_from", "checkout")
                                startActivity(i)
                                finish()
                            }
                            "addtocart"->{
                                // The product was sent in cart_pro_id with this request, so
                                // success only needs to confirm and close.
                                showToastMessage(this@DiyaLibOtpVerification, "Product Added to Cart")
                                finish()
                            }
                        }
                    } else {
                        // A readable body with a status other than success is treated as a wrong
                        // code. The entered boxes are kept so the user can correct them.
                        if (isloadingInit(this@DiyaLibOtpVerification) && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                        showToastMessage(this@DiyaLibOtpVerification, "Enter correct OTP")

                    }
                } else {
                    if (isloadingInit(this@DiyaLibOtpVerification) && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                    showToastMessage(this@DiyaLibOtpVerification, RESPONSE_MSG)

                }
            }

            // Called on a network error or an unparsable response. The call is cancelled, the
            // dialog dismissed, and nothing about the login is stored.
            override fun onFailure(call: Call<DiyaLibOTPVerify?>, t: Throwable) {
                call.cancel()

                if (isloadingInit(this@DiyaLibOtpVerification) && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                showToastMessage(this@DiyaLibOtpVerification, RESPONSE_MSG)
            }
        })
    }
}
