package com.library.controls.custompager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager that reports a swipe out of the last page, or a vertical fling, through
 * OnSwipeOutListener.
 */
public class ShowcaseCustomViewPager extends CustomViewPager {
    float mStartDragX, mStartDragY;
    private OnSwipeOutListener onSwipeOutListener;
    private String direction;
    /**
     * Distance in pixels a drag must exceed before counting as a swipe out.
     */
    private int offset = 50;

    public ShowcaseCustomViewPager(Context context) {
        super(context);
    }

    public ShowcaseCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        onSwipeOutListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs the base handling first, so the pager keeps tracking the gesture even when this
        // method returns early.
        super.onInterceptTouchEvent(ev);
        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartDragX = x;
                mStartDragY = y;
                break;
            case MotionEvent.ACTION_UP:
                Direction direction = getDirection(x, y, mStartDragX, mStartDragY);
                // Both vertical results are reported as "Up". Returning false leaves the event to
                // the children.
                if (direction == Direction.up || direction == Direction.down) {
                    this.direction = "Up";
                    onSwipeOutAtEnd();
                    return false;
                }
                // falls through to the last-page offset check
            case MotionEvent.ACTION_MOVE:
                // here we must use getX and getY because I compare with mStartDrag and not mLastMotion
                if (this.getCurrentItem() == this.getAdapter().getCount() - 1) {
                    // The vertical test runs first, so a drag past the offset on both axes is
                    // reported as "Up".
                    if (mStartDragY > y + offset) {
                        this.direction = "Up";
                        onSwipeOutAtEnd();
                        return false;
                    } else if (mStartDragX > x + offset) {
                        this.direction = "Left";
                        onSwipeOutAtEnd();
                        return false;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    protected void onSwipeOutAtEnd() {
        if (onSwipeOutListener != null) {
            onSwipeOutListener.onSwipeOutAtEnd();
        }
    }

    public String getDirection() {
        return direction;
    }

    public void setOffset(int pOffset) {
        this.offset = pOffset;
    }

    /**
     * Called with the end point first and the start point second. For example, start (100,300) and
     * end (100,100) give atan2(-200,0) = -90°, so the result is 270 and maps to down.
     */
    public Direction getDirection(float x1, float y1, float x2, float y2) {
        double angle = getAngle(x1, y1, x2, y2);
        return Direction.get(angle);
    }

    /**
     * Finds the angle between two points in the plane (x1,y1) and (x2, y2)
     * The angle is measured with 0/360 being the X-axis to the right, angles
     * increase counter clockwise.
     *
     * @param x1 the first point's x-coordinate
     * @param y1 the first point's y-coordinate
     * @param x2 the second point's x-coordinate
     * @param y2 the second point's y-coordinate
     * @return the angle between two points
     */
    public double getAngle(float x1, float y1, float x2, float y2) {

        double rad = Math.atan2(y1 - y2, x2 - x1) + Math.PI;
        // Adding PI in radians and then 180° makes a full 360 turn. The modulo then maps atan2's
        // -180 to 180 range onto 0 to 360.
        return (rad * 180 / Math.PI + 180) % 360;
    }

    public interface OnSwipeOutListener {
        void onSwipeOutAtStart();

        void onSwipeOutAtEnd();
    }

    public enum Direction {
        up, down, left, right;

        public static Direction get(double angle) {
            if (inRange(angle, 80f, 100f))
                return up;
            else if (inRange(angle, 0f, 80f) || inRange(angle, 280f, 360f))
                return right;
            else if (inRange(angle, 260f, 280f))
                return down;
            else if (inRange(angle, 180f, 260f))
                return left;
            // Fallback for any angle outside 0 to 360, such as NaN.
            return left;
        }

        private static boolean inRange(double angle, float init, float end) {
            // Ranges are half-open, so 80 is up and 100 is left. 360 is never reached.
            return (angle >= init) && (angle < end);
        }

    }

}
