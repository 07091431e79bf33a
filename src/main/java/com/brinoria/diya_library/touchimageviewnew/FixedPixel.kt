/*
 * Three internal constants: CENTER, TOP_LEFT and BOTTOM_RIGHT, visible only within this module.
 */
package com.brinoria.diya_library.touchimageviewnew

internal enum class FixedPixel {
    CENTER, TOP_LEFT, BOTTOM_RIGHT
}
