package com.melrodor.library.clients;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.login.nativesso.manager.LoginManager;
import com.login.nativesso.utils.Constants;
import com.login.nativesso.utils.LoginUtility;

/**
 * Google client. Sign-in runs in GoogleSignInStandInActivity, which answers request code 703 with
 * the account's id token; the token then goes to the SSO social URL through LoginManager, whose
 * callback gets the result.
 */
public class GooglePlusLogin {
    public static final int REQUEST_CODE_SIGN_IN = 703;
    private static GooglePlusLogin ourInstance = new GooglePlusLogin();

    public static GooglePlusLogin getInstance() {
        return ourInstance;
    }

    private GooglePlusLogin() {
    }

    public void login(Activity activity) {
        activity.startActivityForResult(new Intent(activity, GoogleSignInStandInActivity.class), REQUEST_CODE_SIGN_IN);
    }

    /**
     * Gets the sign-in result the activity received for request code 703.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            LoginManager.getInstance().loginWithSocial(Constants.GP_SOCIAL_URL,
                    data.getStringExtra(GoogleSignInStandInActivity.EXTRA_ID_TOKEN));
        } else {
            LoginUtility.throwErrorCallback(Constants.GOOGLE_LOGIN);
        }
    }

    public void logout(Context context) {
        GoogleSignInStandInActivity.signOut(context);
    }
}
