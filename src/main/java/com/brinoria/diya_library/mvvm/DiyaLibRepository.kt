/*
 * Wraps each DiyaLibRetrofitInterface call in a suspend function that first works out five values
 * from the given Context and passes them, in a fixed order, ahead of the caller's parameter map.
 * The five are the results of getAndroidId, getVersionCode and getVersionName, each turned to a
 * string with toString, then getUserFromApp and getUserLanguage. Nothing is cached, so the helpers
 * run again on every call and a changed user or language reaches the next request. The Retrofit
 * Response is handed back as is for the caller to inspect.
 */
package com.brinoria.diya_library.mvvm

import android.content.Context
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
import com.brinoria.diya_library.support.getAndroidId
import com.brinoria.diya_library.support.getUserFromApp
import com.brinoria.diya_library.support.getUserLanguage
import com.brinoria.diya_library.support.getVersionCode
import com.brinoria.diya_library.support.getVersionName
import retrofit2.Response

/**
 * Holds no state besides the injected interface. Each method is a one-line delegation with no
 * retry, caching or error mapping. An IOException from a failed network call reaches the caller,
 * and a non-2xx reply arrives as a Response whose isSuccessful is false.
 */
class DiyaLibRepository constructor(private val retrofitInterface: DiyaLibRetrofitInterface) {


    /**
     * The default map is a new empty HashMap built on each call, so leaving it out passes an empty
     * map rather than one instance shared between calls.
     */
    suspend fun getHomeDynamic(context: Context, map: Map<String, String> = HashMap()):Response<ArrayList<DiyaLibHomePageDynamic>> {
        // The five leading arguments are positional and all text. If the interface reorders its
        // parameters, the values swap silently instead of failing to compile, and the same order
        // is repeated in every method below.
        return retrofitInterface.getHomeDynamic(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map)
    }

    suspend fun getCategoryListNew(context: Context, map: Map<String, String> = HashMap()):Response<DiyaLibCategoryModelNew> {
        return retrofitInterface.getCategoryListNew(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map)
    }

    /**
     * Unlike the other methods, endurl has no default and goes before map in the interface call,
     * though it follows map here. A caller using positional arguments must therefore supply map
     * first, or use named arguments.
     */
    suspend fun getBlogListNew(context: Context,map: Map<String, String> = HashMap(),endurl:String):Response<DiyaLibBlogModeNew>{
        return retrofitInterface.getBlogListNew(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),endurl,map)
    }

    /**
     * Unlike getBlogListNew it takes no endurl, so the caller picks the blog entry only through
     * the map.
     */
    suspend fun getBlogSingleViewNew(context: Context,map: Map<String, String> = HashMap()):Response<DiyaLibBlogModeSingleViewNew>{
        return retrofitInterface.getBlogSingleViewNew(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map)
    }

    suspend fun getProductList(context: Context, map: Map<String, String> = HashMap()):Response<ArrayList<DiyaLibGetProductList>>{
        return retrofitInterface.getProductList(getAndroidId(context).toString(), getVersionCode(context).toString(), getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context), map)
    }

    /**
     * The body is a plain list of strings, so no model class takes part in parsing it.
     */
    suspend fun getSuggestionList(context: Context, map:  Map<String, String> = HashMap()):Response<ArrayList<String>>{
        return retrofitInterface.getSuggestionList(getAndroidId(context).toString(), getVersionCode(context).toString(), getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context), map)
    }

    suspend fun getMergeProductFullView(context: Context,map: Map<String, String> = HashMap()):Response<DiyaLibGetMergeProductFullView>{
        return retrofitInterface.getMergeProductFullView(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map)
    }

    suspend fun getProductFullView(context: Context,map: Map<String, String> = HashMap()):Response<DiyaLibGetProductFullView> {
        return retrofitInterface.getProductFullView(getAndroidId(context).toString(), getVersionCode(context).toString(), getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context), map)
    }

    suspend fun getWishListStatus(context: Context,map: Map<String, String> = HashMap()):Response<DiyaLibGetWishListStatus>{
        return retrofitInterface.getWishListStatus(getAndroidId(context).toString(), getVersionCode(context).toString(), getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context), map)
    }

    suspend fun removeCart(context: Context,map: Map<String, String> = HashMap()):Response<DiyaLibGetStatus>{
        return retrofitInterface.removeCart(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context), getUserLanguage(context), map)
    }

    suspend fun getPopUPDialog(context: Context,map: Map<String, String> = HashMap()):Response<DiyaLibPopUpModel>{
        return retrofitInterface.getPopUPDialog(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context), getUserLanguage(context), map)
    }

    /**
     * Ratings come back as a list of the UserImages type nested in DiyaLibGetProductFullView, so a
     * change to that nested class affects both the full product view and this endpoint.
     */
    suspend fun getAllRating(context: Context,map: Map<String, String> = HashMap()):Response<ArrayList<DiyaLibGetProductFullView.UserImages>> {
        return retrofitInterface.getAllRating(getAndroidId(context).toString(), getVersionCode(context).toString(), getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context), map)
    }

    /**
     * getStateList and getAddressList share the DiyaLibGetAddress body type, while
     * getSingleAddress returns a list of its nested GetUserAddress entries.
     */
    suspend fun getStateList(context: Context,map: Map<String, String> = HashMap()):Response<DiyaLibGetAddress> {
        return retrofitInterface.getStateList(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map)
    }

    suspend fun getAddressList(context: Context,map: Map<String, String> = HashMap()):Response<DiyaLibGetAddress> {
        return retrofitInterface.getAddressList(getAndroidId(context).toString(), getVersionCode(context).toString(), getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context), map)
    }

    suspend fun getSingleAddress(context: Context,map: Map<String, String> = HashMap()):Response<ArrayList<DiyaLibGetAddress.GetUserAddress>> {
        return retrofitInterface.getSingleAddress(getAndroidId(context).toString(), getVersionCode(context).toString(), getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context), map)
    }

    /**
     * The body is a list of DiyaLibGetStatus, unlike removeCart and addAddress, which each return
     * a single status object.
     */
    suspend fun deleteAddress(context: Context, map: Map<String, String> = HashMap()):Response<ArrayList<DiyaLibGetStatus>> {
        return retrofitInterface.deleteAddress(getAndroidId(context).toString(), getVersionCode(context).toString(), getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context),map)

    }
    suspend fun cartCount(context: Context, map: Map<String, String> = HashMap()):Response<DiyaLibCartWishlist>{
        return retrofitInterface.cartCount(getAndroidId(context).toString(), getVersionCode(context).toString(), getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context), map)
    }
    suspend fun languageList(context: Context,map: Map<String, String> = HashMap()):Response<DiyaLibLanguageListModel> {
        return retrofitInterface.languageList(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map)
    }
    /**
     * The interface method is spelled accountdelete in lower case, so a search for accountDelete
     * finds only this wrapper.
     */
    suspend fun accountDelete(context: Context, map: Map<String, String> = HashMap()):Response<DiyaLibAccountDelet> {
        return retrofitInterface.accountdelete(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map )
    }
    suspend fun getExploreData(context: Context, map: Map<String, String> = HashMap()):Response<ArrayList<DiyaLibExploreModel>> {
        return retrofitInterface.getExploreData(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map)
    }
    /**
     * Delegates to the interface's placeorder, and getMyorder below delegates to myOrder, so in
     * both cases the repository name differs from the interface name.
     */
    suspend fun getPlaceOrder(context: Context, map: Map<String, String> = HashMap()):Response<DiyaLibPlaceOrder> {
        return retrofitInterface.placeorder(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map)
    }
    /**
     * Declares List rather than ArrayList as its body type, the only method here that does so.
     */
    suspend fun getMyorder(context: Context, map: Map<String, String> = HashMap()):Response<List<DiyaLibOrderList>> {
        return retrofitInterface.myOrder(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(),getUserFromApp(context),getUserLanguage(context),map)
    }
    suspend fun addAddress(context: Context, map: Map<String, String> = HashMap()):Response<DiyaLibGetStatus>{
        // map is passed by name, so it binds to the interface's defaultData parameter whatever
        // its position.
        return retrofitInterface.addAddress(getAndroidId(context).toString(),getVersionCode(context).toString(),getVersionName(context).toString(), getUserFromApp(context), getUserLanguage(context), defaultData = map)
    }
}
