/*
 * Exercises the home activity: the bottom bar and drawer with their sign-in gate, the food,
 * beverages and articles tabs, the see-all, article and collection listings, and the retry after a
 * failed feed. Most tests start home and wait in foodRows() for the food tab's list to get an
 * adapter. They then tap views, drain the main looper, and read the fragment manager's back stack,
 * the action bar title, or the intents the activity started. The names() and cards() helpers poll
 * until cards are bound, because names and like counts arrive after the first layout.
 */
package com.calriro.timesrecipes.home;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileFragment;
import com.calriro.timesrecipes.aalisting.feature.shopping.ShoppingListFragment;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.common.GlobalApis;
import com.calriro.timesrecipes.filter.AdaptiveFilterActivity;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterActivity;
import com.calriro.timesrecipes.model.PerpetualObjectData;
import com.calriro.timesrecipes.search.SearchActivity;
import com.melrodor.library.clients.GoogleSignInStandInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
    }

    @Test
    public void bottomBarDrawerAndSearchOpenTheirScreens() throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        // Waits for the food feed so the taps below act on a loaded screen.
        foodRows(home);
        home.findViewById(R.id.ll_videos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments are looked up by the tag they were added under, here "frag_video".
        View videos = home.getSupportFragmentManager().findFragmentByTag("frag_video").getView();
        idleUntil(() -> findText(videos, "Making Soft Rotis") != null, 10000);
        assertEquals("Videos", home.getSupportActionBar().getTitle());
        // Back from Videos leaves a single back-stack entry, the home fragment.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("frag_home", home.getSupportFragmentManager().getBackStackEntryAt(0).getName());

        // Signed out, favourite and profile start sign-in and add no fragment, so the back stack
        // still holds one entry.
        home.findViewById(R.id.ll_favourite).performClick();
        assertSignInStarted(home);
        home.findViewById(R.id.ll_profile).performClick();
        assertSignInStarted(home);
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());

        // Help opens WebViewActivity with the help URL in its "url" extra, and the converter item
        // opens its own activity.
        home.findViewById(R.id.ll_help).performClick();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(GlobalApis.HELP_URL, help.getStringExtra("url"));
        home.findViewById(R.id.ll_measurement_converter).performClick();
        assertEquals(MeasurementConverterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // clickMenuItem fires the toolbar's search item as if it were tapped.
        shadowOf(home).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInHomeOpensTheGatedScreensAndShowsTheMadeItDialogOnce() throws Exception {
        ActivityController<HomeActivity> controller = AppTestSupport.startHome();
        HomeActivity home = controller.get();
        foodRows(home);
        AppTestSupport.signIn(controller);
        // Signed in, each gated item pushes its fragment under its own tag. Favourite and profile
        // both show a ProfileFragment.
        assertTrue(opens(home, R.id.ll_favourite, "frag_fav") instanceof ProfileFragment);
        assertTrue(opens(home, R.id.ll_profile, "frag_profile") instanceof ProfileFragment);
        assertTrue(opens(home, R.id.ll_shopping_list, "shopping_list_fragment") instanceof ShoppingListFragment);
        // The bar item returns to the home fragment on its beverages page, pager index 1, with
        // that page's tab layout on tab 2.
        View homeTab = opens(home, R.id.ll_mybar, "frag_home").getView();
        assertEquals(1, ((ViewPager) homeTab.findViewById(R.id.view_pager)).getCurrentItem());
        View beverages = homeTab.findViewWithTag("DETAIL_PAGER1");
        assertEquals(2, ((TabLayout) beverages.findViewById(R.id.tab_layout)).getSelectedTabPosition());

        // The second start of home shows the made-it dialog, and OK dismisses it.
        HomeActivity next = AppTestSupport.startHome().get();
        Dialog madeIt = ShadowDialog.getLatestDialog();
        assertTrue(madeIt instanceof UserMadeItInfoDialog && madeIt.isShowing());
        assertEquals(next.getString(R.string.dialog_user_made_it_message), ((TextView) madeIt.findViewById(R.id.tv_info)).getText().toString());
        madeIt.findViewById(R.id.tv_ok).performClick();
        assertFalse(madeIt.isShowing());
        // A third start shows no new dialog, so the latest dialog is still the dismissed one.
        AppTestSupport.startHome();
        assertSame(madeIt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void foodTabShowsTheFeedRowsAndOpensARecipe() throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        RecyclerView rows = foodRows(home);
        assertNotNull(findText(rows, "Eating Right in the Summer Heat"));
        List<String> titles = new ArrayList<>();
        // Titles are read from row 1 onward. Row 0 holds the trending article found above.
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(rows, i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Popular Recipes", "Must Try", "Courses and Meals", "Cuisines", "Occasions",
                "Healthy Meals", "Chef's Corner", "Collections", "Videos"), titles);

        RecyclerView popular = row(rows, 1).findViewById(R.id.rvChild);
        View mostLiked = row(popular, 0);
        assertNotNull(findText(mostLiked, "Butter Chicken"));
        // The tap sends the recipe as a serializable extra carrying its id, template and six
        // master objects.
        mostLiked.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(PerpetualActivity.class.getName(), detail.getComponent().getClassName());
        PerpetualObjectData opened = (PerpetualObjectData) detail.getSerializableExtra("extra_perpetual_object");
        assertEquals("53000002", opened.getId());
        assertEquals("recipe", opened.getTemplate());
        assertEquals(6, opened.getMasterObjectsList().size());
    }

    @Test
    public void seeAllListsTheCategoryAndTogglesGridAndList() throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        RecyclerView rows = foodRows(home);
        // The Popular row's see-all opens a listing fragment whose title matches the row.
        row(rows, 1).findViewById(R.id.tv_seeAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View seeAll = home.getSupportFragmentManager().findFragmentByTag("see_all_fragment").getView();
        RecyclerView list = seeAll.findViewById(R.id.recycleViewHome);
        assertEquals(Arrays.asList("Butter Chicken", "Chocolate Brownie", "Margherita Pizza", "Paneer Tikka"), names(seeAll, 4));
        assertNotEquals("0", ((TextView) row(list, 0).findViewById(R.id.tv_count_like)).getText().toString());
        assertEquals("Popular Recipes", home.getSupportActionBar().getTitle());
        // Scrolling to the top and idling makes children 0 and 1 the first two cards before widths
        // are compared.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        // In list mode a card spans the full width. The grid toggle switches to two columns, so
        // with a width of 1000 each card is 500 and cards 0 and 1 share the same top. A second tap
        // restores the list.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        seeAll.findViewById(R.id.ll_grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.getWidth() / 2, list.getChildAt(0).getWidth());
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        seeAll.findViewById(R.id.ll_grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
    }

    @Test
    public void beveragesTabShowsBothListsAndASignedInLikeChangesTheCount() throws Exception {
        ActivityController<HomeActivity> controller = AppTestSupport.startHome();
        View beverages = beverages(controller.get());
        // cards() waits until the fourth card's count is no longer zero, so like counts are read
        // only after they load.
        assertEquals(Arrays.asList("Lemon Iced Tea:14", "Mango Lassi:33", "Masala Chai:58", "Cold Coffee:27"), cards(beverages, "Cold Coffee"));
        View like = row(beverages.findViewById(R.id.recycleViewHome), 0).findViewById(R.id.fav_or_add_to_collection);
        // Signed out, the heart starts sign-in for result and leaves the count at 14.
        like.performClick();
        assertEquals(GoogleSignInStandInActivity.class.getName(), shadowOf(controller.get()).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("14", ((TextView) row(beverages.findViewById(R.id.recycleViewHome), 0).findViewById(R.id.tv_count_like)).getText().toString());
        // The COCKTAILS tab fills the same list with cocktail cards.
        tab(beverages, "COCKTAILS");
        assertEquals(Arrays.asList("Pina Colada:38", "Mojito:71", "Whisky Sour:19", "Margarita:45"), cards(beverages, "Margarita"));

        AppTestSupport.signIn(controller);
        // After sign-in the same heart view is tapped again, and it turns filled once the like
        // goes through.
        like.performClick();
        idleUntil(() -> heart(like) == R.drawable.heart_white, 10000);
        // A fresh home reads the count again, so Lemon Iced Tea shows 15, one more than before,
        // with its heart filled.
        View reloaded = beverages(AppTestSupport.startHome().get());
        assertEquals("Lemon Iced Tea:15", cards(reloaded, "Cold Coffee").get(0));
        View liked = row(reloaded.findViewById(R.id.recycleViewHome), 0).findViewById(R.id.fav_or_add_to_collection);
        idleUntil(() -> heart(liked) == R.drawable.heart_white, 10000);
        // Unliking empties the heart and brings the count back to 14.
        liked.performClick();
        idleUntil(() -> heart(liked) == R.drawable.heart_white_hollow, 10000);
        assertEquals("14", ((TextView) row(reloaded.findViewById(R.id.recycleViewHome), 0).findViewById(R.id.tv_count_like)).getText().toString());
    }

    @Test
    public void articlesMoreOpensTheListingWhichLoadsPageTwoOnScroll() throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        foodRows(home);
        tab(home, "ARTICLES");
        View articles = ((ViewPager) home.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER2");
        idleUntil(() -> findText(articles, "Eating Right in the Summer Heat") != null, 10000);
        // Kitchen Hacks shows five rows. The last one opens the full listing, titled after the
        // category.
        tab(articles, "Kitchen Hacks");
        RecyclerView hacks = articles.findViewById(R.id.recycleViewHome);
        idleUntil(() -> hacks.getAdapter() != null && hacks.getAdapter().getItemCount() == 5, 10000);
        assertNotNull(findText(row(hacks, 0), "10 Kitchen Hacks for Busy Mornings"));
        row(hacks, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Kitchen Hacks", home.getSupportActionBar().getTitle());
        View listing = home.getSupportFragmentManager().findFragmentByTag("article_listing_fragment").getView();
        RecyclerView list = listing.findViewById(R.id.recycleViewHome);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4, 10000);
        // Fetching row 3 is what the test relies on to reach the end and load page two. The wait
        // ends when the last row is "Freezing Leftovers Safely".
        row(list, 3);
        idleUntil(() -> {
            View last = row(list, list.getAdapter().getItemCount() - 1);
            return last != null && findText(last, "Freezing Leftovers Safely") != null;
        }, 10000);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void collectionSortedByPopularityAndFilteredShowsOnlyMatchingItems() throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        // Row 8 is the Collections row, and its first card is Weekend Brunch.
        View brunch = row(row(foodRows(home), 8).findViewById(R.id.rvChild), 0);
        assertNotNull(findText(brunch, "Weekend Brunch"));
        brunch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View listing = home.getSupportFragmentManager().findFragmentByTag("collection_listing_fragment").getView();
        assertEquals(Arrays.asList("Quinoa Salad", "Paneer Tikka", "Chocolate Brownie", "Masala Dosa"), names(listing, 4));

        // Sort opens an alert dialog, and choosing Popular reorders the same four cards.
        listing.findViewById(R.id.rl_sort).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.llRbPopular).performClick();
        assertEquals(Arrays.asList("Chocolate Brownie", "Paneer Tikka", "Masala Dosa", "Quinoa Salad"), names(listing, 4));

        listing.findViewById(R.id.ll_filter).performClick();
        // The filter is started for result. The test builds it from that intent and feeds its
        // result code and data back into home by hand.
        Intent filter = shadowOf(home).getNextStartedActivityForResult().intent;
        AdaptiveFilterActivity filters = Robolectric.buildActivity(AdaptiveFilterActivity.class, filter).setup().get();
        idleUntil(() -> findText(filters.getWindow().getDecorView(), "South Indian") != null, 10000);
        findText(filters.getWindow().getDecorView(), "South Indian").performClick();
        filters.findViewById(R.id.applyBt).performClick();
        shadowOf(home).receiveResult(filter, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        // With n of 2, names() also requires the list to hold exactly two items. The filter count
        // shows one chosen option.
        assertEquals(Arrays.asList("Masala Dosa", "Oats Upma"), names(listing, 2));
        assertEquals("1", ((TextView) listing.findViewById(R.id.filter_count)).getText().toString());
    }

    @Test
    public void aFailingFeedShowsTheErrorViewAndRetryLoadsIt() throws Exception {
        // The test expects the food feed to fail while its path is in Backend.failing. The finally
        // block removes it so Retry and later tests can load it.
        Backend.failing.add("/json/food");
        HomeActivity home;
        View food;
        try {
            home = AppTestSupport.startHome().get();
            food = ((ViewPager) home.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER0");
            idleUntil(() -> food.findViewById(R.id.ll_feed_fail).isShown(), 10000);
        } finally {
            Backend.failing.remove("/json/food");
        }
        assertNotNull(findText(food, "Something went wrong!"));
        findText(food.findViewById(R.id.ll_feed_fail), "Retry").performClick();
        // Retry reloads the feed. foodRows() waits for the rows, after which the error view is
        // gone.
        RecyclerView rows = foodRows(home);
        assertNotNull(findText(rows, "Eating Right in the Summer Heat"));
        assertEquals(View.GONE, food.findViewById(R.id.ll_feed_fail).getVisibility());
    }

    /** The names on the first n cards of the list shown under parent, once it shows n cards and nothing more. */
    private static List<String> names(View parent, int n) throws InterruptedException {
        // Each poll rebuilds the list. A missing card or name adds an empty string and does not
        // stop the loop. For any n other than 4, the wait also needs the adapter to hold exactly n
        // items.
        List<String> names = new ArrayList<>();
        idleUntil(() -> {
            RecyclerView list = parent.findViewById(R.id.recycleViewHome);
            names.clear();
            for (int i = 0; list.getAdapter() != null && i < n && i < list.getAdapter().getItemCount(); i++) {
                View card = row(list, i);
                TextView name = card == null ? null : card.findViewById(R.id.tv_reciepe_name);
                names.add(name == null ? "" : name.getText().toString());
            }
            return names.size() == n && (n == 4 || list.getAdapter().getItemCount() == n);
        }, 10000);
        return names;
    }

    /** Name and like count of the first four cards of the list shown under parent, once the last one has its count. */
    private static List<String> cards(View parent, String last) throws InterruptedException {
        // A card not yet laid out makes the poll try again. The wait also holds while the last
        // card still reads e.g. "Cold Coffee:0", since counts load after names.
        RecyclerView list = parent.findViewById(R.id.recycleViewHome);
        List<String> cards = new ArrayList<>();
        idleUntil(() -> {
            cards.clear();
            for (int i = 0; i < 4 && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View card = row(list, i);
                if (card == null) {
                    return false;
                }
                cards.add(((TextView) card.findViewById(R.id.tv_reciepe_name)).getText() + ":"
                        + ((TextView) card.findViewById(R.id.tv_count_like)).getText());
            }
            return cards.size() == 4 && !cards.get(3).equals(last + ":0");
        }, 10000);
        return cards;
    }

    /** A signed-out tap on a gated control starts the Google sign-in instead of the action. */
    private static void assertSignInStarted(HomeActivity home) {
        // Drains the looper so the sign-in start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoogleSignInStandInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Tab labels sit in a text view whose parent takes the click, and the idle lets the tab switch
     * finish before the caller reads the page.
     */
    private static void tab(View parent, String title) {
        ((View) findText(parent, title).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tab(HomeActivity home, String title) {
        tab(home.getWindow().getDecorView(), title);
    }

    /** Taps a bottom-bar or drawer item and returns the fragment now on top, under the tag it was given. */
    private static Fragment opens(HomeActivity home, int item, String tag) {
        // The top back-stack entry must carry the given tag, and the fragment must be resumed with
        // its view on screen.
        home.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = home.getSupportFragmentManager();
        assertEquals(tag, fragments.getBackStackEntryAt(fragments.getBackStackEntryCount() - 1).getName());
        Fragment shown = fragments.findFragmentByTag(tag);
        assertTrue(shown.isResumed() && shown.getView().isShown());
        return shown;
    }

    private static View beverages(HomeActivity home) throws InterruptedException {
        foodRows(home);
        tab(home, "BEVERAGES");
        return ((ViewPager) home.findViewById(R.id.view_pager)).findViewWithTag("DETAIL_PAGER1");
    }

    private static int heart(View like) {
        // Reads back the drawable resource the image was created from, so the filled and hollow
        // hearts can be told apart.
        return shadowOf(((ImageView) like).getDrawable()).getCreatedFromResId();
    }

    private static RecyclerView foodRows(HomeActivity home) throws InterruptedException {
        ViewPager pager = home.findViewById(R.id.view_pager);
        RecyclerView rows = pager.findViewWithTag("DETAIL_PAGER0").findViewById(R.id.recycleViewHome);
        // Waits for at least one row only. Callers that need more rows, or their text, wait again
        // themselves.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 10000);
        return rows;
    }
}
