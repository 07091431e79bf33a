/*
 * Page transformer that holds each page in place and rotates it about its horizontal axis, so
 * pages flip rather than slide; only the page within half a page of centre is visible.
 */
package com.brinoria.diya_library.autoimageslider.Transformations;

import android.view.View;

import com.brinoria.diya_library.autoimageslider.SliderPager;

public class VerticalShutTransformation implements SliderPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Cancels the pager's own horizontal scroll so every page stays at the same spot.
        view.setTranslationX(-position * view.getWidth());
        view.setCameraDistance(1000000000);
        if ((double) position < 0.5 && (double) position > -0.5) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]

            view.setAlpha(1);
            // At -0.5 this is 180 × 1.5 = 270 degrees; at 0 it is 360.
            view.setRotationX((180 * (1 - Math.abs(position) + 1)));

        } else if (position <= 1) { // (0,1]

            view.setAlpha(1);
            view.setRotationX((-180 * (1 - Math.abs(position) + 1)));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);


        }


    }
}
