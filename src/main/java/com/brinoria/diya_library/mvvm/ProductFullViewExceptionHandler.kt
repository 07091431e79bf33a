/*
 * Turns uncaught failures of the product full-view coroutine into a noInternetMessage value for
 * the view model's observers.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log

import java.net.SocketTimeoutException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The CoroutineExceptionHandler key passed to the superclass lets this object sit in a coroutine
 * context as its handler.
 */
class ProductFullViewExceptionHandler(private val viewModel: DiyaLibViewModel) :
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A timeout posts "timeout"; anything else posts "No Internet Connection". Unlike the
        // sibling handlers, the exception is then logged at error level.
        if (exception is SocketTimeoutException) {
            viewModel.noInternetMessage.postValue("timeout")
        } else {
            viewModel.noInternetMessage.postValue("No Internet Connection")
        }
        Log.e(viewModel.TAG, "$exception handled !")
    }
}
