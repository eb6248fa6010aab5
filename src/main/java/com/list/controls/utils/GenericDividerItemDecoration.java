package com.list.controls.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.R;

/**
 * Draws a divider along the bottom of each child and reserves space for it. The divider below a
 * child is skipped when that child's lower tag or the next child's upper tag is true.
 */
public class GenericDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Rect mBounds = new Rect();
    private int mDefaultMargin = 0;
    private int mDefaultPadding = 0;
    private int mLeftMargin;
    private int mRightMargin;
    private int mTopPadding;
    private int mBottomPadding;
    private Drawable mDivider;
    private int mDividerHeight;
    private Context mContext;

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a {@link RecyclerView}.
     *
     * @param context used to get the drawable.
     * @param size    the size of the divider.
     */
    public GenericDividerItemDecoration(@NonNull Context context, int size) {
        // Only the application context is kept, and setBounds uses it for dp conversion after
        // construction.
        mContext = context.getApplicationContext();

        mDivider = getDrawable(context);
        mDividerHeight = size;

        // Both defaults are 0, so every margin and padding starts at 0 px.
        int defMargin = convertDPToPixels(mDefaultMargin, context);
        int defPadding = convertDPToPixels(mDefaultPadding, context);
        setBounds(defMargin, defMargin, defPadding, defPadding);
    }

    /**
     * Creates a {@link RecyclerView.ItemDecoration} that can be used with a {@link RecyclerView}.
     * Uses the default divider height.
     *
     * @param context used to get the drawable.
     */
    public GenericDividerItemDecoration(@NonNull Context context) {
        // 1 dp is, for example, 3 px at density 3.0.
        this(context, convertDPToPixels(1, context));
    }

    /**
     * Sets the divider margins and the item paddings, all in dp.
     */
    public void setBounds(int leftMargin, int rightMargin, int topPadding, int bottomPadding) {
        // Arguments are in dp and are stored as whole pixels. For example, 16 dp at density 1.5 is
        // 24 px.
        mLeftMargin = convertDPToPixels(leftMargin, mContext);
        mRightMargin = convertDPToPixels(rightMargin, mContext);
        mTopPadding = convertDPToPixels(topPadding, mContext);
        mBottomPadding = convertDPToPixels(bottomPadding, mContext);
    }

    /**
     * Sets the {@link Drawable} for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        // @NonNull is not enforced at runtime, so null is rejected here.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    /*
     * @see RecyclerView.ItemDecoration#onDraw(Canvas, RecyclerView, RecyclerView.State)
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to decorate.
        if (parent.getLayoutManager() == null) {
            return;
        }

        // This is paired with restore() at the end, so the clip set below does not affect later
        // drawing on this canvas.
        c.save();

        final int left;
        final int right;

        /*
         * Clip to padding so the dividers don't draw over the padding.
         */
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left,
                    parent.getPaddingTop(),
                    right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final View nextChild;
            boolean isLower = false;
            boolean isUpper = false;
            if (i < childCount - 1) {
                nextChild = parent.getChildAt(i + 1);
            } else {
                nextChild = null;
            }

            // Tags must hold Boolean values, because any other type fails the cast. The last child
            // has no next child, so only its own lower tag counts.
            if (child.getTag(R.string.key_draw_divider_lower) != null) {
                isLower = (boolean) child.getTag(R.string.key_draw_divider_lower);
            }

            if (nextChild != null) {
                if (nextChild.getTag(R.string.key_draw_divider_upper) != null) {
                    isUpper = (boolean) nextChild.getTag(R.string.key_draw_divider_upper);
                }
            }

            Log.d("Item_Divider", "View:" + nextChild + "lower:" + isLower + " Child:" + child + " upper:" + isUpper);

            if (isLower || isUpper) {
                continue;
            }
            // These bounds include the offsets from getItemOffsets, so the divider fills the
            // bottom of the reserved space. Adding translationY keeps the divider with the child
            // during animations.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            final int bottom = mBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            // For example, a bottom of 500 and a divider height of 2 give a divider from 498 to
            // 500.
            final int top = bottom - mDividerHeight;
            mDivider.setBounds(left + mLeftMargin, top, right - mRightMargin, bottom);
            mDivider.draw(c);
        }
        c.restore();
    }

    /*
     * @see RecyclerView.ItemDecoration#getItemOffsets(Rect, View, RecyclerView, RecyclerView.State)
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved for every item, including those whose divider is skipped by tags.
        outRect.set(0, mTopPadding, 0, mDividerHeight + mBottomPadding);
    }

    /**
     * This is called from the constructor, so an override runs before any subclass fields are set.
     */
    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, com.list.controls.R.drawable.divider);
    }

    public static int convertDPToPixels(final int dp, final Context context) {
        // The float result is truncated, so 1 dp at density 1.5 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
    }
}
