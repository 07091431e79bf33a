/*
 * Feeds a pop-up dialog Retrofit response into the view model, posting the status code first and
 * then either the dialog model or "Error".
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import com.google.gson.Gson
import com.brinoria.diya_library.model.DiyaLibPopUpModel

import retrofit2.Response

internal class PopUPDialogUpdater(
    private val viewModel: DiyaLibViewModel,
    private val response: Response<DiyaLibPopUpModel?>
) {
    operator fun invoke() {
        viewModel.responseCode.postValue(response.code())
        // Both checks must pass: the status must be exactly 200, so other 2xx codes are treated as
        // failures.
        if (response.code() == 200 && response.isSuccessful) {
            val gson = Gson()
            val jsonOutput = gson.toJson(response.body())
            Log.e(viewModel.TAG, "-- retrofit output : $jsonOutput")
            // The body can be null on a 200 and is forwarded unchanged.
            viewModel.getPopUPDialog.postValue(response.body())
        } else {
            viewModel.errorMessage.postValue("Error")
            Log.e(viewModel.TAG, "-- retrofit error : " + response.message())
        }
    }
}
