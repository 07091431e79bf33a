/*
 * Catches uncaught failures of the place-order coroutine and reports them through
 * noInternetMessage instead of letting them reach the thread's default handler.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import java.net.SocketTimeoutException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Built on AbstractCoroutineContextElement with the handler key, so it can be passed straight to
 * launch alongside a dispatcher.
 */
class PlaceOrderDetailsExceptionHandler(private val viewModel: DiyaLibViewModel) :
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only a timeout gets its own text; any other exception, not just a lost connection, is
        // shown as "No Internet Connection".
        if (exception is SocketTimeoutException) {
            viewModel.noInternetMessage.postValue("timeout")
        } else {
            viewModel.noInternetMessage.postValue("No Internet Connection")
        }
        Log.d(viewModel.TAG, "$exception handled !")
    }
}
