package com.calriro.timesrecipes.addRecipe.submitRecipeOrDrink;

import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.Items;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;

import java.util.List;

/**
 * Sends the add-recipe-or-drink request and hands the outcome back to the supplied view listener.
 */
public class SubmitRecipeOrDrinkModel implements SubmitRecipeOrDrinkContract.SubmitRecipeOrDrinkModel {
    @Override
    public void getSubmitRecipeOrDrinkData(SubmitRecipeOrDrinkContract.SubmitRecipeOrDrinkView submitRecipeOrDrinkListener, String source, DrinkOrRecipeEntity drinkOrRecipeEntity, FlavourEntity flavourEntity, List<Items> items) {

        // Only source and the entity go into the request. Success and error are passed on
        // unchanged, so the listener gets the server's message and ErrorCode as they came.
        // Without the "draft" type the same save request submits the entry.
        drinkOrRecipeEntity.setType(null);
        AppLib.getAppLib().getNetworkClient().getAddRecipeOrDrinkResponse(source, drinkOrRecipeEntity, new UiCallBack<CreateShoppingList>() {
            @Override
            public void onSuccess(CreateShoppingList result) {
                submitRecipeOrDrinkListener.onSuccess(result);
            }

            @Override
            public void onError(String errorMessage, ErrorCode errorCode) {
                submitRecipeOrDrinkListener.onFailure(errorMessage, errorCode);
            }
        });
    }
}
