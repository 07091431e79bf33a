/*
 * Maps an uncaught coroutine exception to one of two strings on the view model's
 * noInternetMessage. postValue is used so the update is safe from whichever thread the coroutine
 * failed on.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetSuggestionListExceptionHandler(private val model: DiyaLibViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is SocketTimeoutException) {
            model.noInternetMessage.postValue("timeout")
        } else {
            // Non-timeout failures of any kind, network-related or not, share this message.
            model.noInternetMessage.postValue("No Internet Connection")
        }
        Log.d(model.TAG, "$exception handled !")
    }
}
