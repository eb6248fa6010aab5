/*
 * Draws a divider under each RecyclerView child and reserves space for it. getItemOffsets gives
 * every item mTopPadding above and the divider height plus mBottomPadding below. onDraw paints the
 * drawable in the lowest mDividerHeight pixels of each child's decorated bounds, inset by the side
 * margins. A child can hide its divider through Boolean view tags, set on itself or on the child
 * after it.
 */
package com.calriro.timesrecipes.aalisting.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;

public class GenericDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Rect mBounds = new Rect();

    private Context mContext;
    private Drawable mDivider;
    private int mDividerHeight;

    private int mDefaultMargin = 0;
    private int mDefaultPadding = 0;
    private int mBottomPadding;
    private int mLeftMargin;
    private int mRightMargin;

    private int mTopPadding;

    public GenericDividerItemDecoration(Context context) {
        // Default height is 1dp truncated to whole pixels, e.g. 1 px at density 1.5 and 2 px at
        // density 2.
        this(context, convertDPToPixels(1, context));
    }

    public GenericDividerItemDecoration(Context context, int dividerHeight) {
        mContext = context.getApplicationContext();
        mDivider = this.getDrawable(context);
        mDividerHeight = dividerHeight;

        int lDefautlMargin = convertDPToPixels(mDefaultMargin, context);
        int lDefaultPadding = convertDPToPixels(mDefaultPadding, context);

        // initialize with defaults
        this.setBounds(lDefautlMargin, lDefautlMargin, lDefaultPadding, lDefaultPadding);
    }

    /**
     * Arguments are in dp and in the order left, right, top, bottom; top and bottom become item
     * spacing, not divider insets.
     */
    public void setBounds(int left, int right, int top, int bottom) {
        mLeftMargin = convertDPToPixels(left, mContext);
        mRightMargin = convertDPToPixels(right, mContext);

        mTopPadding = convertDPToPixels(top, mContext);
        mBottomPadding = convertDPToPixels(bottom, mContext);
    }

    public void setDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }

        // The save is paired with restore so the clip below does not affect later drawing on this
        // canvas.
        c.save();
        // With clipToPadding set, dividers span only the padded width and are clipped to the
        // padded area; otherwise they span the full width.
        final int left;
        final int right;
        /**
         * Manage divider line postion when {@link RecyclerView} has enabled padding.
         */
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            // skip the divider if this child is tagged to hide its lower divider
            // or the next child is tagged to hide its upper divider
            View nextChild = i<childCount-1? parent.getChildAt(i + 1) : null;
            // Tags keyed by R.string ids must hold Boolean values; a missing tag counts as false,
            // and the last child has no next child, so only its own tag applies.
            boolean hideLowerDivider = child.getTag(R.string.key_draw_divider_lower)!=null? (boolean) child.getTag(R.string.key_draw_divider_lower) : false;
            boolean hideUpperDivider = nextChild!=null && nextChild.getTag(R.string.key_draw_divider_upper)!=null? (boolean) nextChild.getTag(R.string.key_draw_divider_upper) : false;
            Log.d("Item_Divider","View:" + nextChild + "lower:" + hideLowerDivider+ " Child:" + child+" upper:"+ hideUpperDivider+"");

            if (!hideLowerDivider && !hideUpperDivider) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding translationY keeps the divider with a child that is being translated.
                int bottom = mBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
                // A 2 px divider with decorated bottom 300 covers 298 to 300, inside the bottom
                // offset from getItemOffsets.
                int top = bottom - mDividerHeight;

                mDivider.setBounds(left + mLeftMargin, top, right - mRightMargin, bottom);
                mDivider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets this space, including those whose divider onDraw hides.
        outRect.set(0, mTopPadding, 0, mDividerHeight + mBottomPadding);
    }

    // Available for override

    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.divider);
    }


    // Utility method

    public static int convertDPToPixels(int dp, Context context) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        // The cast truncates toward zero, so 1dp at density 0.75 becomes 0 px.
        return (int) px;
    }

}
