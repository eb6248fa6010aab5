package com.melrodor.library.manager;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.library.utils.DeviceResourceManager;
import com.library.utils.Serializer;
import com.melrodor.library.clients.FacebookLogin;
import com.melrodor.library.clients.GooglePlusLogin;
import com.melrodor.library.configs.SSOConstants;
import com.melrodor.library.event.SSOEvents;
import com.melrodor.library.models.SSOResponse;
import com.melrodor.library.models.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is a base class and provide basic methods for
 * SSO like login etc.
 * every method should be implemented from here
 */

public abstract class BaseSSOManager {
    protected static final String TAG = "SSOManager";
    protected static final String CURRENT_USER = "current_user";
    private static final String EMPTY_JSON_STRING = "{}";
    private static final int SSO_TCKT_EXPIRATION_TIME_DAYS = 25;
    protected ProgressDialog mProgressDialog;


    // holds the current user when social login done
    protected User mCurrentUser;

    // hold client type during login with social client
    protected SSOConstants.ClientType mClientType;

    // holds the logged in social user info
    protected String mSocialPicUrl;
    protected Boolean loggingEnabled = false;
    //Flag is true if it is login with indiatimes other wise its login with some social platform for backward compatibility
    protected boolean isInternalLogin = false;
    private ConnectivityManager mCM;

    // Extra permission list, this list can be set in order to get more permission
    // from user on top of default permission list
    protected ArrayList<String> extraFbPermissionList = null;

    /**
     * Reports the cached user through the callback, migrating or renewing the session
     * when needed. The user passed is null if nobody is logged in.
     *
     * @param context
     * @param onSSORequestWithUser
     */
    public void checkCurrentUser(Context context, final OnSSORequestWithUser onSSORequestWithUser) {
        // A missing user is reported through onSuccess(null), not onFailure, so callers treat
        // "nobody logged in" as a normal result. Migration is checked first; an expired user who
        // still needs migration is logged out, not renewed.
        if (loggingEnabled) Log.i(TAG, "checkCurrentUser:WithRenewSession");
        mCurrentUser = checkCurrentUserFromPref(context);
        if (mCurrentUser == null) {
            onSSORequestWithUser.onSuccess(null);
        } else if (isMigrationNeeded(mCurrentUser)) {
            if (!hasSSOExpired(mCurrentUser, context)) {
                migratePreviousUser(context, mCurrentUser, onSSORequestWithUser);
            } else {
                logout(context, new OnLogutProcessed() {
                    @Override
                    public void onLogout(Boolean isLoggedOut) {
                        onSSORequestWithUser.onSuccess(null);
                    }
                });
            }
        } else {
            // An expired user who needs no migration keeps the cached data and goes to
            // renewLoginSession, which reports through the same callback.
            if (!hasSSOExpired(mCurrentUser, context)) {
                onSSORequestWithUser.onSuccess(mCurrentUser);
            } else {
                // if not logged out, ask for update session
                renewLoginSession(context, onSSORequestWithUser);
            }
        }
    }


    /**
     * I will only return true if user has already logged in with any sso authentication and
     * the session has not expired.
     *
     * @param context
     * @return
     */
    public boolean isUserLoggedIn(Context context) {
        // Uses the same expiry rule as checkCurrentUser, so with no network an old session still
        // counts as logged in.
        User currentUser = checkCurrentUserFromPref(context);
        return (currentUser != null && !hasSSOExpired(currentUser, context));
    }

    /**
     * return true only if the cached user was logged in with
     * a social account (Facebook or Google+).
     *
     * @param context
     * @return
     */
    public boolean isLoggedinWithSocial(Context context) {
        // Does not look at expiry; it only reads the client type stored with the cached user.
        User user = checkCurrentUserFromPref(context);
        if (user == null)
            return false;
        return (user.getClientType() == SSOConstants.ClientType.FB || user.getClientType() == SSOConstants.ClientType.GOOGLE_PLUS);
    }

    /*
        This method will return loggedin user from cache, it will not check whether user has
        session expired or not, before use it make sure one of check*User method is called in
        that case, if session is expired, we will not be returning user info.
     */
    public User checkCurrentUserFromPref(Context context) {
        // The in-memory user wins over the stored copy. logout nulls mCurrentUser, so the next
        // call reads the store again after it was cleared.
        if (loggingEnabled) Log.i(TAG, "checkCurrentUserFromPref");
        if (mCurrentUser != null) {
            return mCurrentUser;
        }
        // Read current session from store
        mCurrentUser = (User) Serializer.deserialize(new DeviceResourceManager(context.getApplicationContext()).getDataFromSharedPref(CURRENT_USER));
        return mCurrentUser;
    }


    /*
       This method will be used to set user in local cache
     */
    protected void setUserInLocalCache(User user, Context context) {
        // The login time is reset on every save, and hasSSOExpired measures from this value.
        // Saving again restarts the 25 day window.
        if (loggingEnabled) Log.i(TAG, "setUserInLocalCache");
        user.setLoginTime(new Date().getTime());
        // The client type is overwritten only while a social login is in progress; otherwise
        // whatever the user object already holds is kept.
        if (mClientType != null) {
            user.setClientType(mClientType);
        }
        mCurrentUser = user;
        // Save current session in SharedPreference by using Java serialization
        new DeviceResourceManager(context.getApplicationContext()).addToSharedPref(CURRENT_USER, Serializer.serialize(user));
        // The event is sent only after both the field and the store hold the new user, so
        // listeners that read the user see the saved one.
        SSOEvents.triggerAppEvent(context, 0x00010001);
    }


    protected void showProgressDialog(Context context, String progressMessage) {
        try {
            // A dialog that is already visible is reused, so repeated calls never stack dialogs.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                // no need to re-create progress dialog if it already showing
                return;
            }
            mProgressDialog = ProgressDialog.show(context, "",
                    progressMessage);
            mProgressDialog.setCancelable(true);
        } catch (Exception e) {
            // If showing fails, the field is cleared so hideProgressDialog has nothing stale to
            // dismiss.
            mProgressDialog = null;
        }
    }

    protected void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } catch (Exception ignored) {
        } finally {
            // The field is cleared even when dismiss throws, so the next showProgressDialog call
            // creates a fresh dialog.
            mProgressDialog = null;
        }
    }

    protected String getFirstName(String name) {
        if (name == null) {
            return "";
        }
        // The name is trimmed first so leading spaces do not give an empty first word. For
        // example, "  Ann Mary Lee" gives "Ann"; a blank name gives "".
        String[] splittedUserName = name.trim().split(" ");
        if (splittedUserName.length > 0) {
            return splittedUserName[0].trim();
        } else {
            return "";
        }
    }

    protected String getLastName(String name) {
        if (name == null) {
            return "";
        }
        // Empty pieces from repeated spaces are skipped and the rest is joined with single spaces.
        // For example, "Ann  Mary Lee" gives "Mary Lee"; a one-word name gives "".
        String[] splittedUserName = name.trim().split(" ");
        String lastName = "";
        if (splittedUserName.length > 1) {
            List<String> lastNames = new ArrayList<String>();
            for (int i = 1; i < splittedUserName.length; i++) {
                if (!TextUtils.isEmpty(splittedUserName[i])) {
                    lastNames.add(splittedUserName[i]);
                }
            }
            if (lastNames.size() > 0) {
                for (String name_ : lastNames) {
                    lastName += name_ + " ";
                }
            }
            return lastName.trim();
        } else {
            return "";
        }
    }


    /**
     * If Login Time is more than 25 days than SSO auth token will expired
     * (only reported while internet access is available)
     *
     * @param ssoUser
     * @return
     */
    private Boolean hasSSOExpired(User ssoUser, Context context) {
        try {
            // Login time is in milliseconds and is cut to seconds before the compare. Any failure
            // while reading it counts as not expired.
            long prevlogginInTime = ssoUser.getLoginTime();
            Date now = new Date();
            long diff = now.getTime() - prevlogginInTime;
            long diffInSec = diff / (1000);
            // 25 * 24 * 60 * 60
            if (((int) diffInSec) > 2160000) {
                if (hasInternetAccess(context)) {
                    if (loggingEnabled) Log.i(TAG, "hasSSOExpired:true");
                    return true;
                } else {
                    if (loggingEnabled) Log.i(TAG, "hasSSOExpired:false");
                    return false;
                }
            }
        } catch (Exception ignored) {
        }
        if (loggingEnabled) Log.i(TAG, "hasSSOExpired:false");
        return false;
    }

    protected boolean hasInternetAccess(Context context) {
        // The ConnectivityManager is fetched once from the first context passed in and is reused
        // after that.
        if (mCM == null) {
            mCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo activeNetwork = mCM.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /////////////////////////////SOCIAL LOGIN///////////////////

    /**
     * This login implementation is for social login
     * Login with any of below social client
     * Facebook,Google+, Twitter, Truecaller
     *
     * @param clientType
     * @param onSSORequestWithUser
     */
    public void loginWithSocial(Context context, SSOConstants.ClientType clientType, final OnSSORequestWithUser onSSORequestWithUser) {
        // With no connection, the caller gets onFailure with manager code -4001 and no client is
        // started.
        if (!hasInternetAccess(context)) {
            SSOResponse ssoResponse = new SSOResponse();
            // no internet access
            ssoResponse.setSSOManagerErrorCode(-4001);
            onSSORequestWithUser.onFailure(ssoResponse);
            return;
        }
        // Without a site id the call returns with no callback. With logging on, it throws instead.
        if (SSOConstants.SITE_ID == null) {
            if (loggingEnabled)
                throw new NullPointerException("You must call AppConstatnts.setSSOConfig from.See AppConstatns.setSSOConfig");
            else {
                return;
            }
        }
        // The client type is stored before dispatch so setUserInLocalCache can stamp it on the
        // user when the login finishes. A null type does nothing and gives no callback.
        mClientType = clientType;
        if (clientType != null) {
            switch (clientType) {
                case GOOGLE_PLUS:
                    loginWithGooglePlus(context, onSSORequestWithUser);
                    break;
                case TWITTER:
                    // Twitter gets neither the context nor the callback, so any result has to come
                    // back another way.
                    loginWithTwitter();
                    break;
                case FB:
                    loginWithFB(context, onSSORequestWithUser);
                    break;
                case TRUE_CALLER:
                    loginWithTrueCaller(context, onSSORequestWithUser);
                    break;
            }
        }
    }

    protected abstract boolean isMigrationNeeded(User ssoUser);

    protected abstract void migratePreviousUser(Context context, User currentUser, OnSSORequestWithUser onSSORequestWithUser);

    /**
     * Refreshes the login session and reports the user through the callback.
     *
     * @param context
     */
    protected abstract void renewLoginSession(Context context, OnSSORequestWithUser onSSORequestWithUser);

    public abstract void init(Application application, OnSSORequest onInitCompleted);

    protected abstract void loginWithTwitter();

    protected abstract void loginWithFB(Context context, OnSSORequestWithUser onSSORequestWithUser);

    protected abstract void loginWithGooglePlus(Context context, OnSSORequestWithUser onSSORequestWithUser);

    protected abstract void loginWithTrueCaller(Context context, OnSSORequestWithUser onSSORequestWithUser);


    public void logout(Context context, OnLogutProcessed onLogutProcessed) {
        // sign out of internal login
        isInternalLogin = false;
        mCurrentUser = null;
        mClientType = null;
        mSocialPicUrl = null;
        // Clear current session
        new DeviceResourceManager(context.getApplicationContext()).clearSharedPref(CURRENT_USER);

        FacebookLogin.getInstance().logout();
        GooglePlusLogin.getInstance().logout(context);
        onLogutProcessed.onLogout(true);
    }

    public void logoutSensitiveUser(Context context) {
        // sign out of internal login
        isInternalLogin = false;
        mCurrentUser = null;
        mClientType = null;
        mSocialPicUrl = null;
        // Clear current session
        new DeviceResourceManager(context.getApplicationContext()).clearSharedPref(CURRENT_USER);

        FacebookLogin.getInstance().logout();
        GooglePlusLogin.getInstance().logout(context);
    }

    public abstract void loginWithIndiaTimes(Context context, String emailId, String password, OnSSORequestWithUser onSSOResponse);

    ////////////////////////////Profile update ///////////////////////////////

    /**
     * @param context
     * @param userId              pass user id i.e. SSO id (it may be email id or mobile no)
     * @param onRequestProcessed
     */
    public abstract void checkUserExists(final Context context, String userId, final OnRequestProcessed onRequestProcessed);

    ////////////////LOGIN WITH MOBILE OTP/////////////

    /**
     * @param context
     * @param mobileNo
     */
    public abstract void getLoginOtp(final Context context, final String mobileNo, final OnSSORequest onSSORequest);

    ////////////////SIGN UP WITH OTP/////////////////////
    /**
     * @param context
     * @param mobileNo
     * @param countryCodePassedByUser
     * @param onSSORequest
     */
    public abstract void resendSignUpOTP(Context context,
                                         String mobileNo, String countryCodePassedByUser, final OnSSORequest onSSORequest);

    /**
     * @param context
     * @param mobileNo
     * @param countryCodePassedByUser
     * @param otp
     * @param onSSORequestWithUser
     */
    public abstract void verifySignUpWithOTP(Context context, String mobileNo, String countryCodePassedByUser, final String otp,
                                             final OnSSORequestWithUser onSSORequestWithUser);
    ///////////////Validate Login Session /////////////////////

    /**
     * Validates the current login session.
     *
     * @param context
     */
    public abstract void validateLoginSession(final Context context, final OnSSORequest onSSOResponse);

    ///////////////////////GLOBAL USER LOGIN /////////////////////

    public abstract void loginWithGlobalUser(final Context context, final OnSSORequestWithUser onResultCallback);

    /**
     * @param context
     * @param firstName
     * @param lastName
     * @param emailId
     * @param password
     * @param onSSORequest
     */
    public abstract void signUpWithIndiaTimes(Context context, String firstName, String lastName, String emailId, String password,
                                              String birthDate, boolean subscribeToNewsLetter, OnSSORequest onSSORequest);

    /**
     * SignUp with only mobile number no and password
     *
     * @param context
     * @param emailId
     * @param mobileNo
     * @param password
     * @param onSSORequest
     */
    public abstract void signUpWithIndiaTimesMobileOnly(Context context, String emailId, String mobileNo, String password,
                                                        OnSSORequest onSSORequest);

    /**
     * Prameters explain:
     * String currentPassword: Pass current password which you want to change
     * String newPassword: Pass new password which user want to set as new password.
     * OnSSORequest onSsoResultListener: this is the call back method where it will
     * return the success response or failure response
     */
    public abstract void changePassword(Context context, String currentPassword, String newPassword,
                                        OnSSORequest onSsoResultListener);

    public abstract void updateUserDetail(Context context, String name, String gender,
                                          String dob, String city, OnSSORequestWithUser onSSORequestWithUser);

    ////////////////////FETCH LATEST USER DATA //////////////////////////////////

    /**
     * This method fetch user detail from SSO and also update into local cache
     * for the given login session
     *
     * @param context
     * @param onSSORequestWithUser
     */
    public abstract void fetchLatestUserData(final Context context, final OnSSORequestWithUser onSSORequestWithUser);

    public abstract void getLatestUserData(final Context context, final OnSSORequestWithUser onSSORequestWithUser);

    public abstract void getGlobalSession(final Context context, final OnSSORequestWithUser onSSORequestWithUser);

    ////////////////OTP BASED FORGOT PASSWORD//////////////////////
    /**
     * @param context
     * @param onsSORequest
     */
    public abstract void getForgotPasswordOTP(Context context, String emailId, final OnSSORequest onsSORequest);

    /**
     * @param context
     * @param emailId
     * @param otp
     * @param password
     * @param onSSORequest
     */
    public abstract void verifyForgotPasswordOTP(Context context, String emailId, String otp, String password,
                                                 final OnSSORequest onSSORequest);


    public abstract void verifyAddedOrUpdatedEmail(Context context, String email, String otp,
                                                   final OnSSORequestWithUser onSSORequestWithUser);

    public abstract void verifyAddedOrUpdatedMobile(Context context, String countryCode, String mobile,
                                                    final OnSSORequestWithUser onSSORequestWithUser);

    public abstract void updateProfilePic(Context context, final OnSSORequestWithUser onSSORequestWithUser);


    public abstract void addUpdateEmail(Context context, String email,
                                        final OnSSORequestWithUser onSSORequestWithUser);

    public abstract void addUpdateMobile(Context context, String phone,
                                         final OnSSORequestWithUser onSSORequestWithUser);

    public abstract void releaseResources();


    /**
     * Login results come through here. In checkCurrentUser, onSuccess may get null when there is
     * no valid session.
     */
    public interface OnSSORequestWithUser {
        /**
         * Receives the response from login requests.
         *
         * @param user{@link User} see reference of User class and its all properties.
         */
        void onSuccess(User user);

        /**
         * Receives error message, if user failed to be authenticated
         *
         * @param ssoResponse {@link SSOResponse}
         */
        void onFailure(SSOResponse ssoResponse);

    }

    public interface OnSSORequest {
        void onSuccess();

        /**
         * Receives error message, if user failed to be authenticated
         *
         * @param ssoResponse {@link SSOResponse}
         **/

        void onFailure(SSOResponse ssoResponse);
    }


    public interface OnLogutProcessed {
        /**
         * The value passed is decided by the implementation that reports it.
         */
        void onLogout(Boolean alreadyLoggedOut);
    }


    public interface OnRequestProcessed {

        void onSuccess(SSOResponse response);

        void onFailure(SSOResponse response);
    }


}
