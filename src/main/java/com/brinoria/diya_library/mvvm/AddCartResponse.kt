/*
 * Handles the add-to-cart HTTP result: it records the status code, then posts either the returned
 * status to getAddCartStatus or "Error" to errorMessage.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetStatus
import retrofit2.Response

internal fun DiyaLibViewModel.handleAddCartResponse(response: Response<DiyaLibGetStatus>) {
    // The code is posted for every response, whichever branch runs after it.
    responseCode.postValue(response.code())
    // For example, a 500 response posts 500 here and then "Error" with the server's reason phrase
    // logged.
    if (response.code() == 200) {
        if (response.isSuccessful) {
            val gson = Gson()
            val s = gson.toJson(response.body())
            Log.e(TAG, "-- retrofit output : $s")
            getAddCartStatus.postValue(response.body())
        } else {
            errorMessage.postValue("Error")
            Log.e(TAG, "-- retrofit error : ${response.message()}")
        }
    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
