package com.brinoria.diya_library.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLayoutWebBinding
import com.brinoria.diya_library.support.DiyaLibUtils

/**
 * Shows the result page of a placed cash on delivery order (extra "url", the redirect_url of
 * api/codOrder). The order is already placed and the checkout screen is finished, so leaving this
 * page goes back to the home page in a fresh task, with activity_from "payment".
 */
class DiyaLibPaymentCod : AppCompatActivity() {

    lateinit var binding: DiyaLayoutWebBinding

    /**
     * DIRECT_APP 0 returns to the library home page. Any other value returns to the activity
     * reported by getOpenActivity; when that is null, back does nothing, as on the other screens.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val home = if (DiyaLibUtils.diyaSharedPreference.getInt(this@DiyaLibPaymentCod, "DIRECT_APP") == 0) {
                DiyaLibActivityHomePageDynamic::class.java
            } else {
                DiyaLibUtils.getOpenActivity(this@DiyaLibPaymentCod)
            }
            if (home != null) {
                val intent = Intent(this@DiyaLibPaymentCod, home)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("activity_from", "payment")
                startActivity(intent)
                finish()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLayoutWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.title = "Order Status"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)

        // Links of the result page stay inside this view.
        binding.web.settings.javaScriptEnabled = true
        binding.web.webViewClient = WebViewClient()
        binding.web.loadUrl(intent.getStringExtra("url").toString())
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
