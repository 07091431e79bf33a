/*
 * Hands one finished merge-product Retrofit response to the view model: the HTTP status is
 * published first, then either the body or a fixed "Error" message, so observers always see a code
 * before the outcome.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibGetMergeProductFullView

import retrofit2.Response

internal class MergeProductFullViewUpdater(
    private val viewModel: DiyaLibViewModel,
    private val response: Response<DiyaLibGetMergeProductFullView?>
) {
    operator fun invoke() {
        viewModel.responseCode.postValue(response.code())
        // Only a status of exactly 200 counts as success; a 201 or 204 passes isSuccessful but
        // still takes the error branch.
        if (response.code() == 200 && response.isSuccessful) {
            val gson = Gson()
            // The body is serialised again only to log it.
            val jsonOutput = gson.toJson(response.body())
            Log.e(viewModel.TAG, "-- retrofit output : $jsonOutput")
            viewModel.getMergeProductFullView.postValue(response.body())
        } else {
            viewModel.errorMessage.postValue("Error")
            Log.e(viewModel.TAG, "-- retrofit error : " + response.message())
        }
    }
}
