/*
 * Checks the three filter screens and their effect on the search grid. The search screen starts
 * AdvancedFilterActivity for result with request code 1. The test builds that activity from the
 * recorded intent, taps options, applies with result code 2, and gives the result back through
 * receiveResult so the grid filters again. The started array is a one-slot holder, so openFilter()
 * can hand the recorded request out while returning the activity. The adaptive and simple filter
 * screens are built directly from their intents.
 */
package com.calriro.timesrecipes.filter;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.filter.entites.FilterEntity;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.search.SearchTest;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void reset() throws Exception {
        AppTestSupport.resetAppState();
    }

    /** The search screen's filter icon opens the advanced filter; returns it once its options show. */
    static AdvancedFilterActivity openFilter(SearchActivity search, ShadowActivity.IntentForResult[] started) throws InterruptedException {
        // The filter icon starts the filter for result, and the recorded request keeps the intent
        // that is later paired with the result.
        search.findViewById(R.id.filter_image).performClick();
        started[0] = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1, started[0].requestCode);
        AdvancedFilterActivity filter = Robolectric.buildActivity(AdvancedFilterActivity.class, started[0].intent).setup().get();
        // Italian is one of the option rows, so its text appearing means the options have loaded.
        idleUntil(() -> findText(content(filter), "Italian") != null, 10000);
        return filter;
    }

    static ViewGroup content(Activity activity) {
        // android.R.id.content is the root of the activity's own layout, so text searches skip the
        // window decor.
        return activity.findViewById(android.R.id.content);
    }

    /** Taps the list row that shows this text. */
    static void tapRow(Activity activity, String text) {
        // Idles before the tap so the text is bound, and after it so the tap's effects show up for
        // the next lookup. The label's parent is the row that takes the click.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) findText(content(activity), text).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent apply(Activity filter, int expectedCode) {
        // Applying finishes the screen. The caller passes the result code it expects, and the
        // result intent carries the chosen values.
        filter.findViewById(R.id.applyBt).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(expectedCode, shadowOf(filter).getResultCode());
        return shadowOf(filter).getResultIntent();
    }

    /** The filtered grid's item count once shown, after checking each card on screen is one of these titles. */
    static int grid(SearchActivity search, List<String> titles) throws InterruptedException {
        RecyclerView grid = search.findViewById(R.id.filter_search_list);
        // Waits until the grid is on screen with at least one card laid out, since only laid-out
        // cards are read.
        idleUntil(() -> grid.isShown() && grid.getAdapter() != null && grid.getChildCount() > 0, 10000);
        List<String> shown = SearchTest.texts(grid, R.id.tv_reciepe_name);
        // Only laid-out cards are checked, so titles may name more than are shown. The message
        // prints the shown titles if the check fails.
        assertTrue(shown.toString(), titles.containsAll(shown));
        // Returns the adapter's count, which includes cards not yet laid out.
        return grid.getAdapter().getItemCount();
    }

    @Test
    public void aFoodFilterNarrowsTheSearchGridAndClearEmptiesTheSelection() throws Exception {
        SearchActivity search = SearchTest.openSearch(AppTestSupport.startHome()).get();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AdvancedFilterActivity filter = openFilter(search, started);
        tapRow(filter, "Cuisine Type");
        // Once Cuisine Type is expanded, its options are checkboxes clicked directly.
        findText(content(filter), "Veg").performClick();
        findText(content(filter), "Vegan").performClick();
        Intent result = apply(filter, 2);
        // The chosen values come back in lower case, e.g. "Vegan" as "vegan".
        assertEquals(Arrays.asList("veg", "vegan"), result.getStringArrayListExtra("FILTER"));
        shadowOf(search).receiveResult(started[0].intent, 2, result);
        List<String> veg = Arrays.asList("Paneer Tikka", "Masala Dosa", "Quinoa Salad", "Margherita Pizza", "Vegetable Biryani",
                "Oats Upma", "Pasta Arrabbiata");
        // Seven titles are allowed, but the first page holds six. The seventh arrives only after
        // scrolling.
        assertEquals(6, grid(search, veg));
        // the grid's next page comes on scrolling down
        RecyclerView list = search.findViewById(R.id.filter_search_list);
        // Scrolling by one full height reaches the end of the first page and asks for the next.
        list.scrollBy(0, list.getHeight());
        idleUntil(() -> list.getAdapter().getItemCount() == 7, 10000);

        filter = openFilter(search, started);
        tapRow(filter, "Cuisine Type");
        // Reopening the filter shows the earlier choice still ticked.
        assertTrue(((CheckBox) findText(content(filter), "Vegan")).isChecked());
        filter.findViewById(R.id.clear_button).performClick();
        AdvancedFilterActivity cleared = filter;
        // The cleared variable gives the lambda a final reference. The wait ends once Italian
        // shows again and is unticked.
        idleUntil(() -> findText(content(cleared), "Italian") != null && !((CheckBox) findText(content(cleared), "Italian")).isChecked(), 10000);
        tapRow(filter, "Cuisine Type");
        assertFalse(((CheckBox) findText(content(filter), "Vegan")).isChecked());
        result = apply(filter, 2);
        // An empty selection comes back as an empty list rather than null, and after it is
        // received the grid holds seven items.
        assertEquals(new ArrayList<String>(), result.getStringArrayListExtra("FILTER"));
        shadowOf(search).receiveResult(started[0].intent, 2, result);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void theBeverageTypeSwapsCategoryForBaseAlcoholWhoseNestedOptionFiltersTheGrid() throws Exception {
        SearchActivity search = SearchTest.openSearch(AppTestSupport.startHome()).get();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AdvancedFilterActivity filter = openFilter(search, started);
        ((TabLayout) filter.findViewById(R.id.filter_tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // On tab 1, the beverage filter, no Category row shows until a type is chosen.
        assertNull(findText(content(filter), "Category"));
        tapRow(filter, "Non Alcohol");
        // Choosing Non Alcohol brings up Category with its Hot Drinks option, while switching the
        // type to Alcohol hides Category and offers Base Alcohol instead.
        tapRow(filter, "Category");
        assertTrue(findText(content(filter), "Hot Drinks").isShown());
        tapRow(filter, "Type");
        tapRow(filter, "Alcohol");
        assertNull(findText(content(filter), "Category"));
        tapRow(filter, "Base Alcohol");
        findText(content(filter), "Rum").performClick();
        Intent result = apply(filter, 2);
        // The result lists the alcohol type value first, then the chosen base, Rum.
        assertEquals(Arrays.asList(CommonUtils.mAlcoholic, "Rum"), result.getStringArrayListExtra("FILTER"));
        shadowOf(search).receiveResult(started[0].intent, 2, result);
        assertEquals(2, grid(search, Arrays.asList("Mojito", "Pina Colada")));
    }

    @Test
    public void theAdaptiveFiltersNestedOptionIsChosenClearedAndApplied() throws Exception {
        AppTestSupport.startHome();
        // the extras the collections listing sends for its "Weekend Brunch" collection
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AdaptiveFilterActivity.class);
        open.putExtra(CommonUtils.QUERY, "collection:53500001");
        // A null FILTER list means there is no earlier selection to restore.
        open.putStringArrayListExtra("FILTER", null);
        open.putExtra(CommonUtils.SOURCE, 0);
        AdaptiveFilterActivity filter = Robolectric.buildActivity(AdaptiveFilterActivity.class, open).setup().get();
        idleUntil(() -> findText(content(filter), "Diet") != null, 10000);
        tapRow(filter, "Diet");
        assertTrue(findText(content(filter), "Cuisine Type").isShown());
        // The nested option under Diet's Cuisine Type is matched by its lower-case label.
        CheckBox vegan = (CheckBox) findText(content(filter), "vegan");
        vegan.performClick();
        assertTrue(vegan.isChecked());
        // Clear unticks the option, which is then chosen again so that only one value is applied.
        filter.findViewById(R.id.clear_button).performClick();
        tapRow(filter, "Diet");
        vegan = (CheckBox) findText(content(filter), "vegan");
        assertFalse(vegan.isChecked());
        vegan.performClick();
        Intent result = apply(filter, 2);
        assertEquals(Arrays.asList("vegan"), result.getStringArrayListExtra("FILTER"));
        List<FilterEntity> tree = (List<FilterEntity>) result.getSerializableExtra(CommonUtils.ITEM_LIST);
        // The item tree sent back, read through appendingQuery, holds the one chosen value under
        // its Cuisine Type group.
        assertEquals("{Cuisine Type=[vegan]}", CommonUtils.appendingQuery(null, tree, 0).toString());
    }

    @Test
    public void theSimpleFilterScreenFromItsIntentTakesIngredientTagsRadioAndCheckOptions() throws Exception {
        AppTestSupport.startHome();
        // The tab extra makes the screen open on the food tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("tab", FilterFragment.TabSelect.food);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, open).setup().get();
        idleUntil(() -> findText(content(filter), "Ingredients") != null, 10000);
        assertEquals("Beverages", ((TextView) filter.findViewById(R.id.tv_beverages_tab)).getText().toString());
        ((EditText) filter.findViewById(R.id.et_include)).setText("paneer, ");
        // A trailing comma in the include field turns "paneer" into a tag shown in tcl_include.
        assertTrue(findText(filter.findViewById(R.id.tcl_include), "paneer").isShown());
        tapRow(filter, "Cuisine");
        findText(content(filter), "Italian").performClick();
        // The clear control shows only once something is chosen, and it hides again after
        // clearing.
        assertTrue(filter.findViewById(R.id.tv_clear).isShown());
        tapRow(filter, "Course");
        CheckBox dessert = (CheckBox) findText(content(filter), "Dessert");
        dessert.performClick();
        filter.findViewById(R.id.tv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dessert.isChecked());
        assertFalse(filter.findViewById(R.id.tv_clear).isShown());
        // Apply finishes the screen. This test checks no result data.
        filter.findViewById(R.id.apply).performClick();
        assertTrue(filter.isFinishing());
    }
}
