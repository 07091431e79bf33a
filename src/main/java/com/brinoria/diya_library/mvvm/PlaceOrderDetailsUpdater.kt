/*
 * Applies a place-order Retrofit response to the view model: the status code is always posted,
 * then the order result or a fixed "Error" string.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibPlaceOrder

import retrofit2.Response

internal class PlaceOrderDetailsUpdater(
    private val viewModel: DiyaLibViewModel,
    private val response: Response<DiyaLibPlaceOrder?>
) {
    operator fun invoke() {
        viewModel.responseCode.postValue(response.code())
        // A 201 Created reply would fail this test, since the code must equal 200, and would be
        // reported as "Error".
        if (response.code() == 200 && response.isSuccessful) {
            val gson = Gson()
            val jsonOutput = gson.toJson(response.body())
            Log.e(viewModel.TAG, "-- retrofit output : $jsonOutput")
            // Posts the body as it came, which may be null even on 200.
            viewModel.placeorderDetails.postValue(response.body())
        } else {
            viewModel.errorMessage.postValue("Error")
            Log.e(viewModel.TAG, "-- retrofit error : " + response.message())
        }
    }
}
