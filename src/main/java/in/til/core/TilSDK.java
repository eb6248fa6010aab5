/*
 * Builds a facade that creates a set of pluggable integrations from factories and routes every
 * public call to the integration registered under a fixed string key, such as "nsso", "tp", "tpr",
 * "tildmp", "leap" or "ibeat". Builder collects the factories in order and build passes them,
 * together with a per-key settings map, to the constructor. The constructor creates the "nsso",
 * "tp", "tildmp" and "tpr" integrations at once, then creates the remaining ones in a second pass
 * that runs on the main thread after a hop through a single-thread executor. Each wrapper method
 * looks its integration up through checkIntegration, and a few DMP calls are also queued through
 * the same executor-then-main-thread path.
 */
package in.til.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import in.til.core.integrations.AbstractTIL;
import in.til.core.integrations.Integration;
import in.til.core.integrations.TILInterface;
import in.til.core.integrations.TILSDKExceptionDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TilSDK {

    /**
     * Main-thread handler used only through post(Runnable); a posted Runnable is run directly by
     * Handler dispatch and never reaches handleMessage, so the switch below is hit only by a
     * message sent without a callback.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                default:
                    // Any message with a what code is rejected, because no codes are defined in
                    // the switch.
                    throw new AssertionError("Unknown handler message received: " + msg.what);
            }
        }
    };

    /**
     * Process-wide instance set once through setSingletonInstance; volatile so a thread calling
     * with() sees the reference written under the class lock.
     */
    private static volatile TilSDK singleton = null;

    private final Application application;

    /**
     * Single-thread executor from Builder.build; tasks run one at a time in submission order, so
     * the deferred initialization task runs before any DMP task submitted later.
     */
    private final ExecutorService analyticsExecutor;
    /**
     * Ordered factory list, replaced by null once the deferred pass has run.
     */
    private List<Integration.Factory> factories;
    /**
     * Created integrations keyed by the factory's own key string; lookups in checkIntegration
     * compare keys exactly, including case.
     */
    private Map<String, Integration<?>> integrations;

    /**
     * Runs the immediate initialization pass, stores the executor, then schedules the deferred
     * pass, so integrations outside the four immediate keys do not exist until the main thread has
     * handled the posted task.
     */
    private TilSDK(Application application,
                   ExecutorService analyticsExecutor,
                   final HashMap<String, HashMap<String, String>> projectSettings,
                   List<Integration.Factory> factories) {
        this.application = application;
        // Wrapped read-only so neither pass can add or remove factories while iterating by index.
        this.factories = Collections.unmodifiableList(factories);

        // Runs before analyticsExecutor is assigned; this pass does not use the executor, so the
        // order is harmless.
        performInitializeIntegrations(projectSettings, false);

        this.analyticsExecutor = analyticsExecutor;

        // Remaining integrations are created later on the main thread
        analyticsExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The executor thread only forwards the work; factory.create for the deferred keys
                // runs on the main looper thread.
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same settings map as the first pass, captured by the anonymous class, so
                        // changes made to it by the caller before this runs are visible here.
                        performInitializeIntegrations(projectSettings, true);
                    }
                });
            }
        });

    }

    /**
     * Application context taken from the Builder's context; the Leap wrappers pass this instead of
     * a caller-supplied context.
     */
    public Application getApplication() {
        return application;
    }

    /**
     * Returns null until setSingletonInstance has been called; building an instance does not
     * register it.
     */
    public static TilSDK with() {
        return singleton;
    }

    /**
     * Allowed once per process; a second call throws IllegalStateException even when it passes the
     * same instance.
     */
    public static void setSingletonInstance(TilSDK tilSDK) {
        synchronized (TilSDK.class) {
            if (singleton != null) {
                throw new IllegalStateException("Singleton instance already exists.");
            }
            singleton = tilSDK;
        }
    }

    /**
     * Creates one integration per factory that fits the current pass: with futureMode false only
     * "nsso", "tp", "tildmp" and "tpr" (any case) are created, with futureMode true only the other
     * keys. For factories with keys "nsso" and "leap", the constructor pass creates nsso and the
     * deferred pass creates leap. The settings map must be non-null, since get is called on it for
     * every factory.
     */
    private void performInitializeIntegrations(HashMap<String, HashMap<String, String>> tilAnalyticsSettings,
                                               boolean futureMode) {
        // The map is created on the first pass and reused by the second, so both passes add to the
        // same map; it is synchronized because the second pass and later lookups can happen on
        // different threads from construction.
        if (integrations == null) {
            // LinkedHashMap keeps insertion order, so iteration follows the order in which
            // factories were registered and created.
            integrations = Collections.synchronizedMap(new LinkedHashMap<String, Integration<?>>(factories.size()));
        }

        for (int i = 0; i < factories.size(); ++i) {
            Integration.Factory factory = factories.get(i);
            final String key = factory.key();
            // Null when the settings map has no entry for this key; the factory receives that null
            // as is.
            HashMap<String, String> integrationSettings = tilAnalyticsSettings.get(key);
            // Matched ignoring case, so a factory keyed "NSSO" is created in the first pass, but
            // it is stored under "NSSO" and a lookup for "nsso" would not find it.
            if (key.equalsIgnoreCase("nsso") ||key.equalsIgnoreCase("tp") ||key.equalsIgnoreCase("tildmp") ||key.equalsIgnoreCase("tpr")) {
                // not init in future mode
                if (futureMode) {
                    continue;
                }
                // A factory may return null, in which case nothing is stored and later lookups for
                // the key return null.
                final Integration<?> integration = factory.create(integrationSettings, this);
                if (integration != null) {
                    // A second factory with the same key overwrites the first entry's value;
                    // LinkedHashMap keeps the entry in its original position.
                    integrations.put(key, integration);
                }
            } else {
                // not init in not future mode
                if (!futureMode) {
                    continue;
                }
                final Integration<?> integration = factory.create(integrationSettings, this);
                if (integration != null) {
                    integrations.put(key, integration);
                }
            }
        }

        // Clearing the list after the deferred pass drops the factory references; only the
        // constructor calls this method, once per mode.
        if (futureMode) {
            factories = null;
        }

    }
    /* DMP code Starts here */
    public void dmpInitialize(final Context context,final TILInterface callback) {
        // DMP wrappers run synchronously on the calling thread against the integration created in
        // the first pass; the callback is used only to report a failed lookup.
        checkIntegration("tildmp",callback).dmpInitialize(context);
    }

    public void dmpEnablePersona(final Context context,final TILInterface callback) {
        checkIntegration("tildmp",callback).dmpEnablePersona(context);
    }

    public void dmpDisablePersona(final Context context,final TILInterface callback) {
        checkIntegration("tildmp",callback).dmpDisablePersona(context);
    }

    public void dmpEnableDMP(final Context context,final TILInterface callback) {
        checkIntegration("tildmp",callback).dmpEnableDMP(context);
    }

    public void dmpDisableDMP(final Context context,final TILInterface callback) {
        checkIntegration("tildmp",callback).dmpDisableDMP(context);
    }

    public void dmpEnableTPPixel(final Context context,final TILInterface callback) {
        checkIntegration("tildmp",callback).dmpEnableTPPixel(context);
    }

    public void dmpDisableTPPixel(final Context context,final TILInterface callback) {
        checkIntegration("tildmp",callback).dmpDisableTPPixel(context);
    }
    /**
     * Returns at once; the event is handed to the executor, then posted to the main thread, so it
     * runs after the deferred initialization task posted earlier and in the same order as other
     * queued DMP calls.
     */
    public void dmpEvent(final String clientId, final String name, final TILInterface callback) {
        analyticsExecutor.submit(new Runnable() {
            @Override
            public void run() {

                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, so a lookup failure reported through the
                        // callback also reaches it on the main thread.
                        checkIntegration("tildmp", callback).dmpEvent(clientId,name);
                    }
                });
            }
        });

    }

    /**
     * Synchronous, so the returned value is whatever the integration holds at the moment of the
     * call.
     */
    public  String dmpAudience(final TILInterface callback) {
        return checkIntegration("tildmp",callback).dmpAudience();
    }

    public  String[] dmpAudienceArray(final TILInterface callback) {
        return checkIntegration("tildmp",callback).dmpAudienceArray();
    }
    public void dmpUpdateAudience(final TILInterface callback) {
        checkIntegration("tildmp",callback).dmpUpdateAudience();
    }
    public void dmpaddReferer(final String clientId,final TILInterface callback) {
        checkIntegration("tildmp",callback).dmpaddReferer(clientId);
    }

    public void dmpsyncSSO(final String clientId,final TILInterface callback) {
        checkIntegration("tildmp",callback).dmpsyncSSO(clientId);
    }

    /**
     * Queued through the same executor-then-main-thread path as dmpEvent, so it runs after events
     * submitted before it.
     */
    public void dmpcompleteSession(final TILInterface callback) {
        analyticsExecutor.submit(new Runnable() {
            @Override
            public void run() {

                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        checkIntegration("tildmp",callback).dmpcompleteSession();
                    }
                });
            }
        });

    }

    /**
     * Queued like dmpEvent; both strings are passed to the integration unchanged.
     */
    public void dmpAddMultipleEvents(final  String keyvalue, final String event,final TILInterface callback) {

        analyticsExecutor.submit(new Runnable() {
            @Override
            public void run() {

                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        checkIntegration("tildmp",callback).dmpAddMultipleEvents(keyvalue,event);
                    }
                });
            }
        });

    }

    /* DMP  ends here */

     /* Leap code stars here...*/

    public void initializeLeap(final String projectId,final String appName,final TILInterface callback) {
        // Leap is created only in the deferred pass, so calls made before the main thread has run
        // that task find no "leap" integration.
        checkIntegration("leap",callback).initializeLeap(application,projectId,appName);
    }

    /**
     * Overload without appName; it forwards to the integration's two-argument initializeLeap.
     */
    public void initializeLeap(final String projectId,final TILInterface callback) {
        checkIntegration("leap",callback).initializeLeap(application,projectId);
    }

    public String checkLeapStatus(final TILInterface callback) {
        return checkIntegration("leap",callback).checkLeapStatus(application);
    }

    public int optIn(final TILInterface callback) {
        return checkIntegration("leap",callback).optIn(application);
    }

    public int optOut(final TILInterface callback) {
        return checkIntegration("leap",callback).optOut(application);
    }

    public int checkLeapStatusId(final TILInterface callback) {
        return checkIntegration("leap",callback).checkLeapStatusId(application);
    }

    public String getLeapExistingEmail(final TILInterface callback) {
        return checkIntegration("leap",callback).getLeapExistingEmail(application);
    }

    /**
     * Like the other Leap queries, the answer comes from the "leap" integration, evaluated with
     * the stored Application.
     */
    public boolean isInitialized(final TILInterface callback) {
        return checkIntegration("leap",callback).isInitialized(application);
    }

    public boolean isInStable(final TILInterface callback) {
        return checkIntegration("leap",callback).isInStable(application);
    }

    public boolean isOptedIn(final TILInterface callback) {
        return checkIntegration("leap",callback).isOptedIn(application);
    }

    public boolean isOptedOut(final TILInterface callback) {
        return checkIntegration("leap",callback).isOptedOut(application);
    }

    public boolean isSaverCardReady(final TILInterface callback) {
        return checkIntegration("leap",callback).isSaverCardReady(application);
    }

    public boolean isSdkReady(final TILInterface callback) {
        return checkIntegration("leap",callback).isSdkReady(application);
    }


      /* Leap code ends here...*/

    public boolean nSSOcheckIfSdkInitialized(final  TILInterface callback) {
        // NSSO wrappers use the integration created in the first pass and, unlike the DMP ones,
        // also pass the callback into the integration call.
        return checkIntegration("nsso",callback).nSSOcheckIfSdkInitialized();
    }

    public void nSSOpassiveLogin(final String token,final  TILInterface callback) {
        checkIntegration("nsso",callback).nSSOpassiveLogin(token,callback);
    }

    public void  nSSOresendSignUpOtp(final String userId, final  String otpId,final  TILInterface callback) {
        checkIntegration("nsso",callback).nSSOresendSignUpOtp(userId,otpId,callback);
    }

    /**
     * Context, client id, key and environment are passed through untouched; no validation happens
     * at this layer.
     */
    public void nSSOinitializeSDK(final Context applicationContext,final String clientId,final String secreteKey, final String env,final  TILInterface callback) {
        checkIntegration("nsso",callback).nSSOinitializeSDK(applicationContext,clientId,secreteKey,env,callback);
    }

    public void  nSSOgooglePlusLogin(final String token, final  TILInterface callback) {
        checkIntegration("nsso",callback).nSSOgooglePlusLogin(token,callback);
    }
    public void nSSOfbLogin(final  TILInterface callback) {
        checkIntegration("nsso",callback).nSSOfbLogin(callback);
    }

    public   Context  nSSOgetAppContext(final  TILInterface callback) {
        return checkIntegration("nsso",callback).nSSOgetAppContext();
    }
    public void  nSSOgetLoginOtp(final String numberValue,final String otpType, final  TILInterface callback) {
        checkIntegration("nsso",callback).nSSOgetLoginOtp(numberValue,otpType,callback);
    }

    public void nSSOloginWithEmail(final String userId,final String password,final  TILInterface callback) {
        checkIntegration("nsso",callback).nSSOloginWithEmail(userId,password,callback);
    }

    /**
     * Six-argument overload of nSSOloginWithEmail; which integration method runs is chosen by
     * argument count and types.
     */
    public void  nSSOloginWithEmail(final String email, final String otp, final String sentOn, final String otpType,final String passWord, final  TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOloginWithEmail(email, otp, sentOn, otpType, passWord,callback);
    }

    public void  updateUserPermissions(final String status, final String messagePermission, final String documentPermission, final  TILInterface callback)
    {
        checkIntegration("nsso",callback).updateUserPermissions(status, messagePermission, documentPermission, callback);
    }

    public void  blockUserChannel(final  TILInterface callback)
    {
        checkIntegration("nsso",callback).blockUserChannel(callback);
    }

    public void  nSSOloginWithMobile(final String mobile, final String otp, final  TILInterface callback) {
        checkIntegration("nsso",callback).nSSOloginWithMobile(mobile, otp, callback);
    }

    /**
     * Overload with sentOn, otpType, password and optionalParams, distinct from the three-argument
     * mobile login above.
     */
    public void  nSSOloginWithMobile(final String mobileNumber, final String sentOn,final String otpType ,final  String  password, final String optionalParams, final  TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOloginWithMobile(mobileNumber, sentOn, otpType, password, optionalParams, callback);
    }

    public void nSSOloginViaTruecaller(final String token, final  TILInterface callback) {
        // Routes to the integration's nSSOloginViaTrueCaller, the same call made by the
        // differently cased nSSOloginViaTrueCaller wrapper further down.
        checkIntegration("nsso",callback).nSSOloginViaTrueCaller(token, callback);
    }

    public void  nSSOresendFPOtp(final String username, final String channelTye,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOresendFPOtp(username,channelTye,callback);
    }

    public void  nSSOsignOutUser(final Context context, final boolean clearBackstack,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOsignOutUser(context,clearBackstack,callback);
    }

    public void  nSSOgetUserDetails(final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOgetUserDetails(callback);
    }

    public void  nSSOsetUserPassword(final String emeil,final String userName,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOsetUserPassword(emeil,userName,callback);
    }

    public void nSSOchangeUserPassword(final String oldPassword, final String newPassword, final String channel, final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOchangeUserPassword(oldPassword, newPassword, channel, callback);
    }

    public void nSSOsendFPOtpEmail(final String email, final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOsendFPOtpEmail(email, callback);
    }

    public void nSSOsendFPOtpMobile(final String email, final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOsendFPOtpMobile(email, callback);
    }

    public void nSSOverifyFPOtpEmail(final String email,final String otp,
                           String userId, String password,
                           TILInterface callback) {
        checkIntegration("nsso",callback).nSSOverifyFPOtpEmail(email,otp,userId,password,callback);
    }


    public void nSSOverifyFPOtpMobile(final String mobile,final String otp,
                           String sentOn, String password,
                           TILInterface callback) {
        checkIntegration("nsso",callback).nSSOverifyFPOtpMobile(mobile,otp,sentOn,password,callback);
    }
    /**
     * All ten arguments are forwarded in the same order to the integration's sign-up call.
     */
    public void  nSSOsignUpUser(final String email,final String mobile,final String gender,
                                final String firstName,final String lastName,
                                final boolean isOptIn,final String deviceName,
                                final String deviceToken,final String deviceType,
                                final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOsignUpUser(email,mobile,gender,firstName,
                lastName,isOptIn,deviceName,
                deviceToken,deviceType,callback);
    }

    public void  nSSOverifySignUpUser(final String userId,final String otherInfo,final String otp, final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOverifySignUpUser(userId,otherInfo,otp, callback);
    }


    /**
     * isCache is passed through unchanged; the integration decides what it means.
     */
    public void nSSOgetGlobalSession(final boolean isCache,final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOgetGlobalSession(isCache, callback);
    }

    public void nSSOgetAppSession(final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOgetAppSession(callback);
    }

    public void nSSOcopyGlobalSessionToApp(final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOcopyGlobalSessionToApp(callback);
    }
    public void nSSOmigrateCurrentSession(final String jsonSession,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOmigrateCurrentSession(jsonSession, callback);
    }

    public void nSSOcreateUnverifiedSession(final String mobileNo,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOcreateUnverifiedSession(mobileNo, callback);
    }

    public void nSSOupdateMobile(final String newNumber,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOupdateMobile(newNumber, callback);
    }
    public void nSSOverifyMobile(final String mobile,final String otp,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOverifyMobile(mobile,otp, callback);
    }
    public void nSSOaddEmail(final String mobile,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOaddEmail(mobile, callback);
    }
    public void nSSOverifyEmail(final String email,final String otp,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOverifyEmail(email,otp, callback);
    }

    public void nSSOupdateUserDetails(final String deviceId,final  String deviceName,final String firstName,final String lastName,final  String gender,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOupdateUserDetails(deviceId,deviceName,firstName,lastName,gender, callback);
    }

    public void  nSSOupdateSocialAccessToken(final String token,final String provider,final String secret,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOupdateSocialAccessToken(token,provider,secret, callback);
    }
    public void nSSOupdateProfilePic(final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOupdateProfilePic(callback);
    }

    public void nSSOupdateProfilePic(final String url,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOupdateProfilePic(url, callback);
    }

    public void nSSOloginWithSocial(final String token,final  String provider,final String firstName,
                                    final boolean isMerge, final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOloginWithSocial(token,provider,firstName,isMerge,callback);
    }

    public void  nSSOlinkGooglePlus(final String token,final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOlinkGooglePlus(token,callback);
    }

    public void nSSOlinkFacebook(final TILInterface callback) {
        checkIntegration("nsso",callback).nSSOlinkFacebook(callback);
    }

    public void nSSOgetPicByGooglePlus(final String googlePlusAccessToken,final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOgetPicByGooglePlus(googlePlusAccessToken,callback);
    }
    public void nSSOgetPicByFacebook(final  TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOgetPicByFacebook(callback);
    }

    public void  nSSOdelinkSocial(final String provider,final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOdelinkSocial(provider,callback);
    }
    public void nSSOrenewTicket(final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOrenewTicket(callback);
    }

    public void  nSSOcheckUserExist(final String userName,final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOcheckUserExist(userName,callback);
    }

    /**
     * Takes the callback under the name nssoCallBack and uses it both for the lookup and the
     * integration call.
     */
    public void  nSSOsignUpUsingMobile(final String mobile,final String fName,final String lName,
                                       final String emailId,final String isOptIn,final String subscription,
                                       final TILInterface nssoCallBack)
    {
        checkIntegration("nsso",nssoCallBack).nSSOsignUpUsingMobile(mobile,fName,lName,emailId,isOptIn,subscription,nssoCallBack);
    }

    /**
     * The permission array is forwarded as the same reference, not copied.
     */
    public void  nSSOfbLoginWithRequiredPermission(final String[] permission,final TILInterface nssoCallBack)
    {
        checkIntegration("nsso",nssoCallBack).nSSOfbLoginWithRequiredPermission(permission,nssoCallBack);
    }

    public void  nSSOvalidatePassword(final String check,
                                      final String password,
                                      final String username,
                                      final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOvalidatePassword(check,password,username, callback);
    }

    public void   nSSOloginViaGsmaMobile ( final String nssoSdkJson,  final String username,
                                           final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOloginViaGsmaMobile(nssoSdkJson, username,callback);
    }

    public void   nSSOgetUserDetailsLocal ( final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOgetUserDetailsLocal(callback);
    }

    public void   nSSOsetBaseURL ( final String url, final String urlCode, final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOsetBaseURL(url, urlCode, callback);
    }

    /**
     * Same integration call as nSSOloginViaTruecaller; the two wrappers differ only in the case of
     * one letter in their names.
     */
    public void   nSSOloginViaTrueCaller(final String username,  final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOloginViaTrueCaller(username, callback);
    }

    public void   nSSOappleLogin(final String appleToken,  final TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOappleLogin(appleToken, callback);
    }

    public void  nSSOtpUserLogin(final String tp_id,  final  TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOtpUserLogin(tp_id, callback);
    }

    public void  nSSOcopyLocalSessionToGlobal( final  TILInterface callback)
    {
        checkIntegration("nsso",callback).nSSOcopyLocalSessionToGlobal(callback);
    }




    /* NSSO Code End here*/

	/* TP  starts here */

    public void tpInit(final Context context, final String app_id,final String app_id_secret,final String secret,final String slug_name,final String name, final TILInterface callback) {
        // TP wrappers look up "tp", which is created in the first pass, and forward the callback
        // with the other arguments.
        checkIntegration("tp",callback).tpInit( context, app_id,app_id_secret,secret,slug_name,name, callback);
    }
    public void tpApplicationPaused( final TILInterface callback) {
        checkIntegration("tp",callback).tpApplicationPaused(  callback);
    }

    public void   tpForeground(final Context context,final TILInterface callback) {
        checkIntegration("tp",callback).tpForeground(context,callback);
    }

    public void  tpLogout( final TILInterface callback) {
        checkIntegration("tp",callback).tpLogout(callback );
    }
    public void  tpLogActivityWithCode( final String activityCode , final String activityName , final String activityValue , final TILInterface callback)
    {
        checkIntegration("tp",callback).tpLogActivityWithCode( activityCode,activityName,activityValue, callback);
    }

    public void tpShowProfile(final Context context ,final String profileId , final TILInterface callback)
    {
        checkIntegration("tp",callback).tpShowProfile( context,profileId, callback);
    }

    /* TP  ends here */
	
	/* TPR code starts here */
    public void tprSetParams( final  Application application,final String cleverTapid , final String countryCode , final TILInterface callback)
    {
        // The Application argument here is the caller's, not the one stored in this instance.
        checkIntegration("tpr",callback).tprSetParams( application,cleverTapid,countryCode, callback);
    }

    public void  tprBuySubscription( final Activity activity, final AbstractTIL subsId , final AbstractTIL subs_auth_key , final HashMap<String, String> map , final TILInterface callback)
    {
        // The callback is not forwarded to the integration; it is used only if the "tpr" lookup
        // fails, and the same holds for tprProceedToPay and tprSubscribeLoggedInUser.
        checkIntegration("tpr",callback).tprBuySubscription( activity, subsId,subs_auth_key,map);
    }

    public void tprProceedToPay( final Activity activity, final AbstractTIL subs_id , final AbstractTIL subs_auth_key , final HashMap<String, String> map, final TILInterface callback)
    {
        checkIntegration("tpr",callback).tprProceedToPay( activity,subs_id,subs_auth_key,map);
    }

    public void  tprSubscribeLoggedInUser( final Activity activity, final AbstractTIL subsId, AbstractTIL subsAuthKey, final TILInterface callback)
    {
        checkIntegration("tpr",callback).tprSubscribeLoggedInUser( activity,subsId,subsAuthKey);
    }


    public void  tprGiveTrial( final Activity activity, final AbstractTIL subs_id , final AbstractTIL subs_auth_key , final HashMap<String,String> optional_params, final TILInterface callback)
    {
        // Unlike the purchase calls above, tprGiveTrial forwards the callback to the integration.
        checkIntegration("tpr",callback).tprGiveTrial( activity,subs_id,subs_auth_key,optional_params, callback);
    }

    public void  tprSetCustomTheme( final Activity activity,final String pandid , final TILInterface callback)
    {
        checkIntegration("tpr",callback).tprSetCustomTheme(activity,pandid, callback);
    }

     /* TPR code ends here */

	/* iBeat code Starting here...*/

    public void iBeatInitialize( final Context context, final long persistentPageTrendId, final int iBeatConfigId, final TILInterface callback) {
        // "ibeat" is a deferred key, so it exists only after the main thread has run the second
        // initialization pass.
        checkIntegration("ibeat",callback).iBeatInitialize(context,persistentPageTrendId,iBeatConfigId,callback);
    }

    public void iBeatValidateSavePageTrendLogDTO( final AbstractTIL persistentPageInfo,final TILInterface callback) {
        checkIntegration("ibeat",callback).iBeatValidateSavePageTrendLogDTO(persistentPageInfo,callback);
    }

    public void iBeatSendDataOnStopOrPause( final TILInterface callback) {
        // The callback serves only the lookup; the integration call takes no arguments.
        checkIntegration("ibeat",callback).iBeatSendDataOnStopOrPause();
    }


	/* iBeat  code Ends here..*/



    private Integration<?> checkIntegration(String key, TILInterface callback) {
        // Stays null when the key has no entry, so the returned value is null both for an unknown
        // key and for a failed lookup.
        Integration<?> integration = null;

        // Failures inside the lookup are reported to the callback with the key instead of being
        // thrown to the caller.
        try {
            integration = integrations.get(key);
        } catch (Exception e) {
            // The error object carries only the key that failed.
            TILSDKExceptionDto errorModel = new TILSDKExceptionDto(key);
            callback.onSdkFailure(errorModel);
        }
        return integration;
    }


    /**
     * Collects factories in registration order; each build call creates a new TilSDK and a new
     * executor from the same factory list.
     */
    public static class Builder {
        private final Application application;
        private List<Integration.Factory> factories;

        public Builder(Context context) {

            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }

            // getApplicationContext must return an Application, otherwise the cast throws
            // ClassCastException before the null check runs.
            this.application = (Application) context.getApplicationContext();
            if (application == null) {
                throw new IllegalArgumentException("Application context must not be null.");
            }
            this.factories = new ArrayList<>();
        }

        /**
         * Factories run in the order they were added within each pass; adding two factories with
         * the same key keeps the later one's integration.
         */
        public Builder use(Integration.Factory factory) {
            if (factory == null) {
                throw new IllegalArgumentException("Factory must not be null.");
            }

            factories.add(factory);
            return this;
        }

        public TilSDK build(HashMap<String,  HashMap<String ,String>> tilAnalyticsSettings) {
            // Copied so later use calls on this Builder do not change the list held by an
            // already-built instance.
            List<Integration.Factory> factories = new ArrayList<>(this.factories.size() + 1);
            factories.addAll(this.factories);

            // A new single-thread executor per build; it carries the deferred initialization task
            // and the queued DMP calls.
            ExecutorService analyticsExecutor = Executors.newSingleThreadExecutor();

            // The returned instance is not stored as the singleton; callers register it through
            // setSingletonInstance if with() should return it.
            return new TilSDK(application,analyticsExecutor, tilAnalyticsSettings, factories);

        }
    }

}
