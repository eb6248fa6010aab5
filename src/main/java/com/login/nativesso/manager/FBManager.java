/*
 * Runs a Facebook login for a host activity and passes the resulting token and profile id back to
 * it. initializeFbSdk must run first: it stores the activity, creates the callback manager and
 * registers one login callback. loginWithFB or loginWithFBWithPhonePermission then record an
 * action string and start the login. On success, processFbLogin notifies the activity; on cancel
 * or error, the action is reported through LoginUtility and the activity is finished. All of this
 * state sits in one shared singleton.
 */
package com.login.nativesso.manager;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.login.nativesso.activity.DummyActivity;
import com.login.nativesso.utils.LoginUtility;

import java.util.Arrays;

public class FBManager {
    private static FBManager ourInstance = new FBManager();
    /**
     * Action label set by the login methods; on cancel or error it is passed to
     * LoginUtility.throwErrorCallback and then cleared.
     */
    private String FB_ACTION;
    private CallbackManager callbackManager;
    private ProfileTracker mProfileTracker;
    private Activity mActivity;

    public static FBManager getInstance(){
        return ourInstance;
    }

    private FBManager() {
    }


    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void initializeFbSdk(Activity mActivity){

        this.mActivity   = mActivity;
        callbackManager = CallbackManager.Factory.create();
        FacebookSdk.sdkInitialize(mActivity);

        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Profile profile = Profile.getCurrentProfile();
                mProfileTracker = new ProfileTracker() {
                    @Override
                    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                        mProfileTracker.stopTracking();
                        processFbLogin(currentProfile);
                    }
                };
                // The profile may still be null just after login. The tracker covers that case by
                // stopping itself and processing the profile when it arrives. If a profile is
                // already present, the tracker is stopped here and processFbLogin handles the
                // profile directly.
                if (null != profile) {
                    mProfileTracker.stopTracking();
                }
                processFbLogin(profile);
            }

            @Override
            public void onCancel() {
                // Reported like an error, so the waiting caller is answered and the host closes.
                LoginUtility.throwErrorCallback(FB_ACTION);
                FB_ACTION =null;
                if(null!=mActivity)
                mActivity.finish();
            }

            @Override
            public void onError(FacebookException e) {
                e.printStackTrace();
                // Drops any current token so a failed attempt leaves no session behind.
                AccessToken.setCurrentAccessToken(null);
                LoginUtility.throwErrorCallback(FB_ACTION);
                FB_ACTION =null;
                if(null!=mActivity)
                mActivity.finish();
            }
        });
    }

    /**
     * Needs initializeFbSdk first, because the login is started on the stored activity with
     * public_profile and email read permissions.
     */
    public void loginWithFB(String action) {
        this.FB_ACTION = action;
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "email"));
    }

    public void loginWithFBWithPhonePermission(String action, String[] permissionArray){
        this.FB_ACTION = action;
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList(permissionArray));
    }




    /**
     * Process the response of fb login
     * @param profile fb user profile
     */
    private void processFbLogin(Profile profile) {
        if (null == profile) {
            return;
        }

        // The token is read from the SDK's current access token, not from the LoginResult.
        String accessToken = AccessToken.getCurrentAccessToken().getToken();
        String fbUserId = profile.getId();
        if(null!=mActivity) {
            // The stored activity must be a DummyActivity, or this cast throws.
            DummyActivity dummyActivity = (DummyActivity) mActivity;
            dummyActivity.notifyAfterFacebookSignIn(accessToken, fbUserId);
            // Cleared so that a later profile change cannot notify the activity a second time.
            mActivity = null;
        }
    }

    /**
     * Clear fb session
     */
    public static void clearSession() {
        if(FacebookSdk.isInitialized()) {
            com.facebook.login.LoginManager.getInstance().logOut();
        }
    }

}
