/*
 * Routes an incoming deep link to a screen of the store library. onCreate reads the link data and
 * the "goto" extra. Named goto targets open the cart, wishlist, orders or home screen, and any
 * other value hands the link text to openProduct. openProduct checks the link against a web host,
 * the storeapp scheme and a scheme and host read from manifest meta-data. It then picks a blog,
 * collection, category or product screen by substring, copying nonblank c, s and m parameters into
 * DiyaLibCampaign. Most routes start one activity or a custom tab and then finish this one, and a
 * screen-view analytics event is logged after routing.
 */
package com.brinoria.diya_library.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.objects.DiyaLibCampaign
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.getUserFromApp

class DiyaLibDeepLink : AppCompatActivity() {
    /**
     * Starts as the empty string but is overwritten with the "goto" extra, which is null when the
     * intent has no such extra. That null is what sends a plain link straight to openProduct.
     */
    var go_to: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent carries no data, Kotlin's toString() on null yields the text "null".
        // That string is never passed to openProduct; without link data this activity finishes.
        val data_uri = intent.data.toString()
        // insertValues runs before any campaign parameter is parsed. openProduct calls it again
        // after updating DiyaLibCampaign on the collection, catid and bare-host paths.
        DiyaLibUtils.insertValues(this)
        val bi = intent
        if (bi != null) {
            go_to = bi.getStringExtra("goto")
        }
        Log.e(
            "Deeplink",
            "== data_uri : $data_uri : goto : $go_to"
        )

        // Every goto value other than "home", "mycart", "wishlist" and "myorder", including null
        // and the empty string, falls through to openProduct with the link data, or finishes when
        // there is no link data.
        when {
            // A null goto is the usual case for a link opened from outside the app, because only
            // callers that set the extra reach the named targets below.
            go_to == null -> {
                if (intent.data != null) openProduct(data_uri) else finish()
            }
            go_to!!.isNotEmpty() -> {
                if (go_to == "home") {
                    // A DIRECT_APP value of 0 sends "home" to the library's own dynamic home page.
                    // Any other value opens whatever class getOpenActivity returns, and nothing is
                    // started when that is null.
                    if (DiyaLibUtils.diyaSharedPreference.getInt(this, "DIRECT_APP") == 0) {
                        val i = Intent(this, DiyaLibActivityHomePageDynamic::class.java)
                        // NEW_TASK together with CLEAR_TASK replaces the whole current task, so
                        // back from the target screen does not return here or to earlier screens.
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.putExtra("activity_from", "deeplink")
                        startActivity(i)
                        finish()
                    } else {
                        if (DiyaLibUtils.getOpenActivity(this) != null) {
                            // getOpenActivity is called twice, once for the null check and once to
                            // build the intent.
                            val i = Intent(this, DiyaLibUtils.getOpenActivity(this))
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            i.putExtra("activity_from", "deeplink")
                            startActivity(i)
                            finish()
                        }
                    }
                } else if (go_to == "mycart") {
                    val i1 = Intent(this, DiyaLibCartList::class.java)
                    i1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    i1.putExtra("activity_from", "deeplink")
                    startActivity(i1)
                    finish()
                } else if (go_to == "wishlist") {
                    val i1 = Intent(this, DiyaLibWishList::class.java)
                    i1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    i1.putExtra("activity_from", "deeplink")
                    startActivity(i1)
                    finish()
                } else if (go_to == "myorder") {
                    val i1 = Intent(this, DiyaLibMyOrder::class.java)
                    i1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    i1.putExtra("activity_from", "deeplink")
                    startActivity(i1)
                    finish()
                } else {
                    if (intent.data != null) openProduct(data_uri) else finish()
                }
            }
            else -> {
                // Reached only when goto is the empty string, which is also the field's initial
                // value.
                if (intent.data != null) openProduct(data_uri) else finish()
            }
        }
        // finish() does not stop onCreate, so this event is logged for every route, including ones
        // that have already started another activity.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()

        // The screen name appends the value from getUserFromApp. For example, a result of "abc"
        // logs "DIYA_DEEPLINK_abc".
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "DIYA_DEEPLINK_${getUserFromApp(this)}"
        )
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            this::class.java.simpleName
        )

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun openProduct(data_uri: String) {
        // Links outside the store's own hosts and schemes are opened in a custom tab
        if (data_uri.startsWith("https://store.example/") || data_uri.startsWith("storeapp://storeapplication") || data_uri.startsWith(
                (DiyaLibUtils.getContentFromMetaData(this, "app_inapp_scheme_diya_store") + "://".toString() + DiyaLibUtils.getContentFromMetaData(this, "app_inapp_host_diya_store"))
            )
        ) {
            // Branch order matters. Any link containing "blogs" anywhere is a blog, even if it
            // also has collection or id parameters, and "collection" is tested before the catid
            // and id query forms.
            if (data_uri.contains("blogs")) {
                val l = data_uri.split("/")
                // The last "/" piece is the blog id. For example, ".../blogs/my-post" gives
                // "my-post", while a trailing slash gives an empty title_id.
                val title_id = (l[l.size - 1])
                // Web-host links clear the task and are tagged "deeplink". In-app scheme links are
                // stacked on the current task and tagged "homepage", and the same split is
                // repeated in the branches below.
                if (data_uri.contains("https://store.example/")) {
                    val intent =
                        Intent(this@DiyaLibDeepLink, DiyaLibBlogFullView::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("activity_from", "deeplink")
                    intent.putExtra("title_id", title_id)
                    intent.putExtra("title", "Store Blog")
                    startActivity(intent)
                    finish()
                } else {
                    val intent =
                        Intent(this@DiyaLibDeepLink, DiyaLibBlogFullView::class.java)
                    intent.putExtra("activity_from", "homepage")
                    intent.putExtra("title_id", title_id)
                    intent.putExtra("title", "Store Blog")
                    startActivity(intent)
                    finish()
                }
            } else if (data_uri.contains("collection")) {
                val uri = Uri.parse(data_uri)
                val col_index = uri.pathSegments.indexOf("collection")
                // If "collection" appears only in the query, or is the last segment, pro_id is
                // null and the link falls through to a custom tab below.
                val pro_id = if (col_index >= 0) uri.pathSegments.getOrNull(col_index + 1) else null
                var c = uri.getQueryParameter("c")?:""
                var s = uri.getQueryParameter("s")?:""
                var m = uri.getQueryParameter("m")?:""
                if (pro_id != null) {
                    // Campaign fields are overwritten only by nonblank values, so an earlier c, s
                    // or m survives a link that omits them. trim with it <= ' ' strips control
                    // characters as well as spaces.
                    if (c.trim { it <= ' ' }.isNotEmpty()) DiyaLibCampaign.c = c
                    if (s.trim { it <= ' ' }.isNotEmpty()) DiyaLibCampaign.s = s
                    if (m.trim { it <= ' ' }.isNotEmpty()) DiyaLibCampaign.m = m
                    DiyaLibUtils.insertValues(this)
                    if (data_uri.contains("https://store.example/")) {
                        val intent = Intent(
                            this@DiyaLibDeepLink,
                            DiyaLibCategoryProductListNew::class.java
                        )
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("activity_from", "deeplink")
                        intent.putExtra("category_id", pro_id)
                        intent.putExtra("category_name", "Store")
                        intent.putExtra("category_action", "collection")
                        startActivity(intent)
                        finish()
                    } else {
                        val intent = Intent(
                            this@DiyaLibDeepLink,
                            DiyaLibCategoryProductListNew::class.java
                        )
                        intent.putExtra("activity_from", "homepage")
                        intent.putExtra("category_id", pro_id)
                        intent.putExtra("category_name", "Store")
                        intent.putExtra("category_action", "collection")
                        startActivity(intent)
                        finish()
                    }
                } else {
                    DiyaLibUtils.custom_tabs(this, data_uri)
                    finish()
                }
            } else if (data_uri.contains("?catid=")) {
                var pro_id = ""
                var c = ""
                var m = ""
                var s = ""
                if (data_uri.trim { it <= ' ' }
                        .isNotEmpty()
                ) {
                    // Splitting on "&" puts the scheme, host, path and first query pair in the
                    // first piece. Later pieces are the remaining key=value pairs, and trailing
                    // empty pieces from a final "&" are dropped.
                    val lines = data_uri.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    for (aline in lines) {
                        Log.e("img slider", "== diya url : $aline")
                        if (aline.contains("?catid=")) {
                            val lines2 = aline.split("?")
                            for (aline2 in lines2) {
                                if (aline2.contains("catid=")) {
                                    val n = aline.lastIndexOf("catid=")
                                    pro_id = aline.substring(n)
                                    pro_id = pro_id.trim { it <= ' ' }
                                    pro_id = pro_id.replace("catid=".toRegex(), "")
                                }
                            }
                        } else if (aline.contains("c=")) {
                            c = aline.trim { it <= ' ' }
                            c = c.replace("c=".toRegex(), "")
                        } else if (aline.contains("s=")) {
                            s = aline.trim { it <= ' ' }
                            s = s.replace("s=".toRegex(), "")
                        } else if (aline.contains("m=")) {
                            m = aline.trim { it <= ' ' }
                            m = m.replace("m=".toRegex(), "")
                        }
                    }
                }
                Log.e("img slider", "== diya pro_id : $pro_id")
                Log.e("img slider", "== diya c : $c")
                if (c.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.c = c
                }
                if (s.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.s = s
                }
                if (m.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.m = m
                }
                DiyaLibUtils.insertValues(this)
                // Unlike the collection branch, the category id is sent even when empty, and no
                // category_action extra is added.
                if (data_uri.contains("https://store.example/")) {
                    val intent = Intent(
                        this@DiyaLibDeepLink,
                        DiyaLibCategoryProductListNew::class.java
                    )
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("activity_from", "deeplink")
                    intent.putExtra("category_id", pro_id)
                    intent.putExtra("category_name", "Store")
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(
                        this@DiyaLibDeepLink,
                        DiyaLibCategoryProductListNew::class.java
                    )
                    intent.putExtra("activity_from", "homepage")
                    intent.putExtra("category_id", pro_id)
                    intent.putExtra("category_name", "Store")
                    startActivity(intent)
                    finish()
                }
            } else if (data_uri.contains("?id=")) {
                var pro_id = ""
                var c = ""
                var m = ""
                var s = ""
                var lang = ""
                var offer = ""
                if (data_uri.trim { it <= ' ' }
                        .isNotEmpty()
                ) {
                    val lines = data_uri.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    for (aline in lines) {
                        Log.e("img slider", "== diya url : $aline")
                        if (aline.contains("?id=")) {
                            val lines2 = aline.split("?")
                            for (aline2 in lines2) {
                                if (aline2.contains("id=")) {
                                    val n = aline.lastIndexOf("id=")
                                    pro_id = aline.substring(n)
                                    pro_id = pro_id.trim { it <= ' ' }
                                    // replace removes every "id=" in the piece, not only the
                                    // leading key.
                                    pro_id = pro_id.replace("id=".toRegex(), "")
                                }else {
                                    // The last path segment before the query is passed on as the product url
                                    val line = aline2.split("/")
                                    lang = (line[line.size - 1])
                                }
                            }
                        } else if (aline.contains("c=")) {
                            c = aline.trim { it <= ' ' }
                            c = c.replace("c=".toRegex(), "")
                        } else if (aline.contains("s=")) {
                            s = aline.trim { it <= ' ' }
                            s = s.replace("s=".toRegex(), "")
                        } else if (aline.contains("m=")) {
                            m = aline.trim { it <= ' ' }
                            m = m.replace("m=".toRegex(), "")
                        } else if (aline.contains("offer=")) {
                            offer = aline.trim { it <= ' ' }
                            offer = offer.replace("offer=".toRegex(), "")
                        }
                    }
                }
                Log.e("img slider", "== diya pro_id : $pro_id")
                Log.e("img slider", "== diya c : $c")
                Log.e("img slider", "== diya lang : $lang")
                if (c.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.c = c
                }
                if (s.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.s = s
                }
                if (m.trim { it <= ' ' }.isNotEmpty()) {
                    DiyaLibCampaign.m = m
                }
                // Only a nonblank product id opens a product screen. Otherwise the whole link goes
                // to a custom tab. This branch does not call insertValues after setting the
                // campaign fields.
                if (pro_id.trim { it <= ' ' }.isNotEmpty()) {
                    if (data_uri.contains("https://store.example/")) {
                        // An empty offer opens the merged product view, while any offer value
                        // opens the plain product view. The example, with offer "1", opens
                        // DiyaLibProductFullViewNew with product_id "42".
                        if (offer.isEmpty()) {
                            val intent = Intent(
                                this@DiyaLibDeepLink,
                                DiyaLibMergeProductFullViewNew::class.java
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.putExtra("activity_from", "deeplink")
                            intent.putExtra("product_id", "$pro_id")
                            // Encoded spaces in the path segment are turned back into spaces. For
                            // example, "red%20shoe" becomes "red shoe".
                            intent.putExtra("product_url", "${lang.replace("%20"," ")}")
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(
                                this@DiyaLibDeepLink,
                                DiyaLibProductFullViewNew::class.java
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.putExtra("activity_from", "deeplink")
                            intent.putExtra("product_id", "$pro_id")
                            intent.putExtra("product_url", "${lang.replace("%20"," ")}")
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        if (offer.isEmpty()) {
                            val intent = Intent(
                                this@DiyaLibDeepLink,
                                DiyaLibMergeProductFullViewNew::class.java
                            )
                            intent.putExtra("activity_from", "homepage")
                            intent.putExtra("product_id", "$pro_id")
                            intent.putExtra("product_url", "${lang.replace("%20"," ")}")
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(
                                this@DiyaLibDeepLink,
                                DiyaLibProductFullViewNew::class.java
                            )
                            intent.putExtra("activity_from", "homepage")
                            intent.putExtra("product_id", "$pro_id")
                            intent.putExtra("product_url", "${lang.replace("%20"," ")}")
                            startActivity(intent)
                            finish()
                        }
                    }
                } else {
                    DiyaLibUtils.custom_tabs(this, data_uri)
                    finish()
                }
            } else if (data_uri.contains("https://store.example/")) {
                DiyaLibUtils.insertValues(this)
                if (DiyaLibUtils.diyaSharedPreference.getInt(this, "DIRECT_APP") == 0) {
                    val i = Intent(this, DiyaLibActivityHomePageDynamic::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    i.putExtra("activity_from", "deeplink")
                    startActivity(i)
                    finish()
                } else {
                    if (DiyaLibUtils.getOpenActivity(this)!=null){
                        val i = Intent(this, DiyaLibUtils.getOpenActivity(this))
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        i.putExtra("activity_from", "deeplink")
                        startActivity(i)
                        finish()
                    } else {
                        finish()
                    }
                }
            } else if (data_uri.startsWith(
                    (DiyaLibUtils.getContentFromMetaData(
                        this,
                        "app_inapp_scheme_diya_store"
                    ) + "://".toString() + DiyaLibUtils.getContentFromMetaData(
                        this,
                        "app_inapp_host_diya_store"
                    ))
                )
            ) {
                DiyaLibUtils.insertValues(this)
                finish()
            } else if (data_uri
                    .contains("storeapp://storeapplication")
            ) {
                DiyaLibUtils.insertValues(this)
                finish()
            } else {
                // Kept for completeness, because every link reaching this block already matched
                // one of the three prefixes tested above.
                DiyaLibUtils.custom_tabs(this, data_uri)
                finish()
            }
        } else {
            // Only links outside the store prefixes reach here. If custom_tabs throws, the stack
            // trace is printed and this activity is finished.
            try {
                DiyaLibUtils.custom_tabs(this, data_uri)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }
}
