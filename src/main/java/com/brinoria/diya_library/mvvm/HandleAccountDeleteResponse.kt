/*
 * Posts the HTTP status to responseCode on every call. It then sends either the deserialized body
 * to getaccoutdelet or the string "Error" to errorMessage.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibAccountDelet
import retrofit2.Response

fun DiyaLibViewModel.handleAccountDeleteResponse(response: Response<DiyaLibAccountDelet>){

    responseCode.postValue(response.code())
    // Only exactly 200 counts as success, so 201 or 204 take the error branch.
    if (response.code() == 200 && response.isSuccessful) {
        var json = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $json")
        getaccoutdelet.postValue(response.body())

    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
