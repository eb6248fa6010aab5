/*
 * Maps the inflated fragment_user_info tree onto the binding's view fields. The static table
 * sViewsWithIds gives each view id a slot. mapBindings uses the table to fill a 20-entry array
 * from the root. The private constructor then passes the array entries to the superclass in its
 * parameter order. A single dirty flag, guarded by this object's lock, records whether a rebind is
 * pending.
 */
package com.calriro.timesrecipes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calriro.timesrecipes.R;

/**
 * The layout has no variables, so executeBindings only clears the dirty flag.
 */
public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding  {

    /**
     * There are no included layouts, so mapBindings binds nothing from includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is filled once, when the class loads, and all instances share it.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the views in the layout; the root takes slot 0.
        sViewsWithIds.put(R.id.image_user, 1);
        sViewsWithIds.put(R.id.change_picture, 2);
        sViewsWithIds.put(R.id.input_name, 3);
        sViewsWithIds.put(R.id.input_sex, 4);
        sViewsWithIds.put(R.id.input_date, 5);
        sViewsWithIds.put(R.id.input_location, 6);
        sViewsWithIds.put(R.id.lbl_email, 7);
        sViewsWithIds.put(R.id.ll_mail, 8);
        sViewsWithIds.put(R.id.mail_address, 9);
        sViewsWithIds.put(R.id.iv_email_verified, 10);
        sViewsWithIds.put(R.id.ll_mobile, 11);
        sViewsWithIds.put(R.id.phone_number, 12);
        sViewsWithIds.put(R.id.iv_mobile_verified, 13);
        sViewsWithIds.put(R.id.verify_change_number, 14);
        sViewsWithIds.put(R.id.ll_add_mobile, 15);
        sViewsWithIds.put(R.id.add_number, 16);
        sViewsWithIds.put(R.id.ll_password, 17);
        sViewsWithIds.put(R.id.change_password, 18);
        sViewsWithIds.put(R.id.button_update, 19);
    }

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 20 slots: the root in slot 0 plus the 19 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot given in sViewsWithIds; for example, add_number is
        // slot 16 and goes to addNumber. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (com.calriro.timesrecipes.login.views.ProgressButton) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.sybezo.imageloader.imageview.customviews.CircularImageView) bindings[1]
            , (com.calriro.timesrecipes.login.views.TOIInputView) bindings[5]
            , (com.calriro.timesrecipes.login.views.TOIInputView) bindings[6]
            , (com.calriro.timesrecipes.login.views.TOIInputView) bindings[3]
            , (com.calriro.timesrecipes.login.views.TOIInputView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the root view's tag before setRootTag stores the binding's own tag on the root.
        this.flFragUserEditRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that a first bindings pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside synchronized(this), so invalidateAll,
        // hasPendingBindings and executeBindings see one consistent value.
        synchronized(this) {
                // 0x1 is the only bit used, because no variable has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
