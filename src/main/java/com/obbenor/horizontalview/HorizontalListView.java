/*
 * Shows an adapter's items side by side and scrolls them by drag. Touch moves change
 * mScrollOffset, and the data observer and setAdapter request a layout. onLayout then rebuilds the
 * children from position 0, each placed right after the previous one and shifted left by the
 * offset. It also clamps the offset so the row cannot be dragged past its end.
 */
package com.obbenor.horizontalview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays the adapter's views out in one row at full height, scrolled horizontally by dragging.
 * Views are fetched again on every layout, with no recycling.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    private int mScrollOffset;
    private float mLastX;
    /**
     * Any change or invalidation of the adapter's data leads to a full rebuild on the next layout.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // A new adapter always starts unscrolled.
        mScrollOffset = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        requestLayout();
    }

    @Override
    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // All children are dropped and fetched anew with a null convert view, so adapter views are
        // never reused.
        removeAllViewsInLayout();
        int height = bottom - top;
        int x = -mScrollOffset;
        // Stops once the next item would start past the right edge. Items are measured at their
        // own width and the full height.
        for (int i = 0; i < getCount() && x < right - left; i++) {
            View child = mAdapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            addViewInLayout(child, -1, params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height), true);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        // Dragged past the last item: the offset is pulled back so that item ends at the right
        // edge.
        if (x < right - left && mScrollOffset > 0) {
            // Example: width 500, offset 300, items 600 wide in total. The loop ends with x = 300,
            // so the offset drops by the 200 gap to 100, and the second pass ends at x = 500,
            // which stops the recursion.
            mScrollOffset = Math.max(0, mScrollOffset - (right - left - x));
            onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging left raises the offset: with mLastX 200 and a move to 150, it grows by 50.
            // It never goes below 0.
            mScrollOffset = Math.max(0, mScrollOffset + (int) (mLastX - event.getX()));
            requestLayout();
        }
        // Updated on every event, including ACTION_DOWN, so the first move is measured from the
        // touch-down point. Returning true keeps the following events coming to this view.
        mLastX = event.getX();
        return true;
    }
}
