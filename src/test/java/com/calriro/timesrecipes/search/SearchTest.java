/*
 * Drives the search screen under Robolectric: opening it from Home's menu, typed suggestions,
 * submitted queries with their tabs, the history and popular rows, paging in a category tab, and
 * the no-result view. openSearch and submit are the shared steps that most tests chain, and texts,
 * card and likes read rows back through their text views. Results, suggestions and like counts
 * arrive asynchronously, so the tests wait on idleUntil conditions rather than asserting right
 * after an action. Each test begins with AppTestSupport.resetAppState, and the history
 * expectations depend on that starting point.
 */
package com.calriro.timesrecipes.search;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileActivity;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.model.PerpetualObjectData;
import com.calriro.timesrecipes.search.entites.SearchResultItem;
import com.calriro.timesrecipes.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void reset() throws Exception {
        AppTestSupport.resetAppState();
    }

    /** Home's search menu opens the search screen. */
    public static ActivityController<SearchActivity> openSearch(ActivityController<HomeActivity> home) {
        // Clicks the menu item and takes the intent Home started, so the search screen is built
        // with exactly what Home sent, extras included.
        shadowOf(home.get()).clickMenuItem(R.id.action_search);
        Intent search = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // setup drives the new activity through create, start and resume, so its views exist when
        // the controller is returned.
        return Robolectric.buildActivity(SearchActivity.class, search).setup();
    }

    /** Types the query and presses the keyboard's search key; returns the tab strip once results show. */
    static ViewGroup submit(SearchActivity search, String query) throws InterruptedException {
        AutoCompleteTextView box = search.findViewById(R.id.etSearch);
        box.setText(query);
        // Sending IME_ACTION_SEARCH to the box stands in for the keyboard's search key; the idle
        // after it runs the work the action posted to the main thread.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = search.findViewById(R.id.ll_tab_layout);
        // Either outcome ends the wait, tabs added or the no-data view shown, so one helper serves
        // matching and non-matching queries and the caller decides which it expected.
        idleUntil(() -> tabs.getChildCount() > 0 || search.findViewById(R.id.rl_no_data).isShown(), 10000);
        return tabs;
    }

    /**
     * Reads the textId view of each direct child in order; a child without that id gives a
     * NullPointerException, and for a RecyclerView only the rows currently laid out are children.
     */
    public static List<String> texts(ViewGroup list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void typingSuggestsRecipesAndBloggersThatOpenTheirScreens() throws Exception {
        SearchActivity search = openSearch(AppTestSupport.startHome()).get();
        AutoCompleteTextView box = search.findViewById(R.id.etSearch);
        // Two letters are enough to make the box fill its suggestion adapter, which happens
        // asynchronously, hence the wait on a non-empty adapter.
        box.setText("ch");
        idleUntil(() -> box.getAdapter() != null && box.getAdapter().getCount() > 0, 10000);
        ListAdapter suggestions = box.getAdapter();
        List<String> shown = new ArrayList<>();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < suggestions.getCount(); i++) {
            // Passing no convertView makes the adapter inflate a fresh row for each position, and
            // the box's parent supplies layout params for it.
            rows.add(suggestions.getView(i, null, (ViewGroup) box.getParent()));
            shown.add(((TextView) rows.get(i).findViewById(R.id.autoSearch)).getText().toString());
        }
        // Recipe suggestions come before blogger suggestions, so indexes 0 and 2 below pick one
        // row of each kind.
        assertEquals(Arrays.asList("Butter Chicken", "Chocolate Brownie", "Chef Asha Rao", "Chef Marco Bianchi"), shown);

        // A recipe row opens the detail screen for a result with request code 7, while the blogger
        // row at index 2 opens the profile with a plain start.
        rows.get(0).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(PerpetualActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(7, detail.requestCode);
        rows.get(2).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void aSubmittedQueryShowsTabsIsKeptInHistoryAndBecomesPopular() throws Exception {
        ActivityController<HomeActivity> home = AppTestSupport.startHome();
        // The query "indian" matches both kinds, so the tab strip gets All plus one tab per kind.
        ViewGroup tabs = submit(openSearch(home).get(), "indian");
        assertEquals(Arrays.asList("All", "Recipes", "Bloggers"), texts(tabs, R.id.tv_tab));

        RecyclerView history = openSearch(home).get().findViewById(R.id.rv_search);
        // While signed out the history lists the submitted query under its heading, and the
        // popular section holds only a "-" row.
        assertEquals(Arrays.asList("Last searched", "indian", "Popular Searches", "-"), texts(history, R.id.tv_search_name));

        AppTestSupport.signIn(home);
        SearchActivity search = openSearch(home).get();
        RecyclerView list = search.findViewById(R.id.rv_search);
        // After sign-in the popular rows load asynchronously, so the wait covers both the adapter
        // and the heading before the rows are read.
        idleUntil(() -> list.getAdapter() != null && findText(list, "Popular Searches") != null, 10000);
        List<String> rows = texts(list, R.id.tv_search_name);
        assertEquals(Arrays.asList("Last searched", "indian", "Popular Searches"), rows.subList(0, 3));
        // The query submitted earlier is now among the popular rows, which follow the first three
        // entries.
        assertTrue(rows.subList(3, rows.size()).contains("indian"));

        // a history row opens its results; a signed-in like reaches the backend and shows in the next results
        ((View) findText(list, "indian").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup all = search.findViewById(R.id.ll_search_all);
        // The wait also needs a non-zero like count, because the card can be drawn before its
        // count is filled in, and "before" must hold the real value.
        idleUntil(() -> findText(all, "Paneer Tikka") != null && !likes(all, "Paneer Tikka").equals("0"), 10000);
        int before = Integer.parseInt(likes(all, "Paneer Tikka"));
        assertEquals("45m", ((TextView) card(all, "Paneer Tikka").findViewById(R.id.tv_count_time)).getText().toString());
        card(all, "Paneer Tikka").findViewById(R.id.fav_or_add_to_collection).performClick();
        // The toast with the added_favourate string marks the favourite call as finished before
        // the query is sent again.
        idleUntil(() -> search.getString(R.string.added_favourate).equals(ShadowToast.getTextOfLatestToast()), 10000);
        submit(search, "indian");
        ViewGroup again = search.findViewById(R.id.ll_search_all);
        // Fresh results showing one more like than before show that the favourite reached the
        // backend, not only the card.
        idleUntil(() -> findText(again, "Paneer Tikka") != null && likes(again, "Paneer Tikka").equals(String.valueOf(before + 1)), 10000);
    }

    static View card(ViewGroup root, String title) {
        // Relies on the title view being a direct child of its card; a title that is not shown
        // makes findText return null and this call throw.
        return (View) findText(root, title).getParent();
    }

    static String likes(ViewGroup root, String title) {
        return ((TextView) card(root, title).findViewById(R.id.tv_count_like)).getText().toString();
    }

    @Test
    public void theSearchLinkOnAFirstRunOpensStraightOnItsNoResultView() throws Exception {
        // The screen is built straight from the link's intent with no Home started first, so
        // nothing has stored popular recipes yet.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, AppTestSupport.openLink("/Tf/sezzz")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> search.findViewById(R.id.rl_no_data).isShown(), 10000);
        // Home has not stored its popular recipes yet, so the row stays empty
        assertEquals("No search result found for \"zzz\"", ((TextView) search.findViewById(R.id.tv_no_data)).getText().toString());
        assertNull(((RecyclerView) search.findViewById(R.id.rl_no_data).findViewById(R.id.rvChild)).getAdapter());
    }

    @Test
    public void aCategoryTabLoadsItsNextPageOnScroll() throws Exception {
        SearchActivity search = openSearch(AppTestSupport.startHome()).get();
        ViewGroup tabs = submit(search, "veg");
        ((View) findText(tabs, "Recipes").getParent()).performClick();
        NestedScrollView specific = search.findViewById(R.id.rl_search_specific);
        // reaching the bottom while the tab's first fetch is still out asks for no page twice
        ((SearchResultView) specific.getChildAt(0)).handlePagination();
        RecyclerView grid = specific.getChildAt(0).findViewById(R.id.rv_generic);
        // The Recipes tab's first page holds 6 items.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 6, 10000);
        // the tab shows the first page it was handed and fetches it again: scroll once that fetch is in
        Field tab = SearchResultView.class.getDeclaredField("mSearchResultItem");
        tab.setAccessible(true);
        SearchResultItem recipes = (SearchResultItem) tab.get(specific.getChildAt(0));
        idleUntil(() -> recipes.getCurpg() == 2, 10000);
        // Advancing the main looper by one second lets delayed work run before the scroll, so the
        // scroll is handled as a fresh request for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        specific.scrollTo(0, specific.getChildAt(0).getHeight());
        // 6 items from the first page plus 3 from the next give 9.
        idleUntil(() -> grid.getAdapter().getItemCount() == 9, 10000);
        card(grid, "Paneer Tikka").performClick();
        ShadowActivity.IntentForResult detail = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(PerpetualActivity.class.getName(), detail.intent.getComponent().getClassName());
        // The detail intent carries all 9 loaded items, not just the clicked card.
        assertEquals(9, ((PerpetualObjectData) detail.intent.getSerializableExtra("extra_perpetual_object")).getMasterObjectsList().size());
    }

    @Test
    public void aQueryWithNoMatchShowsTheNoResultTextAndPopularRecipes() throws Exception {
        ActivityController<HomeActivity> home = AppTestSupport.startHome();
        // Waits for Home to store its popular recipes in preferences, which the no-result view
        // needs; the link test above runs without this step.
        idleUntil(() -> TimesRecipe.preferences.getObject(CommonUtils.POPULAR_RECIPE, FoodEntity.class) != null, 10000);
        SearchActivity search = openSearch(home).get();
        submit(search, "zzz");
        assertEquals("No search result found for \"zzz\"", ((TextView) search.findViewById(R.id.tv_no_data)).getText().toString());
        RecyclerView popular = search.findViewById(R.id.rl_no_data).findViewById(R.id.rvChild);
        assertNotNull(popular.getAdapter());
        // The popular row, unlike on a first run, has an adapter with items.
        assertTrue(popular.getAdapter().getItemCount() > 0);
    }
}
