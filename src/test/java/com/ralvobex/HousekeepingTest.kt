/*
 * Robolectric tests cover what the home shell does around its main content. That includes
 * registering the push token with the server, reporting the install referrer from the store's
 * referrer service, and carrying on when no store is present. They also cover the like, rating and
 * feedback prompts on the way out, and the My Account and side-menu links. Each test starts the
 * shop server through TestHost and launches DiyaAppHomePageDynamic. It then checks the server's
 * request log by substring or by space-separated tokens, along with the stored preferences, the
 * dialogs shown and the intents started. Dialog buttons are pressed through press, which also
 * idles the main looper so their clicks run.
 */
package com.ralvobex

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brinoria.diya_library.R as LR
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.ralvobex.fcm.MyFirebaseMessagingService
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopstub.ShopServer

@RunWith(RobolectricTestRunner::class)
class HousekeepingTest {
    /**
     * Getters, so each read uses the current test's application and its preferences file.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("SriDiya", 0)

    /**
     * The device's Play Store with its install-referrer service, answering [referrer] as the install's
     * referrer (Robolectric has no store).
     */
    private fun installPlayStore(referrer: String) {
        // Registers the store package, its referrer service with an intent filter for the bind
        // action, and the binder handed out for that bind intent.
        val store = "com.android.vending"
        val service = ComponentName(store, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service)
        val packages = shadowOf(app.packageManager)
        // Both version fields carry the same value; the older one is set under a deprecation
        // suppression.
        packages.installPackage(PackageInfo().apply {
            packageName = store
            @Suppress("DEPRECATION")
            versionCode = 83_000_000
            longVersionCode = 83_000_000
            applicationInfo = ApplicationInfo().apply { packageName = store }
        })
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter(bind.action))
        // As on Android, unbinding does not report a disconnection.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // A bind whose intent matches bind receives this binder. Its c method answers any request
        // bundle with install_referrer set to the given referrer text.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle?): Bundle = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    private fun launchHome() = TestHost.launch(DiyaAppHomePageDynamic::class.java).get()

    /**
     * A plain substring match on whole log lines, so what may match a key or a value anywhere in a
     * line.
     */
    private fun requests(server: ShopServer, what: String) = server.log().filter { it.contains(what) }

    /** Presses a button of the alert dialog on screen (its click is handed on through the main looper). */
    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The first back only shows the toast asking for another press; the second takes the exit
     * path, whose outcome each test checks.
     */
    private fun backTwice(home: DiyaAppHomePageDynamic) {
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals("Please click one more time to exit", ShadowToast.getTextOfLatestToast())
        home.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Nothing is sent until the service's onNewToken runs. The stored USER_FCM_TOKEN_ISVALID_19
     * turning 1 marks the registration done, and the later launches of both MainActivity and the
     * home must not send it again.
     */
    @Test
    fun fcmTokenIsRegisteredOnceWithTheDeviceData() {
        val server = TestHost.start()
        launchHome()
        assertTrue(TestHost.idleUntil { requests(server, "action=app_new_design").isNotEmpty() })
        // The home's own token fetch gets no token here (no Google service), and so sends nothing.
        assertEquals(emptyList<String>(), requests(server, "register.php") + requests(server, "fcmChange"))

        // The system hands the app its token.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-7")
        assertTrue(TestHost.idleUntil { prefs.getInt("USER_FCM_TOKEN_ISVALID_19", 0) == 1 })
        assertEquals("token-7", prefs.getString("USER_FCM_TOKEN", ""))
        assertEquals("token-7", prefs.getString("APP_FCM_TOKEN", ""))
        val fcmChange = requests(server, "action=fcmChange").single()
        // The fcmChange request must carry the token, the device's Android id and the language id.
        assertTrue(fcmChange, listOf("fcm_id=token-7", "android_id=a1b2c3d4e5f60718", "lang_id=1").all { it in fcmChange })
        val register = requests(server, "register.php").single()
        // Each stored screen metric is expected in the register request under a short field name.
        // For example, a smallestWidth preference of 411 must appear as asw=411. Tokens are
        // matched exactly after splitting the line on spaces.
        val screen = listOf("smallestWidth" to "asw", "widthPixels" to "w", "heightPixels" to "h", "density" to "d")
            .map { (pref, field) -> "$field=" + prefs.getString(pref, "") }
        assertTrue(register, (listOf("email=a1b2c3d4e5f60718", "regId=token-7", "vname=1.18", "vcode=19", "sw=default") + screen).all { it in register.split(' ') })

        // A registered token is not sent again at the next start of either shell.
        TestHost.launch(MainActivity::class.java)
        launchHome()
        TestHost.idleFor(1000)
        assertEquals(1, requests(server, "register.php").size)
        // No update.php request is made during these starts.
        assertEquals(emptyList<String>(), requests(server, "update.php"))
    }

    /**
     * The referrer text is split into its parts before sending. utm_source=google-play becomes
     * ref=google-play, utm_medium=organic becomes mm=organic, and utm_campaign=diwali becomes
     * cn=diwali. referrerCheck at 1 records that this was done. The same three values later travel
     * on the login's requests as install_source, install_medium and install_campaign.
     */
    @Test
    fun installReferrerIsSentAndRidesOnTheLogin() {
        val server = TestHost.start()
        installPlayStore("utm_source=google-play&utm_medium=organic&utm_campaign=diwali")
        val home = launchHome()
        assertTrue(TestHost.idleUntil { prefs.getInt("referrerCheck", 0) == 1 })
        val referrer = requests(server, "referrer.php").single()
        assertTrue(referrer, listOf("app=ralvobex", "ref=google-play", "mm=organic", "cn=diwali", "email=a1b2c3d4e5f60718").all { it in referrer.split(' ') })

        // The guest's cart button asks for a login; its requests carry the install's source.
        home.findViewById<View>(LR.id.diyaLibHomePageToolbarRelativeLayoutCart).performClick()
        // For a guest the cart button shows a login prompt; its positive button leads into the
        // login that TestHost.login completes.
        press(DialogInterface.BUTTON_POSITIVE)
        TestHost.login(home)
        for (action in listOf("action=getOtp", "action=getUserData")) {
            val line = requests(server, action).single()
            assertTrue(line, listOf("install_source=google-play", "install_medium=organic", "install_campaign=diwali").all { it in line.split(' ') })
        }

        // Asked once: the next start does not ask the store again.
        launchHome()
        TestHost.idleFor(1000)
        // Still a single referrer request after the second launch, with referrerCheck already at
        // 1.
        assertEquals(1, requests(server, "referrer.php").size)
    }

    /**
     * Without a store package no referrer is received, so nothing is sent and referrerCheck stays
     * 0.
     */
    @Test
    fun withoutAStoreTheStartChecksLeaveTheHomeRunning() {
        val server = TestHost.start()
        val home = launchHome()
        assertTrue(TestHost.idleUntil { requests(server, "action=app_new_design").isNotEmpty() })
        // No store: no referrer is sent (it is asked again next time), no update or review flow starts.
        assertEquals(emptyList<String>(), requests(server, "referrer.php"))
        assertEquals(0, prefs.getInt("referrerCheck", 0))
        // Agreeing to the privacy notice runs the update check again.
        val privacy = ShadowDialog.getLatestDialog()
        privacy.findViewById<View>(LR.id.agree_txt).performClick()
        TestHost.idleFor(1000)
        // No activity was started for a result, so no update flow began, and the home is still
        // running.
        assertNull(shadowOf(home).nextStartedActivityForResult)
        assertFalse(home.isFinishing)
    }

    /**
     * Answering yes to the like question opens a second dialog whose rate button opens the app's
     * store page. After that the prompt is not shown again, so the next double back finishes the
     * home.
     */
    @Test
    fun backTwiceOnTheHomeAsksForALikeAndARating() {
        TestHost.start()
        val home = launchHome()
        backTwice(home)
        val like = ShadowDialog.getLatestDialog()
        assertEquals("Do you like products in Sri Diya App?", like.findViewById<TextView>(R.id.text_content).text.toString())
        like.findViewById<View>(R.id.text_yes).performClick()
        val rate = ShadowDialog.getLatestDialog()
        // rate !== like shows that a new dialog was opened rather than the first one being reused.
        assertTrue(rate.isShowing && rate !== like)
        rate.findViewById<View>(R.id.rate_btn).performClick()
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.ralvobex", store.dataString)
        assertFalse(home.isFinishing)

        // Asked once: back twice now leaves.
        backTwice(home)
        assertTrue(home.isFinishing)
    }

    /**
     * Answering no leads to the feedback dialog. Saving it empty shows a toast and keeps the
     * dialog open. With text and an email it posts to appfeedback.php, then shows an alert whose
     * positive button finishes the home, since this feedback came from the exit path.
     */
    @Test
    fun dislikeLeadsToFeedbackSentToTheServer() {
        val server = TestHost.start()
        val home = launchHome()
        backTwice(home)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.text_no).performClick()
        val feedback = ShadowDialog.getLatestDialog()
        feedback.findViewById<View>(R.id.card_save).performClick()
        assertEquals("Enter Your Feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isShowing)

        feedback.findViewById<EditText>(R.id.editTextFeedback).setText("Please add cotton sarees")
        feedback.findViewById<EditText>(R.id.editTextEmail).setText("asha@example.com")
        feedback.findViewById<View>(R.id.card_save).performClick()
        assertTrue(TestHost.idleUntil { requests(server, "appfeedback.php").isNotEmpty() })
        val sent = requests(server, "appfeedback.php").single()
        // The feedback is sent form-encoded, so the expected text is built the same way. The
        // message and the Android id are joined by <br>, and spaces are encoded as +.
        val text = URLEncoder.encode("Feedback : Please add cotton sarees<br>Android Id : a1b2c3d4e5f60718", "UTF-8")
        // The model must match what DiyaAppUtility.deviceName reports in this environment.
        assertTrue(sent, listOf("type=ralvobex", "feedback=$text", "email=asha@example.com", "vcode=19", "model=" + DiyaAppUtility.deviceName).all { it in sent })
        // The confirmation alert is waited for, as it comes after the request.
        assertTrue(TestHost.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertFalse(home.isFinishing)
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    /**
     * Opens My Account from the toolbar. isShown also requires every ancestor to be visible, so
     * the wait ends only once the account panel is on screen.
     */
    private fun openMyAccount(home: DiyaAppHomePageDynamic) {
        home.findViewById<View>(LR.id.diyaLibHomePageToolbarRelativeLayoutprofile).performClick()
        assertTrue(TestHost.idleUntil { home.findViewById<View>(LR.id.appshare)?.isShown == true })
    }

    /**
     * The share button starts a chooser wrapping an ACTION_SEND intent with the English share
     * text; rate us opens the store page directly.
     */
    @Test
    fun myAccountSharesAndRatesTheApp() {
        TestHost.start()
        val home = launchHome()
        openMyAccount(home)
        home.findViewById<View>(LR.id.appshare).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(app.getString(R.string.app_share_content_english), share.getStringExtra(Intent.EXTRA_TEXT))

        home.findViewById<View>(LR.id.rateus).performClick()
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.ralvobex", store.dataString)
    }

    /**
     * After signing in with the mobile number from My Account, the feedback dialog is prefilled
     * with that number. The sent text puts an empty name and the mobile before the feedback and
     * the Android id.
     */
    @Test
    fun signedInFeedbackFromMyAccountCarriesTheMobile() {
        val server = TestHost.start()
        val home = launchHome()
        openMyAccount(home)
        home.findViewById<View>(LR.id.profile_mobile).performClick()
        TestHost.login(home, "9876543210")

        home.findViewById<View>(LR.id.feedback).performClick()
        val feedback = ShadowDialog.getLatestDialog()
        assertEquals("9876543210", feedback.findViewById<EditText>(R.id.editTextMobile).text.toString())
        feedback.findViewById<EditText>(R.id.editTextFeedback).setText("Need COD")
        feedback.findViewById<View>(R.id.card_save).performClick()
        assertTrue(TestHost.idleUntil { requests(server, "appfeedback.php").isNotEmpty() })
        val text = URLEncoder.encode("Name : <br>Mobile : 9876543210<br>Feedback : Need COD<br>Android Id : a1b2c3d4e5f60718", "UTF-8")
        assertTrue(requests(server, "appfeedback.php").single().contains("feedback=$text"))
        assertTrue(TestHost.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        // Here the alert's positive button only closes it.
        press(DialogInterface.BUTTON_POSITIVE)
        // Not on the exit path: the home stays.
        assertFalse(home.isFinishing)
    }

    /**
     * The side menu's channel entry shows a dialog. Its positive button joins the channel and its
     * negative button shares the channel link. The chat entry's dialog opens a chat link with a
     * prefilled, URI-encoded greeting.
     */
    @Test
    fun sideMenuOpensTheWhatsAppChannelAndChat() {
        TestHost.start()
        val home = launchHome()
        home.findViewById<View>(LR.id.menu).performClick()
        home.findViewById<View>(LR.id.whatsapp).performClick()
        // Without WhatsApp, Join leads to its store page.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("You have not whatsapp installed", ShadowToast.getTextOfLatestToast())
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp", shadowOf(home).nextStartedActivity.dataString)

        // Once a package record named com.whatsapp exists, the join intent targets that package
        // instead of the store page.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        home.findViewById<View>(LR.id.whatsapp).performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        val join = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, join.action)
        assertEquals("https://whatsapp.com/channel/EXAMPLE_CHANNEL_EN", join.dataString)
        assertEquals("com.whatsapp", join.`package`)
        home.findViewById<View>(LR.id.whatsapp).performClick()
        press(DialogInterface.BUTTON_NEGATIVE)
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Sri Diya Whatsapp channel : https://whatsapp.com/channel/EXAMPLE_CHANNEL_EN", share.getStringExtra(Intent.EXTRA_TEXT))

        home.findViewById<View>(LR.id.chatus).performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        val chat = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("https://wa.me/+910000000004?text=" + Uri.encode("Hi SriDiya, I have a query about your product."), chat.dataString)
    }
}
