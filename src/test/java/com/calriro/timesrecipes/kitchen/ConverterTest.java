/*
 * Drives the measurement converter end to end under Robolectric. It opens the converter from the
 * home screen's tile, clears the quantity, picks units through their popup lists, presses keypad
 * keys and swap, switches to weight, and then reads the reference sheet tab. The test stores the
 * built activity in the converter field before it calls pickUnit or press, since both look views
 * up through it. Each key press or unit change is followed by a wait on the result field, so every
 * conversion has answered before the next step starts.
 */
package com.calriro.timesrecipes.kitchen;

import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
    }

    private MeasurementConverterActivity converter;

    /**
     * Waits until no dialog Robolectric saw shown is still showing, so whatever the converter put
     * up while starting is gone before any key is pressed.
     */
    private static void idleUntilLoaded() throws Exception {
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 10000);
    }

    /**
     * Clicks the unit field to open its list, then clicks every popup row whose item equals unit.
     * If none matches, the field keeps its old unit and the assertion below fails. The popup read
     * is the latest one Robolectric recorded, so the field must open a ListPopupWindow when
     * clicked.
     */
    private void pickUnit(int label, String unit) throws InterruptedException {
        converter.findViewById(label).performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        ListView units = popup.getListView();
        for (int i = 0; i < units.getCount(); i++) {
            if (unit.equals(units.getItemAtPosition(i))) {
                popup.performItemClick(i);
            }
        }
        assertEquals(unit, ((EditText) converter.findViewById(label)).getText().toString());
        // The new unit converts the quantity again: its answer is awaited, so it can't land after a later one.
        EditText result = converter.findViewById(R.id.to_unit_value);
        idleUntil(() -> result.length() > 0, 10000);
    }

    /** Clicks the view (each click sends one conversion) and waits until the converted value shows. */
    private void press(int view, String converted) throws Exception {
        converter.findViewById(view).performClick();
        EditText result = converter.findViewById(R.id.to_unit_value);
        // contentEquals compares the expected text with the field's live Editable, so the wait
        // ends as soon as the converted value shows.
        idleUntil(() -> converted.contentEquals(result.getText()), 10000);
    }

    @Test
    public void cupConvertsToMillilitresAndSwapConvertsBack() throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        home.findViewById(R.id.ll_measurement_converter).performClick();
        // The intent the home screen started is reused to build the converter, so the converter
        // gets whatever extras home put on it.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MeasurementConverterActivity.class.getName(), open.getComponent().getClassName());
        converter = Robolectric.buildActivity(MeasurementConverterActivity.class, open).setup().get();
        idleUntilLoaded();
        // Clear with no field focused still clears the quantity.
        shadowOf(converter).setCurrentFocus(null);
        press(R.id.clear, "0");
        assertEquals("0", ((EditText) converter.findViewById(R.id.from_unit_value)).getText().toString());

        // With Cup to Millilitre and a quantity of 1, the result is expected to read 250. The
        // quantity field is focused first so the keypad types into it.
        pickUnit(R.id.from_unit, "Cup");
        pickUnit(R.id.to_unit, "Millilitre");
        EditText quantity = converter.findViewById(R.id.from_unit_value);
        quantity.requestFocus();
        shadowOf(converter).setCurrentFocus(quantity);
        press(R.id.one, "250");

        // Swap exchanges the two unit fields and the result returns to 0, so the keys pressed
        // after it convert Millilitre to Cup.
        press(R.id.swap_value_image, "0");
        assertEquals("Millilitre", ((EditText) converter.findViewById(R.id.from_unit)).getText().toString());
        assertEquals("Cup", ((EditText) converter.findViewById(R.id.to_unit)).getText().toString());
        press(R.id.two, "0.05");
        press(R.id.five, "0.5");

        // Weight brings its own units along, so no request mixes them with volume's (none is refused).
        press(R.id.weight_layout, "0");
        assertEquals("Grams", ((EditText) converter.findViewById(R.id.from_unit)).getText().toString());
        assertEquals("Kilograms", ((EditText) converter.findViewById(R.id.to_unit)).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());

        ((TabLayout) converter.findViewById(R.id.tabs_)).getTabAt(1).select();
        RecyclerView sheet = converter.findViewById(R.id.parentRecycler);
        idleUntil(() -> sheet.getAdapter() != null, 10000);
        List<String> titles = new ArrayList<>();
        // Every row's view tree is walked, so section headers and entries alike add their shown
        // titles in list order.
        for (int i = 0; i < sheet.getAdapter().getItemCount(); i++) {
            titles(row(sheet, i), titles);
        }
        assertEquals(Arrays.asList("METRIC MEASURES", "Teaspoon (tsp)", "Tablespoon (tbsp)", "Cup", "Millilitre (ml)",
                "Grams (gms)", "IMPERIAL MEASURES", "Tablespoons (tbsp)", "Cups", "Pint", "Quart", "Gallon", "Ounces (oz)"), titles);
        assertNotNull(AppTestSupport.findText(sheet, "1 pint = 16 fl oz"));
    }

    /** The shown section titles under the view, in order. */
    private static void titles(View view, List<String> out) {
        // isShown is false if the view or any ancestor is not visible, so titles inside hidden
        // rows or sections are skipped.
        if (view.getId() == R.id.title_text && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        // Children are visited in index order after their parent, which gives a depth-first,
        // parent-first order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
