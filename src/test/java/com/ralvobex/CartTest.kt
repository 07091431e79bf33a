/*
 * Exercises adding to the cart, buy now and the cart screen across the category list, product
 * pages, search and the cart activity, all against the TestHost server. Each test starts the host
 * in the @Before method, usually logs in from My Account, then taps real views and waits for
 * replies with TestHost.idleUntil. Requests are checked by action name through requests. Cart
 * state is read back from tile labels, toasts, the cart's title and totals, and the shared
 * DiyaLibPlaceOnOrderValues object. Labels on a screen left earlier are read only after returnTo
 * has replayed its lifecycle.
 */
package com.ralvobex

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibAddressList
import com.brinoria.diya_library.activity.DiyaLibCartList
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibSearchProduct
import com.brinoria.diya_library.objects.DiyaLibPlaceOnOrderValues
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.ralvobex.TestHost.cartLabel
import com.ralvobex.TestHost.openCategory
import com.ralvobex.TestHost.requests
import com.ralvobex.TestHost.tile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J22 add to cart / quantity, J23 buy now, J34 the cart screen. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    @Before
    fun start() {
        TestHost.start()
    }

    /**
     * A guest's tap goes through a login gate, and the product then travels with getUserData; a
     * logged-in tap sends addToCart directly.
     */
    @Test
    fun addToCartFromTheListThroughTheLoginGateAndTheQuantitySheet() {
        val home = TestHost.openHome(firstRun = true)
        val list = openCategory(home.get(), "Sarees")
        // A guest is sent to the login gate and, once logged in, has the product in the cart.
        button(list.get(), "Red Silk Saree", R.id.textViewAddToCart).performClick()
        val gate = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You are guest. Please register your mobile number and add this product in Cart.",
            gate.findViewById<TextView>(android.R.id.message)!!.text.toString())
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This only waits until the login screen is queued. TestHost.login then drives that
        // screen, which is expected to finish once login succeeds.
        TestHost.idleUntil { shadowOf(list.get()).peekNextStartedActivity() != null }
        assertTrue(TestHost.login(list.get()).isFinishing)
        assertEquals("Product Added to Cart", ShadowToast.getTextOfLatestToast())
        // cart_pro_id carries a JSON array of product objects, so the guest's pending product
        // rides on the login call.
        assertTrue(requests("getUserData").single().contains("cart_pro_id=[{") && requests("getUserData").single().contains("\"productId\":\"1\""))
        returnTo(list)
        assertEquals("Go to Cart", cartLabel(list.get(), "Red Silk Saree"))

        // Logged in, the button adds one at once (the request goes out as addToCart).
        button(list.get(), "Green Silk Saree", R.id.textViewAddToCart).performClick()
        assertTrue(TestHost.idleUntil { cartLabel(list.get(), "Green Silk Saree") == "Go to Cart" })
        assertEquals("Added to Cart", ShadowToast.getTextOfLatestToast())
        assertTrue(requests("addToCart").single().contains("\"productId\":\"2\"") && requests("addToCart").single().contains("\"qty\":\"1\""))

        // The quantity sheet of a product in the cart saves the new quantity, then opens checkout.
        button(list.get(), "Red Silk Saree", R.id.textViewBuyNow).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet knows the existing quantity of 1, and a total of ₹3600 for 3 means one Red
        // Silk Saree costs 1200 here.
        assertEquals("This product already in cart with 1 quantity.", sheet.findViewById<TextView>(R.id.cartdetails).text.toString())
        sheet.findViewById<View>(R.id.layoutQuantity).performClick()
        pickQuantity("3")
        assertEquals("₹3600", sheet.findViewById<TextView>(R.id.text_total_amount).text.toString())
        sheet.findViewById<View>(R.id.idbtndismiss).performClick()
        // Because the product is already in the cart, confirming saves with UpdateCart rather than
        // addToCart, and the address list then opens in checkout mode.
        assertEquals("checkout", started(list.get(), DiyaLibAddressList::class.java).getStringExtra("activity_from"))
        assertTrue(requests("UpdateCart").single().contains("\"productId\":\"1\"") && requests("UpdateCart").single().contains("\"qty\":\"3\""))

        // Back on the home, the badge counts the two products in the cart.
        returnTo(home)
        val badge = home.get().findViewById<TextView>(R.id.diyaLibProductFullViewToolbarTextViewCartCount)
        assertEquals(View.VISIBLE, badge.visibility)
        // The badge reads 2 although Red Silk Saree now has quantity 3: it counts distinct
        // products (Red and Green), not pieces.
        assertEquals("2", badge.text.toString())
    }

    /**
     * Adding from a product page must also flip the label on the list beneath it, and adding from
     * search results sends its own addToCart.
     */
    @Test
    fun addToCartFromTheProductPageAndFromSearch() {
        val home = TestHost.openHome(firstRun = true)
        TestHost.loginFromMyAccount(home.get())
        val list = openCategory(home.get(), "Sarees")
        val page = productPage(list.get(), "Red Silk Saree")
        page.findViewById<View>(R.id.textViewAddToCart).performClick()
        // The label changes only after the server replies, so it is polled.
        assertTrue(TestHost.idleUntil { page.findViewById<TextView>(R.id.textViewAddToCart).text == "Go to Cart" })
        assertEquals("Added to Cart", ShadowToast.getTextOfLatestToast())
        assertTrue(requests("addToCart").single().contains("\"productId\":\"1\""))
        // The list under the page learns it too.
        returnTo(list)
        assertEquals("Go to Cart", cartLabel(list.get(), "Red Silk Saree"))

        home.get().findViewById<View>(R.id.diyaLibHomePageToolbarImageViewSearch).performClick()
        val search = TestHost.follow(home.get(), DiyaLibSearchProduct::class.java).get()
        search.findViewById<EditText>(R.id.search_edit).setText("kurti")
        // The search runs on tapping the card once the text is set, not on typing.
        search.findViewById<View>(R.id.card_search).performClick()
        button(search, "Printed Kurti M", R.id.textViewAddToCart).performClick()
        assertTrue(TestHost.idleUntil { cartLabel(search, "Printed Kurti M") == "Go to Cart" })
        assertEquals("Added to Cart", ShadowToast.getTextOfLatestToast())
        // last() rather than single(), because addToCart for product 1 was already sent from the
        // page.
        assertTrue(requests("addToCart").last().contains("\"productId\":\"5\""))

        returnTo(home)
        assertEquals("2", home.get().findViewById<TextView>(R.id.diyaLibProductFullViewToolbarTextViewCartCount).text.toString())
    }

    @Test
    fun buyNowFromTheProductPageFillsTheOrderAndOpensCheckout() {
        val home = TestHost.openHome(firstRun = true)
        TestHost.loginFromMyAccount(home.get())
        val list = openCategory(home.get(), "Kurtis")
        val page = productPage(list.get(), "Printed Kurti M")
        page.findViewById<View>(R.id.textViewBuyNow).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Continue to Buy", sheet.findViewById<TextView>(R.id.idbtndismiss).text.toString())
        sheet.findViewById<View>(R.id.layoutQuantity).performClick()
        pickQuantity("2")
        // The total for 2 is ₹998, which is 2 × 499, the price one Printed Kurti M shows in the
        // cart later in this class.
        assertEquals("₹998", sheet.findViewById<TextView>(R.id.text_total_amount).text.toString())
        sheet.findViewById<View>(R.id.idbtndismiss).performClick()

        assertEquals("checkout", started(page, DiyaLibAddressList::class.java).getStringExtra("activity_from"))
        assertTrue(requests("addToCart").single().contains("\"productId\":\"5\"") && requests("addToCart").single().contains("\"qty\":\"2\""))
        // The order is the one product with the cart row the server made (its first, 501).
        with(DiyaLibPlaceOnOrderValues) {
            assertEquals(listOf("5"), productIdList)
            assertEquals(listOf("501"), cartIdList)
            assertEquals(listOf("2"), itemquantityList)
            assertEquals("998", totalAmount)
            // totalActualAmount is the undiscounted figure, set against the 998 to pay.
            assertEquals("1400", totalActualAmount)
            assertEquals("1", totalItem)
            assertEquals(listOf("Printed Kurti M" to "2"), productList.map { it.titles to it.qty })
        }
        // Buy now also puts the product in the cart, so the page's other button flips to Go to
        // Cart.
        assertEquals("Go to Cart", page.findViewById<TextView>(R.id.textViewAddToCart).text.toString())
    }

    @Test
    fun theCartScreenChangesAQuantityRemovesAnItemAndChecksOut() {
        val home = TestHost.openHome(firstRun = true)
        TestHost.loginFromMyAccount(home.get())
        val list = openCategory(home.get(), "Sarees")
        for (title in listOf("Red Silk Saree", "Green Silk Saree")) {
            button(list.get(), title, R.id.textViewAddToCart).performClick()
            assertTrue(TestHost.idleUntil { cartLabel(list.get(), title) == "Go to Cart" })
        }
        val cart = openCart(home.get())
        assertCart(cart, "My Cart (2)", items = "2", quantity = "2", total = "₹ 2450")
        assertEquals("1", tile(cart, "Red Silk Saree").findViewById<TextView>(R.id.textViewQuantity).text.toString())

        tile(cart, "Red Silk Saree").findViewById<View>(R.id.quntylay).performClick()
        pickQuantity("2")
        // The quantity reply lands asynchronously, so the item-quantity total is polled before the
        // other totals are compared.
        assertTrue(TestHost.idleUntil { cart.binding.textViewTotalItemsQuantity.text == "3" })
        assertCart(cart, "My Cart (2)", items = "2", quantity = "3", total = "₹ 3650")
        assertTrue(requests("UpdateCart").single().contains("\"productId\":\"1\"") && requests("UpdateCart").single().contains("\"qty\":\"2\""))

        remove(cart, "Green Silk Saree", left = 1)
        assertEquals("Item removed successfully from your cart", ShadowToast.getTextOfLatestToast())
        // The delete call is matched by its cartid token after the log line is split on spaces.
        assertEquals("cartid=2", requests("deleteCartItem").single().split(' ').first { it.startsWith("cartid=") })
        assertCart(cart, "My Cart (1)", items = "1", quantity = "2", total = "₹ 2400")

        // Checkout from the cart fills the order object with what remains: product 1 at quantity 2
        // for 2400.
        cart.binding.textViewCheckOut.performClick()
        assertEquals("checkout", started(cart, DiyaLibAddressList::class.java).getStringExtra("activity_from"))
        with(DiyaLibPlaceOnOrderValues) {
            assertEquals(listOf("1"), productIdList)
            assertEquals(listOf("501"), cartIdList)
            assertEquals(listOf("2"), itemquantityList)
            assertEquals("2400", totalAmount)
            assertEquals("2", totalquantity)
        }
    }

    /**
     * Three products are added from three categories, and only Anarkali Kurti's row is checked for
     * a countdown timer.
     */
    @Test
    fun anOfferRowsCountdownEndsWithTheRowItTimed() {
        val home = TestHost.openHome(firstRun = true)
        TestHost.loginFromMyAccount(home.get())
        for ((category, title) in listOf("Kurtis" to "Anarkali Kurti", "Sarees" to "Red Silk Saree", "Jewellery" to "Jhumka Earrings")) {
            val list = openCategory(home.get(), category)
            button(list.get(), title, R.id.textViewAddToCart).performClick()
            assertTrue(TestHost.idleUntil { cartLabel(list.get(), title) == "Go to Cart" })
        }
        val cart = openCart(home.get())
        assertTrue(tile(cart, "Anarkali Kurti").findViewById<View>(R.id.timerlayout).isShown)

        // An offer product leaves the cart and the rows are drawn again: no countdown goes on
        // behind the row without an offer.
        remove(cart, "Anarkali Kurti", left = 2)
        // After the removal, this view belongs to the Red Silk Saree row.
        val seconds = tile(cart, "Red Silk Saree").findViewById<TextView>(R.id.tvSeconds)
        val shown = seconds.text.toString()
        // Three seconds of main-looper time would change tvSeconds if a countdown were still
        // ticking on the view that now shows a row with no offer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown, seconds.text.toString())

        // The other leaves too; when its 24-hour offer would have ended, the cart carries on.
        remove(cart, "Jhumka Earrings", left = 1)
        // Twenty-five hours passes the 24-hour offer of the removed row, and the cart must still
        // show one saree at ₹1200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(25))
        assertCart(cart, "My Cart (1)", items = "1", quantity = "1", total = "₹ 1200")
    }

    @Test
    fun aFailedCartLoadIsRetriedAndAnEmptyCartSaysSo() {
        val home = TestHost.openHome(firstRun = true)
        TestHost.loginFromMyAccount(home.get())
        lateinit var cart: DiyaLibCartList
        TestHost.whileServerDown {
            // loaded = false because the menu never shows while the load fails, so openCart must
            // not wait for it.
            cart = openCart(home.get(), loaded = false)
            assertTrue(TestHost.idleUntil { cart.binding.layoutWarning.visibility == View.VISIBLE })
        }
        assertEquals(NET_CHECK_LOAD, cart.binding.warningText.text.toString())
        assertEquals("Retry", cart.binding.warningTextClick.text.toString())

        // The server is back (holding no cart for anyone): the retry shows the empty cart.
        cart.binding.warningTextClick.performClick()
        assertTrue(TestHost.idleUntil { cart.binding.warningText.text == "Your cart is empty!" })
        // After the retry the log holds exactly one getCartItem.
        assertEquals(1, requests("getCartItem").size)
        assertEquals(View.VISIBLE, cart.binding.layoutWarning.visibility)
        // An empty cart hides the bottom bar, drops the count from the title and turns the warning
        // button into Shop Now, which closes the cart.
        assertEquals(View.GONE, cart.binding.layoutBottom.visibility)
        assertEquals("My Cart", cart.supportActionBar!!.title.toString())
        assertEquals("Shop Now", cart.binding.warningTextClick.text.toString())
        cart.binding.warningTextClick.performClick()
        assertTrue(cart.isFinishing)
    }

    @Test
    fun aQuantityChangedOnTheProductPageReachesTheOpenCart() {
        val home = TestHost.openHome(firstRun = true)
        TestHost.loginFromMyAccount(home.get())
        val list = openCategory(home.get(), "Kurtis")
        button(list.get(), "Printed Kurti M", R.id.textViewAddToCart).performClick()
        assertTrue(TestHost.idleUntil { cartLabel(list.get(), "Printed Kurti M") == "Go to Cart" })
        val cart = openCart(home.get())
        assertCart(cart, "My Cart (1)", items = "1", quantity = "1", total = "₹ 499")

        // From the open cart, the product page's quantity sheet changes the quantity.
        tile(cart, "Printed Kurti M").performClick()
        // A tile in the cart opens DiyaLibProductFullViewNew, not the merged page that a list tile
        // opens.
        val page = TestHost.follow(cart, DiyaLibProductFullViewNew::class.java).get()
        assertTrue(TestHost.idleUntil { page.findViewById<TextView>(R.id.textViewAddToCart).text == "Go to Cart" })
        page.findViewById<View>(R.id.textViewBuyNow).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("This product already in cart with 1 quantity.", sheet.findViewById<TextView>(R.id.cartdetails).text.toString())
        sheet.findViewById<View>(R.id.layoutQuantity).performClick()
        pickQuantity("4")
        sheet.findViewById<View>(R.id.idbtndismiss).performClick()
        // Called only to wait for the address list; the returned intent is discarded.
        started(page, DiyaLibAddressList::class.java)
        assertTrue(requests("UpdateCart").single().contains("\"qty\":\"4\""))

        // The cart underneath reloaded what the server now holds.
        assertTrue(TestHost.idleUntil { cart.binding.textViewTotalItemsQuantity.text == "4" })
        assertCart(cart, "My Cart (1)", items = "1", quantity = "4", total = "₹ 1996")
        assertEquals("4", tile(cart, "Printed Kurti M").findViewById<TextView>(R.id.textViewQuantity).text.toString())
    }

    // ---------------------------------------------------------------- steps

    /** The product page that the tile showing [title] on [list] opens, once its Add to Cart button is drawn. */
    private fun productPage(list: Activity, title: String): DiyaLibMergeProductFullViewNew {
        tile(list, title).performClick()
        val page = TestHost.follow(list, DiyaLibMergeProductFullViewNew::class.java).get()
        // Waiting for Add to Cart means the page has loaded its cart state before any button is
        // tapped.
        assertTrue(TestHost.idleUntil { page.findViewById<TextView>(R.id.textViewAddToCart).text == "Add to Cart" })
        return page
    }

    /** The home toolbar's cart icon. */
    private fun openCart(home: Activity, loaded: Boolean = true): DiyaLibCartList {
        home.findViewById<View>(R.id.diyaLibHomePageToolbarRelativeLayoutCart).performClick()
        val cart = TestHost.follow(home, DiyaLibCartList::class.java).get()
        // check throws if the menu never shows; with loaded false, the caller waits on the warning
        // itself.
        if (loaded) check(TestHost.idleUntil { cart.binding.relativeLayoutMenu.visibility == View.VISIBLE })
        return cart
    }

    /** Removes [title] through its row's button and the confirmation, until the title counts [left] items. */
    private fun remove(cart: DiyaLibCartList, title: String, left: Int) {
        tile(cart, title).findViewById<View>(R.id.textViewRemove).performClick()
        // The confirmation dialog reuses the id textViewRemove for its own confirm button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textViewRemove).performClick()
        // The count in the title changes only when the removal reply has been applied, so it is
        // what marks the end of the step.
        assertTrue(TestHost.idleUntil { cart.supportActionBar!!.title.toString() == "My Cart ($left)" })
    }

    /**
     * Compares the title, distinct item count, total quantity and formatted amount exactly as the
     * cart renders them, including the space after ₹.
     */
    private fun assertCart(cart: DiyaLibCartList, title: String, items: String, quantity: String, total: String) {
        assertEquals(title, cart.supportActionBar!!.title.toString())
        assertEquals(items, cart.binding.textViewTotalItems.text.toString())
        assertEquals(quantity, cart.binding.textViewTotalItemsQuantity.text.toString())
        assertEquals(total, cart.binding.textViewTotalAmount.text.toString())
    }

    /** Picks [qty] in the open quantity drop-down with a tap on its row. */
    private fun pickQuantity(qty: String) {
        // The quantity drop-down is a PopupWindow, so it is found through the application's shadow
        // rather than the dialog.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val rows = popup.contentView.findViewById<RecyclerView>(R.id.recyclerViewQuantity)
        val row = tile(rows, qty)
        // The row is hit at its centre through the list's own touch dispatch, in the list's
        // coordinates.
        tap(rows, row.left + row.width / 2f, row.top + row.height / 2f)
        // A picked row must also close the popup.
        assertFalse(popup.isShowing)
    }

    /** The activity [from] started, once it has (the address list opens from a reply). */
    private fun started(from: Activity, cls: Class<out Activity>): android.content.Intent {
        // The address list starts only after a server reply, so the intent is polled; a timeout
        // fails with "nothing started".
        check(TestHost.idleUntil { shadowOf(from).peekNextStartedActivity() != null }) { "nothing started" }
        // nextStartedActivity removes the intent from the queue, so a later call sees the next
        // one.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /** The screen under the ones it opened comes back to the front. */
    private fun returnTo(screen: ActivityController<out Activity>) {
        // These are the callbacks an activity gets when the screen above it finishes; the 100 ms
        // idle then lets refresh work posted from onResume run.
        screen.pause().stop().restart().resume().postResume()
        TestHost.idleFor(100)
    }

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // The down and up events share downTime t, and the up comes 50 ms later at the same point,
        // so they form a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Work posted by the up event runs during this idle.
        TestHost.idleFor(200)
    }

    private fun button(screen: Activity, title: String, id: Int): View = tile(screen, title).findViewById(id)
}
