/*
 * Exposes the library's backend requests to screens: each method takes a Context and a parameter
 * map, and each endpoint has a LiveData that screens observe for the result. A call logs its map,
 * builds an exception handler tied to this ViewModel, and launches a root coroutine on the IO
 * dispatcher that calls the matching DiyaLibRepository function. It then switches to the Main
 * dispatcher and writes either the decoded body or the reply message. Each launch overwrites the
 * job field, so that field tracks only the most recent request from any method.
 */
package com.brinoria.diya_library.mvvm

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brinoria.diya_library.model.DiyaLibAccountDelet
import com.brinoria.diya_library.model.DiyaLibBlogModeNew
import com.brinoria.diya_library.model.DiyaLibBlogModeSingleViewNew
import com.brinoria.diya_library.model.DiyaLibCartWishlist
import com.brinoria.diya_library.model.DiyaLibCategoryModelNew
import com.brinoria.diya_library.model.DiyaLibExploreModel
import com.brinoria.diya_library.model.DiyaLibGetAddress
import com.brinoria.diya_library.model.DiyaLibGetMergeProductFullView
import com.brinoria.diya_library.model.DiyaLibGetProductFullView
import com.brinoria.diya_library.model.DiyaLibGetProductList
import com.brinoria.diya_library.model.DiyaLibGetStatus
import com.brinoria.diya_library.model.DiyaLibGetWishListStatus
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic
import com.brinoria.diya_library.model.DiyaLibLanguageListModel
import com.brinoria.diya_library.model.DiyaLibOrderList
import com.brinoria.diya_library.model.DiyaLibPlaceOrder
import com.brinoria.diya_library.model.DiyaLibPopUpModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One MutableLiveData exists per endpoint, and every fetch method follows the same pattern: log
 * the input, run the repository call on IO, then publish on Main. A thrown failure goes to
 * noInternetMessage through the method's exception handler, and a non-2xx reply to errorMessage.
 * Both are shared by all methods, so an observer cannot tell which request failed.
 */
class DiyaLibViewModel(private val repository: DiyaLibRepository) : ViewModel() {

    /**
     * Every fetch method assigns its new launch here. After two calls in a row, this holds only
     * the second job, and the first can no longer be reached through this field.
     */
    var job: Job? = null
    /**
     * Every fetch method passes this tag to Log.e when it logs its input map.
     */
    var TAG: String? = "DiyaLibViewModel"

    /**
     * Like every LiveData in this class, it keeps its last value. An observer that subscribes
     * later receives the previous result at once, without a new request.
     */
    val getHomeDynamicData = MutableLiveData<ArrayList<DiyaLibHomePageDynamic>>()
    val getCategoryListNew = MutableLiveData<DiyaLibCategoryModelNew>()
    val getBlogListNew = MutableLiveData<DiyaLibBlogModeNew>()
    val getBlogFullViewNew = MutableLiveData<DiyaLibBlogModeSingleViewNew>()
    /**
     * A successful call replaces the whole list, so results from separate calls are never appended
     * to each other here.
     */
    val getProductList = MutableLiveData<ArrayList<DiyaLibGetProductList>>()
    val getSuggestionList = MutableLiveData<ArrayList<String>>()
    val getProductFullView = MutableLiveData<DiyaLibGetProductFullView>()
    val getMergeProductFullView = MutableLiveData<DiyaLibGetMergeProductFullView>()
    /**
     * Only removeCart writes this field, and addCart writes getAddCartStatus instead. Add and
     * remove results therefore arrive on two LiveData of the same type.
     */
    val getStatus = MutableLiveData<DiyaLibGetStatus>()
    val getCartCount = MutableLiveData<DiyaLibCartWishlist>()
    val getPopUPDialog = MutableLiveData<DiyaLibPopUpModel>()
    val responseCode = MutableLiveData<Int?>()
    val errorMessage = MutableLiveData<String?>()
    val noInternetMessage = MutableLiveData<String?>()
    val getWishListStatus = MutableLiveData<DiyaLibGetWishListStatus>()
    val getAddCartStatus = MutableLiveData<DiyaLibGetStatus>()
    var getAllRating = MutableLiveData<ArrayList<DiyaLibGetProductFullView.UserImages>>()
    /**
     * getStateList and getAddressList hold the same DiyaLibGetAddress type, but different
     * repository calls feed them. A screen must observe the field that matches the request it
     * made.
     */
    val getStateList = MutableLiveData<DiyaLibGetAddress>()
    val getAddressList = MutableLiveData<DiyaLibGetAddress>()
    val getSingleAddress = MutableLiveData<ArrayList<DiyaLibGetAddress.GetUserAddress>>()
    val getAddressStatus = MutableLiveData<DiyaLibGetStatus>()
    /**
     * deleteAddress publishes a list of statuses. addAddress, by contrast, publishes a single
     * status on getAddressStatus.
     */
    val getAddressDeleteStatus = MutableLiveData<ArrayList<DiyaLibGetStatus>>()
    val getlanguagelist = MutableLiveData<DiyaLibLanguageListModel>()
    val getaccoutdelet = MutableLiveData<DiyaLibAccountDelet>()
    val getExploreData = MutableLiveData<ArrayList<DiyaLibExploreModel>>()
    val placeorderDetails = MutableLiveData<DiyaLibPlaceOrder>()
    val myOrderDetails = MutableLiveData<List<DiyaLibOrderList>>()


    /**
     * The default map is a new empty HashMap on each call. The map and the Context both go to the
     * repository unchanged.
     */
    fun getHomeDynamic(context: Context, map: Map<String, String> = java.util.HashMap()) {
        // The whole parameter map is logged at error level before anything is launched. This line
        // runs even when the request later fails.
        Log.e(TAG, "-- retrofit input : $map")
        // This catches anything thrown by the repository call or the main-thread block, such as a
        // network IOException, since the launched coroutine is a root. The handler can run on an
        // IO thread, so it uses postValue. It posts to noInternetMessage, which the screens watch:
        // "timeout" for a timeout, else "No Internet Connection".
        val exceptionHandler = HomeDynamicExceptionHandler(CoroutineExceptionHandler, this)
        // A new CoroutineScope is created on every call and never shared. Calls made in parallel
        // therefore run independently, and only the newest one is kept in job.
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                // This line runs on an IO thread, and no LiveData is touched until the switch to
                // Main below.
                val incomingResponse = repository.getHomeDynamic(context, map)
                // LiveData.value may only be set from the main thread, which is why the result is
                // written inside this Main block and not straight from the IO coroutine.
                withContext(Dispatchers.Main) {
                    // isSuccessful is true for status codes 200 through 299. For example, a 404
                    // reply skips body() and stores message() in errorMessage instead.
                    if (incomingResponse.isSuccessful) {
                        // A successful reply can still have a null body. That null is stored as it
                        // is, so observers of these fields must handle a null value.
                        getHomeDynamicData.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    fun getCategoryListNew(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        // The first argument is the companion key object of the CoroutineExceptionHandler
        // interface, not a handler instance, and this ViewModel is passed as the second.
        val exceptionHandler = CategoryListExceptionHandler(CoroutineExceptionHandler, this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getCategoryListNew(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getCategoryListNew.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * endurl has no default and comes after the defaulted map. A caller who wants to omit map must
     * pass endurl by name, for example getBlogListNew(context, endurl = path).
     */
    fun getBlogListNew(
        context: Context,
        map: Map<String, String> = java.util.HashMap(),
        endurl: String
    ) {
        Log.e(TAG, "-- retrofit input : $map")
        // This handler comes from a call with no arguments, not from a constructor that receives
        // this ViewModel.
        val exceptionHandler = getBlogListNewExceptionHandler()
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                // endurl is forwarded to the repository alongside the map without any change here.
                val incomingResponse = repository.getBlogListNew(context, map, endurl)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getBlogListNew.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The result goes to getBlogFullViewNew, whose name differs from this method's name.
     */
    fun getBlogSingleViewNew(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = getBlogSingleViewNewExceptionHandler()
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getBlogSingleViewNew(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getBlogFullViewNew.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * Calls made close together, for example after quick changes to the map, can finish out of
     * order. The response that reaches Main last overwrites getProductList, whichever request it
     * belongs to.
     */
    fun getProductList(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = ProductListExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getProductList(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getProductList.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * A new call does not cancel one still in flight. Each call starts its own request, and the
     * one that completes last sets the suggestion strings.
     */
    fun getSuggestionList(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = GetSuggestionListExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getSuggestionList(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getSuggestionList.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The result goes to getMergeProductFullView, which is separate from getProductFullView. A
     * screen can observe both without one overwriting the other.
     */
    fun getMergeProductFullView(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = MergeProductFullViewExceptionHandler(CoroutineExceptionHandler, this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getMergeProductFullView(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getMergeProductFullView.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    fun getProductFullView(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        // This handler is built from this ViewModel alone, without the companion key object that
        // some other methods pass.
        val exceptionHandler = ProductFullViewExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getProductFullView(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getProductFullView.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The result goes to getWishListStatus. Cart and address results never share this field.
     */
    fun getWishListStatus(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = GetWishListStatusExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getWishListStatus(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getWishListStatus.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The outcome goes to getAddCartStatus and leaves getStatus untouched, so observers of
     * removeCart results are not triggered by this call.
     */
    fun addCart(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = addCartExceptionHandler()
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.removeCart(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getAddCartStatus.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * getStatus is written only here, so that LiveData reflects cart removals alone.
     */
    fun removeCart(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = RemoveCartExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.removeCart(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getStatus.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The popup result goes to its own field, and a failure still lands in the shared errorMessage
     * or noInternetMessage.
     */
    fun getPopUPDialog(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = PopUPDialogExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getPopUPDialog(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getPopUPDialog.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The result is a list of UserImages, the nested type of DiyaLibGetProductFullView, and it
     * replaces any list fetched earlier.
     */
    fun getAllRating(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = getAllRatingExceptionHandler()
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getAllRating(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getAllRating.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The result fills getStateList only; getAddressList keeps its own value even though both
     * fields hold the same type.
     */
    fun getStateList(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = GetStateListExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getStateList(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getStateList.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The result fills getAddressList, which is separate from the state list fetched by
     * getStateList.
     */
    fun getAddressList(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = getAddressListExceptionHandler()
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getAddressList(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getAddressList.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The result is an ArrayList of GetUserAddress, so observers should not assume it holds
     * exactly one entry.
     */
    fun getSingleAddress(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = SingleAddressExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getSingleAddress(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getSingleAddress.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * Success here only means a 2xx reply. Any status carried inside the DiyaLibGetStatus body is
     * left for observers to read and act on.
     */
    fun addAddress(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = addAddressExceptionHandler()
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.addAddress(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getAddressStatus.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * Like addAddress, a 2xx reply counts as success. Each DiyaLibGetStatus in the returned list
     * is passed on as it is.
     */
    fun deleteAddress(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = deleteAddressExceptionHandler()
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.deleteAddress(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getAddressDeleteStatus.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * The repository function is cartCount, not a name matching this method, and the
     * DiyaLibCartWishlist body goes to getCartCount.
     */
    fun getCartCount(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = CartCountExceptionHandler(CoroutineExceptionHandler, this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.cartCount(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getCartCount.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * This method calls repository.languageList and writes the lowercase-named getlanguagelist
     * field.
     */
    fun getLanguageList(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = LanguageListExceptionHandler(CoroutineExceptionHandler, this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.languageList(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getlanguagelist.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * This method calls repository.accountDelete and writes getaccoutdelet. If another method is
     * called before this request finishes, that later launch replaces job, and the cancel in
     * onCleared then no longer reaches this request.
     */
    fun getaccountdelete(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = GetAccountDeleteExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.accountDelete(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getaccoutdelet.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * This method calls repository.getExploreData, and a successful reply replaces the whole
     * explore list.
     */
    fun getExploreData(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = ExploreDataExceptionHandler(CoroutineExceptionHandler, this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getExploreData(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        getExploreData.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * Each call sends a separate request, even while an earlier one is still running. Each later
     * successful reply replaces placeorderDetails in turn.
     */
    fun getPlaceOrderDetails(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = PlaceOrderDetailsExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getPlaceOrder(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        placeorderDetails.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    /**
     * This method calls repository.getMyorder and publishes a read-only List, not an ArrayList as
     * most list endpoints here do.
     */
    fun getMyOrderDetails(context: Context, map: Map<String, String> = java.util.HashMap()) {
        Log.e(TAG, "-- retrofit input : $map")
        val exceptionHandler = MyOrderDetailsExceptionHandler(this)
        job =
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                val incomingResponse = repository.getMyorder(context, map)
                withContext(Dispatchers.Main) {
                    if (incomingResponse.isSuccessful) {
                        myOrderDetails.value = incomingResponse.body()
                    } else {
                        errorMessage.value = incomingResponse.message()
                    }
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels only the job held in the field. Other requests launched from this ViewModel
        // still run to completion and still write to their LiveData. Cancellation itself is never
        // reported through noInternetMessage, because coroutine exception handlers do not receive
        // CancellationException.
        job?.cancel()
    }
}
