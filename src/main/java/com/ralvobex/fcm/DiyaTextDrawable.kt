package com.ralvobex.fcm

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

/**
 * A rounded rectangle in one colour with a short text centred on it in white (the row number
 * badge of the notification list). It has no intrinsic size, so it fills the view it is set on.
 */
class DiyaTextDrawable private constructor(
    private val text: String,
    color: Int,
    radius: Int
) : ShapeDrawable(RoundRectShape(FloatArray(8) { radius.toFloat() }, null, null)) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        textPaint.textSize = Math.min(r.width(), r.height()) / 2f
        canvas.drawText(
            text,
            r.exactCenterX(),
            r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2,
            textPaint
        )
    }

    class Builder {
        fun buildRoundRect(text: String, color: Int, radius: Int): DiyaTextDrawable {
            return DiyaTextDrawable(text, color, radius)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
