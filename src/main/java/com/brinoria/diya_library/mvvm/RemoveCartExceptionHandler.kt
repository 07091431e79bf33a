/*
 * Handles exceptions that escape a coroutine carrying this element. It distinguishes only socket
 * timeouts ("timeout") from all other failures (connectivity text) when posting to
 * noInternetMessage.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RemoveCartExceptionHandler(private val model: DiyaLibViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is SocketTimeoutException) {
            model.noInternetMessage.postValue("timeout")
        } else {
            model.noInternetMessage.postValue("No Internet Connection")
        }
        // The exception stops here, so the log line is the only record of its type and message.
        Log.d(model.TAG, "$exception handled !")
    }
}
