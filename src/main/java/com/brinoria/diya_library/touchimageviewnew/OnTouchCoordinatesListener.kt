package com.brinoria.diya_library.touchimageviewnew

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

/**
 * Interface definition for a callback to be invoked on every touch event,
 * also giving the touched point in bitmap coordinates.
 *
 * @see [View.onTouchEvent]
 */
fun interface OnTouchCoordinatesListener {
    /** @param view The view which triggers the listener
     * @param event The motion event
     * @param bitmapPoint Point on the Bitmap surface (don't confuse with screen/view coordinates)
     */
    fun onTouchCoordinate(view: View?, event: MotionEvent?, bitmapPoint: PointF?)
}
