/*
 * Draws a copy of the current section's header row over the top of the list and pushes it up as
 * the next header arrives. The list keeps its own scroll listener on the superclass, forwards each
 * event to the caller's listener and then calls updatePinned. Data changes and size changes post
 * an update that rebuilds the header, and a new adapter drops the header. updatePinned finds the
 * header at or above the first visible row, builds and lays out its view from the adapter and
 * works out pinnedOffset. dispatchDraw paints that view after the children, and dispatchTouchEvent
 * turns a tap on it into an item click for its position.
 */
package com.ralvobex.ui

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import android.widget.ListView

/**
 * A ListView whose section headers stay pinned to the top: while a section scrolls by, its header
 * is drawn over the top of the list, and the next header pushes it up and out. Sections are the
 * rows whose view type the adapter (a PinnedSectionListAdapter) reports as pinned. A tap on the
 * pinned header clicks that header's row.
 */
class PinnedSectionListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr) {

    /**
     * Only adapters that implement this can pin rows; with any other adapter, pinnedAdapter
     * returns null and updatePinned clears the header.
     */
    interface PinnedSectionListAdapter : ListAdapter {
        fun isItemViewTypePinned(viewType: Int): Boolean
    }

    /**
     * Laid out at (0,0) in its own coordinates, and null while nothing is pinned.
     */
    private var pinnedView: View? = null
    /**
     * Adapter position of pinnedView, or -1; updatePinned also uses it to decide whether the old
     * view can go back to getView as convertView.
     */
    private var pinnedPosition = -1
    /** How far the next header has pushed the pinned one up (0 or negative). */
    private var pinnedOffset = 0
    /**
     * Set when a touch starts on the header, so the rest of that gesture is kept from the list.
     */
    private var touchOnPinned = false
    /**
     * The caller's listener; the override below stores it here instead of replacing the listener
     * set in init.
     */
    private var delegateScrollListener: OnScrollListener? = null
    /**
     * Kept separately so the observer can be unregistered from the old adapter when a new one is
     * set.
     */
    private var observedAdapter: ListAdapter? = null

    /**
     * A change or an invalidation rebuilds the header view, because its content or its position
     * may have moved.
     */
    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() = refreshPinned(true)
        override fun onInvalidated() = refreshPinned(true)
    }

    init {
        // Set on super, so the overridden setOnScrollListener can never replace this listener.
        super.setOnScrollListener(object : OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                delegateScrollListener?.onScrollStateChanged(view, scrollState)
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                delegateScrollListener?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
                // Runs after the caller's listener, with the positions this scroll reports.
                updatePinned(firstVisibleItem, visibleItemCount, false)
            }
        })
    }

    override fun setOnScrollListener(l: OnScrollListener?) {
        delegateScrollListener = l
    }

    /**
     * The old header came from the old adapter, so it is dropped along with the observer.
     */
    override fun setAdapter(adapter: ListAdapter?) {
        observedAdapter?.unregisterDataSetObserver(dataObserver)
        observedAdapter = adapter
        adapter?.registerDataSetObserver(dataObserver)
        pinnedView = null
        pinnedPosition = -1
        super.setAdapter(adapter)
    }

    private fun pinnedAdapter(): PinnedSectionListAdapter? = adapter as? PinnedSectionListAdapter

    /**
     * The range check lets the scans probe past either end: -1 or count gives false.
     */
    private fun isPinned(adapter: PinnedSectionListAdapter, position: Int): Boolean =
        position in 0 until adapter.count && adapter.isItemViewTypePinned(adapter.getItemViewType(position))

    /**
     * Posted so that it runs after layout; firstVisiblePosition and childCount are read at that
     * time.
     */
    private fun refreshPinned(rebind: Boolean) {
        post { updatePinned(firstVisiblePosition, childCount, rebind) }
    }

    private fun updatePinned(firstVisible: Int, visibleCount: Int, rebind: Boolean) {
        val adapter = pinnedAdapter()
        // With no pin adapter, no visible rows or no width there is nothing to measure against, so
        // any old header is dropped.
        if (adapter == null || visibleCount == 0 || width == 0) {
            clearPinned()
            return
        }
        var section = firstVisible
        // Scans up to the section header; if the first visible row is 5 and headers sit at 0 and
        // 3, section becomes 3.
        while (section >= 0 && !isPinned(adapter, section)) section--
        // A header that is itself the first row and fully in place needs no copy over it.
        val firstChild = getChildAt(0)
        // Nothing is drawn when no header is at or above the first row, or when that header is
        // itself the first row and is not cut off by the top padding.
        if (section < 0 || section == firstVisible && firstChild != null && firstChild.top >= listPaddingTop) {
            clearPinned()
            return
        }
        // Rebuilt only on request, on a new section or when no view exists; otherwise the laid-out
        // view is kept.
        if (rebind || section != pinnedPosition || pinnedView == null) {
            // The old view is reused only without a rebind and when its view type matches the new
            // section's.
            val view = adapter.getView(section, pinnedView.takeIf { !rebind && pinnedPosition >= 0 &&
                    adapter.getItemViewType(pinnedPosition) == adapter.getItemViewType(section) }, this)
            val widthSpec = MeasureSpec.makeMeasureSpec(width - listPaddingLeft - listPaddingRight, MeasureSpec.EXACTLY)
            val lp = view.layoutParams
            // A positive height in the row's layout params is used exactly; otherwise the header
            // may take up to the list's inner height.
            val heightSpec = if (lp != null && lp.height > 0) MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(height - listPaddingTop - listPaddingBottom, MeasureSpec.AT_MOST)
            view.measure(widthSpec, heightSpec)
            // Laid out at the origin; dispatchDraw and isOnPinned add the padding and offset
            // themselves.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            pinnedView = view
            pinnedPosition = section
        }
        // The next visible header pushes the pinned one up as it reaches it.
        pinnedOffset = 0
        val pinnedHeight = pinnedView!!.height
        // Only the first header below the top row counts: with top padding 0, a 40px header and
        // the next header's top at 25, pinnedOffset is -15.
        for (i in 1 until visibleCount) {
            val position = firstVisible + i
            if (isPinned(adapter, position)) {
                // A missing child ends the scan with the offset still 0.
                val top = getChildAt(i)?.top ?: break
                if (top < listPaddingTop + pinnedHeight) pinnedOffset = top - listPaddingTop - pinnedHeight
                break
            }
        }
        invalidate()
    }

    private fun clearPinned() {
        if (pinnedView != null) {
            pinnedView = null
            pinnedPosition = -1
            invalidate()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val view = pinnedView ?: return
        canvas.save()
        // The clip keeps a pushed-up header inside the padding.
        canvas.clipRect(listPaddingLeft, listPaddingTop, width - listPaddingRight, height - listPaddingBottom)
        canvas.translate(listPaddingLeft.toFloat(), (listPaddingTop + pinnedOffset).toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    private fun isOnPinned(event: MotionEvent): Boolean {
        val view = pinnedView ?: return false
        val top = listPaddingTop + pinnedOffset
        return event.y >= top && event.y < top + view.height &&
                event.x >= listPaddingLeft && event.x < listPaddingLeft + view.width
    }

    /**
     * Down on the header claims the gesture. Up ends the claim, clicks the row if the finger is
     * still on the header, and is never passed to the list. Cancel releases the claim.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchOnPinned = isOnPinned(ev)
            MotionEvent.ACTION_UP -> if (touchOnPinned) {
                touchOnPinned = false
                val view = pinnedView
                if (view != null && isOnPinned(ev)) {
                    performItemClick(view, pinnedPosition, adapter.getItemId(pinnedPosition))
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> touchOnPinned = false
        }
        // While the header owns the gesture, moves are swallowed so the rows beneath it are
        // neither scrolled nor pressed.
        return if (touchOnPinned) true else super.dispatchTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new width changes the width spec, so the header is measured again.
        refreshPinned(true)
    }
}
