/*
 * Reports uncaught failures from the product-list coroutine through the view model's
 * noInternetMessage instead of crashing the app.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import java.net.SocketTimeoutException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed as a CoroutineExceptionHandler by its superclass, so placing it in the launch context
 * makes it that coroutine's handler.
 */
class ProductListExceptionHandler(private val viewModel: DiyaLibViewModel) :
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Timeouts post "timeout"; every other throwable, whatever its cause, posts "No Internet
        // Connection".
        if (exception is SocketTimeoutException) {
            viewModel.noInternetMessage.postValue("timeout")
        } else {
            viewModel.noInternetMessage.postValue("No Internet Connection")
        }
        Log.d(viewModel.TAG, "$exception handled !")
    }
}
