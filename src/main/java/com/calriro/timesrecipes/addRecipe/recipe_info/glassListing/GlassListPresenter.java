/*
 * Connects a glass-list screen to GlassListModel. The presenter passes itself to the model as the
 * view, so results come back here first and are forwarded to the screen's view. Success and
 * failure are forwarded unchanged, while the no-internet and no-item callbacks do nothing.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.glassListing;

import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.network.ErrorCode;

public class GlassListPresenter implements GlassListContract.GlassListPresent, GlassListContract.GlassListView {
    private GlassListContract.GlassListModel mGlassListModel;
    private GlassListContract.GlassListView  mGlassListView;

    /**
     * Each presenter creates its own model, and the given view receives every forwarded result.
     */
    public GlassListPresenter(GlassListContract.GlassListView glassListView) {
        mGlassListView = glassListView;
        mGlassListModel = new GlassListModel();
    }

    @Override
    public void getGlassListViewData() {
        mGlassListModel.getGlassListViewData(this);
    }

    @Override
    public void onSuccess(MethodEntity methodEntity) {
        mGlassListView.onSuccess(methodEntity);
    }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        mGlassListView.onFailure(message,errorCode);
    }

    /**
     * Neither this nor onNoItem reaches the screen, so nothing shows these states.
     */
    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }
}
