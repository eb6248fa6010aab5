/*
 * Concrete binding for activity_user_session_info. Its constructor asks the library to walk the
 * inflated tree once into a 23-slot array, filling slots 1 to 22 from the id table and slot 0 with
 * the root scroll view, then casts each slot into the parent's constructor. The layout has no
 * variables or observed fields, so the dirty-flag methods only track whether a rebind is pending.
 */
package com.calriro.timesrecipes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calriro.timesrecipes.R;

public class ActivityUserSessionInfoBindingImpl extends ActivityUserSessionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the casts in the private constructor: for example,
        // R.id.ll_global_session is slot 14, and bindings[14] is the first argument, which the
        // parent stores as llGlobalSession.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_local_session_not_available, 1);
        sViewsWithIds.put(R.id.tv_local_session_not_avl, 2);
        sViewsWithIds.put(R.id.ll_local_session, 3);
        sViewsWithIds.put(R.id.ll_local_session_name, 4);
        sViewsWithIds.put(R.id.tv_local_name, 5);
        sViewsWithIds.put(R.id.ll_local_session_email, 6);
        sViewsWithIds.put(R.id.tv_local_email, 7);
        sViewsWithIds.put(R.id.ll_local_session_mobile, 8);
        sViewsWithIds.put(R.id.tv_local_mobile, 9);
        sViewsWithIds.put(R.id.ll_local_session_userid, 10);
        sViewsWithIds.put(R.id.tv_local_userid, 11);
        sViewsWithIds.put(R.id.ll_global_session_not_available, 12);
        sViewsWithIds.put(R.id.tv_global_session_not_avl, 13);
        sViewsWithIds.put(R.id.ll_global_session, 14);
        sViewsWithIds.put(R.id.ll_global_session_name, 15);
        sViewsWithIds.put(R.id.tv_global_name, 16);
        sViewsWithIds.put(R.id.ll_local_global_email, 17);
        sViewsWithIds.put(R.id.tv_global_email, 18);
        sViewsWithIds.put(R.id.ll_local_global_mobile, 19);
        sViewsWithIds.put(R.id.tv_global_mobile, 20);
        sViewsWithIds.put(R.id.ll_local_global_userid, 21);
        sViewsWithIds.put(R.id.tv_global_userid, 22);
    }

    public ActivityUserSessionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot, 22, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityUserSessionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the parent's parameter order and the view's type in the
        // layout, or building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // The root is reached through its field here; its tag is cleared, and then this binding is
        // stored on the root.
        this.scrollNewsDetail.setTag(null);
        setRootTag(root);
        // Field initializers have already set all bits by this point because they run after super
        // returns; invalidateAll narrows the flags to the single bit and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
