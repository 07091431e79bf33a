/*
 * Six internal constants: none, drag, zoom, fling, animated zoom and on-drag.
 */
package com.brinoria.diya_library.touchimageviewnew

internal enum class ImageActionState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM, ONDRAG
}
