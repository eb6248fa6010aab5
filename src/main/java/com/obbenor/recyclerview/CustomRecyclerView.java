/*
 * RecyclerView that scales vertical fling speed by a factor shared across all instances. It also
 * forwards window visibility changes to an optional RecyclerViewLifecycleListener after the normal
 * handling.
 */
package com.obbenor.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.recyclerview.interfaces.RecyclerViewLifecycleListener;

public class CustomRecyclerView extends RecyclerView {

    /**
     * Static, so setting it affects every CustomRecyclerView in the process; 1.0 leaves flings
     * unchanged.
     */
    public static float velocityFactor = 1.0f;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setVelocityFactor(float factor) {
        velocityFactor = factor;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only the vertical velocity is scaled, and the compound assignment truncates the result
        // to int: 999 times 0.5 gives 499.
        velocityY *= velocityFactor;
        return super.fling(velocityX, velocityY);
    }

    private RecyclerViewLifecycleListener mRecyclerViewLifecycleListener;

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if(mRecyclerViewLifecycleListener !=null){
            mRecyclerViewLifecycleListener.onWindowVisibilityChanged(visibility);
        }
    }

    public void setRecyclerViewLifecycleListener(RecyclerViewLifecycleListener listener) {
        this.mRecyclerViewLifecycleListener = listener;
    }

}
