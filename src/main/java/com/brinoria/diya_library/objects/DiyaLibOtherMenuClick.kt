/*
 * Holds three optional no-argument callbacks, null until registered, so callers must null-check
 * them.
 */
package com.brinoria.diya_library.objects

object DiyaLibOtherMenuClick {

    var functionRateus:(()->Unit)? = null

    var functionFeedback:(()->Unit)? = null

    var functionAppShare:(()->Unit)? = null

}
