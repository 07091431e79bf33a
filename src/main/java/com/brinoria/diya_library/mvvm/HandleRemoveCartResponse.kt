/*
 * Pushes a Retrofit response into the view model's LiveData. responseCode always receives the
 * status first, and then getStatus receives the body, or errorMessage receives "Error".
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetStatus
import retrofit2.Response

fun DiyaLibViewModel.handleRemoveCartResponse(response: Response<DiyaLibGetStatus>){

    responseCode.postValue(response.code())
    if (response.code() == 200 && response.isSuccessful) {
        // The body is re-serialized just for logging. The body itself may be null and is posted
        // unchanged.
        var json = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $json")
        getStatus.postValue(response.body())

    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
