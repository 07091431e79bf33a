/*
 * Shows a form where the user adds a delivery address or edits one, depending on the mode passed
 * in the intent. The intent can also supply cached state and district lists. Three LiveData
 * observers on the view model handle the server replies: one fills the form with an existing
 * address, one handles the save result, and one refills the lists and opens the state picker. A
 * chosen state keeps its id in the state view's tag, which is later used to filter districts and
 * is sent as "state". On save, the fields are validated, the add/update request is posted and a
 * tracking record is sent; a "success" reply stores the address id, sets RESULT_OK and finishes.
 * initViewModel runs before any click listener is attached, because every request goes through the
 * lateinit viewModel.
 */
package com.brinoria.diya_library.activity.user_reg

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinoria.diya_library.R
import com.brinoria.diya_library.databinding.DiyaLibLayoutAddAddressBinding
import com.brinoria.diya_library.model.DiyaLibGetAddress
import com.brinoria.diya_library.mvvm.DiyaLibRepository
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInstance
import com.brinoria.diya_library.mvvm.DiyaLibRetrofitInterface
import com.brinoria.diya_library.mvvm.DiyaLibViewModel
import com.brinoria.diya_library.mvvm.DiyaLibViewModelFactory
import com.brinoria.diya_library.search_dialog.ContactSearchDialogCompat
import com.brinoria.diya_library.support.DiyaLibUtils
import com.brinoria.diya_library.support.NET_CHECK
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getDiyaBaseUrl
import com.brinoria.diya_library.support.messageLoading
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserId
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getUserMobile
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionCodeLibrary
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.loadingProgress

/**
 * Activity that owns both the add and the update flow and switches between them on activity_type.
 */
class DiyaLibAddAddress : AppCompatActivity() {
    lateinit var binding: DiyaLibLayoutAddAddressBinding
    lateinit var viewModel: DiyaLibViewModel
    /**
     * Compared against "addAddress" and "updateAddress"; with any other value the toolbar keeps
     * its default title and the save request is sent with an empty addID.
     */
    var activity_type = ""
    /**
     * Sent as addID only in update mode; after a successful save this value is what gets written
     * to the DIYA_USER_ADDRESS_ID preference.
     */
    var addressId = ""
    /**
     * Cache of states; when it is non-empty, tapping the state field opens the picker directly
     * instead of requesting the lists from the server.
     */
    var arrayStateList: ArrayList<DiyaLibGetAddress.GetStateList> = arrayListOf()
    /**
     * Districts of every state in one list; the district picker filters it by stateId each time it
     * opens.
     */
    var arrayDistList: ArrayList<DiyaLibGetAddress.GetDistrictList> = arrayListOf()

    /**
     * Only finishes the activity and never calls setResult, so the caller gets the activity's
     * default RESULT_CANCELED.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiyaLibLayoutAddAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.apply {
            activity_type = getStringExtra("activity_type").toString()
            addressId = getStringExtra("addressId").toString()
            // The lists arrive as Serializable extras, so the caller must put ArrayLists of
            // exactly these element types.
            arrayStateList =
                getSerializableExtra("arrayStateList") as ArrayList<DiyaLibGetAddress.GetStateList>
            arrayDistList =
                getSerializableExtra("arrayDistList") as ArrayList<DiyaLibGetAddress.GetDistrictList>
        }

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.diya_icon_back_arrow)
        }
        // This field is only filled for display; addAddress reads login_mobile from getUserMobile
        // again rather than from this view.
        binding.editTextLoginMobile.setText(getUserMobile(this))

        if (activity_type == "addAddress") {
            supportActionBar!!.title = "Add Address"
        }
        if (activity_type == "updateAddress") {
            supportActionBar!!.title = "Update Address"
            binding.textViewAdd.text = "Update"
        }
        // The view model and its observers are always set up. The update prefetch runs only if
        // the network is available at creation.
        initViewModel()

        // The network check runs even when the cached list would let the picker open offline.
        binding.textViewState.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this)) {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
                return@setOnClickListener
            }
            if (arrayStateList.size > 0) {
                state_list()
            } else {
                getStateList()
            }
        }
        // A district can only be picked after a state, because the state's tag holds the id that
        // the districts are filtered by.
        binding.textViewDistrict.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this)) {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
                return@setOnClickListener
            }
            if (binding.textViewState.text == "") {
                DiyaLibUtils.showToastMessage(this, "Please select state")
                return@setOnClickListener
            }
            if (arrayDistList.size > 0) {
                // When the district cache is empty this branch is skipped and getStateList reloads
                // both lists, whose observer then opens the state picker.
                district_list(binding.textViewState.tag.toString())
            } else {
                getStateList()
            }
        }
        binding.textViewCancel.setOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        binding.textViewAdd.setOnClickListener {
            if (!DiyaLibUtils.isNetworkAvailable(this)) {
                DiyaLibUtils.showToastMessage(this, NET_CHECK)
                return@setOnClickListener
            }
            // Validation decides whether the request goes out; nothing is sent if a field fails.
            checkAddressFields()
        }

        //Firebase Analytics
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                // The screen name is built from a fixed prefix plus the calling app's identifier,
                // so each host app reports under its own name.
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "DIYA_ADD_ADDRESS_" + getUserFromApp(this@DiyaLibAddAddress))
                putString(
                    FirebaseAnalytics.Param.SCREEN_CLASS, this@DiyaLibAddAddress::class.java.simpleName
                )
            }
        )
    }

    /**
     * Builds the Retrofit interface for the base URL and gets the view model through the factory.
     * All observers use this activity as lifecycle owner, so replies are delivered only while it
     * is at least started.
     */
    private fun initViewModel() {
        val mRetrofitInterface: DiyaLibRetrofitInterface =
            DiyaLibRetrofitInstance.getRetrofitInstance(getDiyaBaseUrl())!!.create(DiyaLibRetrofitInterface::class.java)
        viewModel = ViewModelProvider(
            this, DiyaLibViewModelFactory(
                DiyaLibRepository(
                    mRetrofitInterface
                )
            )
        )[DiyaLibViewModel::class.java]

        // Reply to getSingleAddress; it also dismisses the loading dialog that getSingleAddress
        // showed.
        val singleAddressResponse = viewModel.getSingleAddress
        singleAddressResponse.observe(this) {
            if (isloadingInit(this) && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            // Only the first element is used. An id such as "12" fills the form, while an empty id
            // leaves every field as it was.
            if (it[0].id!!.isNotEmpty()) {
                binding.editTextName.setText(it[0].name)
                binding.editTextMobile.setText(it[0].mobile!!)
                binding.editTextDoor.setText(it[0].doorNo!!)
                binding.editTextLandmark.setText(it[0].address!!)
                binding.editTextStreet.setText(it[0].street!!)
                binding.editTextTwon.setText(it[0].city!!)
                binding.editTextPincode.setText(it[0].pincode!!)
                binding.textViewState.text = it[0].statename
                binding.textViewState.tag = it[0].state
                // The district is matched by name against the cached lists, so it shows only if
                // that district exists under the returned state.
                check_district(it[0].statename!!, it[0].district!!)
            }
        }

        // Reply to addAddress in both modes; any status other than "success" keeps the form open
        // so the user can retry.
        val getAddressStatus = viewModel.getAddressStatus
        getAddressStatus.observe(this) {
            if (isloadingInit(this) && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            if (it.status == "success") {
                if (activity_type == "addAddress") {
                    DiyaLibUtils.showToastMessage(this, "Address Added Successfully")
                }
                if (activity_type == "updateAddress") {
                    DiyaLibUtils.showToastMessage(this, "Address Updated Successfully")
                }
                // In add mode the stored id is whatever came in the intent, not an id taken from
                // this reply.
                if (addressId.isEmpty()) {
                    DiyaLibUtils.diyaSharedPreference.putString(this, "DIYA_USER_ADDRESS_ID", "")
                } else {
                    DiyaLibUtils.diyaSharedPreference.putString(this, "DIYA_USER_ADDRESS_ID", addressId)
                }
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                DiyaLibUtils.showToastMessage(this, "Something Went Wrong... Try again...")
            }
        }

        // Reply to getStateList. When the state list is non-empty, both caches are replaced
        // together and the state picker opens; an empty list leaves the caches alone and shows
        // nothing.
        val addressResponse = viewModel.getStateList
        addressResponse.observe(this) {
            if (isloadingInit(this) && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            if (it!!.getStateList!!.isNotEmpty()) {
                arrayStateList.clear()
                arrayStateList.addAll(it.getStateList!!)
                arrayDistList.clear()
                arrayDistList.addAll(it.getDistList!!)
                state_list()
            }
        }

        // The existing address is requested only in update mode, and only if the network is up at
        // creation.
        if (activity_type == "updateAddress" && DiyaLibUtils.isNetworkAvailable(this)) {
            getSingleAddress()
        }
    }

    /**
     * Shows the shared loading dialog, which cannot be cancelled; the getSingleAddress observer is
     * what dismisses it. The user id is sent under both userId and user_id.
     */
    private fun getSingleAddress() {
        loadingProgress(this, messageLoading, false).apply { show() }

        val map3 = HashMap<String, String>()
        map3["action"] = "getUserAddressSingle"
        map3["lang_id"] = getUserLanguage(this)
        map3["userId"] = getUserId(this)
        map3["user_id"] = getUserId(this)
        map3["from_app"] = getUserFromApp(this)
        map3["addID"] = addressId
        viewModel.getSingleAddress(this, map3)
    }

    /**
     * Asks for the states and districts together with action addressCheck; the reply lands in the
     * getStateList observer.
     */
    private fun getStateList() {
        loadingProgress(this, messageLoading, false).apply { show() }

        val map3 = HashMap<String, String>()
        map3["action"] = "addressCheck"
        map3["lang_id"] = getUserLanguage(this)
        map3["userId"] = getUserId(this)
        map3["from_app"] = getUserFromApp(this)
        viewModel.getStateList(this, map3)
    }

    /**
     * Opens a searchable picker over the cached states; it does nothing when the cache is empty.
     */
    private fun state_list() {
        if (arrayStateList.isNotEmpty()) {
            ContactSearchDialogCompat(
                this@DiyaLibAddAddress,
                "Select State",
                "Search State", null,
                arrayStateList,
                onClickListener = { dialog, item, position ->
                    DiyaLibUtils.hideKeyboardFrom(this, binding.textViewState)

                    if (binding.textViewState.text != "" && binding.textViewState.text != item.statename) {
                        // Town, district and pincode depend on the state, so they are cleared when
                        // a different state replaces an existing one. Going from "A" to "B" clears
                        // them; a first pick (empty text) or picking the same state again clears
                        // nothing.
                        binding.editTextTwon.setText("")
                        binding.textViewDistrict.text = ""
                        binding.textViewDistrict.tag = ""
                        binding.editTextPincode.setText("")
                    }
                    binding.apply {
                        // Concatenating onto "" turns the values into strings, and a null value
                        // becomes the text "null".
                        textViewState.text = "" + item.statename
                        textViewState.tag = "" + item.id
                    }
                    dialog.dismiss()
                }).show()
        }
    }

    /**
     * Finds the state by display name rather than id, then looks among that state's districts for
     * a case-insensitive name match. Only the text is set and the tag is left as it was. For
     * example, dname "chennai" matches "Chennai", and the view shows "chennai" as passed in.
     */
    private fun check_district(sname: String, dname: String) {
        val statelist = arrayStateList.filter {
            it.statename == sname
        }
        val districtlist = arrayDistList.filter {
            it.stateId == statelist[0].id
        }
        val districtlist1 = districtlist.find {
            it.districtname.equals(dname, true)
        }
        if (districtlist1 != null) {
            binding.textViewDistrict.text = "" + dname
        } else {
            binding.textViewDistrict.text = ""
        }
    }

    /**
     * The id comes from the state view's tag and is compared as a string with each district's
     * stateId. No dialog opens when no district matches.
     */
    private fun district_list(id: String) {
        val districtlist = arrayListOf<DiyaLibGetAddress.GetDistrictList>()
        districtlist.addAll(arrayDistList.filter {
            it.stateId == id
        })
        if (districtlist.isNotEmpty()) {
            ContactSearchDialogCompat(
                this@DiyaLibAddAddress,
                "Select District",
                "Search District", null,
                districtlist,
                onClickListener = { dialog, item, position ->
                    DiyaLibUtils.hideKeyboardFrom(this, binding.textViewDistrict)
                    if (binding.textViewDistrict.text != "" && binding.textViewDistrict.text != item.districtname) {
                        // The pincode depends on the district, so it is cleared when a different
                        // district replaces an existing one; the text is then overwritten just
                        // below.
                        binding.textViewDistrict.text = ""
                        binding.editTextPincode.setText("")
                    }
                    binding.apply {
                        textViewDistrict.text = "" + item.districtname
                        textViewDistrict.tag = "" + item.id
                    }
                    dialog.dismiss()
                }).show()
        }
    }

    /**
     * Checks the fields in order and stops at the first one that fails, showing a toast for it.
     * Lengths are measured after trimming: "98765" fails the mobile check and "9876543210" passes;
     * longer input also passes. A pincode needs at least 6 characters.
     */
    fun checkAddressFields() {
        if (binding.editTextName.text.toString().trim().isEmpty()) {
            DiyaLibUtils.showToastMessage(this, "Enter Name")
            return
        }
        if (binding.editTextMobile.text.toString().trim().isEmpty()) {
            DiyaLibUtils.showToastMessage(this, "Enter Delivery Mobile Number")
            return
        }
        if (binding.editTextMobile.text.toString().trim().length < 10) {
            DiyaLibUtils.showToastMessage(this, "Enter Valid Delivery Mobile Number")
            return
        }
        if (binding.editTextDoor.text.toString().trim().isEmpty()) {
            DiyaLibUtils.showToastMessage(this, "Enter Door Number, Flat Number, Building Name")
            return
        }
        if (binding.editTextStreet.text.toString().trim().isEmpty()) {
            DiyaLibUtils.showToastMessage(this, "Enter Street, Area, Sector, Village, Road Name, Colony")
            return
        }
        if (binding.textViewState.text.toString().trim().isEmpty()) {
            DiyaLibUtils.showToastMessage(this, "Select State")
            return
        }
        if (binding.textViewDistrict.text.toString().trim().isEmpty()) {
            DiyaLibUtils.showToastMessage(this, "Select District")
            return
        }
        if (binding.editTextTwon.text.toString().trim().isEmpty()) {
            DiyaLibUtils.showToastMessage(this, "Enter Town/City")
            return
        }
        if (binding.editTextPincode.text.toString().trim().isEmpty()) {
            DiyaLibUtils.showToastMessage(this, "Enter Pincode")
            return
        }
        if (binding.editTextPincode.text.toString().trim().length < 6) {
            DiyaLibUtils.showToastMessage(this, "Enter Vaild Pincode")
            return
        }

        // The tracking record is sent right after the save request starts, whatever the later
        // reply is.
        addAddress()
        val map = HashMap<String, String>()
        map["action"] = "track_record"
        map["click_link"] = ""
        map["category"] = ""
        map["product_name"] = ""
        map["category_id"] = ""
        map["product_id"] = ""
        map["template_id"] = ""
        map["single_view"] = ""
        map["add_to_cart"] = ""
        map["add_to_wishlist"] = ""
        map["remove_to_cart"] = ""
        map["remove_to_wishlist"] = ""
        map["search_text"] = ""
        // Tells the tracking record which mode submitted the form.
        map["click_from"] =
            if (activity_type == "updateAddress") "UpdateAddress" else "NewAddress"
        map["page_name"] = "AddAddress"
        map["dateview"] = ""
        map["userId"] = getUserId(this)
        map["lang_id"] = getUserLanguage(this)
        map["from_app"] = "" + getUserFromApp(this)
        map["android_id"] = getAndroidId(this)
        map["version_code_app"] = getVersionCode(this).toString()
        map["version_code_lib"] = getVersionCodeLibrary()
        DiyaLibUtils.sentTrack(this, map)
    }

    /**
     * Posts the form with action addUserAddress, used for both adding and updating. State goes as
     * the id from the tag, district as its displayed name, and the other fields as their raw
     * untrimmed text.
     */
    private fun addAddress() {
        loadingProgress(this, messageLoading, false).apply { show() }

        val map3 = HashMap<String, String>()
        map3["action"] = "addUserAddress"
        map3["lang_id"] = getUserLanguage(this)
        map3["userId"] = getUserId(this)
        map3["user_id"] = getUserId(this)
        map3["from_app"] = getUserFromApp(this)
        map3["login_mobile"] = getUserMobile(this)
        map3["Door_No"] = binding.editTextDoor.text.toString()
        if (activity_type == "updateAddress") {
            map3["addID"] = addressId
        } else {
            map3["addID"] = ""
        }
        map3["address"] = binding.editTextLandmark.text.toString()
        map3["city"] = binding.editTextTwon.text.toString()
        map3["district"] = binding.textViewDistrict.text.toString()
        map3["mobile"] = binding.editTextMobile.text.toString()
        map3["name"] = binding.editTextName.text.toString()
        map3["pincode"] = binding.editTextPincode.text.toString()
        map3["state"] = binding.textViewState.tag.toString()
        map3["street"] = binding.editTextStreet.text.toString()
        viewModel.addAddress(this, map3)
    }

    /**
     * The toolbar's up arrow goes through the same callback, so it finishes without a result;
     * super still handles any other menu item.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
