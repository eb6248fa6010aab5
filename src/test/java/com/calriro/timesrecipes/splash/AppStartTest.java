/*
 * Runs the app's launch path: on a first start the splash leads to the tutorial, the login prompt
 * and then Home, and once FIRST_LOGIN is stored it goes straight to Home. A region other than
 * "non-eu" gets a dialog that finishes the splash, and an unreachable root feed gets a retry
 * dialog. launch starts the splash as the launcher would and nextStarted waits for the next
 * activity it starts. Backend.region is static, so @After sets it back and restarts the backend,
 * undoing what the region and unreachable tests changed.
 */
package com.calriro.timesrecipes.splash;

import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
    }

    @After
    public void reset() throws Exception {
        Backend.region = "non-eu";
        AppTestSupport.startBackend();
    }

    /** Starts the launcher activity as the launcher does and runs it past its 2 s splash time. */
    private static Activity launch() throws Exception {
        // The package manager's launch intent gives the splash the same action and categories it
        // gets from the launcher.
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // idleFor advances the main looper's clock, so work delayed by up to 2 s has run before
        // the splash is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private static Intent nextStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it found; getNextStartedActivity
        // removes the intent it returns, so a second call would not see it again.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    @Test
    public void firstStartShowsTutorialAndLoginPromptThenHome() throws Exception {
        Intent tutorial = nextStarted(launch());
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        TutorialActivity tutorialActivity = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        ViewPager pages = tutorialActivity.findViewById(R.id.vpTutorial);
        // The tutorial pager has 4 pages, and Skip leaves them without paging through.
        assertEquals(4, pages.getAdapter().getCount());
        AppTestSupport.clickText(tutorialActivity.getWindow().getDecorView(), "Skip");
        Intent loginOption = shadowOf(tutorialActivity).getNextStartedActivity();
        assertEquals(LoginOptionActivity.class.getName(), loginOption.getComponent().getClassName());

        LoginOptionActivity prompt = Robolectric.buildActivity(LoginOptionActivity.class, loginOption).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the login dialog stores FIRST_LOGIN as true, the same value
        // laterStartGoesStraightHome sets by hand, and moves on to Home.
        dialog.findViewById(R.id.tvCancelLogin).performClick();
        assertEquals(Boolean.TRUE, TimesRecipe.preferences.getObject(CommonUtils.FIRST_LOGIN, Boolean.class));
        Intent home = shadowOf(prompt).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home's list container existing after setup shows that Home inflated its layout.
        assertNotNull(Robolectric.buildActivity(HomeActivity.class, home).setup().get().findViewById(R.id.ll_list_container));
    }

    @Test
    public void laterStartGoesStraightHome() throws Exception {
        // With FIRST_LOGIN set beforehand, the splash skips the tutorial and prompt.
        TimesRecipe.preferences.putObject(CommonUtils.FIRST_LOGIN, true);
        assertEquals(HomeActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
    }

    @Test
    public void otherRegionShowsNotAvailableDialogThatFinishes() throws Exception {
        Backend.region = "eu";
        Activity splash = launch();
        AlertDialog dialog = (AlertDialog) shownDialog();
        // While the region dialog is up, nothing has been started, so the dialog is the only way
        // out.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Times Recipes is not available in your region.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's positive button finishes the splash, once the looper runs the posted work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableRootFeedOffersRetryThatWorksOnceServed() throws Exception {
        // Starting the backend and closing it at once makes the splash's root-feed request fail,
        // which brings up the retry dialog.
        Backend.start().close();
        Activity splash = launch();
        Dialog retryDialog = shownDialog();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The backend is started again before retry is pressed, so the second attempt succeeds.
        AppTestSupport.startBackend();
        retryDialog.findViewById(R.id.retry).performClick();
        // FIRST_LOGIN was never set in this test, so the retried start continues to the tutorial.
        assertEquals(TutorialActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
