package com.melrodor.library.clients;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.login.nativesso.manager.FBManager;
import com.login.nativesso.manager.LoginManager;
import com.login.nativesso.utils.Constants;

/**
 * Facebook client. The login itself runs in the SSO library's DummyActivity through FBManager,
 * which reports to the callback set on LoginManager.
 */
public class FacebookLogin {
    private static FacebookLogin ourInstance = new FacebookLogin();

    public static FacebookLogin getInstance() {
        return ourInstance;
    }

    private FacebookLogin() {
    }

    public static void initializeSDK(Application application) {
        FacebookSdk.sdkInitialize(application);
    }

    /**
     * The context must be an activity.
     */
    public void login(Context context) {
        LoginManager.getInstance().startAction(context, Constants.FACEBOOK_LOGIN);
    }

    /**
     * Passes a result to the Facebook callbacks, once a Facebook login has set them up.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = FBManager.getInstance().getCallbackManager();
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void logout() {
        FBManager.clearSession();
    }
}
