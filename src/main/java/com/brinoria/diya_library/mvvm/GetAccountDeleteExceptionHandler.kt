/*
 * Turns an uncaught coroutine failure into a user-facing message on the view model's
 * noInternetMessage LiveData, then logs it. postValue allows this to run from the failing
 * coroutine's background thread.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetAccountDeleteExceptionHandler(private val model: DiyaLibViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is SocketTimeoutException) {
            model.noInternetMessage.postValue("timeout")
        } else {
            // Every other exception lands here, even one unrelated to connectivity, such as a
            // parsing error.
            model.noInternetMessage.postValue("No Internet Connection")
        }
        Log.d(model.TAG, "$exception handled !")
    }
}
