/*
 * An abstract fluent builder that holds a Context and screen-name fields for subclasses to read in
 * build(). The two name setters return this so calls can be chained, while setByPaas returns void
 * and so ends a chain.
 */
package com.calriro.timesrecipes.aalisting.common.views.builders;

import android.content.Context;

import com.calriro.timesrecipes.aalisting.common.views.BaseView;

public abstract class BaseViewBuilder {
    public Context mContext;
    public String mParentScreenName;
    public String mScreenName;
    public boolean isByPaas;

    public BaseViewBuilder(Context context) {
        mContext = context;
    }

    public BaseViewBuilder setParentScreenName(String parentScreenName) {
        mParentScreenName = parentScreenName;
        return this;
    }

    public BaseViewBuilder setScreenName(String screenName) {
        mScreenName = screenName;
        return this;
    }

    public void setByPaas(boolean byPaas) {
        isByPaas = byPaas;
    }
    public abstract BaseView build();
}
