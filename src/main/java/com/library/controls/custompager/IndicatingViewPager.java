/*
 * Lays a row of round page bullets along the bottom of a pager frame and redraws them to mark the
 * current page. setViewPager must come first: it reads the page count from the pager's adapter,
 * makes the pager the only child, then builds the bullet row on top of it. The rebuild methods
 * later clear and refill that same row with a highlighted bullet at a given index. The two inner
 * view classes paint each bullet on every draw from the shared color, radius and stroke fields, so
 * color setters take effect at the next redraw.
 */
package com.library.controls.custompager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.library.R;

public class IndicatingViewPager extends FrameLayout {

    /**
     * Page count read from the adapter in setViewPager; onIndicatorPageChangeListener draws this
     * many bullets.
     */
    private int mCount;
    private Context mContext;
    /**
     * Always this view itself; the pager and the bullet row are both added to it.
     */
    private FrameLayout layout;
    private LinearLayout bulletLayout;
    private CustomViewPager mCustomViewPager;

    private int highLightColor;
    private int nonHighLightColor;
    private int indicatorLayoutBackground;

    private int topPadding, bottomPadding;
    /**
     * Pixel sizes: each bullet cell is radius * 2 + circleMargin wide and tall.
     */
    private int radius, circleMargin;
    int dpSize;
    /**
     * One dp in pixels, set only by the attribute constructor; the other constructors leave it at
     * 0, which Paint treats as a one-pixel hairline stroke.
     */
    float strokeWidth;

    public IndicatingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView, 0, 0);

        this.highLightColor = styledAttributes.getInteger(R.styleable.IndicatorView_setHighLightColor, Color.DKGRAY);
        this.nonHighLightColor = styledAttributes.getInteger(R.styleable.IndicatorView_setNonHighLightColor, Color.BLUE);
        this.indicatorLayoutBackground = styledAttributes.getInteger(R.styleable.IndicatorView_setIndicatorLayoutBackground, Color.TRANSPARENT);
        this.topPadding = styledAttributes.getDimensionPixelSize(R.styleable.IndicatorView_setTopPadding, 0);
        // The defaults of 5 here are raw pixels, not dp, used when the attribute is missing.
        this.radius = styledAttributes.getDimensionPixelSize(R.styleable.IndicatorView_setRadius, 5);
        this.circleMargin = styledAttributes.getDimensionPixelSize(R.styleable.IndicatorView_setCircleMargin, 5);
        this.bottomPadding = styledAttributes.getDimensionPixelSize(R.styleable.IndicatorView_setBottomPadding, 0);
        dpSize = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, at a density of 2 this gives 2 pixels, so unselected bullets are filled at
        // radius - 2 and outlined with a 2-pixel stroke.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize, metrics);
        layout = this;
        styledAttributes.recycle();
    }

    public IndicatingViewPager(Context context) {
        super(context);
        this.mContext = context;

        this.nonHighLightColor = Color.rgb(131, 129, 114);
        this.highLightColor = Color.rgb(255, 255, 255);
        this.radius = 5;
        this.circleMargin = 5;
        layout = this;
    }

    public IndicatingViewPager(Context context, String textColor, int background) {
        super(context);
        this.mContext = context;

        this.nonHighLightColor = Color.rgb(255, 255, 255);
        this.highLightColor = Color.rgb(255, 0, 0);
        this.radius = 12;
        this.circleMargin = 11;
        this.indicatorLayoutBackground = background;
        layout = this;
    }

    /**
     * Read both when sizing cells and when drawing, so a change before a rebuild draws circles in
     * cells of the old size.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Used only when cells are sized during a rebuild.
     */
    public void setCircleMargin(int marginWidht) {
        this.circleMargin = marginWidht;
    }

    /**
     * The pager must already have an adapter, as its count is read first; all earlier children,
     * including an old bullet row, are removed so the pager sits underneath and the new row is
     * drawn over it.
     */
    public void setViewPager(CustomViewPager view) {
        this.mCount = view.getAdapter().getCount();
        layout.removeAllViews();
        layout.addView(view);
        this.mCustomViewPager = view;
        setPagerinLayoiut(mCount);
    }

    /**
     * Empties both the frame and the bullet row and drops the pager and context references.
     */
    public void removeViewPager() {
        if (this.layout != null)
            this.layout.removeAllViews();
        this.mCustomViewPager = null;
        this.mContext = null;
        if (this.bulletLayout != null)
            this.bulletLayout.removeAllViews();
    }

    /**
     * Only valid after setViewPager, which sets mCustomViewPager.
     */
    public int getCurrentPagerPosition() {
        return mCustomViewPager.getCurrentItem();
    }

    /**
     * Always creates a fresh row and appends it to the frame, so calling it twice without
     * setViewPager in between leaves two rows stacked.
     */
    public void setPagerinLayoiut(int count) {
        bulletLayout = new LinearLayout(mContext);
        FrameLayout.LayoutParams lpView = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lpView.gravity = Gravity.BOTTOM;
        bulletLayout.setLayoutParams(lpView);

        bulletLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Left padding is a fixed 10 pixels; top and bottom come from attributes.
        bulletLayout.setPadding(10, topPadding, 0, bottomPadding);
        bulletLayout.setBackgroundColor(indicatorLayoutBackground);
        bulletLayout.setGravity(Gravity.CENTER);

        // With zero or one page the row is still added but left empty, so no lone bullet shows.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                LinearLayout circleCell = new LinearLayout(mContext);
                // Worked example: radius 5 and circleMargin 5 give a 15 by 15 cell; the circle is
                // drawn at (5, 5) with radius 5, filling the top-left 10 pixels and leaving 5
                // pixels of space to its right and below.
                circleCell
                        .setLayoutParams(new FrameLayout.LayoutParams(
                                (radius * 2 + circleMargin),
                                radius * 2 + circleMargin));

                circleCell.setOrientation(LinearLayout.VERTICAL);
                View view;
                if (i == 0) {
                    // The first bullet is drawn highlighted when the row is built.
                    view = new myCircleViewHighlight(mContext);
                } else {
                    view = new myCircleView(mContext);
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                // Each bullet's id is its page index.
                view.setId(i);
                view.setLayoutParams(lp);
                circleCell.addView(view);
                bulletLayout.addView(circleCell);

            }

        }

        // Added last, so the FrameLayout draws the row above the pager.
        this.layout.addView(bulletLayout);
    }

    /**
     * Reuses the row made by setPagerinLayoiut rather than creating one, so that must have run
     * when count is above one; a pSelectItem outside 0 to count - 1 leaves every bullet
     * unhighlighted.
     */
    public void RefreshPagerinLayoiut(int count, int pSelectItem) {
        if (bulletLayout != null)
            bulletLayout.removeAllViews();

        if (count > 1) {
            for (int i = 0; i < count; i++) {
                LinearLayout circleCell = new LinearLayout(mContext);
                circleCell
                        .setLayoutParams(new FrameLayout.LayoutParams(
                                (radius * 2 + circleMargin),
                                radius * 2 + circleMargin));

                circleCell.setOrientation(LinearLayout.VERTICAL);
                View view;
                if (i == pSelectItem) {
                    view = new myCircleViewHighlight(mContext);
                } else {
                    view = new myCircleView(mContext);
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                view.setId(i);
                view.setLayoutParams(lp);
                circleCell.addView(view);
                bulletLayout.addView(circleCell);

            }

        }

    }

    /**
     * Unlike RefreshPagerinLayoiut this uses the stored mCount and has no count > 1 check, so a
     * single page still gets one highlighted bullet; bulletLayout must already exist from
     * setPagerinLayoiut.
     */
    public void onIndicatorPageChangeListener(int position) {
        bulletLayout.removeAllViews();

        for (int i = 0; i < mCount; i++) {
            LinearLayout circleCell = new LinearLayout(mContext);
            circleCell
                    .setLayoutParams(new FrameLayout.LayoutParams(
                            (radius * 2 + circleMargin),
                            radius * 2 + circleMargin));

            circleCell.setOrientation(LinearLayout.VERTICAL);
            View view;
            if (i == position) {
                view = new myCircleViewHighlight(mContext);
            } else {
                view = new myCircleView(mContext);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            view.setId(i);
            circleCell.addView(view);
            bulletLayout.addView(circleCell);

        }
    }

    /**
     * Colors are read in onDraw, so the change shows on existing bullets at their next redraw.
     */
    public void setNonHighLightColor(int nonHighLightColor) {
        this.nonHighLightColor = nonHighLightColor;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    /**
     * Applied only when setPagerinLayoiut builds a new row.
     */
    public void setIndicatorLayoutBackground(int indicatorLayoutBackground) {
        this.indicatorLayoutBackground = indicatorLayoutBackground;
    }

    /**
     * Selected bullet: a solid circle of highLightColor centered at (radius, radius).
     */
    private class myCircleViewHighlight extends View {
        Paint myPaint = new Paint();

        public myCircleViewHighlight(Context context) {
            super(context);
        }

        protected void onDraw(Canvas canvas) {
            myPaint.setColor(highLightColor);
            myPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(radius, radius, radius, myPaint);
        }
    }

    /**
     * Unselected bullet: filled with nonHighLightColor, then outlined in highLightColor on the
     * same circle, shrunk by strokeWidth so the outline stays inside the radius.
     */
    private class myCircleView extends View {
        Paint myPaint;

        public myCircleView(Context context) {
            super(context);
            myPaint = new Paint();
            myPaint.setStrokeWidth(strokeWidth);
        }

        protected void onDraw(Canvas canvas) {
            myPaint.setColor(nonHighLightColor);
            myPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(radius, radius, radius - strokeWidth, myPaint);
            // The one Paint is shared by both passes, so its color and style are set again before
            // each circle on every draw.
            myPaint.setColor(highLightColor);
            myPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(radius, radius, radius - strokeWidth, myPaint);
        }
    }

}
