package com.brinoria.diya_library.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibLayoutWebViewBinding
import com.brinoria.diya_library.model.DiyaLibGetPaymentStatus
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.support.InsidePaymentUrl
import com.brinoria.diya_library.support.diyapaymentType
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.loadingProgress
import com.brinoria.diya_library.support.messageLoading
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The online payment page of an order (extras CALLBACK_URL and ORDER_ID, from api/Phonepe). When
 * the gateway returns to the store's status page, or the user leaves the page, the payment status
 * of ORDER_ID is read from the server. Only a server status of "success" counts as paid: it opens
 * My Orders with activity_from "payment". Anything else, a failed request included, tells the
 * user the payment did not go through and returns to the checkout screen, which stays open
 * underneath.
 */
class DiyaLibPaymentUpiNewPhonePe : AppCompatActivity() {

    lateinit var binding: DiyaLibLayoutWebViewBinding
    var CALLBACK_URL: String = ""
    var ORDER_ID: String = ""

    /** Set while a status request runs, so the return page and back do not ask twice. */
    private var statusRequested = false

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            getPaymentStatus()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        CALLBACK_URL = intent.getStringExtra("CALLBACK_URL").toString()
        ORDER_ID = intent.getStringExtra("ORDER_ID").toString()

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.title = "Payment"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.layoutLoading.visibility = View.VISIBLE
                // The gateway ends on the store's payment status page (InsidePaymentUrl).
                if (Uri.parse(url).path == Uri.parse(InsidePaymentUrl).path) {
                    getPaymentStatus()
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.layoutLoading.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        binding.webView.loadUrl(CALLBACK_URL)
    }

    /**
     * Asks the payment-status action of diya_store_data.php for ORDER_ID. The reply is the
     * DiyaLibGetPaymentStatus array; element 0 carries the status.
     */
    private fun getPaymentStatus() {
        if (statusRequested) return
        statusRequested = true
        loadingProgress(this, messageLoading, false).show()

        val hashMap = HashMap<String, String>()
        hashMap["action"] = "get_payment_status"
        hashMap["payment_method"] = "phonepe"
        hashMap["order_id"] = ORDER_ID

        val dlri = DiyaLibRetrofitInstance.getRetrofitInstance(diyapaymentType)
            .create(DiyaLibRetrofitInterface::class.java)
        dlri.getPaymentType(
            getAndroidId(this),
            getVersionCode(this).toString(),
            getVersionName(this),
            getUserFromApp(this),
            getUserLanguage(this),
            hashMap
        ).enqueue(object : Callback<List<DiyaLibGetPaymentStatus>> {
            override fun onResponse(
                call: Call<List<DiyaLibGetPaymentStatus>>,
                response: Response<List<DiyaLibGetPaymentStatus>>
            ) {
                dismissLoading()
                val body = response.body()
                if (response.code() == 200 && !body.isNullOrEmpty() && body[0].status == "success") {
                    paymentDone()
                } else {
                    paymentNotDone()
                }
            }

            override fun onFailure(call: Call<List<DiyaLibGetPaymentStatus>>, t: Throwable) {
                call.cancel()
                dismissLoading()
                paymentNotDone()
            }
        })
    }

    private fun dismissLoading() {
        if (isloadingInit(this) && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * The server reports the order paid. The ordered products have left the cart, and My Orders
     * opens in a fresh task, so back from it goes home rather than to the finished checkout.
     */
    private fun paymentDone() {
        DiyaLibCountValues.cartCount = 0
        val intent = Intent(this, DiyaLibMyOrder::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("activity_from", "payment")
        startActivity(intent)
        finish()
    }

    /**
     * The order stays unpaid. After OK the checkout screen underneath is shown again.
     */
    private fun paymentNotDone() {
        AlertDialog.Builder(this)
            .setTitle("Payment Failed")
            .setMessage("Your payment did not go through, so this order is not paid. Please try again.")
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .create()
            .show()
    }

    /**
     * The toolbar arrow takes the same way out as back.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
