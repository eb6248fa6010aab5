/*
 * Base of every integration: a Factory reads a settings map and the hub and either builds an
 * instance or returns null to leave it out, and the built instance then receives the hub's
 * forwarded calls. Every body here is empty or returns a fixed default: null for objects and
 * arrays, 0 for ints and false for booleans. A call an integration does not serve therefore ends
 * quietly instead of throwing. None of the defaults call the TILInterface passed in, and none use
 * T, which SSOIntegration binds to LoginManager.
 */
package in.til.core.integrations;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import in.til.core.TilSDK;

import java.util.HashMap;

/**
 * One integration of the TilSDK hub. TilSDK forwards each call to the integration registered under
 * the call's key; an integration overrides the calls it serves, the rest do nothing.
 */
public abstract class Integration<T> {

    /**
     * Settings may arrive null; SSOIntegration's create returns null for that and for any map
     * whose "enabled" entry is not exactly "true".
     */
    public interface Factory {
        /**
         * Returns null when the integration is not to be used with these settings.
         */
        Integration<?> create(HashMap<String, String> settings, TilSDK tilSDK);

        /**
         * The name the integration goes by; SSOIntegration's factory returns "nsso".
         */
        String key();
    }

    /* DMP */
    public void dmpInitialize(Context context) {
    }

    /**
     * The persona, DMP and third-party-pixel switches come as enable and disable pairs; overriding
     * one of a pair does not override the other.
     */
    public void dmpEnablePersona(Context context) {
    }

    public void dmpDisablePersona(Context context) {
    }

    public void dmpEnableDMP(Context context) {
    }

    public void dmpDisableDMP(Context context) {
    }

    public void dmpEnableTPPixel(Context context) {
    }

    public void dmpDisableTPPixel(Context context) {
    }

    /**
     * The default drops the event unsent.
     */
    public void dmpEvent(String clientId, String name) {
    }

    public String dmpAudience() {
        // Null, not an empty string, when unserved; callers must check before using it.
        return null;
    }

    public String[] dmpAudienceArray() {
        // Null rather than an empty array, so iterating the result unchecked throws
        // NullPointerException.
        return null;
    }

    public void dmpUpdateAudience() {
    }

    public void dmpaddReferer(String clientId) {
    }

    /**
     * dmpaddReferer and dmpsyncSSO take only a client id; the defaults ignore it.
     */
    public void dmpsyncSSO(String clientId) {
    }

    public void dmpcompleteSession() {
    }

    public void dmpAddMultipleEvents(String keyvalue, String event) {
    }

    /* Leap */
    public void initializeLeap(Application application, String projectId, String appName) {
    }

    /**
     * Overload without appName; each overload has its own empty default, so overriding one leaves
     * the other doing nothing.
     */
    public void initializeLeap(Application application, String projectId) {
    }

    public String checkLeapStatus(Application application) {
        return null;
    }

    public int optIn(Application application) {
        // Zero from optIn, optOut and checkLeapStatusId only means no integration answered;
        // nothing here gives 0 another meaning.
        return 0;
    }

    public int optOut(Application application) {
        return 0;
    }

    public int checkLeapStatusId(Application application) {
        return 0;
    }

    public String getLeapExistingEmail(Application application) {
        return null;
    }

    /**
     * All Leap state checks default to false, so an unserved integration reports itself neither
     * opted in nor opted out at the same time.
     */
    public boolean isInitialized(Application application) {
        return false;
    }

    public boolean isInStable(Application application) {
        return false;
    }

    public boolean isOptedIn(Application application) {
        return false;
    }

    public boolean isOptedOut(Application application) {
        return false;
    }

    public boolean isSaverCardReady(Application application) {
        return false;
    }

    public boolean isSdkReady(Application application) {
        return false;
    }

    /* NSSO */
    public boolean nSSOcheckIfSdkInitialized() {
        // SSOIntegration overrides this to report whether LoginManager holds an application
        // context.
        return false;
    }

    /**
     * Each NSSO default neither runs its request nor calls the callback's onSdkFailure, so a
     * caller waiting on the callback hears nothing.
     */
    public void nSSOpassiveLogin(String token, TILInterface callback) {
    }

    public void nSSOresendSignUpOtp(String userId, String otpId, TILInterface callback) {
    }

    /**
     * The client id, secret and environment reach only an integration that overrides this; the
     * default keeps none of them.
     */
    public void nSSOinitializeSDK(Context applicationContext, String clientId, String secreteKey, String env,
                                  TILInterface callback) {
    }

    public void nSSOgooglePlusLogin(String token, TILInterface callback) {
    }

    public void nSSOfbLogin(TILInterface callback) {
    }

    public Context nSSOgetAppContext() {
        // Null by default; callers must check before use.
        return null;
    }

    public void nSSOgetLoginOtp(String numberValue, String otpType, TILInterface callback) {
    }

    public void nSSOloginWithEmail(String userId, String password, TILInterface callback) {
    }

    /**
     * Six-argument overload of the email login; an override of the two-argument form does not
     * serve this one.
     */
    public void nSSOloginWithEmail(String email, String otp, String sentOn, String otpType, String passWord,
                                   TILInterface callback) {
    }

    public void updateUserPermissions(String status, String messagePermission, String documentPermission,
                                      TILInterface callback) {
    }

    public void blockUserChannel(TILInterface callback) {
    }

    public void nSSOloginWithMobile(String mobile, String otp, TILInterface callback) {
    }

    /**
     * Likewise separate from the three-argument mobile login above.
     */
    public void nSSOloginWithMobile(String mobileNumber, String sentOn, String otpType, String password,
                                    String optionalParams, TILInterface callback) {
    }

    public void nSSOloginViaTrueCaller(String token, TILInterface callback) {
    }

    public void nSSOresendFPOtp(String username, String channelTye, TILInterface callback) {
    }

    public void nSSOsignOutUser(Context context, boolean clearBackstack, TILInterface callback) {
    }

    public void nSSOgetUserDetails(TILInterface callback) {
    }

    public void nSSOsetUserPassword(String emeil, String userName, TILInterface callback) {
    }

    public void nSSOchangeUserPassword(String oldPassword, String newPassword, String channel, TILInterface callback) {
    }

    public void nSSOsendFPOtpEmail(String email, TILInterface callback) {
    }

    public void nSSOsendFPOtpMobile(String email, TILInterface callback) {
    }

    public void nSSOverifyFPOtpEmail(String email, String otp, String userId, String password, TILInterface callback) {
    }

    public void nSSOverifyFPOtpMobile(String mobile, String otp, String sentOn, String password, TILInterface callback) {
    }

    public void nSSOsignUpUser(String email, String mobile, String gender, String firstName, String lastName,
                               boolean isOptIn, String deviceName, String deviceToken, String deviceType,
                               TILInterface callback) {
    }

    public void nSSOverifySignUpUser(String userId, String otherInfo, String otp, TILInterface callback) {
    }

    public void nSSOgetGlobalSession(boolean isCache, TILInterface callback) {
    }

    public void nSSOgetAppSession(TILInterface callback) {
    }

    public void nSSOcopyGlobalSessionToApp(TILInterface callback) {
    }

    public void nSSOmigrateCurrentSession(String jsonSession, TILInterface callback) {
    }

    public void nSSOcreateUnverifiedSession(String mobileNo, TILInterface callback) {
    }

    public void nSSOupdateMobile(String newNumber, TILInterface callback) {
    }

    public void nSSOverifyMobile(String mobile, String otp, TILInterface callback) {
    }

    public void nSSOaddEmail(String mobile, TILInterface callback) {
    }

    public void nSSOverifyEmail(String email, String otp, TILInterface callback) {
    }

    public void nSSOupdateUserDetails(String deviceId, String deviceName, String firstName, String lastName,
                                      String gender, TILInterface callback) {
    }

    public void nSSOupdateSocialAccessToken(String token, String provider, String secret, TILInterface callback) {
    }

    public void nSSOupdateProfilePic(TILInterface callback) {
    }

    /**
     * The url overload is its own method; the no-argument form above is not routed here.
     */
    public void nSSOupdateProfilePic(String url, TILInterface callback) {
    }

    public void nSSOloginWithSocial(String token, String provider, String firstName, boolean isMerge,
                                    TILInterface callback) {
    }

    public void nSSOlinkGooglePlus(String token, TILInterface callback) {
    }

    public void nSSOlinkFacebook(TILInterface callback) {
    }

    public void nSSOgetPicByGooglePlus(String googlePlusAccessToken, TILInterface callback) {
    }

    public void nSSOgetPicByFacebook(TILInterface callback) {
    }

    public void nSSOdelinkSocial(String provider, TILInterface callback) {
    }

    public void nSSOrenewTicket(TILInterface callback) {
    }

    public void nSSOcheckUserExist(String userName, TILInterface callback) {
    }

    public void nSSOsignUpUsingMobile(String mobile, String fName, String lName, String emailId, String isOptIn,
                                      String subscription, TILInterface callback) {
    }

    public void nSSOfbLoginWithRequiredPermission(String[] permission, TILInterface callback) {
    }

    public void nSSOvalidatePassword(String check, String password, String username, TILInterface callback) {
    }

    public void nSSOloginViaGsmaMobile(String nssoSdkJson, String username, TILInterface callback) {
    }

    public void nSSOgetUserDetailsLocal(TILInterface callback) {
    }

    public void nSSOsetBaseURL(String url, String urlCode, TILInterface callback) {
    }

    public void nSSOappleLogin(String appleToken, TILInterface callback) {
    }

    public void nSSOtpUserLogin(String tp_id, TILInterface callback) {
    }

    public void nSSOcopyLocalSessionToGlobal(TILInterface callback) {
    }

    /* TP */
    public void tpInit(Context context, String app_id, String app_id_secret, String secret, String slug_name,
                       String name, TILInterface callback) {
    }

    public void tpApplicationPaused(TILInterface callback) {
    }

    public void tpForeground(Context context, TILInterface callback) {
    }

    public void tpLogout(TILInterface callback) {
    }

    /**
     * The activity code, name and value are plain strings; the default records nothing.
     */
    public void tpLogActivityWithCode(String activityCode, String activityName, String activityValue,
                                      TILInterface callback) {
    }

    public void tpShowProfile(Context context, String profileId, TILInterface callback) {
    }

    /* TPR */
    public void tprSetParams(Application application, String cleverTapid, String countryCode, TILInterface callback) {
    }

    /**
     * Subscription id and auth key are typed as AbstractTIL, the common hub type, so this class
     * fixes no concrete type for them.
     */
    public void tprBuySubscription(Activity activity, AbstractTIL subsId, AbstractTIL subs_auth_key,
                                   HashMap<String, String> map) {
    }

    public void tprProceedToPay(Activity activity, AbstractTIL subs_id, AbstractTIL subs_auth_key,
                                HashMap<String, String> map) {
    }

    /**
     * No options map here, unlike the two calls above; none of these three takes a callback.
     */
    public void tprSubscribeLoggedInUser(Activity activity, AbstractTIL subsId, AbstractTIL subsAuthKey) {
    }

    /**
     * Unlike the three calls above, this one also takes a callback.
     */
    public void tprGiveTrial(Activity activity, AbstractTIL subs_id, AbstractTIL subs_auth_key,
                             HashMap<String, String> optional_params, TILInterface callback) {
    }

    public void tprSetCustomTheme(Activity activity, String pandid, TILInterface callback) {
    }

    /* iBeat */
    public void iBeatInitialize(Context context, long persistentPageTrendId, int iBeatConfigId, TILInterface callback) {
    }

    /**
     * The page info also arrives as AbstractTIL.
     */
    public void iBeatValidateSavePageTrendLogDTO(AbstractTIL persistentPageInfo, TILInterface callback) {
    }

    /**
     * Takes no arguments or callback, so any data an override sends has to come from state the
     * integration already holds.
     */
    public void iBeatSendDataOnStopOrPause() {
    }
}
