/*
 * Routes a Retrofit response for DiyaLibGetAddress into the view model. The status is always
 * published, followed by either the body on getStateList or "Error" on errorMessage.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetAddress
import retrofit2.Response

fun DiyaLibViewModel.handleStateListResponse(response: Response<DiyaLibGetAddress>){
    responseCode.postValue(response.code())
    // A 2xx status other than 200 is treated as a failure.
    if (response.code() == 200 && response.isSuccessful) {
        var json = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $json")
        getStateList.postValue(response.body())

    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
