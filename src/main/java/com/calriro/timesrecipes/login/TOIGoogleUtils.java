/*
 * Passes activity results to the Google sign-in client, but only those with request code 703; all
 * others are ignored.
 */
package com.calriro.timesrecipes.login;

import android.content.Intent;

import com.melrodor.library.clients.GooglePlusLogin;

public class TOIGoogleUtils {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 703) {
            GooglePlusLogin.getInstance().authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
