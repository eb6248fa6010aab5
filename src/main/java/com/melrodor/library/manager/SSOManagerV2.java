/*
 * Turns the app's SSO calls into requests on the native SSO library and maps each answer onto the
 * app's callbacks. Every request goes through send, with one Reply object as both listener and
 * error listener. DoneReply reports bare success, SignUpReply also keeps the sign-up ssoid, and
 * SessionReply passes the returned data to loadUser, which fetches the details, caches the user
 * and reports it. Session headers are read from the cached user on each call. init should run
 * first so the channel header is not empty. A sign-up must come before resendSignUpOTP and
 * verifySignUpWithOTP, which reuse its ssoid.
 */
package com.melrodor.library.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.login.nativesso.manager.LoginManager;
import com.login.nativesso.network.NetworkManager;
import com.login.nativesso.preferences.SsoPreferences;
import com.login.nativesso.request.BaseRequest;
import com.login.nativesso.request.ChangePasswordRequest;
import com.login.nativesso.request.CheckUserExistRequest;
import com.login.nativesso.request.GetForgotPassOtpRequest;
import com.login.nativesso.request.GetLoginOtpRequest;
import com.login.nativesso.request.GetRenewTicketRequest;
import com.login.nativesso.request.GetUserDetailRequest;
import com.login.nativesso.request.MigrateRequest;
import com.login.nativesso.request.RegisterMobileRequest;
import com.login.nativesso.request.ResendSignUpOtpRequest;
import com.login.nativesso.request.SignOutUserRequest;
import com.login.nativesso.utils.Constants;
import com.melrodor.library.clients.FacebookLogin;
import com.melrodor.library.clients.GooglePlusLogin;
import com.melrodor.library.configs.SSOConstants;
import com.melrodor.library.models.SSOResponse;
import com.melrodor.library.models.User;

import in.til.core.TilSDK;
import in.til.core.integrations.TILInterface;
import in.til.core.integrations.TILSDKExceptionDto;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SSO manager on the native SSO library: every call is a POST to the SSO server (URLs in the
 * library's Constants). The server answers {"status":"SUCCESS","data":{...}} or
 * {"status":"FAILURE","code":int,"message":String}. Calls that start or change a session read
 * "ssec" and "ticketId" from data (keeping the current ones when absent), then load the user from
 * getUserDetails, cache it and report it. Calls for the logged-in user send the session as the
 * headers "ssec" and "ticketId".
 */
public class SSOManagerV2 extends BaseSSOManager {
    /**
     * These two names serve both as keys in the response data and as request header names, so
     * loadUser can copy the session straight from one into the other.
     */
    private static final String KEY_SSEC = "ssec";
    private static final String KEY_TICKET_ID = "ticketId";
    private static SSOManagerV2 ourInstance;

    // ssoid given by the server at sign-up, used to resend and verify the sign-up OTP
    private String mSignUpSsoId;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * managers.
     */
    public static synchronized SSOManagerV2 getInstance() {
        if (ourInstance == null) {
            ourInstance = new SSOManagerV2();
        }
        return ourInstance;
    }

    private SSOManagerV2() {
    }

    /**
     * Needs the TilSDK singleton with its "nsso" integration, which sets up the SSO library.
     */
    @Override
    public void init(Application application, OnSSORequest onInitCompleted) {
        // The package name becomes the site id and then the channel preference that BaseRequest
        // sends on every request. This happens before the SDK check, so the channel is stored even
        // when init reports failure.
        SSOConstants.setSSOConfig(application);
        SsoPreferences.getInstance().setValue(application, Constants.CHANNEL, SSOConstants.SITE_ID);
        TilSDK tilSDK = TilSDK.with();
        // Success needs both a TilSDK instance and a true check. When TilSDK.with() returns null
        // the check is skipped and the else branch reports the not-initialized code. The listener
        // only logs the missing integration's key.
        if (tilSDK != null && tilSDK.nSSOcheckIfSdkInitialized(new TILInterface() {
            @Override
            public void onSdkFailure(TILSDKExceptionDto exceptionDto) {
                Log.e(TAG, "no integration " + exceptionDto.key);
            }
        })) {
            onInitCompleted.onSuccess();
        } else {
            onInitCompleted.onFailure(response(Constants.SDK_NOT_INITIALIZED_ERROR_CODE, Constants.SDK_NOT_INITIALIZED));
        }
    }

    /**
     * Example: ssec "" with ticketId "t1" gives true; ssec "s1", or ticketId "" or null, gives
     * false, since TextUtils.isEmpty treats null as empty.
     */
    @Override
    protected boolean isMigrationNeeded(User ssoUser) {
        // Users saved with a ticket but no ssec get their ssec from the ticket.
        return TextUtils.isEmpty(ssoUser.getSsec()) && !TextUtils.isEmpty(ssoUser.getTicketId());
    }

    @Override
    protected void migratePreviousUser(Context context, User currentUser, OnSSORequestWithUser onSSORequestWithUser) {
        // The ticket goes in the body, not in headers. SessionReply then takes the returned ssec,
        // keeps the cached ticketId if data has none, and reloads and caches the user.
        SessionReply reply = new SessionReply(context, onSSORequestWithUser);
        send(new MigrateRequest(Request.Method.POST, body(KEY_TICKET_ID, currentUser.getTicketId()), reply, reply,
                new HashMap<String, String>(), Constants.GET_SSEC_FROM_TICKET));
    }

    @Override
    protected void renewLoginSession(Context context, OnSSORequestWithUser onSSORequestWithUser) {
        SessionReply reply = new SessionReply(context, onSSORequestWithUser);
        // The body is empty and the session goes in the headers; any ssec or ticketId in the
        // answer replaces the cached one when loadUser runs.
        send(new GetRenewTicketRequest(Request.Method.POST, new JSONObject(), reply, reply, sessionHeaders(context)));
    }

    @Override
    protected void loginWithTwitter() {
        // Only logs an error; this method has no callback, so nothing is reported.
        Log.e(TAG, "no Twitter client");
    }

    @Override
    protected void loginWithFB(Context context, OnSSORequestWithUser onSSORequestWithUser) {
        SessionReply reply = new SessionReply(context, onSSORequestWithUser);
        // The reply is registered with the SSO library before the login starts, so the library's
        // result for the Facebook action reaches SessionReply. No headers are passed here, unlike
        // updateProfilePic, which passes the session.
        LoginManager.getInstance().setActionCallback(null, reply, reply);
        FacebookLogin.getInstance().login(context);
    }

    @Override
    protected void loginWithGooglePlus(Context context, OnSSORequestWithUser onSSORequestWithUser) {
        SessionReply reply = new SessionReply(context, onSSORequestWithUser);
        // As with Facebook, the reply is registered first. The id token from
        // GooglePlusLogin.authorizeCallBack goes through LoginManager.loginWithSocial, and this
        // reply receives that result.
        LoginManager.getInstance().setActionCallback(null, reply, reply);
        // The cast throws ClassCastException unless the context is an activity, since
        // startActivityForResult needs one.
        GooglePlusLogin.getInstance().login((Activity) context);
    }

    @Override
    protected void loginWithTrueCaller(Context context, OnSSORequestWithUser onSSORequestWithUser) {
        // Always fails with the not-installed code; no check for the app is made.
        onSSORequestWithUser.onFailure(response(Constants.TRUECALLER_NOT_INSTALLED_ERROR_CODE, Constants.TRUECALLER_NOT_INSTALLED));
    }

    /**
     * Also ends the session on the server; the local logout does not wait for it.
     */
    @Override
    public void logout(Context context, OnLogutProcessed onLogutProcessed) {
        // The sign-out is sent only while a user is cached. Its session headers are built here,
        // before super.logout runs, from that cached user. Both listeners are null, so the
        // server's answer is ignored.
        if (checkCurrentUserFromPref(context) != null) {
            send(new SignOutUserRequest(Request.Method.POST, new JSONObject(), null, null, sessionHeaders(context)));
        }
        super.logout(context, onLogutProcessed);
    }

    @Override
    public void loginWithIndiaTimes(Context context, String emailId, String password, OnSSORequestWithUser onSSOResponse) {
        // These are base-class fields and are set before sending, as in verifySignUpWithOTP.
        // loadUser copies the client type from the cached user, not from this field.
        isInternalLogin = true;
        mClientType = null;
        sendPost(Constants.VERIFY_LOGIN_URL, body(idKey(emailId), emailId, "password", password), null,
                new SessionReply(context, onSSOResponse));
    }

    /**
     * Reports the server's answer in the response: the code is data.statusCode and the message is
     * data.status.
     */
    @Override
    public void checkUserExists(Context context, String userId, final OnRequestProcessed onRequestProcessed) {
        // optInt and optString give 0 and "" when data lacks statusCode or status, so the callback
        // still gets a response.
        Reply reply = new Reply() {
            @Override
            void onData(JSONObject data) {
                onRequestProcessed.onSuccess(response(data.optInt("statusCode"), data.optString("status")));
            }

            @Override
            void onFailure(SSOResponse response) {
                onRequestProcessed.onFailure(response);
            }
        };
        // No extra headers are sent; the user id goes in the body under the key identifier.
        send(new CheckUserExistRequest(Request.Method.POST, body("identifier", userId), reply, reply, null,
                Constants.CHECK_USER_EXISTS));
    }

    @Override
    public void getLoginOtp(Context context, String mobileNo, OnSSORequest onSSORequest) {
        // Success only means the server answered SUCCESS; DoneReply drops whatever data came with
        // it.
        DoneReply reply = new DoneReply(onSSORequest);
        send(new GetLoginOtpRequest(Request.Method.POST, GetLoginOtpRequest.getRequest(null, mobileNo), reply, reply, null));
    }

    @Override
    public void resendSignUpOTP(Context context, String mobileNo, String countryCodePassedByUser, OnSSORequest onSSORequest) {
        DoneReply reply = new DoneReply(onSSORequest);
        // Uses the ssoid kept from the last sign-up answer; before any sign-up it is null.
        send(new ResendSignUpOtpRequest(Request.Method.POST, ResendSignUpOtpRequest.getRequest(null, mobileNo, mSignUpSsoId),
                reply, reply));
    }

    @Override
    public void verifySignUpWithOTP(Context context, String mobileNo, String countryCodePassedByUser, String otp,
                                    OnSSORequestWithUser onSSORequestWithUser) {
        isInternalLogin = true;
        mClientType = null;
        // body drops null values, so without an earlier sign-up the ssoid key is absent from the
        // request.
        sendPost(Constants.VERIFY_SIGNUP_OTP_URL, body("mobile", mobileNo, "ssoid", mSignUpSsoId, "otp", otp), null,
                new SessionReply(context, onSSORequestWithUser));
    }

    @Override
    public void validateLoginSession(Context context, OnSSORequest onSSOResponse) {
        DoneReply reply = new DoneReply(onSSOResponse);
        // The session is checked by fetching the user details with the cached session. DoneReply
        // ignores the details, so nothing is cached or updated.
        send(new GetUserDetailRequest(Request.Method.POST, new JSONObject(), reply, reply, sessionHeaders(context)));
    }

    /**
     * A global session is one shared by other apps of the same SSO on the device; none is kept
     * here, so there is none to use.
     */
    @Override
    public void loginWithGlobalUser(Context context, OnSSORequestWithUser onResultCallback) {
        onResultCallback.onFailure(response(Constants.GLOBAL_SESSION_NOT_EXIST_CODE, Constants.GLOBAL_SESSION_NOT_EXIST));
    }

    @Override
    public void signUpWithIndiaTimes(Context context, String firstName, String lastName, String emailId, String password,
                                     String birthDate, boolean subscribeToNewsLetter, OnSSORequest onSSORequest) {
        // Sign-up does not log the user in: SignUpReply only keeps the ssoid for the OTP step and
        // reports success. subscribe goes into the body as a JSON boolean.
        sendPost(Constants.SIGNUP_USER_URL, body("firstName", firstName, "lastName", lastName, "email", emailId,
                "password", password, "dob", birthDate, "subscribe", subscribeToNewsLetter), null, new SignUpReply(onSSORequest));
    }

    @Override
    public void signUpWithIndiaTimesMobileOnly(Context context, String emailId, String mobileNo, String password,
                                               OnSSORequest onSSORequest) {
        SignUpReply reply = new SignUpReply(onSSORequest);
        // Uses the same reply as the email sign-up, so this also sets the ssoid that
        // resendSignUpOTP and verifySignUpWithOTP send.
        send(new RegisterMobileRequest(Request.Method.POST, body("email", emailId, "mobile", mobileNo, "password", password),
                reply, reply, null, Constants.REGISTER_ONLY_MOBILE));
    }

    @Override
    public void changePassword(Context context, String currentPassword, String newPassword, OnSSORequest onSsoResultListener) {
        DoneReply reply = new DoneReply(onSsoResultListener);
        send(new ChangePasswordRequest(Request.Method.POST, ChangePasswordRequest.getRequest(currentPassword, newPassword, newPassword),
                reply, reply, sessionHeaders(context)));
    }

    /**
     * Empty values are left unchanged by the server.
     */
    @Override
    public void updateUserDetail(Context context, String name, String gender, String dob, String city,
                                 OnSSORequestWithUser onSSORequestWithUser) {
        // The base class's getFirstName and getLastName split the name. SessionReply then reloads
        // the user, so the cache holds the server's updated details.
        sendPost(Constants.UPDATE_USER_DETAILS, body("firstName", getFirstName(name), "lastName", getLastName(name),
                "gender", gender, "dob", dob, "city", city), sessionHeaders(context), new SessionReply(context, onSSORequestWithUser));
    }

    @Override
    public void fetchLatestUserData(Context context, OnSSORequestWithUser onSSORequestWithUser) {
        // An empty session object makes loadUser fall back to the cached ssec and ticketId, so
        // this only refreshes the user details.
        loadUser(context, new JSONObject(), onSSORequestWithUser);
    }

    @Override
    public void getLatestUserData(Context context, OnSSORequestWithUser onSSORequestWithUser) {
        // Same as fetchLatestUserData.
        fetchLatestUserData(context, onSSORequestWithUser);
    }

    @Override
    public void getGlobalSession(Context context, OnSSORequestWithUser onSSORequestWithUser) {
        // Always fails, through loginWithGlobalUser.
        loginWithGlobalUser(context, onSSORequestWithUser);
    }

    @Override
    public void getForgotPasswordOTP(Context context, String emailId, OnSSORequest onsSORequest) {
        DoneReply reply = new DoneReply(onsSORequest);
        JSONObject request = isEmail(emailId) ? GetForgotPassOtpRequest.getRequest(emailId, null)
                : GetForgotPassOtpRequest.getRequest(null, emailId);
        send(new GetForgotPassOtpRequest(Request.Method.POST, request, reply, reply, null));
    }

    @Override
    public void verifyForgotPasswordOTP(Context context, String emailId, String otp, String password, OnSSORequest onSSORequest) {
        // The password is sent as both password and confirmPassword, so the two always match.
        sendPost(Constants.VERIFY_FORGOT_PASS_OTP_URL, body(idKey(emailId), emailId, "otp", otp, "password", password,
                "confirmPassword", password), null, new DoneReply(onSSORequest));
    }

    @Override
    public void verifyAddedOrUpdatedEmail(Context context, String email, String otp, OnSSORequestWithUser onSSORequestWithUser) {
        // Sent with the session headers; SessionReply reloads the user so the cache reflects the
        // server's record after verification.
        sendPost(Constants.GET_VERIFY_EMAIL, body("email", email, "otp", otp), sessionHeaders(context),
                new SessionReply(context, onSSORequestWithUser));
    }

    /**
     * The base class names the two strings countryCode and mobile; a mobile is verified by its
     * number and OTP, which is what the app passes, so they are sent as mobile and otp.
     */
    @Override
    public void verifyAddedOrUpdatedMobile(Context context, String mobile, String otp, OnSSORequestWithUser onSSORequestWithUser) {
        sendPost(Constants.GET_VERIFY_MOBILE, body("mobile", mobile, "otp", otp), sessionHeaders(context),
                new SessionReply(context, onSSORequestWithUser));
    }

    /**
     * The user picks a picture in the SSO library's DummyActivity, which uploads it. The context
     * must be an activity.
     */
    @Override
    public void updateProfilePic(Context context, OnSSORequestWithUser onSSORequestWithUser) {
        SessionReply reply = new SessionReply(context, onSSORequestWithUser);
        // Here the session headers are registered along with the reply, unlike the social logins,
        // which pass null.
        LoginManager.getInstance().setActionCallback(sessionHeaders(context), reply, reply);
        LoginManager.getInstance().startAction(context, Constants.GALLERY_CAMERA);
    }

    @Override
    public void addUpdateEmail(Context context, String email, OnSSORequestWithUser onSSORequestWithUser) {
        // Sent with the session; any ssec or ticketId in the answer replaces the cached one when
        // SessionReply reloads the user.
        sendPost(Constants.GET_ADD_EMAIL, body("email", email), sessionHeaders(context),
                new SessionReply(context, onSSORequestWithUser));
    }

    @Override
    public void addUpdateMobile(Context context, String phone, OnSSORequestWithUser onSSORequestWithUser) {
        sendPost(Constants.GET_UPDATE_MOBILE, body("mobile", phone), sessionHeaders(context),
                new SessionReply(context, onSSORequestWithUser));
    }

    @Override
    public void releaseResources() {
        // Only hides the base class's progress dialog; nothing here cancels requests already sent.
        hideProgressDialog();
    }

    /**
     * Loads the user with the session in the given data (the current session for missing keys),
     * caches and reports it.
     */
    private void loadUser(final Context context, JSONObject session, final OnSSORequestWithUser onSSORequestWithUser) {
        // The cached user is read once, before the request. It is the source of the fallback
        // session values and of the client type set on the new user.
        User current = checkCurrentUserFromPref(context);
        // optString returns the fallback only when the key is absent. With data {"ssec":"s2"} and
        // a cached ticket "t1", the headers become ssec s2 and ticketId t1. With no cached user,
        // both fall back to "".
        final String ssec = session.optString(KEY_SSEC, current != null ? current.getSsec() : "");
        final String ticketId = session.optString(KEY_TICKET_ID, current != null ? current.getTicketId() : "");
        Map<String, String> headers = new HashMap<>();
        headers.put(KEY_SSEC, ssec);
        headers.put(KEY_TICKET_ID, ticketId);
        Reply reply = new Reply() {
            @Override
            void onData(JSONObject data) {
                // Gson fills fields whose names match the data's keys. ssec, ticketId and client
                // type are then overwritten from the session and the cached user, whatever the
                // details held.
                User user = new Gson().fromJson(data.toString(), User.class);
                user.setSsec(ssec);
                user.setTicketId(ticketId);
                user.setClientType(current != null ? current.getClientType() : null);
                setUserInLocalCache(user, context);
                onSSORequestWithUser.onSuccess(user);
            }

            @Override
            void onFailure(SSOResponse response) {
                onSSORequestWithUser.onFailure(response);
            }
        };
        // The body is empty; the session goes only in the headers built above.
        send(new GetUserDetailRequest(Request.Method.POST, new JSONObject(), reply, reply, headers));
    }

    /**
     * Returns an empty map when no user is cached, so the call then goes out without ssec and
     * ticketId headers. The values are read fresh on each call.
     */
    private Map<String, String> sessionHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        User user = checkCurrentUserFromPref(context);
        if (user != null) {
            headers.put(KEY_SSEC, user.getSsec());
            headers.put(KEY_TICKET_ID, user.getTicketId());
        }
        return headers;
    }

    private void sendPost(String url, JSONObject body, Map<String, String> headers, Reply reply) {
        // One reply serves as both success and error listener; a null headers map leaves only
        // BaseRequest's default headers.
        BaseRequest request = new BaseRequest(Request.Method.POST, url, body, reply, reply);
        request.setHeaders(headers);
        send(request);
    }

    private void send(Request<JSONObject> request) {
        // All requests go through the SSO library's NetworkManager.
        NetworkManager.getInstance().sendRequest(request);
    }

    private static boolean isEmail(String id) {
        // Only checks for "@": "a@b" counts as an email, while null and "9876543210" do not.
        return id != null && id.contains("@");
    }

    private static String idKey(String id) {
        return isEmail(id) ? "email" : "mobile";
    }

    /**
     * JSON object of the given key, value pairs; null values are left out.
     */
    private static JSONObject body(Object... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            // Pairs are read two at a time. An odd count throws ArrayIndexOutOfBoundsException and
            // a non-String key throws ClassCastException, and neither is caught here. Only a
            // JSONException is logged, and the pairs after it are then missing from the body.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        return body;
    }

    /**
     * Only the code and message are set; callers pass either the library's constants or the
     * server's values.
     */
    private static SSOResponse response(int code, String message) {
        SSOResponse response = new SSOResponse();
        response.setSSOManagerErrorCode(code);
        response.setErrorMsg(message);
        return response;
    }

    /**
     * Splits the server's answer into data or a failure.
     */
    private abstract static class Reply implements Response.Listener<JSONObject>, Response.ErrorListener {
        abstract void onData(JSONObject data);

        abstract void onFailure(SSOResponse response);

        @Override
        public void onResponse(JSONObject response) {
            // Only an exact status match counts as success. Any other status, or none, becomes a
            // failure carrying the server's code and message, or the library's defaults when those
            // keys are missing.
            if (Constants.SUCCESS_RESPONSE.equals(response.optString("status"))) {
                JSONObject data = response.optJSONObject("data");
                // A success without a data object still reaches onData, with an empty object;
                // SessionReply then reloads the user with the cached session.
                onData(data != null ? data : new JSONObject());
            } else {
                onFailure(response(response.optInt("code", Constants.FAILURE_ERROR_CODE),
                        response.optString("message", Constants.FAILURE_RESPONSE)));
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Volley errors map to three codes: no connection or a timeout; an HTTP answer Volley
            // treats as an error, where networkResponse is set; and anything else.
            if (error instanceof NetworkError || error instanceof TimeoutError) {
                onFailure(response(Constants.NETWORK_ERROR_CODE, Constants.NETWORK_ERROR));
            } else if (error.networkResponse != null) {
                onFailure(response(Constants.SERVER_ERROR_CODE, Constants.SERVER_ERROR));
            } else {
                // a cancelled or failed social login or picture pick
                onFailure(response(Constants.REQUEST_FAILED_CODE, Constants.REQUEST_FAILED));
            }
        }
    }

    /**
     * Static, since it needs only the caller's callback; the data is discarded.
     */
    private static class DoneReply extends Reply {
        private final OnSSORequest onSSORequest;

        DoneReply(OnSSORequest onSSORequest) {
            this.onSSORequest = onSSORequest;
        }

        @Override
        void onData(JSONObject data) {
            onSSORequest.onSuccess();
        }

        @Override
        void onFailure(SSOResponse response) {
            onSSORequest.onFailure(response);
        }
    }

    /**
     * An inner class rather than a static one, because it writes the manager's mSignUpSsoId.
     */
    private class SignUpReply extends DoneReply {
        SignUpReply(OnSSORequest onSSORequest) {
            super(onSSORequest);
        }

        @Override
        void onData(JSONObject data) {
            // A missing ssoid is stored as "", which replaces any earlier value.
            mSignUpSsoId = data.optString("ssoid");
            super.onData(data);
        }
    }

    /**
     * For calls that start or change the session or the user: reloads and reports the user.
     */
    private class SessionReply extends Reply {
        private final Context context;
        private final OnSSORequestWithUser onSSORequestWithUser;

        SessionReply(Context context, OnSSORequestWithUser onSSORequestWithUser) {
            this.context = context;
            this.onSSORequestWithUser = onSSORequestWithUser;
        }

        @Override
        void onData(JSONObject data) {
            // Success is reported only after the follow-up details request succeeds; if that
            // request fails, the same onFailure below is called.
            loadUser(context, data, onSSORequestWithUser);
        }

        @Override
        void onFailure(SSOResponse response) {
            onSSORequestWithUser.onFailure(response);
        }
    }
}
