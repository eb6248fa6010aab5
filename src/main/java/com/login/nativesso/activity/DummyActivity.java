/*
 * Reads the action extra, then starts either Facebook login or an image picker. Picker results are
 * read into memory and uploaded through LoginManager; other results go to the Facebook SDK's
 * callback manager.
 */
package com.login.nativesso.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.login.nativesso.manager.FBManager;
import com.login.nativesso.manager.LoginManager;
import com.login.nativesso.utils.Constants;
import com.login.nativesso.utils.LibLog;
import com.login.nativesso.utils.LoginUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Screen without content that hosts an action needing activity results: Facebook login
 * (Constants.FACEBOOK_LOGIN) or picking a profile picture (Constants.GALLERY_CAMERA). It passes the
 * result to LoginManager and closes.
 */
public class DummyActivity extends Activity {
    public static final String EXTRA_ACTION = "action";
    /**
     * Kept so that a later failure is reported for the same action.
     */
    private String mAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAction = getIntent().getStringExtra(EXTRA_ACTION);
        if (Constants.FACEBOOK_LOGIN.equals(mAction)) {
            FBManager.getInstance().initializeFbSdk(this);
            FBManager.getInstance().loginWithFB(mAction);
        } else {
            // Any other action, including a missing extra, opens the image picker.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Constants.SELECT_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than the picker's belong to the Facebook SDK; on that path finish
        // comes from notifyAfterFacebookSignIn.
        if (requestCode != Constants.SELECT_PHOTO) {
            FBManager.getInstance().getCallbackManager().onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadPicture(data.getData());
        } else {
            // A cancelled pick or an empty result reports the action as failed.
            LoginUtility.throwErrorCallback(mAction);
        }
        // Closes after the photo path whether the upload was started or failed.
        finish();
    }

    /**
     * Called by FBManager once Facebook has signed the user in.
     */
    public void notifyAfterFacebookSignIn(String accessToken, String fbUserId) {
        LoginManager.getInstance().loginWithSocial(Constants.FB_SOCIAL_URL, accessToken);
        finish();
    }

    private void uploadPicture(Uri uri) {
        // The whole picture is buffered in memory in 8 KB reads before upload; try-with-resources
        // closes the stream.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            LoginManager.getInstance().uploadProfilePic(out.toByteArray());
        } catch (IOException e) {
            LibLog.e(Constants.TAG, e.toString());
            // A read failure reports the action as failed; onActivityResult still finishes the
            // activity afterwards.
            LoginUtility.throwErrorCallback(mAction);
        }
    }
}
