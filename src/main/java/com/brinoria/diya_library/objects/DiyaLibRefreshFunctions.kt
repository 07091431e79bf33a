/*
 * Stores three optional refresh callbacks, null until assigned, so callers must null-check them
 * before invoking.
 */
package com.brinoria.diya_library.objects

object DiyaLibRefreshFunctions {

    var functionRefreshFirstFragment: (() -> Unit)? = null
    var functionRefreshSecondFragment: (() -> Unit)? = null
    var functionRefreshThirdFragment: (() -> Unit)? = null
}
