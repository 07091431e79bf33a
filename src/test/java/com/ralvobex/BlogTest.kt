/*
 * Drives the blog tab of the home screen under Robolectric against the TestHost server and checks
 * paging, the full post view and what a tap on each link in a post starts. Each test starts the
 * host, opens the home on a first run and reaches the tab through openBlogTab. Rows, requests and
 * page loads arrive asynchronously, so the tests poll them with idleUntil. rowTitle returns null
 * for a row that is not laid out yet, which keeps such a poll waiting instead of failing. Server
 * traffic is checked through server.log(), and each entry's query is read from '?' up to the next
 * space.
 */
package com.ralvobex

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibBlogFullView
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibMergeProductFullViewNew
import com.brinoria.diya_library.fragment.dynamic.DiyaLibFragmentBlogNew
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.ralvobex.TestHost.idleUntil
import com.ralvobex.TestHost.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30: the blog tab lists the posts page by page; a post shows its body and routes its links. */
@RunWith(RobolectricTestRunner::class)
class BlogTest {

    /**
     * One pass covers paging, opening the first post, the post's tracking call and the routing of
     * all four links in its body.
     */
    @Test
    fun blogTabPagesPostsAndAPostShowsItsBodyAndRoutesItsLinks() {
        TestHost.start()
        val home = TestHost.openHome(firstRun = true).get()
        val list = openBlogTab(home).bindingBlog.diyaLibFragmentProductRecyclerView

        // The first page holds ten posts and a loading row; reaching its end asks for page 2.
        assertTrue(idleUntil { rowTitle(list, 0) == "Caring for silk sarees" })
        assertEquals(11, list.adapter!!.itemCount)
        // Position 10 is the loading row, and binding it is what sends the page 2 request; the
        // item count rises from 11 to 12 only after this.
        list.scrollToPosition(10)
        assertTrue(idleUntil { list.adapter!!.itemCount == 12 })
        list.scrollToPosition(11)
        // A post title at position 11 shows that, after page 2, the list ends with a post and not
        // with a loading row.
        assertTrue(idleUntil { rowTitle(list, 11) == "Washing an anarkali" })
        // Each query is cut from '?' to the next space, so page=1 and page=2 must be the entire
        // query of the two blogCategory calls, in that order.
        assertEquals(listOf("page=1", "page=2"),
            server.log().filter { "blogCategory" in it }.map { it.substringAfter('?').substringBefore(' ') })

        // findViewHolderForAdapterPosition returns null for rows off screen, so the list is
        // scrolled back before the first row is read or clicked.
        list.scrollToPosition(0)
        assertTrue(idleUntil { rowTitle(list, 0) == "Caring for silk sarees" })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val post = TestHost.follow(home, DiyaLibBlogFullView::class.java).get()
        assertEquals("Caring for silk sarees", post.supportActionBar!!.title)
        val web = post.findViewById<WebView>(R.id.webview)
        // The body arrives through loadDataWithBaseURL rather than as a URL, so the shadow's last
        // call holds the HTML once the blogSingleView reply is in.
        assertTrue(idleUntil { shadowOf(web).lastLoadDataWithBaseURL != null })
        assertTrue(server.log().any { "action=blogSingleView" in it && "blogID=silk-care" in it })
        // The track_record call can come after the body, so it is polled rather than checked once.
        assertTrue(idleUntil { server.log().any { "action=track_record" in it && "page_name=BlogFullView" in it } })
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(html, "<h4>Store them right</h4><p>Fold silk loosely" in html)

        // The page finishes loading: the post replaces the shimmer.
        TestHost.pageFinished(web)
        assertTrue(idleUntil { post.findViewById<View>(R.id.relativeLayoutMenu).visibility == View.VISIBLE })

        // Each link of the post, as the WebView hands it over when tapped.
        val client = shadowOf(web).webViewClient
        // The hrefs are taken from the loaded HTML itself, so opened keeps the order in which the
        // links appear in the post.
        val links = Regex("href=\"([^\"]+)\"").findAll(html).map { it.groupValues[1] }.toList()
        assertEquals(4, links.size)
        val opened = links.map {
            // A true result means the client handles the link itself; the intent it started is
            // then taken off the activity's queue.
            assertTrue(client.shouldOverrideUrlLoading(web, it))
            shadowOf(post).nextStartedActivity
        }
        // The first link opens a category list with category_id 1, and the second opens a merged
        // product view with product_id 1 and its product_url text; the third dials a number and
        // the fourth views a web address.
        assertEquals(DiyaLibCategoryProductListNew::class.java.name, opened[0].component!!.className)
        assertEquals("1", opened[0].getStringExtra("category_id"))
        assertEquals(DiyaLibMergeProductFullViewNew::class.java.name, opened[1].component!!.className)
        assertEquals("1", opened[1].getStringExtra("product_id"))
        assertEquals("red silk saree", opened[1].getStringExtra("product_url"))
        assertEquals(Intent.ACTION_DIAL, opened[2].action)
        assertEquals("tel:+919000000001", opened[2].dataString)
        assertEquals(Intent.ACTION_VIEW, opened[3].action)
        assertEquals("https://www.example.org/handloom", opened[3].dataString)
    }

    /**
     * While the server is down, the list shows NET_CHECK_LOAD and the post shows NET_CHECK. Each
     * retry is tapped after its whileServerDown block has ended, when the server answers again.
     */
    @Test
    fun blogListAndPostOfferRetryWhileTheServerIsDown() {
        TestHost.start()
        val home = TestHost.openHome(firstRun = true).get()
        // lateinit because the fragment is assigned inside the whileServerDown lambda and used
        // after it.
        lateinit var blog: DiyaLibFragmentBlogNew
        TestHost.whileServerDown {
            blog = openBlogTab(home)
            assertTrue(idleUntil { blog.bindingBlog.layoutWarning.visibility == View.VISIBLE })
        }
        assertEquals(NET_CHECK_LOAD, blog.bindingBlog.warningText.text.toString())
        blog.bindingBlog.warningTextClick.performClick()
        val list = blog.bindingBlog.diyaLibFragmentProductRecyclerView
        assertTrue(idleUntil { rowTitle(list, 0) == "Caring for silk sarees" })
        assertEquals(View.GONE, blog.bindingBlog.layoutWarning.visibility)

        lateinit var post: DiyaLibBlogFullView
        TestHost.whileServerDown {
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            post = TestHost.follow(home, DiyaLibBlogFullView::class.java).get()
            assertTrue(idleUntil { post.binding.layoutWarning.visibility == View.VISIBLE })
        }
        assertEquals(NET_CHECK, post.binding.warningText.text.toString())
        post.binding.warningTextClick.performClick()
        assertTrue(idleUntil { shadowOf(post.binding.webview).lastLoadDataWithBaseURL != null })
        assertEquals(View.GONE, post.binding.layoutWarning.visibility)
    }

    /** Taps the third item (Blog) of the home's bottom bar, as a finger would. */
    private fun openBlogTab(home: DiyaAppHomePageDynamic): DiyaLibFragmentBlogNew {
        // Index 2 is the third tab.
        TestHost.tapTab(home, 2)
        var blog: DiyaLibFragmentBlogNew? = null
        // The lookup repeats on every poll because the fragment is added only after the tap is
        // processed; a fragment that is present but not yet resumed keeps the loop waiting.
        assertTrue(idleUntil {
            blog = home.supportFragmentManager.fragments.filterIsInstance<DiyaLibFragmentBlogNew>().firstOrNull()
            blog?.isResumed == true
        })
        return blog!!
    }

    /**
     * Null when the row is not bound or has no title view, so callers compare the result inside
     * idleUntil.
     */
    private fun rowTitle(list: RecyclerView, position: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.title)?.text?.toString()
}
