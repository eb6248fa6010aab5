package com.calriro.timesrecipes;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.splash.SplashScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Test
    public void starts() throws Exception {
        assertNotNull(TimesRecipe.getInstance());
        ActivityController<SplashScreen> c = Robolectric.buildActivity(SplashScreen.class).setup();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        System.out.println("NEXT: " + next);
    }
}
