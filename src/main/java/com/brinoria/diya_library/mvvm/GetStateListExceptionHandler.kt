/*
 * Installed as a coroutine context element, this catches failures that escape a launched
 * coroutine. It posts "timeout" for socket timeouts and a connectivity message for everything else
 * to noInternetMessage.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetStateListExceptionHandler(private val model: DiyaLibViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is SocketTimeoutException) {
            model.noInternetMessage.postValue("timeout")
        } else {
            model.noInternetMessage.postValue("No Internet Connection")
        }
        // Only the exception's toString is logged, not its stack trace, and the exception goes no
        // further.
        Log.d(model.TAG, "$exception handled !")
    }
}
