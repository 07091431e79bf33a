/*
 * Robolectric end-to-end tests of ordering that drive the real screens while the shop server
 * behind TestHost answers every request. setUp starts that server and the home page before each
 * test, and checkout() walks a guest from the home page through login, a product, the cart and a
 * new address to the checkout screen. Each test then pays cash on delivery, applies coupons, pays
 * online or meets a stock-out. It checks both what the screens show and the lines the server
 * logged for each request. The post and get helpers talk to the server directly to read stored
 * state or to act as a second shopper. Asynchronous steps are awaited with waitFor,
 * TestHost.idleUntil and row, which idle the looper until their condition holds.
 */
package com.ralvobex

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibAddressList
import com.brinoria.diya_library.activity.DiyaLibCartList
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibMyOrder
import com.brinoria.diya_library.activity.DiyaLibMyorderFullView
import com.brinoria.diya_library.activity.DiyaLibPaymentCod
import com.brinoria.diya_library.activity.DiyaLibPaymentUpiNewPhonePe
import com.brinoria.diya_library.activity.DiyaLibPlaceOrder
import com.brinoria.diya_library.activity.user_reg.DiyaLibAddAddress
import com.brinoria.diya_library.model.DiyaLibOrderList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import shopstub.ShopServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * J41 place order (cash on delivery, coupons, online payment, out of stock) and J40 my orders, order
 * detail and rating, from the home page through login, the product page, the cart, the address list and
 * the checkout screen, against the stand-in shop server.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    /**
     * Set in setUp before each test; every helper reads the server's url() and log() through it.
     */
    private lateinit var server: ShopServer
    private lateinit var home: DiyaAppHomePageDynamic

    @Before
    fun setUp() {
        server = TestHost.start()
        // Tests start on this home page, and helpers keep following activities started from it.
        home = TestHost.launch(DiyaAppHomePageDynamic::class.java).get()
    }

    @Test
    fun cashOnDeliveryPlacesTheOrderAndShowsTheResultPage() {
        val checkout = checkout()
        assertEquals("Red Silk Saree", checkout.v<RecyclerView>(R.id.productrecycler).row(0).text(R.id.title))
        assertEquals("Cash On Delivery", checkout.text(R.id.text_title_cod))
        // Before a payment type is picked, shipping shows 0 and the total is the item's 1200.
        assertEquals("0", checkout.text(R.id.text_shipping_charge))
        assertEquals("₹1200", checkout.text(R.id.text_total_amount))
        // The screen's stock check is logged with product 1 and the 1200 amount.
        assertTrue(server.log().any { it.contains("action=stockCheck ProId[0]=1 amount=1200") })

        // Picking cash on delivery adds 40 shipping, so 1200 + 40 gives 1240, shown in the bottom
        // bar's totalamount.
        tap(checkout.v(R.id.text_cod))
        assertEquals("+₹40", checkout.text(R.id.text_shipping_charge))
        assertEquals("₹1240", checkout.text(R.id.totalamount))

        val result = payCashOnDelivery(checkout)
        // The result page is a WebView loading the server's result URL for the order the server
        // numbered ORD1001.
        assertEquals("${server.url()}/order/result?order=ORD1001", shadowOf(result.v<WebView>(R.id.web)).lastLoadedUrl)
        // The logged order carries product 1, cart row 501, the 1240 total including shipping, and
        // paytype 1.
        assertTrue(server.log().any {
            it.startsWith("POST /api/codOrder ") && it.contains(" ProID[0]=1 ") && it.contains(" card_id[0]=501 ") &&
                it.contains(" amount=1240 ") && it.contains(" paytype=1")
        })
        // After ordering, the server reports user 101's cart as empty.
        assertTrue(post("/admin/api/site/action", "action" to "getCartCount", "userId" to "101").contains("\"cart_count\":0"))
    }

    @Test
    fun myOrdersListsThePlacedOrderWithItsDetailAndRating() {
        val result = payCashOnDelivery(checkout())
        // Back from the result page returns to a new home instance, followed here.
        result.onBackPressedDispatcher.onBackPressed()
        val back = TestHost.follow(result, DiyaAppHomePageDynamic::class.java).get()
        back.v<View>(R.id.diyaLibHomePageToolbarRelativeLayoutprofile).performClick()
        // The profile panel opens asynchronously, so the test waits for the my-orders entry to
        // show.
        assertTrue(TestHost.idleUntil { back.findViewById<View>(R.id.myorders)?.isShown == true })
        back.v<View>(R.id.myorders).performClick()
        val orders = TestHost.follow(back, DiyaLibMyOrder::class.java).get()
        val list = orders.v<RecyclerView>(R.id.recyclerView)
        assertTrue(TestHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        assertEquals("Order ID : ORD1001", list.row(0).text(R.id.text_order_id))
        assertEquals("Placed", list.row(0).text(R.id.text_status))
        // An order not yet rated offers the rate-and-review row.
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.layout_rate_review).visibility)

        list.row(0).performClick()
        val detail = TestHost.follow(orders, DiyaLibMyorderFullView::class.java).get()
        val timeline = detail.v<ViewGroup>(R.id.timeline_layout).getChildAt(0)
        assertEquals("Placed", timeline.text(R.id.title))
        assertEquals("Order received", timeline.text(R.id.subtitle))
        val item = detail.v<RecyclerView>(R.id.recyclerView).row(0)
        assertEquals("Red Silk Saree", item.text(R.id.text_title))
        assertEquals("₹1200", item.text(R.id.text_amount))
        // Shipping 40 plus the 1200 item makes the 1240 total.
        assertEquals("₹40", detail.text(R.id.text_shipping_charge))
        assertEquals("₹1240", detail.text(R.id.text_total_amount))
        // The same order with no invoice link at all (null) opens with the invoice row hidden.
        val noInvoice = (detail.intent.getSerializableExtra("orderdetails") as DiyaLibOrderList).apply { invoice = null }
        val shown = TestHost.launch(DiyaLibMyorderFullView::class.java, Intent(detail.intent).putExtra("orderdetails", noInvoice)).get()
        assertEquals(View.GONE, shown.v<View>(R.id.card_invoice).visibility)

        // Rated without a photo: the form request, then the item shows its stars and the list stops asking.
        val review = openReview(item)
        review.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        review.findViewById<EditText>(R.id.commentBox).setText("Lovely colour")
        review.findViewById<View>(R.id.submitRating).performClick()
        assertTrue(TestHost.idleUntil { !review.isShowing })
        // Without a photo the logged form has an empty pimage and the rating as 4.0.
        assertTrue(server.log().any { it.contains("action=AddRating pimage= comments=Lovely colour") && it.contains(" rating=4.0 order_id=ORD1001") })
        assertEquals("4.0★", detail.v<RecyclerView>(R.id.recyclerView).row(0).text(R.id.starrating))
        // The list screen is still alive behind the detail, and its row drops the rating prompt
        // once rated.
        assertTrue(TestHost.idleUntil { list.row(0).findViewById<View>(R.id.layout_rate_review).visibility == View.GONE })

        // Rated again with a photo: the multipart request carries it, and the server keeps it with the rating.
        val again = openReview(detail.v<RecyclerView>(R.id.recyclerView).row(0))
        again.findViewById<View>(R.id.imageview).performClick()
        // The picker request is only peeked, so it stays available for the results handed back
        // below.
        val picker = shadowOf(detail).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // A photo over 2.5 MB is refused.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo(ByteArray(3 shl 20))))
        assertEquals("Your Uploaded photo must be below 2.5MB. Please select another photo.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The small default PNG is accepted, so the next submit carries a file part.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo()))
        again.findViewById<View>(R.id.submitRating).performClick()
        assertTrue(TestHost.idleUntil { !again.isShowing })
        assertTrue(server.log().any { it.contains("action=AddRating") && it.contains("pimage=<file ") })
        val stored = post("/admin/api/site/action", "action" to "MyOrder_details", "user_Id" to "101")
        // The whole response goes in the failure message, and the stored record must hold both the
        // rating and the uploaded image path.
        assertTrue(stored, stored.contains("\"rating\":4.0,\"comments\":\"Lovely colour\"") && stored.contains("/upload/r1.webp"))
    }

    @Test
    fun couponsAreRefusedOrAppliedAsFlatAndPercent() {
        // The coupon sheet is left open so its list can be used.
        val checkout = checkout(closeCoupons = false)
        // The coupon sheet opens by itself; SAVE10 takes 10 % off the 1200.
        val sheet = ShadowDialog.getLatestDialog()
        // Position 1 of the sheet is SAVE10; its label is checked before applying.
        val save10 = sheet.findViewById<RecyclerView>(R.id.coupon_recycler).row(1)
        assertEquals("Code : SAVE10", save10.text(R.id.coupon_code))
        save10.findViewById<View>(R.id.apply_coupon).performClick()
        assertTrue(TestHost.idleUntil { checkout.text(R.id.coupon_apply) == "Remove" })
        // 10 % of 1200 is 120, leaving 1080.
        assertEquals("-₹120", checkout.text(R.id.text_coupon_discount))
        assertEquals("₹1080", checkout.text(R.id.totalamount))

        // With a coupon applied the button reads "Remove", so this click takes SAVE10 off before
        // the next code.
        checkout.v<View>(R.id.coupon_apply).performClick()
        applyCode(checkout, "DIWALI99")
        assertTrue(TestHost.idleUntil { checkout.text(R.id.coupon_status) == "Invalid coupon code" })
        assertEquals(View.VISIBLE, checkout.v<View>(R.id.coupon_status).visibility)
        // A refused code leaves the total at the undiscounted 1200.
        assertEquals("₹1200", checkout.text(R.id.totalamount))

        applyCode(checkout, "FLAT50")
        assertTrue(TestHost.idleUntil { checkout.text(R.id.coupon_apply) == "Remove" })
        assertEquals("-₹50", checkout.text(R.id.text_coupon_discount))
        // The flat 50 leaves 1200 − 50 = 1150.
        assertEquals("₹1150", checkout.text(R.id.totalamount))
        // The coupon request sends the pre-discount amount 1200.
        assertTrue(server.log().any { it.contains("action=couponApply") && it.contains("code=FLAT50") && it.contains("amount=1200") })
    }

    @Test
    fun onlinePaymentThatTheGatewayDoesNotConfirmLeavesTheOrderUnpaid() {
        val checkout = checkout()
        // No cash-on-delivery tap here, so the pay card goes down the online route.
        applyCode(checkout, "FLAT50")
        assertTrue(TestHost.idleUntil { checkout.text(R.id.coupon_apply) == "Remove" })
        checkout.v<View>(R.id.card_pay).performClick()
        assertTrue(TestHost.idleUntil { shadowOf(checkout).peekNextStartedActivity() != null })
        // The payment request carries the coupon, the discounted 1150 and paytype 0.
        assertTrue(server.log().any {
            it.startsWith("POST /api/Phonepe ") && it.contains(" couponCode=FLAT50") && it.contains(" amount=1150 ") && it.contains(" paytype=0")
        })

        val payment = TestHost.follow(checkout, DiyaLibPaymentUpiNewPhonePe::class.java).get()
        assertEquals("${server.url()}/payment/pay?order=ORD1001", shadowOf(payment.v<WebView>(R.id.webView)).lastLoadedUrl)
        // Leaving the payment page without any gateway confirmation makes it ask the server about
        // the order before the failure alert appears.
        payment.onBackPressedDispatcher.onBackPressed()
        assertTrue(TestHost.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertTrue(server.log().any { it.startsWith("POST /admin/api/diya_store_data.php") && it.contains("order_id=ORD1001") })
        val failed = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Payment Failed", shadowOf(failed).title)
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(TestHost.idleUntil { payment.isFinishing })
        // Confirming the failure only closes the payment page; nothing new is started and checkout
        // stays open.
        assertNull(shadowOf(payment).nextStartedActivity)
        assertFalse(checkout.isFinishing)
        val order = get("/order/result?order=ORD1001")
        // The server still holds ORD1001 as pending and unpaid.
        assertTrue(order, order.contains("Payment Pending") && order.contains("unpaid"))
    }

    @Test
    fun outOfStockItemsNamedByTheServerAreListedAndNothingIsOrdered() {
        val checkout = checkout()
        // The purchase goes straight to the server, so the app's cart is unchanged while the
        // shop's stock drops.
        anotherShopperBuys("1", 14)
        tap(checkout.v(R.id.text_cod))
        checkout.v<View>(R.id.card_pay).performClick()
        // text_no carries the "Proceed" label, so this confirms the order.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_no).performClick()
        assertTrue(TestHost.idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbut) != null })
        val warning = ShadowDialog.getLatestDialog()
        assertEquals("Red Silk Saree", warning.findViewById<RecyclerView>(R.id.productrecycler).row(0).text(R.id.title))
        assertTrue(warning.findViewById<TextView>(R.id.viewmore).text.contains("Sorry for the inconvenience"))
        warning.findViewById<View>(R.id.okbut).performClick()
        assertTrue(checkout.isFinishing)
        assertNull(shadowOf(checkout).nextStartedActivity)
        // No order was stored for user 101, so the server's order list is an empty JSON array.
        assertEquals("[]", post("/admin/api/site/action", "action" to "MyOrder_details", "user_Id" to "101"))
    }

    // ------------------------------------------------------------------ the way there

    /**
     * A guest taps the home cart icon and logs in, adds the first best seller from the home page on its
     * product page, goes to the cart, checks out, adds an address on the empty address list and continues
     * to the checkout screen. The coupon sheet that opens there by itself is closed unless asked otherwise.
     */
    private fun checkout(closeCoupons: Boolean = true): DiyaLibPlaceOrder {
        // Row 3 of the home sections is used below, so at least four must be loaded.
        waitFor { home.v<RecyclerView>(R.id.dynamic_recycler).adapter?.itemCount ?: 0 > 3 }
        home.v<View>(R.id.diyaLibHomePageToolbarRelativeLayoutCart).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        // Login lands on the cart list, which is left unused; the walk continues from the home
        // page.
        TestHost.follow(TestHost.login(home), DiyaLibCartList::class.java)

        val sections = home.v<RecyclerView>(R.id.dynamic_recycler)
        // Scrolling makes row 3 bound before its inner list is searched.
        sections.scrollToPosition(3)
        // The first nested RecyclerView in that section holds the products; its first item is the
        // one opened.
        firstRecycler(sections.row(3))!!.row(0).performClick()
        val product = TestHost.follow(home, DiyaLibMergeProductFullViewNew::class.java).get()
        val description = product.v<WebView>(R.id.webView)
        waitFor { shadowOf(description).lastLoadDataWithBaseURL != null || shadowOf(description).lastLoadedUrl != null }
        // The description is reported finished loading, which the walk relies on before the
        // add-to-cart button appears.
        TestHost.pageFinished(description)
        val addToCart = product.binding.textViewAddToCart
        waitFor { addToCart.isShown }
        addToCart.performClick()
        // After adding, the same button becomes "Go to Cart", so the second click opens the cart.
        waitFor { addToCart.text == "Go to Cart" }
        addToCart.performClick()

        val cart = TestHost.follow(product, DiyaLibCartList::class.java).get()
        waitFor { cart.v<View>(R.id.layoutBottom).isShown }
        cart.v<View>(R.id.textViewCheckOut).performClick()
        val addresses = TestHost.follow(cart, DiyaLibAddressList::class.java).get()
        waitFor { addresses.text(R.id.warningTextClick) == "Add Address" }
        addresses.v<View>(R.id.warningTextClick).performClick()
        val request = shadowOf(addresses).peekNextStartedActivityForResult().intent
        val form = TestHost.follow(addresses, DiyaLibAddAddress::class.java).get()
        form.v<EditText>(R.id.editTextName).setText("Anu")
        form.v<EditText>(R.id.editTextMobile).setText("9000000001")
        form.v<EditText>(R.id.editTextDoor).setText("12")
        form.v<EditText>(R.id.editTextStreet).setText("Main Rd")
        pick(form, R.id.textViewState, "Tamil Nadu")
        pick(form, R.id.textViewDistrict, "Salem")
        form.v<EditText>(R.id.editTextTwon).setText("Salem")
        form.v<EditText>(R.id.editTextPincode).setText("636001")
        form.v<View>(R.id.textViewAdd).performClick()
        waitFor { form.isFinishing }
        // Robolectric does not deliver one activity's result to another, so the form's result code
        // and intent are passed back by hand.
        shadowOf(addresses).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitFor { addresses.v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        addresses.v<View>(R.id.textViewContinue).performClick()

        val checkout = TestHost.follow(addresses, DiyaLibPlaceOrder::class.java).get()
        waitFor { checkout.text(R.id.text_title_cod) == "Cash On Delivery" }
        // The coupon sheet opens by itself on this screen and is closed with its back icon.
        if (closeCoupons) ShadowDialog.getLatestDialog().findViewById<View>(R.id.icon_back).performClick()
        return checkout
    }

    /** Places the order with cash on delivery after the confirmation; returns the result page. */
    private fun payCashOnDelivery(checkout: DiyaLibPlaceOrder): DiyaLibPaymentCod {
        // Goes through tap because the label itself may take no clicks; a parent holds the
        // listener.
        tap(checkout.v(R.id.text_cod))
        checkout.v<View>(R.id.card_pay).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Proceed", confirm.findViewById<TextView>(R.id.text_no).text)
        confirm.findViewById<View>(R.id.text_no).performClick()
        // Starting the result page happens asynchronously, and checkout then finishes.
        assertTrue(TestHost.idleUntil { shadowOf(checkout).peekNextStartedActivity() != null })
        assertTrue(checkout.isFinishing)
        return TestHost.follow(checkout, DiyaLibPaymentCod::class.java).get()
    }

    private fun applyCode(checkout: DiyaLibPlaceOrder, code: String) {
        checkout.v<EditText>(R.id.coupon_code).setText(code)
        checkout.v<View>(R.id.coupon_apply).performClick()
    }

    private fun openReview(item: View): Dialog {
        item.findViewById<View>(R.id.starrating).performClick()
        return ShadowDialog.getLatestDialog()
    }

    /** A picture in the gallery, as the photo picker hands it back: a small PNG unless [bytes] are given. */
    private fun photo(bytes: ByteArray? = null): Uri {
        // The path ends in the byte count (7 for the default PNG), so a large and a small photo
        // get distinct URIs.
        val uri = Uri.parse("content://media/external/images/media/" + (bytes?.size ?: 7))
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        // The content resolver will hand back the given bytes, or an 8×8 PNG when none are given.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes ?: png.toByteArray()) }
        return uri
    }

    /** Taps the picker field and the named entry of the search dialog it opens. */
    private fun pick(form: Activity, field: Int, name: String) {
        // The field opens a search dialog whose rows are plain TextViews.
        form.v<View>(field).performClick()
        val items = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_items)
        (0 until items.adapter!!.itemCount).map { items.row(it) }.first { (it as TextView).text == name }.performClick()
    }

    /** Someone else buys [qty] of product [pid] at the shop meanwhile. */
    private fun anotherShopperBuys(pid: String, qty: Int) {
        val mobile = "9000000009"
        post("/admin/api/site/action", "action" to "getOtp", "mobile" to mobile)
        // The server logs each OTP as "OTP for <mobile>: <otp>", so the code is the last word of
        // the newest such line.
        val otp = server.log().last { it.startsWith("OTP for $mobile: ") }.substringAfterLast(' ')
        val user = field(post("/admin/api/site/action", "action" to "getUserData", "mobile" to mobile, "otp" to otp), "id")
        val address = field(post("/admin/api/site/action", "action" to "addUserAddress", "userId" to user, "addID" to "",
            "name" to "Ravi", "mobile" to mobile, "Door_No" to "4", "street" to "North St", "city" to "Salem",
            "district" to "Salem", "state" to "31", "pincode" to "636002", "address" to ""), "last_id")
        // The order goes straight to the order endpoint with this user's new address, bypassing
        // the app.
        post("/api/codOrder", "userId" to user, "addressID" to address, "ProID[0]" to pid, "Qty[0]" to "$qty", "paytype" to "1")
    }

    // ------------------------------------------------------------------ helpers

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)

    /**
     * Fails with a fixed message, so a stuck step in the walk stops the test instead of continuing
     * with missing screens.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue("a step of the way did not complete", TestHost.idleUntil(done = done))

    /** A tap on [view] lands on it or on the nearest enclosing view that takes clicks. */
    private fun tap(view: View) {
        // Walks up the parents until one has a click listener; a null target at the end throws.
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
    }
    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.row(position: Int): View {
        // The wait's result is ignored; if the row never binds, the !! below throws.
        TestHost.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first, returning the first RecyclerView found, which may be v itself.
     */
    private fun firstRecycler(v: View): RecyclerView? {
        if (v is RecyclerView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) firstRecycler(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Only string-valued keys match, e.g. "\"id\":\"7\"" gives 7; a numeric or missing value makes
     * !! throw.
     */
    private fun field(json: String, key: String) = Regex("\"$key\":\"([^\"]*)\"").find(json)!!.groupValues[1]

    /**
     * Sends the pairs as a URL-encoded form body and returns the response body as text.
     */
    private fun post(path: String, vararg form: Pair<String, String>): String {
        val c = URL(server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { out ->
            out.write(form.joinToString("&") { URLEncoder.encode(it.first, "UTF-8") + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
        }
        // For error statuses HttpURLConnection throws here instead of returning a body.
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * Plain GET of a server path, used to read the order result page.
     */
    private fun get(path: String): String = URL(server.url() + path).readText()
}
