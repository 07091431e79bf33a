/*
 * Turns a category-list Retrofit response into view model state: responseCode is always posted,
 * then the body goes to getCategoryListNew only for a 200, and otherwise "Error" goes to
 * errorMessage.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibCategoryModelNew
import retrofit2.Response

internal fun DiyaLibViewModel.handleCategoryListNewResponse(response: Response<DiyaLibCategoryModelNew>) {
    responseCode.postValue(response.code())
    // A 200 with a null body still takes this branch and posts null to getCategoryListNew.
    if (response.code() == 200 && response.isSuccessful) {
        val jsonResult = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $jsonResult")
        getCategoryListNew.postValue(response.body())
    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
