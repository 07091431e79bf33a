package com.brinoria.diya_library.touchimageviewnew

import android.widget.ImageView

/** Zoom state: scale, focus point and scale type. */
data class ZoomVariables(var scale: Float, var focusX: Float, var focusY: Float, var scaleType: ImageView.ScaleType?)
