/*
 * Turns a blog single-view Retrofit response into view model state: the status code is posted
 * first in every case, then either the body goes to getBlogFullViewNew or "Error" goes to
 * errorMessage.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibBlogModeSingleViewNew
import retrofit2.Response

internal fun DiyaLibViewModel.handleBlogSingleViewNewResponse(response: Response<DiyaLibBlogModeSingleViewNew>) {
    responseCode.postValue(response.code())
    // Both tests must pass, so a 201 or 204, though isSuccessful, takes the error branch.
    if (response.code() == 200 && response.isSuccessful) {
        val jsonResult = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $jsonResult")
        getBlogFullViewNew.postValue(response.body())
    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
