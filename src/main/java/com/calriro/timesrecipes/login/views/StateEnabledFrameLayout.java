package com.calriro.timesrecipes.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * FrameLayout whose enabled state is passed down to every child view, so a compound field is
 * enabled or disabled as a whole.
 */
public class StateEnabledFrameLayout extends FrameLayout {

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
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setChildrenEnabled(this, enabled);
    }

    private void setChildrenEnabled(ViewGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(enabled);
            if (group.getChildAt(i) instanceof ViewGroup) {
                setChildrenEnabled((ViewGroup) group.getChildAt(i), enabled);
            }
        }
    }
}
