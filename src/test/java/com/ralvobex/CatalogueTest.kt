/*
 * Checks the category tab, the category and collection lists it and the home slider open, and the
 * server calls behind them. A product list is a RecyclerView of pages, each one row holding an
 * inner grid that also has the id recyclerView. tiles therefore finds the page's holder first and
 * then the inner list, and tileText and titles read from there. A row index in the tab maps to a
 * category id one higher in the requests: row 1 asks for category=2 and index 4 for category=5.
 * sent returns one collection of key=value strings per request of an action.
 */
package com.ralvobex

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.fragment.dynamic.DiyaHomeFragmentDynamic
import com.brinoria.diya_library.fragment.dynamic.DiyaLibFragmentCategoryNew
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.ralvobex.TestHost.drainStarted
import com.ralvobex.TestHost.openCategory
import com.ralvobex.TestHost.sent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J18 category tab and J19 category / collection product lists, reached from the home screen. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * Index 1 is the second tab; the fragment is taken at once after the tap, without waiting.
     */
    private fun categoryTab(home: DiyaAppHomePageDynamic): Fragment {
        TestHost.tapTab(home, 1)
        return home.supportFragmentManager.fragments.first { it is DiyaLibFragmentCategoryNew }
    }

    private fun categoryRows(tab: Fragment): RecyclerView = tab.requireView().findViewById(R.id.diyaLibFragmentProductRecyclerView)

    /** The product tiles of page [page] (each page is one group row holding a grid). */
    private fun tiles(list: Activity, page: Int): RecyclerView? =
        list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(page)
            ?.itemView?.findViewById(R.id.recyclerView)

    /**
     * Fails with a NullPointerException if the page or tile is not bound yet, so callers wait on
     * tiles first.
     */
    private fun tileText(list: Activity, page: Int, i: Int, id: Int): String =
        tiles(list, page)!!.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()

    private fun titles(list: Activity, page: Int): List<String> =
        (0 until tiles(list, page)!!.adapter!!.itemCount).map { tileText(list, page, it, R.id.title) }

    /**
     * The tab must list six categories from a single categoryList_v1 call, and the Kurtis row must
     * open its list with activity_from set to home.
     */
    @Test
    fun categoryTabListsTheCategoriesAndATapOpensItsProducts() {
        TestHost.start()
        val home = TestHost.openHome().get()
        val rows = categoryRows(categoryTab(home))
        // Position 5 bound means all six rows are laid out.
        assertTrue(TestHost.idleUntil { rows.findViewHolderForAdapterPosition(5) != null })
        fun row(i: Int, id: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Sarees", "Kurtis", "Jewellery", "Home Decor", "Pooja Essentials", "Gift Hampers"), (0..5).map { row(it, R.id.title) })
        assertEquals("Everyday and festive kurtis", row(1, R.id.description))
        assertEquals("Product : 3", row(1, R.id.counttext))
        assertEquals(1, sent("categoryList_v1").size)

        drainStarted()
        // The tap goes to the row's card view, not to the row itself.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardview).performClick()
        val list = TestHost.follow(home, DiyaLibCategoryProductListNew::class.java).get()
        assertEquals("home", list.intent.getStringExtra("activity_from"))
        assertEquals("Kurtis", list.supportActionBar!!.title)
        assertTrue(TestHost.idleUntil { tiles(list, 0)?.findViewHolderForAdapterPosition(2) != null })
        assertEquals(listOf("Printed Kurti M", "Printed Kurti L", "Anarkali Kurti"), titles(list, 0))
        // The first page is asked for with limit=0, and the second row carries 2 as both category
        // and id.
        assertTrue(sent("categoryFilter").single().containsAll(listOf("category=2", "id=2", "limit=0")))
    }

    @Test
    fun categoryTabShowsRetryWhileTheServerIsDownAndLoadsOnRetry() {
        TestHost.start()
        lateinit var home: DiyaAppHomePageDynamic
        lateinit var tab: Fragment
        TestHost.whileServerDown {
            home = TestHost.openHome().get()
            tab = categoryTab(home)
            // The home and tab are opened inside whileServerDown, so the first category load fails
            // and the warning appears.
            assertTrue(TestHost.idleUntil { tab.requireView().findViewById<View>(R.id.layout_warning).visibility == View.VISIBLE })
        }
        assertEquals(NET_CHECK_LOAD, tab.requireView().findViewById<TextView>(R.id.warningText).text.toString())
        val retry = tab.requireView().findViewById<TextView>(R.id.warningTextClick)
        assertEquals("Retry", retry.text.toString())
        // The category list stays hidden while the warning shows.
        assertEquals(View.GONE, categoryRows(tab).visibility)

        retry.performClick()
        assertTrue(TestHost.idleUntil { categoryRows(tab).findViewHolderForAdapterPosition(0) != null })
        assertEquals(View.VISIBLE, categoryRows(tab).visibility)
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.layout_warning).visibility)
        // Only one categoryList_v1 appears in the log in all.
        assertEquals(1, sent("categoryList_v1").size)
    }

    @Test
    fun productListShowsPricesAndStockAndLoadsTheNextPageOnScroll() {
        TestHost.start()
        val list = openCategory(TestHost.openHome().get(), 4).get()
        // Position 9 bound means a full first page of ten tiles is laid out.
        assertTrue(TestHost.idleUntil { tiles(list, 0)?.findViewHolderForAdapterPosition(9) != null })
        assertEquals(10, tiles(list, 0)!!.adapter!!.itemCount)
        assertEquals("Camphor Tablets", tileText(list, 0, 0, R.id.title))
        assertEquals("₹ 99", tileText(list, 0, 0, R.id.textViewTotalAmount))
        assertEquals("₹120", tileText(list, 0, 0, R.id.textViewDiscountAmount).trim())
        assertEquals("↓ 18.0% Offer", tileText(list, 0, 0, R.id.textViewDiscountPercent))
        assertEquals("In Stock", tileText(list, 0, 0, R.id.textViewInStock))
        // The stock label depends on the count: tile 6 reads Only 9 left, and tile 8 is out of
        // stock with its buy button turned into Notify Me.
        assertEquals("Only 9 left", tileText(list, 0, 6, R.id.textViewInStock))
        assertEquals("Out of Stock", tileText(list, 0, 8, R.id.textViewInStock))
        assertEquals("Notify Me", tileText(list, 0, 8, R.id.textViewBuyNow))
        // A full page is followed by the "loading" row.
        val pages = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows: the page itself and the loading row that follows a full page.
        assertEquals(2, pages.adapter!!.itemCount)

        val scroll = list.binding.nestedScrollView
        // Scrolling the NestedScrollView to its child's height reaches the bottom, which asks for
        // the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        assertTrue(TestHost.idleUntil { tiles(list, 1)?.findViewHolderForAdapterPosition(0) != null })
        assertEquals(listOf("Ghee Wicks"), titles(list, 1))
        // The short last page ends paging: no "loading" row after it.
        assertEquals(2, pages.adapter!!.itemCount)
        val next = sent("categoryFilter").last()
        // The second request has limit=10 and lists the ten ids already shown, 13 through 22.
        assertTrue(next.containsAll(listOf("category=5", "limit=10", "ProId[0]=13", "ProId[9]=22")))
    }

    @Test
    fun emptyCategoryShowsItsEmptyState() {
        TestHost.start()
        // Index 5 asks for category=6, which holds no products.
        val list = openCategory(TestHost.openHome().get(), 5).get()
        assertTrue(TestHost.idleUntil { list.binding.layoutWarning.visibility == View.VISIBLE })
        assertEquals(RESPONSE_MSG, list.binding.warningText.text.toString())
        // This screen labels its button RETRY, and the product area stays hidden.
        assertEquals("RETRY", list.binding.warningTextClick.text.toString())
        assertEquals(View.GONE, list.binding.relativeLayoutMenu.visibility)
        assertTrue(sent("categoryFilter").single().contains("category=6"))
    }

    @Test
    fun homeSliderCollectionOpensTheCollectionList() {
        TestHost.start()
        val home = TestHost.openHome().get()
        val homeTab = home.supportFragmentManager.fragments.first { it is DiyaHomeFragmentDynamic }
        val slider = homeTab.requireView().findViewById<View>(R.id.imageSliderDynamic)
        // The slider's first child is a ViewPager; the poll waits until it has page views.
        assertTrue(TestHost.idleUntil { (slider as? android.view.ViewGroup)?.getChildAt(0)?.let { (it as ViewPager).childCount > 0 } == true })
        val pager = (slider as android.view.ViewGroup).getChildAt(0) as ViewPager
        // The user swipes back to the first slide (the "Festive picks" collection) and taps it.
        pager.setCurrentItem(0, false)
        // setCurrentItem with false jumps without animation, and the short idle lets the pager
        // settle before the child at scrollX is taken as the shown slide.
        TestHost.idleFor(100)
        drainStarted()
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }.performClick()
        val list = TestHost.follow(home, DiyaLibCategoryProductListNew::class.java).get()
        assertTrue(TestHost.idleUntil { tiles(list, 0)?.findViewHolderForAdapterPosition(3) != null })
        assertEquals(listOf("Red Silk Saree", "Anarkali Kurti", "Temple Necklace", "Brass Diya Set"), titles(list, 0))
        // A collection loads through collectionList with category=7 and limit=0, and no
        // categoryFilter call is made.
        assertTrue(sent("collectionList").single().containsAll(listOf("category=7", "limit=0")))
        assertTrue(sent("categoryFilter").isEmpty())
    }
}
