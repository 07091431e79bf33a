/*
 * Moves a product-list Retrofit response into the view model: the status code is posted on every
 * call, then the product list on success or "Error" otherwise.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetProductList

import java.util.ArrayList

import retrofit2.Response

internal class ProductListUpdater(
    private val viewModel: DiyaLibViewModel,
    private val response: Response<ArrayList<DiyaLibGetProductList>>
) {
    operator fun invoke() {
        viewModel.responseCode.postValue(response.code())
        // Success means exactly 200 and isSuccessful; a 206 partial reply, for instance, posts
        // "Error".
        if (response.code() == 200 && response.isSuccessful) {
            val gson = Gson()
            // The list is turned back into JSON only for the log line below.
            val jsonOutput = gson.toJson(response.body())
            Log.e(viewModel.TAG, "-- retrofit output : $jsonOutput")
            // An empty list posts as empty, and a missing body posts as null.
            viewModel.getProductList.postValue(response.body())
        } else {
            viewModel.errorMessage.postValue("Error")
            Log.e(viewModel.TAG, "-- retrofit error : " + response.message())
        }
    }
}
