/*
 * Shows one blog post full screen: the launching intent supplies the post id and title, a view
 * model fetches the post, and the result fills a header image and a WebView. getProduct starts
 * each fetch and shows the shimmer panel, the observers in initViewModel fill in content or a
 * warning panel, and onPageFinished finally reveals the content. Links tapped in the page, and the
 * header image, are routed to in-app category or product screens, to a dialer or to custom tabs,
 * and campaign values found in them are stored on DiyaLibCampaign. All back navigation goes
 * through one callback, which for deeplink launches starts a home activity in a fresh task instead
 * of only finishing.
 */
package com.brinoria.diya_library.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibBlogActivityFullViewBinding
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.support.BASE_URL_BLOG
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.URL_REFUND
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.DiyaLibUtils

class DiyaLibBlogFullView : AppCompatActivity() {

    lateinit var binding: DiyaLibBlogActivityFullViewBinding
    lateinit var viewModel: DiyaLibViewModel

    /**
     * onCreate overwrites these three with getStringExtra, so each becomes null when its extra is
     * missing; titlefrom is later dereferenced with !! in the tracking map, which then throws if
     * no "title" extra was sent.
     */
    var titlefrom: String? = ""
    var titleid: String? = ""
    var fromapp: String? = ""
    /**
     * Holds the last link pulled from the post body and is read only by the header-image click;
     * until the first successful fetch it is empty, so earlier taps on the image do nothing.
     */
    var url: String? = ""

    /**
     * Enabled from creation, so it replaces the default back behaviour for system back and,
     * through onOptionsItemSelected, for the toolbar up arrow as well. For deeplink launches a
     * stored DIRECT_APP of 0 picks DiyaLibActivityHomePageDynamic, any other value picks the class
     * from getOpenActivity; the clear-task and new-task flags make that target the only activity
     * of a new task.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (fromapp == "deeplink") {
                if (DiyaLibUtils.diyaSharedPreference.getInt(this@DiyaLibBlogFullView, "DIRECT_APP") == 0) {
                    val intent = Intent(this@DiyaLibBlogFullView, DiyaLibActivityHomePageDynamic::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtra("activity_from", "deeplink")
                    }
                    startActivity(intent)
                    finish()
                } else {
                    // When getOpenActivity yields null in deeplink mode, this branch neither
                    // navigates nor finishes, so the back press is consumed and the screen stays
                    // open.
                    if (DiyaLibUtils.getOpenActivity(this@DiyaLibBlogFullView) != null) {
                        val openActivity = DiyaLibUtils.getOpenActivity(this@DiyaLibBlogFullView)!!
                        val intent = Intent(this@DiyaLibBlogFullView, openActivity).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            putExtra("activity_from", "deeplink")
                        }
                        startActivity(intent)
                        finish()
                    }
                }
            } else finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibBlogActivityFullViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The extras are read before the toolbar is set up, because the title shown there comes
        // from titlefrom.
        intent?.apply {
            fromapp = getStringExtra("activity_from")
            titleid = getStringExtra("title_id")
            titlefrom = getStringExtra("title")
        }

        setSupportActionBar(binding.toolbar)
        // setSupportActionBar has just installed the toolbar, so supportActionBar is non-null for
        // these calls.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        supportActionBar!!.setTitle(titlefrom)

        // The warning panel's button reruns the same fetch; the noInternetMessage observer sets
        // its label.
        binding.warningTextClick.setOnClickListener {
            getProduct()
        }

        // The header image acts as a link to url. Only links starting with the store prefix react;
        // they are split into three shapes: category links with "?catid=", product links with
        // "?id=", and any other store link, which leaves this screen.
        binding.collapseImage.setOnClickListener {
            if (!url.isNullOrEmpty() && url!!.startsWith("https://store.example/")) {
                if (url!!.contains("?catid=")) {
                    if (DiyaLibUtils.isNetworkAvailable(this)) {
                        // Everything after "?catid=" becomes the id, including any later
                        // parameters; for ".../shop/rings?catid=42" catid is "42" and catname is
                        // "rings", though the intent sends an empty category_name.
                        val catid = url!!.split("?catid=")[1]
                        val name = url!!.split("?catid=")[0].split("/")
                        val catname = name[name.size - 1]
                        DiyaLibUtils.insertValues(this)
                        val categoryIntent = Intent(this, DiyaLibCategoryProductListNew::class.java)
                        categoryIntent.putExtra("activity_from", "home")
                        categoryIntent.putExtra("category_id", catid)
                        categoryIntent.putExtra("category_name", "")
                        startActivity(categoryIntent)
                    } else {
                        DiyaLibUtils.showToastMessage(this, NET_CHECK)
                    }
                } else if (url!!.contains("?id=")) {
                    if (DiyaLibUtils.isNetworkAvailable(this)) {
                        var pro_id = ""
                        var lang = ""
                        var c = ""
                        var s = ""
                        var m = ""

                        // Product link: product id and path, plus optional campaign parameters c, s and m
                        if (url!!.trim().isNotEmpty()) {
                            // Trace for ".../en/ring%20gold?id=17&c=mail&s=x": splitting on "&"
                            // gives three pieces; the first splits on "?" into the path, whose
                            // last segment "ring%20gold" goes to lang, and "id=17", giving pro_id
                            // "17". The other pieces give c "mail" and s "x". Pieces are tested
                            // for "c=" before "s=" and "m=", so a piece holding several markers
                            // goes to the first one matched.
                            for (value in url!!.split("&").dropLastWhile { it.isEmpty() }) {
                                Log.e("img slider", "== diya url : $value")
                                if (value.contains("?id=")) {
                                    for (res in value.split("?")) {
                                        if (res.contains("id=")) {
                                            pro_id = value.substring(value.lastIndexOf("id=")).trim().replace("id=", "")
                                        } else {
                                            val splitSlash = res.split("/")
                                            lang = splitSlash[splitSlash.size - 1]
                                        }
                                    }
                                } else if (value.contains("c=")) {
                                    c = value.trim().replace("c=", "")
                                }
                                else if (value.contains("s=")) {
                                    s = value.trim().replace("s=", "")
                                }
                                else if (value.contains("m=")) {
                                    m = value.trim().replace("m=", "")
                                }
                            }
                        }

                        Log.e("img slider", "== diya pro_id : $pro_id")
                        Log.e("img slider", "== diya c : $c")
                        Log.e("img slider", "== diya lang : $lang")

                        // Only non-blank values overwrite DiyaLibCampaign, so values stored from
                        // an earlier link persist when this link lacks them.
                        if (c.trim().isNotEmpty()) {
                            DiyaLibCampaign.c =c
                        }
                        if (s.trim().isNotEmpty()) {
                            DiyaLibCampaign.s = s
                        }
                        if (m.trim().isNotEmpty()) {
                            DiyaLibCampaign.m = m
                        }

                        // Without a product id the whole link opens in custom tabs instead.
                        // product_url gets lang with "%20" turned into spaces, so "ring%20gold" is
                        // sent as "ring gold".
                        if (pro_id.trim().isNotEmpty()) {
                            val intent = Intent(this, DiyaLibMergeProductFullViewNew::class.java)
                            intent.putExtra("activity_from", "from_slider")
                            intent.putExtra("product_id", "$pro_id")
                            intent.putExtra("product_url", ("$lang".replace("%20", " ")))
                            startActivity(intent)
                        }else {
                            DiyaLibUtils.custom_tabs(this, url!!)
                        }
                    } else {
                        DiyaLibUtils.showToastMessage(this, NET_CHECK)
                    }
                } else {
                    if (DiyaLibUtils.isNetworkAvailable(this)) {
                        // A store link with neither marker runs the registered tab-change
                        // function, if one is set, and then the back logic, so the user leaves
                        // this screen.
                        DiyaLibFunctionHolder.functionChangeTabPosition?.invoke()
                        onBackPressedCallback.handleOnBackPressed()
                    } else {
                        DiyaLibUtils.showToastMessage(this, NET_CHECK)
                    }
                }
            }
        }

        initViewModel()

        // The screen name joins the app source and the post title, e.g. source "app1" and title
        // "Care" give "DIYA_BLOG_FULL_VIEW_app1_Care".
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "DIYA_BLOG_FULL_VIEW_" + getUserFromApp(this) + "_" + titlefrom
        )
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        // Tracking payload with a fixed set of keys; most are blank, and only click_from,
        // page_name and the user, device and version fields carry values.
        val trackmap = mapOf(
            "action" to "track_record",
            "click_link" to "",
            "category" to "",
            "product_name" to "",
            "category_id" to "",
            "product_id" to "",
            "template_id" to "",
            "single_view" to "",
            "add_to_cart" to "",
            "add_to_wishlist" to "",
            "remove_to_cart" to "",
            "remove_to_wishlist" to "",
            "search_text" to "",
            "click_from" to titlefrom!!,
            "page_name" to "BlogFullView",
            "dateview" to "",
            "userId" to getUserId(this),
            "lang_id" to getUserLanguage(this),
            "from_app" to "${getUserFromApp(this)}",
            "android_id" to getAndroidId(this),
            "version_code_app" to getVersionCode(this).toString(),
            "version_code_lib" to getVersionCodeLibrary()
        )

        DiyaLibUtils.sentTrack(this,trackmap)
    }

    /**
     * The up arrow reuses the back callback, so deeplink launches navigate to the home activity
     * here too.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Builds the view model for the blog base URL, attaches both observers and only then starts
     * the first fetch. The !! on getRetrofitInstance throws if it returns null.
     */
    private fun initViewModel() {
        val retrofitService = DiyaLibRetrofitInstance.getRetrofitInstance(BASE_URL_BLOG)!!
            .create(DiyaLibRetrofitInterface::class.java)
        // ViewModelProvider with the activity as owner returns the same view model across
        // configuration changes; the factory supplies the repository built around the Retrofit
        // service.
        viewModel = ViewModelProvider(this, DiyaLibViewModelFactory(DiyaLibRepository(retrofitService))).get(DiyaLibViewModel::class.java)

        viewModel.getBlogFullViewNew.observe(this@DiyaLibBlogFullView) {
            // Image loads use a 60-second timeout, and the same loading drawable serves as both
            // placeholder and error image.
            Glide.with(this).setDefaultRequestOptions(RequestOptions().timeout(60 * 1000))
                .load("${it.blogSingleView.url1.trim()}").skipMemoryCache(false)
                .error(R.drawable.diya_image_loading)
                .placeholder(R.drawable.diya_image_loading).into(binding.collapseImage)

            Log.e("TAG", "initViewModel: ${it.blogSingleView.description}")
            Log.e("TAG", "initViewModel: ${Html.fromHtml(it.blogSingleView.description, Html.FROM_HTML_MODE_LEGACY)}")

            // The replacements run in this order so that headings are demoted by one step: h3
            // becomes h4 first, then h1 becomes h3, then h2 becomes h4. Reversing the first two
            // would turn an original h1 into h4. They are plain text replacements, so closing tags
            // and any other "h1" text change too.
            var data = Html.fromHtml(it.blogSingleView.description, Html.FROM_HTML_MODE_LEGACY).toString().replace("h3","h4").replace("h1","h3").replace("h2","h4")
            if (data.contains("<div class=\"tablecontent\">")) {
                // removeRange cuts from the start of the tablecontent div up to, but not
                // including, the first "</div>" in the text, so that closing tag remains.
                data = data.removeRange(data.indexOf("<div class=\"tablecontent\">"),data.indexOf("</div>")).toString()
            }

            // The image click opens the last link found in the description
            val html = Html.fromHtml(it.blogSingleView.description, Html.FROM_HTML_MODE_LEGACY).toString()
            // Splitting on the tag text and taking the last piece selects the last anchor. With no
            // anchor the single piece is the whole text, extractHref finds nothing, and url
            // becomes the text "null", which fails the prefix check, so image taps do nothing.
            val splithreflink = html.split("<a href=")
            Log.e("TAG", "a href: ${splithreflink[splithreflink.size - 1]}")
            // The prefix is put back because the split removed it; the regex in extractHref allows
            // the space before "=".
            val hrefLink = extractHref("<a href =" + splithreflink[splithreflink.size - 1])
            Log.e("TAG", "Extracted href: $hrefLink")
            url = hrefLink.toString()

            // The demoted and trimmed text becomes the page body.
            loadWebView(data)
        }

        // Any message other than "timeout" shows the network warning; both cases hide the content
        // and shimmer panels and relabel the button as a retry.
        viewModel.noInternetMessage.observe(this@DiyaLibBlogFullView) {
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            binding.layoutWarning.visibility = View.VISIBLE
            if (it == "timeout") {
                binding.warningImageView.setImageResource(R.drawable.diya_image_something_wrong)
                binding.warningText.text = RESPONSE_MSG
            } else {
                binding.warningImageView.setImageResource(R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK
            }
            binding.warningTextClick.text = "RETRY"
        }
        getProduct()
    }

    @SuppressLint("SetTextI18n")
    private fun getProduct() {
        binding.relativeLayoutMenu.visibility = View.GONE
        binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
        binding.layoutWarning.visibility = View.GONE
        val map = mapOf(
            "action" to "blogSingleView",
            "lang_id" to "2",
            "userId" to getUserId(this),
            "from_app" to getUserFromApp(this),
            "blogID" to "$titleid"
        )
        viewModel.getBlogSingleViewNew(this, map)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(discription: String) {
        val htmlData = ("<!DOCTYPE html> <html><head><style> body { } table { "
                + " <font face='bamini' > }</style><style> @font-face { font-family:'bamini';"
                + " src: url('file:///android_asset/baamini.ttf') } </style> </head> <body >"
                + discription + "</body></html>")

        binding.webview.loadDataWithBaseURL("", htmlData, "text/html", "utf-8", null)
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        binding.webview.setOnLongClickListener { true }
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true

        binding.webview.webViewClient = object : WebViewClient() {
            // Every path returns true, so the WebView never follows a link itself; each tapped
            // link is handled here or dropped. The outer network check covers all branches, so
            // offline taps, including phone links, only show the toast.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("webview blog", "==== link $url")
                if (DiyaLibUtils.isNetworkAvailable(this@DiyaLibBlogFullView)) {
                    if (url.startsWith("https://store.example/") || url.startsWith("http://store.example/")) {
                        // The test matches "collection" anywhere in the link. For
                        // ".../collection/summer?c=ad" the segment after "collection" gives
                        // category "summer" and c "ad"; with no segment after it, category is null
                        // and the tap does nothing.
                        if (url.contains("collection")) {
                            val uri: Uri = Uri.parse(url)
                            val segments = uri.pathSegments
                            val collectionIndex = segments.indexOf("collection")
                            val category = if (collectionIndex >= 0) segments.getOrNull(collectionIndex + 1) else null
                            val c = uri.getQueryParameter("c") ?: ""
                            val s = uri.getQueryParameter("s") ?: ""
                            val m = uri.getQueryParameter("m") ?: ""

                            if (category != null) {
                                if (c.trim().isNotEmpty()) {
                                    DiyaLibCampaign.c = c
                                }
                                if (m.trim().isNotEmpty()) {
                                    DiyaLibCampaign.m = m
                                }
                                if (s.trim().isNotEmpty()) {
                                    DiyaLibCampaign.s = s
                                }
                                DiyaLibUtils.insertValues(this@DiyaLibBlogFullView)
                                val intent = Intent(
                                    this@DiyaLibBlogFullView,
                                    DiyaLibCategoryProductListNew::class.java
                                )
                                intent.putExtra("activity_from", "home")
                                intent.putExtra("category_id", category)
                                // Collection links send a fixed category name and the "collection"
                                // action, unlike the catid route below, which sends an empty name.
                                intent.putExtra("category_name", "Example Store")
                                intent.putExtra("category_action", "collection")
                                startActivity(intent)
                                return true
                            }
                        } else if (url.contains("?catid=")) {
                            if (DiyaLibUtils.isNetworkAvailable(this@DiyaLibBlogFullView)) {
                                val catid = url.split("?catid=")[1]
                                val name = url.split("?catid=")[0].split("/")
                                val catname = name[name.size - 1]
                                DiyaLibUtils.insertValues(this@DiyaLibBlogFullView)
                                val categoryIntent = Intent(
                                    this@DiyaLibBlogFullView,
                                    DiyaLibCategoryProductListNew::class.java
                                )
                                categoryIntent.putExtra("activity_from", "home")
                                categoryIntent.putExtra("category_id", catid)
                                categoryIntent.putExtra("category_name", "")
                                startActivity(categoryIntent)
                            } else {
                                DiyaLibUtils.showToastMessage(this@DiyaLibBlogFullView, NET_CHECK)
                            }
                        } else if (url.contains("?id=")) {
                            if (DiyaLibUtils.isNetworkAvailable(this@DiyaLibBlogFullView)) {
                                var pro_id = ""
                                var lang = ""
                                var c = ""
                                var s = ""
                                var m = ""

                                // Product link: product id and path, plus optional campaign parameters c, s and m
                                if (url.trim().isNotEmpty()) {
                                    // Same parsing as the header-image click; trace it there.
                                    for (value in url.split("&").dropLastWhile { it.isEmpty() }) {
                                        Log.e("img slider", "== diya url : $value")
                                        if (value.contains("?id=")) {
                                            for (res in value.split("?")) {
                                                if (res.contains("id=")) {
                                                    pro_id = value.substring(value.lastIndexOf("id=")).trim().replace("id=", "")
                                                } else {
                                                    val splitSlash = res.split("/")
                                                    lang = splitSlash[splitSlash.size - 1]
                                                }
                                            }
                                        } else if (value.contains("c=")) {
                                            c = value.trim().replace("c=", "")
                                        }
                                        else if (value.contains("s=")) {
                                            s = value.trim().replace("s=", "")
                                        }
                                        else if (value.contains("m=")) {
                                            m = value.trim().replace("m=", "")
                                        }
                                    }
                                }

                                Log.e("img slider", "== diya pro_id : $pro_id")
                                Log.e("img slider", "== diya c : $c")
                                Log.e("img slider", "== diya lang : $lang")

                                if (c.trim().isNotEmpty()) {
                                    DiyaLibCampaign.c =c
                                }
                                if (s.trim().isNotEmpty()) {
                                    DiyaLibCampaign.s = s
                                }
                                if (m.trim().isNotEmpty()) {
                                    DiyaLibCampaign.m = m
                                }

                                if (pro_id.trim().isNotEmpty()) {
                                    val intent = Intent(this@DiyaLibBlogFullView, DiyaLibMergeProductFullViewNew::class.java)
                                    // Unlike the image click, which passes "from_slider", links
                                    // tapped in the page open the product screen with
                                    // activity_from "home".
                                    intent.putExtra("activity_from", "home")
                                    intent.putExtra("product_id", "$pro_id")
                                    intent.putExtra("product_url", ("$lang".replace("%20", " ")))
                                    startActivity(intent)
                                    return true
                                }
                                // Reached only when no product id was found.
                                DiyaLibUtils.custom_tabs(this@DiyaLibBlogFullView, url)
                            } else {
                                DiyaLibUtils.showToastMessage(this@DiyaLibBlogFullView, NET_CHECK)
                            }
                        } else {
                            // Other store links leave this screen the same way the header image
                            // does.
                            if (DiyaLibUtils.isNetworkAvailable(this@DiyaLibBlogFullView)) {
                                DiyaLibFunctionHolder.functionChangeTabPosition?.invoke()
                                onBackPressedCallback.handleOnBackPressed()
                            } else {
                                DiyaLibUtils.showToastMessage(this@DiyaLibBlogFullView, NET_CHECK)
                            }
                        }
                    } else if (url.contains("tel:")) {
                        try {
                            val dialIntent = Intent(Intent.ACTION_DIAL)
                            dialIntent.data = Uri.parse(url)
                            startActivity(dialIntent)
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            if (!DiyaLibUtils.isNetworkAvailable(this@DiyaLibBlogFullView)) {
                                DiyaLibUtils.showToastMessage(this@DiyaLibBlogFullView, NET_CHECK)
                            } else {
                                // Refund links open DiyaLibWebView with URL_REFUND, not the tapped
                                // link; Play Store detail links are consumed with no action, and
                                // everything else opens in custom tabs.
                                if (url.contains("refundpolicy")) {
                                    val in1 = Intent(this@DiyaLibBlogFullView, DiyaLibWebView::class.java)
                                    in1.putExtra("url", URL_REFUND)
                                    startActivity(in1)
                                } else if (!url.contains("https://play.google.com/store/apps/details?id")) {
                                    DiyaLibUtils.custom_tabs(this@DiyaLibBlogFullView, url)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    DiyaLibUtils.showToastMessage(this@DiyaLibBlogFullView, NET_CHECK)
                }
                return true
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // This is the only place the content panel becomes visible after getProduct hides it;
            // a 50 ms delayed post on the main looper also hides the shimmer.
            override fun onPageFinished(view: WebView, url: String) {
                try {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.relativeLayoutMenu.visibility = View.VISIBLE
                        binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                    }, 50)
                } catch (e: Exception) {
                }
                super.onPageFinished(view, url)
            }
        }
    }

    /**
     * Group 1 is the run after "href" and "=" up to a double quote, whitespace or ">", skipping
     * one optional opening double quote: `<a href ="/shop?id=5">` gives "/shop?id=5". Single
     * quotes are not stripped, so `href='a'` gives "'a'". Returns null when nothing matches.
     */
    fun extractHref(html: String): String? {
        Log.e("TAG", "extractHref: $html")
        val pattern = "<a\\s+href\\s*=\\s*[\"]?([^\"\\s>]+)[\"]?"
        val regex = Regex(pattern)
        val matchResult = regex.find(html)

        return matchResult?.groups?.get(1)?.value
    }
}
