/*
 * A single callback, onMove, that takes no arguments and returns nothing.
 */
package com.brinoria.diya_library.touchimageviewnew

interface OnTouchImageViewListener {
    fun onMove()
}
