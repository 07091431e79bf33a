/*
 * Forwards an address-list response to observers. The status code goes to responseCode every time,
 * and the list goes to getSingleAddress only on a 200 response.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetAddress
import retrofit2.Response

fun DiyaLibViewModel.handleSingleAddressResponse(response: Response<ArrayList<DiyaLibGetAddress.GetUserAddress>>){
    responseCode.postValue(response.code())
    if (response.code() == 200 && response.isSuccessful) {
        var json = Gson().toJson(response.body())
        Log.e(TAG, "-- retrofit output : $json")
        getSingleAddress.postValue(response.body())

    } else {
        errorMessage.postValue("Error")
        Log.e(TAG, "-- retrofit error : ${response.message()}")
    }
}
