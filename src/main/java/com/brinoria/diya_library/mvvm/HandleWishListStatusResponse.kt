/*
 * Delivers a response to the view model. It posts the status code unconditionally, then the body
 * to getWishListStatus on 200, or "Error" to errorMessage otherwise.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetWishListStatus
import retrofit2.Response

fun DiyaLibViewModel.handleWishListStatusResponse(response: Response<DiyaLibGetWishListStatus>){
    responseCode.postValue(response.code())
    // Both checks must hold, and since 200 is already successful, isSuccessful adds nothing beyond
    // the code test.
    if (response.code() == 200 && response.isSuccessful) {
        var json = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $json")
        getWishListStatus.postValue(response.body())

    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
