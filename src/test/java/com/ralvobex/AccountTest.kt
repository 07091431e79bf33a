/*
 * Tests the account flows of the library screens: the guest gates that ask for a mobile number,
 * registration by OTP, the My Account rows, logout and account deletion. Each test first calls
 * TestHost.start, then reaches screens through TestHost's openHome, launch, follow and login. The
 * tests check the views and also the requests the server saw, through logged and server.log().
 * Dialog buttons are pressed through tap, so each listener has run before the next assertion.
 * sendOtp, verify and serverOtp drive the registration and OTP screens, and loggedInAccount
 * returns a logged-in home together with its My Account page.
 */
package com.ralvobex

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibAddressList
import com.brinoria.diya_library.activity.DiyaLibCartList
import com.brinoria.diya_library.activity.DiyaLibMyOrder
import com.brinoria.diya_library.activity.DiyaLibWebView
import com.brinoria.diya_library.activity.DiyaLibWishList
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.activity.user_reg.DiyaLibMobileNumbereRegistration
import com.brinoria.diya_library.activity.user_reg.DiyaLibOtpVerification
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.support.URL_ABOUT
import com.brinoria.diya_library.support.URL_PRIVACY
import com.brinoria.diya_library.support.URL_REFUND
import com.brinoria.diya_library.support.URL_SHIPPING
import com.brinoria.diya_library.support.URL_TERMS
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getVersionName
import com.brinoria.diya_library.support.getUserLoginStatus
import com.brinoria.diya_library.support.getUserMobile
import com.ralvobex.TestHost.latestAlert
import com.ralvobex.TestHost.logged
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Robolectric simulates the activities, dialogs, toasts, package manager and main looper on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /** J15: a guest's cart icon and My Address row ask for login; after login the app goes on to the addresses. */
    @Test
    fun guestGateOpensRegistrationAndLoginGoesOnToAddresses() {
        val server = TestHost.start()
        // The home opens in its first-run state, and answerFirstRun deals with that state before
        // any tap below.
        val home = TestHost.openHome(firstRun = true).get()
        TestHost.answerFirstRun(home)

        home.findViewById<View>(R.id.diyaLibHomePageToolbarRelativeLayoutCart).performClick()
        val cartGate = latestAlert()
        assertEquals("You are guest. Please register your mobile number and Place Order from My Cart.", cartGate.message())
        // Declining the cart gate closes it and starts no screen.
        cartGate.tap(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(cartGate.isShowing)
        assertNull(shadowOf(home).peekNextStartedActivity())

        TestHost.myAccount(home).findViewById<View>(R.id.myaddress).performClick()
        val addressGate = latestAlert()
        assertEquals("You are guest. Please register your mobile number and get Address Details.", addressGate.message())
        // The address gate is accepted this time, which leads into the login.
        addressGate.tap(DialogInterface.BUTTON_POSITIVE)
        val otpScreen = TestHost.login(home)

        // login returns the OTP screen it ends on, and the address list is the next activity that
        // screen starts.
        val addresses = TestHost.follow(otpScreen, DiyaLibAddressList::class.java).get()
        assertTrue(otpScreen.isFinishing)
        // The list loads asynchronously, so the test polls for the empty-list warning instead of
        // reading it at once.
        assertTrue(TestHost.idleUntil { addresses.findViewById<TextView>(R.id.warningText).text == "Your address list is empty!" })
        assertEquals("My Address", (addresses as AppCompatActivity).supportActionBar!!.title)
        // The address request must carry the user id saved by the login.
        assertTrue(logged("addressCheck", "userId=${getUserId(home)}"))
    }

    /**
     * J15, J38, J39: a guest keeps a wishlist and asks to add a product to the cart; the gate opens
     * registration, the OTP the server made logs the user in, and the guest's wishlist and cart
     * item come back merged into the account.
     */
    @Test
    fun loginFromAddToCartMergesTheGuestWishlistAndCart() {
        val server = TestHost.start()
        // Product 1 is opened as if from the home page; the button only reads "Add to Cart" after
        // the product has loaded.
        val product = TestHost.launch(DiyaLibProductFullViewNew::class.java,
            Intent().putExtra("product_id", "1").putExtra("activity_from", "homepage")).get()
        assertTrue(TestHost.idleUntil { product.findViewById<TextView>(R.id.textViewAddToCart).text == "Add to Cart" })
        // The favourite is tapped before add to cart, so the guest has both a wishlist entry and a
        // pending cart item to merge.
        product.findViewById<View>(R.id.diyalibfav).performClick()
        product.findViewById<View>(R.id.textViewAddToCart).performClick()
        val gate = latestAlert()
        assertEquals("You are guest. Please register your mobile number and add this product in Cart.", gate.message())
        gate.tap(DialogInterface.BUTTON_POSITIVE)

        // An explicit number is given so the merged data can be matched to it below.
        val otpScreen = TestHost.login(product, "9123456780")

        assertEquals("9123456780", getUserMobile(otpScreen))
        assertEquals("success", getUserLoginStatus(otpScreen))
        // The guest's wishlist goes up as JSON, with productId as a number.
        assertTrue(logged("getUserData", "mobile=9123456780", "fav_pro_id=[{\"productId\":1}]"))
        // A regex is used because the cart entry has other fields; it needs productId given as the
        // string "1" inside the first object of cart_pro_id.
        assertTrue(server.log().any { it.contains("action=getUserData") && Regex("cart_pro_id=\\[\\{[^]]*\"productId\":\"1\"").containsMatchIn(it) })
        assertEquals("Product Added to Cart", ShadowToast.getTextOfLatestToast())
        assertTrue(otpScreen.isFinishing)
        // The counters are static state that the screens read: one cart item and one wishlist
        // product after the merge.
        assertEquals(1, DiyaLibCountValues.cartCount)
        assertEquals(1, DiyaLibCountValues.wishlistCount)
        // Back on the product screen, the button now leads to the cart.
        assertEquals("Go to Cart", product.findViewById<TextView>(R.id.textViewAddToCart).text)
    }

    /** J38: the screen's own checks refuse an empty or short number; ten digits get an OTP from the server. */
    @Test
    fun registrationRefusesAnEmptyOrShortNumberAndSendsAnOtpForTenDigits() {
        val server = TestHost.start()
        val registration = TestHost.launch(DiyaLibMobileNumbereRegistration::class.java).get()
        // In this state the terms and privacy boxes are shown; ticking both leaves only the number
        // checks able to refuse.
        assertEquals(View.VISIBLE, registration.findViewById<View>(R.id.termsandprivacylay).visibility)
        registration.findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        registration.findViewById<CheckBox>(R.id.checkboxPrivacy).isChecked = true

        // Empty and five-digit numbers are refused by the screen itself, so no getOtp request
        // appears in the log.
        sendOtp(registration, "")
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast())
        sendOtp(registration, "98765")
        assertEquals("Check Mobile Number", ShadowToast.getTextOfLatestToast())
        assertFalse(logged("getOtp"))

        sendOtp(registration, "9876543210")
        // Sending is asynchronous; the test waits until the screen has started its next activity.
        assertTrue(TestHost.idleUntil { shadowOf(registration).peekNextStartedActivity() != null })
        val otpScreen = TestHost.follow(registration, DiyaLibOtpVerification::class.java).get()
        assertEquals("9876543210", otpScreen.findViewById<TextView>(R.id.mobile_number).text.toString())
        assertTrue(logged("getOtp", "mobile=9876543210"))
        // The server logs each code it makes as four digits, and serverOtp reads that line back.
        assertTrue(server.log().any { it.matches(Regex("OTP for 9876543210: \\d{4}")) })
    }

    /** J38: with Truecaller installed the screen offers it; the stand-in cannot sign in, so the button goes and the OTP path carries on. */
    @Test
    fun truecallerThatCannotSignInFallsBackToOtp() {
        TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        // A package with this name installed makes the screen show the alternative sign-in button
        // and hide the terms layout.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.truecaller" })
        val registration = TestHost.launch(DiyaLibMobileNumbereRegistration::class.java).get()
        assertEquals(View.VISIBLE, registration.findViewById<View>(R.id.truecaller).visibility)
        assertEquals(View.GONE, registration.findViewById<View>(R.id.termsandprivacylay).visibility)

        // The latest dialog is the prompt the screen shows for that sign-in; its register button
        // closes it, and the screen then hides the sign-in button.
        val terms = ShadowDialog.getLatestDialog()
        terms.findViewById<View>(R.id.registerButton).performClick()
        assertFalse(terms.isShowing)
        assertEquals(View.GONE, registration.findViewById<View>(R.id.truecaller).visibility)

        // The OTP path still works without ticking the boxes, since their layout is hidden.
        sendOtp(registration, "9876543210")
        assertTrue(TestHost.idleUntil { shadowOf(registration).peekNextStartedActivity() != null })
        TestHost.follow(registration, DiyaLibOtpVerification::class.java)
        assertTrue(logged("getOtp", "mobile=9876543210"))
    }

    /** J39: a wrong code is refused and leaves the user a guest; after the countdown, resend asks for a new code, which logs in. */
    @Test
    fun wrongOtpIsRefusedAndTheResentCodeLogsIn() {
        val server = TestHost.start()
        val registration = TestHost.launch(DiyaLibMobileNumbereRegistration::class.java).get()
        registration.findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        registration.findViewById<CheckBox>(R.id.checkboxPrivacy).isChecked = true
        sendOtp(registration, "9876543210")
        assertTrue(TestHost.idleUntil { shadowOf(registration).peekNextStartedActivity() != null })
        val otpScreen = TestHost.follow(registration, DiyaLibOtpVerification::class.java).get()
        val first = serverOtp("9876543210")

        // Only the last digit changes, wrapping 9 to 0: 4821 becomes 4822 and 4829 becomes 4820.
        val wrong = first.dropLast(1) + ((first.last() - '0' + 1) % 10)
        verify(otpScreen, wrong)
        assertTrue(TestHost.idleUntil { logged("getUserData", "otp=$wrong") && ShadowToast.getTextOfLatestToast() == "Enter correct OTP" })
        // A refused code leaves the login status empty, as it is for a guest.
        assertEquals("", getUserLoginStatus(otpScreen))

        // Advances the main looper 91 seconds, past the resend countdown, so the link reads RESEND
        // OTP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
        val resend = otpScreen.findViewById<TextView>(R.id.textResend)
        assertEquals("RESEND OTP", resend.text.toString().trim())
        resend.performClick()
        assertTrue(TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "OTP has been resent" })
        // Two codes are logged for the number, one from the first send and one from the resend.
        assertEquals(2, server.log().count { it.startsWith("OTP for 9876543210: ") })
        assertEquals("", otpScreen.findViewById<EditText>(R.id.editTextOtp1).text.toString())

        // serverOtp takes the newest logged line, so this is the resent code.
        verify(otpScreen, serverOtp("9876543210"))
        assertTrue(TestHost.idleUntil { getUserLoginStatus(otpScreen) == "success" })
        assertEquals("9876543210", getUserMobile(otpScreen))
        assertTrue(getUserId(otpScreen).isNotEmpty())
    }

    /** J33: logged in, each My Account row opens its screen; logout clears the login and reopens the home. */
    @Test
    fun myAccountRowsOpenTheirScreensAndLogoutReopensTheHome() {
        TestHost.start()
        val (home, account) = loggedInAccount()
        assertEquals("Logout", account.findViewById<TextView>(R.id.logouttext).text)
        assertEquals("Version : " + getVersionName(home), account.findViewById<TextView>(R.id.versioncode_text).text)

        // nextStartedActivity removes the intent it returns, so each click is checked against its
        // own intent; mapValues keeps those intents by row for the check below.
        val opened = mapOf(
            R.id.myaddress to DiyaLibAddressList::class.java, R.id.wishlist to DiyaLibWishList::class.java,
            R.id.mycart to DiyaLibCartList::class.java, R.id.myorders to DiyaLibMyOrder::class.java,
        ).mapValues { (row, screen) ->
            account.findViewById<View>(row).performClick()
            shadowOf(home).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }
        }
        assertEquals("myaccount", opened.getValue(R.id.myaddress).getStringExtra("activity_from"))
        // Each information row opens the web view screen with its URL constant in the "url" extra.
        mapOf(R.id.aboutus to URL_ABOUT, R.id.cancelrefund to URL_REFUND, R.id.privacypolicy to URL_PRIVACY,
            R.id.shipping to URL_SHIPPING, R.id.termscondition to URL_TERMS).forEach { (row, url) ->
            account.findViewById<View>(row).performClick()
            val page = shadowOf(home).nextStartedActivity
            assertEquals(DiyaLibWebView::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra("url"))
        }
        account.findViewById<View>(R.id.rateus).performClick()
        // Rate us opens the store page for this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)
        account.findViewById<View>(R.id.appshare).performClick()
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        assertEquals(Intent.ACTION_SEND, shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        account.findViewById<View>(R.id.feedback).performClick()
        // The feedback field's id comes from this app's R, not from the library's.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(com.ralvobex.R.id.editTextFeedback))

        account.findViewById<View>(R.id.language).performClick()
        // The language list comes from the server, so the test waits for its five rows before
        // dismissing the dialog.
        assertTrue(TestHost.idleUntil { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.lang_list)?.adapter?.itemCount == 5 })
        ShadowDialog.getLatestDialog().dismiss()
        account.findViewById<View>(R.id.customer_support).performClick()
        assertEquals("Customer Support", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_title).text)
        assertTrue(logged("LanguageList"))

        account.findViewById<View>(R.id.logout).performClick()
        val confirm = latestAlert()
        assertEquals("Are you sure want to logout?", confirm.message())
        // Confirming logout empties the saved status and id, then starts the home again and
        // finishes the current one.
        confirm.tap(DialogInterface.BUTTON_POSITIVE)
        assertEquals("", getUserLoginStatus(home))
        assertEquals("", getUserId(home))
        val again = shadowOf(home).nextStartedActivity
        assertEquals(DiyaAppHomePageDynamic::class.java.name, again.component!!.className)
        // Masks the flags, so only CLEAR_TASK is checked and any other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, again.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(home.isFinishing)
    }

    /** J33: delete account asks first, the server deletes the user and its message is shown, and the app logs out. */
    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndLogsOut() {
        TestHost.start()
        val (home, account) = loggedInAccount()
        account.findViewById<View>(R.id.delete).performClick()
        // Only the start of the message is matched, so any text after the question does not
        // matter.
        assertTrue(latestAlert().message().startsWith("Are you sure want to Delete your Account?"))
        latestAlert().tap(DialogInterface.BUTTON_POSITIVE)
        // The server's answer arrives asynchronously in a new alert; the test waits until that
        // alert is the latest dialog.
        assertTrue(TestHost.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.message() == "Your account has been deleted" })
        assertTrue(logged("profileDelete", "mobile=9876543210"))
        assertEquals("", getUserLoginStatus(home))
        // Acknowledging the answer starts the home page again.
        latestAlert().tap(DialogInterface.BUTTON_POSITIVE)
        assertEquals(DiyaAppHomePageDynamic::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /**
     * Types the number and presses send; the screen's click handler does the checks and the
     * request.
     */
    private fun sendOtp(registration: Activity, mobile: String) {
        registration.findViewById<EditText>(R.id.edittext_mobile).setText(mobile)
        registration.findViewById<View>(R.id.card_send_otp).performClick()
    }

    /**
     * Keeps the text after the last space of the newest line for the number, so "OTP for <number>:
     * 4821" gives "4821". It reads TestHost.server, so TestHost.start must have run first.
     */
    private fun serverOtp(mobile: String): String =
        TestHost.server.log().last { it.startsWith("OTP for $mobile: ") }.substringAfterLast(' ')

    /**
     * Puts one digit into each of the four boxes; a code shorter than four characters makes
     * code[i] throw.
     */
    private fun verify(otpScreen: Activity, code: String) {
        listOf(R.id.editTextOtp1, R.id.editTextOtp2, R.id.editTextOtp3, R.id.editTextOtp4).forEachIndexed { i, id ->
            otpScreen.findViewById<EditText>(id).setText(code[i].toString())
        }
        otpScreen.findViewById<View>(R.id.card_verify).performClick()
    }

    /** Taps a dialog button; the dialog hands the tap to its listener through the main looper. */
    private fun AlertDialog.tap(which: Int) {
        getButton(which).performClick()
        TestHost.idleFor(50)
    }

    /**
     * Reads the standard message view; the !! fails the test for a dialog that has no message
     * view.
     */
    private fun AlertDialog.message(): String = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** A user logged in from My Account's "Click to Login." row, back on the home's My Account page. */
    private fun loggedInAccount(): Pair<Activity, View> {
        // The controller is kept so that the home can be paused and resumed after the login.
        val controller = TestHost.openHome(firstRun = true)
        val home = controller.get()
        TestHost.answerFirstRun(home)
        val account = TestHost.myAccount(home)
        // A guest sees "Click to Login." on this row, and tapping it starts the login with the
        // fixed number.
        assertEquals("Click to Login.", account.findViewById<TextView>(R.id.profile_mobile).text)
        account.findViewById<View>(R.id.profile_mobile).performClick()
        TestHost.login(home, "9876543210")
        // Pausing and resuming the home makes My Account read the saved login again, so the row
        // then shows the number.
        controller.pause().resume()
        assertEquals("9876543210", account.findViewById<TextView>(R.id.profile_mobile).text)
        return home to account
    }
}
