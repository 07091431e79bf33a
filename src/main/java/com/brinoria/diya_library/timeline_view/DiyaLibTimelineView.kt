/*
 * Draws one timeline step: a marker with a line into it from one edge of the view and a line out
 * of it to the opposite edge. Styled attributes are read once in init, and the setters change the
 * marker, colours, style or line flags and then redraw. onDraw first fixes markerBounds, then
 * draws the lines up to that box, then draws the marker over them. markerBounds, linePaint and
 * path are reused on every draw.
 */
package com.brinoria.diya_library.timeline_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.brinoria.diya_library.R
import kotlin.math.min

/**
 * One step of a timeline: a marker with a line leading in (start line) and a line leading out
 * (end line), vertical or horizontal, solid or dashed. The line type passed with a line colour
 * says which lines the step has: NORMAL both, START no start line, END no end line, ONLYONE none.
 */
class DiyaLibTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Null draws an oval filled with markerColor, or gray if no colour is set. Once a colour is
     * set, this holds the tinted wrapper rather than the drawable that was passed in.
     */
    private var marker: Drawable?
    private var markerColor: Int? = null
    /**
     * The default is 20dp. onDraw shrinks the marker to the smaller side of the content box when
     * that side is shorter.
     */
    private var markerSize: Int
    private val markerInCenter: Boolean
    private val markerPaddingLeft: Int
    private val markerPaddingTop: Int
    private val markerPaddingRight: Int
    private val markerPaddingBottom: Int
    private var startLineColor: Int
    private var endLineColor: Int
    /**
     * Both flags stay true until a line colour setter passes a view type.
     */
    private var showStartLine = true
    private var showEndLine = true
    private val lineWidth: Int
    private val lineOrientation: Int
    private val linePadding: Int
    private var lineStyle: Int
    private val lineStyleDashLength: Int
    private val lineStyleDashGap: Int

    private val markerBounds = Rect()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        // Values come from XML, then the default style attribute, then the defaults below. The
        // array must be recycled once it has been read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.DiyaLibTimelineView, defStyleAttr, 0)
        marker = a.getDrawable(R.styleable.DiyaLibTimelineView_sri_diya_marker)
        markerSize = a.getDimensionPixelSize(R.styleable.DiyaLibTimelineView_sri_diya_markerSize, dp(20))
        markerInCenter = a.getBoolean(R.styleable.DiyaLibTimelineView_sri_diya_markerInCenter, true)
        markerPaddingLeft = a.getDimensionPixelSize(R.styleable.DiyaLibTimelineView_sri_diya_markerPaddingLeft, 0)
        markerPaddingTop = a.getDimensionPixelSize(R.styleable.DiyaLibTimelineView_sri_diya_markerPaddingTop, 0)
        markerPaddingRight = a.getDimensionPixelSize(R.styleable.DiyaLibTimelineView_sri_diya_markerPaddingRight, 0)
        markerPaddingBottom = a.getDimensionPixelSize(R.styleable.DiyaLibTimelineView_sri_diya_markerPaddingBottom, 0)
        startLineColor = a.getColor(R.styleable.DiyaLibTimelineView_sri_diya_startLineColor, Color.GRAY)
        endLineColor = a.getColor(R.styleable.DiyaLibTimelineView_sri_diya_endLineColor, Color.GRAY)
        lineWidth = a.getDimensionPixelSize(R.styleable.DiyaLibTimelineView_sri_diya_lineWidth, dp(2))
        lineOrientation = a.getInt(R.styleable.DiyaLibTimelineView_sri_diya_lineOrientation, VERTICAL)
        linePadding = a.getDimensionPixelSize(R.styleable.DiyaLibTimelineView_sri_diya_linePadding, 0)
        lineStyle = a.getInt(R.styleable.DiyaLibTimelineView_sri_diya_lineStyle, LINE_STYLE_NORMAL)
        lineStyleDashLength = a.getDimensionPixelSize(R.styleable.DiyaLibTimelineView_sri_diya_lineStyleDashLength, dp(8))
        lineStyleDashGap = a.getDimensionPixelSize(R.styleable.DiyaLibTimelineView_sri_diya_lineStyleDashGap, dp(4))
        a.recycle()
        linePaint.style = Paint.Style.STROKE
    }

    /**
     * Converts dp to pixels and truncates. For example, at density 2.0, dp(20) gives 40.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    fun setMarker(marker: Drawable?) {
        // mutate keeps the tint from reaching other drawables that share this one's state.
        this.marker = marker?.mutate()
        applyMarkerColor()
        requestLayout()
        invalidate()
    }

    fun setMarkerColor(color: Int) {
        markerColor = color
        applyMarkerColor()
        invalidate()
    }

    private fun applyMarkerColor() {
        // With no colour set, the marker is drawn as it is. The drawable read in init stays
        // untinted until setMarkerColor is called.
        val color = markerColor ?: return
        // Each call wraps the current marker again and stores the result, so the tint applies to
        // the newest wrapper.
        marker?.let { marker = DrawableCompat.wrap(it).mutate().also { d -> DrawableCompat.setTint(d, color) } }
    }

    /**
     * This also resets both line flags from viewType, so the last viewType passed to either setter
     * decides which lines show.
     */
    fun setStartLineColor(color: Int, viewType: Int) {
        startLineColor = color
        initLine(viewType)
    }

    fun setEndLineColor(color: Int, viewType: Int) {
        endLineColor = color
        initLine(viewType)
    }

    /** LINE_STYLE_NORMAL (0) or LINE_STYLE_DASHED (1). */
    fun setLineStyle(lineStyle: Int) {
        this.lineStyle = lineStyle
        invalidate()
    }

    private fun initLine(viewType: Int) {
        // START gives showStartLine false and showEndLine true. ONLYONE gives false for both.
        // NORMAL, or any other value, gives true for both.
        showStartLine = viewType != LineType.START && viewType != LineType.ONLYONE
        showEndLine = viewType != LineType.END && viewType != LineType.ONLYONE
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view asks for the marker plus padding. For example, markerSize 40 with 8 padding on
        // each side asks for 56. resolveSizeAndState lets an EXACTLY or AT_MOST spec override
        // this.
        val w = markerSize + paddingLeft + paddingRight
        val h = markerSize + paddingTop + paddingBottom
        setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0), resolveSizeAndState(h, heightMeasureSpec, 0))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft
        val top = paddingTop
        val right = width - paddingRight
        val bottom = height - paddingBottom
        // For a 30×80 content box with markerSize 40, size becomes 30.
        val size = min(markerSize, min(right - left, bottom - top))
        // The marker sits in the middle, or at the start of the line's direction.
        val markerLeft: Int
        val markerTop: Int
        if (markerInCenter) {
            // For example, a content box from 0 to 100 with size 40 puts the marker at 30 to 70 on
            // that axis.
            markerLeft = left + (right - left - size) / 2
            markerTop = top + (bottom - top - size) / 2
        } else if (lineOrientation == HORIZONTAL) {
            markerLeft = left
            markerTop = top + (bottom - top - size) / 2
        } else {
            markerLeft = left + (right - left - size) / 2
            markerTop = top
        }
        // The marker paddings inset the drawable inside its size square. The lines stop at these
        // inset bounds, not at the square.
        markerBounds.set(
            markerLeft + markerPaddingLeft, markerTop + markerPaddingTop,
            markerLeft + size - markerPaddingRight, markerTop + size - markerPaddingBottom
        )

        linePaint.strokeWidth = lineWidth.toFloat()
        // Dashes are lineStyleDashLength long with lineStyleDashGap between them, starting at
        // phase 0. Any other style value draws a solid line.
        linePaint.pathEffect = if (lineStyle == LINE_STYLE_DASHED)
            DashPathEffect(floatArrayOf(lineStyleDashLength.toFloat(), lineStyleDashGap.toFloat()), 0f) else null
        if (lineOrientation == HORIZONTAL) {
            val y = markerBounds.exactCenterY()
            // Lines run from the view's own edges, ignoring view padding, to linePadding short of
            // the marker.
            if (showStartLine) drawLine(canvas, startLineColor, 0f, y, (markerBounds.left - linePadding).toFloat(), y)
            if (showEndLine) drawLine(canvas, endLineColor, (markerBounds.right + linePadding).toFloat(), y, width.toFloat(), y)
        } else {
            val x = markerBounds.exactCenterX()
            // For example, with the marker top at 30 and linePadding 4, the start line runs from y
            // 0 to 26.
            if (showStartLine) drawLine(canvas, startLineColor, x, 0f, x, (markerBounds.top - linePadding).toFloat())
            if (showEndLine) drawLine(canvas, endLineColor, x, (markerBounds.bottom + linePadding).toFloat(), x, height.toFloat())
        }

        // A new oval is built on each draw that has no marker set.
        val drawable = marker ?: GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(markerColor ?: Color.GRAY)
        }
        // The marker is drawn after the lines, so it covers any overlap.
        drawable.bounds = markerBounds
        drawable.draw(canvas)
    }

    private fun drawLine(canvas: Canvas, color: Int, x1: Float, y1: Float, x2: Float, y2: Float) {
        // Both lines share linePaint, so the colour has to be set for each line before it is
        // drawn.
        linePaint.color = color
        path.reset()
        path.moveTo(x1, y1)
        path.lineTo(x2, y2)
        canvas.drawPath(path, linePaint)
    }

    /** Which lines a step has, by its place in the timeline. */
    object LineType {
        /**
         * These are the view type values initLine compares against.
         */
        const val NORMAL = 0
        const val START = 1
        const val END = 2
        const val ONLYONE = 3
    }

    companion object {
        /** lineOrientation values. */
        const val HORIZONTAL = 0
        /**
         * VERTICAL is the default orientation; any value other than HORIZONTAL draws vertically.
         */
        const val VERTICAL = 1

        /** lineStyle values. */
        const val LINE_STYLE_NORMAL = 0
        const val LINE_STYLE_DASHED = 1
    }
}
