/*
 * Robolectric tests of the wishlist heart on product tiles and of the wishlist screen, run once as
 * a guest and once logged in. A guest's hearts are checked against the shared-preferences file and
 * must send no addToFavourite request. After login, the local ids go out in getUserData, and every
 * toggle goes through addToFavourite. The screen tests cover its single listing request, moving an
 * item to the cart, removal through a dialog, and the empty state. The private helpers at the end
 * drive the taps and read back the heart's drawable and the stored id set.
 */
package com.ralvobex

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibWishList
import com.brinoria.diya_library.support.getUserWishList
import com.ralvobex.TestHost.cartLabel
import com.ralvobex.TestHost.openCategory
import com.ralvobex.TestHost.requests
import com.ralvobex.TestHost.rowWithText
import com.ralvobex.TestHost.tile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J24 the wishlist heart, J29 the wishlist screen. */
@RunWith(RobolectricTestRunner::class)
class WishlistTest {
    @Before
    fun start() {
        TestHost.start()
    }

    @Test
    fun theHeartKeepsAGuestsIdsLocallyAndTogglesOnTheServerWhenLoggedIn() {
        val home = TestHost.openHome(firstRun = true).get()
        val guestList = openCategory(home, "Sarees").get()
        heart(guestList, "Red Silk Saree")
        assertEquals("Added to Wishlist", ShadowToast.getTextOfLatestToast())
        // The drawable names read inverted: the toasts show that diya_icon_unfav marks an item in
        // the wishlist and diya_icon_fav an item outside it.
        assertEquals(R.drawable.diya_icon_unfav, heartIcon(guestList, "Red Silk Saree"))
        heart(guestList, "Green Silk Saree")
        // Red is id 1 and Green id 2, as the proArray checks further down confirm.
        assertEquals(setOf("1", "2"), getUserWishList(guestList))
        heart(guestList, "Red Silk Saree")
        assertEquals("Removed from Wishlist", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.diya_icon_fav, heartIcon(guestList, "Red Silk Saree"))
        assertEquals(setOf("2"), getUserWishList(guestList))
        // The file on disk must agree with getUserWishList, so the removal is persisted and not
        // only held in memory.
        assertEquals(setOf("2"), storedWishlist(guestList))
        assertTrue(requests("addToFavourite").isEmpty())

        // Logging in hands the local ids to the server.
        TestHost.loginFromMyAccount(home)
        // After Red was toggled off, only Green remains, so login sends exactly that one id;
        // single() also fails if login sent a second getUserData.
        assertTrue(requests("getUserData").single().contains("fav_pro_id=[{\"productId\":2}]"))
        val list = openCategory(home, "Sarees").get()
        assertEquals(R.drawable.diya_icon_unfav, heartIcon(list, "Green Silk Saree"))

        // Logged in, the heart adds and removes through addToFavourite.
        heart(list, "Red Silk Saree")
        // Logged-in toggles wait on a reply, so this polls until the icon flips; the fixed 100 ms
        // inside heart() is not enough.
        assertTrue(TestHost.idleUntil { heartIcon(list, "Red Silk Saree") == R.drawable.diya_icon_unfav })
        assertEquals("Added to Wishlist", ShadowToast.getTextOfLatestToast())
        heart(list, "Red Silk Saree")
        assertTrue(TestHost.idleUntil { heartIcon(list, "Red Silk Saree") == R.drawable.diya_icon_fav })
        assertEquals("Removed from Wishlist", ShadowToast.getTextOfLatestToast())
        // Adding and removing send the same proArray, so a count of 2 means both taps reached
        // addToFavourite.
        assertEquals(2, requests("addToFavourite").count { it.contains("proArray=[{\"productId\":1}]") })
    }

    @Test
    fun theWishlistScreenListsTheServersItemsMovesOneToTheCartAndRemovesThem() {
        val home = TestHost.openHome(firstRun = true).get()
        TestHost.loginFromMyAccount(home)
        val list = openCategory(home, "Sarees").get()
        for (title in listOf("Red Silk Saree", "Green Silk Saree")) {
            heart(list, title)
            assertTrue(TestHost.idleUntil { heartIcon(list, title) == R.drawable.diya_icon_unfav })
        }
        val wishlist = openWishlist(home)
        // Exactly one getFavouriteItem request is allowed when the screen opens; the tile calls
        // below only check that both rows are shown.
        assertEquals(1, requests("getFavouriteItem").size)
        tile(wishlist, "Red Silk Saree")
        tile(wishlist, "Green Silk Saree")

        tile(wishlist, "Green Silk Saree").findViewById<View>(R.id.textViewAddToCart).performClick()
        assertTrue(TestHost.idleUntil { cartLabel(wishlist, "Green Silk Saree") == "Go to Cart" })
        assertEquals("Added to Cart", ShadowToast.getTextOfLatestToast())
        // addToCart sends productId as a quoted string, unlike the bare number in addToFavourite's
        // proArray.
        assertTrue(requests("addToCart").single().contains("\"productId\":\"2\""))

        remove(wishlist, "Red Silk Saree")
        assertTrue(TestHost.idleUntil { rowWithText(wishlist.window.decorView, "Red Silk Saree") == null })
        // last() is needed because the hearts tapped earlier in this test also sent
        // addToFavourite.
        assertTrue(requests("addToFavourite").last().contains("proArray=[{\"productId\":1}]"))
        // Green must still be listed after Red's row is gone.
        tile(wishlist, "Green Silk Saree")
        remove(wishlist, "Green Silk Saree")
        assertTrue(TestHost.idleUntil { wishlist.binding.warningText.text == "Your wishlist is empty" })
        assertEquals(View.VISIBLE, wishlist.binding.relativeLayoutWarning.visibility)
        assertEquals("Start Adding", wishlist.binding.warningTextClick.text.toString())
    }

    @Test
    fun aGuestsWishlistScreenShowsTheLocalIdsAndRemovesThemLocally() {
        val home = TestHost.openHome(firstRun = true).get()
        val list = openCategory(home, "Sarees").get()
        heart(list, "Green Silk Saree")
        val wishlist = openWishlist(home)
        // A guest's screen lists its rows through dataForLocal, carrying the locally stored ids.
        assertTrue(requests("dataForLocal").single().contains("proArray=[{\"productId\":2}]"))
        tile(wishlist, "Green Silk Saree")
        // Red was never hearted in this test, so it must have no row.
        assertNull(rowWithText(wishlist.window.decorView, "Red Silk Saree"))

        remove(wishlist, "Green Silk Saree")
        assertTrue(TestHost.idleUntil { wishlist.binding.warningText.text == "Your wishlist is empty" })
        assertEquals(emptySet<String>(), getUserWishList(wishlist))
        assertTrue(requests("addToFavourite").isEmpty())
        wishlist.binding.warningTextClick.performClick()
        // On the empty state, Start Adding closes the wishlist screen.
        assertTrue(wishlist.isFinishing)
    }

    // ---------------------------------------------------------------- steps

    /** My Account's wishlist row. */
    private fun openWishlist(home: Activity): DiyaLibWishList {
        TestHost.tapTab(home, 3)
        // check throws if the wait times out, so a My Account tab that never shows the row fails
        // here and not at the click.
        check(TestHost.idleUntil { home.findViewById<View>(R.id.wishlist)?.isShown == true })
        home.findViewById<View>(R.id.wishlist).performClick()
        val wishlist = TestHost.follow(home, DiyaLibWishList::class.java).get()
        // The shimmer hiding marks the end of loading; the callers read rows only after it.
        check(TestHost.idleUntil { wishlist.binding.relativeLayoutShimmerFrameLayout.visibility == View.GONE })
        return wishlist
    }

    private fun heart(screen: Activity, title: String) {
        tile(screen, title).findViewById<View>(R.id.imageViewFav).performClick()
        // A short idle lets the click's local work finish; the logged-in paths still poll
        // afterwards.
        TestHost.idleFor(100)
    }

    /** The wishlist row's delete icon, then Remove in the dialog it asks with. */
    private fun remove(wishlist: Activity, title: String) {
        // On the wishlist screen the imageViewFav id is the row's delete icon, so the same tap
        // helper opens the confirm dialog.
        heart(wishlist, title)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_no).performClick()
    }

    /** The guest wishlist as the preferences file holds it, which is what the app's next start reads. */
    private fun storedWishlist(context: Activity): Set<String> {
        val xml = File(context.applicationInfo.dataDir, "shared_prefs/SriDiya.xml").readText()
        // DOT_MATCHES_ALL lets the set span several lines of the file; the !! makes a missing set
        // key fail the test.
        val set = Regex("<set name=\"DIYA_USER_WISHLIST_ID\">(.*?)</set>", RegexOption.DOT_MATCHES_ALL).find(xml)!!.groupValues[1]
        return Regex("<string>(.*?)</string>").findAll(set).map { it.groupValues[1] }.toSet()
    }

    private fun heartIcon(screen: Activity, title: String) =
        shadowOf(tile(screen, title).findViewById<ImageView>(R.id.imageViewFav).drawable).createdFromResId
}
