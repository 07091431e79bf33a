/*
 * Coroutine exception handler for the order-details request that turns any uncaught failure into a
 * message on the view model's noInternetMessage.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import java.net.SocketTimeoutException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The superclass is given the CoroutineExceptionHandler key, so adding this object to a launch
 * context fills the handler slot there.
 */
class MyOrderDetailsExceptionHandler(private val viewModel: DiyaLibViewModel) :
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A SocketTimeoutException becomes "timeout"; every other throwable, whatever its cause,
        // is reported as "No Internet Connection".
        if (exception is SocketTimeoutException) {
            viewModel.noInternetMessage.postValue("timeout")
        } else {
            viewModel.noInternetMessage.postValue("No Internet Connection")
        }
        Log.d(viewModel.TAG, "$exception handled !")
    }
}
