/*
 * Control runs from launch to activityClass, which turns each started intent into the class to
 * build, and finally to print, which walks the view tree. Only one activity is driven at a time:
 * each newly started one replaces current, and the code neither pauses nor finishes the one it
 * leaves.
 */
package com.calriro.timesrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as its launcher does (README: "Start the app"), not a test: the backend stand-in, the
 * launcher activity from the manifest, each activity the app starts in turn, until the app settles; then
 * prints the activity on screen and its visible texts. -Dlaunch.uri=<deep link>, -Dlaunch.later=true.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppTestSupport.startBackend();
        Context context = ApplicationProvider.getApplicationContext();
        // Set before any activity is built, matching the returning-user start of
        // AppTestSupport.startHome.
        if (Boolean.getBoolean("launch.later")) {
            TimesRecipe.preferences.putObject(CommonUtils.FIRST_LOGIN, true);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An empty default means no deep link, so the launcher intent stays.
        String uri = System.getProperty("launch.uri", "");
        if (!uri.isEmpty()) {
            // This intent has no component, so activityClass resolves it; setPackage limits that
            // resolution to this app.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName());
        }
        Activity current = Robolectric.buildActivity(activityClass(context, intent), intent).setup().get();
        // quiet counts rounds since the last new activity. Each round advances the paused main
        // looper 100 ms and sleeps 20 ms of real time. Sixty quiet rounds, 6 s of looper time, end
        // the run.
        for (int quiet = 0; quiet < 60; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(current).getNextStartedActivity();
            // Started intents without a component are consumed here but not followed.
            if (next != null && next.getComponent() != null) {
                System.out.println("[app] " + current.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
                current = Robolectric.buildActivity(activityClass(context, next), next).setup().get();
                quiet = 0;
            }
        }
        System.out.println("[app] on screen: " + current.getClass().getName());
        print(current.getWindow().getDecorView());
        // Only the latest dialog is printed, and only while it still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[app] dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Context context, Intent intent) throws Exception {
        // With no component the package manager resolves the intent; if nothing matches,
        // resolveActivity returns null and this throws NullPointerException.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void print(View view) {
        // isShown also checks ancestors, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[app]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
