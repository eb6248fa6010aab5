/*
 * Groups the three interfaces of the recipe-or-drink submit flow: a presenter takes the request, a
 * model does the work, and a view receives a CreateShoppingList on success and any other outcome
 * through what IViewListener declares.
 */
package com.calriro.timesrecipes.addRecipe.submitRecipeOrDrink;

import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.Items;
import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;

import java.util.List;

public class SubmitRecipeOrDrinkContract {
    public interface SubmitRecipeOrDrinkView extends IViewListener {
        void onSuccess(CreateShoppingList result);
    }

    /**
     * The model and presenter interfaces are package-private, so only classes in this package can
     * implement them; the view is public.
     */
    interface SubmitRecipeOrDrinkModel {
        void getSubmitRecipeOrDrinkData(SubmitRecipeOrDrinkView submitRecipeOrDrinkListener, String source, DrinkOrRecipeEntity drinkOrRecipeEntity, FlavourEntity flavourEntity, List<Items> items);
    }

    interface SubmitRecipeOrDrinkPresent {
        void getSubmitRecipeOrDrinkData(String source, DrinkOrRecipeEntity drinkOrRecipeEntity, FlavourEntity flavourEntity, List<Items> items);
    }
}
