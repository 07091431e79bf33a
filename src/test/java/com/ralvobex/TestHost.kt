package com.ralvobex

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibCategoryProductListNew
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.activity.user_reg.DiyaLibOtpVerification
import com.brinoria.diya_library.bottombar.DiyaLibNiceBottomBar
import com.brinoria.diya_library.fragment.DiyaLibFragmentMyAccount
import com.brinoria.diya_library.fragment.dynamic.DiyaLibFragmentCategoryNew
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibRefreshFunctions
import com.brinoria.diya_library.support.getUserLoginStatus
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import shopstub.ShopServer
import java.net.ContentHandler
import java.net.URLConnection
import java.time.Duration

/**
 * What the host gives the app under Robolectric: a device id, and the stand-in shop server that
 * the app's base URLs point at through the "diya.server" setting (one server per test JVM).
 */
object TestHost {
    private var current: ShopServer? = null
    val server: ShopServer
        get() = current ?: ShopServer.start(0).also {
            current = it
            System.setProperty("diya.server", it.url())
        }

    /** Runs [block] while the shop server is down, then brings it back at the same address. */
    fun whileServerDown(block: () -> Unit) {
        val port = server.url().substringAfterLast(':').toInt()
        server.stop()
        try {
            block()
        } finally {
            current = ShopServer.start(port)
        }
    }

    /** Call first in each test: a fresh server state and what a phone gives a new app process: a device id, a network with internet, the manifest's providers. */
    fun start(): ShopServer {
        // As on a phone, Retrofit then hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        // As on Android, the content of an image URL is its byte stream (the desktop JVM would hand
        // back an AWT image source). The factory can be set once per JVM.
        runCatching {
            URLConnection.setContentHandlerFactory { type ->
                if (type.startsWith("image/")) object : ContentHandler() {
                    override fun getContent(c: URLConnection): Any = c.getInputStream()
                } else null
            }
        }
        // AnimationUtils keeps, per thread, the animation time it last reported; each test has a
        // fresh clock on the same thread, so reading it once puts smooth scrolls on this test's clock.
        AnimationUtils.currentAnimationTimeMillis()
        // A new process holds no screen's callbacks in the app's hook holders.
        for (holder in listOf(DiyaLibFunctionHolder, DiyaLibRefreshFunctions))
            holder.javaClass.declaredFields.filter { Function::class.java.isAssignableFrom(it.type) }
                .forEach { it.isAccessible = true; it.set(holder, null) }
        server.reset()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // Android creates the manifest's content providers as the process starts (Firebase's
        // start-up one among them); Robolectric does not.
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (provider in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        return server
    }

    /** Runs the main looper, letting background requests land, until [done] holds or the time is up. */
    fun idleUntil(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Lets [ms] of app time pass (timers, delayed posts) while requests land. */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Logs a new user in through the app's own screens: the registration screen that [from] opened,
     * the OTP the stand-in server made (read from its log, as an operator would) typed into the OTP
     * screen. Returns the OTP screen; its next started activity is where the app goes on to.
     */
    fun login(from: Activity, mobile: String = "9876543210"): Activity =
        loginOn(follow(from, DiyaLibMobileNumbereRegistration::class.java).get(), mobile)

    fun loginOn(registration: Activity, mobile: String): Activity {
        registration.findViewById<EditText>(R.id.edittext_mobile).setText(mobile)
        registration.findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        registration.findViewById<CheckBox>(R.id.checkboxPrivacy).isChecked = true
        registration.findViewById<View>(R.id.card_send_otp).performClick()
        check(idleUntil { shadowOf(registration).peekNextStartedActivity() != null }) { "no OTP screen opened" }
        val otpScreen = follow(registration, DiyaLibOtpVerification::class.java).get()
        val code = server.log().last { it.startsWith("OTP for $mobile: ") }.substringAfterLast(' ')
        listOf(R.id.editTextOtp1, R.id.editTextOtp2, R.id.editTextOtp3, R.id.editTextOtp4).forEachIndexed { i, id ->
            otpScreen.findViewById<EditText>(id).setText(code[i].toString())
        }
        otpScreen.findViewById<View>(R.id.card_verify).performClick()
        check(idleUntil { getUserLoginStatus(otpScreen) == "success" }) { "the OTP did not log in" }
        return otpScreen
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The activity that [from] started last, started the way the app asked for it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("nothing was started from ${from.javaClass.simpleName}", intent)
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
        return launch(cls, intent)
    }

    /** The app from its launcher to the home, as a returning user (privacy agreed on an earlier run) or, with [firstRun], on the first run (the privacy dialog up). */
    fun openHome(firstRun: Boolean = false): ActivityController<DiyaAppHomePageDynamic> {
        if (!firstRun) RuntimeEnvironment.getApplication().getSharedPreferences("SriDiya", 0).edit().putString("privacy", "1").commit()
        val launcher = launch(DiyaAppLauncherActivity::class.java).get()
        check(idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }) { "the splash went nowhere" }
        return follow(launcher, DiyaAppHomePageDynamic::class.java)
    }

    /** Answers the first run's dialogs on [home]: agrees to the privacy terms and keeps the offered language; the notification prompt that follows is left unanswered. */
    fun answerFirstRun(home: Activity) {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree_txt).performClick()
        val language = ShadowDialog.getLatestDialog()
        check(idleUntil { language.findViewById<View>(R.id.layout_menu).visibility == View.VISIBLE }) { "no language list" }
        language.findViewById<View>(R.id.card_select_lang).performClick()
        idleFor(100)
        drainStarted()
    }

    /** Forgets the activities started so far (the notification permission prompt), so the next one is the screen a tap opens. */
    fun drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /** A finger's tap on the centre of the home's bottom bar item [index] (of four), once the bar is laid out. */
    fun tapTab(home: Activity, index: Int) {
        val bar = home.findViewById<DiyaLibNiceBottomBar>(R.id.diyaLibHomePageBottomBar)
        if (bar.width == 0) check(idleUntil { bar.width > 0 }) { "the bottom bar was not laid out" }
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) / 4f * (index + 0.5f)
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        idleFor(300)
    }

    /** The home's My Account page, opened with the bottom bar's fourth item, once it is shown. */
    fun myAccount(home: Activity): View {
        tapTab(home, 3)
        var page: View? = null
        check(idleUntil {
            page = (home as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<DiyaLibFragmentMyAccount>().firstOrNull()?.view
            page?.isShown == true
        }) { "My Account did not open" }
        return page!!
    }

    /** Logs a new user in from the "Click to Login." row of [home]'s My Account page; returns the OTP screen, as [login] does. */
    fun loginFromMyAccount(home: Activity): Activity {
        val account = myAccount(home)
        drainStarted()
        account.findViewById<View>(R.id.profile_mobile).performClick()
        return login(home)
    }

    /** The category tab (bottom bar item 1), a tap on the category card showing [name], and the product list it opens, once its products are shown. */
    fun openCategory(home: Activity, name: String): ActivityController<DiyaLibCategoryProductListNew> {
        tapTab(home, 1)
        tile(home, name).findViewById<View>(R.id.cardview).performClick()
        val list = follow(home, DiyaLibCategoryProductListNew::class.java)
        check(idleUntil { list.get().binding.relativeLayoutMenu.visibility == View.VISIBLE })
        return list
    }

    /** The category tab (bottom bar item 1), a tap on the category card at [row], and the product list it opens (not waited for). */
    fun openCategory(home: Activity, row: Int): ActivityController<DiyaLibCategoryProductListNew> {
        tapTab(home, 1)
        val tab = (home as FragmentActivity).supportFragmentManager.fragments.first { it is DiyaLibFragmentCategoryNew }
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.diyaLibFragmentProductRecyclerView)
        check(idleUntil { rows.findViewHolderForAdapterPosition(row) != null }) { "no category rows" }
        drainStarted()
        rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.cardview).performClick()
        return follow(home, DiyaLibCategoryProductListNew::class.java)
    }

    /** The innermost list row on [screen] that shows [text], once it is there. */
    fun tile(screen: Activity, text: String): View = tile(screen.window.decorView, text)

    /** The innermost list row under [root] that shows [text], once it is there. */
    fun tile(root: View, text: String): View {
        var row: View? = null
        check(idleUntil { row = rowWithText(root, text); row != null }) { "no row shows $text" }
        return row!!
    }

    /** The innermost list row under [root] that shows [text] now, or null. */
    fun rowWithText(root: View, text: String): View? {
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

    /** The text of the add-to-cart button on the product tile of [screen] that shows [title]. */
    fun cartLabel(screen: Activity, title: String): String =
        tile(screen, title).findViewById<TextView>(R.id.textViewAddToCart).text.toString()

    /** Reports [web]'s page as loaded, as the browser engine would (Robolectric's WebView loads nothing). */
    fun pageFinished(web: WebView) {
        check(shadowOf(web).webViewClient != null || idleUntil { shadowOf(web).webViewClient != null }) { "the page was never loaded" }
        shadowOf(web).webViewClient.onPageFinished(web, "about:blank")
    }

    /** The alert dialog shown last. */
    fun latestAlert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** The log lines of the requests the server got for [action]. */
    fun requests(action: String): List<String> = server.log().filter { "$it ".contains(" action=$action ") }

    /** The form fields of each request the server got for [action], as "key=value" words. */
    fun sent(action: String): List<List<String>> = requests(action).map { it.split(' ') }

    /** Whether the server got a request for [action] carrying each of [fields] ("key=value"). */
    fun logged(action: String, vararg fields: String): Boolean =
        requests(action).any { line -> fields.all { "$line ".contains(" $it ") } }
}
