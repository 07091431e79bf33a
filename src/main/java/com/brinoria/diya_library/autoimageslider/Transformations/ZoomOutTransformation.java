package com.brinoria.diya_library.autoimageslider.Transformations;

import android.view.View;

import com.brinoria.diya_library.autoimageslider.SliderPager;

/**
 * Shrinks and fades pages as they move off center, down to fixed minimums.
 */
public class ZoomOutTransformation implements SliderPager.PageTransformer {
    /**
     * Example: position 0.2 gives scale and alpha 0.8. Position 0.5 gives scale 0.65, clamped up
     * from 0.5, and alpha 0.5.
     */
    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(View view, float position) {

        // Pages beyond one step are only hidden. They keep the scale set on their last visible
        // frame.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            view.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));

            // Fade the page (between MIN_ALPHA and 1)
            view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);

        }

    }
}
