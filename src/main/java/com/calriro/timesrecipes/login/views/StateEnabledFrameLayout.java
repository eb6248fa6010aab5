/*
 * Keeps each child's view state inside this layout's own saved state rather than in the
 * window-wide map keyed by view id. Saving freezes only this view, and its onSaveInstanceState
 * gathers the children's states into a private SparseArray bundled with the superclass state.
 * Restoring thaws only this view and hands that same array back to the children.
 */
package com.calriro.timesrecipes.login.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * FrameLayout that saves its children's state inside its own, so several copies of one inflated
 * layout (whose children share ids) each get back their own texts instead of the last one's.
 */
public class StateEnabledFrameLayout extends FrameLayout {
    /**
     * Bundle keys for the superclass state and for the children's private id map.
     */
    private static final String SUPER_STATE = "super_state";
    private static final String CHILDREN_STATE = "children_state";

    public StateEnabledFrameLayout(Context context) {
        super(context);
    }

    public StateEnabledFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StateEnabledFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Children are skipped here, so none writes into the shared container, where an equal id
        // from another copy would overwrite it.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Ids here only need to be unique within this layout.
        SparseArray<Parcelable> children = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(children);
        }
        Bundle state = new Bundle();
        state.putParcelable(SUPER_STATE, super.onSaveInstanceState());
        state.putSparseParcelableArray(CHILDREN_STATE, children);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast holds only for the Bundle built by onSaveInstanceState above; any other state
        // throws ClassCastException.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE));
        SparseArray<Parcelable> children = bundle.getSparseParcelableArray(CHILDREN_STATE);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(children);
        }
    }
}
