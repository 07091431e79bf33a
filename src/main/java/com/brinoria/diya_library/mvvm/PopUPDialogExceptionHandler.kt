/*
 * Exception handler for the pop-up dialog request; it maps any uncaught coroutine failure to one
 * of two messages on the view model.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import java.net.SocketTimeoutException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the CoroutineExceptionHandler key by the superclass so coroutine builders will
 * find and call it.
 */
class PopUPDialogExceptionHandler(private val viewModel: DiyaLibViewModel) :
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // SocketTimeoutException posts "timeout"; every other throwable posts "No Internet
        // Connection" and is then logged at debug level.
        if (exception is SocketTimeoutException) {
            viewModel.noInternetMessage.postValue("timeout")
        } else {
            viewModel.noInternetMessage.postValue("No Internet Connection")
        }
        Log.d(viewModel.TAG, "$exception handled !")
    }
}
