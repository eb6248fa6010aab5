/*
 * Exercises the profile edit screen against the test backend, after setUp signs in from the
 * settings screen. One test edits the name and city, checks that the saved user record splits the
 * full name into first and last names, and rebuilds the screen from the same intent to see the
 * values reload. Another adds a mobile number and checks that only the issued one-time code
 * verifies it. A third ages the login time past 25 days and expects a new token for the same
 * account. Backend records are read through Sso using the token that TimesObjectStore holds.
 */
package com.calriro.timesrecipes.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.login.activities.UserEditActivity;
import com.calriro.timesrecipes.login.views.TOIInputView;
import com.calriro.timesrecipes.setting.SettingActivity;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.Sso;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * The settings activity through which signIn runs; the profile test starts the edit screen
     * from it.
     */
    private ActivityController<SettingActivity> host;

    @Before
    public void signedIn() throws Exception {
        AppTestSupport.resetAppState();
        AppTestSupport.splashStarts(null);
        // splashStarts runs before the settings screen is built and set up, and signIn then works
        // through that built controller.
        host = Robolectric.buildActivity(SettingActivity.class).setup();
        AppTestSupport.signIn(host);
    }

    private static TOIInputView input(UserEditActivity edit, int id) {
        return edit.findViewById(id);
    }

    private static void waitForSnackbar(UserEditActivity edit, String text) throws InterruptedException {
        // Polls for the snackbar text view until it shows exactly the given text, because the save
        // or verify response arrives asynchronously.
        AppTestSupport.idleUntil(() -> {
            TextView snackbar = edit.findViewById(com.google.android.material.R.id.snackbar_text);
            return snackbar != null && text.equals(snackbar.getText().toString());
        }, 10000);
    }

    @Test
    public void profileEditSavesNameAndCityAndShowsThemAfterARestart() throws Exception {
        // The own profile's edit button runs this; the profile screen's layout is the Profile area's.
        CommonUtils.initSSOLoginAndShowProfile(host.get());
        // The call is expected to start the edit screen rather than show it. The started intent is
        // captured and reused for both builds below.
        Intent editIntent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(UserEditActivity.class.getName(), editIntent.getComponent().getClassName());

        ActivityController<UserEditActivity> controller = Robolectric.buildActivity(UserEditActivity.class, editIntent).setup();
        UserEditActivity edit = controller.get();
        input(edit, R.id.input_name).getEditText().setText("Meera Iyer");
        input(edit, R.id.input_location).getEditText().performClick();
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        // Takes the second city entry, trimmed, so the assertions compare against whatever text
        // the picker list holds.
        String city = cities.getListView().getAdapter().getItem(1).toString().trim();
        shadowOf(cities).clickOnItem(1);
        // A trip to "Add mobile number" and back gives each field its own text again.
        edit.findViewById(R.id.add_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Popping the back stack returns from the add-number page. The two asserts then check that
        // each field kept its own value and was neither swapped nor cleared.
        edit.getSupportFragmentManager().popBackStackImmediate();
        assertEquals("Meera Iyer", input(edit, R.id.input_name).getText());
        assertEquals(city, input(edit, R.id.input_location).getText());
        edit.findViewById(R.id.button_update).performClick();
        waitForSnackbar(edit, "Saved.");

        JsonObject saved = Sso.userOf(TimesObjectStore.getToken());
        // The single name field is saved as two parts, split at the space into first and last
        // name.
        assertEquals("Meera", saved.get("firstName").getAsString());
        assertEquals("Iyer", saved.get("lastName").getAsString());
        assertEquals(city, saved.get("city").getAsString());
        // Advances the main looper clock by one second, after which the screen is expected to be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(edit.isFinishing());

        // A new instance built from the same intent must show the saved values reloaded.
        UserEditActivity again = Robolectric.buildActivity(UserEditActivity.class, editIntent).setup().get();
        assertEquals("Meera Iyer", input(again, R.id.input_name).getText());
        assertEquals(city, input(again, R.id.input_location).getText());
    }

    @Test
    public void addedMobileIsVerifiedOnlyWithTheIssuedOtp() throws Exception {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.findViewById(R.id.add_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        input(edit, R.id.input_mobile).getEditText().setText("9876501234");
        edit.findViewById(R.id.button_send_otp).performClick();
        AppTestSupport.idleUntil(() -> edit.findViewById(R.id.input_otp) != null, 10000);
        String otp = Sso.otp("9876501234");

        // Enters a code certain to differ from the issued one: 111111 if the issued code happens
        // to be 000000, otherwise 000000.
        input(edit, R.id.input_otp).getEditText().setText(otp.equals("000000") ? "111111" : "000000");
        edit.findViewById(R.id.button_verify_otp).performClick();
        waitForSnackbar(edit, Sso.WRONG_OTP);
        // After the wrong code, the number is expected to remain in the unverified list.
        assertTrue(TimesObjectStore.getUserDetails().getUnVerifiedMobileList().contains("9876501234"));

        input(edit, R.id.input_otp).getEditText().setText(otp);
        edit.findViewById(R.id.button_verify_otp).performClick();
        // The OTP field leaving the screen marks a successful verification. The backend record,
        // the shown number and the verified icon are then checked.
        AppTestSupport.idleUntil(() -> edit.findViewById(R.id.input_otp) == null, 10000);
        assertEquals("9876501234", Sso.userOf(TimesObjectStore.getToken()).get("mobile").getAsString());
        assertEquals("9876501234", ((TextView) edit.findViewById(R.id.phone_number)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_mobile_verified).getVisibility());
    }

    @Test
    public void aSessionOlderThan25DaysIsRenewedWhenTheFormLoadsTheUser() throws Exception {
        String old = TimesObjectStore.getToken();
        String ssoid = TimesObjectStore.getUserDetails().getSsoid();
        // 26 days in milliseconds is 26 × 24 × 60 × 60 × 1000 = 2,246,400,000. The long literal
        // keeps this product from overflowing int, whose maximum is 2,147,483,647.
        TimesObjectStore.getUserDetails().setLoginTime(System.currentTimeMillis() - 26L * 24 * 60 * 60 * 1000);
        // At that age isLoggedIn already reports false, before any screen has run.
        assertFalse(TimesObjectStore.isLoggedIn());

        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        // The name field filling in is the sign that the user was loaded, with the session renewal
        // done along the way.
        AppTestSupport.idleUntil(() -> !input(edit, R.id.input_name).getText().isEmpty(), 10000);
        assertNotEquals(old, TimesObjectStore.getToken());
        assertEquals(ssoid, Sso.userOf(TimesObjectStore.getToken()).get("ssoid").getAsString());
        // The old token is expected to no longer map to any backend user.
        assertNull(Sso.userOf(old));
    }
}
