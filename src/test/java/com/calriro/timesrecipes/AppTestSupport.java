package com.calriro.timesrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.aalisting.common.utils.TOISharedPreferenceUtil;
import com.calriro.timesrecipes.aalisting.deeplink.DeeplinkManager;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.splash.SplashScreen;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.melrodor.library.clients.GoogleSignInStandInActivity;
import com.melrodor.library.clients.GooglePlusLogin;
import com.melrodor.library.configs.SSOConstants;
import com.melrodor.library.manager.BaseSSOManager;
import com.melrodor.library.manager.SSOManagerFactory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import backend.Backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/** Shared by the tests: the backend stand-in and a main looper that Robolectric keeps paused. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Drops what the app keeps in static fields from an earlier test's application (a device starts
     * a new process instead); call it from each test class's @Before.
     */
    public static void resetAppState() throws Exception {
        Field settings = TOISharedPreferenceUtil.class.getDeclaredField("mSettings");
        settings.setAccessible(true);
        settings.set(null, null);
        Field gaTracker = GATracker.class.getDeclaredField("mTracker");
        gaTracker.setAccessible(true);
        gaTracker.set(null, null);
        Field deepLinks = DeeplinkManager.class.getDeclaredField("ourInstance");
        deepLinks.setAccessible(true);
        deepLinks.set(null, null);
        Field user = BaseSSOManager.class.getDeclaredField("mCurrentUser");
        user.setAccessible(true);
        user.set(SSOManagerFactory.getInstance(), null);
    }

    /** Starts the app from its launcher screen as a returning user (tutorial seen) and returns the Home it opens. */
    public static ActivityController<HomeActivity> startHome() throws Exception {
        TimesRecipe.preferences.putObject(CommonUtils.FIRST_LOGIN, true);
        return Robolectric.buildActivity(HomeActivity.class, splashStarts(null)).setup();
    }

    /** The screen the splash starts for this intent (null: a plain start), once its feeds and 2 s wait are done. */
    public static Intent splashStarts(Intent intent) throws Exception {
        startBackend();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        Intent[] started = new Intent[1];
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = shadowOf(splash).getNextStartedActivity()) != null;
        }, 20000);
        return started[0];
    }

    /** The screen the app starts for a link to https://recipes.example + path. */
    public static Intent openLink(String path) throws Exception {
        return splashStarts(new Intent(Intent.ACTION_VIEW, Uri.parse("https://recipes.example" + path)).setPackage("com.calriro.timesrecipes"));
    }

    /** The detail page the pager of a detail screen shows, or null before it is built. */
    public static View page(Activity detail) {
        ViewPager pages = detail.findViewById(R.id.view_pager);
        return pages.findViewWithTag("DETAIL_PAGER" + pages.getCurrentItem());
    }

    /** The first shown view under root that is a TextView with this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root (root included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the shown text under root as a finger would: clicks the text or the nearest parent with a click listener. */
    public static void clickText(View root, String text) {
        View tapped = findText(root, text);
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
    }

    /** The row at position, scrolled into view and laid out; null while the list is not laid out. */
    public static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        for (int i = 0; i < 10 && rows.findViewHolderForAdapterPosition(position) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The latest dialog, once it shows. */
    public static Dialog shownDialog() throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return ShadowDialog.getLatestDialog();
    }

    /** Runs main-looper tasks until the condition holds (network answers are posted there). */
    public static void idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Signs the stand-in Google account in through the app's own path from a started screen: the Google
     * sign-in the screen has started (a login-gated tap), else CommonUtils.initSSOLogin; the stand-in's answer
     * comes back as on a device (pause, onActivityResult, resume); returns once the new SSO session is stored.
     */
    public static void signIn(ActivityController<? extends Activity> screen) throws InterruptedException {
        idleUntil(() -> SSOConstants.SITE_ID != null, 10000);
        String before = TimesObjectStore.getToken();
        ShadowActivity shadow = shadowOf(screen.get());
        ShadowActivity.IntentForResult started = shadow.peekNextStartedActivityForResult();
        if (started == null || started.requestCode != GooglePlusLogin.REQUEST_CODE_SIGN_IN) {
            CommonUtils.initSSOLogin(screen.get());
        }
        Intent google = shadow.getNextStartedActivityForResult().intent;
        Activity account = Robolectric.buildActivity(GoogleSignInStandInActivity.class, google).create().get();
        screen.pause();
        shadow.receiveResult(google, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        screen.resume();
        idleUntil(() -> TimesObjectStore.getToken() != null && !Objects.equals(before, TimesObjectStore.getToken()), 10000);
    }

    /** A local HTTP server on 127.0.0.1 (a free port), for the library tests; stop it when done. */
    public static HttpServer localServer(HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    public static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
