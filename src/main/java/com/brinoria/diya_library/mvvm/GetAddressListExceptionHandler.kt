/*
 * Creates the coroutine exception handler for fetching the address list, reporting uncaught
 * failures through noInternetMessage and a debug log.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import java.net.SocketTimeoutException

 fun DiyaLibViewModel.getAddressListExceptionHandler() = CoroutineExceptionHandler { _, exception ->
        if (exception is SocketTimeoutException) {
            noInternetMessage.postValue("timeout")
        } else {
            noInternetMessage.postValue("No Internet Connection")

        }
        Log.d(TAG, "$exception handled !")
    }
