/*
 * Publishes an order-list Retrofit response to the view model: the status code goes out on every
 * call, then the list on success or the string "Error" otherwise.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibOrderList

import retrofit2.Response

internal class MyOrderDetailsUpdater(
    private val viewModel: DiyaLibViewModel,
    private val response: Response<List<DiyaLibOrderList>>
) {
    operator fun invoke() {
        viewModel.responseCode.postValue(response.code())
        // Success needs exactly 200 as well as isSuccessful; for example, a 204 posts "Error" even
        // though Retrofit calls it successful.
        if (response.code() == 200 && response.isSuccessful) {
            val gson = Gson()
            val jsonOutput = gson.toJson(response.body())
            Log.e(viewModel.TAG, "-- retrofit output : $jsonOutput")
            // A 200 with no body still posts null here, so observers must accept a null list.
            viewModel.myOrderDetails.postValue(response.body())
        } else {
            viewModel.errorMessage.postValue("Error")
            Log.e(viewModel.TAG, "-- retrofit error : " + response.message())
        }
    }
}
