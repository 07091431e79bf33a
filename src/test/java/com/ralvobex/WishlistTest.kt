package com.ralvobex

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibWishList
import com.brinoria.diya_library.bottombar.DiyaLibNiceBottomBar
import com.brinoria.diya_library.support.getUserWishList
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
        val home = openHome()
        val guestList = openCategory(home, "Sarees")
        heart(guestList, "Red Silk Saree")
        assertEquals("Added to Wishlist", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.diya_icon_unfav, heartIcon(guestList, "Red Silk Saree"))
        heart(guestList, "Green Silk Saree")
        assertEquals(setOf("1", "2"), getUserWishList(guestList))
        heart(guestList, "Red Silk Saree")
        assertEquals("Removed from Wishlist", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.diya_icon_fav, heartIcon(guestList, "Red Silk Saree"))
        assertEquals(setOf("2"), getUserWishList(guestList))
        assertEquals(setOf("2"), storedWishlist(guestList))
        assertTrue(requests("addToFavourite").isEmpty())

        // Logging in hands the local ids to the server.
        login(home)
        assertTrue(requests("getUserData").single().contains("fav_pro_id=[{\"productId\":2}]"))
        val list = openCategory(home, "Sarees")
        assertEquals(R.drawable.diya_icon_unfav, heartIcon(list, "Green Silk Saree"))

        // Logged in, the heart adds and removes through addToFavourite.
        heart(list, "Red Silk Saree")
        assertTrue(TestHost.idleUntil { heartIcon(list, "Red Silk Saree") == R.drawable.diya_icon_unfav })
        assertEquals("Added to Wishlist", ShadowToast.getTextOfLatestToast())
        heart(list, "Red Silk Saree")
        assertTrue(TestHost.idleUntil { heartIcon(list, "Red Silk Saree") == R.drawable.diya_icon_fav })
        assertEquals("Removed from Wishlist", ShadowToast.getTextOfLatestToast())
        assertEquals(2, requests("addToFavourite").count { it.contains("proArray=[{\"productId\":1}]") })
    }

    @Test
    fun theWishlistScreenListsTheServersItemsMovesOneToTheCartAndRemovesThem() {
        val home = openHome()
        login(home)
        val list = openCategory(home, "Sarees")
        for (title in listOf("Red Silk Saree", "Green Silk Saree")) {
            heart(list, title)
            assertTrue(TestHost.idleUntil { heartIcon(list, title) == R.drawable.diya_icon_unfav })
        }
        val wishlist = openWishlist(home)
        assertEquals(1, requests("getFavouriteItem").size)
        tile(wishlist, "Red Silk Saree")
        tile(wishlist, "Green Silk Saree")

        tile(wishlist, "Green Silk Saree").findViewById<View>(R.id.textViewAddToCart).performClick()
        assertTrue(TestHost.idleUntil { label(wishlist, "Green Silk Saree") == "Go to Cart" })
        assertEquals("Added to Cart", ShadowToast.getTextOfLatestToast())
        assertTrue(requests("addToCart").single().contains("\"productId\":\"2\""))

        remove(wishlist, "Red Silk Saree")
        assertTrue(TestHost.idleUntil { rowWithText(wishlist.window.decorView, "Red Silk Saree") == null })
        assertTrue(requests("addToFavourite").last().contains("proArray=[{\"productId\":1}]"))
        tile(wishlist, "Green Silk Saree")
        remove(wishlist, "Green Silk Saree")
        assertTrue(TestHost.idleUntil { wishlist.binding.warningText.text == "Your wishlist is empty" })
        assertEquals(View.VISIBLE, wishlist.binding.relativeLayoutWarning.visibility)
        assertEquals("Start Adding", wishlist.binding.warningTextClick.text.toString())
    }

    @Test
    fun aGuestsWishlistScreenShowsTheLocalIdsAndRemovesThemLocally() {
        val home = openHome()
        val list = openCategory(home, "Sarees")
        heart(list, "Green Silk Saree")
        val wishlist = openWishlist(home)
        assertTrue(requests("dataForLocal").single().contains("proArray=[{\"productId\":2}]"))
        tile(wishlist, "Green Silk Saree")
        assertNull(rowWithText(wishlist.window.decorView, "Red Silk Saree"))

        remove(wishlist, "Green Silk Saree")
        assertTrue(TestHost.idleUntil { wishlist.binding.warningText.text == "Your wishlist is empty" })
        assertEquals(emptySet<String>(), getUserWishList(wishlist))
        assertTrue(requests("addToFavourite").isEmpty())
        wishlist.binding.warningTextClick.performClick()
        assertTrue(wishlist.isFinishing)
    }

    // ---------------------------------------------------------------- steps

    private fun openHome(): DiyaAppHomePageDynamic {
        val launcher = TestHost.launch(DiyaAppLauncherActivity::class.java).get()
        check(TestHost.idleUntil { shadowOf(launcher).peekNextStartedActivity() != null })
        return TestHost.follow(launcher, DiyaAppHomePageDynamic::class.java).get()
    }

    /** A finger's tap on the home's bottom bar item [index]. */
    private fun tapTab(home: Activity, index: Int) {
        val bar = home.findViewById<DiyaLibNiceBottomBar>(R.id.diyaLibHomePageBottomBar)
        check(TestHost.idleUntil { bar.width > 0 })
        val t = SystemClock.uptimeMillis()
        val x = bar.width * (index + 0.5f) / 4
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        TestHost.idleFor(200)
    }

    /** Logs a new user in from My Account's login row. */
    private fun login(home: Activity) {
        tapTab(home, 3)
        check(TestHost.idleUntil { home.findViewById<View>(R.id.profile_mobile)?.isShown == true })
        home.findViewById<View>(R.id.profile_mobile).performClick()
        TestHost.login(home)
    }

    private fun openCategory(home: Activity, name: String): DiyaLibCategoryProductListNew {
        tapTab(home, 1)
        tile(home, name).findViewById<View>(R.id.cardview).performClick()
        val list = TestHost.follow(home, DiyaLibCategoryProductListNew::class.java).get()
        check(TestHost.idleUntil { list.binding.relativeLayoutMenu.visibility == View.VISIBLE })
        return list
    }

    /** My Account's wishlist row. */
    private fun openWishlist(home: Activity): DiyaLibWishList {
        tapTab(home, 3)
        check(TestHost.idleUntil { home.findViewById<View>(R.id.wishlist)?.isShown == true })
        home.findViewById<View>(R.id.wishlist).performClick()
        val wishlist = TestHost.follow(home, DiyaLibWishList::class.java).get()
        check(TestHost.idleUntil { wishlist.binding.relativeLayoutShimmerFrameLayout.visibility == View.GONE })
        return wishlist
    }

    private fun heart(screen: Activity, title: String) {
        tile(screen, title).findViewById<View>(R.id.imageViewFav).performClick()
        TestHost.idleFor(100)
    }

    /** The wishlist row's delete icon, then Remove in the dialog it asks with. */
    private fun remove(wishlist: Activity, title: String) {
        heart(wishlist, title)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_no).performClick()
    }

    /** The guest wishlist as the preferences file holds it, which is what the app's next start reads. */
    private fun storedWishlist(context: Activity): Set<String> {
        val xml = File(context.applicationInfo.dataDir, "shared_prefs/SriDiya.xml").readText()
        val set = Regex("<set name=\"DIYA_USER_WISHLIST_ID\">(.*?)</set>", RegexOption.DOT_MATCHES_ALL).find(xml)!!.groupValues[1]
        return Regex("<string>(.*?)</string>").findAll(set).map { it.groupValues[1] }.toSet()
    }

    private fun heartIcon(screen: Activity, title: String) =
        shadowOf(tile(screen, title).findViewById<ImageView>(R.id.imageViewFav).drawable).createdFromResId

    private fun label(screen: Activity, title: String) = tile(screen, title).findViewById<TextView>(R.id.textViewAddToCart).text.toString()

    private fun requests(action: String) = TestHost.server.log().filter { it.contains(" action=$action ") || it.endsWith(" action=$action") }

    /** The innermost list row on screen that shows [text], once it is there. */
    private fun tile(screen: Activity, text: String): View {
        var row: View? = null
        check(TestHost.idleUntil { row = rowWithText(screen.window.decorView, text); row != null }) { "no row shows $text" }
        return row!!
    }

    private fun rowWithText(root: View, text: String): View? {
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            rowWithText(child, text)?.let { return it }
            if (root is RecyclerView && hasText(child, text)) return child
        }
        return null
    }

    private fun hasText(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })
}
