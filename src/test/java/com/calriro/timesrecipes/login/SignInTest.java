package com.calriro.timesrecipes.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.splash.LoginOptionActivity;
import com.calriro.timesrecipes.splash.SplashScreen;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Sso;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    /** The splash stores the master feed's URLs, which every screen after it reads. */
    static void appStarted() throws InterruptedException {
        Robolectric.buildActivity(SplashScreen.class).setup();
        AppTestSupport.idleUntil(() -> TimesRecipe.getInstance().getUrls() != null, 10000);
    }

    @After
    public void logOut() {
        TOISSOUtils.logout(RuntimeEnvironment.getApplication(), loggedOut -> { });
    }

    @Test
    public void signingInFromTheLoginPromptEndsOnHomeWithTheUsersName() throws Exception {
        appStarted();
        ActivityController<LoginOptionActivity> prompt = Robolectric.buildActivity(LoginOptionActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinueLogin).performClick();
        AppTestSupport.signIn(prompt);

        JsonObject user = Sso.userOf(TimesObjectStore.getToken());
        assertEquals(user.get("ssoid").getAsString(), TimesObjectStore.getUserDetails().getSsoid());
        Intent next = shadowOf(prompt.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).create().get();
        assertEquals(user.get("firstName").getAsString() + " " + user.get("lastName").getAsString(),
                ((TextView) home.findViewById(R.id.tvUser_name)).getText().toString());
    }
}
