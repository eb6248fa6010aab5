/*
 * Connects a pre-work screen to PreWorkModel by passing itself to the model as the view and
 * forwarding each result to the screen's view. Success and failure go through unchanged, while the
 * no-internet and no-item callbacks do nothing.
 */
package com.calriro.timesrecipes.addRecipe.recipe_ingredient;

import com.calriro.timesrecipes.addRecipe.entity.SubCategoryEntity;
import com.calriro.timesrecipes.network.ErrorCode;

public class PreWorkPresenter implements PreWorkContract.PreWorkPresent, PreWorkContract.PreWorkView {
    private PreWorkContract.PreWorkDataModel mPreWorkDataModel;
    private PreWorkContract.PreWorkView mPreWorkView;

    /**
     * The constructor is package-private, so only code in this package can create the presenter,
     * which makes its own model.
     */
    PreWorkPresenter(PreWorkContract.PreWorkView preWorkView) {
        mPreWorkView = preWorkView;
        mPreWorkDataModel = new PreWorkModel();
    }

    @Override
    public void getPreWorkData() {
        mPreWorkDataModel.getPreWorkModel(this);
    }

    @Override
    public void onSuccess(SubCategoryEntity subCategoryEntity) {
        mPreWorkView.onSuccess(subCategoryEntity);
    }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        mPreWorkView.onFailure(message, errorCode);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }
}
