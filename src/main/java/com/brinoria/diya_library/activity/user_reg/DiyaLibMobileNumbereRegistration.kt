/*
 * Signs a user in by phone number, either by asking the server to send an OTP to a typed 10-digit
 * number or through the Truecaller SDK's OAuth flow. The Truecaller flow is used only when the
 * DIRECT_APP preference is 1 and the com.truecaller package is installed. onCreate picks which
 * path to show and wires the checkboxes, links and send button. The send button calls getOTP,
 * which on success hands the number to DiyaLibOtpVerification. The Truecaller path runs
 * true_caller, then sdkCallback.onSuccess, fetchAccessToken, fetchProfile and finally verifyOtp,
 * which stores the login, refreshes callbacks held in DiyaLibFunctionHolder and routes by
 * DiyaLibGotoKeys.keyFrom. The codeVerifier set in true_caller must survive until the callback,
 * and trueclick stops a second Truecaller request from starting while one is pending.
 */
package com.brinoria.diya_library.activity.user_reg

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibAddressList
import com.brinoria.diya_library.activity.DiyaLibCartList
import com.brinoria.diya_library.activity.DiyaLibMyOrder
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.activity.DiyaLibWishList
import com.brinoria.diya_library.databinding.DiyaLayoutMobileVerificationBinding
import com.brinoria.diya_library.model.DiyaLibNotifySave
import com.brinoria.diya_library.model.DiyaLibOTPVerify
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.networking.RetrofitAdapter
import com.brinoria.diya_library.networking.accessToken.DiyaLibOAuthAccessTokenResponse
import com.brinoria.diya_library.networking.accessToken.DiyaLibOAuthAccessTokenService
import com.brinoria.diya_library.networking.profile.DiyaLibOAuthProfileService
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibGotoKeys
import com.brinoria.diya_library.objects.DiyaLibPlaceOnOrderValues
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.URL_PRIVACY
import com.brinoria.diya_library.support.URL_TERMS
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getAppFCMToken
import com.brinoria.diya_library.support.getUserWishList
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.putUserLoginStatus
import com.brinoria.diya_library.support.putUserId
import com.brinoria.diya_library.support.putUserMobile
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.DiyaLibUtils.showToastMessage
import com.truecaller.android.sdk.oAuth.CodeVerifierUtil
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions

import java.io.IOException
import java.util.Locale
import java.util.UUID

import okhttp3.ResponseBody

import org.json.JSONObject
import org.apache.commons.lang3.StringUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * One activity holds both sign-in paths; its fields are read by the listeners set up in onCreate
 * and by the asynchronous callbacks started from true_caller, getOTP and verifyOtp.
 */
class DiyaLibMobileNumbereRegistration : AppCompatActivity() {
    /**
     * Inflated in onCreate before any listener is attached; every handler and callback below reads
     * views through it, so none of them may run before onCreate.
     */
    lateinit var binding: DiyaLayoutMobileVerificationBinding
    /**
     * Read from the "click_from" extra. Only the value "my_edit" changes behaviour: it prefills
     * the number field and suppresses the Truecaller consent dialog.
     */
    var click_from: String? = null
    /**
     * Number passed as the "mobile_number" extra. It is read only when click_from is "my_edit",
     * where it is force-unwrapped, so that caller must supply it.
     */
    var userMobile: String? = null
    /**
     * Guards against starting a second Truecaller authorization. It is set before true_caller runs
     * and cleared in each of the three sdkCallback methods.
     */
    var trueclick=false
    /**
     * Chooses which UI onCreate shows, and whether the send button skips the terms and privacy
     * checks.
     */
    var istrucaller = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLayoutMobileVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Either extra may be absent, which leaves the matching field null.
        intent?.let {
            click_from = intent.getStringExtra("click_from")
            userMobile = intent.getStringExtra("mobile_number")
        }
        println("====click_from $click_from")
        // For an edit, the existing number is prefilled and the cursor is placed after its trimmed
        // length. For example, "9876543210" puts the cursor at 10.
        if (click_from == "my_edit") {
            binding.edittextMobile.setText("$userMobile")
            val length = userMobile!!.trim { it <= ' ' }.length
            binding.edittextMobile.setSelection(length)
        } else {
            binding.edittextMobile.setText("")
        }
        // The installed-app check runs only when DIRECT_APP is 1. Otherwise istrucaller stays
        // false and the checkbox-based OTP path is shown.
        if (DiyaLibUtils.diyaSharedPreference.getInt(this@DiyaLibMobileNumbereRegistration, "DIRECT_APP") == 1) {
            istrucaller = DiyaLibUtils.appInstalledOrNot(
                this@DiyaLibMobileNumbereRegistration, "com.truecaller"
            )
        }
        // Truecaller path: the checkboxes are hidden and the send button starts fully opaque,
        // because consent is taken in showCustomDialog instead. The dialog is skipped for
        // "my_edit".
        if (istrucaller) {
            if(click_from != "my_edit") {
                showCustomDialog()
            }
            binding.truecaller.visibility = View.VISIBLE
            binding.termsandprivacylay.visibility = View.GONE
            binding.cardSendOtp.alpha = 1.0f

        } else {
            // OTP path: the two labels are underlined to read as links, and the button starts
            // dimmed at 0.5 until both boxes are checked.
            val spannableTerms = SpannableString("Terms & Conditions")
            spannableTerms.setSpan(UnderlineSpan(), 0, spannableTerms.length, 0)
            binding.textCheckboxTerms.text = spannableTerms
            val spannablePrivacy = SpannableString("Privacy Policy")
            spannablePrivacy.setSpan(UnderlineSpan(), 0, spannablePrivacy.length, 0)
            binding.textCheckboxPrivacy.text = spannablePrivacy
            binding.termsandprivacylay.visibility = View.VISIBLE
            binding.truecaller.visibility = View.GONE
            binding.cardSendOtp.alpha = 0.5f
        }
        // The button stays enabled in every branch. Alpha is only a visual cue; the click handler
        // enforces the length and checkbox rules itself.
        binding.cardSendOtp.isEnabled = true
        binding.textSendOtp.isEnabled = true
        // Hides the keyboard as soon as the text reaches exactly 10 characters.
        binding.edittextMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Equality is checked rather than at-least, so typing past 10 characters does not
                // trigger the hide again.
                if (s.length == 10) {
                    val inputMethodManager = getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(binding.edittextMobile.windowToken, 0)
                }
            }
        })

        // Opacity becomes 1.0 only when both boxes are checked, and unchecking either one dims it.
        // The privacy listener mirrors this, so checking the boxes in either order ends at the
        // same alpha. Checking a box also hides the keyboard.
        binding.checkboxTerms.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (binding.checkboxPrivacy.isChecked) {
                    binding.cardSendOtp.alpha = 1.0f
                } else {
                    binding.cardSendOtp.alpha = 0.5f
                }
                binding.cardSendOtp.isEnabled = true
                binding.textSendOtp.isEnabled = true
                val inputMethodManager = getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.checkboxTerms.windowToken, 0)
            } else {
                binding.cardSendOtp.alpha = 0.5f
                binding.cardSendOtp.isEnabled = true
                binding.textSendOtp.isEnabled = true
            }
        }

        // Mirror of the terms listener with the two boxes swapped.
        binding.checkboxPrivacy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (binding.checkboxTerms.isChecked) {
                    binding.cardSendOtp.alpha = 1.0f
                } else {
                    binding.cardSendOtp.alpha = 0.5f
                }
                binding.cardSendOtp.isEnabled = true
                binding.textSendOtp.isEnabled = true
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.checkboxPrivacy.windowToken, 0)
            } else {
                binding.cardSendOtp.alpha = 0.5f
                binding.cardSendOtp.isEnabled = true
                binding.textSendOtp.isEnabled = true
            }
        }

        // Opens the terms page in DiyaLibWebView. When offline it shows NET_CHECK and unchecks the
        // terms box instead, so the send button cannot pass on a box ticked without the page being
        // reachable.
        binding.textCheckboxTerms.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibMobileNumbereRegistration)) {
                showToastMessage(this@DiyaLibMobileNumbereRegistration, NET_CHECK)
                binding.checkboxTerms.isChecked = false
                return@setOnClickListener
            } else {
                val i = Intent(this@DiyaLibMobileNumbereRegistration, DiyaLibWebView::class.java)
                i.putExtra("url", URL_TERMS)
                startActivity(i)
            }
        }

        // Same as the terms link, but it opens URL_PRIVACY and unchecks the privacy box when
        // offline.
        binding.textCheckboxPrivacy.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibMobileNumbereRegistration)) {
                showToastMessage(this@DiyaLibMobileNumbereRegistration, NET_CHECK)
                binding.checkboxPrivacy.isChecked = false
                return@setOnClickListener
            } else {
                val i = Intent(this@DiyaLibMobileNumbereRegistration, DiyaLibWebView::class.java)
                i.putExtra("url", URL_PRIVACY)
                startActivity(i)
            }
        }

        // Checks run in this order: network, empty field, fewer than 10 characters, and then, on
        // the OTP path only, the terms box and the privacy box. getOTP is called only when all of
        // them pass. For example, "98765" stops at "Check Mobile Number", and 10 digits with terms
        // unchecked stops at the terms toast.
        binding.cardSendOtp.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibMobileNumbereRegistration)) {
                showToastMessage(this@DiyaLibMobileNumbereRegistration, NET_CHECK)
                return@setOnClickListener
            }
            if (binding.edittextMobile.text.toString().isEmpty()) {
                showToastMessage(this@DiyaLibMobileNumbereRegistration, "Enter Mobile Number")
            } else if (binding.edittextMobile.text.toString().length < 10) {
                showToastMessage(this@DiyaLibMobileNumbereRegistration, "Check Mobile Number")
            } else {
                if (!istrucaller) {
                    if (!binding.checkboxTerms.isChecked) {
                        showToastMessage(this@DiyaLibMobileNumbereRegistration, "Please Accept Our Terms & Conditions")
                        return@setOnClickListener
                    }
                    if (!binding.checkboxPrivacy.isChecked) {
                        showToastMessage(this@DiyaLibMobileNumbereRegistration, "Please Accept Our Privacy Policy")
                        return@setOnClickListener
                    }
                }
                getOTP(binding.edittextMobile.text.toString())
            }
        }

        // While trueclick is true, repeated taps are dropped so only one authorization request is
        // in flight.
        binding.truecallerLay.setOnClickListener {
            if(!trueclick) {
                trueclick=true
                true_caller()
            }
        }
        // Logs a screen_view whose screen name has the getUserFromApp value appended, so each such
        // value produces its own screen name.
        val screenNameLogEvent = FirebaseAnalytics.getInstance(this)
        val screenNameLogEventBundle = Bundle()
        screenNameLogEventBundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "DIYA_MOBILE_NUMBER_REGISTRATION_" + getUserFromApp(this)
        )
        screenNameLogEventBundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            this.javaClass.simpleName
        )
        screenNameLogEvent.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenNameLogEventBundle)
    }

    /**
     * Shows a non-cancellable loader and posts action getOtp with the number, language and three
     * stored install attribution values. On a "success" status it opens DiyaLibOtpVerification
     * with the number and finishes this screen. Any other status, HTTP error or failure shows
     * RESPONSE_MSG.
     */
    fun getOTP(mobile: String) {
        loadingProgress(this@DiyaLibMobileNumbereRegistration, messageLoading, false).show()
        val input = HashMap<String, String>()
        input["action"] = "getOtp"
        input["mobile"] = mobile
        input["lang_id"] = getUserLanguage(this@DiyaLibMobileNumbereRegistration)
        // The install_* preference values are force-unwrapped, so each one must exist or getOTP
        // throws before any request is made.
        input["install_source"] = DiyaLibUtils.diyaSharedPreference.getString(
            this@DiyaLibMobileNumbereRegistration, "install_source"
        )!!
        input["install_medium"] = DiyaLibUtils.diyaSharedPreference.getString(
            this@DiyaLibMobileNumbereRegistration, "install_medium"
        )!!
        input["install_campaign"] = DiyaLibUtils.diyaSharedPreference.getString(
            this@DiyaLibMobileNumbereRegistration, "install_campaign"
        )!!

        Log.e("error", "---retrofit input : $input")

        // Device id, version code and name, app value and language are passed as separate
        // arguments ahead of the input map.
        val retrofit: Retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)!!
        val retrofitAPI = retrofit.create(DiyaLibRetrofitInterface::class.java)
        val callRetrofit = retrofitAPI.getOTP(
            getAndroidId(this@DiyaLibMobileNumbereRegistration),
            getVersionCode(this@DiyaLibMobileNumbereRegistration).toString(),
            getVersionName(this@DiyaLibMobileNumbereRegistration),
            getUserFromApp(this@DiyaLibMobileNumbereRegistration),
            getUserLanguage(this@DiyaLibMobileNumbereRegistration), input
        )

        callRetrofit.enqueue(object : retrofit2.Callback<DiyaLibNotifySave?> {
            override fun onResponse(
                call: Call<DiyaLibNotifySave?>, response: Response<DiyaLibNotifySave?>
            ) {
                // Response bodies are logged as JSON before any checks run.
                Log.e("error", "---retrofit output : " + Gson().toJson(response.body()))
                // The loader is dismissed before the status is examined, so every response path
                // leaves it closed. isloadingInit is checked first, before loadingDialog is
                // touched.
                if (isloadingInit(this@DiyaLibMobileNumbereRegistration)) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
                if (response.code() == 200 && response.isSuccessful()) {
                    val respon = response.body()
                    // The status is lowercased first, so "Success" and "SUCCESS" both match.
                    val status = respon!!.status!!.lowercase()
                    if (status == "success") {
                        DiyaLibUtils.showToastMessage(
                            this@DiyaLibMobileNumbereRegistration,
                            "The OTP number was sent to the mobile number you entered"
                        )
                        val i = Intent(
                            this@DiyaLibMobileNumbereRegistration,
                            DiyaLibOtpVerification::class.java
                        )
                        // The number is read back from the field rather than from the mobile
                        // argument. The two are the same when getOTP is called from the send
                        // button.
                        i.putExtra("mobile_number", binding.edittextMobile.text.toString())
                        startActivity(i)
                        // Finishing removes this screen from the back stack, so backing out of OTP
                        // entry does not return here.
                        finish()
                    } else {
                        DiyaLibUtils.showToastMessage(this@DiyaLibMobileNumbereRegistration, RESPONSE_MSG)
                    }
                } else {
                    DiyaLibUtils.showToastMessage(this@DiyaLibMobileNumbereRegistration, RESPONSE_MSG)
                }
            }

            // Network or conversion failures land here. The loader is closed and the generic
            // RESPONSE_MSG is shown.
            override fun onFailure(call: Call<DiyaLibNotifySave?>, t: Throwable) {
                println("---retrofit error : " + t.message)
                call.cancel()
                if (isloadingInit(
                        this@DiyaLibMobileNumbereRegistration
                    )
                ) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
                DiyaLibUtils.showToastMessage(this@DiyaLibMobileNumbereRegistration, RESPONSE_MSG)
            }
        })
    }

    /**
     * PKCE verifier created in true_caller and read by sdkCallback.onSuccess to redeem the
     * authorization code. It must be the one whose challenge was sent, so true_caller must not run
     * again between the two.
     */
    private var codeVerifier: String? = null
    /**
     * A fresh random UUID, set as the OAuth state on each authorization attempt.
     */
    private var state: String? = null

    /**
     * Re-initializes the SDK and, if its OAuth flow is usable, sets the locale, a new PKCE
     * challenge, a new state and the profile and phone scopes, then requests an authorization
     * code. The result returns through onActivityResult to sdkCallback. When the flow is not
     * usable, the Truecaller section is hidden. SDK exceptions are only logged.
     */
    private fun true_caller() {
        initTruecallerSDK()
        try {
            if (TcSdk.getInstance().isOAuthFlowUsable) {
                binding.truecaller.visibility= View.VISIBLE
                // The consent screen locale comes from this fixed language value.
                val lang = "en"
                if (!StringUtils.isEmpty(lang)) {
                    TcSdk.getInstance().setLocale(Locale(lang))
                }
                // The verifier stays in the field. Only its derived challenge goes to the SDK now;
                // the verifier is sent later with the code exchange.
                codeVerifier =
                    CodeVerifierUtil.generateRandomCodeVerifier()
                val codeChallenge =
                    CodeVerifierUtil.getCodeChallenge(codeVerifier!!)
                if (codeChallenge != null) {
                    TcSdk.getInstance().setCodeChallenge(codeChallenge)
                } else {
                    Log.e("truecaller", "code challenge is required")
                }

                // The state is set after the challenge and before the scopes, all on the same SDK
                // instance that initTruecallerSDK just created.
                state = UUID.randomUUID().toString()
                TcSdk.getInstance().setOAuthState(state!!)

                // Request for particular OAuth Scopes.
                TcSdk.getInstance().setOAuthScopes(
                    arrayOf<String>("profile", "phone")
                )

                // Launches the consent UI from this activity. The outcome arrives via
                // onActivityResult, not as a return value.
                TcSdk.getInstance().getAuthorizationCode(this@DiyaLibMobileNumbereRegistration)
            }else{
                binding.truecaller.visibility= View.GONE

            }
        } catch (e: java.lang.Exception) {
            Log.e("truecaller", "code challenge is required "+e.message)
        }
    }

    /**
     * Created by createRetrofitService on each successful authorization and used by
     * fetchAccessToken. It stays null until then, and fetchAccessToken force-unwraps it, so that
     * order is required.
     */
    private var accessTokenService: DiyaLibOAuthAccessTokenService? = null

    /**
     * Created alongside accessTokenService and force-unwrapped in fetchProfile, which runs only
     * after a token was fetched.
     */
    private var profileService: DiyaLibOAuthProfileService? = null


    /**
     * Posts true_Caller_login with the number and country code, plus device, version, FCM and
     * install details. It also sends the local wish list as fav_pro_id and any pending buy-now or
     * add-to-cart item as cart_pro_id. On a "success" status it saves the login, replays the
     * returned cart and favourite items into registered callbacks and leaves according to keyFrom.
     * Otherwise it shows the server's msg or RESPONSE_MSG.
     */
    fun verifyOtp(mobile: String, contrycode: String) {
        loadingProgress(this@DiyaLibMobileNumbereRegistration, "Please wait...", false).show()
        val input = HashMap<String, String>()
        input["action"] = "true_Caller_login"
        // fetchProfile passes the number with a leading plus, for example "+15550100", and the
        // country code separately.
        input["mobile"] = "" + mobile
        input["country_code"] = "" + contrycode
        input["lang_id"] = getUserLanguage(this@DiyaLibMobileNumbereRegistration)
        input["login_via"] = "app"
        input["from_app"] = getUserFromApp(this@DiyaLibMobileNumbereRegistration)
        input["fcm_id"] = getAppFCMToken(this@DiyaLibMobileNumbereRegistration)
        input["android_id"] = getAndroidId(this@DiyaLibMobileNumbereRegistration)
        input["version_code_app"] = getVersionCode(this@DiyaLibMobileNumbereRegistration).toString()
        input["version_code_lib"] = getVersionCodeLibrary()
        input["install_source"] = DiyaLibUtils.diyaSharedPreference.getString(
            this@DiyaLibMobileNumbereRegistration, "install_source"
        )!!
        input["install_medium"] = DiyaLibUtils.diyaSharedPreference.getString(
            this@DiyaLibMobileNumbereRegistration, "install_medium"
        )!!
        input["install_campaign"] = DiyaLibUtils.diyaSharedPreference.getString(
            this@DiyaLibMobileNumbereRegistration, "install_campaign"
        )!!

        // The stored wish list must be a HashSet<String>; the cast throws for any other set type.
        val wish_list = getUserWishList(this@DiyaLibMobileNumbereRegistration) as HashSet<String>
        if (wish_list.isNotEmpty()) {
            // Each id becomes a one-key map, then a JSON-like object with the value left unquoted,
            // and the list's toString wraps them in brackets. For example, ids 12 and 40 give
            // [{"productId":12}, {"productId":40}], in the set's iteration order.
            val first = ArrayList<HashMap<String, String>>()
            for (data in wish_list) {
                first.add(hashMapOf("productId" to data.toString()))
            }
            val fav_pro_id = first.map {
                val pairDetails =
                    it.map { "\"${it.key}\":${it.value}" }
                "{${pairDetails.joinToString(", ")}}"
            }
            input["fav_pro_id"] = fav_pro_id.toString()
        } else {
            // An empty wish list sends an empty string, not "[]".
            input["fav_pro_id"] = ""
        }

        // Only a pending buy-now or add-to-cart carries an item: the first entry of productIdList,
        // the total quantity and the campaign values c, m and s, all quoted. For example, product
        // 7 with quantity 2 gives one object with "productId":"7" and "qty":"2" inside brackets,
        // with key order set by the HashMap. productIdList must be non-empty here.
        if (DiyaLibGotoKeys.keyFrom ==
            "buynow" || DiyaLibGotoKeys.keyFrom == "addtocart"
        ) {
            val first = listOf(
                hashMapOf(
                    "productId" to DiyaLibPlaceOnOrderValues.productIdList[0].toString(),
                    "qty" to DiyaLibPlaceOnOrderValues.totalquantity.toString(),
                    "c" to DiyaLibCampaign.c.toString(),
                    "m" to DiyaLibCampaign.m.toString(),
                    "s" to DiyaLibCampaign.s.toString()
                )
            )
            val fav_pro_id = first.map {
                val pairDetails =
                    it.map { "\"${it.key}\":\"${it.value}\"" }
                "{${pairDetails.joinToString(", ")}}"
            }
            input["cart_pro_id"] = fav_pro_id.toString()
            DiyaLibCampaign.c = ""
            DiyaLibCampaign.m = ""
            DiyaLibCampaign.s = ""
        } else {
            input["cart_pro_id"] = ""
        }
        // The campaign values are cleared on every call, whether or not they were sent, so they
        // apply to at most one login.
        DiyaLibCampaign.c = ""
        DiyaLibCampaign.m = ""
        DiyaLibCampaign.s = ""
        Log.e("", "----retrofit input $input")
        val retrofit = DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)!!
        val retrofitAPI = retrofit.create(
            DiyaLibRetrofitInterface::class.java
        )
        // Uses the checkOTP endpoint with the same leading arguments as getOTP.
        val callRetrofit = retrofitAPI.checkOTP(
            getAndroidId(this@DiyaLibMobileNumbereRegistration),
            getVersionCode(this@DiyaLibMobileNumbereRegistration).toString(),
            getVersionName(this@DiyaLibMobileNumbereRegistration),
            getUserFromApp(this@DiyaLibMobileNumbereRegistration),
            getUserLanguage(this@DiyaLibMobileNumbereRegistration),
            input
        )

        callRetrofit.enqueue(object : Callback<DiyaLibOTPVerify?> {
            override fun onResponse(
                call: Call<DiyaLibOTPVerify?>,
                response: Response<DiyaLibOTPVerify?>
            ) {
                // Retrofit gives no body for non-2xx responses, so those fall to the RESPONSE_MSG
                // branch along with empty successes.
                if (response.body() != null){
                    val respon = response.body()
                    // Unlike getOTP, the loader is not closed before the status check, so each
                    // branch dismisses it separately.
                    if (respon!!.status!!.lowercase(Locale.getDefault()) == "success") {
                        if (isloadingInit(
                                this@DiyaLibMobileNumbereRegistration
                            )
                        ) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                        }
                        showToastMessage(
                            this@DiyaLibMobileNumbereRegistration, "Successfully Login"
                        )
                        // Login status, user id and mobile are saved before the callbacks below
                        // run. userid and usermobileno must be present in the response.
                        putUserLoginStatus(this@DiyaLibMobileNumbereRegistration, "success")
                        putUserId(this@DiyaLibMobileNumbereRegistration, response.body()!!.userid!!)
                        putUserMobile(
                            this@DiyaLibMobileNumbereRegistration, response.body()!!.usermobileno!!
                        )
                        // Badge counts are set from the sizes of the returned lists. For example,
                        // 3 cart items gives cartCount 3.
                        DiyaLibCountValues.cartCount = response.body()!!.cart_rem_pro.size
                        DiyaLibCountValues.wishlistCount = response.body()!!.fav_rem_pro.size
                        // For each cart item, every registered cart-refresh callback is invoked
                        // with the product id, the literal "1", and the cart id and quantity.
                        // Callbacks left null are skipped by ?.let.
                        response.body()!!.cart_rem_pro.forEach { data ->
                            DiyaLibFunctionHolder.functionGetProductFullView?.let {
                                it(data.proId.toString(), "1", data.cartqty.toString(), "")
                            }
                            DiyaLibFunctionHolder.functionChageCartListFromCart?.let {
                                it(
                                    data.proId.toString(),
                                    "1",
                                    data.cartId.toString(),
                                    data.cartqty.toString()
                                )
                            }
                            DiyaLibFunctionHolder.functionChageCartWishListFromCart?.let {
                                it(
                                    data.proId.toString(),
                                    "1",
                                    data.cartId.toString(),
                                    data.cartqty.toString(),
                                    ""
                                )
                            }
                            DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.let {
                                it(
                                    data.proId.toString(),
                                    "1",
                                    data.cartId.toString(),
                                    data.cartqty.toString(),
                                    ""
                                )
                            }
                            DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.let {
                                it(
                                    data.proId.toString(),
                                    "1",
                                    data.cartId.toString(),
                                    data.cartqty.toString(),
                                    ""
                                )
                            }
                        }
                        // Each returned favourite is passed to the four wish-list callbacks with
                        // "1". functionOnresumewishlist then runs once, after all of them.
                        response.body()!!.fav_rem_pro.forEach {
                            DiyaLibFunctionHolder.functionToExecute?.let { that -> that(it, "1") }
                            DiyaLibFunctionHolder.functionRemoveWishlist?.let { that -> that(it, "1") }
                            DiyaLibFunctionHolder.functionRemoveWishlistCategory?.let { that -> that(it, "1") }
                            DiyaLibFunctionHolder.functionRemoveWishlistCategorysearch?.let { that -> that(it, "1") }
                        }
                        DiyaLibFunctionHolder.functionOnresumewishlist?.let { that -> that() }
                        // Routes according to where the user came from. A keyFrom value not listed
                        // here leaves this screen open, with the loader already closed.
                        when (DiyaLibGotoKeys.keyFrom) {
                            "buynow" -> {
                                // Buy-now aborts with an error toast when cartIdList already holds
                                // a real cart id, meaning one that is neither "0" nor empty. The
                                // return exits onResponse without navigating.
                                if (!DiyaLibPlaceOnOrderValues.cartIdList.isNullOrEmpty()&&DiyaLibPlaceOnOrderValues.cartIdList[0]!="0"&&DiyaLibPlaceOnOrderValues.cartIdList[0]!=""){
                                    showToastMessage(this@DiyaLibMobileNumbereRegistration, "Something went wrong. Try again later.")
                                    return
                                }

                                // The cart id is looked up by matching productIdList[0] against
                                // the returned items. If nothing matches, cartIdList keeps its
                                // previous value.
                                for (data in response.body()!!.cart_rem_pro) {
                                    if (DiyaLibPlaceOnOrderValues.productIdList[0] == data.proId) {
                                        DiyaLibPlaceOnOrderValues.cartIdList = listOf(data.cartId.toString())
                                        break
                                    }
                                }
                                // Checkout continues at the address list, with activity_from set
                                // to "checkout".
                                val i = Intent(
                                    this@DiyaLibMobileNumbereRegistration, DiyaLibAddressList::class.java
                                )
                                i.putExtra("activity_from", "checkout")
                                startActivity(i)
                                finish()
                            }

                            "mycartinside" -> {
                                // The destination screen is already open, so it is asked to
                                // refresh through its callback and this screen closes.
                                DiyaLibFunctionHolder.functionOnresumeCartList?.let { that -> that() }
                                finish()
                            }

                            "myorderinside" -> {
                                DiyaLibFunctionHolder.functionOnresumeMyOrder?.let { that -> that() }
                                finish()
                            }

                            "fragmentcart" -> {
                                // Closes without any refresh callback.
                                finish()
                            }

                            "address" -> {
                                val i = Intent(
                                    this@DiyaLibMobileNumbereRegistration, DiyaLibAddressList::class.java
                                )
                                // The address list is opened with an empty activity_from, unlike
                                // the checkout destinations.
                                i.putExtra("activity_from", "")
                                startActivity(i)
                                this@DiyaLibMobileNumbereRegistration.finish()
                            }

                            "mycart" -> {
                                val i = Intent(
                                    this@DiyaLibMobileNumbereRegistration, DiyaLibCartList::class.java
                                )
                                i.putExtra("activity_from", "checkout")
                                startActivity(i)
                                finish()
                            }

                            "wishlist" -> {
                                val i = Intent(
                                    this@DiyaLibMobileNumbereRegistration, DiyaLibWishList::class.java
                                )
                                i.putExtra("activity_from", "checkout")
                                startActivity(i)
                                finish()
                            }

                            "addtocart" -> {
                                // The pending item was sent as cart_pro_id above, so here only the
                                // confirmation toast is shown before closing.
                                showToastMessage(
                                    this@DiyaLibMobileNumbereRegistration, "Product Added to Cart"
                                )
                                finish()
                            }

                            "myorder" -> {
                                val i = Intent(
                                    this@DiyaLibMobileNumbereRegistration, DiyaLibMyOrder::class.java
                                )
                                i.putExtra("activity_from", "checkout")
                                startActivity(i)
                                finish()
                            }
                        }
                    } else {
                        // Non-success status: the server's msg is shown and must be non-null.
                        if (isloadingInit(
                                this@DiyaLibMobileNumbereRegistration
                            )
                        ) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                        }
                        showToastMessage(
                            this@DiyaLibMobileNumbereRegistration, respon.msg!!
                        )
                    }
                }else{
                    if (isloadingInit(
                            this@DiyaLibMobileNumbereRegistration
                        )
                    ) {
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                    DiyaLibUtils.showToastMessage(this@DiyaLibMobileNumbereRegistration, RESPONSE_MSG)
                }

            }

            // Network or conversion failure: the loader is closed and RESPONSE_MSG is shown, with
            // no navigation.
            override fun onFailure(call: Call<DiyaLibOTPVerify?>, t: Throwable) {
                call.cancel()
                if (isloadingInit(
                        this@DiyaLibMobileNumbereRegistration
                    )
                ) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
                DiyaLibUtils.showToastMessage(this@DiyaLibMobileNumbereRegistration, RESPONSE_MSG)
            }
        })
    }

    /**
     * Clears any earlier SDK instance, then initializes a new one bound to this activity and
     * sdkCallback with the colours and option values given here. true_caller calls it before every
     * authorization, so getInstance always refers to this configuration.
     */
    private fun initTruecallerSDK() {
        TcSdk.clear()
        // Build sdk options
        val tcSdkOptions = TcSdkOptions.Builder(this, sdkCallback)
            .buttonColor(Color.parseColor("#FF5769"))
            .buttonTextColor(Color.parseColor("#FFFFFF"))
            .loginTextPrefix(0)
                .ctaText(1)
                .buttonShapeOptions(128)
                .footerType(1)
                .sdkOptions(
                    64
                )
                .build()
        TcSdk.init(tcSdkOptions)
    }

    /**
     * Receives the SDK's outcome. Every branch clears trueclick so the button works again. Only
     * onSuccess continues: it builds the OAuth clients and exchanges the code using the
     * codeVerifier set by true_caller, which must be non-null.
     */
    private val sdkCallback = object : TcOAuthCallback {
        override fun onSuccess(tcOAuthData: TcOAuthData) {
            trueclick=false
            createRetrofitService()
            fetchAccessToken(tcOAuthData, codeVerifier!!)
        }

        // Failures are logged with their error code and message, and the user stays on this
        // screen.
        override fun onFailure(tcOAuthError: TcOAuthError) {
            Log.e(
                "truecaller",
                tcOAuthError.errorCode.toString() + ": " + tcOAuthError.errorMessage
            )
            println("value---" + tcOAuthError.errorCode.toString() + ": " + tcOAuthError.errorMessage)
            trueclick=false
        }

        // A verification-required outcome is only logged; nothing further is started from here.
        override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
            trueclick=false
            if (tcOAuthError != null) {
                Log.e("truecaller", "Verification Required : " + tcOAuthError.errorMessage)
            } else {
                Log.e("truecaller", "Verification Required ")
            }
        }
    }


    /**
     * Forwards every activity result to the SDK, which is how the consent screen's answer reaches
     * sdkCallback. Runtime exceptions from the SDK are logged rather than rethrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
        } catch (e: RuntimeException) {
            Log.e("truecaller", "activity result : " + e.message)
        }
    }

    /**
     * Creates both OAuth clients against the same base address. It is called from onSuccess
     * immediately before fetchAccessToken, which needs accessTokenService.
     */
    private fun createRetrofitService() {
        accessTokenService =
            RetrofitAdapter.createService("https://oauth-account-noneu.truecaller.com/", DiyaLibOAuthAccessTokenService::class.java)
        profileService = RetrofitAdapter.createService("https://oauth-account-noneu.truecaller.com/", DiyaLibOAuthProfileService::class.java)
    }

    /**
     * Exchanges the authorization code for an access token. It sends grant type
     * authorization_code, the client id read via getContentFromMetaData under "truecaller_id", the
     * code and the PKCE verifier. A successful body passes its token to fetchProfile; any failure
     * is only logged, leaving the screen as it is.
     */
    private fun fetchAccessToken(oAuthData: TcOAuthData, codeVerifier: String): Unit {
        accessTokenService!!.fetchAccessToken(
            "authorization_code",
            DiyaLibUtils.getContentFromMetaData(this@DiyaLibMobileNumbereRegistration,"truecaller_id")!!,
            oAuthData.authorizationCode,
            codeVerifier
        )
            .enqueue(object : Callback<DiyaLibOAuthAccessTokenResponse> {
                override fun onResponse(
                    call: Call<DiyaLibOAuthAccessTokenResponse>,
                    response: Response<DiyaLibOAuthAccessTokenResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        // The token is handed straight to fetchProfile and is not stored in any
                        // field.
                        fetchProfile(response.body()!!.accessToken)
                    } else {
                        Log.e("truecaller", "Unable to fetch access token")
                    }
                }

                override fun onFailure(call: Call<DiyaLibOAuthAccessTokenResponse>, t: Throwable) {
                    Log.e("truecaller", "Unable to fetch access token: " + t.message)
                }
            })
    }

    private fun fetchProfile(accessToken: String): Unit {
        // The authorization value is made by formatting the "bearer_token" metadata string with
        // the token, so that string must contain a format placeholder and must exist, or the !!
        // throws.
        val token = String.format(DiyaLibUtils.getContentFromMetaData(this@DiyaLibMobileNumbereRegistration, "bearer_token")!!, accessToken)

        profileService!!.fetchProfile(token).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    try {
                        // The body is parsed with Gson, printed, and re-serialized so org.json can
                        // read it. body().string() consumes the stream and can be read only once.
                        val jsonParser = JsonParser()
                        val jsonElement =
                            jsonParser.parse(response.body()!!.string())

                        val gson = GsonBuilder().setPrettyPrinting().create()
                        val prettyJson: String = gson.toJson(jsonElement)
                        println("Value---" + prettyJson)

                        val obj = JSONObject(  gson.toJson(jsonElement))

                        // A plus sign is prefixed to phone_number; for example, "15550100" becomes
                        // "+15550100". getString requires both phone keys to be present.
                        val mobilenumber = "+"+obj.getString("phone_number")
                        val phone_number_country_code = obj.getString("phone_number_country_code")
                        // verifyOtp only enqueues its request, so the tracking map below is built
                        // and sent before the login response arrives.
                        verifyOtp(mobilenumber,phone_number_country_code)


                        // track_record event with every field blank except click_from
                        // "TrueCaller", page_name "OTPVerification", and the user, language and
                        // device values.
                        val input = HashMap<String, String>()
                        input["action"] = "track_record"
                        input["click_link"] = ""
                        input["category"] = ""
                        input["product_name"] = ""
                        input["category_id"] = ""
                        input["product_id"] = ""
                        input["template_id"] = ""
                        input["single_view"] = ""
                        input["add_to_cart"] = ""
                        input["add_to_wishlist"] = ""
                        input["remove_to_cart"] = ""
                        input["remove_to_wishlist"] = ""
                        input["search_text"] = ""
                        input["click_from"] = "TrueCaller"
                        input["page_name"] = "OTPVerification"

                        input["dateview"] = ""
                        input["userId"] = getUserId(this@DiyaLibMobileNumbereRegistration)
                        input["lang_id"] = getUserLanguage(this@DiyaLibMobileNumbereRegistration)
                        input["from_app"] = "" + getUserFromApp(this@DiyaLibMobileNumbereRegistration)
                        input["android_id"] = getAndroidId(this@DiyaLibMobileNumbereRegistration)
                        input["version_code_app"] =
                            getVersionCode(this@DiyaLibMobileNumbereRegistration).toString()
                        input["version_code_lib"] = getVersionCodeLibrary()
                        DiyaLibUtils.sentTrack(this@DiyaLibMobileNumbereRegistration, input)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@DiyaLibMobileNumbereRegistration, "Unable to fetch profile exception", Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // A non-2xx or empty profile response shows a toast, while a network failure
                    // below is only logged.
                    Toast.makeText(
                        this@DiyaLibMobileNumbereRegistration, "Unable to fetch profile", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("truecaller", "Unable to fetch profile: " + t.message)
            }
        })
    }


    /**
     * Consent dialog for the Truecaller path, which back and outside touches cannot cancel. The
     * close icon finishes the whole activity, and the register button starts true_caller only when
     * online. The terms and privacy phrases in its text become links to DiyaLibWebView.
     */
    private fun showCustomDialog() {
        val dialog = Dialog(
            this@DiyaLibMobileNumbereRegistration,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val inflater = LayoutInflater.from(this@DiyaLibMobileNumbereRegistration)
        // The layout is inflated without a parent and then set as the dialog's content.
        val view = inflater.inflate(R.layout.diya_layout_dialog_terms_privacy, null)

        dialog.setContentView(view)

        val termsText: TextView = view.findViewById(R.id.termsText)
        val registerButton: TextView = view.findViewById(R.id.registerButton)
        // Closing the dialog also finishes the activity.
        view.findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            if(dialog.isShowing){
                dialog.dismiss()
            }
            finish()
        }
        // Spans are placed by searching the layout text for the exact phrases. Both phrases must
        // appear, since indexOf returns -1 otherwise and setSpan rejects negative bounds.
        val spannable = SpannableString(termsText.text)

        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibMobileNumbereRegistration)) {
                    showToastMessage(
                        this@DiyaLibMobileNumbereRegistration,
                        NET_CHECK
                    )
                    // An offline tap unchecks the terms checkbox, as the on-screen terms link
                    // does.
                    binding.checkboxTerms.isChecked = false
                    return
                } else {
                    val i = Intent(
                        this@DiyaLibMobileNumbereRegistration,
                        DiyaLibWebView::class.java
                    )
                    i.putExtra("url", URL_TERMS)
                    startActivity(i)
                }

            }
        }
        val linkedSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibMobileNumbereRegistration)) {
                    showToastMessage(
                        this@DiyaLibMobileNumbereRegistration,
                        NET_CHECK
                    )
                    // An offline tap unchecks the privacy checkbox, matching the privacy label's
                    // handler.
                    binding.checkboxPrivacy.isChecked = false

                    return
                } else {
                    val i = Intent(
                        this@DiyaLibMobileNumbereRegistration,
                        DiyaLibWebView::class.java
                    )
                    i.putExtra("url", URL_PRIVACY)
                    startActivity(i)
                }
            }
        }

        // For example, if "Terms & Conditions" starts at index 10, the span covers 10 up to 28,
        // since the phrase has 18 characters.
        spannable.setSpan(
            termsClickableSpan,
            termsText.text.indexOf("Terms & Conditions"), termsText.text
                .indexOf("Terms & Conditions") + "Terms & Conditions".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            linkedSpan,
            termsText.text.indexOf("Privacy Policy"), termsText.text
                .indexOf("Privacy Policy") + "Privacy Policy".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termsText.text = spannable
        // LinkMovementMethod is required for taps on a ClickableSpan to be dispatched.
        termsText.movementMethod = LinkMovementMethod.getInstance()

        registerButton.setOnClickListener {
            if (DiyaLibUtils.isNetworkAvailable(this@DiyaLibMobileNumbereRegistration)) {
                dialog.dismiss()
                // trueclick is set here too, so a tap on truecallerLay during this request is
                // ignored.
                trueclick=true
                true_caller()
            } else {
                showToastMessage(
                    this@DiyaLibMobileNumbereRegistration,
                    NET_CHECK
                )
            }
        }

        // The dialog is shown from onCreate, so it appears over the screen as soon as the
        // Truecaller path is chosen.
        dialog.show()
    }

}
