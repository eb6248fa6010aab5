/*
 * Fills the signed-in user's bar through its picker screen under Robolectric and checks what the
 * bar lists. addToBar carries the hand-off: it reads the picker intent the home screen started,
 * moves home to the background, ticks names in a picker built from that intent, applies them and
 * brings home back. The helpers look views up through the controller field, so the test must set
 * it before calling any of them. Each call to listed waits until the shown list has exactly the
 * expected row count. The test then removes a liquor and checks that both Mix it up and a fresh
 * picker follow.
 */
package com.calriro.timesrecipes.kitchen;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.row;
import static com.calriro.timesrecipes.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.aalisting.feature.home.views.mybar.MyBarView;
import com.calriro.timesrecipes.mybar.PreferenceActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyBarTest {

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
    }

    private ActivityController<HomeActivity> controller;

    /**
     * Returns the home window's decor view, the root that every lookup below searches.
     */
    private View root() {
        return controller.get().getWindow().getDecorView();
    }

    private TextView shown(String text) throws Exception {
        idleUntil(() -> findText(root(), text) != null, 10000);
        return findText(root(), text);
    }

    /** The texts of view id in every row of the bar's shown list, once it lists count rows. */
    private List<String> listed(int id, int count) throws Exception {
        // A one-slot array lets the lambda store the list it found, since a captured local cannot
        // be assigned. The wait needs the count to match exactly, so a list still filling, or one
        // holding extra rows, keeps it waiting until it times out.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> (list[0] = shownList(root())) != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count, 10000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(text(row(list[0], i), id));
        }
        return texts;
    }

    /** The list of the bar's shown tab. */
    private static RecyclerView shownList(View root) {
        // Takes the first RecyclerView found under the first MyBarView; the helpers rely on this
        // being the selected tab's list.
        return AppTestSupport.find(AppTestSupport.find(root, MyBarView.class), RecyclerView.class);
    }


    /** The bar's tab with this title. */
    private TabLayout.Tab tab(String title) {
        TabLayout tabs = AppTestSupport.find(AppTestSupport.find(root(), MyBarView.class), TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The picker's rows by name, checked or not, once loaded. */
    private static Map<String, CheckBox> rows(PreferenceActivity picker) throws Exception {
        // Rows are keyed by their checkbox text, so two rows with the same text keep only the
        // later one.
        RecyclerView list = picker.findViewById(R.id.rvPreferenceItem);
        idleUntil(() -> list.getAdapter() != null, 10000);
        Map<String, CheckBox> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            CheckBox box = row(list, i).findViewById(R.id.cbTitle);
            rows.put(box.getText().toString(), box);
        }
        return rows;
    }

    /** Taps the empty state's button, ticks the names in the picker it opens and adds them to the bar. */
    private void addToBar(String button, String title, String... names) throws Exception {
        // The button is awaited by its text before the click, so this call needs that tab's empty
        // state to be on screen.
        shown(button).performClick();
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(title, open.getStringExtra("title"));
        // Home goes to the background as on a device: stopped, its window hidden (shown again on return).
        controller.pause().stop();
        root().dispatchWindowVisibilityChanged(View.GONE);
        PreferenceActivity picker = Robolectric.buildActivity(PreferenceActivity.class, open).setup().get();
        Map<String, CheckBox> rows = rows(picker);
        for (String name : names) {
            // A name the picker does not list makes get return null, and the click then throws.
            rows.get(name).performClick();
        }
        picker.findViewById(R.id.btnApply).performClick();
        // Home is restarted only after the picker is finishing, so home comes back once the picker
        // has closed.
        idleUntil(picker::isFinishing, 10000);
        controller.restart().resume();
        root().dispatchWindowVisibilityChanged(View.VISIBLE);
    }

    @Test
    public void liquorsAndMixersAddedInThePickerFillTheBarAndMixItUpUntilRemoved() throws Exception {
        controller = AppTestSupport.startHome();
        AppTestSupport.signIn(controller);
        // Sign-in starts a screen. Clearing the queue keeps addToBar's getNextStartedActivity call
        // from reading that intent instead of the picker's.
        shadowOf(controller.get()).clearNextStartedActivities();
        controller.get().findViewById(R.id.ll_mybar).performClick();
        shown(controller.get().getString(R.string.empty_bar));

        addToBar("Add liquors", "Liquors", "White Rum", "Brandy");
        assertEquals(Arrays.asList("White Rum", "Brandy"), listed(R.id.tvProductName, 2));
        // The Mixers tab is selected first so that its own empty-state button, "Add mixers", is on
        // screen.
        tab("Mixers").select();
        addToBar("Add mixers", "Mixers", "Cranberry Juice");
        assertEquals(Arrays.asList("Cranberry Juice"), listed(R.id.tvProductName, 1));

        // Mix it up lists the cocktails made with any of them (liquors and mixers), its tab counting them.
        tab("Mix it up").select();
        assertEquals(Arrays.asList("Cosmopolitan", "Mojito", "Pina Colada"), listed(R.id.tvContentTitle, 3));
        // The count view is kept from the tab's custom view and read again after the removal
        // below.
        TextView count = tab("Mix it up").getCustomView().findViewById(R.id.tvMixItCount);
        idleUntil(() -> "3".contentEquals(count.getText()), 10000);

        // Removing White Rum (confirmed) takes it out of the bar and the cocktails made with it out of Mix it up.
        tab("Liquors").select();
        // Waiting for both liquors makes sure row 0, White Rum, is bound before its remove icon is
        // tapped.
        listed(R.id.tvProductName, 2);
        row(shownList(root()), 0).findViewById(R.id.ivRemove).performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(confirm, "Remove this from your bar?"));
        AppTestSupport.clickText(confirm, "Remove");
        assertEquals(Arrays.asList("Brandy"), listed(R.id.tvProductName, 1));
        tab("Mix it up").select();
        assertEquals(Arrays.asList("Cosmopolitan"), listed(R.id.tvContentTitle, 1));
        idleUntil(() -> "1".contentEquals(count.getText()), 10000);

        // The picker opens with the bar's liquors ticked.
        Map<String, CheckBox> liquors = rows(Robolectric.buildActivity(PreferenceActivity.class,
                new Intent(controller.get(), PreferenceActivity.class).putExtra("title", "Liquors")).setup().get());
        assertTrue(liquors.get("Brandy").isChecked());
        assertFalse(liquors.get("White Rum").isChecked());
    }
}
