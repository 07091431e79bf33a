/*
 * Opens one web page inside the library, from the "url" extra. The toolbar arrow closes the
 * screen, and a loading layer covers the page from each page start until that page finishes.
 */
package com.brinoria.diya_library.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibLayoutWebViewBinding

/**
 * Shows the page named by the "url" extra in a WebView, with a back arrow in the toolbar.
 */
class DiyaLibWebView : AppCompatActivity() {
    lateinit var binding: DiyaLibLayoutWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(R.drawable.diya_icon_back_arrow)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.webView.settings.javaScriptEnabled = true
        // With its own WebViewClient the view loads followed links itself, and its two callbacks
        // drive the loading layer; each page that starts, a redirect included, shows the layer
        // again.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.layoutLoading.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.layoutLoading.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        // A missing extra loads an empty string rather than null.
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
