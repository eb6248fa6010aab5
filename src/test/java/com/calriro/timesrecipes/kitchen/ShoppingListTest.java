/*
 * Checks the shopping list end to end under Robolectric. Two recipes' ingredients are sent through
 * the app's network client, then the drawer opens the list, and both pager pages are read back as
 * one joined string per row. The by-recipe page is expected to show the recipe added later first,
 * with each ingredient's mixed fraction, unit and suffix. The by-type page is expected to sum
 * amounts per display name within each ingredient type. Deleting a recipe after confirming the
 * dialog must shrink both pages, and the test reopens the list to read the by-type page again.
 * Every step waits with idleUntil because callbacks and adapters fill asynchronously.
 */
package com.calriro.timesrecipes.kitchen;

import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.shopping.ShoppingListFragment;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.model.PerpetualObjectData;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.shoppingList.entity.IngredientListEntity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Kitchen;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListTest {

    /**
     * Gson reads these single-quoted strings into RecipeData. Each ingredient carries a plain
     * quantity and a mixed fraction, and the expected rows show the mixed fraction, so 0.5 appears
     * as 1/2.
     */
    private static final String PANEER_TIKKA = "{id:'53000001', headline:'Paneer Tikka', ingredients:["
            + "{ingredienttype:'Dairy', displayname:'Paneer', quantity:'250', quantityInDouble:'250', mixedFraction:'250', unit:'grams', suffix:'cubed'},"
            + "{ingredienttype:'Dairy', displayname:'Curd', quantity:'0.5', quantityInDouble:'0.5', mixedFraction:'1/2', unit:'cup', suffix:'thick'},"
            + "{ingredienttype:'Vegetables', displayname:'Capsicum', quantity:'1', quantityInDouble:'1', mixedFraction:'1', unit:'piece', suffix:'diced'}]}";
    /**
     * Shares Curd at half a cup with PANEER_TIKKA, which is why the by-type page shows 0.5 + 0.5 =
     * 1 cup of Curd until this recipe is deleted.
     */
    private static final String MASALA_DOSA = "{id:'53000003', headline:'Masala Dosa', ingredients:["
            + "{ingredienttype:'Vegetables', displayname:'Potato', quantity:'3', quantityInDouble:'3', mixedFraction:'3', unit:'pieces', suffix:'boiled'},"
            + "{ingredienttype:'Dairy', displayname:'Curd', quantity:'0.5', quantityInDouble:'0.5', mixedFraction:'1/2', unit:'cup', suffix:'plain'},"
            + "{ingredienttype:'Grains', displayname:'Rice Flour', quantity:'2', quantityInDouble:'2', mixedFraction:'2', unit:'cup', suffix:'fine'}]}";

    @Before
    public void fresh() throws Exception {
        // Resets app-wide state before the list is cleared, so sign-in and stored data from an
        // earlier test cannot leak into this one.
        AppTestSupport.resetAppState();
        // The stand-in keeps the signed-in account's lists for the whole run; this test starts with none.
        Kitchen.shopping.clear();
    }

    /** What the recipe screen's "add to shopping list" does with the ticked ingredients: create the list, then add. */
    private static void addToShoppingList(String recipeJson) throws Exception {
        // Builds the same RecipeData the recipe screen would hand over, so the network client is
        // called exactly as that screen calls it.
        RecipeData recipe = new Gson().fromJson(recipeJson, RecipeData.class);
        for (IngredientListEntity ingredient : recipe.getIngredient()) {
            // Ticks every ingredient, so the expected rows can list all three ingredients for each
            // recipe.
            ingredient.setIsChecked(true);
        }
        // A one-element array lets the nested callback set a flag that the idleUntil lambda can
        // read, because captured locals must be effectively final.
        boolean[] added = new boolean[1];
        AppLib.getAppLib().getNetworkClient().createShoppingList(recipe, new UiCallBack<List<CreateShoppingList>>() {
            @Override
            public void onSuccess(List<CreateShoppingList> lists) {
                // The add call needs the id of the list the create call returned, so it is chained
                // inside the create callback. Only the first returned list is used.
                recipe.setCreateShoppingListId(lists.get(0).getIdString());
                AppLib.getAppLib().getNetworkClient().addToShoppingList(recipe, new UiCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        added[0] = true;
                    }
                });
            }
        });
        // Waits until the add callback has fired, so the next recipe, or the screen opened
        // afterwards, sees both calls finished.
        idleUntil(() -> added[0], 10000);
    }

    /** Opens the shopping list from the drawer. */
    private static View open(HomeActivity home) {
        home.findViewById(R.id.ll_shopping_list).performClick();
        // Drains the main looper so the fragment transaction started by the click has run before
        // the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentByTag(ShoppingListFragment.TAG).getView();
    }

    /** The shopping list's page at position (0 by recipe, 1 by list) once filled. */
    private static RecyclerView page(View shopping, int position) throws Exception {
        // Each pager page is found by the tag DETAIL_PAGER followed by its position, then the
        // RecyclerView inside that page.
        RecyclerView list = AppTestSupport.find(shopping.findViewWithTag("DETAIL_PAGER" + position), RecyclerView.class);
        // The page fills only after its data loads, so this waits for an adapter with at least one
        // row. A list that stays empty never meets the condition.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        return list;
    }

    /** Each row's shown texts, joined with " | ". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            // For the first by-recipe row this yields the headline followed by one text per
            // ingredient, joined with " | ".
            texts(row(list, i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void texts(View view, List<String> out) {
        // Walks the tree depth first and keeps only TextViews that are shown. The view-recipe
        // control is skipped, so its label never appears in the row strings.
        if (view instanceof TextView && view.isShown() && view.getId() != R.id.view_recipe) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }


    @Test
    public void recipesIngredientsShowByRecipeAndSummedByTypeUntilDeleted() throws Exception {
        ActivityController<HomeActivity> controller = AppTestSupport.startHome();
        HomeActivity home = controller.get();
        // The shopping list needs a user.
        home.findViewById(R.id.ll_shopping_list).performClick();
        AppTestSupport.signIn(controller);
        // Clears the activities started so far, such as the sign-in one, so the later
        // getNextStartedActivity returns the recipe screen.
        shadowOf(home).clearNextStartedActivities();
        addToShoppingList(PANEER_TIKKA);
        addToShoppingList(MASALA_DOSA);

        View shopping = open(home);
        RecyclerView byRecipe = page(shopping, 0);
        assertEquals(Arrays.asList(
                "Masala Dosa | 3 pieces boiled Potato | 1/2 cup plain Curd | 2 cup fine Rice Flour",
                "Paneer Tikka | 250 grams cubed Paneer | 1/2 cup thick Curd | 1 piece diced Capsicum"), rows(byRecipe));
        // Each by-type row leaves two spaces where the by-recipe row shows the suffix. Dairy comes
        // first and holds 250 grams of Paneer and the summed 1 cup of Curd; Grains holds only Rice
        // Flour.
        assertEquals(Arrays.asList("Dairy | 250 grams  Paneer | 1 cup  Curd", "Vegetables | 1 piece  Capsicum | 3 pieces  Potato",
                "Grains | 2 cup  Rice Flour"), rows(page(shopping, 1)));

        row(byRecipe, 0).findViewById(R.id.view_recipe).performClick();
        Intent recipe = shadowOf(home).getNextStartedActivity();
        assertEquals(PerpetualActivity.class.getName(), recipe.getComponent().getClassName());
        // The first row is Masala Dosa, so the started recipe screen must carry its id 53000003 in
        // the serializable extra.
        assertEquals("53000003", ((PerpetualObjectData) recipe.getSerializableExtra("extra_perpetual_object")).getId());

        // Deleting a recipe (confirmed) takes it and its ingredients off both lists.
        row(byRecipe, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();
        // The adapter dropping to one row shows that the confirmed delete went through.
        idleUntil(() -> byRecipe.getAdapter().getItemCount() == 1, 10000);
        assertEquals(Arrays.asList("Paneer Tikka | 250 grams cubed Paneer | 1/2 cup thick Curd | 1 piece diced Capsicum"), rows(byRecipe));
        // The list is reopened to read the by-type page fresh. Curd falls back to 1/2 cup, Potato
        // is gone, and the Grains row disappears with Rice Flour.
        assertEquals(Arrays.asList("Dairy | 250 grams  Paneer | 1/2 cup  Curd", "Vegetables | 1 piece  Capsicum"), rows(page(open(home), 1)));
    }
}
