/*
 * Checks the settings screen against a backend started once for the class: the logout row appears
 * only when signed in, logging out needs confirmation and clears the session on the device and on
 * the backend, and the privacy and terms rows open WebViewActivity. Each test starts from
 * AppTestSupport.resetAppState.
 */
package com.calriro.timesrecipes.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.home.WebViewActivity;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Sso;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs once before any test in the class, so both tests share the same backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
    }

    @Test
    public void logOutAfterConfirmingEndsTheSession() throws Exception {
        ActivityController<SettingActivity> loggedOut = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(View.GONE, loggedOut.get().findViewById(R.id.logout_user_layout).getVisibility());
        // Sign-in happens on the first screen, but a second SettingActivity is built to check the
        // row, because the first one's visibility was fixed at setup.
        AppTestSupport.signIn(loggedOut);
        String ticket = TimesObjectStore.getToken();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logout_user_layout).getVisibility());

        settings.findViewById(R.id.logout_user_layout).performClick();
        // The negative button dismisses the confirmation without logging out, which is why the
        // token stays the same.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ticket, TimesObjectStore.getToken());
        settings.findViewById(R.id.logout_user_layout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button of a second confirmation ends the session.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(TimesObjectStore.isLoggedIn());
        assertNull(TimesObjectStore.getUserDetails());
        // The row is hidden on the same activity instance, without rebuilding it.
        assertEquals(View.GONE, settings.findViewById(R.id.logout_user_layout).getVisibility());
        // The backend forgets the ticket asynchronously, so the test waits until Sso no longer
        // maps it to a user.
        AppTestSupport.idleUntil(() -> Sso.userOf(ticket) == null, 10000);
    }

    @Test
    public void privacyPolicyAndTermsOpenTheirWebPages() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.privacy_policy_layout).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Privacy passes its address under the "webUrl" extra while terms passes a feed address
        // under "url".
        assertEquals("https://m.site.example/privacypolicy.cms?frmapp=yes", privacy.getStringExtra("webUrl"));
        settings.findViewById(R.id.terms_service_layout).performClick();
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://site.example/feeds/showfeed.cms?tag=news&msid=54046592&feedtype=sjson", terms.getStringExtra("url"));
    }
}
