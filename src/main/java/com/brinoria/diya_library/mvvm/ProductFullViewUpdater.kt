/*
 * Routes a product full-view Retrofit response into the view model: the status code is posted
 * every time, then the product or the text "Error".
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetProductFullView

import retrofit2.Response

internal class ProductFullViewUpdater(
    private val viewModel: DiyaLibViewModel,
    private val response: Response<DiyaLibGetProductFullView?>
) {
    operator fun invoke() {
        viewModel.responseCode.postValue(response.code())
        // Requires exactly 200; a successful 204 with no content ends up in the error branch.
        if (response.code() == 200 && response.isSuccessful) {
            val gson = Gson()
            val jsonOutput = gson.toJson(response.body())
            Log.e(viewModel.TAG, "-- retrofit output : $jsonOutput")
            // On a 200 with an empty body this posts null, which observers of getProductFullView
            // must tolerate.
            viewModel.getProductFullView.postValue(response.body())
        } else {
            viewModel.errorMessage.postValue("Error")
            Log.e(viewModel.TAG, "-- retrofit error : " + response.message())
        }
    }
}
