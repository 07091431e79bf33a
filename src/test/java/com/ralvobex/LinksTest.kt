/*
 * Robolectric tests check how the app routes links to screens. The routes covered are the home's
 * collapse row and the explore page it opens, web and custom-scheme links handed to InAppDeeplink,
 * push notifications carrying a goto value, and the in-app popup's collection link. Many routes
 * pass through DiyaLibDeepLink, whose next started intent assertScreen checks for the target
 * activity, its activity_from extra and the named extras. TestHost supplies the server, activity
 * launching and looper waiting, and the server's request log shows what each screen asked for.
 */
package com.ralvobex

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibBlogFullView
import com.brinoria.diya_library.activity.DiyaLibCartList
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibDeepLink
import com.brinoria.diya_library.activity.DiyaLibExploreHomeActivity
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibMyOrder
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibWishList
import com.google.firebase.messaging.RemoteMessage
import com.ralvobex.TestHost.idleUntil
import com.ralvobex.TestHost.server
import com.ralvobex.fcm.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J32 explore page, J35 deep links, J36 in-app link routing. */
@RunWith(RobolectricTestRunner::class)
class LinksTest {

    @Test
    fun theCollapseRowOpensTheExplorePageWhoseCardsOpenWhatTheyName() {
        TestHost.start()
        val home = TestHost.openHome(firstRun = true).get()
        val sections = home.findViewById<RecyclerView>(R.id.dynamic_recycler)
        // Scrolling down loads the next pages of sections until the collapse row (template 22) comes.
        var row = -1
        // Each poll scrolls to the current last row so later pages can load, then looks again for
        // a row of view type 22. Up to 30 seconds of waiting are allowed.
        assertTrue(idleUntil(30_000) {
            sections.scrollToPosition(sections.adapter!!.itemCount - 1)
            // -1 means no such row yet, which keeps the poll going.
            row = (0 until sections.adapter!!.itemCount).firstOrNull { sections.adapter!!.getItemViewType(it) == 22 } ?: -1
            row >= 0
        })
        sections.scrollToPosition(row)
        assertTrue(idleUntil { sections.findViewHolderForAdapterPosition(row) != null })
        val collapse = sections.findViewHolderForAdapterPosition(row)!!.itemView
        val grid = collapse.findViewById<RecyclerView>(R.id.dynamic_recyclergrid)
        // The collapse row's grid holds three cards.
        assertEquals(3, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val product = shadowOf(home).nextStartedActivity
        assertEquals(DiyaLibMergeProductFullViewNew::class.java.name, product.component!!.className)
        assertEquals("10", product.getStringExtra("product_id"))
        val explore = collapse.findViewById<TextView>(R.id.exploretext)
        assertEquals("Explore", explore.text.toString())

        // Opened while the server is down, the page offers Retry.
        lateinit var page: DiyaLibExploreHomeActivity
        TestHost.whileServerDown {
            explore.performClick()
            page = TestHost.follow(home, DiyaLibExploreHomeActivity::class.java).get()
            assertTrue(idleUntil { page.bindingExplore.layoutWarning.visibility == View.VISIBLE })
        }
        // The title is shown even though the page's content failed to load.
        assertEquals("Festival store", page.supportActionBar!!.title)
        assertEquals("Check Your Internet Connection.", page.bindingExplore.warningText.text.toString())
        page.bindingExplore.warningTextClick.performClick()
        val list = page.bindingExplore.recyclerView
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(1) != null })
        assertTrue(server.log().any { "action=homeExplore" in it })
        // Each list item holds two cards, title and title2, so the first two items give four names
        // in order.
        val cards = (0..1).flatMap { i ->
            val item = list.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(item.findViewById<TextView>(R.id.title), item.findViewById<TextView>(R.id.title2))
        }
        assertEquals(listOf("Diyas", "Festive picks", "Home decor", "Jewellery"), cards.map { it.text.toString() })

        // cardview2 is the first item's second card, which opens collection 7.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardview2).performClick()
        val collection = shadowOf(page).nextStartedActivity
        assertEquals(DiyaLibCategoryProductListNew::class.java.name, collection.component!!.className)
        assertEquals("7", collection.getStringExtra("category_id"))
        assertEquals("collection", collection.getStringExtra("category_action"))
    }

    /**
     * The expected target depends on the link's shape. A product path with id opens the merge
     * product view, and adding offer=1 opens the single product view instead. catid opens a
     * category, /collection/7 a collection and /blogs/silk-care a blog. The custom scheme opens a
     * product marked as from the homepage, and the bare site root opens the home. Other hosts open
     * a browser tab.
     */
    @Test
    fun storeLinksOpenTheirScreensAndOtherLinksABrowserTab() {
        TestHost.start()
        val product = open("https://store.example/red%20silk%20saree?id=1&c=mail&s=news&m=link")
        // product_url is the decoded path, with %20 turned into spaces; the c, s and m parameters
        // are not checked here.
        assertScreen(product, DiyaLibMergeProductFullViewNew::class.java, "deeplink", "product_id" to "1", "product_url" to "red silk saree")
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            product.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertScreen(open("https://store.example/anarkali%20kurti?id=7&offer=1"), DiyaLibProductFullViewNew::class.java,
            "deeplink", "product_id" to "7", "product_url" to "anarkali kurti")
        assertScreen(open("https://store.example/sarees?catid=1"), DiyaLibCategoryProductListNew::class.java,
            "deeplink", "category_id" to "1")
        assertScreen(open("https://store.example/collection/7?c=mail&s=news&m=link"), DiyaLibCategoryProductListNew::class.java,
            "deeplink", "category_id" to "7", "category_action" to "collection")
        assertScreen(open("https://store.example/blogs/silk-care"), DiyaLibBlogFullView::class.java,
            "deeplink", "title_id" to "silk-care")
        assertScreen(open("storeapp://storeapplication/red%20silk%20saree?id=1"), DiyaLibMergeProductFullViewNew::class.java,
            "homepage", "product_id" to "1")
        assertScreen(open("https://store.example/"), DiyaAppHomePageDynamic::class.java, "deeplink")

        val tab = open("https://www.example.org/handloom")
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://www.example.org/handloom", tab.dataString)
        // The custom-tabs session extra marks this view intent as a browser tab rather than a
        // plain view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))

        // The screens opened load what the links named.
        val blog = TestHost.launch(DiyaLibBlogFullView::class.java, open("https://store.example/blogs/silk-care")).get()
        // The blog's webview receives its page through loadDataWithBaseURL.
        assertTrue(idleUntil { shadowOf(blog.binding.webview).lastLoadDataWithBaseURL != null })
        TestHost.launch(DiyaLibProductFullViewNew::class.java, open("https://store.example/anarkali%20kurti?id=7&offer=1"))
        assertTrue(idleUntil { server.log().any { "action=getSingleData" in it && "productId=7" in it } })
    }

    /**
     * For each goto value the service posts a notification from a data message. The notification's
     * tap intent is launched as DiyaLibDeepLink, which must open the matching screen marked as
     * from deeplink.
     */
    @Test
    fun aPushedGotoOpensHomeCartWishlistOrMyOrders() {
        TestHost.start()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val screens = mapOf("home" to DiyaAppHomePageDynamic::class.java, "mycart" to DiyaLibCartList::class.java,
            "wishlist" to DiyaLibWishList::class.java, "myorder" to DiyaLibMyOrder::class.java)
        for ((goto, screen) in screens) {
            service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com").setData(mapOf("type" to "sridiya",
                "ntype" to "bt", "title" to "Offers", "content" to "New offers", "goto" to goto, "deeplink" to "", "image" to "")).build())
            // The last posted notification is the one just posted; its PendingIntent's saved
            // intents give the intent a tap would send.
            val tap = shadowOf(shadowOf(notifications).allNotifications.last().contentIntent).savedIntents.last()
            val router = TestHost.launch(DiyaLibDeepLink::class.java, tap).get()
            assertScreen(shadowOf(router).nextStartedActivity, screen, "deeplink")
        }
    }

    @Test
    fun thePopupsCollectionLinkOpensTheCollectionAndTagsTheCartWithItsCampaign() {
        TestHost.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // First run: the privacy terms are agreed to; the in-app popup comes on the next start.
        TestHost.openHome(firstRun = true)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree_txt).performClick()
        val home = TestHost.openHome(firstRun = true).get()
        lateinit var popup: android.app.Dialog
        // Each poll reads the latest dialog again, until it is showing with its close icon
        // visible.
        assertTrue(idleUntil {
            popup = ShadowDialog.getLatestDialog()
            popup.isShowing && popup.findViewById<View>(R.id.close_icon)?.visibility == View.VISIBLE
        })
        popup.findViewById<View>(R.id.imageview).performClick()
        assertTrue(idleUntil { server.log().any { "click_from=PopupDialog" in it } })

        val collection = TestHost.follow(home, DiyaLibCategoryProductListNew::class.java).get()
        assertEquals("7", collection.intent.getStringExtra("category_id"))
        assertEquals("collection", collection.intent.getStringExtra("category_action"))
        // The first product tile sits in a nested list inside the first row of the collection
        // list; it is null until both are bound.
        fun tile() = collection.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView
        assertTrue(idleUntil { tile() != null })
        assertEquals("Red Silk Saree", tile()!!.findViewById<TextView>(R.id.title).text.toString())

        // A guest adds it to the cart, logs in, and the cart goes to the server with the popup's tags.
        tile()!!.findViewById<View>(R.id.textViewAddToCart).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.idleFor(100)
        TestHost.login(collection)
        // The cart is read from the single getUserData request, from after cart_pro_id= up to the
        // "] " that ends it; the closing bracket is left out.
        val cart = server.log().single { "action=getUserData" in it }.substringAfter("cart_pro_id=").substringBefore("] ")
        assertTrue(cart, "\"productId\":\"1\"" in cart && "\"c\":\"popup\"" in cart)
        assertTrue(cart, "\"s\":\"app\"" in cart && "\"m\":\"inapp\"" in cart)
    }

    /** The host delivers [link] to InAppDeeplink; returns what the deep-link router then starts. */
    private fun open(link: String): Intent {
        val host = TestHost.launch(InAppDeeplink::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()
        val router: Activity = TestHost.follow(host, DiyaLibDeepLink::class.java).get()
        // nextStartedActivity gives the intent the router started, which each caller then checks.
        return shadowOf(router).nextStartedActivity
    }

    /**
     * Extras are compared with the key as the failure message, so a wrong value names the extra
     * that differs.
     */
    private fun assertScreen(intent: Intent, screen: Class<*>, from: String, vararg extras: Pair<String, String>) {
        assertEquals(screen.name, intent.component!!.className)
        assertEquals(from, intent.getStringExtra("activity_from"))
        extras.forEach { (key, value) -> assertEquals(key, value, intent.getStringExtra(key)) }
    }
}
