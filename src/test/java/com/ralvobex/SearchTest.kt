/*
 * Tests the search screen reached from the home toolbar. Typed text alone asks for suggestions and
 * fills a popup. A press on the search card sends the query and fills a nested list of product
 * tiles, or a warning when nothing matches. openSearch, search and tile are the shared steps, and
 * tile returns null until both lists have bound their holders. The last test logs in, changes a
 * product on its page and then restarts the search screen to check that the results reflect those
 * changes.
 */
package com.ralvobex

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibSearchProduct
import com.ralvobex.TestHost.drainStarted
import com.ralvobex.TestHost.sent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** J28 search: suggestions as the user types, results, the not-found state, and results that follow changes made on the product page. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /** The search icon of the home toolbar opens the search screen. */
    private fun openSearch(home: DiyaAppHomePageDynamic): ActivityController<DiyaLibSearchProduct> {
        // Clears earlier started activities so follow picks up the search screen this click opens.
        drainStarted()
        home.findViewById<View>(R.id.diyaLibHomePageToolbarImageViewSearch).performClick()
        return TestHost.follow(home, DiyaLibSearchProduct::class.java)
    }

    private fun search(screen: DiyaLibSearchProduct, text: String) {
        // Only the card click runs the search; setting the text alone only drives suggestions.
        screen.binding.searchEdit.setText(text)
        screen.binding.cardSearch.performClick()
    }

    private fun tile(screen: Activity, i: Int): View? =
        screen.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(i)?.itemView

    private fun text(tile: View, id: Int) = tile.findViewById<TextView>(id).text.toString()

    @Test
    fun searchListsMatchingProductsAndSaysWhenNothingMatches() {
        TestHost.start()
        val screen = openSearch(TestHost.openHome().get()).get()
        assertEquals("Type your prompt to buy a product.", screen.binding.warningText.text.toString())
        // An empty field gives a toast and sends no request.
        screen.binding.cardSearch.performClick()
        assertEquals("Type any product name as you want in the input field.", ShadowToast.getTextOfLatestToast())
        assertTrue(sent("Search_product_data").isEmpty())

        search(screen, "saree")
        assertTrue(TestHost.idleUntil { tile(screen, 3) != null })
        // The first page of results is asked for from limit=0.
        assertTrue(sent("Search_product_data").single().containsAll(listOf("Search_data=saree", "limit=0")))
        assertEquals(listOf("Red Silk Saree", "Green Silk Saree", "Blue Silk Saree", "Cotton Saree"), (0..3).map { text(tile(screen, it)!!, R.id.title) })
        val red = tile(screen, 0)!!
        assertEquals("₹ 1200", text(red, R.id.textViewTotalAmount))
        assertEquals("Add to cart", text(red, R.id.textViewAddToCart))
        assertEquals("Buy Now", text(red, R.id.textViewBuyNow))
        assertTrue(red.findViewById<View>(R.id.imageViewFav).isShown)
        // Blue Silk Saree is out of stock, so its tile offers Notify Me instead of Buy Now.
        assertEquals("Notify Me", text(tile(screen, 2)!!, R.id.textViewBuyNow))

        search(screen, "xyz")
        assertTrue(TestHost.idleUntil { screen.binding.layoutWarning.visibility == View.VISIBLE })
        assertEquals("Your Search product 'xyz' is not available. Try another product.", screen.binding.warningText.text.toString())
        // With no match the list hides and the warning names the query.
        assertEquals(View.GONE, screen.binding.recyclerView.visibility)
    }

    @Test
    fun typingShowsSuggestionsAndPickingOneSearchesForIt() {
        TestHost.start()
        val screen = openSearch(TestHost.openHome().get()).get()
        screen.binding.searchEdit.setText("silk")
        // Typing alone brings up the popup, after a suggestion request for "silk" with limit=10.
        assertTrue(TestHost.idleUntil { screen.suggestionPopup.isShowing })
        assertTrue(TestHost.logged("get_search_suggestion", "search_key=silk", "limit=10"))
        val list = screen.suggestionPopup.listView!!
        assertEquals(listOf("Red Silk Saree", "Green Silk Saree", "Blue Silk Saree"), (0 until list.adapter.count).map { list.adapter.getItem(it) })

        // Position 1 is Green Silk Saree; no view is needed for the click to reach the popup's
        // listener.
        list.performItemClick(null, 1, 1)
        assertTrue(TestHost.idleUntil { tile(screen, 0) != null })
        assertTrue(TestHost.logged("Search_product_data", "Search_data=Green Silk Saree"))
        assertEquals("Green Silk Saree", text(tile(screen, 0)!!, R.id.title))
        // The answer to the picked text arrives after the search began and stays hidden.
        assertTrue(TestHost.idleUntil { TestHost.logged("get_search_suggestion", "search_key=Green Silk Saree") })
        TestHost.idleFor(500)
        assertFalse(screen.suggestionPopup.isShowing)

        // Clearing the field hides the popup.
        screen.binding.searchEdit.setText("")
        assertFalse(screen.suggestionPopup.isShowing)
    }

    @Test
    fun resultsFollowTheCartAndWishlistChangesMadeOnTheProductPage() {
        TestHost.start()
        val home = TestHost.openHome().get()
        // Logging in first allows the wishlist and cart calls below to be made.
        TestHost.loginFromMyAccount(home)

        val searchScreen = openSearch(home)
        val screen = searchScreen.get()
        search(screen, "saree")
        assertTrue(TestHost.idleUntil { tile(screen, 3) != null })
        drainStarted()
        // Green Silk Saree (id 2; an id other than the flags "0" and "1", so a swapped call would show).
        tile(screen, 1)!!.performClick()
        // The search screen is paused and stopped, as it would be when the product page covers it.
        searchScreen.pause().stop()
        val productScreen = TestHost.follow(screen, DiyaLibMergeProductFullViewNew::class.java)
        val page = productScreen.get()
        // The page fills its title after loading, so the test waits for Green before tapping
        // anything.
        check(TestHost.idleUntil { page.binding.producttitle.text == "Green Silk Saree" })
        page.binding.diyalibfav.performClick()
        assertTrue(TestHost.idleUntil { shadowOf(page.binding.diyalibfavimg.drawable).createdFromResId == R.drawable.diya_icon_unfav })
        page.binding.textViewAddToCart.performClick()
        assertTrue(TestHost.idleUntil { page.binding.textViewAddToCart.text == "Go to Cart" })
        // The wishlist body carries the id as a number and the cart body carries it as a string.
        assertTrue(sent("addToFavourite").single().any { it.contains("\"productId\":2") })
        assertTrue(sent("addToCart").single().any { it.contains("\"productId\":\"2\"") })

        // Back to the results: the Green row is in the cart and on the wishlist, the Red row is not.
        page.onBackPressedDispatcher.onBackPressed()
        // Ends the product page and restarts the search screen so its results refresh on resume.
        productScreen.pause().stop().destroy()
        searchScreen.restart().resume()
        fun heart(i: Int) = shadowOf(tile(screen, i)!!.findViewById<ImageView>(R.id.imageViewFav).drawable).createdFromResId
        assertTrue(TestHost.idleUntil { tile(screen, 1)?.let { text(it, R.id.textViewAddToCart) } == "Go to Cart" })
        // The tapped Green row shows diya_icon_unfav, the same drawable as the page heart, while
        // Red keeps diya_icon_fav.
        assertEquals(R.drawable.diya_icon_unfav, heart(1))
        assertEquals("Add to cart", text(tile(screen, 0)!!, R.id.textViewAddToCart))
        assertEquals(R.drawable.diya_icon_fav, heart(0))
    }
}
