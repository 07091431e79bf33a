/*
 * Handles an uncaught exception from the category-list coroutine by posting a message to
 * noInternetMessage and logging it, while posting no category data, so getCategoryListNew keeps
 * its last value.
 */
package com.brinoria.diya_library.mvvm

import android.util.Log
import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CategoryListExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: DiyaLibViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only SocketTimeoutException gets "timeout"; any other throwable, such as a parse error,
        // gets the no-internet text.
        if (exception is SocketTimeoutException)
            viewModel.noInternetMessage.postValue("timeout")
        else
            viewModel.noInternetMessage.postValue("No Internet Connection")
        Log.d(viewModel.TAG, "$exception handled !")
    }
}
