/*
 * Draws the page dots from count, selected, fromPosition, toPosition and fraction, which onDraw
 * reads on every frame. At rest fromPosition equals toPosition; during a change, fraction runs
 * from 0 to 1 between them. setSelection drives fraction with a ValueAnimator, while in
 * interactive mode onPageScrolled writes it straight from the swipe offset. setViewPager links a
 * pager through a page-change listener, an adapter-change listener and a DataSetObserver, and
 * releaseViewPager removes all three; a pager named by layout id is linked on attach and released
 * on detach.
 */
package com.brinoria.diya_library.autoimageslider.IndicatorView;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinoria.diya_library.R;
import com.brinoria.diya_library.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * A row (or column) of dots, one per page of a ViewPager, with the current page's dot marked. The
 * change from one page to the next is drawn with the chosen IndicatorAnimationType, either over
 * animationDuration or, with interactive animation, following the swipe.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    /**
     * orientation takes HORIZONTAL or VERTICAL; rtlMode takes RTL_ON (dots always reversed),
     * RTL_OFF (never) or RTL_AUTO (reversed when the layout direction is right to left), as isRtl
     * reads them.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int RTL_ON = 0;
    public static final int RTL_OFF = 1;
    public static final int RTL_AUTO = 2;

    /**
     * setCount and setSelection keep selected below count whenever count is positive; with count 0
     * it is 0 and nothing is drawn.
     */
    private int count;
    private int selected;
    /** Dot the animation leaves, dot it goes to, and how far it has got (0..1). */
    private int fromPosition;
    private int toPosition;
    private float fraction;

    private float radius;
    private float dotPadding;
    private float strokeWidth;
    /**
     * Size of an unselected dot in SCALE, as a share of radius: with radius 3 px it is drawn at
     * 2.1 px.
     */
    private float scaleFactor = 0.7f;
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#33ffffff");
    private long animationDuration = 350;
    private IndicatorAnimationType animationType = IndicatorAnimationType.NONE;
    private int orientation = HORIZONTAL;
    private int rtlMode = RTL_OFF;
    /**
     * When set, updateVisibility makes the view GONE for zero or one page and VISIBLE for two or
     * more, overriding any visibility set from outside.
     */
    private boolean autoVisibility = true;
    private boolean dynamicCount;
    private boolean interactiveAnimation;
    private int viewPagerId = View.NO_ID;

    private ViewPager viewPager;
    /**
     * The adapter countObserver is registered with, kept so it can be unregistered after the pager
     * has switched to another adapter or been released.
     */
    private PagerAdapter observedAdapter;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();

    /**
     * When the pager's adapter is replaced, the observer moves to the new adapter, and count and
     * selection are read from it again.
     */
    private final ViewPager.OnAdapterChangeListener adapterChangeListener =
            (pager, oldAdapter, newAdapter) -> observeAdapter(newAdapter);

    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (dynamicCount && viewPager != null && viewPager.getAdapter() != null) {
                setCount(viewPager.getAdapter().getCount());
                // Count comes first, so setCount has clamped selected before the current page is
                // selected again; with an animation type other than NONE the dot then animates to
                // that page.
                setSelection(viewPager.getCurrentItem());
            }
        }
    };

    public PageIndicatorView(Context context) {
        super(context);
        radius = dp(3);
        dotPadding = dp(3);
        strokeWidth = dp(1);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiyaLibPageIndicatorView);
        animationDuration = a.getInt(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_animationDuration, (int) animationDuration);
        // The attribute's integer is taken as an ordinal of IndicatorAnimationType, so the default
        // 0 picks the enum's first constant, and an unknown value falls back to NONE.
        animationType = typeOf(a.getInt(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_animationType, 0));
        autoVisibility = a.getBoolean(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_autoVisibility, true);
        count = a.getInt(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_count, 0);
        dynamicCount = a.getBoolean(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_dynamicCount, false);
        interactiveAnimation = a.getBoolean(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_interactiveAnimation, false);
        orientation = a.getInt(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_orientation, HORIZONTAL);
        dotPadding = a.getDimension(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_padding, dp(3));
        radius = a.getDimension(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_radius, dp(3));
        rtlMode = a.getInt(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_rtl_mode, RTL_OFF);
        scaleFactor = a.getFloat(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_scaleFactor, 0.7f);
        selected = a.getInt(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_select, 0);
        selectedColor = a.getColor(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_selectedColor, selectedColor);
        strokeWidth = a.getDimension(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_strokeWidth, dp(1));
        unselectedColor = a.getColor(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_unselectedColor, unselectedColor);
        viewPagerId = a.getResourceId(R.styleable.DiyaLibPageIndicatorView_sri_diya_piv_viewPager, View.NO_ID);
        a.recycle();
        fromPosition = toPosition = selected;
        updateVisibility();
    }

    /**
     * Converts dp to pixels for this display: on a density of 2.0, dp(3) is 6 px.
     */
    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static IndicatorAnimationType typeOf(int index) {
        IndicatorAnimationType[] types = IndicatorAnimationType.values();
        return index >= 0 && index < types.length ? types[index] : IndicatorAnimationType.NONE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout may name the pager by id; it is looked up among the siblings.
        if (viewPager == null && viewPagerId != View.NO_ID) {
            ViewParent parent = getParent();
            if (parent instanceof View) {
                View found = ((View) parent).findViewById(viewPagerId);
                if (found instanceof ViewPager) {
                    setViewPager((ViewPager) found);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pager named by id is looked up again when the view is attached once more.
        if (viewPagerId != View.NO_ID) {
            releaseViewPager();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Follows the pages of this pager: each page change, and with dynamic count also the page count
     * whenever the adapter's data changes.
     */
    public void setViewPager(ViewPager pager) {
        releaseViewPager();
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(this);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        observeAdapter(pager.getAdapter());
    }

    private void observeAdapter(PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(countObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(countObserver);
            setCount(adapter.getCount());
            // Reached only with a non-null adapter, which setViewPager and the adapter-change
            // listener pass while viewPager is set; releaseViewPager passes null, so the cleared
            // field is not read.
            setSelection(viewPager.getCurrentItem());
        }
    }

    public void releaseViewPager() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
            viewPager = null;
        }
        observeAdapter(null);
    }

    public void setCount(int count) {
        if (this.count == count) {
            return;
        }
        this.count = count;
        // Example: with 5 pages and dot 4 selected, setCount(3) moves the selection to dot 2 and
        // setCount(0) moves it to 0, both without animation.
        if (selected >= count) {
            selected = Math.max(0, count - 1);
            fromPosition = toPosition = selected;
        }
        updateVisibility();
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getSelection() {
        return selected;
    }

    /**
     * Marks the dot of this page, animating from the current one unless the type is NONE.
     */
    public void setSelection(int position) {
        // Positions outside 0..count-1 are ignored, and so is the current dot unless an animation
        // is running: then, say during a move from 0 to 2, setSelection(2) cancels it and shows
        // dot 2 at rest at once.
        if (position < 0 || position >= count || position == selected && (animator == null || !animator.isRunning())) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // The new move starts from the selected dot, not from the halfway picture: after a move
        // from 0 to 2 is half done, setSelection(3) redraws as a fresh move from 2 to 3.
        int start = selected;
        selected = position;
        if (animationType == IndicatorAnimationType.NONE || animationDuration <= 0) {
            fromPosition = toPosition = position;
            fraction = 0;
            invalidate();
            return;
        }
        fromPosition = start;
        toPosition = position;
        fraction = 0;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(va -> {
            fraction = (float) va.getAnimatedValue();
            // At the end fromPosition takes toPosition, so onDraw sees the rest state and draws
            // only the selected dot.
            if (fraction >= 1f) {
                fromPosition = toPosition;
                fraction = 0;
            }
            invalidate();
        });
        animator.start();
    }

    public void setAnimationType(IndicatorAnimationType type) {
        animationType = type == null ? IndicatorAnimationType.NONE : type;
        // A layout pass, because FILL adds strokeWidth to the measured size.
        requestLayout();
        invalidate();
    }

    public void setAnimationDuration(long millis) {
        animationDuration = millis;
    }

    public void setInteractiveAnimation(boolean interactive) {
        interactiveAnimation = interactive;
    }

    public void setRadius(float px) {
        radius = px;
        requestLayout();
        invalidate();
    }

    public void setDotPadding(float px) {
        dotPadding = px;
        requestLayout();
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
        invalidate();
    }

    public void setRtlMode(int mode) {
        rtlMode = mode;
        invalidate();
    }

    public void setDynamicCount(boolean dynamic) {
        dynamicCount = dynamic;
    }

    private void updateVisibility() {
        if (autoVisibility) {
            setVisibility(count > 1 ? VISIBLE : GONE);
        }
    }

    private boolean isRtl() {
        return rtlMode == RTL_ON
                || rtlMode == RTL_AUTO && getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!interactiveAnimation || animationType == IndicatorAnimationType.NONE) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // An offset of 0 means the pager has settled on position, and the last page has no next
        // dot; both cases draw at rest. Otherwise, at position 1 with offset 0.25, dot 1 keeps
        // 0.75 of the selected look and dot 2 gets 0.25.
        if (positionOffset == 0f || position + 1 >= count) {
            // In interactive mode this is the only place where selected follows the pager, since
            // onPageSelected then does nothing.
            selected = fromPosition = toPosition = position;
            fraction = 0;
        } else {
            fromPosition = position;
            toPosition = position + 1;
            fraction = positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (!interactiveAnimation || animationType == IndicatorAnimationType.NONE) {
            // Without interactive animation the dot moves only once a page is selected, over
            // animationDuration.
            setSelection(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only FILL draws outlines, so only it reserves room for the stroke.
        float stroke = animationType == IndicatorAnimationType.FILL ? strokeWidth : 0;
        // Example: 3 dots of radius 3 px with 3 px between them and no stroke give 3 × 6 + 2 × 3 =
        // 24 px along and 6 px across, before padding; no pages give 0 along.
        int along = count <= 0 ? 0 : (int) Math.ceil(count * (2 * radius + stroke) + (count - 1) * dotPadding);
        int across = (int) Math.ceil(2 * radius + stroke);
        int w = (orientation == VERTICAL ? across : along) + getPaddingLeft() + getPaddingRight();
        int h = (orientation == VERTICAL ? along : across) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /** Centre of dot i along the row (x when horizontal, y when vertical). */
    private float centre(int i) {
        float stroke = animationType == IndicatorAnimationType.FILL ? strokeWidth : 0;
        // In RTL, dot 0 takes the last slot along the row.
        int index = isRtl() ? count - 1 - i : i;
        float start = orientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
        // With no padding, radius 3 px, 3 px gaps and no stroke, the centres are 3, 12 and 21 px,
        // and the last dot ends at the 24 px that onMeasure asked for.
        return start + stroke / 2 + radius + index * (2 * radius + stroke + dotPadding);
    }

    private void drawDot(Canvas canvas, float along, float across, float r, int color, boolean stroke) {
        paint.setColor(color);
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        if (orientation == VERTICAL) {
            canvas.drawCircle(across, along, r, paint);
        } else {
            canvas.drawCircle(along, across, r, paint);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float stroke = animationType == IndicatorAnimationType.FILL ? strokeWidth : 0;
        float across = (orientation == VERTICAL ? getPaddingLeft() : getPaddingTop()) + stroke / 2 + radius;
        boolean moving = fromPosition != toPosition;
        for (int i = 0; i < count; i++) {
            float r = radius;
            int color = unselectedColor;
            boolean outline = false;
            // How much of the selected look dot i has: 1 for the current dot, shared out between
            // the two dots while moving.
            float share;
            if (moving) {
                // Example: moving from dot 1 to dot 2 with fraction 0.25 gives dot 1 a share of
                // 0.75, dot 2 a share of 0.25, and every other dot 0.
                share = i == fromPosition ? 1 - fraction : i == toPosition ? fraction : 0;
            } else {
                share = i == selected ? 1 : 0;
            }
            switch (animationType) {
                case COLOR:
                    color = (Integer) argb.evaluate(share, unselectedColor, selectedColor);
                    break;
                case SCALE:
                    color = (Integer) argb.evaluate(share, unselectedColor, selectedColor);
                    // With radius 3 px and scaleFactor 0.7, a share of 0 gives 2.1 px, 0.5 gives
                    // 2.55 px and 1 gives the full 3 px.
                    r = radius * (scaleFactor + (1 - scaleFactor) * share);
                    break;
                case FILL:
                    color = (Integer) argb.evaluate(share, unselectedColor, selectedColor);
                    // A dot is filled only with the whole selected look; once fraction is above 0,
                    // both moving dots are outlines in their blended colour.
                    outline = share < 1;
                    break;
                case NONE:
                    color = share == 1 ? selectedColor : unselectedColor;
                    break;
                default:
                    // WORM, THIN_WORM and SLIDE draw the marker on top of plain dots.
                    break;
            }
            drawDot(canvas, centre(i), across, r, color, outline);
        }
        switch (animationType) {
            case SLIDE: {
                // The marker moves in a straight line between the two centres: going from 3 px to
                // 12 px, it sits at 7.5 px at fraction 0.5.
                float pos = moving ? centre(fromPosition) + (centre(toPosition) - centre(fromPosition)) * fraction : centre(selected);
                drawDot(canvas, pos, across, radius, selectedColor, false);
                break;
            }
            case WORM:
            case THIN_WORM: {
                // The leading end runs ahead over the first half, the trailing end catches up
                // over the second.
                float from = centre(moving ? fromPosition : selected);
                float to = centre(moving ? toPosition : selected);
                // Example from 3 px to 12 px: at fraction 0.25 head is 7.5 and tail 3; at 0.75
                // head is 12 and tail 7.5. At rest both equal the selected centre, and the rect is
                // one dot long.
                float head = from + (to - from) * Math.min(1f, fraction * 2);
                float tail = from + (to - from) * Math.max(0f, fraction * 2 - 1);
                // min and max keep lo below hi when the move runs backwards or the row is
                // reversed.
                float lo = Math.min(head, tail) - radius;
                float hi = Math.max(head, tail) + radius;
                // THIN_WORM keeps the worm's length but cuts its thickness to one radius.
                float half = animationType == IndicatorAnimationType.THIN_WORM ? radius / 2 : radius;
                if (orientation == VERTICAL) {
                    rect.set(across - half, lo, across + half, hi);
                } else {
                    rect.set(lo, across - half, hi, across + half);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(selectedColor);
                canvas.drawRoundRect(rect, radius, radius, paint);
                break;
            }
            default:
                break;
        }
    }
}
