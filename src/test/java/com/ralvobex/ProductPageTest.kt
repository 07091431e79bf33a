/*
 * Drives the library's product screens under Robolectric against the test server. Each test starts
 * a fresh host and walks from home through a category row to a product tile. It then checks what
 * the opened screen draws, which requests it sent and which screens it starts. Every test calls
 * openProduct and then shown before it reads the binding, because the product content stays hidden
 * until the description page reports loaded. Clicks that start a new screen are preceded by
 * drainStarted and followed with TestHost.follow.
 */
package com.ralvobex

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibRatingFullViewActivity
import com.brinoria.diya_library.activity.DiyaLibViewImage
import com.brinoria.diya_library.activity.DiyaLibViewImageCommentsRating
import com.brinoria.diya_library.databinding.DiyaLibLayoutProductFullViewNewBinding
import com.brinoria.diya_library.touchimageviewnew.TouchImageView
import com.ralvobex.TestHost.drainStarted
import com.ralvobex.TestHost.openCategory
import com.ralvobex.TestHost.sent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** J20 product page, J21 variants, J25 share, J26 notify me, J27 ratings and image viewers. */
@RunWith(RobolectricTestRunner::class)
class ProductPageTest {
    /**
     * A getter rather than a stored value, so each read returns the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Home → category tab (bottom bar item 1) → category [row] → product tile [tile]: the product screen it opens. */
    private fun <T : Activity> openProduct(row: Int, tile: Int, screen: Class<T>): T {
        // openCategory returns a controller; get() gives the category list activity the tile is
        // read from.
        val list = openCategory(TestHost.openHome().get(), row).get()
        // The tiles sit in a RecyclerView nested in the first row of the outer list, so this
        // returns null until both lists have bound their holders.
        fun tileView() = list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(tile)?.itemView
        // check fails the test with this message if the tiles never appear, rather than failing
        // later with a bare null.
        check(TestHost.idleUntil { tileView() != null }) { "no product tiles" }
        tileView()!!.performClick()
        // follow picks up the activity the tile click started and returns a controller of the
        // expected class.
        return TestHost.follow(list, screen).get()
    }

    /**
     * Waits for the product to be drawn. The screen shows its content once the description page has
     * loaded in the WebView; Robolectric's WebView loads nothing, so the page load is reported here as
     * the browser engine would report it.
     */
    private fun shown(b: DiyaLibLayoutProductFullViewNewBinding) {
        // Reports the page load on the WebView, which Robolectric never loads; without this the
        // menu never turns visible and the wait below times out.
        TestHost.pageFinished(b.webView)
        check(TestHost.idleUntil { b.relativeLayoutMenu.visibility == View.VISIBLE }) { "the product stayed hidden" }
    }

    @Test
    fun offerProductPageShowsPricesStockDeliveryAndRelatedProducts() {
        // Each test starts its own host, so the requests recorded by sent begin empty.
        TestHost.start()
        // Anarkali Kurti runs an offer, so its tile opens the single product view.
        val page = openProduct(1, 2, DiyaLibProductFullViewNew::class.java)
        val b = page.binding
        shown(b)
        // single() fails on zero or more than one getSingleData request, so the page loaded
        // exactly once and for product 7.
        assertTrue(sent("getSingleData").single().contains("productId=7"))
        assertEquals("Anarkali Kurti", b.producttitle.text.toString())
        assertEquals("₹899", b.textViewprice.text.toString())
        assertEquals("₹1200", b.textoriginalprizerate.text.toString())
        // The figures fit a whole percentage: (1200 − 899) / 1200 is about 25.1%, shown as 25.
        assertEquals("25% Discount Added", b.discounttext.text.toString())
        assertEquals("Festive deal ends in", b.offerheading.text.toString())
        assertTrue(b.offerheading.isShown && b.tvSeconds.isShown)
        assertEquals("In Stock", b.availabletext.text.toString())
        assertEquals("(Expected delivery date : 3-5 days)", b.deliverysubtitle.text.toString())
        assertEquals("Cash On Delivery Available", b.cashondeliverytext.text.toString())
        assertEquals("Description", b.tabLayout.getTabAt(0)!!.text)
        // The slider's first child is its ViewPager; a count of 1 means this product has one
        // image.
        assertEquals(1, (b.imageSlider.getChildAt(0) as ViewPager).adapter!!.count)
        // No one has rated it yet: the ratings block stays hidden.
        assertFalse(b.averageRating.isShown)
        // viewmore opens the ratings list and hides together with the empty ratings block.
        assertFalse(b.viewmore.isShown)
        // The buttons and the wishlist heart are there.
        assertTrue(b.textViewAddToCart.isShown)
        assertEquals("Add to Cart", b.textViewAddToCart.text.toString())
        assertTrue(b.textViewBuyNow.isShown)
        assertEquals("Buy Now", b.textViewBuyNow.text.toString())
        assertTrue(b.diyalibfav.isShown)

        // The first related product is read without waiting, so it is bound by the time shown
        // returns.
        val related = b.relatedProductsRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Printed Kurti M", related.findViewById<TextView>(R.id.title).text.toString())
        related.performClick()
        // nextStartedActivity removes the intent from Robolectric's queue of started activities,
        // so the related click is the one checked.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DiyaLibMergeProductFullViewNew::class.java.name, next.component!!.className)
        // The product id travels as a String extra, hence "5" and not 5.
        assertEquals("5", next.getStringExtra("product_id"))
    }

    @Test
    fun variantChipSwitchesTheShownProduct() {
        TestHost.start()
        // Row 0, tile 0 belongs to a variant group, so it opens the merged view and not the single
        // one.
        val page = openProduct(0, 0, DiyaLibMergeProductFullViewNew::class.java)
        val b = page.binding
        shown(b)
        assertTrue(sent("mergeGroup").single().contains("productId=1"))
        assertEquals("Variant's - Colour", b.varienttext.text.toString())
        // Waits for chip i to be bound before returning its row, since the chip list fills after
        // the group data arrives.
        fun chip(i: Int): View {
            check(TestHost.idleUntil { b.groupProduct.findViewHolderForAdapterPosition(i) != null }) { "no chip $i" }
            return b.groupProduct.findViewHolderForAdapterPosition(i)!!.itemView
        }
        assertEquals(listOf("Red", "Green", "Blue"), (0..2).map { chip(it).findViewById<TextView>(R.id.text_title).text.toString() })
        assertEquals("Red Silk Saree", b.producttitle.text.toString())
        // No offer runs on it: no offer heading, no countdown.
        assertFalse(b.offerheading.isShown || b.timerlayout.isShown)
        assertTrue(b.averageRating.isShown && b.commentSlider.isShown)

        // The chip swaps the product in place: the same binding b is read afterwards and no new
        // activity starts.
        chip(1).performClick()
        assertEquals("Green Silk Saree", b.producttitle.text.toString())
        // Green has no ratings, so the ratings block that Red showed hides again.
        assertFalse(b.averageRating.isShown)
        assertEquals("₹1250", b.textViewprice.text.toString())
        assertEquals("Only 6 left", b.availabletext.text.toString())

        chip(2).performClick()
        assertEquals("Blue Silk Saree", b.producttitle.text.toString())
        assertEquals("Out of Stock", b.availabletext.text.toString())
        // Out of stock hides Add to Cart, and Buy Now turns into the Notify Me entry.
        assertEquals(View.GONE, b.textViewAddToCart.visibility)
        assertEquals("Notify Me", b.textViewBuyNow.text.toString())

        // Back on the rated Red, its ratings and comments show again.
        chip(0).performClick()
        assertEquals("Red Silk Saree", b.producttitle.text.toString())
        assertTrue(b.averageRating.isShown && b.commentSlider.isShown)
    }

    @Test
    fun shareSendsTheShortLinkThroughThePickedApp() {
        TestHost.start()
        // The phone has one app that takes shared text.
        val chat = ComponentName("com.example.chat", "com.example.chat.ShareActivity")
        // Registers one activity that answers ACTION_SEND with text/plain, so the share list has
        // exactly one entry to pick.
        shadowOf(app.packageManager).addActivityIfNotPresent(chat)
        shadowOf(app.packageManager).addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("text/plain")
        })
        val page = openProduct(0, 0, DiyaLibMergeProductFullViewNew::class.java)
        shown(page.binding)
        page.binding.diyalibshare.performClick()
        // The dialog comes after the shorturl request, so the request is checked only once the
        // list is present.
        assertTrue(TestHost.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<ListView>(R.id.share_list) != null })
        // The target_url of the short link carries ?id=1&, the id of the opened Red Silk Saree.
        assertTrue(sent("shorturl").single().any { it.startsWith("target_url=") && it.contains("?id=1&") })
        val apps = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.share_list)
        assertEquals(1, apps.adapter.count)

        // Builds the row view from the adapter so the list's click listener receives a real view
        // for position 0.
        apps.performItemClick(apps.adapter.getView(0, null, apps), 0, 0)
        val shared = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(chat, shared.component)
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Red Silk Saree\nRs.1200"))
        // The link in the text is the server's short link, and it leads to the product.
        val link = text.substringAfter("click this link : ").trim()
        assertTrue(link, link.startsWith(TestHost.server.url() + "/s/"))
        val redirect = URL(link).openConnection() as HttpURLConnection
        // Redirects are turned off so the 302 and its Location header can be read instead of being
        // followed.
        redirect.instanceFollowRedirects = false
        assertEquals(302, redirect.responseCode)
        assertTrue(redirect.getHeaderField("Location").contains("?id=1&"))
    }

    @Test
    fun notifyMeForAnOutOfStockProductWantsAFullMobileNumber() {
        TestHost.start()
        // Blue Silk Saree is out of stock.
        val page = openProduct(0, 2, DiyaLibMergeProductFullViewNew::class.java)
        val b = page.binding
        shown(b)
        assertEquals("Out of Stock", b.availabletext.text.toString())
        // On an out-of-stock product this button reads Notify Me and opens the mobile number
        // dialog.
        b.textViewBuyNow.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val mobile = dialog.findViewById<EditText>(R.id.editTextMobile)
        val notify = dialog.findViewById<View>(R.id.textViewNotify)
        // Both an empty field and a 5-digit number are rejected: each adds exactly one toast and
        // leaves the dialog open.
        for (typed in listOf("", "98765")) {
            val toasts = ShadowToast.shownToastCount()
            mobile.setText(typed)
            notify.performClick()
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals("Enter valid mobile number", ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)
        }
        // Rejected numbers send nothing.
        assertTrue(sent("SaveNotify").isEmpty())

        // Ten digits pass the check; the dialog then closes and the request is sent.
        mobile.setText("9876543210")
        notify.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "We will notify you, once the product is available" })
        // containsAll matches whole entries, so "userId=" means the id went out empty, as no one
        // is logged in here.
        assertTrue(sent("SaveNotify").single().containsAll(listOf("mobile=9876543210", "pro_id=3", "userId=")))
    }

    @Test
    fun ratingsListShowsTheReviewsAndAsksForTheNextPage() {
        TestHost.start()
        val page = openProduct(0, 0, DiyaLibMergeProductFullViewNew::class.java)
        val b = page.binding
        shown(b)
        // Two ratings that average 4.5 sum to 9 stars.
        assertEquals("4.5", b.averageRating.text.toString())
        assertEquals("2 Ratings\n2 Comments", b.ratingReviewCount.text.toString())
        // Clears earlier started activities so follow finds the ratings screen started by
        // viewmore.
        drainStarted()
        b.viewmore.performClick()
        val ratings = TestHost.follow(page, DiyaLibRatingFullViewActivity::class.java).get()
        val rows = ratings.binding.recyclerView
        assertTrue(TestHost.idleUntil { rows.findViewHolderForAdapterPosition(1) != null })
        fun row(i: Int, id: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Meena", "Anu"), (0..1).map { row(it, R.id.reviewTitle) })
        assertEquals("5.0 ★", row(1, R.id.starRating))
        // The first star bar of the breakdown holds a count of 1.
        assertEquals("1", ratings.binding.ratingPart.getChildAt(0).findViewById<TextView>(R.id.star_count).text.toString())
        // With the last review in view the next page is asked for, from the 2 reviews held; it is
        // empty, so paging stops.
        assertTrue(TestHost.idleUntil { sent("viewRating").size == 2 })
        // The first page asks from offset 0.
        assertTrue(sent("viewRating")[0].containsAll(listOf("pro_id=1", "limitkey=0")))
        // The second page asks from offset 2, the number of reviews already held.
        assertTrue(sent("viewRating")[1].contains("limitkey=2"))
        // Waiting 500 ms without a third request shows that the empty second page stopped paging,
        // and the list keeps its 2 rows.
        TestHost.idleFor(500)
        assertEquals(2, sent("viewRating").size)
        assertEquals(2, rows.adapter!!.itemCount)
    }

    @Test
    fun imageViewersShowTheProductAndReviewImagesAndZoom() {
        TestHost.start()
        val page = openProduct(0, 0, DiyaLibMergeProductFullViewNew::class.java)
        val b = page.binding
        shown(b)

        val slides = b.imageSlider.getChildAt(0) as ViewPager
        drainStarted()
        (0 until slides.childCount).map { slides.getChildAt(it) }.first { it.left == slides.scrollX }.performClick()
        val viewer = TestHost.follow(page, DiyaLibViewImage::class.java).get()
        assertTrue(TestHost.idleUntil { viewer.supportActionBar!!.title == "1 of 2" })
        val pager = viewer.findViewById<ViewPager>(R.id.pager)
        // Setting currentItem updates the toolbar title at once, with no wait.
        pager.currentItem = 1
        assertEquals("2 of 2", viewer.supportActionBar!!.title)
        pager.currentItem = 0
        // A double tap zooms the image in threefold.
        val image = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
            .findViewById<TouchImageView>(R.id.imageview)
        // Index 0 of the 3×3 image matrix is the horizontal scale.
        fun scale() = FloatArray(9).also { image.imageMatrix.getValues(it) }[0]
        // The fitted scale is read from the loaded image, not from the loading placeholder it replaces.
        assertTrue(TestHost.idleUntil { image.drawable?.let { shadowOf(it).createdFromResId != R.drawable.diya_image_loading } == true })
        val fitted = scale()
        val t = SystemClock.uptimeMillis()
        // Two taps 100 ms apart, each held for 30 ms at the same point, make one double tap.
        for (tap in 0..1) {
            image.dispatchTouchEvent(MotionEvent.obtain(t + tap * 100, t + tap * 100, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
            image.dispatchTouchEvent(MotionEvent.obtain(t + tap * 100, t + tap * 100 + 30, MotionEvent.ACTION_UP, 100f, 100f, 0))
        }
        // The scale animates toward three times the fitted value, so the wait allows a 0.01
        // tolerance.
        assertTrue(TestHost.idleUntil { Math.abs(scale() - 3 * fitted) < 0.01f })

        // A reviewer's photo opens with the review under it.
        val photo = b.userImage.getChildAt(0).findViewById<View>(R.id.imageview)
        assertTrue(photo.isShown)
        drainStarted()
        photo.performClick()
        // The review viewer shows one image with its review text and stars.
        val review = TestHost.follow(page, DiyaLibViewImageCommentsRating::class.java).get()
        assertTrue(TestHost.idleUntil { review.supportActionBar!!.title == "1 of 1" })
        assertEquals("Anu", review.findViewById<TextView>(R.id.reviewTitle).text.toString())
        assertEquals("Lovely colour and soft silk.", review.findViewById<TextView>(R.id.reviewContent).text.toString())
        assertEquals("5.0 ★", review.findViewById<TextView>(R.id.starRating).text.toString())
    }
}
