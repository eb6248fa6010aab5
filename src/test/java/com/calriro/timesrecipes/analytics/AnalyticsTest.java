/*
 * Drives a first launch from the splash screen through the tutorial's skip and a cancelled sign-in
 * prompt to the home menu, then opens the measurement converter. Afterwards it reads, by
 * reflection, what the analytics SDK classes recorded: Apsalar sessions, Google Analytics hits
 * held by the static GATracker tracker, and whether AppsFlyer still tracks. The backend starts
 * once for the class, and app state is reset before each test.
 */
package com.calriro.timesrecipes.analytics;

import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.appsflyer.AppsFlyerLib;
import com.apsalar.sdk.Apsalar;
import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterActivity;
import com.calriro.timesrecipes.splash.SplashScreen;
import com.google.android.gms.analytics.Tracker;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Static and run once, so every test in the class shares one backend; per-test isolation
        // comes only from resetAppState.
        AppTestSupport.startBackend();
    }

    @Before
    public void fresh() throws Exception {
        AppTestSupport.resetAppState();
    }

    /** What a stand-in recorded (kept private there, as the SDK keeps what it sends). */
    @SuppressWarnings("unchecked")
    private static <T> T recorded(Class<?> owner, Object instance, String field) throws Exception {
        // getDeclaredField finds only fields declared on owner itself, not inherited ones; passing
        // a null instance reads a static field, as for Apsalar's sessions and GATracker's tracker.
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller.
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(instance);
    }

    private static Activity next(Activity from) throws Exception {
        // A one-element array lets the lambda store the intent it polled. getNextStartedActivity
        // removes the intent it returns, so it must be kept on the first non-null poll.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        // The started class is loaded by name from the intent's component; asSubclass makes a
        // non-Activity target fail here, and setup() takes the new screen through create, start
        // and resume.
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    @Test
    public void firstRunToHomeMenuIsRecordedWhileAnalyticsServersAreAway() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // Runs two seconds of main-looper time so that work the splash screen posts with a delay
        // can start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity tutorial = next(splash);
        tutorial.findViewById(R.id.tvSkip).performClick();
        // The live recorded list is cleared after the skip, so the assertion below sees only
        // sessions started while the sign-in prompt comes up: exactly one, carrying the api_key
        // string.
        List<String> apsalarSessions = recorded(Apsalar.class, null, "sSessions");
        apsalarSessions.clear();
        Activity prompt = next(tutorial);
        assertEquals(Collections.singletonList(context.getString(R.string.api_key)), apsalarSessions);
        // Cancelling the sign-in dialog is what lets the flow go on to the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancelLogin).performClick();
        Activity home = next(prompt);
        home.findViewById(R.id.ll_measurement_converter).performClick();
        // Read without waiting, so the menu tap must start the converter before returning.
        assertEquals(MeasurementConverterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Two reflective hops: the static mTracker on GATracker, then the mHits list on that
        // Tracker instance.
        List<Map<String, String>> gaHits = recorded(Tracker.class, recorded(GATracker.class, null, "mTracker"), "mHits");
        // contains() needs an equal map, so a screen view hit must carry exactly these two keys;
        // the event check below instead uses containsAll on entry sets and lets the hit carry
        // extra keys.
        assertTrue(gaHits.contains(Map.of("type", "screenview", "screen", "homepage/food")));
        assertTrue(gaHits.stream().anyMatch(hit -> hit.entrySet().containsAll(Map.of("type", "event",
                "category", "Menu", "action", "Measurement converter", "label", "Measurement converter").entrySet())));
        assertTrue(gaHits.contains(Map.of("type", "screenview", "screen", "measurement-converter/menu")));
        // AppsFlyer (the served SDK) is left tracking; its server can't be reached and the app went on regardless.
        assertFalse(AppsFlyerLib.getInstance().isTrackingStopped());
    }
}
