package com.brinoria.diya_library.touchimageviewnew

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.OverScroller
import androidx.appcompat.widget.AppCompatImageView
import com.brinoria.diya_library.R
import kotlin.math.max
import kotlin.math.min

/**
 * An ImageView the user can zoom: pinch to zoom between 1x (the image fitted as its scale type
 * says) and MAX_SCALE, double tap to zoom in on the tapped point or back out, drag and fling to
 * move a zoomed image. While a zoomed image can still move sideways it keeps the drag from a
 * surrounding pager. A disabled view, or zoom_enabled false, does not zoom.
 *
 * A touch listener set on it is called after its own handling, so both work.
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var ready = false
    private val zoomEnabled: Boolean
    /** The scale type the image is fitted with at 1x; the view itself draws through its matrix. */
    private var fitScaleType: ScaleType?

    private val imgMatrix = Matrix()
    private val values = FloatArray(9)
    private val rect = RectF()
    /** Zoom relative to the fitted image: 1 is fitted. */
    private var normalizedScale = 1f
    private var baseScaleX = 1f
    private var baseScaleY = 1f
    private var imageActionState = ImageActionState.NONE
    /** A zoom asked for before the view had a size; applied once it has one. */
    private var delayedZoom: ZoomVariables? = null

    /** Which point of the image stays in place when the view's size changes; null refits. */
    internal var viewSizeChangeFixedPixel: FixedPixel? = FixedPixel.CENTER

    private var userTouchListener: OnTouchListener? = null
    private var touchImageViewListener: OnTouchImageViewListener? = null
    private var touchCoordinatesListener: OnTouchCoordinatesListener? = null

    private var zoomAnimator: ValueAnimator? = null
    private val scroller = OverScroller(context)
    private var lastFlingX = 0
    private var lastFlingY = 0

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            stopMotion()
            imageActionState = ImageActionState.ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            imageActionState = ImageActionState.NONE
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // A touch stops a fling; a double-tap zoom (its second touch comes here too) runs on.
            if (imageActionState == ImageActionState.FLING) stopMotion()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val target = if (normalizedScale > MIN_SCALE) MIN_SCALE else MAX_SCALE
            val focus = transformCoordTouchToBitmap(e.x, e.y, false)
            animateZoom(target, focus.x, focus.y, e.x, e.y, null)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (imageActionState == ImageActionState.ZOOM || scaleDetector.isInProgress) return false
            imageActionState = ImageActionState.DRAG
            imgMatrix.postTranslate(-distanceX, -distanceY)
            fixTrans()
            applyMatrix()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (scaleDetector.isInProgress) return false
            fling(velocityX.toInt(), velocityY.toInt())
            return true
        }
    })

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TouchImageView, defStyleAttr, 0)
        zoomEnabled = a.getBoolean(R.styleable.TouchImageView_zoom_enabled, true)
        a.recycle()
        fitScaleType = super.getScaleType().takeIf { it != ScaleType.MATRIX } ?: ScaleType.FIT_CENTER
        super.setScaleType(ScaleType.MATRIX)
        isClickable = true
        super.setOnTouchListener(TouchListener())
        ready = true
        fitImage()
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        userTouchListener = l
    }

    fun setOnTouchImageViewListener(l: OnTouchImageViewListener?) {
        touchImageViewListener = l
    }

    fun setOnTouchCoordinatesListener(l: OnTouchCoordinatesListener?) {
        touchCoordinatesListener = l
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) fitImage()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        if (ready) fitImage()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        if (ready) fitImage()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        if (ready) fitImage()
    }

    /**
     * Zooms back out to the fitted image in a short animation.
     */
    fun resetZoomAnimated() {
        setZoomAnimated(MIN_SCALE, 0.5f, 0.5f, null)
    }

    /**
     * Zooms to scale in a short animation, ending with the point (focusX, focusY) of the image
     * (fractions of its width and height) in the middle of the view as far as the edges allow.
     */
    fun setZoomAnimated(scale: Float, focusX: Float, focusY: Float, listener: OnZoomFinishedListener?) {
        if (width == 0 || height == 0) {
            delayedZoom = ZoomVariables(scale, focusX, focusY, fitScaleType)
            listener?.onZoomFinished()
            return
        }
        animateZoom(scale, focusX * imageWidth(), focusY * imageHeight(), width / 2f, height / 2f, listener)
    }

    private fun imageWidth(): Float = drawable?.intrinsicWidth?.takeIf { it > 0 }?.toFloat() ?: width.toFloat()

    private fun imageHeight(): Float = drawable?.intrinsicHeight?.takeIf { it > 0 }?.toFloat() ?: height.toFloat()

    /** Fits the image at 1x, centred. */
    private fun fitImage() {
        stopMotion()
        normalizedScale = MIN_SCALE
        if (width == 0 || height == 0) return
        val zoom = delayedZoom
        delayedZoom = null
        if (zoom != null) {
            fitScaleType = zoom.scaleType ?: fitScaleType
            computeBaseScale()
            setZoom(zoom.scale, zoom.focusX * imageWidth(), zoom.focusY * imageHeight(), width / 2f, height / 2f)
        } else {
            computeBaseScale()
            setZoom(MIN_SCALE, imageWidth() / 2, imageHeight() / 2, width / 2f, height / 2f)
        }
    }

    /** The drawable's scale at 1x for the fit scale type. */
    private fun computeBaseScale() {
        val sx = width / imageWidth()
        val sy = height / imageHeight()
        when (fitScaleType) {
            ScaleType.CENTER -> { baseScaleX = 1f; baseScaleY = 1f }
            ScaleType.CENTER_CROP -> { baseScaleX = max(sx, sy); baseScaleY = baseScaleX }
            ScaleType.CENTER_INSIDE -> { baseScaleX = min(1f, min(sx, sy)); baseScaleY = baseScaleX }
            ScaleType.FIT_XY -> { baseScaleX = sx; baseScaleY = sy }
            else -> { baseScaleX = min(sx, sy); baseScaleY = baseScaleX }
        }
    }

    /**
     * Sets the zoom so that the image point (focusX, focusY), in drawable pixels, lies at
     * (anchorX, anchorY) of the view, then keeps the image within the edges.
     */
    private fun setZoom(scale: Float, focusX: Float, focusY: Float, anchorX: Float, anchorY: Float) {
        normalizedScale = scale.coerceIn(MIN_SCALE, MAX_SCALE)
        val sx = baseScaleX * normalizedScale
        val sy = baseScaleY * normalizedScale
        imgMatrix.setScale(sx, sy)
        imgMatrix.postTranslate(anchorX - focusX * sx, anchorY - focusY * sy)
        fixTrans()
        applyMatrix()
    }

    private fun scaleBy(factor: Float, focusX: Float, focusY: Float) {
        val target = (normalizedScale * factor).coerceIn(MIN_SCALE, MAX_SCALE)
        val applied = target / normalizedScale
        normalizedScale = target
        imgMatrix.postScale(applied, applied, focusX, focusY)
        fixTrans()
        applyMatrix()
    }

    private fun animateZoom(scale: Float, focusX: Float, focusY: Float, anchorX: Float, anchorY: Float, listener: OnZoomFinishedListener?) {
        stopMotion()
        if (drawable == null) {
            listener?.onZoomFinished()
            return
        }
        // Scale and the image point at the anchor both move from where they are now.
        val start = transformCoordTouchToBitmap(anchorX, anchorY, false)
        val startScale = normalizedScale
        imageActionState = ImageActionState.ANIMATE_ZOOM
        zoomAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ZOOM_TIME
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val t = it.animatedValue as Float
                setZoom(
                    startScale + (scale - startScale) * t,
                    start.x + (focusX - start.x) * t,
                    start.y + (focusY - start.y) * t,
                    anchorX, anchorY
                )
                if (t >= 1f) {
                    imageActionState = ImageActionState.NONE
                    listener?.onZoomFinished()
                }
            }
            start()
        }
    }

    private fun stopMotion() {
        zoomAnimator?.cancel()
        zoomAnimator = null
        if (!scroller.isFinished) scroller.forceFinished(true)
        imageActionState = ImageActionState.NONE
    }

    /** The drawn image's bounds in the view. */
    private fun imageRect(): RectF {
        rect.set(0f, 0f, imageWidth(), imageHeight())
        imgMatrix.mapRect(rect)
        return rect
    }

    /** Centres an image smaller than the view, and keeps a larger one covering it. */
    private fun fixTrans() {
        val r = imageRect()
        val dx = when {
            r.width() <= width -> (width - r.width()) / 2 - r.left
            r.left > 0 -> -r.left
            r.right < width -> width - r.right
            else -> 0f
        }
        val dy = when {
            r.height() <= height -> (height - r.height()) / 2 - r.top
            r.top > 0 -> -r.top
            r.bottom < height -> height - r.bottom
            else -> 0f
        }
        imgMatrix.postTranslate(dx, dy)
    }

    private fun applyMatrix() {
        imageMatrix = imgMatrix
        touchImageViewListener?.onMove()
    }

    private fun fling(velocityX: Int, velocityY: Int) {
        val r = imageRect()
        if (r.width() <= width && r.height() <= height) return
        imgMatrix.getValues(values)
        val startX = values[Matrix.MTRANS_X].toInt()
        val startY = values[Matrix.MTRANS_Y].toInt()
        // A dimension that fits the view stays where it is.
        val minX = if (r.width() > width) (width - r.width()).toInt() else startX
        val maxX = if (r.width() > width) 0 else startX
        val minY = if (r.height() > height) (height - r.height()).toInt() else startY
        val maxY = if (r.height() > height) 0 else startY
        imageActionState = ImageActionState.FLING
        lastFlingX = startX
        lastFlingY = startY
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY)
        postOnAnimation(flingStep)
    }

    private val flingStep: Runnable = object : Runnable {
        override fun run() {
            if (imageActionState != ImageActionState.FLING || !scroller.computeScrollOffset()) {
                if (imageActionState == ImageActionState.FLING) imageActionState = ImageActionState.NONE
                return
            }
            imgMatrix.postTranslate((scroller.currX - lastFlingX).toFloat(), (scroller.currY - lastFlingY).toFloat())
            lastFlingX = scroller.currX
            lastFlingY = scroller.currY
            fixTrans()
            applyMatrix()
            postOnAnimation(this)
        }
    }

    /**
     * The drawable pixel under a view point; with clip, held inside the drawable.
     */
    private fun transformCoordTouchToBitmap(x: Float, y: Float, clip: Boolean): PointF {
        val inverse = Matrix()
        imgMatrix.invert(inverse)
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        if (clip) {
            point[0] = point[0].coerceIn(0f, imageWidth())
            point[1] = point[1].coerceIn(0f, imageHeight())
        }
        return PointF(point[0], point[1])
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val fixedPixel = viewSizeChangeFixedPixel
        if (oldw == 0 || oldh == 0 || fixedPixel == null || drawable == null || delayedZoom != null) {
            fitImage()
            return
        }
        // Keep the image point at the fixed pixel of the old view at the same pixel of the new one.
        val (oldAnchorX, oldAnchorY, fx, fy) = when (fixedPixel) {
            FixedPixel.TOP_LEFT -> listOf(0f, 0f, 0f, 0f)
            FixedPixel.BOTTOM_RIGHT -> listOf(oldw.toFloat(), oldh.toFloat(), 1f, 1f)
            FixedPixel.CENTER -> listOf(oldw / 2f, oldh / 2f, 0.5f, 0.5f)
        }
        val focus = transformCoordTouchToBitmap(oldAnchorX, oldAnchorY, false)
        val keep = ZoomVariables(normalizedScale, focus.x / imageWidth(), focus.y / imageHeight(), fitScaleType)
        computeBaseScale()
        setZoom(keep.scale, keep.focusX * imageWidth(), keep.focusY * imageHeight(), w * fx, h * fy)
    }

    /**
     * Lets a surrounding pager know the image can still move this way, so it does not take the
     * drag.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        if (normalizedScale <= MIN_SCALE) return false
        val r = imageRect()
        if (r.width() <= width) return false
        return if (direction < 0) r.left < -1f else r.right > width + 1f
    }

    override fun canScrollVertically(direction: Int): Boolean {
        if (normalizedScale <= MIN_SCALE) return false
        val r = imageRect()
        if (r.height() <= height) return false
        return if (direction < 0) r.top < -1f else r.bottom > height + 1f
    }

    private inner class TouchListener : OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val zoomHandled = drawable != null && zoomEnabled && isEnabled
            if (zoomHandled) {
                scaleDetector.onTouchEvent(event)
                gestureDetector.onTouchEvent(event)
                when (event.actionMasked) {
                    // Two fingers are a pinch, never a page swipe.
                    MotionEvent.ACTION_POINTER_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        if (imageActionState == ImageActionState.DRAG || imageActionState == ImageActionState.ZOOM) {
                            imageActionState = ImageActionState.NONE
                        }
                }
            }
            val userConsumed = userTouchListener?.onTouch(v, event) == true
            touchCoordinatesListener?.onTouchCoordinate(v, event, transformCoordTouchToBitmap(event.x, event.y, true))
            return zoomHandled || userConsumed
        }
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
        const val ZOOM_TIME = 300L
    }
}
