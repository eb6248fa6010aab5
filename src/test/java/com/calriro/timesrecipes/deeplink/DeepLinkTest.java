/*
 * Each test turns a link path into the intent the app would start, via openLink, then checks the
 * target screen's class and extras. For most links it also builds that screen and requires it to
 * still be running after the main looper idles. homeTabs reads which Home pager page and Beverages
 * tab a link selects. One test covers signed-out links and then the same shopping link after
 * signing in. App state is reset before each test.
 */
package com.calriro.timesrecipes.deeplink;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.openLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.discover.DiscoverListActivity;
import com.calriro.timesrecipes.aalisting.feature.home.CollectionsActivity;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.see_all.SeeAllActivity;
import com.calriro.timesrecipes.aalisting.feature.shopping.ShoppingListNewActivity;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterActivity;
import com.calriro.timesrecipes.model.PerpetualObjectData;
import com.calriro.timesrecipes.profile.chefProfile.ChefProfileActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deep links as the browser hands them to the app: a VIEW intent to the splash screen's filter. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
    }

    private static void assertStarts(Class<? extends Activity> screen, Intent started) {
        // Compares by class name, because the intent's component holds only the name.
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** Starts the screen as Android would and checks that it stays up. */
    private static <T extends Activity> T show(Class<T> screen, Intent started) {
        // Checked before building, so a link resolving to another screen fails as a class mismatch
        // rather than as an odd launch of the wrong screen.
        assertStarts(screen, started);
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        // Idling runs the posted startup work, so a screen that finishes itself while reading its
        // extras is caught by isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void articlePhotoAndChefLinksOpenTheirScreenWithTheirItem() throws Exception {
        // Each pair is a link path and a title that must then appear on the detail page.
        String[][] details = {{"/Tf/at/dt53200001", "10 Kitchen Hacks for Busy Mornings"}, {"/Tf/at/ph53200007", "Spices Chefs Cannot Do Without"}};
        for (String[] detail : details) {
            Intent started = openLink(detail[0]);
            assertTrue(started.getBooleanExtra("IS_FROM_DEEPLINK", false));
            PerpetualActivity screen = show(PerpetualActivity.class, started);
            // page(screen) is null-checked first because the detail page may not exist yet when
            // polling starts.
            idleUntil(() -> AppTestSupport.page(screen) != null && findText(AppTestSupport.page(screen), detail[1]) != null, 10000);
        }
        // The path contains a space; the expected URL carries it as %20 in the query.
        Intent chef = openLink("/Tf/Cdsanjeev kapoor");
        assertStarts(ChefProfileActivity.class, chef);
        // The chef screen is not built; only the Item it would receive is checked.
        assertEquals("https://recipes.example/recipes/chefdata.cms?query=sanjeev%20kapoor&feedtype=sjson",
                ((Item) chef.getSerializableExtra(ChefProfileActivity.KEY_PARAM)).getFullurl());
    }

    @Test
    public void discoverCollectionSeeAllAndConverterLinksOpenTheirScreens() throws Exception {
        show(DiscoverListActivity.class, openLink("/Tf/ds"));
        Item collection = (Item) show(CollectionsActivity.class, openLink("/Tf/dcsweets")).getIntent().getSerializableExtra("key_item");
        assertEquals("Sweets", collection.getHeadline());
        assertEquals("https://recipes.example/recipes/sweets?tpname=collectiondata&feedtype=sjson", collection.getFullurl());
        // Pairs of a link segment and the category id the See All screen must receive in its
        // food_entity extra.
        String[][] categories = {{"cm", "CoursesMeals-01"}, {"cu", "Cuisines-01"}, {"oc", "Occasions-01"}, {"cf", "ChefCorner-01"},
                {"hm", "HealtyMeals-01"}, {"cl", "Collections-01"}, {"vl", "Video-01"}, {"po", "Popular-01"}, {"mt", "MustTry-01"}};
        for (String[] category : categories) {
            SeeAllActivity seeAll = show(SeeAllActivity.class, openLink("/Tf/" + category[0]));
            assertEquals(category[1], ((FoodEntity) seeAll.getIntent().getSerializableExtra("food_entity")).getCategoryId());
        }
        show(MeasurementConverterActivity.class, openLink("/Tf/mc"));
    }

    /** The tab the Home pager shows, and the one its Beverages page shows. */
    private static int[] homeTabs(Intent started) {
        HomeActivity home = show(HomeActivity.class, started);
        // The first fragment tag gives the Home tab, whose view holds the main pager.
        View homeTab = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.FRAGMENT_TAGs[0]).getView();
        ViewPager pages = homeTab.findViewById(R.id.view_pager);
        View beverages = pages.findViewWithTag("DETAIL_PAGER1");
        // Returns {pager page, selected Beverages tab}; the second is -1 when no view carries the
        // Beverages page's tag.
        return new int[]{pages.getCurrentItem(), beverages == null ? -1 : ((TabLayout) beverages.findViewById(R.id.tab_layout)).getSelectedTabPosition()};
    }

    @Test
    public void beverageArticleAndUnknownLinksOpenHomeOnTheirTab() throws Exception {
        // Worked cases: bv selects page 1; bv/al selects Beverages tab 1; bv/mb selects page 1 and
        // tab 2; at selects page 2; an unknown segment and a bare prefix both fall back to page 0.
        assertEquals(1, homeTabs(openLink("/Tf/bv"))[0]);
        assertEquals(1, homeTabs(openLink("/Tf/bv/al"))[1]);
        int[] myBar = homeTabs(openLink("/Tf/bv/mb"));
        assertEquals(1, myBar[0]);
        assertEquals(2, myBar[1]);
        assertEquals(2, homeTabs(openLink("/Tf/at"))[0]);
        assertEquals(0, homeTabs(openLink("/Tf/zz42"))[0]);
        assertEquals(0, homeTabs(openLink("/Tf"))[0]);
    }

    @Test
    public void favouritesProfileAndShoppingLinksOpenHomeWhenSignedOutAndTheShoppingListWhenSignedIn() throws Exception {
        // Signed out, favourites, profile and shopping links all land on Home and it stays up.
        for (String path : new String[]{"/Tf/uf", "/Tf/up", "/Tf/sh"}) {
            show(HomeActivity.class, openLink(path));
        }
        // Sign-in goes through a started Home screen, and the same shopping link then opens the
        // shopping list.
        AppTestSupport.signIn(AppTestSupport.startHome());
        show(ShoppingListNewActivity.class, openLink("/Tf/sh"));
    }

    @Test
    public void linksWithoutAnIdDoNotCrash() throws Exception {
        // dc without an id still builds a Collections screen, whose item has an empty headline; dc
        // followed by only a comma must also start without finishing; rs without an id yields an
        // object with an empty id.
        assertEquals("", ((Item) show(CollectionsActivity.class, openLink("/Tf/dc")).getIntent().getSerializableExtra("key_item")).getHeadline());
        show(CollectionsActivity.class, openLink("/Tf/dc,"));
        assertEquals("", ((PerpetualObjectData) openLink("/Tf/rs").getSerializableExtra("extra_perpetual_object")).getId());
    }
}
