/*
 * The constructors only pass their arguments to GridLayoutManager; MultiItemRecycleView builds one
 * from a span count alone.
 */
package com.obbenor.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager with predictive item animations turned off.
 */
public class TOIGridLayoutManager extends GridLayoutManager {

    public TOIGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public TOIGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public TOIGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * With false, RecyclerView skips the pre-layout pass that predictive animations rely on.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
