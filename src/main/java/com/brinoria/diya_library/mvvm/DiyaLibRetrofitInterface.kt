/*
 * Declares the Retrofit contract for the library's HTTP calls, where every method is a POST whose
 * relative path is resolved against the base URL of the Retrofit instance that builds the proxy.
 * Most methods target the same "site/action" path and send the same five headers, so for them only
 * the form fields in the map tell one request from another. Methods that return Call objects do
 * nothing until the caller executes or enqueues them. Suspend methods run when a coroutine awaits
 * them and hand back a Response wrapper. The interface holds no state, so each request is built
 * only from the arguments of that call.
 */
package com.brinoria.diya_library.mvvm

import com.brinoria.diya_library.model.DiyaLibAccountDelet
import com.brinoria.diya_library.model.DiyaLibBlogModeNew
import com.brinoria.diya_library.model.DiyaLibBlogModeSingleViewNew
import com.brinoria.diya_library.model.DiyaLibCartWishlist
import com.brinoria.diya_library.model.DiyaLibCategoryModelNew
import com.brinoria.diya_library.model.DiyaLibCodResponse
import com.brinoria.diya_library.model.DiyaLibCouponApply
import com.brinoria.diya_library.model.DiyaLibExploreModel
import com.brinoria.diya_library.model.DiyaLibGetAddress
import com.brinoria.diya_library.model.DiyaLibGetMergeProductFullView
import com.brinoria.diya_library.model.DiyaLibGetPaymentStatus
import com.brinoria.diya_library.model.DiyaLibGetProductFullView
import com.brinoria.diya_library.model.DiyaLibGetProductList
import com.brinoria.diya_library.model.DiyaLibGetStatus
import com.brinoria.diya_library.model.DiyaLibGetStatusFCM
import com.brinoria.diya_library.model.DiyaLibGetWishListStatus
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic
import com.brinoria.diya_library.model.DiyaLibLanguageListModel
import com.brinoria.diya_library.model.DiyaLibNotifySave
import com.brinoria.diya_library.model.DiyaLibOTPVerify
import com.brinoria.diya_library.model.DiyaLibOrderList
import com.brinoria.diya_library.model.DiyaLibPhonepe
import com.brinoria.diya_library.model.DiyaLibPlaceOrder
import com.brinoria.diya_library.model.DiyaLibPopUpModel
import com.brinoria.diya_library.model.DiyaLibShortUrl

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Retrofit.create generates the implementation. Each header parameter is a non-null String sent as
 * given, and each FieldMap entry becomes one form-encoded key=value pair in the request body.
 */
interface DiyaLibRetrofitInterface {

    /**
     * Returns DiyaLibNotifySave, the same model as getNotifySave and the rate-us methods, so
     * callers read the outcome through that shared type. A Call runs only once; clone it to send
     * the same request again.
     */
    @FormUrlEncoded
    @POST("site/action")
    fun getOTP(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibNotifySave>

    /**
     * Same path and headers as getOTP, and only the map contents and the DiyaLibOTPVerify response
     * type differ. Whatever selects the operation on the server therefore has to travel in
     * defaultData.
     */
    @FormUrlEncoded
    @POST("site/action")
    fun checkOTP(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibOTPVerify>

    @FormUrlEncoded
    @POST("site/action")
    fun getNotifySave(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibNotifySave>

    /**
     * Form-encoded counterpart of getRateUsSubmitwithImage, with the same path, headers and
     * response type but a different body encoding.
     */
    @FormUrlEncoded
    @POST("site/action")
    fun getRateUsSubmit(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibNotifySave>

    @Multipart
    @POST("site/action")
    fun getRateUsSubmitwithImage(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part?
    ): Call<DiyaLibNotifySave>

    /**
     * Because this is a suspend function returning Response, an HTTP error status does not throw.
     * Instead body() is null and errorBody() holds the payload, while connection failures do
     * throw. Each list element uses the UserImages type nested in the product full view model.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getAllRating(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<ArrayList<DiyaLibGetProductFullView.UserImages>>

    /**
     * Unlike the site/action methods, this endpoint gets only the three device headers, with no
     * fromApp or lang_id. The list element type is nullable, so callers must null-check each
     * entry.
     */
    @FormUrlEncoded
    @POST("update.php")
    fun updateFcm(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<List<DiyaLibGetStatusFCM?>>

    /**
     * Same headers and element type as updateFcm, but it posts to register.php.
     */
    @FormUrlEncoded
    @POST("register.php")
    fun sendFcm(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<List<DiyaLibGetStatusFCM?>>

    /**
     * Returns the same DiyaLibGetStatusFCM list as the PHP endpoints, but goes through site/action
     * with all five headers and declares its elements non-null.
     */
    @FormUrlEncoded
    @POST("site/action")
    fun sendFcmToken(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<List<DiyaLibGetStatusFCM>>

    /**
     * Sends only the three device headers, like updateFcm, and its list elements are nullable.
     */
    @FormUrlEncoded
    @POST("referrer.php")
    fun sendReferrer(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<List<DiyaLibGetStatusFCM?>>

    /**
     * Also sends only the three device headers, but declares its list elements non-null, unlike
     * sendReferrer.
     */
    @FormUrlEncoded
    @POST("appfeedback.php")
    fun sendFeedback(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<List<DiyaLibGetStatusFCM>>

    /**
     * Posts to its own PHP path yet still sends fromApp and lang_id. The response is read as an
     * array of DiyaLibGetPaymentStatus.
     */
    @FormUrlEncoded
    @POST("diya_store_data.php")
    fun getPaymentType(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<List<DiyaLibGetPaymentStatus>>

    /**
     * Same request and response model as languageList. This form returns a Call for callback or
     * blocking use, while languageList is the suspend form.
     */
    @FormUrlEncoded
    @POST("site/action")
    fun languageListHomepage(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibLanguageListModel>

    @FormUrlEncoded
    @POST("site/action")
    suspend fun languageList(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibLanguageListModel>

    /**
     * The page argument goes into the URL query string, not the form body, so a value of "2"
     * requests site/action?page=2 while the other fields stay in the body. This is the only method
     * here with a query parameter, and Retrofit URL-encodes its value.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getBlogListNew(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @Query("page") endurl: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibBlogModeNew>

    /**
     * Returns one blog entry model, while getBlogListNew returns the paged list model.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getBlogSingleViewNew(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibBlogModeSingleViewNew>

    /**
     * Response.isSuccessful should be checked before body() is read, since body() is null for
     * non-2xx codes.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getPopUPDialog(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibPopUpModel>

    /**
     * The response body is read as an array, giving one DiyaLibHomePageDynamic element per entry.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getHomeDynamic(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<ArrayList<DiyaLibHomePageDynamic>>

    /**
     * Like getHomeDynamic, the result is an array of elements, not a single wrapper object.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getExploreData(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<ArrayList<DiyaLibExploreModel>>

    @FormUrlEncoded
    @POST("site/action")
    suspend fun getCategoryListNew(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibCategoryModelNew>

    /**
     * Returns the list directly as an ArrayList, while getCategoryListNew returns a wrapper model.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getProductList(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<ArrayList<DiyaLibGetProductList>>

    @FormUrlEncoded
    @POST("site/action")
    suspend fun getProductFullView(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibGetProductFullView>

    /**
     * Same request shape as getProductFullView but read into DiyaLibGetMergeProductFullView. The
     * two differ only in the map contents and the response model.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getMergeProductFullView(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibGetMergeProductFullView>

    /**
     * Suspend method, so a non-2xx status comes back as a normal Response with a null body rather
     * than as an exception.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getWishListStatus(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibGetWishListStatus>

    /**
     * Returns DiyaLibCartWishlist, a different model from the DiyaLibGetStatus used by updateCart
     * and removeCart.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun cartCount(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibCartWishlist>

    /**
     * Call-based, so the caller chooses between execute on a background thread and enqueue with a
     * callback.
     */
    @FormUrlEncoded
    @POST("site/action")
    fun getApplyCoupon(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibCouponApply>

    /**
     * Returns a single DiyaLibGetStatus through a Call, while removeCart returns the same type
     * from a suspend function. The two cart changes are therefore awaited in different ways.
     */
    @FormUrlEncoded
    @POST("site/action")
    fun updateCart(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibGetStatus>

    /**
     * The path has no leading slash, so Retrofit appends api/Phonepe to the base URL's path
     * instead of replacing that path. The same holds for every other path in this interface.
     */
    @FormUrlEncoded
    @POST("api/Phonepe")
    fun getPaymentDetailsPhonePe(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibPhonepe>

    /**
     * Also under api/, with the full five headers, and the result is read into DiyaLibCodResponse.
     */
    @FormUrlEncoded
    @POST("api/codOrder")
    fun codresponse(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibCodResponse>

    /**
     * Call-based and form-encoded like the other site/action methods, but the response is read
     * into DiyaLibShortUrl.
     */
    @FormUrlEncoded
    @POST("site/action")
    fun shorturl(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Call<DiyaLibShortUrl>

    /**
     * Returns a list of DiyaLibGetStatus, while addAddress returns a single one. Callers of the
     * two read the outcome differently.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun deleteAddress(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<ArrayList<DiyaLibGetStatus>>

    @FormUrlEncoded
    @POST("site/action")
    suspend fun addAddress(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibGetStatus>

    /**
     * Shares the DiyaLibGetAddress response model with getAddressList, so only the map contents
     * separate the two requests.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getStateList(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibGetAddress>

    /**
     * Suspend method; a failed HTTP status is reported through Response.code and errorBody rather
     * than thrown.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun accountdelete(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibAccountDelet>

    /**
     * The body is read as a plain array of strings, with no wrapper model.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getSuggestionList(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<ArrayList<String>>

    @FormUrlEncoded
    @POST("site/action")
    suspend fun getAddressList(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibGetAddress>

    /**
     * Returns a list of GetUserAddress rather than one object, so callers must handle an empty
     * list before taking an element.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun getSingleAddress(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<ArrayList<DiyaLibGetAddress.GetUserAddress>>

    /**
     * Declared as a read-only List, unlike most list endpoints here, which return ArrayList.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun myOrder(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<List<DiyaLibOrderList>>


    /**
     * A non-2xx status still returns normally, so isSuccessful must be checked before body() is
     * read as DiyaLibPlaceOrder.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun placeorder(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibPlaceOrder>

    /**
     * Suspend counterpart of updateCart's status response; both read their result into
     * DiyaLibGetStatus.
     */
    @FormUrlEncoded
    @POST("site/action")
    suspend fun removeCart(
        @Header("androidId") androidId: String,
        @Header("versionCode") versionCode: String,
        @Header("versionName") versionName: String,
        @Header("fromApp") fromApp: String,
        @Header("lang_id") langId: String,
        @FieldMap defaultData: Map<String, String>
    ): Response<DiyaLibGetStatus>

}
