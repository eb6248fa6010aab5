/*
 * Builds a horizontally scrolling strip around one inner LinearLayout. The constructors create
 * that container, and setViewRecycleListner then fills it with mCount views requested from a
 * ViewRecycleListner. During touch interception the strip stops claiming a horizontal swipe when
 * its content is already at the edge in that direction, or has nothing to scroll. Horizontal
 * scroll changes are passed on to an optional OnScrollListener.
 */
package com.calriro.timesrecipes.perpetual.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class CustomHScrollView extends HorizontalScrollView {

    private LinearLayout mParentLL;
    private LayoutInflater mInflater;
    private ViewRecycleListner mViewRecycleListner;
    private OnScrollListener mListener;
    float  old_x,  old_y;
    /**
     * Set during interception; while true, onTouchEvent refuses the gesture. It is reset on each
     * ACTION_DOWN.
     */
    boolean no_scrolling = false;



    @Override
    public void removeAllViews() {
        if(mParentLL !=null) {
            mParentLL.removeAllViews();
            invalidate();
        }
    }

    private void initHScrollView(Context context) {
        if(mInflater == null) {
            mInflater = LayoutInflater.from(context);
        }
        mParentLL = new LinearLayout(context);
        LinearLayout.LayoutParams mParentParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        mParentLL.setLayoutParams(mParentParam);
        // Stops touches from being split among several item views, so each gesture goes to a
        // single child.
        mParentLL.setMotionEventSplittingEnabled(false);
        // HorizontalScrollView holds a single direct child, and onInterceptTouchEvent relies on
        // this container being that child at index 0.
        addView(mParentLL);
    }

    public CustomHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHScrollView(context);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomHScrollView(Context context) {
        this(context, null);
    }

    private int mCount = -1;
    /**
     * Items are appended after any children already present, so a second call without
     * removeAllViews adds them again.
     */
    public void setViewRecycleListner(int count,ViewRecycleListner listner){
        mCount = count;
        mViewRecycleListner = listner;
        populateView();
    }

    public int getItemCount(){
        return mCount;
    }

    public View getNewView(int layout_id){
        // Passing the container with attachToRoot false gives the view LinearLayout layout params
        // without adding it; populateView adds it.
        return mInflater.inflate(layout_id, mParentLL, false);
    }

    private void populateView(){
        // A count of -1 (unset) or 0 adds nothing; null is always passed as the view, so the
        // listener must create each one.
        for (int i = 0; i < mCount; i++) {
            mParentLL.addView(mViewRecycleListner.getCompatibleView(i, null));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {

        // Returning false leaves the gesture unconsumed, so it is passed back up to the parent.
        if (no_scrolling)
            return false;
        else
            return super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                old_x = ev.getX();
                old_y = ev.getY();
                no_scrolling = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Both deltas are measured from the ACTION_DOWN point, not from the previous move.
                float cur_x = ev.getX() - old_x;
                float cur_y = ev.getY() - old_y;

                if (Math.abs(cur_x) > Math.abs(cur_y) && cur_x != 0) { // if there is swiping in horizontal direction
                    // content width
                    int viewWidth = getChildAt(0).getWidth();
                    // visible width
                    int screenWidth = getWidth();
                    if (viewWidth > screenWidth){
                        int sX = getScrollX();
                        // Example: content 1000, width 400, scrollX 600 gives 600+400 >= 1000, so
                        // a leftward finger move at the right edge is not intercepted.
                        if ((cur_x < 0 && viewWidth <= (sX+screenWidth)) ||
                                (cur_x > 0 && sX <= 0)) { // already at the edge in the swipe direction
                            no_scrolling = true;
                            return false;
                        }
                        no_scrolling = false;
                    }else {
                        // There is nothing to scroll, but the event still reaches super;
                        // vertical-dominant moves leave the flag unchanged.
                        no_scrolling = true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (mListener != null) {
            mListener.onScrollChanged(this, x, oldx);
        }
    }
    /**
     * called when view reached start or end border
     * */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * @param listener {@link OnScrollListener}
     */
    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }
    /**
     * You need to implement this listener to handle onScrollChanged event.
     * */
    public static abstract interface OnScrollListener {
        /** called when scroll x position changed
         * @param view horizontalScrollView instance
         * @param x current x position
         * @param oldx old x position
         */
        public void onScrollChanged(View view, int x, int oldx);
    }

    public interface  ViewRecycleListner{
        View getCompatibleView(int index,View view);
    }

}
