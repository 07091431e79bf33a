/*
 * Publishes the address-list HTTP result: the status code is always posted, then the parsed
 * address data on status 200 or "Error" otherwise.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetAddress
import retrofit2.Response

internal fun DiyaLibViewModel.handleGetAddressListResponse(response: Response<DiyaLibGetAddress>) {
    responseCode.postValue(response.code())
    // Any code other than 200, such as 404, posts "Error" and logs the response message.
    if (response.code() == 200) {
        if (response.isSuccessful) {
            val gson = Gson()
            // Serialized only for logging; the posted value is the original body object.
            val s = gson.toJson(response.body())
            Log.e(TAG, "-- retrofit output : $s")
            getAddressList.postValue(response.body())
        } else {
            errorMessage.postValue("Error")
            Log.e(TAG, "-- retrofit error : ${response.message()}")
        }
    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
