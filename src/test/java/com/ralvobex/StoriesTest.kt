/*
 * Plays the home's story row under Robolectric. A test taps a bubble in the first section of the
 * home's dynamic list, follows the DiyaLibStatusStoriesActivity that was started, and watches its
 * ViewPager2 move through the story pages. Each story's progress is the scaleX of the filled part
 * of its bar in storyStatusView, running from 0 to 1. The current page is found by its fragment
 * type. Waits allow up to 60 s, since a page moves on only when its bar fills while the main
 * looper runs.
 */
package com.ralvobex

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.fragment.dynamic.DiyaHomeFragmentDynamic
import com.brinoria.diya_library.statusview.DiyaLibStatusStoriesActivity
import com.brinoria.diya_library.statusview.DiyaLibStoryViewFragment
import com.brinoria.diya_library.statusview.DiyaLibStoryViewGifFragment
import com.brinoria.diya_library.statusview.DiyaLibStoryViewTextFragment
import com.brinoria.diya_library.statusview.DiyaLibStoryViewVideoFragment
import com.ralvobex.TestHost.idleUntil
import com.ralvobex.TestHost.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J31: the home's story bubbles open the story viewer, which plays each kind of story in turn. */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    @Test
    fun aStoryBubbleOpensItsStoriesWhichPlayInTurn() {
        TestHost.start()
        // firstRun leaves privacy unstored, so the home opens with its first-run dialogs still up.
        val home = TestHost.openHome(firstRun = true).get()
        val viewer = openStory(home, 1)
        assertEquals(1, viewer.intent.getIntExtra("currentpos", -1))
        assertEquals("Silk week", viewer.binding.statusTitle.text.toString())
        // One bar per story: four stories behind this bubble.
        assertEquals(4, viewer.binding.storyStatusView.childCount)

        // Each story moves on by itself once its bar is full.
        assertTrue(idleUntil(60_000) { viewer.binding.viewPager2.currentItem == 1 })
        assertEquals("Sparkle", viewer.binding.statusTitle.text.toString())
        // Once page 1 is showing, story 0's bar stays full.
        assertEquals(1f, bar(viewer, 0).scaleX)
        val lottie = page<DiyaLibStoryViewGifFragment>(viewer).diyaLibStoryViewGifFragmentBinding.lotteanimation
        // The animation's composition loads in the background, so it is polled for.
        assertTrue(idleUntil { lottie.composition != null })

        assertTrue(idleUntil(60_000) { viewer.binding.viewPager2.currentItem == 2 })
        assertEquals("Festival", viewer.binding.statusTitle.text.toString())
        val link = page<DiyaLibStoryViewTextFragment>(viewer).diyaLibStoryViewTextFragmentBinding
        assertTrue(idleUntil { link.LinkLayCardparent.visibility == View.VISIBLE })
        assertEquals("Festival offers", link.linkTitle.text.toString())
        assertEquals("Festive picks and deals, live now.", link.linkDescription.text.toString())

        assertTrue(idleUntil(60_000) { viewer.binding.viewPager2.currentItem == 3 })
        assertEquals("Festive", viewer.binding.statusTitle.text.toString())
        val player = page<DiyaLibStoryViewVideoFragment>(viewer).diyaLibStoryViewVideoFragmentBinding.simpleVideoView.player!!
        // The video page plays a media URL served by the shop server.
        assertEquals(server.url() + "/media/story.wav", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(idleUntil { player.isPlaying })

        // After the last story the viewer closes.
        assertTrue(idleUntil(60_000) { viewer.isFinishing })
    }

    @Test
    fun aTouchPausesTheStoryATapOnTheRightSkipsItAndTheButtonOpensWhatItNames() {
        TestHost.start()
        val viewer = openStory(TestHost.openHome(firstRun = true).get(), 1)
        // Wait until story 0's bar has begun to fill before touching.
        assertTrue(idleUntil { bar(viewer, 0).scaleX > 0f })
        val image = page<DiyaLibStoryViewFragment>(viewer).fragmentBinding.imageView
        val middle = image.width / 2f

        // A touch held in the middle of the image pauses the bar; 20 s of app time then changes
        // neither its fill nor the page. Lifting the finger resumes it.
        touch(image, MotionEvent.ACTION_DOWN, middle)
        assertTrue(viewer.binding.storyStatusView.isPause)
        val held = bar(viewer, 0).scaleX
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(held, bar(viewer, 0).scaleX)
        assertEquals(0, viewer.binding.viewPager2.currentItem)
        touch(image, MotionEvent.ACTION_UP, middle)
        assertFalse(viewer.binding.storyStatusView.isPause)
        assertTrue(idleUntil { bar(viewer, 0).scaleX > held })

        // Well before the bar would fill, a tap on the right fills it and turns the page.
        assertTrue(bar(viewer, 0).scaleX < 0.5f)
        // 90% of the image's width counts as the right side.
        val right = image.width * 0.9f
        touch(image, MotionEvent.ACTION_DOWN, right)
        touch(image, MotionEvent.ACTION_UP, right)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, viewer.binding.viewPager2.currentItem)
        assertEquals(1f, bar(viewer, 0).scaleX)
        assertEquals("See jewellery", viewer.binding.textViewOpenUrl.text.toString())

        // The button pauses the story and starts the category list its story names (id "3",
        // "Jewellery").
        viewer.binding.textViewOpenUrl.performClick()
        assertTrue(viewer.binding.storyStatusView.isPause)
        val category = shadowOf(viewer).nextStartedActivity
        assertEquals(DiyaLibCategoryProductListNew::class.java.name, category.component!!.className)
        assertEquals("3", category.getStringExtra("category_id"))
        assertEquals("Jewellery", category.getStringExtra("category_name"))
    }

    @Test
    fun viewedStoriesMoveBehindTheUnviewedOnesAndStayThereAfterARestart() {
        TestHost.start()
        val home = TestHost.openHome(firstRun = true).get()
        // Bubble 0 here shows "Diyas"; the test waits for its stories to play out and the viewer
        // to close.
        val viewer = openStory(home, 0)
        assertEquals("Diyas", viewer.binding.statusTitle.text.toString())
        assertTrue(idleUntil(60_000) { viewer.isFinishing })
        // Only the story opened is seen: none of the other story's pages.
        val row = home.supportFragmentManager.fragments.filterIsInstance<DiyaHomeFragmentDynamic>().single().dynamicList[0].template21!!
        // The first section's story ids are "1" then "2", and no page of the first is marked
        // viewedStory 1.
        assertEquals(listOf("1", "2"), row.map { it.id })
        assertTrue(row[0].image_array.none { it.viewedStory == 1 })

        // A fresh home: bubble 0 now opens "Silk week" instead of the story just watched.
        val again = openStory(TestHost.openHome(firstRun = true).get(), 0)
        assertEquals("Silk week", again.binding.statusTitle.text.toString())
    }

    /** Taps the story bubble at [position] of the home's first row. */
    private fun openStory(home: DiyaAppHomePageDynamic, position: Int): DiyaLibStatusStoriesActivity {
        // Section 0 of the home's list holds the story row; its inner recyclerView holds one
        // bubble per story.
        val sections = home.findViewById<RecyclerView>(R.id.dynamic_recycler)
        fun bubble() = sections.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(position)?.itemView
        // Looked up again on each poll, since view holders exist only once the data has loaded and
        // been laid out.
        assertTrue(idleUntil { bubble() != null })
        bubble()!!.performClick()
        return TestHost.follow(home, DiyaLibStatusStoriesActivity::class.java).get()
    }

    /** The filled part of the progress bar of story [index]. */
    private fun bar(viewer: DiyaLibStatusStoriesActivity, index: Int): View =
        (viewer.binding.storyStatusView.getChildAt(index) as ViewGroup).getChildAt(1)

    /**
     * reified lets filterIsInstance pick fragments of T; the first one found is taken, and the
     * test fails if none is attached.
     */
    private inline fun <reified T> page(viewer: DiyaLibStatusStoriesActivity): T {
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
        assertNotNull(fragment)
        return fragment!!
    }

    private fun touch(view: View, action: Int, x: Float) {
        // Down time and event time are the same; y is the view's vertical middle, and meta state
        // is 0.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, view.height / 2f, 0))
    }
}
