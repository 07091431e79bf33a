/*
 * Catches exceptions escaping a coroutine launched with this element. It reports them to observers
 * of noInternetMessage as either "timeout" or a connectivity message, then logs at debug level.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetWishListStatusExceptionHandler(private val model: DiyaLibViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is SocketTimeoutException) {
            model.noInternetMessage.postValue("timeout")
        } else {
            // Because this branch is a catch-all, a bug in response handling also shows up as a
            // connectivity message.
            model.noInternetMessage.postValue("No Internet Connection")
        }
        Log.d(model.TAG, "$exception handled !")
    }
}
