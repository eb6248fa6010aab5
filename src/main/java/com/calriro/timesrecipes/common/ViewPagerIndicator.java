/*
 * Draws a centered row of dots, sized from the screen density, and keeps it in step with a
 * ViewPager. setPager attaches two listeners. A page-change listener stores the selected index and
 * redraws. A data-set observer on the pager's adapter recounts the pages through updateCount,
 * which remeasures and redraws. onMeasure and onDraw use the same row-width formula, so the
 * measured size and the drawn row agree. Drawing reads only mCount and mSelected.
 */
package com.calriro.timesrecipes.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the pager given to setPager, with the current page's dot filled.
 * It follows page changes and adapter changes of that pager.
 */
public class ViewPagerIndicator extends View {

    /**
     * One paint serves every dot; onDraw changes only its color from dot to dot.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius and gap are in pixels and are fixed once in the constructor.
     */
    private final float mRadius;
    private final float mGap;
    private ViewPager mPager;
    private PagerAdapter mAdapter;
    private int mCount;
    private int mSelected;

    /**
     * Runs when the adapter reports a data change, so added or removed pages change the dot count.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    private final ViewPager.SimpleOnPageChangeListener mListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mSelected = position;
            invalidate();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp and the gap 8 dp; at density 2.0 that makes 6 px and 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 8 * density;
    }

    /**
     * The pager's adapter must be set first. Calling it again, after a new adapter or with another
     * pager, moves the listeners over.
     */
    public void setPager(ViewPager pager) {
        // Detaching from the previous pager and adapter first stops them from still updating this
        // view after a switch.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mListener);
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mPager = pager;
        mPager.addOnPageChangeListener(mListener);
        mAdapter = mPager.getAdapter();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Starts from the pager's current page, because onPageSelected only reports later changes.
        mSelected = mPager.getCurrentItem();
        updateCount();
    }

    private void updateCount() {
        // With no adapter the count is zero, so onMeasure returns only the padding and onDraw
        // draws nothing.
        mCount = mAdapter == null ? 0 : mAdapter.getCount();
        // The width depends on the count, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four dots at density 2 give 4 * 12 + 3 * 16 = 96 px plus padding. Math.max keeps zero
        // dots from giving a negative gap term, and resolveSize lets the parent's spec limit the
        // result.
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap;
        // The first dot's center is half the leftover width plus one radius; with a width of 200
        // and a row of 96 that is 52 + 6 = 58.
        float x = (getWidth() - rowWidth) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, y, mRadius, mPaint);
            // Each step is one diameter plus one gap, 12 + 16 = 28 px at density 2.
            x += 2 * mRadius + mGap;
        }
    }
}
