/*
 * Base for builder-configured screen views that inflate their own layout into this RelativeLayout
 * and report screen views to analytics when shown. Subclasses supply the layout id, read builder
 * values in initObjects and find child views in initUI. The builder constructor calls these in
 * that fixed order.
 */
package com.calriro.timesrecipes.aalisting.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calriro.timesrecipes.aalisting.common.fragments.OnVisibleFront;
import com.calriro.timesrecipes.aalisting.common.views.builders.BaseViewBuilder;
import com.calriro.timesrecipes.analytics.GATracker;

public abstract class BaseView<T extends BaseViewBuilder> extends RelativeLayout implements OnVisibleFront {

    protected String mScreenName;
    protected String mParentScreenName;

    protected BaseView(T builder) {
        super(builder.mContext);
        mParentScreenName = builder.mParentScreenName;
        // An empty builder name falls back to getScreenName(), which runs before initObjects, so
        // it cannot depend on fields that initObjects sets.
        mScreenName = TextUtils.isEmpty(builder.mScreenName) ? getScreenName() : builder.mScreenName;
        initObjects(builder);
        inflate(builder.mContext, getLayoutId(), this);
        initUI();
    }

    /**
     * The XML-inflation path skips initObjects and the screen names, so those stay null.
     */
    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayoutId(), this);
        initUI();
    }

    protected abstract int getLayoutId();

    protected abstract void initObjects(T builder);

    protected abstract void initUI();

    protected abstract String getScreenName();

    public BaseView setParentScreenName (String parentScreenName){
        mParentScreenName = parentScreenName;
        return this;
    }

    /**
     * Set by OnVisibleView. BaseTabView reads it to pass visibility on to a newly selected page.
     */
    public boolean isViewFront;

    @Override
    public void OnVisibleView(boolean isTab) {
        isViewFront = isTab;
        if (isTab) {
            StringBuilder names = new StringBuilder();
            names.append(TextUtils.isEmpty(mParentScreenName) ? "" : mParentScreenName);
            // Tracks "parent/screen", for example "Home/Recipes", or "/Recipes" when there is no
            // parent name. Nothing is tracked when the view is reported as hidden.
            names.append("/").append(mScreenName);
            GATracker.trackScreen(getContext(), names.toString());
        }
    }
}
