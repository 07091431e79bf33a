package com.ralvobex

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibSearchProduct
import com.brinoria.diya_library.bottombar.DiyaLibNiceBottomBar
import com.brinoria.diya_library.fragment.DiyaLibFragmentMyAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** J28 search: results, the not-found state, and results that follow changes made on the product page. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A returning user (the privacy dialog was agreed to on an earlier run) opens the app. */
    private fun home(): DiyaAppHomePageDynamic {
        app.getSharedPreferences("SriDiya", 0).edit().putString("privacy", "1").commit()
        val launcher = TestHost.launch(DiyaAppLauncherActivity::class.java).get()
        check(TestHost.idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }) { "the splash went nowhere" }
        return TestHost.follow(launcher, DiyaAppHomePageDynamic::class.java).get()
    }

    /** Forgets activities started earlier (the notification permission prompt), so the next one is the tapped screen. */
    private fun drainStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The search icon of the home toolbar opens the search screen. */
    private fun openSearch(home: DiyaAppHomePageDynamic): ActivityController<DiyaLibSearchProduct> {
        drainStarted()
        home.findViewById<View>(R.id.diyaLibHomePageToolbarImageViewSearch).performClick()
        return TestHost.follow(home, DiyaLibSearchProduct::class.java)
    }

    private fun search(screen: DiyaLibSearchProduct, text: String) {
        screen.binding.searchEdit.setText(text)
        screen.binding.cardSearch.performClick()
    }

    private fun tile(screen: Activity, i: Int): View? =
        screen.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(i)?.itemView

    private fun text(tile: View, id: Int) = tile.findViewById<TextView>(id).text.toString()

    /** The form fields of each request the server got for [action], as "key=value" words. */
    private fun sent(action: String): List<List<String>> =
        TestHost.server.log().filter { "$it ".contains(" action=$action ") }.map { it.split(' ') }

    @Test
    fun searchListsMatchingProductsAndSaysWhenNothingMatches() {
        TestHost.start()
        val screen = openSearch(home()).get()
        assertEquals("Type your prompt to buy a product.", screen.binding.warningText.text.toString())
        screen.binding.cardSearch.performClick()
        assertEquals("Type any product name as you want in the input field.", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("Search_product_data").isEmpty())

        search(screen, "saree")
        assertTrue(TestHost.idleUntil { tile(screen, 3) != null })
        assertTrue(sent("Search_product_data").single().containsAll(listOf("Search_data=saree", "limit=0")))
        assertEquals(listOf("Red Silk Saree", "Green Silk Saree", "Blue Silk Saree", "Cotton Saree"), (0..3).map { text(tile(screen, it)!!, R.id.title) })
        val red = tile(screen, 0)!!
        assertEquals("₹ 1200", text(red, R.id.textViewTotalAmount))
        assertEquals("Add to cart", text(red, R.id.textViewAddToCart))
        assertEquals("Buy Now", text(red, R.id.textViewBuyNow))
        assertTrue(red.findViewById<View>(R.id.imageViewFav).isShown)
        assertEquals("Notify Me", text(tile(screen, 2)!!, R.id.textViewBuyNow))

        search(screen, "xyz")
        assertTrue(TestHost.idleUntil { screen.binding.layoutWarning.visibility == View.VISIBLE })
        assertEquals("Your Search product 'xyz' is not available. Try another product.", screen.binding.warningText.text.toString())
        assertEquals(View.GONE, screen.binding.recyclerView.visibility)
    }

    @Test
    fun resultsFollowTheCartAndWishlistChangesMadeOnTheProductPage() {
        TestHost.start()
        val home = home()
        // Log in from the My Account tab (bottom bar item 3).
        val bar = home.findViewById<DiyaLibNiceBottomBar>(R.id.diyaLibHomePageBottomBar)
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) / 4f * 3.5f
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        check(TestHost.idleUntil { home.supportFragmentManager.fragments.any { it is DiyaLibFragmentMyAccount && it.view != null } })
        val account = home.supportFragmentManager.fragments.first { it is DiyaLibFragmentMyAccount }
        drainStarted()
        account.requireView().findViewById<View>(R.id.profile_mobile).performClick()
        TestHost.login(home)

        val searchScreen = openSearch(home)
        val screen = searchScreen.get()
        search(screen, "saree")
        assertTrue(TestHost.idleUntil { tile(screen, 3) != null })
        drainStarted()
        // Green Silk Saree (id 2; an id other than the flags "0" and "1", so a swapped call would show).
        tile(screen, 1)!!.performClick()
        searchScreen.pause().stop()
        val productScreen = TestHost.follow(screen, DiyaLibMergeProductFullViewNew::class.java)
        val page = productScreen.get()
        check(TestHost.idleUntil { page.binding.producttitle.text == "Green Silk Saree" })
        page.binding.diyalibfav.performClick()
        assertTrue(TestHost.idleUntil { shadowOf(page.binding.diyalibfavimg.drawable).createdFromResId == R.drawable.diya_icon_unfav })
        page.binding.textViewAddToCart.performClick()
        assertTrue(TestHost.idleUntil { page.binding.textViewAddToCart.text == "Go to Cart" })
        assertTrue(sent("addToFavourite").single().any { it.contains("\"productId\":2") })
        assertTrue(sent("addToCart").single().any { it.contains("\"productId\":\"2\"") })

        // Back to the results: the Green row is in the cart and on the wishlist, the Red row is not.
        page.onBackPressedDispatcher.onBackPressed()
        productScreen.pause().stop().destroy()
        searchScreen.restart().resume()
        fun heart(i: Int) = shadowOf(tile(screen, i)!!.findViewById<ImageView>(R.id.imageViewFav).drawable).createdFromResId
        assertTrue(TestHost.idleUntil { tile(screen, 1)?.let { text(it, R.id.textViewAddToCart) } == "Go to Cart" })
        assertEquals(R.drawable.diya_icon_unfav, heart(1))
        assertEquals("Add to cart", text(tile(screen, 0)!!, R.id.textViewAddToCart))
        assertEquals(R.drawable.diya_icon_fav, heart(0))
    }
}
