/*
 * Handles the all-ratings HTTP result, a list of user image entries: it posts the status code,
 * then either the list to getAllRating or an error text.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetProductFullView
import retrofit2.Response
import java.util.ArrayList

internal fun DiyaLibViewModel.handleGetAllRatingResponse(response: Response<ArrayList<DiyaLibGetProductFullView.UserImages>>) {
    // Always posted first, so observers can react to the status even on failure.
    responseCode.postValue(response.code())
    // Only exactly 200 publishes the list; every other status code posts "Error".
    if (response.code() == 200) {
        if (response.isSuccessful) {
            val gson = Gson()
            val s = gson.toJson(response.body())
            Log.e(TAG, "-- retrofit output : $s")
            // A null body becomes a null value on getAllRating; an empty list is posted as is.
            getAllRating.postValue(response.body())
        } else {
            errorMessage.postValue("Error")
            Log.e(TAG, "-- retrofit error : ${response.message()}")
        }
    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
