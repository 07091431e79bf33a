package com.brinoria.diya_library.statusview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import kotlin.math.min

/**
 * The row of story progress bars: one bar per story, filled over the story duration. When a bar
 * is full the next one starts and the listener hears onNext, or onComplete after the last. skip
 * fills the current bar at once and moves on; reverse empties it and restarts the one before
 * (onPrev). pause and resume hold and continue the running bar.
 */
class DiyaLibStoryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface UserInteractionListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = ArrayList<View>()
    private val handler = Handler(Looper.getMainLooper())
    private var storyDuration = 2000L
    /** The current bar is filling (started, not yet full); it may be paused. */
    private var barRunning = false
    /** Time the current bar ran before its latest start or resume. */
    private var elapsedBefore = 0L
    /** Uptime of the latest start or resume; -1 while paused or stopped. */
    private var runningSince = -1L
    private var current = -1
    private var listener: UserInteractionListener? = null

    var isPause = false
        private set

    init {
        orientation = HORIZONTAL
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    fun setStoriesCount(count: Int) {
        destroy()
        removeAllViews()
        bars.clear()
        current = -1
        for (i in 0 until count) {
            val bar = FrameLayout(context)
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (i > 0) params.leftMargin = dp(3)
            bar.layoutParams = params
            bar.addView(View(context).apply { setBackgroundColor(Color.parseColor("#66FFFFFF")) },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            val front = View(context).apply {
                setBackgroundColor(Color.WHITE)
                pivotX = 0f
                scaleX = 0f
            }
            bar.addView(front, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(bar)
            bars.add(front)
        }
    }

    fun setStoryDuration(duration: Long) {
        storyDuration = duration
    }

    fun setUserInteractionListener(listener: UserInteractionListener) {
        this.listener = listener
    }

    /** Starts the first story. */
    fun playStories() {
        if (bars.isEmpty()) return
        for (bar in bars) bar.scaleX = 0f
        startBar(0)
    }

    fun pause() {
        isPause = true
        if (runningSince >= 0) {
            elapsedBefore += SystemClock.uptimeMillis() - runningSince
            runningSince = -1
            handler.removeCallbacks(tick)
        }
    }

    fun resume() {
        isPause = false
        if (barRunning && runningSince < 0) {
            runningSince = SystemClock.uptimeMillis()
            handler.post(tick)
        }
    }

    /** Fills the current bar and goes on to the next story. */
    fun skip() {
        if (current < 0) return
        stopTimer()
        bars[current].scaleX = 1f
        barFinished()
    }

    /** Empties the current bar and restarts the previous story (the first one restarts itself). */
    fun reverse() {
        if (current < 0) return
        stopTimer()
        bars[current].scaleX = 0f
        val previous = if (current > 0) current - 1 else 0
        bars[previous].scaleX = 0f
        startBar(previous)
        listener?.onPrev()
    }

    fun destroy() {
        stopTimer()
    }

    /** Fills the current bar by the time it has run, and moves on once it is full. */
    private val tick = object : Runnable {
        override fun run() {
            if (!barRunning || runningSince < 0) return
            val elapsed = elapsedBefore + SystemClock.uptimeMillis() - runningSince
            bars[current].scaleX = min(1f, elapsed.toFloat() / storyDuration)
            if (elapsed >= storyDuration) {
                stopTimer()
                barFinished()
            } else {
                handler.postDelayed(this, FRAME_MILLIS)
            }
        }
    }

    private fun startBar(index: Int) {
        stopTimer()
        current = index
        isPause = false
        bars[index].scaleX = 0f
        barRunning = true
        elapsedBefore = 0
        runningSince = SystemClock.uptimeMillis()
        handler.post(tick)
    }

    private fun stopTimer() {
        handler.removeCallbacks(tick)
        barRunning = false
        runningSince = -1
    }

    private fun barFinished() {
        if (current + 1 < bars.size) {
            startBar(current + 1)
            listener?.onNext()
        } else {
            listener?.onComplete()
        }
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
