/*
 * Builds the pager and page indicator in code, configures both from the DiyaLibSliderView
 * attributes, and drives the auto cycle from one Runnable on a main-thread Handler that posts
 * itself again after each step. Two flags gate the cycle: mIsAutoCycle must be on, and mCycling
 * records that startAutoCycle was called. Touch, attach and detach either cancel the pending post
 * or post it again for a full interval. Each tick calls slideToNextPosition, which picks the next
 * index from the adapter's count, the current item and the direction.
 */
package com.brinoria.diya_library.autoimageslider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.autoimageslider.IndicatorView.PageIndicatorView;
import com.brinoria.diya_library.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.brinoria.diya_library.autoimageslider.Transformations.VerticalShutTransformation;
import com.brinoria.diya_library.autoimageslider.Transformations.ZoomOutTransformation;

/**
 * Image slider: a pager of the adapter's pages with a page indicator over it. With auto cycle on,
 * startAutoCycle moves to the next page every scrollTimeInSec seconds in autoCycleDirection; a
 * touch on the pages holds the cycle until the finger lifts.
 */
public class SliderView extends FrameLayout {

    /** Auto cycle directions: forward wrapping to the first page, backward, or to and fro. */
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    /**
     * Bound to the main looper, so the cycle runs on the UI thread where the pager can be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SliderPager mSliderPager;
    private PageIndicatorView mPagerIndicator;
    private SliderViewAdapter<?> mAdapter;

    private boolean mIsAutoCycle;
    private int mScrollTimeInSec = 2;
    private int mAutoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    /** Where a to-and-fro cycle is heading. */
    private boolean mCycleForth = true;
    /** startAutoCycle has been called. */
    private boolean mCycling;

    /**
     * There is only this one Runnable instance, so removeCallbacks(mCycleRunnable) cancels every
     * pending post of it.
     */
    private final Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            slideToNextPosition();
            // It posts itself again only while auto cycle is on; once setAutoCycle(false) is
            // called, the chain ends after the current tick.
            if (mIsAutoCycle) {
                // Multiplying by a long avoids int overflow for large second counts; for example,
                // 3 seconds becomes a 3000 ms delay.
                mHandler.postDelayed(this, mScrollTimeInSec * 1000L);
            }
        }
    };

    public SliderView(Context context) {
        super(context);
        init(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, AttributeSet attrs) {
        // The pager is added before the indicator, so FrameLayout draws the indicator on top of
        // the pages.
        mSliderPager = new SliderPager(context);
        addView(mSliderPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPagerIndicator = new PageIndicatorView(context);
        mPagerIndicator.setDynamicCount(true);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mPagerIndicator, indicatorParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiyaLibSliderView);
        // The default of 250 ms is the same as the FixedDurationScroller default.
        mSliderPager.setScrollDuration(a.getInt(R.styleable.DiyaLibSliderView_sri_diya_sliderAnimationDuration, 250));
        mAutoCycleDirection = a.getInt(R.styleable.DiyaLibSliderView_sri_diya_sliderAutoCycleDirection, AUTO_CYCLE_DIRECTION_RIGHT);
        mIsAutoCycle = a.getBoolean(R.styleable.DiyaLibSliderView_sri_diya_sliderAutoCycleEnabled, false);
        mPagerIndicator.setAnimationDuration(a.getInt(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorAnimationDuration, 350));
        boolean indicatorEnabled = a.getBoolean(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorEnabled, true);
        indicatorParams.gravity = a.getInt(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorGravity, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // The single margin is the fallback for each side; if only marginBottom is set, the other
        // three sides get this value, 12dp by default.
        int margin = (int) a.getDimension(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorMargin, dp(12));
        indicatorParams.setMargins(
                (int) a.getDimension(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorMarginLeft, margin),
                (int) a.getDimension(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorMarginTop, margin),
                (int) a.getDimension(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorMarginRight, margin),
                (int) a.getDimension(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorMarginBottom, margin));
        mPagerIndicator.setOrientation(a.getInt(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorOrientation, PageIndicatorView.HORIZONTAL));
        mPagerIndicator.setDotPadding(a.getDimension(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorPadding, dp(3)));
        mPagerIndicator.setRadius(a.getDimension(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorRadius, dp(2)));
        mPagerIndicator.setRtlMode(a.getInt(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorRtlMode, PageIndicatorView.RTL_OFF));
        mPagerIndicator.setSelectedColor(a.getColor(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorSelectedColor, Color.parseColor("#ffffff")));
        mPagerIndicator.setUnselectedColor(a.getColor(R.styleable.DiyaLibSliderView_sri_diya_sliderIndicatorUnselectedColor, Color.parseColor("#33ffffff")));
        mScrollTimeInSec = a.getInt(R.styleable.DiyaLibSliderView_sri_diya_sliderScrollTimeInSec, 2);
        // This value is only read here; the cycle starts at the end of init, after the touch
        // listener is in place.
        boolean startAutoCycle = a.getBoolean(R.styleable.DiyaLibSliderView_sri_diya_sliderStartAutoCycle, false);
        // Every attribute has been read by this point, because the TypedArray can't be used after
        // recycle.
        a.recycle();

        mPagerIndicator.setLayoutParams(indicatorParams);
        if (!indicatorEnabled) {
            removeView(mPagerIndicator);
        }
        mPagerIndicator.setViewPager(mSliderPager);

        // A finger on the pages holds the cycle; lifting it starts a full interval again.
        mSliderPager.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                mHandler.removeCallbacks(mCycleRunnable);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mCycling && mIsAutoCycle) {
                mHandler.removeCallbacks(mCycleRunnable);
                mHandler.postDelayed(mCycleRunnable, mScrollTimeInSec * 1000L);
            }
            // Returning false lets the pager still handle the event, so swipes keep working.
            return false;
        });
        if (startAutoCycle) {
            startAutoCycle();
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        // The adapter is kept here so that slideToNextPosition can read its page count.
        mAdapter = adapter;
        mSliderPager.setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        mPagerIndicator.setAnimationType(animation);
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // SIMPLETRANSFORMATION falls into default, where a null transformer gives the plain slide.
        // Because this is a switch on an enum, a null animation throws NullPointerException.
        switch (animation) {
            case VERTICALSHUTTRANSFORMATION:
                mSliderPager.setPageTransformer(false, new VerticalShutTransformation());
                break;
            case ZOOMOUTTRANSFORMATION:
                mSliderPager.setPageTransformer(false, new ZoomOutTransformation());
                break;
            default:
                mSliderPager.setPageTransformer(false, null);
                break;
        }
    }

    public int getAutoCycleDirection() {
        return mAutoCycleDirection;
    }

    public void setAutoCycleDirection(int direction) {
        // Any value other than LEFT or BACK_AND_FORTH moves forward, because the final else branch
        // in slideToNextPosition handles it.
        mAutoCycleDirection = direction;
    }

    public int getScrollTimeInSec() {
        return mScrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        // A post that is already pending keeps its old delay; the new interval applies from the
        // next post.
        mScrollTimeInSec = seconds;
    }

    public boolean isAutoCycle() {
        return mIsAutoCycle;
    }

    /**
     * Turning it off stops a running cycle; turning it on takes effect with startAutoCycle.
     */
    public void setAutoCycle(boolean autoCycle) {
        mIsAutoCycle = autoCycle;
        if (!autoCycle) {
            mHandler.removeCallbacks(mCycleRunnable);
        }
    }

    /**
     * Starts the cycle afresh: the next page comes after a full interval.
     */
    public void startAutoCycle() {
        // This flag is set even when auto cycle is off. Turning auto cycle on later does not post
        // anything by itself, but the next touch-up or attach does.
        mCycling = true;
        // Removing the pending post first means that calling this twice never leaves two runnables
        // pending.
        mHandler.removeCallbacks(mCycleRunnable);
        if (mIsAutoCycle) {
            mHandler.postDelayed(mCycleRunnable, mScrollTimeInSec * 1000L);
        }
    }

    /**
     * Sets the pager's padding, and whether pages are clipped to it; unclipped, the neighbouring
     * pages show in the padding.
     */
    public void clipToPadding(boolean clip, int left, int top, int right, int bottom) {
        mSliderPager.setClipToPadding(clip);
        mSliderPager.setPadding(left, top, right, bottom);
    }

    private void slideToNextPosition() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // With no adapter or only one page nothing moves, but the Runnable still posts itself
        // again.
        if (count <= 1) {
            return;
        }
        int current = mSliderPager.getCurrentItem();
        int next;
        // Example with 3 pages: from 0 it sets forth and moves to 1, then to 2; at 2 it sets back
        // and moves to 1, then to 0, where it turns around again.
        if (mAutoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (current == 0) {
                mCycleForth = true;
            } else if (current == count - 1) {
                mCycleForth = false;
            }
            next = mCycleForth ? current + 1 : current - 1;
        } else if (mAutoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
            // Backward wraps around: from page 0 it moves to the last page.
            next = current == 0 ? count - 1 : current - 1;
        } else {
            // Forward wraps around: with 4 pages, from page 3 it moves to 0.
            next = current == count - 1 ? 0 : current + 1;
        }
        // The smooth scroll runs for the fixed duration given to setScrollDuration.
        mSliderPager.setCurrentItem(next, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A recycled row comes back without a new bind, so its cycle carries on.
        if (mCycling && mIsAutoCycle) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is cancelled; mCycling stays set, so onAttachedToWindow can resume
        // the cycle.
        mHandler.removeCallbacks(mCycleRunnable);
        super.onDetachedFromWindow();
    }
}
