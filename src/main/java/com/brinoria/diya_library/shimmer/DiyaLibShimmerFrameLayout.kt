/*
 * Every styled attribute is read once in init into final fields. onSizeChanged turns them into a
 * gradient shader on paint, and dispatchDraw draws the children and then a rectangle with that
 * shader, its local matrix moved by progress. progress comes from the ValueAnimator that
 * runAnimator creates. startShimmer, attaching and visibility changes all go through runAnimator,
 * which keeps the animator only while started is set and the view is attached and shown. Until the
 * first size change, or while no animator runs, the children are drawn as usual without a band.
 */
package com.brinoria.diya_library.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.brinoria.diya_library.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Loading placeholder: a FrameLayout whose children are drawn dimmed (or tinted, when colored)
 * with a bright band sweeping over them. The sweep runs while the view is started, attached and
 * visible; with auto start it starts on its own. stopShimmer draws the children plainly again.
 */
class DiyaLibShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val autoStart: Boolean
    private val colored: Boolean
    private val baseColor: Int
    private val highlightColor: Int
    private val clipToChildren: Boolean
    private val direction: Int
    private val shape: Int
    private val dropoff: Float
    private val intensity: Float
    private val tilt: Float
    private val widthRatio: Float
    private val heightRatio: Float
    private val fixedWidth: Int
    private val fixedHeight: Int
    private val duration: Long
    private val repeatDelay: Long
    private val startDelay: Long
    private val repeatCount: Int
    private val repeatMode: Int

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private var animator: ValueAnimator? = null
    /**
     * What the caller asked for. The animator exists only while this holds and the view is on
     * screen, so the flag survives detaching and hiding.
     */
    private var started = false

    /** Sweep progress: 0..1 crosses the view; beyond 1 is the pause between sweeps. */
    private var progress = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DiyaLibShimmerFrameLayout, defStyleAttr, 0)
        autoStart = a.getBoolean(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_auto_start, true)
        colored = a.getBoolean(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_colored, false)
        val baseAlpha = a.getFloat(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_base_alpha, 0.3f)
        val highlightAlpha = a.getFloat(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_highlight_alpha, 1f)
        if (colored) {
            // The colour attrs give the hue, the alpha attrs the opacity.
            baseColor = withAlpha(a.getColor(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_base_color, Color.WHITE), baseAlpha)
            highlightColor = withAlpha(a.getColor(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_highlight_color, Color.WHITE), highlightAlpha)
        } else {
            baseColor = withAlpha(Color.WHITE, baseAlpha)
            highlightColor = withAlpha(Color.WHITE, highlightAlpha)
        }
        clipToChildren = a.getBoolean(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_clip_to_children, true)
        direction = a.getInt(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_direction, LEFT_TO_RIGHT)
        shape = a.getInt(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_shape, LINEAR)
        dropoff = a.getFloat(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_dropoff, 0.5f)
        intensity = a.getFloat(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_intensity, 0f)
        tilt = a.getFloat(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_tilt, 20f)
        widthRatio = a.getFloat(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_width_ratio, 1f)
        heightRatio = a.getFloat(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_height_ratio, 1f)
        fixedWidth = a.getDimensionPixelSize(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_fixed_width, 0)
        fixedHeight = a.getDimensionPixelSize(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_fixed_height, 0)
        duration = a.getInt(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_duration, 1000).toLong()
        repeatDelay = a.getInt(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_repeat_delay, 0).toLong()
        startDelay = a.getInt(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_start_delay, 0).toLong()
        repeatCount = a.getInt(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_repeat_count, ValueAnimator.INFINITE)
        repeatMode = a.getInt(R.styleable.DiyaLibShimmerFrameLayout_sri_diya_shimmer_repeat_mode, ValueAnimator.RESTART)
        a.recycle()
        setWillNotDraw(false)
        // With auto start the sweep still waits for onAttachedToWindow, because runAnimator needs
        // the view attached.
        started = autoStart
    }

    /**
     * Clamps alpha to 0..1, scales it to 0..255 and puts it in the top byte, keeping the colour's
     * RGB. Example: white with 0.3 gives 76, so 0x4CFFFFFF.
     */
    private fun withAlpha(color: Int, alpha: Float): Int =
        (min(1f, max(0f, alpha)) * 255).toInt() shl 24 or (color and 0x00FFFFFF)

    fun startShimmer() {
        started = true
        runAnimator()
    }

    fun stopShimmer() {
        started = false
        // Clearing animator makes dispatchDraw take its plain path, and invalidate redraws the
        // children without the band.
        animator?.cancel()
        animator = null
        invalidate()
    }

    /** Runs the sweep if started and on screen; otherwise leaves it stopped. */
    private fun runAnimator() {
        if (!started || !isAttachedToWindow || !isShown) {
            animator?.cancel()
            animator = null
            return
        }
        // Repeated attach or visibility callbacks leave a running sweep where it is instead of
        // restarting it.
        if (animator?.isStarted == true) return
        val total = duration + repeatDelay
        // The animator runs duration + repeatDelay ms and ends at total/duration, so progress
        // reaches 1 after exactly duration ms and the rest is the pause. Example: 1000 and 500 run
        // 0..1.5 over 1500 ms. With duration 0 it runs 0..1 over the repeat delay alone.
        animator = ValueAnimator.ofFloat(0f, if (duration > 0) total.toFloat() / duration else 1f).apply {
            setDuration(total)
            startDelay = this@DiyaLibShimmerFrameLayout.startDelay
            repeatCount = this@DiyaLibShimmerFrameLayout.repeatCount
            repeatMode = this@DiyaLibShimmerFrameLayout.repeatMode
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runAnimator()
    }

    override fun onDetachedFromWindow() {
        // started is kept, so onAttachedToWindow starts a new sweep when the view returns.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Hidden placeholders (most screens hide it once loaded) stop animating until shown.
        runAnimator()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader(w, h)
    }

    /**
     * The band is a gradient base → highlight → base across a box of the band's size: the
     * highlight spans intensity of it and fades over dropoff on each side.
     */
    private fun updateShader(w: Int, h: Int) {
        // A fixed size wins over the ratio. Example: a 300 px wide view with width ratio 1 gives a
        // 300 px band, while a fixed width of 120 gives 120.
        val bandW = if (fixedWidth > 0) fixedWidth else (w * widthRatio).toInt()
        val bandH = if (fixedHeight > 0) fixedHeight else (h * heightRatio).toInt()
        // A zero-sized band leaves no shader, and dispatchDraw then draws the children plainly.
        if (bandW <= 0 || bandH <= 0) {
            paint.shader = null
            return
        }
        val colors = intArrayOf(baseColor, highlightColor, highlightColor, baseColor)
        val half = min(0.5f, max(0f, intensity) / 2)
        val fade = max(0f, dropoff) / 2
        // Example with intensity 0 and dropoff 0.5: half 0 and fade 0.25 give positions 0.25, 0.5,
        // 0.5, 0.75, so the highlight peaks at the middle and the box is base colour outside its
        // middle half. Intensity 0.2 gives 0.15, 0.4, 0.6, 0.85. half stays at most 0.5, so the
        // positions keep rising within 0..1.
        val positions = floatArrayOf(max(0f, 0.5f - half - fade), 0.5f - half, 0.5f + half, min(1f, 0.5f + half + fade))
        val vertical = direction == TOP_TO_BOTTOM || direction == BOTTOM_TO_TOP
        paint.shader = if (shape == RADIAL) {
            // The radius max(bandW, bandH)/√2 is half the diagonal of a square whose side is the
            // band's longer side.
            RadialGradient(bandW / 2f, bandH / 2f, max(bandW, bandH) / sqrt(2f), colors, positions, Shader.TileMode.CLAMP)
        } else if (vertical) {
            LinearGradient(0f, 0f, 0f, bandH.toFloat(), colors, positions, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, 0f, bandW.toFloat(), 0f, colors, positions, Shader.TileMode.CLAMP)
        }
        // Inside the children only the band's alpha is kept (or, colored, its colour is painted on).
        paint.xfermode = when {
            // Without clipping no xfermode is set, so the band is painted over the whole view,
            // empty areas included.
            !clipToChildren -> null
            colored -> PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            else -> PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val shader = paint.shader
        if (animator == null || shader == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        // A layer of the view's size makes the xfermode combine the band with the children only,
        // not with what lies behind the view; -1 marks that no layer was saved.
        val layer = if (clipToChildren) canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null) else -1
        super.dispatchDraw(canvas)
        // The band travels from before the view to past it; past 1 it stays out of sight (the
        // children keep the base strength) for the repeat delay.
        val t = min(progress, 1f)
        val span = if (direction == TOP_TO_BOTTOM || direction == BOTTOM_TO_TOP) height else width
        // Example: width 400 gives offset -400 at t 0, 0 at t 0.5 and 400 at t 1.
        val offset = -span + 2 * span * t
        shaderMatrix.reset()
        // The tilt rotates the band about the view's centre before the translation moves it.
        shaderMatrix.setRotate(tilt, width / 2f, height / 2f)
        when (direction) {
            TOP_TO_BOTTOM -> shaderMatrix.postTranslate(0f, offset)
            // The reverse directions negate the offset, so the band enters from the bottom or the
            // right.
            BOTTOM_TO_TOP -> shaderMatrix.postTranslate(0f, -offset)
            RIGHT_TO_LEFT -> shaderMatrix.postTranslate(-offset, 0f)
            else -> shaderMatrix.postTranslate(offset, 0f)
        }
        shader.setLocalMatrix(shaderMatrix)
        // Outside the band box the shader clamps to its edge colour, so the rest of the rectangle
        // is drawn in the base colour.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        if (layer >= 0) canvas.restoreToCount(layer)
    }

    private companion object {
        /** shimmer_direction values. */
        const val LEFT_TO_RIGHT = 0
        /**
         * Other values fall to left-to-right in dispatchDraw, and any shape but RADIAL gives a
         * linear band in updateShader.
         */
        const val TOP_TO_BOTTOM = 1
        const val RIGHT_TO_LEFT = 2
        const val BOTTOM_TO_TOP = 3

        /** shimmer_shape values. */
        const val LINEAR = 0
        const val RADIAL = 1
    }
}
