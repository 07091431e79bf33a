/*
 * Posts cart and wishlist counts from a Retrofit response; on a non-200 reply it posts "Error" and
 * still posts a zero-count object, so getCartCount gets a value in both branches.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibCartWishlist
import retrofit2.Response

internal fun DiyaLibViewModel.handleCartCountResponse(response: Response<DiyaLibCartWishlist>) {
    responseCode.postValue(response.code())
    if (response.code() == 200 && response.isSuccessful) {
        val jsonResult = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $jsonResult")
        getCartCount.postValue(response.body())
    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")

        // This is the same zeroed shape that CartCountExceptionHandler posts when the call throws
        // instead of returning.
        val empty = DiyaLibCartWishlist()
        empty.cartCount = 0
        empty.wishlistCount = 0
        getCartCount.postValue(empty)
    }
}
