// Stand-in for the com.devlomi circularstatusview library view (CircularStatusView), which no served
// artifact provides. Written from the app's callers: the home story item (template 21) sets the
// number of portions (one per story) and a colour for each portion (viewed / not viewed), and this
// view draws the ring around the story image as that many arcs separated by small gaps.
package com.devlomi.circularstatusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

public class CircularStatusView extends View {

    private static final float PORTION_WIDTH_DP = 3f;
    private static final float GAP_DEGREES = 6f;
    private static final int DEFAULT_PORTION_COLOR = Color.LTGRAY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final SparseIntArray portionColors = new SparseIntArray();
    private int portionsCount = 0;

    public CircularStatusView(Context context) {
        this(context, null);
    }

    public CircularStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(PORTION_WIDTH_DP * context.getResources().getDisplayMetrics().density);
    }

    /** Splits the ring into count arcs; colours set earlier are dropped. */
    public void setPortionsCount(int count) {
        portionsCount = Math.max(count, 0);
        portionColors.clear();
        invalidate();
    }

    /** Colours the arc at index (0 is the first arc clockwise from the top). */
    public void setPortionColorForIndex(int index, int color) {
        if (index < 0 || index >= portionsCount) {
            throw new IllegalArgumentException("Index " + index + " is out of range for " + portionsCount + " portions");
        }
        portionColors.put(index, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (portionsCount == 0) {
            return;
        }
        float half = paint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float step = 360f / portionsCount;
        float gap = portionsCount == 1 ? 0f : Math.min(GAP_DEGREES, step / 2f);
        for (int i = 0; i < portionsCount; i++) {
            paint.setColor(portionColors.get(i, DEFAULT_PORTION_COLOR));
            canvas.drawArc(oval, -90f + i * step + gap / 2f, step - gap, false, paint);
        }
    }
}
