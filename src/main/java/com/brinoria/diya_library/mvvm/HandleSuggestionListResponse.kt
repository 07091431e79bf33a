/*
 * Publishes a list-of-strings response. responseCode gets the status on every call, and
 * getSuggestionList receives the list, possibly null, only when the status is 200.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import retrofit2.Response

fun DiyaLibViewModel.handleSuggestionListResponse(response: Response<ArrayList<String>>){
    responseCode.postValue(response.code())
    if (response.code() == 200 && response.isSuccessful) {
        var json = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $json")
        getSuggestionList.postValue(response.body())

    } else {
        // Observers see only "Error", while the HTTP reason phrase goes to the log.
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
