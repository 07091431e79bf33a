package com.ralvobex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command (README): the host's part only. Robolectric is the host here: it creates
 * DiyaAppMyApplication and DiyaAppLauncherActivity from the manifest, the launcher goes on to the home
 * page against the stand-in shop server, and what the home page shows is printed. Not a test: the
 * default test run leaves it out; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class StartApp {
    @Test
    fun start() {
        val server = TestHost.start()
        println("Stand-in shop server at ${server.url()}")
        val launcher = TestHost.launch(DiyaAppLauncherActivity::class.java).get()
        TestHost.idleFor(1000)
        val home = TestHost.follow(launcher, DiyaAppHomePageDynamic::class.java).get()
        val sections = home.findViewById<RecyclerView>(R.id.dynamic_recycler)
        TestHost.idleUntil { (sections.adapter?.itemCount ?: 0) > 0 }
        TestHost.idleFor(2000)
        println("Home page, ${sections.adapter?.itemCount} sections:")
        for (i in 0 until sections.childCount) {
            val texts = ArrayList<String>()
            val images = collectTexts(sections.getChildAt(i), texts)
            println("  section ${i + 1}: " + texts.joinToString(" | ").ifEmpty { "$images images" })
        }
    }

    /** Adds the shown texts under [view] to [into]; returns how many images are shown there. */
    private fun collectTexts(view: View, into: MutableList<String>): Int {
        if (view.visibility != View.VISIBLE) return 0
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString().replace('\n', ' ')
        var images = if (view is ImageView && view.drawable != null) 1 else 0
        if (view is ViewGroup) for (i in 0 until view.childCount) images += collectTexts(view.getChildAt(i), into)
        return images
    }
}
