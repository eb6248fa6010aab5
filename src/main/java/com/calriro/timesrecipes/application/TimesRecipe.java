/*
 * Application class that sets up process-wide state and third-party SDKs at start-up and serves
 * cached feed data to the rest of the app. onCreate builds the dependency component, reads the
 * stored continent, and lets DaggerApplication inject the SeldeLix fields. It then publishes the
 * static context and preferences before the SDK set-up that reads them: Urban Airship, ToiTiLUtil,
 * TOIFacebookUtil, AppsFlyer, Apsalar, the feed database and SeldeLix push. The URL and root feed
 * getters fall back to stored preferences when nothing is held in memory.
 */
package com.calriro.timesrecipes.application;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.apsalar.sdk.Apsalar;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.constants.SPConstants;
import com.calriro.timesrecipes.aalisting.common.utils.TOISharedPreferenceUtil;
import com.calriro.timesrecipes.analytics.AppsFlyerUtils;
import com.calriro.timesrecipes.di.DaggerTimesRecipeAppComponent;
import com.calriro.timesrecipes.di.TimesRecipeAppComponent;
import com.calriro.timesrecipes.login.TOIFacebookUtil;
import com.calriro.timesrecipes.login.ToiTiLUtil;
import com.calriro.timesrecipes.model.MasterFeedItems;
import com.calriro.timesrecipes.model.RootFeedItems;
import com.calriro.timesrecipes.notification.seldelix.SeldeLixNotificationActionListener;
import com.calriro.timesrecipes.notification.seldelix.SeldeLixNotificationProviderImpl;
import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway;
import com.calriro.timesrecipes.notification.seldelix.model.PushConfigOptions;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.push.notifications.NotificationFactory;
import com.library.network.feed.FeedManager;

import dagger.android.support.DaggerApplication;

import in.divum.shared_prefs.PersistentStorage;

import java.util.UUID;

import javax.inject.Inject;

public class TimesRecipe extends DaggerApplication {

    /**
     * Set in onCreate after super.onCreate, so getAppContext returns null before that point.
     */
    private static Context context;
    /**
     * Assigned by the constructor, so it is set as soon as Android constructs the Application,
     * before attachBaseContext and onCreate.
     */
    private static TimesRecipe mInstance;
    private MasterFeedItems.UrlItems mUrlItems;
    /**
     * Credential preferences opened in onCreate; setupUA and getUrls read it, so it must be
     * assigned before setupUA runs.
     */
    public static PersistentStorage preferences;
    private RootFeedItems rootFeedItem;
    private boolean isUserInSensitiveRegion = false;
    @Inject SeldeLixGateway seldeLixGateway;
    @Inject SeldeLixNotificationActionListener seldeLixPushActionsListener;
    @Inject SeldeLixNotificationProviderImpl grxNotificationProvider;

    /**
     * Each is a fresh random UUID made when the class loads, so every process gets a new alias and
     * tag.
     */
    final static String TEST_ALIAS_STRING = UUID.randomUUID().toString(); //<-- set alias
    final static String TEST_TAG_STRING = UUID.randomUUID().toString(); //<-- set tag
    private TimesRecipeAppComponent timesRecipeAppComponent;

    public TimesRecipe() {
        mInstance = this;
    }

    @Override
    public void onCreate() {
        // The component must exist before super.onCreate. DaggerApplication's onCreate calls
        // applicationInjector() and fills the @Inject fields that initSeldeLix uses later.
        timesRecipeAppComponent = DaggerTimesRecipeAppComponent.factory().create(this);
        // The SeldeLix gateway, injected in super.onCreate, sends the GDPR flag from this region.
        setUserContinent();
        super.onCreate();
        // context and preferences are assigned before setupUA, which reads both. They also precede
        // AppsFlyerUtils.init, which takes the app context and instance through the static
        // getters.
        context = this;
        preferences = PersistentStorage.getSharedPreferences(this, CommonUtils.USER_CREDENTIALS, Context.MODE_PRIVATE);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // A failure while configuring Urban Airship is printed and skipped so the remaining SDKs
        // still start.
        try {
            setupUA();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ToiTiLUtil.initTILSDK();
        TOIFacebookUtil.initFacebook();

        // Init AppsFlyerUtils SDK
        AppsFlyerUtils.init();

        // Init apsalar sdk
        Apsalar.startSession(getApplicationContext(), getString(R.string.api_key), getString(R.string.api_secret));
        FeedManager.getInstance().initDBHelper(this);
        // Runs last, after super.onCreate has injected the gateway, provider and listener it uses.
        initSeldeLix();
    }

    private void setUserContinent() {
        // Reads the "CONTINENT" string preference; null or empty means no region is known and the
        // flag is cleared.
        String continent = TOISharedPreferenceUtil.getStringPrefrences(this, "CONTINENT");
        if (TextUtils.isEmpty(continent)) {
            isUserInSensitiveRegion = false;
            return;
        }
        boolean isUserInSensitiveRegion = isRegionSensitive(continent);
        this.isUserInSensitiveRegion = isUserInSensitiveRegion;
    }

    private static boolean isRegionSensitive(String continent) {
        // Returns true on the first entry equal to the continent ignoring case, so a stored value
        // that differs from an entry only in letter case still counts as sensitive; no match
        // returns false.
        for (String sensitiveRegion : SPConstants.PRIVACY_SENSITIVE_REGIONS) {
            if (sensitiveRegion.equalsIgnoreCase(continent)) {
                return true;
            }
        }
        return false;
    }

    public boolean isUserInSensitiveRegion() {
        return isUserInSensitiveRegion;
    }

    private void initSeldeLix() {
        // Registration comes before the token request, so the configuration is already in place
        // when the asynchronous token reaches handleNewToken.
        seldeLixGateway.registerPushConfiguration(getSeldeLixPushConfigOptions());
        fetchFcmToken(this, seldeLixGateway);
    }

    private static void fetchFcmToken(Context context, SeldeLixGateway seldeLixGateway) {
        // On a device the Firebase provider the manifest declares has done this already; a host
        // that installs no content providers needs it here.
        FirebaseApp.initializeApp(context);
        // The token arrives asynchronously. Only the success path forwards it to SeldeLix.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                // The token is logged and passed on together with the context captured from
                // fetchFcmToken's argument.
                String token = instanceIdResult.getToken();
                Log.d("FCM:ApplicationClass", " " + token);
                seldeLixGateway.handleNewToken(context, token);
            }
        });
    }

    private PushConfigOptions getSeldeLixPushConfigOptions() {
        // Combines the transparent and launcher icon resources with the injected provider and
        // listener, so it can only be built after injection.
        return new PushConfigOptions(R.mipmap.transparent_icon, R.mipmap.launcher_icon, grxNotificationProvider,
                seldeLixPushActionsListener, false);
    }

    private void setupUA() {
        // Only a stored Boolean.TRUE selects staging; a missing or null value falls back to
        // production.
        boolean isDev = Boolean.TRUE.equals(preferences.getObject("IS_UA_DEVELOPMENT_ACTIVE", Boolean.class));
        String appKey = "YOUR_UA_PRODUCTION_APP_KEY";
        String appSecret = "YOUR_UA_PRODUCTION_APP_SECRET";
        String senderId = "YOUR_FCM_SENDER_ID";
        if (isDev) {
            appKey = "YOUR_UA_STAGING_APP_KEY";
            appSecret = "YOUR_UA_STAGING_APP_SECRET";
            senderId = "YOUR_STAGING_FCM_SENDER_ID";
        }
        // setInProduction(true) makes Urban Airship use the production key and secret, so the
        // isDev choice above takes effect through those two setters.
        UAirship.takeOff(this,
                new AirshipConfigOptions.Builder()
                        .setInProduction(true)
                        .setDevelopmentAppKey("YOUR_UA_DEVELOPMENT_APP_KEY")
                        .setDevelopmentAppSecret("YOUR_UA_DEVELOPMENT_APP_SECRET")
                        .setProductionAppKey(appKey)
                        .setProductionAppSecret(appSecret)
                        .setFcmSenderId(senderId)
                        .setDevelopmentLogLevel(Log.DEBUG)
                        .setProductionLogLevel(Log.ERROR)
                        .setNotificationAccentColor(ContextCompat.getColor(context, R.color.colorAccent))
                        .build(),
                new UAirship.OnReadyCallback() {
                    @Override
                    public void onAirshipReady(UAirship airship) {
                        // Runs when Urban Airship is ready. It enables user notifications, token
                        // registration and push, then tags the channel, swaps in a notification
                        // factory and sets the alias.
                        airship.getPushManager().setUserNotificationsEnabled(true);
                        airship.getPushManager().setPushTokenRegistrationEnabled(true);
                        airship.getPushManager().setPushEnabled(true);
                        UAirship.shared().getPushManager().editTags().addTag(TEST_TAG_STRING).apply();

                        // Customize the notification icon
                        NotificationFactory nf = new NotificationFactory(TimesRecipe.this);
                        nf.setSmallIconId(R.mipmap.transparent_icon);
                        UAirship.shared().getPushManager().setNotificationFactory(nf);

                        UAirship.shared().getPushManager().setAlias(TEST_ALIAS_STRING);

                        Log.d("UAirship Channel id", "" + UAirship.shared().getPushManager().getChannelId());
                    }
                });
    }

    @Override
    public TimesRecipeAppComponent applicationInjector() {
        return timesRecipeAppComponent;
    }

    public static TimesRecipe getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files at this early hook, before onCreate touches any of the
        // libraries above.
        MultiDex.install(this);
    }

    public MasterFeedItems.UrlItems getUrls() {
        // Lazily loads the "DATA_URLS" object from preferences; if nothing is stored it stays null
        // and the read repeats on the next call.
        if (mUrlItems == null) {
            mUrlItems = preferences.getObject("DATA_URLS", MasterFeedItems.UrlItems.class);
        }
        return mUrlItems;
    }

    /**
     * Replaces only the in-memory copy; getUrls then returns it without reading preferences.
     */
    public void setUrls(MasterFeedItems.UrlItems mUrlItems) {
        this.mUrlItems = mUrlItems;
    }

    public void setRootFeed(RootFeedItems rootFeedItem) {
        this.rootFeedItem = rootFeedItem;
    }

    public RootFeedItems getRootFeedItem() {
        // Same lazy pattern for the "ROOT_FEED" preference, cast to RootFeedItems.
        if (rootFeedItem == null) {
            rootFeedItem = (RootFeedItems) TOISharedPreferenceUtil.getObjectPrefrences(this, "ROOT_FEED");
        }
        return rootFeedItem;
    }
}
