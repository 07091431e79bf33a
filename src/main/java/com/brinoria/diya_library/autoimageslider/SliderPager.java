package com.brinoria.diya_library.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The pager inside SliderView. A page change that the slider makes runs for the slider's own
 * animation duration instead of the pager's speed-based one.
 */
public class SliderPager extends ViewPager {

    /**
     * Page transformer of the slider animations (see Transformations/).
     */
    public interface PageTransformer extends ViewPager.PageTransformer {
    }

    private FixedDurationScroller mScroller;

    public SliderPager(Context context) {
        super(context);
        initScroller();
    }

    public SliderPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * ViewPager gives no way to set its scroll duration, so its scroller is replaced by one with a
     * fixed duration. If that field can't be reached the pager keeps its own scroller.
     */
    private void initScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            mScroller = new FixedDurationScroller(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {
            mScroller = null;
        }
    }

    /**
     * @param millis duration of each page change, in milliseconds
     */
    public void setScrollDuration(int millis) {
        if (mScroller != null) {
            mScroller.duration = millis;
        }
    }

    private static class FixedDurationScroller extends Scroller {
        int duration = 250;

        FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
