/*
 * Tests the address screens: adding with field checks, editing, deleting, loading offline with
 * Retry, and choosing an address to place an order. Each test reaches a logged-in user's address
 * list, through myAddresses or through a buy-now login. It adds addresses with addAddress, fills
 * the state and district with pick, and finishes the add screen with save, which passes the result
 * back to the list by hand. rows lays out the list's RecyclerView so that each row's view can be
 * read. The server log shows which requests were made, through logged and TestHost.server.
 */
package com.ralvobex

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.DiyaLibAddressList
import com.brinoria.diya_library.activity.DiyaLibPlaceOrder
import com.brinoria.diya_library.activity.DiyaLibProductFullViewNew
import com.brinoria.diya_library.activity.user_reg.DiyaLibAddAddress
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.getUserAddressId
import com.ralvobex.TestHost.latestAlert
import com.ralvobex.TestHost.logged
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Robolectric supplies the activities, dialogs, toasts and connectivity manager that these tests
 * drive.
 */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    /** J37: the add screen refuses empty required fields, picks the state and district from the server's lists, and the new address is listed. */
    @Test
    fun addAddressRefusesEmptyFieldsAndListsTheNewAddress() {
        TestHost.start()
        // A new user, so the list starts empty and shows its add link.
        val list = myAddresses()
        assertEquals("Your address list is empty!", list.findViewById<TextView>(R.id.warningText).text)
        list.findViewById<View>(R.id.warningTextClick).performClick()
        val add = TestHost.follow(list, DiyaLibAddAddress::class.java).get()
        assertEquals("Add Address", (add as AppCompatActivity).supportActionBar!!.title)

        // Each press of Add with a field still missing must show that field's toast, and nothing
        // is sent.
        fun refused(message: String) {
            add.findViewById<View>(R.id.textViewAdd).performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // The refusals follow the order the screen checks: name, a full mobile number, door,
        // state, district, then pincode.
        refused("Enter Name")
        add.type(R.id.editTextName, "Anu")
        add.type(R.id.editTextMobile, "90000")
        refused("Enter Valid Delivery Mobile Number")
        add.type(R.id.editTextMobile, "9000000001")
        refused("Enter Door Number, Flat Number, Building Name")
        add.type(R.id.editTextDoor, "12")
        add.type(R.id.editTextStreet, "Main Rd")
        refused("Select State")
        // The district picker refuses to open until a state has been chosen.
        add.findViewById<View>(R.id.textViewDistrict).performClick()
        assertEquals("Please select state", ShadowToast.getTextOfLatestToast())
        // The search text narrows the server's list of states to the row that is tapped.
        pick(add, R.id.textViewState, "Tamil", "Tamil Nadu")
        refused("Select District")
        pick(add, R.id.textViewDistrict, "sal", "Salem")
        add.type(R.id.editTextTwon, "Salem")
        add.type(R.id.editTextPincode, "6360")
        // A four-digit pincode is refused; the toast text is matched exactly as the screen spells
        // it.
        refused("Enter Vaild Pincode")
        assertTrue(TestHost.server.log().none { it.contains("action=addUserAddress") })

        add.type(R.id.editTextPincode, "636001")
        add.type(R.id.editTextLandmark, "Near temple")
        save(list, add, "Address Added Successfully")
        // A new address goes with an empty addID; the state is sent as a number and the district
        // by its name.
        assertTrue(logged("addUserAddress", "addID=", "state=31", "district=Salem", "name=Anu", "Door_No=12"))
        assertEquals(listOf("Anu"), rows(list).map { it.findViewById<TextView>(R.id.textViewTitle).text.toString() })
        // The row text puts door, street, town, district and state on lines, then the landmark,
        // pincode and mobile, each with a label.
        assertEquals("12, Main Rd, \nSalem, Salem, \nTamil Nadu\nLandmark : Near temple\nPincode : 636001\nMobile Number : 9000000001",
            rows(list)[0].findViewById<TextView>(R.id.textViewAddresss).text.toString())
    }

    /** J37: an address is edited with its saved values filled in, and another one is deleted. */
    @Test
    fun editFillsTheSavedAddressAndDeleteRemovesOne() {
        TestHost.start()
        val list = myAddresses()
        addAddress(list, R.id.warningTextClick, "Anu", "Main Rd")
        addAddress(list, R.id.textViewContinue, "Ravi", "Car St")
        // The stored address id belongs to the first address, and that row shows no delete button.
        val first = getUserAddressId(list)
        assertEquals(View.GONE, rows(list)[0].findViewById<View>(R.id.textViewDelete).visibility)

        rows(list)[0].findViewById<View>(R.id.textViewEdit).performClick()
        // Edit asks first, through the list's own warning dialog.
        confirm("Edit Address", "Edit")
        val edit = TestHost.follow(list, DiyaLibAddAddress::class.java).get()
        assertEquals("Update Address", (edit as AppCompatActivity).supportActionBar!!.title)
        // The edit screen fetches the saved address and fills its fields once the answer arrives.
        assertTrue(TestHost.idleUntil { edit.findViewById<TextView>(R.id.editTextStreet).text.toString() == "Main Rd" })
        assertEquals("Anu", edit.findViewById<TextView>(R.id.editTextName).text.toString())
        assertEquals("Tamil Nadu", edit.findViewById<TextView>(R.id.textViewState).text.toString())
        assertEquals("Salem", edit.findViewById<TextView>(R.id.textViewDistrict).text.toString())
        edit.type(R.id.editTextStreet, "Temple St")
        save(list, edit, "Address Updated Successfully")
        assertTrue(logged("getUserAddressSingle", "addID=$first"))
        // Saving an edit sends the same addID, so the server updates that address instead of
        // adding one.
        assertTrue(logged("addUserAddress", "addID=$first", "street=Temple St", "state=31"))
        assertEquals(listOf("Anu", "Ravi"), rows(list).map { it.findViewById<TextView>(R.id.textViewTitle).text.toString() })
        assertTrue(rows(list)[0].findViewById<TextView>(R.id.textViewAddresss).text.startsWith("12, Temple St, "))

        // The second row is deleted, since the first row has no delete button.
        rows(list)[1].findViewById<View>(R.id.textViewDelete).performClick()
        confirm("Delete Address", "Delete")
        assertTrue(TestHost.idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewHead)?.text == "Removed!" })
        // The id is read from the logged line: the text after " deleteID=" up to the next space.
        val deleted = TestHost.server.log().single { it.contains("action=deleteAddress") }.substringAfter(" deleteID=").substringBefore(' ')
        assertTrue(deleted.isNotEmpty() && deleted != first)
        // Closing the Removed! dialog reloads the list, and addressCheck must be the last logged
        // request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textViewRemove).performClick()
        assertTrue(TestHost.idleUntil { TestHost.server.log().last().contains("action=addressCheck") && list.findViewById<View>(R.id.relativeLayoutMenu).visibility == View.VISIBLE })
        assertEquals(listOf("Anu"), rows(list).map { it.findViewById<TextView>(R.id.textViewTitle).text.toString() })
    }

    /** J37: a list opened offline loads on Retry once the network is back. */
    @Test
    fun aListOpenedOfflineLoadsOnRetry() {
        TestHost.start()
        myAddresses()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The current network is saved so it can be restored after the offline launch.
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network the list shows NET_CHECK_LOAD instead of loading; myAddresses ran
        // first, so the user is already logged in.
        connectivity.setActiveNetworkInfo(null)
        val list = TestHost.launch(DiyaLibAddressList::class.java).get()
        assertEquals(NET_CHECK_LOAD, list.findViewById<TextView>(R.id.warningText).text)
        connectivity.setActiveNetworkInfo(network)
        // The same link serves as Retry once the network is back.
        list.findViewById<View>(R.id.warningTextClick).performClick()
        assertTrue(TestHost.idleUntil { list.findViewById<TextView>(R.id.warningText).text == "Your address list is empty!" })
    }

    /** J37 (with J15's buy-now continuation): after a guest's buy-now login, the chosen address goes on to place the order. */
    @Test
    fun chosenAddressGoesOnToPlaceTheOrder() {
        TestHost.start()
        val product = TestHost.launch(DiyaLibProductFullViewNew::class.java,
            Intent().putExtra("product_id", "2").putExtra("activity_from", "homepage")).get()
        assertTrue(TestHost.idleUntil { product.findViewById<TextView>(R.id.textViewBuyNow).text == "Buy Now" })
        product.findViewById<View>(R.id.textViewBuyNow).performClick()
        // The buy-now gate is a custom dialog, and its idbtndismiss button goes on to the login.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.idbtndismiss).performClick()
        val list = TestHost.follow(TestHost.login(product), DiyaLibAddressList::class.java).get()
        // When reached from buy now, the list is titled Delivery Address instead of My Address.
        assertEquals("Delivery Address", (list as AppCompatActivity).supportActionBar!!.title)
        assertTrue(TestHost.idleUntil { list.findViewById<TextView>(R.id.warningText).text == "Your address list is empty!" })
        addAddress(list, R.id.warningTextClick, "Anu", "Main Rd")
        // Here textViewAddAddress adds, and textViewContinue is left to go on to place the order.
        addAddress(list, R.id.textViewAddAddress, "Ravi", "Car St")
        val first = getUserAddressId(list)

        // Tapping the second row chooses it, and a chosen row hides its delete button.
        rows(list)[1].performClick()
        assertEquals(View.GONE, rows(list)[1].findViewById<View>(R.id.textViewDelete).visibility)
        list.findViewById<View>(R.id.textViewContinue).performClick()
        val order = shadowOf(list).nextStartedActivity
        assertEquals(DiyaLibPlaceOrder::class.java.name, order.component!!.className)
        // The order screen gets the chosen name, and an address text joined without spaces after
        // the commas, unlike the list's row text.
        assertEquals("Ravi", order.getStringExtra("addressName"))
        assertTrue(order.getStringExtra("address")!!.startsWith("12,Car St\nSalem\nSalem\nTamil Nadu"))
        // Choosing a row stores its id, which replaces the first address's id.
        assertTrue(getUserAddressId(list).isNotEmpty() && getUserAddressId(list) != first)
        assertTrue(list.isFinishing)
    }

    /** Adds an address through the add screen, opened by [button] of the list. */
    private fun addAddress(list: Activity, button: Int, name: String, street: String) {
        list.findViewById<View>(button).performClick()
        val add = TestHost.follow(list, DiyaLibAddAddress::class.java).get()
        add.type(R.id.editTextName, name)
        // Mobile, door, town and pincode are fixed; only the name and street differ, and the tests
        // tell the rows apart by them.
        add.type(R.id.editTextMobile, "9000000001")
        add.type(R.id.editTextDoor, "12")
        add.type(R.id.editTextStreet, street)
        pick(add, R.id.textViewState, "Tamil", "Tamil Nadu")
        pick(add, R.id.textViewDistrict, "sal", "Salem")
        add.type(R.id.editTextTwon, "Salem")
        add.type(R.id.editTextPincode, "636001")
        save(list, add, "Address Added Successfully")
    }

    /** Answers the list's warning dialog, titled [head], with its [action] button. */
    private fun confirm(head: String, action: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(head, dialog.findViewById<TextView>(R.id.textViewHead).text)
        // Both warnings use the same textViewRemove button, which carries the action's label.
        val button = dialog.findViewById<TextView>(R.id.textViewRemove)
        assertEquals(action, button.text)
        button.performClick()
    }

    /**
     * setText replaces the field's contents, so typing a field again overwrites the earlier value.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Opens the picker behind [field], searches for [search] and taps the row [choice]. */
    private fun pick(add: Activity, field: Int, search: String, choice: String) {
        add.findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<EditText>(R.id.txt_search).setText(search)
        val items = picker.findViewById<RecyclerView>(R.id.rv_items)
        lateinit var row: TextView
        // The picker filters as the search is typed. Each poll needs every item bound, exactly one
        // row equal to choice and every row containing search, ignoring case.
        assertTrue(TestHost.idleUntil {
            // Without a layout pass no view holders exist, and findViewHolderForAdapterPosition
            // returns null.
            items.measure(0, 0); items.layout(0, 0, 1000, 2000)
            val shown = (0 until items.adapter!!.itemCount).mapNotNull { items.findViewHolderForAdapterPosition(it)?.itemView as? TextView }
            shown.size == items.adapter!!.itemCount && shown.singleOrNull { it.text == choice }?.also { row = it } != null && shown.all { it.text.contains(search, true) }
        })
        row.performClick()
        assertEquals(choice, add.findViewById<TextView>(field).text.toString())
        assertTrue(!picker.isShowing)
    }

    /** Taps Add/Update, and hands the screen's result back to the list as the app does. */
    private fun save(list: Activity, add: Activity, toast: String) {
        add.findViewById<View>(R.id.textViewAdd).performClick()
        assertTrue(TestHost.idleUntil { add.isFinishing })
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        // The add screen's result code and intent reach the list's result handling through
        // receiveResult, together with the intent that started the add screen.
        shadowOf(list).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        // The list reloads after the result; the test waits for addressCheck and for the menu to
        // show.
        assertTrue(TestHost.idleUntil { logged("addressCheck") && list.findViewById<View>(R.id.relativeLayoutMenu).visibility == View.VISIBLE })
    }

    private fun rows(list: Activity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        // A 1000 by 4000 layout makes room for a bound holder per item; the !! fails the test if
        // an item has none.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 4000)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** A new user's address list, reached as a guest does: My Account, My Address, the login it asks for. */
    private fun myAddresses(): Activity {
        val home = TestHost.openHome(firstRun = true).get()
        TestHost.answerFirstRun(home)
        TestHost.myAccount(home).findViewById<View>(R.id.myaddress).performClick()
        // Presses the address gate's positive button, then idles the looper so that its listener
        // runs.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.idleFor(50)
        val list = TestHost.follow(TestHost.login(home), DiyaLibAddressList::class.java).get()
        // check throws IllegalStateException instead of an assertion error; it waits for
        // addressCheck and for the shimmer placeholder to go.
        check(TestHost.idleUntil { logged("addressCheck") && list.findViewById<View>(R.id.relativeLayoutShimmerFrameLayout).visibility == View.GONE })
        return list
    }
}
