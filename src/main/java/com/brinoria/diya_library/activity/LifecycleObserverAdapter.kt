/*
 * Wraps a lambda as a LiveData Observer, so each changed value is handed to that lambda.
 */
package com.brinoria.diya_library.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any>,
    FunctionAdapter {
    override fun onChanged(value: Any) = function(value)

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters are equal when they wrap the same function delegate, and hashCode follows that
     * delegate, so two wrappers of one lambda count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
