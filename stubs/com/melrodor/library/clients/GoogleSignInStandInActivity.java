// Stand-in for the Google sign-in screen (Google's account picker and servers cannot run here).
// It signs in a fixed stand-in account at once and answers with its id token.
package com.melrodor.library.clients;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GoogleSignInStandInActivity extends Activity {
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String ID_TOKEN = "standin-google-id-token";

    /**
     * Whether the stand-in account is signed in; records sign-in and sign-out.
     */
    public static boolean signedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signedIn = true;
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID_TOKEN, ID_TOKEN));
        finish();
    }

    public static void signOut(Context context) {
        signedIn = false;
    }
}
