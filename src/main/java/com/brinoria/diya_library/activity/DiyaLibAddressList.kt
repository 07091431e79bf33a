/*
 * Shows the user's saved delivery addresses and lets them select, edit or delete one. Opened from
 * checkout, it passes the chosen address on to order placement; opened otherwise, it also offers
 * logout and account deletion from the menu. onCreate wires the views, and initViewModel builds
 * the ViewModel, registers its observers and sends the first "addressCheck" request. The list
 * observer refills arrayListAddress, matches the selection to the stored address id, and keeps the
 * state and district lists that the add/edit screen receives as extras. Add and edit results
 * return through activityResultLauncher and trigger a reload. A delete goes through deleteAddress,
 * then the delete observer, then removeConfirm, which clears a stale stored id before reloading.
 */
package com.brinoria.diya_library.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.activity.user_reg.DiyaLibAddAddress
import com.brinoria.diya_library.adapter.DiyaLibRecyclerViewAdapterAddress
import com.brinoria.diya_library.databinding.DiyaLibLayoutAddressListBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutDialogConfirmBinding
import com.brinoria.diya_library.databinding.DiyaLibLayoutDialogWarningBinding
import com.brinoria.diya_library.model.DiyaLibGetAddress.GetDistrictList
import com.brinoria.diya_library.model.DiyaLibGetAddress.GetStateList
import com.brinoria.diya_library.model.DiyaLibGetAddress.GetUserAddress
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.objects.DiyaLibPlaceOnOrderValues
import com.brinoria.diya_library.support.DiyaLibSharedPreference
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.DiyaLibUtils.isNetworkAvailable
import com.brinoria.diya_library.support.DiyaLibUtils.showToastMessage
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.NET_CHECK_LOAD
import com.brinoria.diya_library.support.AccountDeleteURL
import com.brinoria.diya_library.support.diyaBaseUrl
import com.brinoria.diya_library.support.getUserAddressId
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.putUserAddressId
import com.brinoria.diya_library.support.putUserId
import com.brinoria.diya_library.support.putUserLoginStatus
import com.brinoria.diya_library.support.putUserMobile
import com.brinoria.diya_library.support.putUserName
import com.brinoria.diya_library.support.putUserWishList

@Suppress("DEPRECATION")
class DiyaLibAddressList : AppCompatActivity(),
    DiyaLibRecyclerViewAdapterAddress.DiyaLibUpdateAddress {

    /**
     * The same list instance goes to the adapter in onCreate and is only ever cleared and refilled
     * in place, never reassigned; each entry's isSelect flag marks the chosen address for the
     * adapter and for the Continue handler.
     */
    var arrayListAddress = ArrayList<GetUserAddress>()
    /**
     * Filled from the same response as the addresses, and only when that response's state list is
     * non-empty. It is sent as an extra to DiyaLibAddAddress, so that screen gets an empty list if
     * it opens before the first response arrives.
     */
    var arrayStateList = ArrayList<GetStateList>()
    /**
     * Replaced together with arrayStateList and passed to DiyaLibAddAddress the same way.
     */
    var arrayDistList = ArrayList<GetDistrictList>()
    lateinit var addressAdapter: DiyaLibRecyclerViewAdapterAddress
    lateinit var viewModel: DiyaLibViewModel
    lateinit var binding: DiyaLibLayoutAddressListBinding
    /**
     * Used to read and write the "DIYA_USER_ADDRESS_ID" key directly, next to the getUserAddressId
     * and putUserAddressId helpers.
     */
    var diyaSharedPreference = DiyaLibSharedPreference()
    /**
     * "checkout" switches the screen into checkout mode: a different title, a visible add button,
     * Continue leading to DiyaLibPlaceOrder, and no account menu. Any other value, null included,
     * gives the address-management mode.
     */
    var activity_from: String? = ""
    /**
     * Holds the id last sent for deletion; removeConfirm compares it with the stored selected id
     * to decide whether that stored id must be cleared.
     */
    var temp_delete_address_id = ""

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Routes the system back press to onBackPressedCallback, which just finishes this screen.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        @Suppress("DEPRECATION")
        intent?.apply { activity_from = getStringExtra("activity_from") }
        Log.e("", "activityfrom : $activity_from")
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)

        // In the non-checkout branch the separate add button is hidden and the Continue button is
        // relabelled "Add Address"; its click handler below opens the add screen in that mode.
        if (activity_from == "checkout") {
            supportActionBar!!.title = "Delivery Address"
            binding.textViewAddAddress.visibility = View.VISIBLE
            binding.textViewContinue.visibility = View.VISIBLE
        } else {
            supportActionBar!!.title = "My Address"
            binding.textViewAddAddress.visibility = View.GONE
            binding.textViewContinue.text = "Add Address"
        }

        //recyclerview adapter//
        addressAdapter = DiyaLibRecyclerViewAdapterAddress(this, arrayListAddress, this)
        binding.recyclerView.apply {
            // A one-column grid lays the addresses out as a plain vertical list.
            layoutManager = GridLayoutManager(context, 1)
            adapter = addressAdapter
            setNestedScrollingEnabled(false);
            setHasFixedSize(false);
        }

        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color,
            R.color.diya_lib_theme_color
        )

        // With network, pull-to-refresh empties the list, shows the shimmer and reloads. The
        // spinner stops in the list observer once a response arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (isNetworkAvailable(this)) {
                binding.layoutWarning.visibility = View.GONE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                arrayListAddress.clear()
                binding.recyclerView.recycledViewPool.clear()
                addressAdapter.notifyDataSetChanged()
                getAddress()
            } else {
                // Offline, the spinner is stopped right away and the warning panel is labelled
                // "Retry"; the warning button handler checks that label to know it must reload.
                binding.swipeRefreshLayout.isRefreshing = false
                binding.layoutWarning.visibility = View.VISIBLE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.layoutBottom.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                binding.warningText.text = NET_CHECK_LOAD
                binding.warningTextClick.text = "Retry"
                arrayListAddress.clear()
                binding.recyclerView.recycledViewPool.clear()
                addressAdapter.notifyDataSetChanged()
            }
        }

        // initViewModel also sends the first request. When offline at start, viewModel stays
        // uninitialized, and a later getAddress call builds it first.
        if (isNetworkAvailable(this)) {
            binding.layoutWarning.visibility = View.GONE
            initViewModel()
        } else {
            binding.layoutWarning.visibility = View.VISIBLE
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
            binding.warningText.text = NET_CHECK_LOAD
            binding.warningTextClick.text = "Retry"
        }

        // Opens the add screen with an empty addressId. When it closes with RESULT_OK,
        // activityResultLauncher reloads the list.
        binding.textViewAddAddress.setOnClickListener {
            if (isNetworkAvailable(this)) {
                val intent = Intent(this, DiyaLibAddAddress::class.java)
                intent.putExtra("activity_type", "addAddress")
                intent.putExtra("arrayStateList", arrayStateList)
                intent.putExtra("arrayDistList", arrayDistList)
                intent.putExtra("addressId", "")
                activityResultLauncher.launch(intent)
            } else {
                showToastMessage(
                    this, NET_CHECK
                )
            }
        }

        // One button, two roles chosen by its label: "Retry" reloads, while any other label opens
        // the add screen; the list observer sets it to "Add Address" when the list is empty.
        binding.warningTextClick.setOnClickListener {

            // Offline taps are ignored with no message, unlike the other buttons, which show
            // NET_CHECK.
            if (!isNetworkAvailable(this)) {
                return@setOnClickListener
            }

            if (binding.warningTextClick.text == "Retry") {
                binding.layoutWarning.visibility = View.GONE
                getAddress()
            } else {
                val intent = Intent(this, DiyaLibAddAddress::class.java)
                intent.putExtra("activity_type", "addAddress")
                intent.putExtra("arrayStateList", arrayStateList)
                intent.putExtra("arrayDistList", arrayDistList)
                intent.putExtra("addressId", "")
                activityResultLauncher.launch(intent)
            }
        }

        binding.textViewContinue.setOnClickListener {

            if (!isNetworkAvailable(this)) {
                showToastMessage(this, NET_CHECK)
                return@setOnClickListener
            }

            if (activity_from == "checkout") {
                var fullAddress = ""
                var name = ""
                // If more than one entry were flagged, the last flagged one would win. Its id is
                // written to DIYA_USER_ADDRESS_ID, and its name and formatted address are kept for
                // the order screen.
                for (i in 0 until arrayListAddress.size) {
                    if (arrayListAddress[i].isSelect) {
                        // This calls the one-argument getAddress overload, which formats the text
                        // and also sets DiyaLibPlaceOnOrderValues.deliveryMobile.
                        fullAddress = getAddress(arrayListAddress[i])
                        name = arrayListAddress[i].name.toString()
                        diyaSharedPreference.putString(
                            this, "DIYA_USER_ADDRESS_ID",
                            arrayListAddress[i].id!!
                        )
                    }
                }

                // An empty stored id means nothing was chosen, and the toast depends on whether
                // any address exists. Otherwise the order screen opens and this screen finishes,
                // so back does not return here.
                if (diyaSharedPreference.getString(this, "DIYA_USER_ADDRESS_ID") == "") {
                    if (arrayListAddress.size == 0) {
                        showToastMessage(
                            this, "Please Add address"
                        )
                    } else {
                        showToastMessage(
                            this, "Please select address"
                        )
                    }
                } else {
                    val intent = Intent(this, DiyaLibPlaceOrder::class.java)
                    intent.putExtra("activity_type", "addAddress")
                    intent.putExtra("addressName", name)
                    intent.putExtra("address", fullAddress)
                    startActivity(intent)
                    finish()
                }
            } else {
                val intent = Intent(this, DiyaLibAddAddress::class.java)
                intent.putExtra("activity_type", "addAddress")
                intent.putExtra("arrayStateList", arrayStateList)
                intent.putExtra("arrayDistList", arrayDistList)
                intent.putExtra("addressId", "")
                activityResultLauncher.launch(intent)
            }
        }

        // Get the Analytics instance
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Create the bundle
        val bundle = Bundle()
        // The logged screen name is "DIYA_ADDRESS_LIST_" followed by the value of getUserFromApp,
        // so the same screen is reported separately for each such value.
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "DIYA_ADDRESS_LIST_" + getUserFromApp(this)
        )
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            this.javaClass.simpleName
        )
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundle
        )
    }


    /**
     * Sends the address request; the result is delivered to the observer registered in
     * initViewModel, not returned here.
     */
    private fun getAddress() {
        // If the first load ran offline, viewModel does not exist yet. initViewModel creates it
        // and sends the request itself, so returning here avoids a second request.
        if (!::viewModel.isInitialized) {
            initViewModel()
            return
        }
        binding.relativeLayoutMenu.visibility = View.GONE
        binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
        val map = HashMap<String, String>()
        map["action"] = "addressCheck"
        map["lang_id"] = getUserLanguage(this)
        map["userId"] = getUserId(this)
        // The request carries the language, the user id and the from_app value read through the
        // support helpers.
        map["from_app"] = getUserFromApp(this)
        viewModel.getAddressList(this, map)
    }

    /**
     * Builds the Retrofit service for diyaBaseUrl, wraps it in the repository and factory, and
     * gets a ViewModel scoped to this activity. Observers are registered before the first request
     * so that no response is missed.
     */
    private fun initViewModel() {
        val retrofitService =
            DiyaLibRetrofitInstance.getRetrofitInstance(diyaBaseUrl)!!
                .create(DiyaLibRetrofitInterface::class.java)
        val repository = DiyaLibRepository(retrofitService)
        val viewModelFactory = DiyaLibViewModelFactory(repository)
        viewModel = ViewModelProvider(this, viewModelFactory)[DiyaLibViewModel::class.java]

        viewModel.getAddressList.observe(this) { list ->

            if (list.getUserAddress!!.isNotEmpty()) {
                var itemIndex = 0
                arrayListAddress.clear()
                arrayListAddress.addAll(list.getUserAddress!!)
                // With a stored id, only the matching entry is selected and itemIndex records the
                // first match for scrolling. For example, stored "7" with ids ["3","7","9"]
                // selects index 1 and scrolls to it, while ids ["3","9"] select nothing and clear
                // the stored id.
                if (getUserAddressId(this) != "") {
                    if (arrayListAddress.size == 0) {
                        putUserAddressId(
                            this,
                            ""
                        )
                    } else {
                        var isItAvailable = false
                        for (i in 0 until arrayListAddress.size) {
                            arrayListAddress[i].isSelect =
                                arrayListAddress[i].id!! == getUserAddressId(this)
                            if (!isItAvailable) {
                                isItAvailable =
                                    arrayListAddress[i].id!! == getUserAddressId(this)
                                if (isItAvailable) {
                                    itemIndex = i
                                }
                            }
                        }
                        if (!isItAvailable) {
                            putUserAddressId(this@DiyaLibAddressList, "")
                        }
                    }
                } else {
                    // With no stored id, the first address becomes the default selection and its
                    // id is stored, so Continue works without a tap.
                    if (arrayListAddress.size > 0) {
                        arrayListAddress[0].isSelect = true
                        diyaSharedPreference.putString(
                            this,
                            "DIYA_USER_ADDRESS_ID",
                            arrayListAddress[0].id!!
                        )
                    } else {
                        diyaSharedPreference.putString(this, "DIYA_USER_ADDRESS_ID", "")
                    }
                }
                // Scrolls to the selected entry found above, or to the top (index 0) when nothing
                // matched.
                addressAdapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(itemIndex)
                binding.layoutWarning.visibility = View.GONE
                binding.relativeLayoutMenu.visibility = View.VISIBLE
                binding.layoutBottom.visibility = View.VISIBLE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
            } else {
                // Empty list: the warning panel shows the empty-address image and the "Add
                // Address" label, which makes the warning button open the add screen.
                binding.layoutWarning.visibility = View.VISIBLE
                binding.relativeLayoutMenu.visibility = View.GONE
                binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                binding.layoutBottom.visibility = View.GONE
                binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_address_empty)
                binding.warningText.text = "Your address list is empty!"
                binding.warningTextClick.text = "Add Address"
            }

            // The district list is replaced only together with the state list, so an empty state
            // list leaves both previous lists in place.
            if (list.getStateList!!.isNotEmpty()) {
                arrayStateList.clear()
                arrayStateList.addAll(list.getStateList!!)
                arrayDistList.clear()
                arrayDistList.addAll(list.getDistList!!)
            }

            // Runs for every response, empty or not, so the pull-to-refresh spinner always stops
            // here.
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Any emitted value opens the "Removed!" dialog; the value itself is not inspected.
        viewModel.getAddressDeleteStatus.observe(this) {
            removeConfirm()
        }

        getAddress()
    }

    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        // The toolbar up arrow goes through the same callback as the system back press.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed();
        }

        // Logout asks for confirmation first. On confirm it clears the login status, user id,
        // mobile, address id, name and wish list, then restarts the task at a screen picked by the
        // "DIRECT_APP" flag.
        if (menuItem.itemId == R.id.accountlogout) {
            if (!isNetworkAvailable(this)) {
                showToastMessage(
                    this, NET_CHECK

                )
                return false
            }
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setMessage("Are you sure want to logout?")
                .setCancelable(false)
                .setPositiveButton("Logout") { dialog, id ->
                    putUserLoginStatus(this, "")
                    putUserId(this, "")
                    putUserMobile(this, "")
                    putUserAddressId(this, "")
                    putUserName(this, "")
                    putUserWishList(this, HashSet<String>())
                    // 0 restarts at DiyaLibActivityHomePageDynamic. Otherwise it restarts at the
                    // activity from getOpenActivity, and if that is null no screen is launched and
                    // this one stays open.
                    if (DiyaLibUtils.diyaSharedPreference.getInt(
                            this,
                            "DIRECT_APP"
                        ) == 0
                    ) {
                        val intent = Intent(
                            this,
                            DiyaLibActivityHomePageDynamic::class.java
                        )
                        // CLEAR_TASK with NEW_TASK drops every screen of the logged-out session
                        // from the back stack.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("activity_from", "language")
                        startActivity(intent)
                        finish()
                    } else {
                        if (DiyaLibUtils.getOpenActivity(this) != null) {
                            val intent1 = Intent(
                                this, DiyaLibUtils.getOpenActivity(this)!!
                            )
                            intent1.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent1.putExtra("activity_from", "language")
                            startActivity(intent1)
                            finish()
                        }
                    }
                }
                .setNegativeButton("Cancel") { dialog, id ->
                    dialog.dismiss()
                }
            val alert = alertDialog.create()
            alert.setTitle("Logout")
            alert.show()
        }

        // Offline, the menu returns false without showing the dialog; the network is checked again
        // on confirm because the dialog can stay open while the connection drops.
        if (menuItem.itemId == R.id.accountdelete) {
            if (!isNetworkAvailable(this)) {
                showToastMessage(
                    this, NET_CHECK
                )
                return false
            }
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setMessage("Are you sure want to Delete your Account?\n(Your account will be deleted with in 30 days. All your history will be deleted from server like address, order history, wishlist, cart products.)")
                .setCancelable(false)
                .setPositiveButton("Conform") { dialog, id ->
                    if (!isNetworkAvailable(this)) {
                        showToastMessage(
                            this,
                            NET_CHECK
                        )
                        return@setPositiveButton
                    }
                    // Deletion is handed to a web view at AccountDeleteURL; nothing is removed by
                    // this screen.
                    val i = Intent(this, DiyaLibWebView::class.java)
                    i.putExtra("url", AccountDeleteURL)
                    startActivity(i)
                }
                .setNegativeButton("Cancel") { dialog, id ->
                    dialog.dismiss()
                }
            val alert = alertDialog.create()
            alert.setTitle("Delete Account")
            alert.show()
        }

        // Every item, handled or not, ends here, except the two offline early returns above.
        return super.onOptionsItemSelected(menuItem)
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The account menu with logout and delete exists only outside checkout mode.
        if (activity_from != "checkout") {
            menuInflater.inflate(R.menu.diya_lib_account_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK from the add/edit screen triggers a
     * reload; any other result leaves the list as it is.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: androidx.activity.result.ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                if (isNetworkAvailable(this)) {
                    binding.layoutWarning.visibility = View.GONE
                    binding.relativeLayoutMenu.visibility = View.GONE
                    binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
                    arrayListAddress.clear()
                    binding.recyclerView.recycledViewPool.clear()
                    addressAdapter.notifyDataSetChanged()
                    getAddress()
                } else {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.layoutWarning.visibility = View.VISIBLE
                    binding.relativeLayoutMenu.visibility = View.GONE
                    binding.layoutBottom.visibility = View.GONE
                    binding.relativeLayoutShimmerFrameLayout.visibility = View.GONE
                    binding.lottieAnimationViewCartEmpty.setImageResource(R.drawable.diya_image_net_check)
                    binding.warningText.text = NET_CHECK_LOAD
                    binding.warningTextClick.text = "Retry"
                }
            }
        }


    /**
     * Callback from the address adapter. Delete and edit first pass through a confirmation dialog
     * (type 1 and 2). Select changes only the in-memory flags; the stored id is written only when
     * Continue is pressed.
     */
    override fun onItemClickPosition(id: String, clickType: String) {
        if (clickType == "AddressDelete") {
            showWarningDialog(1, id)
        }
        if (clickType == "AddressEdit") {
            showWarningDialog(2, id)
        }
        if (clickType == "AddressSelect") {
            for (i in 0 until arrayListAddress.size) {
                arrayListAddress[i].isSelect = arrayListAddress[i].id!! == id
            }
            addressAdapter.notifyDataSetChanged()
        }
    }

    /**
     * type 1 builds the delete dialog and any other value builds the edit dialog; the same confirm
     * button then either sends the delete or opens the editor.
     */
    private fun showWarningDialog(type: Int, id: String) {

        val dialog =
            Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        val dialogBinding = DiyaLibLayoutDialogWarningBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // Unlike the removal dialog, this one can be dismissed by back or by an outside tap, which
        // does nothing.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        if (type == 1) {
            dialogBinding.textViewRemove.text = "Delete"
            dialogBinding.textViewHead.text = "Delete Address"
            dialogBinding.textViewDes.text = "Are you sure want to delete this address?"

        } else {
            dialogBinding.textViewRemove.text = "Edit"
            dialogBinding.textViewHead.text = "Edit Address"
            dialogBinding.textViewDes.text = "Are you sure want to edit this address?"
        }
        dialogBinding.textViewCancel.text = "Cancel"

        dialogBinding.textViewRemove.setOnClickListener {
            if (!isNetworkAvailable(this)) {
                showToastMessage(
                    this, NET_CHECK
                )
                return@setOnClickListener
            }

            if (!isNetworkAvailable(this)) {
                showToastMessage(
                    this, NET_CHECK
                )
                return@setOnClickListener
            }

            // The dialog closes before the action, so a second tap cannot send the request twice.
            dialog.dismiss()

            if (type == 1) {
                // The id is recorded before the request so that removeConfirm, reached through the
                // delete observer, can compare it with the stored selection.
                temp_delete_address_id = id
                deleteAddress(id)
            } else {
                val intent = Intent(this, DiyaLibAddAddress::class.java)
                // "updateAddress" together with the real id tells the add screen to edit; the
                // reload again goes through activityResultLauncher.
                intent.putExtra("activity_type", "updateAddress")
                intent.putExtra("arrayStateList", arrayStateList)
                intent.putExtra("arrayDistList", arrayDistList)
                intent.putExtra("addressId", id)
                activityResultLauncher.launch(intent)
            }
        }

        dialogBinding.textViewCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The user id is sent under both "userId" and "user_id"; the outcome arrives through the
     * getAddressDeleteStatus observer, which calls removeConfirm.
     */
    private fun deleteAddress(addressId: String) {
        val map = HashMap<String, String>()
        map["action"] = "deleteAddress"
        map["lang_id"] = getUserLanguage(this)
        map["userId"] = getUserId(this)
        map["user_id"] = getUserId(this)
        map["from_app"] = getUserFromApp(this)
        map["deleteID"] = addressId
        viewModel.deleteAddress(this, map)
    }

    /**
     * Cannot be cancelled, and its cancel button is hidden, so the refresh button is the only way
     * out; offline, that button shows a toast and keeps the dialog open.
     */
    private fun removeConfirm() {

        val dialog =
            Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        val dialogBinding = DiyaLibLayoutDialogConfirmBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialogBinding.textViewHead.text = "Removed!"
        dialogBinding.textViewRemove.text = "Refresh Address List"
        dialogBinding.textViewCancel.text = "Cancel"
        dialogBinding.textViewCancel.visibility = View.GONE
        dialogBinding.textViewDes.text =
            HtmlCompat.fromHtml("Address removed successfully", HtmlCompat.FROM_HTML_MODE_LEGACY)

        dialogBinding.textViewRemove.setOnClickListener {
            if (!isNetworkAvailable(this)) {
                showToastMessage(
                    this, NET_CHECK
                )
                return@setOnClickListener
            }
            dialog.dismiss()
            binding.layoutWarning.visibility = View.GONE
            binding.relativeLayoutMenu.visibility = View.GONE
            binding.relativeLayoutShimmerFrameLayout.visibility = View.VISIBLE
            arrayListAddress.clear()
            binding.recyclerView.recycledViewPool.clear()
            addressAdapter.notifyDataSetChanged()

            // If the deleted address was the stored selection, the stored id is cleared so the
            // next load selects the first address by default. temp_delete_address_id is reset only
            // in that case.
            if (getUserAddressId(this) == temp_delete_address_id) {
                putUserAddressId(this, "")
                temp_delete_address_id = ""
            }
            getAddress()
        }

        dialogBinding.textViewCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Builds the multi-line address text shown on the order screen and, as a side effect, stores
     * this address's mobile in DiyaLibPlaceOnOrderValues.deliveryMobile.
     */
    private fun getAddress(list: GetUserAddress): String {
        DiyaLibPlaceOnOrderValues.deliveryMobile = list.mobile.toString()
        val doornumber = list.doorNo.toString()
        val street = list.street.toString()
        val city = list.city.toString()
        val district = list.district.toString()
        val statename = list.statename.toString()
        val pincode = list.pincode.toString()
        // As written, the local named address holds the mobile field and landmark holds the
        // address field. toString() turns a null field into the text "null".
        val address = list.mobile.toString()
        val landmark = list.address.toString()
        // Gives "door,street", then city, district and state on separate lines, an optional
        // Landmark line when the address field is non-empty, then the Pincode and Mobile Number
        // lines.
        return doornumber + "," + street + "\n" + city + "\n" + district + "\n" + statename + (if (landmark.length > 0) {
            "\nLandmark : $landmark"
        } else {
            ""
        }) + "\nPincode : " + pincode + " \nMobile Number : " + (if (address != getUserMobile(
                this
            )
        ) {
            // If the address's mobile differs from the user's stored mobile, both are shown. For
            // example, "111" and "222" give "111, 222", while two equal numbers give just "111".
            address + ", " + getUserMobile(
                this
            )
        } else {
            address
        })
    }
}
