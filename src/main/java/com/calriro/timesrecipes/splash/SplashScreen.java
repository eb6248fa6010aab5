/*
 * Holds the launch screen until two independent conditions are met: a fixed 2000 ms delay posted
 * in onCreate, and a successful root feed load followed by a region check. Each completion sets
 * its own flag and calls initSplashUI, which navigates only when both flags are true, so whichever
 * finishes second does the hand-off. The region check calls the locate API when its cached result
 * has expired and otherwise reuses the saved continent. Any result other than "non-eu" shows a
 * blocking alert that closes the screen. The pending delay and RxJava subscriptions are cancelled
 * in onDestroy.
 */
package com.calriro.timesrecipes.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.library.utils.ConnectionUtil;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.utils.TOISharedPreferenceUtil;
import com.calriro.timesrecipes.aalisting.deeplink.DeeplinkManager;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.analytics.AppsFlyerUtils;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.model.RootFeedItems;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.RootFeedManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

public class SplashScreen extends BaseActivity {

    /**
     * Minimum time in milliseconds that the splash stays up, even if the feed loads sooner.
     */
    private final int SPLASH_SCREEN_TIME = 2000;
    private String TAG = "SplashScreen";
    private ProgressBar progressSmall;
    private final RootFeedManager iRootFeedManager;
    private CompositeDisposable compositeDisposable;
    /**
     * The first two are the gates checked by initSplashUI; hasInternet is sampled once in onCreate
     * and never refreshed.
     */
    private boolean isMasterFeedDataReady, isSplashScreenTimesElapsed, hasInternet;

    private Handler handler;
    private Runnable runnable;

    public SplashScreen() {
        iRootFeedManager = new RootFeedManager();
        isMasterFeedDataReady = false;
        hasInternet = false;
        handler = new Handler();
        // Fires once after the delay: it opens the time gate and retries navigation, which
        // proceeds only if the feed gate is already open.
        runnable = new Runnable() {
            @Override
            public void run() {
                isSplashScreenTimesElapsed = true;
                initSplashUI();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        progressSmall = findViewById(R.id.progress_small);
        compositeDisposable = new CompositeDisposable();
        hasInternet = ConnectionUtil.isConnected(this);
        // Removed in onDestroy so the runnable cannot start another activity after this one is
        // gone.
        handler.postDelayed(runnable, SPLASH_SCREEN_TIME);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void refresh() {
        String deepLink = getDeepLink();
        // A deep link is handled at once only if URLs are already loaded; otherwise the root feed
        // is fetched first, and initSplashUI checks the deep link again.
        if (!TextUtils.isEmpty(deepLink) && TimesRecipe.getInstance().getUrls() != null) {
            DeeplinkManager.getInstance(SplashScreen.this).handleDeeplink(deepLink);
        } else {
            checkRootFeed();
        }
    }

    @Override
    public void showProgressDialog() {
        if (progressSmall != null) {
            progressSmall.setVisibility(View.VISIBLE);
        }
    }

    private void checkRootFeed() {
        showProgressDialog();
        iRootFeedManager.getRootFeedData(this, new RootFeedManager.MasterFeedManagerListener() {
            @Override
            public void onMasterFeedSuccess() {
                masterFeedSuccess();
            }

            @Override
            public void onMasterFeedFailure(String errorMsg, ErrorCode errorCode) {
                // On failure the feed gate stays closed, so the timer alone never navigates and
                // the error dialog is the only outcome.
                hideProgressBar();
                showErrorDialog(errorMsg, errorCode);
            }
        });
    }


    private void masterFeedSuccess() {
        RootFeedItems rootFeedItem = TimesRecipe.getInstance().getRootFeedItem();
        // The cache time is treated as seconds and converted to milliseconds, e.g. "3600" becomes
        // 3,600,000.
        long lastLocateApiHitTime = FoodUtils.parseInt(rootFeedItem.getLocateCacheTime()) * 1000L;
        String locateUrl = rootFeedItem.getLocateURL();
        // Defaults to 0 when never saved, so on a first run the expiry test below passes for any
        // realistic cache time.
        long lastHitTime = TOISharedPreferenceUtil.getLongPrefrences(this,
                "LAST_LOCATE_API_HIT_TIME", 0L);
        // Example: with a saved hit at T and a cache of 3,600,000 ms, the API is called only once
        // the clock passes T + 3,600,000, the device was online at onCreate and the URL is
        // non-empty; if any condition fails, the saved continent is used instead.
        if (((lastHitTime + lastLocateApiHitTime) < System.currentTimeMillis() && hasInternet && !TextUtils.isEmpty(locateUrl))) {
            Log.d("LOCATE", "HIT LOCATE API");
            DisposableSingleObserver<String> singleObserver = new DisposableSingleObserver<String>() {

                @Override
                public void onSuccess(String response) {
                    locateResult(response);
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("LOCATE", "Error on Locate API");
                    // A failed call is not fatal; it falls back to the stored region, just like
                    // the cached path.
                    savedContinent();
                }
            };

            iRootFeedManager.locate(locateUrl).subscribe(singleObserver);
            // Registered so onDestroy can dispose of it and drop a result that arrives after the
            // activity is destroyed.
            compositeDisposable.add(singleObserver);
        } else {
            Log.d("LOCATE", "saved continent location");
            savedContinent();
        }

    }

    private void savedContinent() {
        final String savedContinentLocation = TOISharedPreferenceUtil.getStringPrefrences(this, "CONTINENT");
        // The stored continent is passed through validateRegion and then goes through the same
        // check as a live response.
        locateResult(iRootFeedManager.validateRegion(savedContinentLocation));
    }

    private void locateResult(String result) {
        // Only the exact string "non-eu" lets the app continue; anything else, including null,
        // shows the alert unless the activity is already finishing.
        if (!"non-eu".equals(result) && !isFinishing()) {
            appNotAvailableAlert();
        } else {
            afterMasterFeed();
        }
    }

    private void afterMasterFeed() {
        // Opens the feed gate; navigation still waits for the timer if 2000 ms have not yet
        // passed.
        isMasterFeedDataReady = true;
        hideProgressBar();
        initSplashUI();
        AppsFlyerUtils.initSplash(false);
    }

    private void appNotAvailableAlert() {
        RootFeedItems rootFeedItem = TimesRecipe.getInstance().getRootFeedItem();
        progressSmall.setVisibility(View.GONE);
        // Falls back to a fixed message when the feed supplies no text.
        String ccpaText = !TextUtils.isEmpty(rootFeedItem.getCcpaText()) ? rootFeedItem.getCcpaText() :
                "We are currently not serving in your region, we will come back soon with our content.";
        new AlertDialog.Builder(this, R.style.dialog_light_dafault).
                setMessage(ccpaText).
                setCancelable(false).
                setPositiveButton("OK",
                        (dialog, which) -> {
                            dialog.dismiss();
                            // The only button finishes the splash without opening home.
                            finish();
                        }).create().show();

    }

    private void initSplashUI() {
        // Called from both the timer and afterMasterFeed; only the call that arrives after both
        // gates are open does the hand-off.
        if (isMasterFeedDataReady && isSplashScreenTimesElapsed) {
            String deepLink = getDeepLink();
            if (!TextUtils.isEmpty(deepLink) && TimesRecipe.getInstance().getUrls() != null) {
                DeeplinkManager.getInstance(SplashScreen.this).handleDeeplink(deepLink);
            } else {
                // Null means the login prompt was never answered, so a new user sees the tutorial,
                // which leads on to LoginOptionActivity; otherwise the user goes straight home.
                if (TimesRecipe.preferences.getObject(CommonUtils.FIRST_LOGIN, boolean.class)==null) {
                    startActivity(new Intent(SplashScreen.this, TutorialActivity.class));
                } else {
                    startActivity(new Intent(SplashScreen.this, HomeActivity.class));
                }
                // Reached only on this branch; the deep-link branch does not finish the splash
                // here.
                finish();
            }
        }
    }

    private void hideProgressBar() {
        if (progressSmall != null) {
            progressSmall.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the data URI path first, then the deep-link extra from a SeldeLix notification action,
     * and otherwise returns null.
     */
    private String getDeepLink() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            // Only the path part of the URI is returned, without scheme, host or query.
            return intent.getData().getPath();
        } else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getAction() != null && "seldelix_source_notification".equalsIgnoreCase(getIntent().getAction())) {
            return getIntent().getExtras().getString("seldeLix_deeplink_value");
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer if the user leaves within 2000 ms, and disposes of any locate call
        // still in flight.
        handler.removeCallbacks(runnable);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

}
