/*
 * Robolectric tests that deliver data messages to the app's messaging service, then check what
 * reaches the app's own notification table and the NotificationManager, and follow taps into the
 * reader, inbox, home and offer countdown. Messages go in through push, which builds a fresh
 * service, calls onMessageReceived and advances the main looper one second. Results are checked in
 * two places: rows reads the table straight from the database file, and the manager's shadow
 * yields the posted notifications. The text helper inflates their RemoteViews, and tap fires their
 * content intents. Each test first calls TestHost.start(), whose server supplies the pictures some
 * messages point at.
 */
package com.ralvobex

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.activity.DiyaLibDeepLink
import com.brinoria.diya_library.R as LR
import com.google.firebase.messaging.RemoteMessage
import com.ralvobex.fcm.DiyaAppFcmRead
import com.ralvobex.fcm.DiyaAppNotificationList
import com.ralvobex.fcm.MyFirebaseMessagingService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(NotificationManager::class.java)

    /**
     * One row of diya_noti_table in the column order rows() selects, with language holding
     * language_id; ids grow with insertion, so the list is oldest first.
     */
    private data class Row(val id: Int, val title: String, val bm: String, val type: String, val isclose: Int, val language: Int)

    /** The rows of the app's own notification table, oldest first. */
    private fun rows(): List<Row> = app.openOrCreateDatabase("diya_database", 0, null).use { db ->
        db.rawQuery("select id, title, bm, type, isclose, language_id from diya_noti_table order by id", null).use { c ->
            generateSequence { if (c.moveToNext()) Row(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getInt(5)) else null }.toList()
        }
    }

    /** Delivers a data message to the app's messaging service as the system does; the next one comes a second later. */
    private fun push(vararg data: Pair<String, String>) {
        // Building through Robolectric runs the service's create step before the message arrives,
        // and each message gets its own instance.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The sender string only satisfies the builder; everything the test varies travels in the
        // data map.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
        // Idling runs whatever the service posted to the main thread, so rows and notifications
        // exist before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * title and bm are passed still percent-encoded, so the tests compare decoded text, e.g.
     * "Flat%2020%25%20off" must show as "Flat 20% off"; message wraps the raw bm in a paragraph,
     * and date and time are fixed.
     */
    private fun push(type: String, title: String, bm: String, ntype: String = "bt", url: String = "", pac: String = "") =
        push("type" to type, "title" to title, "bm" to bm, "message" to "<p>$bm</p>", "date" to "05/03/2024",
            "time" to "9:05 pm", "ntype" to ntype, "url" to url, "pac" to pac)

    /**
     * Each call inflates the RemoteViews afresh into a throwaway parent, so the text reflects that
     * notification object as it stands.
     */
    private fun text(views: RemoteViews, id: Int): String =
        views.apply(app, FrameLayout(app)).findViewById<TextView>(id).text.toString()

    /** The countdown the offer notification shows, in seconds. */
    private fun secondsLeft(offer: Notification): Int =
        listOf(R.id.hours, R.id.minutes, R.id.seconds).fold(0) { sum, id -> sum * 60 + text(offer.contentView, id).toInt() }

    /** The activity a tap on [notification] starts. */
    private fun tap(notification: Notification): Intent {
        // Called first so that the activity read back at the end is the one this tap started, not
        // an earlier launch.
        TestHost.drainStarted()
        // Sending the PendingIntent stands for the user's tap; the resulting start is recorded on
        // the application's shadow.
        notification.contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun storedPushesAreShownAndKeptForTheInbox() {
        val server = TestHost.start()
        push("s", "Diwali%20Sale", "Flat%2020%25%20off")
        // With ntype "bi" the picture is fetched from the test server, which is why its log is
        // checked later.
        push("st", "New%20arrivals", "Silk%20sarees", ntype = "bi", url = server.url() + "/img/arrivals.png")
        push("ns", "Quiet", "Stored%20only")
        push("w", "Weekend", "Free%20delivery", ntype = "n")
        val rows = rows()
        assertEquals(listOf("Diwali Sale", "New arrivals", "Quiet", "Weekend"), rows.map { it.title })
        assertEquals(listOf("Flat 20% off", "Silk sarees", "Stored only", "Free delivery"), rows.map { it.bm })
        // Whatever type came in, every stored row reads type "s", unread (isclose 0) and language
        // 1.
        assertTrue(rows.all { it.type == "s" && it.isclose == 0 && it.language == 1 })

        // Each shown one carries its row id; "ns" is stored only.
        assertEquals(setOf(rows[0].id, rows[1].id, rows[3].id), shadowOf(manager).activeNotifications.map { it.id }.toSet())
        // The notification id equals the row id, which is how each row's notification is looked
        // up.
        val sale = shadowOf(manager).getNotification(rows[0].id)
        assertEquals("Flat 20% off", text(sale.contentView, R.id.title))
        val arrivals = shadowOf(manager).getNotification(rows[1].id)
        // The "bi" layout puts bm in the expanded view rather than the collapsed one.
        assertEquals("Silk sarees", text(arrivals.bigContentView, R.id.title))
        assertNotNull(arrivals.bigContentView.apply(app, FrameLayout(app)).findViewById<ImageView>(R.id.imgg).drawable)
        assertTrue(server.log().contains("GET /img/arrivals.png"))
        val weekend = shadowOf(manager).getNotification(rows[3].id)
        // ntype "n" uses the standard big-text style, so title and text sit in extras instead of
        // custom views.
        assertEquals("Weekend", weekend.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Free delivery", weekend.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())

        // The same message again is neither stored nor shown twice.
        push("w", "Weekend", "Free%20delivery", ntype = "n")
        // Four rows and three notifications, unchanged from before the repeat.
        assertEquals(4, rows().size)
        assertEquals(3, shadowOf(manager).allNotifications.size)

        // A tap opens the reader with the row's text and marks the row read.
        val open = tap(sale)
        assertEquals(DiyaAppFcmRead::class.java.name, open.component?.className)
        // The row id travels in the "idd" extra, which the reader uses to find its text.
        assertEquals(rows[0].id, open.getIntExtra("idd", 0))
        val reader = TestHost.launch(DiyaAppFcmRead::class.java, open).get()
        assertEquals("Flat 20% off", reader.findViewById<TextView>(R.id.sticky).text.toString())
        // Only opening the reader flips isclose from 0 to 1; the tap alone is checked before that.
        assertEquals(1, rows()[0].isclose)
    }

    @Test
    fun unstoredPushesAreShownWithTheirOwnTargets() {
        val server = TestHost.start()
        val picture = server.url() + "/img/promo.png"
        push("h", "Home", "Big%20Billion%20days", ntype = "bi", url = picture)
        // The title is encoded twice ("%2520" becomes "%20", then a space), while bm holds the
        // link encoded once and becomes the browser's URL.
        push("ins", "Watch%2520now", "https%3A%2F%2Fvideos.example%2Fsilk", url = picture)
        push("ap", "Get%20WhatsApp", "Chat%20with%20us", pac = "com.whatsapp")
        // pac names the app's own package, which is installed, so this one must not be shown.
        push("ap", "Installed", "Already%20here", pac = "com.ralvobex")
        // This type uses its own keys (content, goto, deeplink, image) instead of title, bm and
        // url.
        push("type" to "sridiya", "ntype" to "bt", "title" to "Sri Diya", "content" to "Fresh stock today",
            "goto" to "product", "deeplink" to "https://sridiya.example/product/silk-saree", "image" to "")
        assertEquals(emptyList<Row>(), rows())
        val shown = shadowOf(manager).allNotifications
        // Five messages, four notifications: the "Installed" one is dropped.
        assertEquals(4, shown.size)

        val home = shadowOf(manager).getNotification(0)
        assertEquals("Big Billion days", text(home.contentView, R.id.title))
        assertNotNull(home.bigContentView.apply(app, FrameLayout(app)).findViewById<ImageView>(R.id.imgg).drawable)
        assertEquals(DiyaAppHomePageDynamic::class.java.name, tap(home).component?.className)

        // "ins" decodes its title twice and opens its link in the browser.
        val ins = shown.single { it.extras.getString(Notification.EXTRA_TITLE) == "Watch now" }
        assertNotNull(ins.extras.get(Notification.EXTRA_PICTURE))
        val link = tap(ins)
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://videos.example/silk", link.dataString)

        // "ap" shows only while the named app is missing.
        val ap = shown.single { it.extras.getString(Notification.EXTRA_TITLE) == "Get WhatsApp" }
        assertEquals(DiyaAppFcmRead::class.java.name, tap(ap).component?.className)
        assertTrue(shown.none { it.extras.getString(Notification.EXTRA_TITLE) == "Installed" })

        // The sridiya message takes the fixed id 1.
        val sridiya = shadowOf(manager).getNotification(1)
        assertEquals("Sri Diya", sridiya.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Fresh stock today", sridiya.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val deepLink = tap(sridiya)
        assertEquals(DiyaLibDeepLink::class.java.name, deepLink.component?.className)
        assertEquals("product", deepLink.getStringExtra("goto"))
        assertEquals("https://sridiya.example/product/silk-saree", deepLink.dataString)
    }

    /** The home's bell badge: its text, or null while it is hidden. */
    private fun bell(home: ActivityController<DiyaAppHomePageDynamic>): String? {
        // Pausing and resuming the home makes whatever refresh it does on resume happen before the
        // badge is read.
        home.pause().resume()
        // The toolbar comes from the library layout, so its ids come from LR.
        val badge = home.get().findViewById<TextView>(LR.id.diyaLibProductFullViewToolbarTextViewNotificationCount)
        return if (badge.visibility == View.VISIBLE) badge.text.toString() else null
    }

    private fun openInbox(home: DiyaAppHomePageDynamic): DiyaAppNotificationList {
        home.findViewById<View>(LR.id.diyaLibProductFullViewToolbarRelativeLayoutNotification).performClick()
        return TestHost.follow(home, DiyaAppNotificationList::class.java).get()
    }

    /** The inbox rows on screen, top first. */
    private fun inboxRows(inbox: DiyaAppNotificationList): List<View> {
        val list = inbox.findViewById<ListView>(R.id.listView1)
        // The list lays out its rows on the main looper; without idling, childCount could still be
        // 0.
        shadowOf(Looper.getMainLooper()).idle()
        // Only laid-out children are returned, so this is the rows on screen, not the whole
        // adapter.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * textView1 shows the row's bm, e.g. "Pongal offers" for the message titled "Pongal".
     */
    private fun rowText(row: View) = row.findViewById<TextView>(R.id.textView1).text.toString()

    /** Picks a language in the home's language dialog; the home starts again in it. */
    private fun chooseLanguage(home: DiyaAppHomePageDynamic, position: Int): ActivityController<DiyaAppHomePageDynamic> {
        home.findViewById<View>(LR.id.language_title).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val languages = dialog.findViewById<RecyclerView>(LR.id.lang_list)
        // The language list fills in asynchronously, so the test waits until the wanted position
        // exists.
        assertTrue(TestHost.idleUntil { (languages.adapter?.itemCount ?: 0) > position })
        // The dialog's RecyclerView is never laid out by itself; without this measure and layout
        // findViewHolderForAdapterPosition returns null. The 2000-pixel height leaves room for the
        // early positions.
        languages.measure(0, 0)
        languages.layout(0, 0, 600, 2000)
        languages.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        dialog.findViewById<View>(LR.id.card_select_lang).performClick()
        // Confirming restarts the home, so the new instance is followed rather than the old one
        // reused.
        return TestHost.follow(home, DiyaAppHomePageDynamic::class.java)
    }

    @Test
    fun inboxListsTheCurrentLanguagesRowsAndOpensOne() {
        TestHost.start()
        push("s", "Diwali%20Sale", "Flat%2020%25%20off")
        push("st", "New%20arrivals", "Silk%20sarees")
        val home = TestHost.launch(DiyaAppHomePageDynamic::class.java)
        // Two unread rows in language 1.
        assertEquals("2", bell(home))

        val tamilHome = chooseLanguage(home.get(), 1)
        // After switching to position 1 the earlier rows belong to the other language, so nothing
        // counts and the badge hides.
        assertEquals(null, bell(tamilHome))
        push("s", "Pongal", "Pongal%20offers")
        assertEquals("1", bell(tamilHome))

        val inbox = openInbox(tamilHome.get())
        assertEquals(listOf("Pongal offers"), inboxRows(inbox).map(::rowText))
        inboxRows(inbox)[0].performClick()
        val open = shadowOf(inbox).nextStartedActivity
        assertEquals(DiyaAppFcmRead::class.java.name, open.component?.className)
        assertEquals("Pongal offers", open.getStringExtra("title"))
        assertEquals(1, rows().single { it.title == "Pongal" }.isclose)
        // The language-1 rows stay unread; opening a row affects only that row.
        assertEquals(listOf(0, 0), rows().filter { it.language == 1 }.map { it.isclose })
        assertEquals(null, bell(tamilHome))

        // Selecting all and deleting clears this language's inbox; the other language's rows stay.
        val menu = inbox.findViewById<Toolbar>(R.id.app_bar).menu
        menu.performIdentifierAction(R.id.action_all, 0)
        menu.performIdentifierAction(R.id.action_delete, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSet).performClick()
        // Only the two language-1 rows survive; the Pongal row was deleted.
        assertEquals(listOf(1, 1), rows().map { it.language })
    }

    @Test
    fun selectedRowsAreDeletedFromTheToolbarMenu() {
        TestHost.start()
        push("s", "One", "First%20offer")
        push("s", "Two", "Second%20offer")
        push("s", "Three", "Third%20offer")
        val home = TestHost.launch(DiyaAppHomePageDynamic::class.java)
        assertEquals("3", bell(home))
        val inbox = openInbox(home.get())
        // The inbox shows newest first, the reverse of rows().
        assertEquals(listOf("Third offer", "Second offer", "First offer"), inboxRows(inbox).map(::rowText))

        // A long press starts the selection with that row; a tap adds another.
        inboxRows(inbox)[1].performLongClick()
        inboxRows(inbox)[2].performClick()
        val checks = inboxRows(inbox).map { it.findViewById<CheckBox>(R.id.checkk) }
        assertTrue(checks.all { it.visibility == View.VISIBLE })
        // The first row was never touched, so only the long-pressed and tapped rows are checked.
        assertEquals(listOf(false, true, true), checks.map { it.isChecked })
        val menu = inbox.findViewById<Toolbar>(R.id.app_bar).menu
        assertTrue(menu.findItem(R.id.action_delete).isVisible)
        menu.performIdentifierAction(R.id.action_delete, 0)
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Do you want to delete selected notifications?", confirm.findViewById<TextView>(R.id.editText1).text.toString())
        confirm.findViewById<View>(R.id.btnSet).performClick()

        assertEquals(listOf("Third offer"), inboxRows(inbox).map(::rowText))
        // The deletion also removes the table rows, not just the list entries.
        assertEquals(listOf("Three"), rows().map { it.title })
        assertEquals("1", bell(home))
    }

    @Test
    fun offerCountdownRunsUntilItEndsIsDismissedOrTapped() {
        TestHost.start()
        // Launching the main activity posts the offer under id 1.
        TestHost.launch(MainActivity::class.java)
        val offer = shadowOf(manager).getNotification(1)
        assertEquals("Offer Today Only", text(offer.contentView, R.id.title))
        // secondsLeft folds hours, minutes and seconds, e.g. 0, 1, 38 gives (0·60+1)·60+38 = 98.
        val left = secondsLeft(offer)
        // The bounds allow for time spent between posting the offer and reading it.
        assertTrue("$left", left in 95..100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Ten seconds of looper time take exactly ten off the display, so it ticks once a second.
        assertEquals(left - 10, secondsLeft(shadowOf(manager).getNotification(1)))
        // 10 + 95 seconds passes any start up to 100, so the offer has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(95))
        assertEquals("Offer Expired...", text(shadowOf(manager).getNotification(1).contentView, R.id.title))

        // The dismiss button's broadcast stops the countdown, which then takes the notification away.
        TestHost.launch(MainActivity::class.java)
        // Sending the delete intent stands for the dismissal broadcast.
        shadowOf(manager).getNotification(1).deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(manager).getNotification(1))

        // A tap opens the home page, and the countdown ends with it.
        TestHost.launch(MainActivity::class.java)
        val home = tap(shadowOf(manager).getNotification(1))
        assertEquals(DiyaAppHomePageDynamic::class.java.name, home.component?.className)
        TestHost.launch(DiyaAppHomePageDynamic::class.java, home)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(manager).getNotification(1))
    }
}
