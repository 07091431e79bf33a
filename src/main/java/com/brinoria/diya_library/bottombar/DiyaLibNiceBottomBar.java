/*
 * Builds the bar from styled attributes and a parsed menu resource, and keeps the items in menu
 * order, with each item's index as its position. All geometry comes from splitting the width
 * inside the padding into equal slots: itemAt maps a touch x to a slot, and itemCentre gives a
 * slot's centre for drawing and for the indicator. indicatorLocation holds the indicator's current
 * x. A ValueAnimator moves it on setActiveItem, and onSizeChanged snaps it into place because the
 * slot centres depend on the width. A GestureDetector turns touches into taps and long presses,
 * and onDraw repaints the icons, titles and indicator from the current state.
 */
package com.brinoria.diya_library.bottombar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.brinoria.diya_library.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home tab bar: one item (icon over title) per item of the menu resource named by the menu
 * attr. The active item is drawn in the active text colour with an indicator line, which slides to
 * a newly chosen item. A tap on another item makes it active and calls onItemSelected; a tap on the
 * active item calls onItemReselected; a long press calls onItemLongClick. Setting the active item
 * from code calls none of them.
 */
public class DiyaLibNiceBottomBar extends View {

    /** indicatorGravity values. */
    private static final int INDICATOR_TOP = 0;

    /** indicatorInterpolator values, in this order. */
    private static final Interpolator[] INTERPOLATORS = {
            new LinearInterpolator(), new AccelerateInterpolator(), new DecelerateInterpolator(),
            new AccelerateDecelerateInterpolator(), new AnticipateInterpolator(),
            new OvershootInterpolator(), new AnticipateOvershootInterpolator(), new BounceInterpolator()
    };

    /**
     * One menu entry; the title is never null, but the icon is null when the menu gives no icon
     * resource.
     */
    private static class Item {
        final String title;
        final Drawable icon;

        Item(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    private final List<Item> items = new ArrayList<>();
    /**
     * This value is not range-checked; an index outside the items leaves no item drawn as active.
     */
    private int activeItem;
    private int barBackgroundColor = Color.WHITE;
    private int textColor = Color.parseColor("#757575");
    private int textColorActive = Color.parseColor("#212121");
    private int indicatorColor = Color.parseColor("#212121");
    private boolean indicatorEnabled = true;
    /**
     * Only 0 (INDICATOR_TOP) puts the line at the top; 1 and every other value put it at the
     * bottom.
     */
    private int indicatorGravity = 1;
    private float indicatorWidth;
    private float iconSize;
    private float iconMargin;
    /**
     * This default is the AccelerateDecelerateInterpolator, matching the attribute default of 3.
     */
    private Interpolator indicatorInterpolator = INTERPOLATORS[3];

    /** Centre x of the indicator; it moves from item to item. */
    private float indicatorLocation = -1;
    private ValueAnimator indicatorAnimator;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    /**
     * The callbacks default to no-ops, so the gesture code calls them without a null check.
     */
    private Function1<Integer, Unit> onItemSelected = index -> Unit.INSTANCE;
    private Function1<Integer, Unit> onItemReselected = index -> Unit.INSTANCE;
    private Function1<Integer, Unit> onItemLongClick = index -> Unit.INSTANCE;

    public DiyaLibNiceBottomBar(Context context) {
        this(context, null);
    }

    public DiyaLibNiceBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiyaLibNiceBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiyaLibNiceBottomBar, defStyleAttr, 0);
        activeItem = a.getInt(R.styleable.DiyaLibNiceBottomBar_sri_diya_activeItem, 0);
        barBackgroundColor = a.getColor(R.styleable.DiyaLibNiceBottomBar_sri_diya_backgroundColor, barBackgroundColor);
        iconMargin = a.getDimension(R.styleable.DiyaLibNiceBottomBar_sri_diya_iconMargin, dp(4));
        iconSize = a.getDimension(R.styleable.DiyaLibNiceBottomBar_sri_diya_iconSize, dp(18));
        indicatorColor = a.getColor(R.styleable.DiyaLibNiceBottomBar_sri_diya_indicatorColor, indicatorColor);
        indicatorEnabled = a.getBoolean(R.styleable.DiyaLibNiceBottomBar_sri_diya_indicatorEnabled, true);
        indicatorGravity = a.getInt(R.styleable.DiyaLibNiceBottomBar_sri_diya_indicatorGravity, 1);
        int interpolator = a.getInt(R.styleable.DiyaLibNiceBottomBar_sri_diya_indicatorInterpolator, 3);
        // An out-of-range attribute value keeps the default interpolator instead of throwing.
        if (interpolator >= 0 && interpolator < INTERPOLATORS.length) {
            indicatorInterpolator = INTERPOLATORS[interpolator];
        }
        indicatorWidth = a.getDimension(R.styleable.DiyaLibNiceBottomBar_sri_diya_indicatorWidth, dp(3));
        // A value of 0 means the attribute is not set; both the font and the menu are applied only
        // when they are nonzero.
        int font = a.getResourceId(R.styleable.DiyaLibNiceBottomBar_sri_diya_itemFontFamily, 0);
        int menu = a.getResourceId(R.styleable.DiyaLibNiceBottomBar_sri_diya_menu, 0);
        textColor = a.getColor(R.styleable.DiyaLibNiceBottomBar_sri_diya_textColor, textColor);
        textColorActive = a.getColor(R.styleable.DiyaLibNiceBottomBar_sri_diya_textColorActive, textColorActive);
        // The default text size is 11sp, converted to pixels.
        textPaint.setTextSize(a.getDimension(R.styleable.DiyaLibNiceBottomBar_sri_diya_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics())));
        a.recycle();

        // Centre alignment lets onDraw pass each item's centre x straight to drawText.
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (font != 0) {
            Typeface typeface = ResourcesCompat.getFont(context, font);
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }
        }
        indicatorPaint.setStyle(Paint.Style.STROKE);
        // Round caps extend the line by half the stroke width past each end.
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        if (menu != 0) {
            parseMenu(menu);
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the view claim the gesture, so the detector also
                // gets the later events it needs for tap-up and long press.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int index = itemAt(e.getX());
                if (index < 0) {
                    return false;
                }
                // performClick runs the click for accessibility and any OnClickListener before the
                // bar's own callbacks.
                performClick();
                if (index == activeItem) {
                    onItemReselected.invoke(index);
                } else {
                    // The item is made active before the callback runs, so getActiveItem already
                    // returns the new index inside onItemSelected.
                    setActiveItem(index);
                    onItemSelected.invoke(index);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int index = itemAt(e.getX());
                if (index >= 0) {
                    onItemLongClick.invoke(index);
                }
            }
        });
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Reads the items (android:title, android:icon) of a menu resource.
     */
    private void parseMenu(int menuRes) {
        // Try-with-resources closes the parser even when reading fails.
        try (XmlResourceParser parser = getResources().getXml(menuRes)) {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                // Only item start tags are used; other tags such as group or menu are skipped, so
                // nested items are read into one flat list.
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                String title = "";
                Drawable icon = null;
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String name = parser.getAttributeName(i);
                    // This returns 0 when the attribute is a literal rather than a resource
                    // reference.
                    int res = parser.getAttributeResourceValue(i, 0);
                    if ("title".equals(name)) {
                        // The title can be a string resource or literal text; an item with no
                        // title gets an empty string.
                        title = res != 0 ? getContext().getString(res) : parser.getAttributeValue(i);
                    } else if ("icon".equals(name) && res != 0) {
                        icon = ContextCompat.getDrawable(getContext(), res);
                        if (icon != null) {
                            // Mutating a wrapped copy keeps the tint set in onDraw from changing
                            // the shared drawable that other users of the same resource see.
                            icon = DrawableCompat.wrap(icon).mutate();
                        }
                    }
                }
                items.add(new Item(title, icon));
            }
        } catch (Exception e) {
            // Any failure is wrapped, so a bad menu makes the constructor throw.
            throw new IllegalArgumentException("Cannot read the bottom bar menu", e);
        }
    }

    public int getActiveItem() {
        return activeItem;
    }

    /**
     * Makes this item the active one and slides the indicator to it; no callback is called.
     */
    public void setActiveItem(int pos) {
        activeItem = pos;
        // The index is stored even when it is out of range; animateIndicator then returns without
        // moving the indicator.
        animateIndicator(pos);
        invalidate();
    }

    public Function1<Integer, Unit> getOnItemSelected() {
        return onItemSelected;
    }

    public void setOnItemSelected(Function1<Integer, Unit> onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public Function1<Integer, Unit> getOnItemReselected() {
        return onItemReselected;
    }

    public void setOnItemReselected(Function1<Integer, Unit> onItemReselected) {
        this.onItemReselected = onItemReselected;
    }

    public Function1<Integer, Unit> getOnItemLongClick() {
        return onItemLongClick;
    }

    public void setOnItemLongClick(Function1<Integer, Unit> onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    private float itemWidth() {
        // Example: a width of 1080 with no padding and 4 items gives 270 px per item.
        return items.isEmpty() ? 0 : (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / items.size();
    }

    private float itemCentre(int index) {
        // Example: with 270 px items, index 1 is centred at 0 + 270 × 1.5 = 405.
        return getPaddingLeft() + itemWidth() * (index + 0.5f);
    }

    private int itemAt(float x) {
        float width = itemWidth();
        if (width <= 0) {
            return -1;
        }
        // Integer truncation picks the slot: x = 600 gives 600 / 270 = 2.22, so index 2.
        int index = (int) ((x - getPaddingLeft()) / width);
        return index >= 0 && index < items.size() ? index : -1;
    }

    private void animateIndicator(int pos) {
        if (indicatorAnimator != null) {
            indicatorAnimator.cancel();
        }
        // A width of 0 means layout hasn't happened yet, so there are no slot positions to animate
        // between.
        if (getWidth() == 0 || pos < 0 || pos >= items.size()) {
            // Not laid out yet: onSizeChanged places the indicator.
            return;
        }
        // The animation starts where the indicator is now; if it has never been placed (−1), it
        // starts at the target, so it appears there without sliding.
        indicatorAnimator = ValueAnimator.ofFloat(indicatorLocation < 0 ? itemCentre(pos) : indicatorLocation, itemCentre(pos));
        indicatorAnimator.setDuration(300);
        indicatorAnimator.setInterpolator(indicatorInterpolator);
        indicatorAnimator.addUpdateListener(animation -> {
            indicatorLocation = (float) animation.getAnimatedValue();
            invalidate();
        });
        indicatorAnimator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indicatorAnimator != null) {
            indicatorAnimator.cancel();
        }
        // The slot centres change with the width, so the indicator jumps to the active item
        // instead of finishing a slide to a stale x.
        indicatorLocation = itemCentre(activeItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height holds the icon, the margin, one line of text, twice the indicator width and
        // 12dp of slack. With the defaults this is 18 + 4 + text + 6 + 12 dp before padding.
        float content = iconSize + iconMargin + (fm.descent - fm.ascent) + 2 * indicatorWidth + dp(12);
        int height = (int) Math.ceil(content) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The fill covers the whole canvas, padding included.
        canvas.drawColor(barBackgroundColor);
        if (items.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float block = iconSize + iconMargin + textHeight;
        float inner = getHeight() - getPaddingTop() - getPaddingBottom();
        // The icon and title are centred as one block in the height inside the padding.
        float iconTop = getPaddingTop() + (inner - block) / 2;
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            int color = i == activeItem ? textColorActive : textColor;
            float cx = itemCentre(i);
            if (item.icon != null) {
                // Each frame sets the tint again, so a change of activeItem recolours the icon on
                // the next draw.
                DrawableCompat.setTint(item.icon, color);
                item.icon.setBounds((int) (cx - iconSize / 2), (int) iconTop,
                        (int) (cx + iconSize / 2), (int) (iconTop + iconSize));
                item.icon.draw(canvas);
            }
            textPaint.setColor(color);
            // The ascent is negative, so subtracting it moves the baseline down far enough that
            // the top of the text sits just below the icon and margin.
            canvas.drawText(item.title, cx, iconTop + iconSize + iconMargin - fm.ascent, textPaint);
        }
        if (indicatorEnabled && indicatorLocation >= 0) {
            indicatorPaint.setColor(indicatorColor);
            indicatorPaint.setStrokeWidth(indicatorWidth);
            // The stroke is centred on y, so insetting by a full indicator width leaves half a
            // stroke of gap from the padded edge.
            float y = indicatorGravity == INDICATOR_TOP ? getPaddingTop() + indicatorWidth
                    : getHeight() - getPaddingBottom() - indicatorWidth;
            // The line runs a quarter of a slot each way from the centre, so it covers half the
            // item; with 270 px items it is 135 px long, plus the round caps.
            float half = itemWidth() / 4;
            canvas.drawLine(indicatorLocation - half, y, indicatorLocation + half, y, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets each event first; the base View handles the event only when the
        // detector doesn't consume it.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
