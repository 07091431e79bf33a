/*
 * Turns the home-page dynamic Retrofit response into view model state: the status code is posted
 * first, then the list goes to getHomeDynamicData on a 200, and otherwise "Error" is posted.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibHomePageDynamic
import java.util.ArrayList
import retrofit2.Response

internal fun DiyaLibViewModel.handleHomeDynamicResponse(response: Response<ArrayList<DiyaLibHomePageDynamic>>) {
    responseCode.postValue(response.code())
    if (response.code() == 200 && response.isSuccessful) {
        // The body is serialised again with Gson only so that it can be logged, at error level,
        // even on success.
        val jsonResult = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $jsonResult")
        getHomeDynamicData.postValue(response.body())
    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
