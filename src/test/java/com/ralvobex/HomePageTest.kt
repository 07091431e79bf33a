/*
 * Robolectric tests open the dynamic home activity against the shop server that TestHost starts.
 * They then drive its list, buttons, pull-to-refresh and voice search as a user would, and check
 * the screens, intents and server requests that follow. Every test opens the home through
 * openHome. openHome sets the stored privacy answer and the notification permission before launch
 * and, unless told otherwise, waits until the home fragment's dynamicList holds rows. Rows are
 * reached with showRow, which scrolls and idles the main looper before reading the bound view.
 * Server traffic is checked through the request log, which homeRequests reduces to the page
 * offsets asked for.
 */
package com.ralvobex

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.activity.DiyaLibSearchProduct
import com.brinoria.diya_library.fragment.dynamic.DiyaHomeFragmentDynamic
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopstub.ShopServer
import java.time.Duration

/** J16 dynamic home page, J17 voice search, and the home's no-internet state. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    /**
     * A getter, so each read fetches the application of the current Robolectric test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The templates the stand-in's home holds, in its order, and the headings it gives them. */
    private val templates = listOf(21, 1, 4, 2, 10, 3, 9, 8, 12, 11, 19, 23, 13, 22, 20)
    /**
     * The first test only checks that all of these appear somewhere among the visible texts of the
     * drawn rows, so their order here does not matter.
     */
    private val headings = listOf("Shop by category", "Best sellers", "Festive deal", "New arrivals", "Jewellery",
        "Deal of the day", "Home decor", "Under 500", "Sarees", "Trending now")

    /**
     * Walks every row from the top. The loop bound is read again on each pass because the adapter
     * grows as later pages arrive. With fifteen templates and request offsets of 0, 6 and 12, the
     * pages hold six, six and three rows.
     */
    @Test
    fun homePageDrawsEveryTemplatePageByPageAndRefreshes() {
        val server = TestHost.start()
        val home = openHome()
        val list = recycler(home)
        val drawn = ArrayList<Int>()
        val texts = ArrayList<String>()
        var i = 0
        while (i < list.adapter!!.itemCount) {
            showRow(list, i)
            // The last row of a page is the loading row until the next page replaces it.
            assertTrue(TestHost.idleUntil { fragment(home).dynamicList[i].templateType != 999 })
            // Scrolled to again after the wait, because the view bound before the page arrived may
            // since have been replaced by a new one for the real template.
            val row = showRow(list, i)
            val holder = list.findViewHolderForAdapterPosition(i)!!
            // A TemplateEmptyViewHolder would mean the row got the empty holder, so every row must
            // get some other holder.
            assertTrue("row $i drawn", holder.javaClass.simpleName != "TemplateEmptyViewHolder")
            // The holder's view type is compared with the template numbers, so drawn lists them in
            // adapter order.
            drawn += holder.itemViewType
            texts += visibleTexts(row)
            assertTrue("row $i shows an image", visible(row).any { it is ImageView })
            i++
        }
        assertEquals(templates, drawn)
        assertTrue(texts.containsAll(headings))
        // One request per page, read from the log in order. A page fetched twice would add a
        // fourth entry and fail here.
        assertEquals(listOf("limitkey=0", "limitkey=6", "limitkey=12"), homeRequests(server))

        // Scrolled down, the scroll-to-top button shows; a tap brings the first row back and hides it.
        val up = home.findViewById<View>(R.id.diyafloatingActionButtonScrollUp)
        // After the loop the list sits at its last row, far enough down for the button to show.
        assertEquals(View.VISIBLE, up.visibility)
        up.performClick()
        // Half a second of looper time lets the scroll back to the top finish and the button hide.
        TestHost.idleFor(500)
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(View.GONE, up.visibility)

        // The refresh widget is looked up in the fragment's view rather than the activity layout.
        val swipe = fragment(home).requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        pullDown(swipe)
        // Checked right after the pull and before any idling, so the spinner is seen while the
        // reload is still pending.
        assertTrue(swipe.isRefreshing)
        // Four requests: the three pages from before plus the refresh, which starts again from
        // offset 0, as the next check shows.
        assertTrue(TestHost.idleUntil { homeRequests(server).size == 4 })
        assertEquals("limitkey=0", homeRequests(server).last())
        // After the refresh the list holds seven entries, the first six matching the first six
        // templates, so the later pages are no longer in it.
        assertTrue(TestHost.idleUntil { fragment(home).dynamicList.size == 7 })
        assertEquals(templates.take(6), fragment(home).dynamicList.take(6).map { it.templateType })
        // The spinner has stopped once the reloaded page is in.
        assertFalse(swipe.isRefreshing)
    }

    /**
     * The offer row is template 10, at position 4 in templates. Each redraw calls
     * notifyItemChanged, so the row is bound again and its time left is shown anew from the
     * advanced clock. Advancing 2 hours and then 47 puts the clock 49 hours on, one hour past the
     * 48-hour offer.
     */
    @Test
    fun theOfferRowCountsOnWhenDrawnAgainAndStaysExpiredOnceItEnds() {
        TestHost.start()
        val home = openHome()
        val list = recycler(home)
        fun offer() = showRow(list, templates.indexOf(10))
        fun redraw(): View {
            list.adapter!!.notifyItemChanged(templates.indexOf(10))
            return offer()
        }
        assertEquals("Festive deal", offer().findViewById<TextView>(R.id.heading).text.toString())
        // Before expiry the offer price is shown; after expiry the same field shows the actual
        // price, 999.
        assertEquals("₹ 899", offer().findViewById<TextView>(R.id.rate1).text.toString())

        // Two hours into the 48-hour offer, the row drawn again shows 1 day and 21 hours left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        val row = redraw()
        assertEquals("01", row.findViewById<TextView>(R.id.dayTextView).text.toString())
        assertEquals("21", row.findViewById<TextView>(R.id.hoursTextView).text.toString())

        // Once the offer has ended, the row drawn again stays expired, at the actual price.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(47))
        val expired = redraw()
        assertEquals("Offer Expired", expired.findViewById<TextView>(R.id.offerlabel).text.toString().trim())
        // The countdown block is hidden once the offer has expired.
        assertEquals(View.GONE, expired.findViewById<View>(R.id.timestrplayout).visibility)
        assertEquals("₹ 999", expired.findViewById<TextView>(R.id.rate1).text.toString())
    }

    /**
     * Positions 2 and 3 hold templates 4 and 2, whose first nested item opens a category and a
     * product. Position 7 holds template 8, which comes with the second page. So the test first
     * scrolls to position 6, the first page's last row, and waits for the adapter to grow past
     * seven rows before tapping.
     */
    @Test
    fun tappingHomeItemsOpensWhatTheyName() {
        val server = TestHost.start()
        val home = openHome()
        val list = recycler(home)
        // childRow takes the first visible nested list in the row and returns its first item.
        childRow(showRow(list, 2), 0).performClick()
        // nextStartedActivity removes the intent it returns, so each check reads only the intent
        // started by the tap just made.
        val category = shadowOf(home).nextStartedActivity
        assertEquals(DiyaLibCategoryProductListNew::class.java.name, category.component?.className)
        assertEquals("1", category.getStringExtra("category_id"))
        assertEquals("Sarees", category.getStringExtra("category_name"))

        childRow(showRow(list, 3), 0).performClick()
        val product = shadowOf(home).nextStartedActivity
        assertEquals(DiyaLibMergeProductFullViewNew::class.java.name, product.component?.className)
        assertEquals("1", product.getStringExtra("product_id"))

        showRow(list, 6)
        assertTrue(TestHost.idleUntil { list.adapter!!.itemCount > 7 })
        showRow(list, 7).findViewById<View>(R.id.imageView).performClick()
        val collection = shadowOf(home).nextStartedActivity
        assertEquals(DiyaLibCategoryProductListNew::class.java.name, collection.component?.className)
        assertEquals("7", collection.getStringExtra("category_id"))
        assertEquals("collection", collection.getStringExtra("category_action"))

        // Each of the three taps also sends a track_record request tagged page_name=HomePage. They
        // are waited for, then matched to the taps in order: category 1, product 1, collection 7.
        assertTrue(TestHost.idleUntil { server.log().count { it.contains("action=track_record") && it.contains("page_name=HomePage") } == 3 })
        val tracked = server.log().filter { it.contains("action=track_record") }
        assertTrue(tracked[0].contains("category_id=1") && tracked[1].contains("product_id=1") && tracked[2].contains("category_id=7"))
    }

    /**
     * Tapping the voice icon starts the speech recognizer for a result. The test returns two
     * phrases the way the recognizer would, the home lists them in a dialog, and picking the
     * second phrase opens search with it.
     */
    @Test
    fun voiceSearchHandsThePhraseToSearch() {
        TestHost.start()
        val home = openHome()
        fragment(home).requireView().findViewById<View>(R.id.icon_voice).performClick()
        val ask = shadowOf(home).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.action)
        val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("red silk saree", "red silk sari"))
        // receiveResult hands the result to the activity as though the recognizer had finished
        // with RESULT_OK.
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_OK, heard)
        // Idling lets the home show its choice dialog before the test reads it.
        TestHost.idleFor(200)

        val choices = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list)
        assertEquals(2, choices.adapter.count)
        // Clicks with no view at position 1 and id 1, which selects the second phrase.
        choices.performItemClick(null, 1, 1)
        val search = shadowOf(home).nextStartedActivity
        assertEquals(DiyaLibSearchProduct::class.java.name, search.component?.className)
        assertEquals("red silk sari", search.getStringExtra("searchKey"))
    }

    /**
     * whileServerDown runs its block while the server fails requests. Inside it the home is opened
     * with loaded = false, because waiting for rows could not succeed, and the test waits for the
     * warning instead. After the block the server answers again, so Retry loads the first page.
     */
    @Test
    fun failedHomeRequestShowsRetryAndRetryLoadsThePage() {
        val server = TestHost.start()
        // lateinit because it is assigned inside the lambda but read after it.
        lateinit var home: DiyaAppHomePageDynamic
        TestHost.whileServerDown {
            home = openHome(loaded = false)
            val warning = fragment(home).requireView().findViewById<View>(R.id.layout_warning)
            assertTrue(TestHost.idleUntil { warning.visibility == View.VISIBLE })
        }
        val page = fragment(home).requireView()
        // The loading shimmer is hidden while the warning shows.
        assertEquals(View.GONE, page.findViewById<View>(R.id.relativeLayoutShimmerFrameLayout).visibility)
        assertEquals(NET_CHECK_LOAD, page.findViewById<TextView>(R.id.warningText).text.toString())
        val retry = page.findViewById<TextView>(R.id.warningTextClick)
        assertEquals("Retry", retry.text.toString())

        retry.performClick()
        assertTrue(TestHost.idleUntil { fragment(home).dynamicList.isNotEmpty() })
        assertEquals(View.GONE, page.findViewById<View>(R.id.layout_warning).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.overalllay).visibility)
        // Only one page request is in the log, for offset 0.
        assertEquals(listOf("limitkey=0"), homeRequests(TestHost.server))
    }

    // ---------------------------------------------------------------- helpers

    /** A returning guest (privacy agreed, notifications allowed) opens the home page. */
    private fun openHome(loaded: Boolean = true): DiyaAppHomePageDynamic {
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the value is stored before the
        // activity launches.
        app.getSharedPreferences("SriDiya", 0).edit().putString("privacy", "1").commit()
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val home = TestHost.launch(DiyaAppHomePageDynamic::class.java).get()
        // With loaded false the caller decides what to wait for, as the failed-request test does.
        if (loaded) assertTrue(TestHost.idleUntil { fragment(home).dynamicList.isNotEmpty() })
        return home
    }

    private fun fragment(home: Activity) =
        (home as DiyaAppHomePageDynamic).supportFragmentManager.fragments.filterIsInstance<DiyaHomeFragmentDynamic>().single()

    private fun recycler(home: Activity): RecyclerView = fragment(home).requireView().findViewById(R.id.dynamic_recycler)

    private fun homeRequests(server: ShopServer) =
        server.log().filter { it.contains("action=app_new_design") }.map { it.substringAfter(" limitkey=").substringBefore(' ').let { k -> "limitkey=$k" } }

    /** Scrolls the home list to row [i] as a user would and returns the drawn row. */
    private fun showRow(list: RecyclerView, i: Int): View {
        // scrollToPosition jumps without animation. The 300 ms of idling lets layout and binding
        // run before the holder is read, and the !! fails the test if the row is still unbound.
        list.scrollToPosition(i)
        TestHost.idleFor(300)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun childRow(row: View, i: Int): View {
        // visible lists a view before its children, so first() is the outermost visible nested
        // list in the row.
        val child = visible(row).filterIsInstance<RecyclerView>().first()
        return child.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun visible(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { visible(view.getChildAt(it)) } else emptyList()

    private fun visibleTexts(view: View) = visible(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * A finger drags the list down from its top and lets go. The widget then starts its spinner and
     * calls its refresh listener when the spinner's view animation ends; Robolectric does not run
     * view animations, so that last call is made here as the animation's end would make it.
     */
    private fun pullDown(swipe: SwipeRefreshLayout) {
        // Touches at the horizontal centre, starting 20 px from the top.
        val x = swipe.width / 2f
        var t = SystemClock.uptimeMillis()
        // Down at y 20, moves to 600 in 20 ms steps, then up: a 580 px drag, which the later
        // isRefreshing check requires to have started the spinner.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20f, 0))
        for (y in listOf(60f, 200f, 400f, 600f)) {
            t += 20
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 600f, 0))
        // The listener is only called when the pull did start the spinner. The widget's mListener
        // field is reached by reflection and made accessible for that call.
        if (swipe.isRefreshing) {
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
    }
}
