/*
 * Runs the app from launch to the home shell under Robolectric: the launcher's splash and server
 * popup, the home's first-run privacy and language dialogs, the notification prompt and in-app
 * popup, tabs, badges and logout, plus the library's own launcher and home reached from
 * MainActivity. Each test calls TestHost.start first, which resets the shop server and device
 * state, and then seeds the "SriDiya" preferences before launching, because the activities read
 * them as they are created. Results are read from started intents, dialogs listed by ShadowDialog
 * and the server's request log. The main looper's idleFor gives exact delays; TestHost.idleUntil
 * is used wherever a background request must land first.
 */
package com.ralvobex

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibActivityHomePageDynamic
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.DiyaLibLauncherActivity
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.fragment.DiyaLibFullScreenDialogPopup
import com.brinoria.diya_library.model.DiyaLibPopUpModel
import com.brinoria.diya_library.support.URL_PRIVACY
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLoginStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.time.Duration

/** J1–J6, J45 and the popup activity: from the program's start to the home shell. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * A getter, so each use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preference file the app itself reads; mode 0 is MODE_PRIVATE.
     */
    private val prefs get() = app.getSharedPreferences("SriDiya", 0)

    @Test
    fun appStartSeedsPreferencesFromManifest() {
        // Nothing is launched and TestHost.start is not called, so these four values must already
        // be written by the time Robolectric has created the application.
        assertEquals(1, prefs.getInt("DIRECT_APP", 0))
        assertEquals("1", prefs.getString("USER_LANGUAGE", null))
        assertEquals("diya_store", prefs.getString("USER_APP", null))
        assertEquals("com.ralvobex.DiyaAppHomePageDynamic", prefs.getString("USER_APP_OPEN_FROM_ACTIVITY", null))
    }

    @Test
    fun firstRunShowsSplashAndOpensHomeAfterHalfASecond() {
        TestHost.start()
        val launcher = TestHost.launch(DiyaAppLauncherActivity::class.java).get()
        // With language "1" seeded at start, the splash dialog shows the English image.
        assertEquals(R.drawable.diya_lib_launch_english, splashImage())
        // 490 ms in, nothing has started; 20 ms more (510 ms) and the home has, so the delay falls
        // between the two.
        idleLooper(490)
        assertNull(shadowOf(launcher).peekNextStartedActivity())
        idleLooper(20)
        assertEquals(DiyaAppHomePageDynamic::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
        assertTrue(launcher.isFinishing)
        // No privacy answer is stored on a first run, and no popup is asked for.
        assertTrue(TestHost.requests("getPopup").isEmpty())
    }

    @Test
    fun storedPrivacyShowsServerPopupUntilItsTimerThenHome() {
        TestHost.start()
        // commit() writes at once, so the launcher sees privacy "1" and language "5" when it is
        // created.
        prefs.edit().putString("privacy", "1").putString("USER_LANGUAGE", "5").commit()
        val launcher = TestHost.launch(DiyaAppLauncherActivity::class.java).get()
        assertEquals(R.drawable.diya_lib_launch_kannada, splashImage())
        assertTrue("popup image shown", TestHost.idleUntil { popupImage()?.drawable != null })
        assertTrue(popupDialog()!!.isShowing)
        // The popup request carries the stored language id.
        assertTrue(TestHost.requests("getPopup").single().contains("lang_id=5"))
        // show_timer 20: the popup stays 2 s before the home opens.
        idleLooper(1900)
        // At 1.9 s the home has not been started yet; idleUntil then runs on until it is.
        assertNull(shadowOf(launcher).peekNextStartedActivity())
        assertTrue(TestHost.idleUntil { shadowOf(launcher).peekNextStartedActivity() != null })
        assertEquals(DiyaAppHomePageDynamic::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
    }

    @Test
    fun popupPastItsDailyCapOrAFailedServerGoStraightHome() {
        TestHost.start()
        prefs.edit().putString("privacy", "1").commit()
        // open_count 1: the first launch of the day shows the popup, the second goes straight home.
        val first = TestHost.launch(DiyaAppLauncherActivity::class.java).get()
        assertTrue(TestHost.idleUntil { popupDialog()?.isShowing == true })
        assertTrue(TestHost.idleUntil { shadowOf(first).nextStartedActivity != null })
        // Clears Robolectric's list of shown dialogs, so popupDialog() below sees only dialogs
        // from the second launch.
        ShadowDialog.reset()
        val second = TestHost.launch(DiyaAppLauncherActivity::class.java).get()
        assertTrue(TestHost.idleUntil { shadowOf(second).peekNextStartedActivity() != null })
        assertEquals(DiyaAppHomePageDynamic::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
        assertFalse(popupDialog()?.isShowing == true)
        // nextStartedActivity above already took the home intent, so any second start in these 3 s
        // would be returned here.
        TestHost.idleFor(3000)
        assertNull("home opened once", shadowOf(second).nextStartedActivity)

        // A new day's count, and the server down: the launcher still opens the home.
        prefs.edit().apply { prefs.all.keys.filter { it.startsWith("popup_open_count_") }.forEach(::remove) }.commit()
        // Stops the server for the block and starts it again on the same port afterwards, even if
        // an assertion in the block fails.
        TestHost.whileServerDown {
            val third = TestHost.launch(DiyaAppLauncherActivity::class.java).get()
            assertTrue(TestHost.idleUntil { shadowOf(third).peekNextStartedActivity() != null })
            assertEquals(DiyaAppHomePageDynamic::class.java.name, shadowOf(third).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun homeShellTabsBadgesAndInactiveAccountLogout() {
        val server = TestHost.start()
        prefs.edit().putString("privacy", "1").commit()
        // Granted before the home opens, so the permission request covered by the notification
        // test does not take part here.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val guestHome = TestHost.launch(DiyaAppHomePageDynamic::class.java).get()
        guestHome.findViewById<View>(R.id.diyaLibHomePageToolbarRelativeLayoutCart).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        // Tapping the cart as a guest brings up an alert; its positive button starts the
        // registration screen, and running posted work records that start so TestHost.login can
        // follow it.
        idleLooper(0)
        TestHost.login(guestHome)
        // Once login succeeds, the new user's id is in the preferences and is the id the server
        // posts below use.
        val userId = getUserId(app)
        // Two cart lines and one favourite, written straight to the server; they should show as
        // cart count 2 and wishlist badge 1.
        post(server, "addToCart", "userId" to userId, "proArray" to """[{"productId":"1","qty":"1"}]""")
        post(server, "addToCart", "userId" to userId, "proArray" to """[{"productId":"2","qty":"1"}]""")
        post(server, "addToFavourite", "userId" to userId, "proArray" to """[{"productId":5}]""")
        val db = app.openOrCreateDatabase("diya_database", 0, null)
        // Four rows given as (isclose, language_id): (0,1), (0,1), (1,1), (0,2). Only the two open
        // rows in language 1 are expected in the notification count of "2".
        for ((closed, lang) in listOf(0 to 1, 0 to 1, 1 to 1, 0 to 2))
            db.insert("diya_noti_table", null, ContentValues().apply {
                put("title", "Offer"); put("isclose", closed); put("language_id", lang)
            })

        // A new launch, so the home reads the counts from the server and database afresh.
        val home = TestHost.launch(DiyaAppHomePageDynamic::class.java).get()
        assertTrue(TestHost.idleUntil { pager(home).adapter != null })
        assertTrue(TestHost.requests("getCartCount").last().contains("userId=$userId"))
        assertEquals(View.GONE, home.binding.relativeLayoutShimmerFrameLayout.visibility)
        assertEquals("2", text(home, R.id.diyaLibProductFullViewToolbarTextViewCartCount))
        assertEquals("2", text(home, R.id.diyaLibProductFullViewToolbarTextViewNotificationCount))
        assertEquals(4, pager(home).adapter!!.itemCount)
        // Tab index, and the toolbar title expected once that page is current.
        for ((tab, title) in listOf(1 to "Category", 2 to "Blog", 3 to "My Account")) {
            TestHost.tapTab(home, tab)
            assertEquals(tab, pager(home).currentItem)
            assertEquals(title, text(home, R.id.diyalibhomepagetiltle))
        }
        // Gives the bottom bar's badges time to update after the tab changes.
        TestHost.idleFor(300)
        assertEquals("2", text(home, R.id.cart_badge))
        assertEquals("1", text(home, R.id.wishlist_badge))

        // The server no longer knows the account: getCartCount answers "inactive" and the app logs out.
        server.reset()
        // After server.reset the user id is unknown to the server; on this launch getCartCount
        // returns "inactive", and the stored login status and user id are cleared to "".
        val after = TestHost.launch(DiyaAppHomePageDynamic::class.java).get()
        assertTrue(TestHost.idleUntil { pager(after).adapter != null })
        assertEquals("", getUserLoginStatus(app))
        assertEquals("", getUserId(app))
    }

    @Test
    fun firstRunPrivacyDialogThenLanguageDialog() {
        TestHost.start()
        val home = TestHost.launch(DiyaAppHomePageDynamic::class.java).get()
        // With no privacy answer stored, the dialog shown last is the privacy dialog.
        val privacy = ShadowDialog.getLatestDialog()
        assertTrue(privacy.findViewById<TextView>(R.id.content).text.contains("Thanks for downloading"))
        privacy.findViewById<View>(R.id.privacy_txt).performClick()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(DiyaLibWebView::class.java.name, web.component?.className)
        assertEquals(URL_PRIVACY, web.getStringExtra("url"))
        // While the privacy dialog is open, the in-app popup is not requested.
        assertTrue(TestHost.requests("getInApp").isEmpty())

        // Agreeing closes the dialog, stores privacy "1", and opens the language dialog; its close
        // icon is hidden, so a language has to be picked.
        privacy.findViewById<View>(R.id.agree_txt).performClick()
        assertFalse(privacy.isShowing)
        assertEquals("1", prefs.getString("privacy", ""))
        val language = ShadowDialog.getLatestDialog()
        assertTrue(language.isShowing)
        assertEquals(View.GONE, language.findViewById<View>(R.id.image_close).visibility)
        assertTrue(TestHost.idleUntil { TestHost.requests("LanguageList").isNotEmpty() })
    }

    @Test
    fun languageChoiceIsStoredSentAndReopensHomeInIt() {
        TestHost.start()
        prefs.edit().putString("privacy", "1").commit()
        val home = TestHost.launch(DiyaAppHomePageDynamic::class.java).get()
        // With privacy already stored, the title opens the language dialog, and this time it has a
        // close icon.
        home.findViewById<View>(R.id.language_title).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.image_close).visibility)
        val list = dialog.findViewById<RecyclerView>(R.id.lang_list)
        assertTrue(TestHost.idleUntil { (list.adapter?.itemCount ?: 0) == 5 })
        // Measures and lays the list out at a fixed 480×800 so RecyclerView creates view holders
        // the test can reach by position.
        layOut(list)
        val tamil = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("தமிழ்", tamil.findViewById<TextView>(R.id.text_lang_name).text.toString())
        tamil.performClick()
        dialog.findViewById<View>(R.id.card_select_lang).performClick()

        // Picking the item at position 1 stores language "2".
        assertEquals("2", prefs.getString("USER_LANGUAGE", ""))
        val reopen = shadowOf(home).nextStartedActivity
        assertEquals(DiyaAppHomePageDynamic::class.java.name, reopen.component?.className)
        assertEquals("language", reopen.getStringExtra("activity_from"))
        // The home starts itself again in a new, cleared task, and the old one finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, reopen.flags)
        assertTrue(home.isFinishing)
        assertTrue(TestHost.idleUntil { TestHost.requests("fcmChange").any { it.contains("lang_id=2") } })
        // Launched with the same intent, so the new home runs as the reopened home; its title
        // text, two leading spaces included, shows the new language.
        val tamilHome = TestHost.launch(DiyaAppHomePageDynamic::class.java, reopen).get()
        assertEquals("  Tamil", text(tamilHome, R.id.language_title))
        assertTrue(TestHost.idleUntil { TestHost.requests("app_new_design").any { it.contains("lang_id=2") } })
    }

    @Test
    fun notificationPermissionThenInAppPopupOpensItsLink() {
        TestHost.start()
        prefs.edit().putString("privacy", "1").commit()
        val home = TestHost.launch(DiyaAppHomePageDynamic::class.java).get()
        // With privacy stored and the permission not granted, the home asks for POST_NOTIFICATIONS
        // when it opens, and asks for the in-app popup only after the answer.
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(POST_NOTIFICATIONS))
        assertTrue(TestHost.requests("getInApp").isEmpty())
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Robolectric does not deliver the answer by itself, so the result callback is called
        // directly with the grant.
        home.onRequestPermissionsResult(request.requestCode, arrayOf(POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        TestHost.idleFor(100)
        // The confirmation text is looked for among the visible texts in the home's window.
        assertTrue(shownTexts(home).contains("Notification Permission Granted Successfully"))
        assertTrue(TestHost.idleUntil { popupImage()?.drawable != null })
        assertTrue(TestHost.requests("getInApp").isNotEmpty())

        // Tapping the popup image closes the popup and opens the category list given by the
        // popup's data (id "7", action "collection"), then records the click with track_record.
        popupImage()!!.performClick()
        assertFalse(popupDialog()!!.isShowing)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(DiyaLibCategoryProductListNew::class.java.name, opened.component?.className)
        assertEquals("7", opened.getStringExtra("category_id"))
        assertEquals("collection", opened.getStringExtra("category_action"))
        assertTrue(TestHost.idleUntil {
            TestHost.requests("track_record").any { it.contains("click_from=PopupDialog") && it.contains("page_name=HomePage") }
        })
    }

    @Test
    fun libraryShellFromMainActivity() {
        val server = TestHost.start()
        val main = TestHost.launch(MainActivity::class.java).get()
        // MainActivity starts the library's own launcher. Unlike the app launcher on a first run,
        // this one asks for the popup with no privacy answer stored.
        val launcher = TestHost.follow(main, DiyaLibLauncherActivity::class.java).get()
        assertTrue(TestHost.idleUntil { popupImage()?.drawable != null })
        assertTrue(TestHost.requests("getPopup").isNotEmpty())
        assertTrue(TestHost.idleUntil { shadowOf(launcher).peekNextStartedActivity() != null })
        val guestHome = TestHost.follow(launcher, DiyaLibActivityHomePageDynamic::class.java).get()
        assertTrue(TestHost.idleUntil { popupDialog()?.isShowing == true && TestHost.requests("getInApp").isNotEmpty() })
        assertEquals(4, pager(guestHome).adapter!!.itemCount)
        TestHost.tapTab(guestHome, 1)
        assertEquals("Category", text(guestHome, R.id.diyalibhomepagetiltle))

        guestHome.findViewById<View>(R.id.diyaLibHomePageToolbarRelativeLayoutCart).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        idleLooper(0)
        TestHost.login(guestHome)
        // One cart line, so the library home should show a cart count of "1".
        post(server, "addToCart", "userId" to getUserId(app), "proArray" to """[{"productId":"1","qty":"1"}]""")
        val home = TestHost.launch(DiyaLibActivityHomePageDynamic::class.java).get()
        assertTrue(TestHost.idleUntil { pager(home).adapter != null })
        assertTrue(TestHost.requests("getCartCount").last().contains("userId=${getUserId(app)}"))
        assertEquals("1", text(home, R.id.diyaLibProductFullViewToolbarTextViewCartCount))
    }

    @Test
    fun fullScreenPopupShowsItsExtraAndReturnsOk() {
        val server = TestHost.start()
        // Popup data built by hand; show_timer "5", and the image URL points at the server.
        val data = DiyaLibPopUpModel().apply {
            status = "success"; open_count = "0"; background_color = "#FFFFFF"; lottie_url = ""
            image_url = server.url() + "/img/popup-splash.png"; show_timer = "5"
        }
        val intent = Intent(app, DiyaLibFullScreenDialogPopup::class.java).putExtra("popupdata", data)
        val popup = TestHost.launch(DiyaLibFullScreenDialogPopup::class.java, intent).get()
        assertTrue(TestHost.idleUntil { popup.findViewById<ImageView>(R.id.imageview).drawable != null })
        // A back press does not finish the popup at once. It finishes by itself later and sets
        // RESULT_OK.
        popup.onBackPressedDispatcher.onBackPressed()
        assertFalse(popup.isFinishing)
        assertTrue(TestHost.idleUntil { popup.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(popup).resultCode)
    }

    // ---------------------------------------------------------------- helpers

    private fun idleLooper(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The splash is the shown dialog holding the imageloading view; it returns the resource id the
     * image's drawable came from, so it can be compared with R.drawable ids.
     */
    private fun splashImage(): Int {
        val splash = ShadowDialog.getShownDialogs().first { it.findViewById<View>(R.id.imageloading) != null }
        assertTrue(splash.isShowing)
        return shadowOf(splash.findViewById<ImageView>(R.id.imageloading).drawable).createdFromResId
    }

    /**
     * The last shown dialog holding main_lay, or null while there is none, so idleUntil can poll
     * for it before it appears.
     */
    private fun popupDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.main_lay) != null }

    /**
     * Null while no popup dialog is shown.
     */
    private fun popupImage(): ImageView? = popupDialog()?.findViewById(R.id.imageview)

    /**
     * The home's ViewPager2; its adapter is null until the home has loaded its pages.
     */
    private fun pager(activity: Activity) = activity.findViewById<ViewPager2>(R.id.diyaLibHomePageViewPager2)

    /**
     * Throws if the activity has no view with this id.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Collects texts from visible views only; a view that is not visible hides its whole subtree.
     */
    private fun shownTexts(activity: Activity): List<String> {
        fun walk(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else
            (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList())
        return walk(activity.window.decorView)
    }

    /**
     * Exact measure specs, so the list gets a nonzero size even though nothing attached it to a
     * window.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
    }

    /** What the shop holds for the user, put there as the store's other clients would (a plain form post). */
    private fun post(server: shopstub.ShopServer, action: String, vararg fields: Pair<String, String>) {
        // Builds a form body with the action first and each value URL-encoded in UTF-8 (keys are
        // not encoded), e.g. action=addToCart&userId=…&proArray=%5B…; the post succeeds only if
        // the reply contains "success".
        val body = (listOf("action" to action) + fields).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        val connection = URI(server.url() + "/admin/api/site/action").toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertTrue(connection.inputStream.use { String(it.readBytes()) }.contains("success"))
    }
}
