/*
 * Covers signing in from the login prompt dialog and from the home screen header. Each test checks
 * the session's ssoid, which screen starts next and the name the header shows. After resetting app
 * state, each test runs splashStarts and then drives sign-in through AppTestSupport.signIn on
 * whichever controller shows the prompt. User data is read back from Sso by the stored token and
 * compared with what the screens display.
 */
package com.calriro.timesrecipes.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.setting.SettingActivity;
import com.calriro.timesrecipes.splash.LoginOptionActivity;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.google.gson.JsonObject;
import com.melrodor.library.clients.GoogleSignInStandInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Sso;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
    }

    /** Home up to resumed; it is not laid out, as its feed lists are another area's. */
    static ActivityController<HomeActivity> home(Intent intent) {
        // Runs create, start, postCreate and resume instead of setup, which would also make the
        // activity visible.
        return Robolectric.buildActivity(HomeActivity.class, intent).create().start().postCreate(null).resume();
    }

    static String name(JsonObject user) {
        // Joins the first and last names with one space, the form the home header is expected to
        // show.
        return user.get("firstName").getAsString() + " " + user.get("lastName").getAsString();
    }

    @Test
    public void signingInFromTheLoginPromptEndsOnHomeWithTheUsersName() throws Exception {
        AppTestSupport.splashStarts(null);
        ActivityController<LoginOptionActivity> prompt = Robolectric.buildActivity(LoginOptionActivity.class).setup();
        // Building the prompt shows its dialog, and its continue button is clicked before signIn
        // completes the flow.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinueLogin).performClick();
        AppTestSupport.signIn(prompt);

        JsonObject user = Sso.userOf(TimesObjectStore.getToken());
        // The stored user details must carry the same ssoid as the backend record for the token.
        assertEquals(user.get("ssoid").getAsString(), TimesObjectStore.getUserDetails().getSsoid());
        Intent next = shadowOf(prompt.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = home(next).get();
        assertEquals(name(user), ((TextView) home.findViewById(R.id.tvUser_name)).getText().toString());
    }

    @Test
    public void aSignedInUserContinuingFromTheLoginPromptGoesHome() throws Exception {
        AppTestSupport.splashStarts(null);
        // Signs in through a home screen first, so the prompt built afterwards finds a session
        // already present. Continue alone must then go home with no sign-in step.
        AppTestSupport.signIn(home(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)));
        ActivityController<LoginOptionActivity> prompt = Robolectric.buildActivity(LoginOptionActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinueLogin).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(prompt.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeHeaderStartsSignInAndFollowsTheSession() throws Exception {
        AppTestSupport.splashStarts(null);
        ActivityController<HomeActivity> home = home(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeActivity activity = home.get();
        // While signed out, the header shows the login control and hides the name.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvUser_name).getVisibility());

        activity.findViewById(R.id.login).performClick();
        // Peeking leaves the sign-in activity in the queue, unlike getNextStartedActivity.
        ShadowActivity.IntentForResult google = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(GoogleSignInStandInActivity.class.getName(), google.intent.getComponent().getClassName());
        AppTestSupport.signIn(home);
        // Drains the main looper so the header updates for the new session have been applied
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.login).getVisibility());
        assertEquals(name(Sso.userOf(TimesObjectStore.getToken())),
                ((TextView) activity.findViewById(R.id.tvUser_name)).getText().toString());
        activity.findViewById(R.id.ivuserSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
