/*
 * Turns a language-list Retrofit response into view model state: responseCode is posted each time,
 * the body goes to getlanguagelist on a 200, and any other status posts "Error" and logs the HTTP
 * message.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibLanguageListModel
import retrofit2.Response

internal fun DiyaLibViewModel.handleLanguageListResponse(response: Response<DiyaLibLanguageListModel>) {
    responseCode.postValue(response.code())
    if (response.code() == 200 && response.isSuccessful) {
        val jsonResult = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $jsonResult")
        getlanguagelist.postValue(response.body())
    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
