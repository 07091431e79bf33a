/*
 * Builds a coroutine exception handler for the add-to-cart call that maps uncaught failures to a
 * noInternetMessage text and logs them.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import java.net.SocketTimeoutException

 fun DiyaLibViewModel.addCartExceptionHandler() = CoroutineExceptionHandler { _, exception ->
        if (exception is SocketTimeoutException) {
            noInternetMessage.postValue("timeout")
        } else {
            noInternetMessage.postValue("No Internet Connection")

        }
        Log.d(TAG, "$exception handled !")
    }
