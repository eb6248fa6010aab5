/*
 * Sits between a screen and a SubmitRecipeOrDrinkModel that it creates itself, forwarding submit
 * requests to the model and relaying the model's answers back to the screen. It implements the
 * view interface too, so the model reports to the presenter rather than to the screen.
 */
package com.calriro.timesrecipes.addRecipe.submitRecipeOrDrink;

import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.Items;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;

import java.util.List;

public class SubmitRecipeOrDrinkPresenter implements SubmitRecipeOrDrinkContract.SubmitRecipeOrDrinkPresent, SubmitRecipeOrDrinkContract.SubmitRecipeOrDrinkView {

    private SubmitRecipeOrDrinkContract.SubmitRecipeOrDrinkView mSubmitRecipeOrDrinkView;
    private SubmitRecipeOrDrinkContract.SubmitRecipeOrDrinkModel mSubmitRecipeOrDrinkModel;

    public SubmitRecipeOrDrinkPresenter(SubmitRecipeOrDrinkContract.SubmitRecipeOrDrinkView submitRecipeOrDrinkView) {
        this.mSubmitRecipeOrDrinkView = submitRecipeOrDrinkView;
        mSubmitRecipeOrDrinkModel = new SubmitRecipeOrDrinkModel();
    }

    @Override
    public void onSuccess(CreateShoppingList result) {
        // Calls the view given to the constructor, which must be non-null.
        mSubmitRecipeOrDrinkView.onSuccess(result);
    }

    @Override
    public void onFailure(String errorMessage, ErrorCode errorCode) {
        mSubmitRecipeOrDrinkView.onFailure(errorMessage, errorCode);
    }

    @Override
    public void getSubmitRecipeOrDrinkData(String source, DrinkOrRecipeEntity drinkOrRecipeEntity, FlavourEntity flavourEntity, List<Items> items) {
        // Passes this presenter as the listener, so results come back through onSuccess and
        // onFailure above before they reach the view.
        mSubmitRecipeOrDrinkModel.getSubmitRecipeOrDrinkData(SubmitRecipeOrDrinkPresenter.this, source, drinkOrRecipeEntity, flavourEntity, items);
    }

    /**
     * Left empty, so this signal goes no further than the presenter.
     */
    @Override
    public void noInterNet() {
    }

    @Override
    public void onNoItem() {
    }
}
