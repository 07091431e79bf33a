package com.ralvobex

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.activity.user_reg.DiyaLibOtpVerification
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibRefreshFunctions
import com.brinoria.diya_library.support.getUserLoginStatus
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
}
