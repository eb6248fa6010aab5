/*
 * Drives the recipe detail screen under Robolectric. Each test starts home, taps a card in its
 * Popular row, and builds PerpetualActivity from the intent that tap started, after passing it
 * through a parcel. The long test then walks one screen in order: the ingredient and method lists,
 * rescaling by servings, ticking ingredients into the shopping list, and a like that is rolled
 * back when its request fails. Assertions read the screen's views, the latest toast, and the
 * shopping lists kept in Kitchen.shopping.
 */
package com.calriro.timesrecipes.detail;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.page;
import static com.calriro.timesrecipes.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Kitchen;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one starts from the same app state, which lets the exact
        // counts asserted below hold in any test order.
        AppTestSupport.resetAppState();
    }

    @Test
    public void recipeFromHomeShowsItsIngredientsStepsAndServingsFillsTheShoppingListAndUndoesAFailedLike() throws Exception {
        ActivityController<PerpetualActivity> screen = openFromHome("Butter Chicken");
        View page = page(screen.get());
        RecyclerView ingredients = page.findViewById(R.id.rv_ingredient);
        // The ingredient adapter appears only once the recipe has loaded, and rows() would throw
        // on a null adapter, so the wait comes first.
        idleUntil(() -> ingredients.getAdapter() != null, 10000);
        // rows() reads the checkbox label of each ingredient row and the header text of section
        // rows, so "For the gravy" is a section header among four ingredients.
        assertEquals(List.of("500 gm Chicken", "3 tbsp Butter", "For the gravy", "1 1/2 cup Tomato puree", "1/4 cup Cream"), rows(ingredients));
        assertEquals("4 Servings", ((TextView) page.findViewById(R.id.tv_servings)).getText().toString().trim());
        RecyclerView steps = page.findViewById(R.id.rv_method);
        assertEquals(3, steps.getAdapter().getItemCount());
        assertNotNull(findText(steps, "Simmer the puree with butter and spices."));

        // The servings label opens a dialog with a number picker, and the new value takes effect
        // when the dialog's add button is clicked.
        page.findViewById(R.id.tv_servings).performClick();
        Dialog serving = ShadowDialog.getLatestDialog();
        ((NumberPicker) serving.findViewById(R.id.numberPicker)).setValue(6);
        serving.findViewById(R.id.add).performClick();
        // Going from 4 to 6 servings scales each quantity by 1.5: 500 gm becomes 750, 3 tbsp
        // becomes 4 1/2, 1 1/2 cup becomes 2 1/4, and 1/4 cup becomes 0.375, which the screen
        // shows as 0.4. The header row is unchanged.
        idleUntil(() -> rows(ingredients).contains("750 gm Chicken"), 10000);
        assertEquals(List.of("750 gm Chicken", "4 1/2 tbsp Butter", "For the gravy", "2 1/4 cup Tomato puree", "0.4 cup Cream"), rows(ingredients));

        // Signs in before ticking so that the saved list belongs to a user, whose id
        // shoppingList() then uses as its key.
        AppTestSupport.signIn(screen);
        // Ticks rows 0 and 4, Chicken and Cream, and skips the header at index 2, so the count
        // shows 2.
        row(ingredients, 0).findViewById(R.id.cb_radio_button).performClick();
        row(ingredients, 4).findViewById(R.id.cb_radio_button).performClick();
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_shop_count)).getText().toString());
        // A rebind, as after scrolling, keeps the ticks and their count.
        ingredients.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_shop_count)).getText().toString());
        // The add button is an included layout, so the click is sent to its rl_button_parent
        // child.
        page.findViewById(R.id.btn_add_shopping_list).findViewById(R.id.rl_button_parent).performClick();
        // The saved list keeps the scaled amount and the name without its unit, e.g. "750
        // Chicken", under recipe id 53000002. The toast confirms the add.
        idleUntil(() -> List.of("750 Chicken", "0.4 Cream").equals(shoppingList("53000002"))
                && page.getContext().getString(R.string.msg_add_ingredient).equals(ShadowToast.getTextOfLatestToast()), 10000);

        TextView likes = page.findViewById(R.id.like_count);
        // Removing every non-digit turns a label such as "Like (12)" into 12, the base for the
        // expected counts.
        int count = Integer.parseInt(likes.getText().toString().replaceAll("\\D", ""));
        page.findViewById(R.id.like_relative_layout).performClick();
        // Checked right after the click without idling, so the count changes on the tap itself,
        // before any reply arrives.
        assertEquals("Like (" + (count + 1) + ")", likes.getText().toString());
        idleUntil(() -> page.getContext().getString(R.string.added_favourate).equals(ShadowToast.getTextOfLatestToast()), 10000);
        // While /json/like is in Backend.failing, the test expects the unlike request to fail. The
        // label drops to count at once and returns to count + 1 once the failure is handled. The
        // finally block removes the path even if an assertion throws.
        Backend.failing.add("/json/like");
        try {
            page.findViewById(R.id.like_relative_layout).performClick();
            assertEquals("Like (" + count + ")", likes.getText().toString());
            idleUntil(() -> ("Like (" + (count + 1) + ")").contentEquals(likes.getText()), 10000);
        } finally {
            Backend.failing.remove("/json/like");
        }
        // With the endpoint working again, this third tap unlikes for real and shows the removed
        // toast.
        page.findViewById(R.id.like_relative_layout).performClick();
        idleUntil(() -> page.getContext().getString(R.string.removed_favourate).equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void aRecipeWithOneRelatedItemShowsThatItem() throws Exception {
        View page = page(openFromHome("Masala Dosa").get());
        // The related list fills after the recipe loads, so the test waits for its single title
        // instead of asserting at once.
        idleUntil(() -> findText(page.findViewById(R.id.others_who_made_it), "Oats Upma") != null, 10000);
    }

    /** Starts the app, taps the named recipe in the Popular row and opens the detail the tap asks for. */
    static ActivityController<PerpetualActivity> openFromHome(String name) throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Each home pager page is tagged DETAIL_PAGERn. Page 0 is the food tab, whose list holds
        // the feed rows.
        RecyclerView rows = pager.findViewWithTag("DETAIL_PAGER0").findViewById(R.id.recycleViewHome);
        // Row 1 is the Popular row, so the list needs more than one row before it is read.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1, 10000);
        RecyclerView popular = row(rows, 1).findViewById(R.id.rvChild);
        // Only the first card carrying the name is tapped. If none matches, getNextStartedActivity
        // returns null and delivered() throws on it.
        for (int i = 0; i < popular.getAdapter().getItemCount(); i++) {
            View item = row(popular, i);
            if (findText(item, name) != null) {
                item.performClick();
                break;
            }
        }
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be read right away.
        return Robolectric.buildActivity(PerpetualActivity.class, delivered(shadowOf(home).getNextStartedActivity())).setup();
    }

    /** The intent as another activity receives it: its extras copied through a parcel, as Android does. */
    static Intent delivered(Intent sent) {
        // Writing and then reading back makes the activity read its extras from the parcel's
        // bytes, the way a real launch hands them over.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Reading has to start from the beginning of what was just written.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // received no longer needs the parcel once it is built, so the parcel goes back to the
        // pool.
        parcel.recycle();
        return received;
    }

    /** The signed-in user's shopping list for the recipe, as the stand-in holds it. */
    private static List<String> shoppingList(String msid) {
        List<String> items = new ArrayList<>();
        // Iterates under the map's own monitor, so any writer that also synchronizes on it waits
        // until the items are copied out.
        synchronized (Kitchen.shopping) {
            // Keyed by the signed-in user's id. A user with no lists gets an empty result rather
            // than null.
            for (JsonObject list : Kitchen.shopping.getOrDefault(TimesObjectStore.getUserDetails().getSsoid(), List.of())) {
                // Only lists for the given recipe id count. Each ingredient becomes "mixedFraction
                // displayname", e.g. "0.4 Cream".
                if (msid.equals(list.get("msid").getAsString())) {
                    list.getAsJsonArray("ingredient").forEach(i -> items.add(i.getAsJsonObject().get("mixedFraction").getAsString()
                            + " " + i.getAsJsonObject().get("displayname").getAsString()));
                }
            }
        }
        return items;
    }

    static List<String> rows(RecyclerView list) {
        // Drains the main looper first so that pending adapter updates are bound before the rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A row without a checkbox is a section header and is read from tv_header. A row with
            // neither view would throw.
            TextView text = row.findViewById(R.id.cb_radio_button);
            texts.add((text != null ? text : (TextView) row.findViewById(R.id.tv_header)).getText().toString());
        }
        return texts;
    }
}
