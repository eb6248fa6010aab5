/*
 * Declares the three roles of the glass-list screen: a presenter trigger, a view callback that
 * receives a MethodEntity, and a model that fetches data for a view.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.glassListing;

import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.callback.IViewListener;

public class GlassListContract {
    interface GlassListPresent {
        void getGlassListViewData();
    }

    /**
     * Public so screens outside this package can receive results; failures arrive through the
     * inherited IViewListener callbacks.
     */
    public interface GlassListView extends IViewListener {
        void onSuccess(MethodEntity methodEntity);
    }

    interface GlassListModel {
        void getGlassListViewData(GlassListView mGlassListView);
    }
}
