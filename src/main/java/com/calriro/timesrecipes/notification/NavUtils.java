/*
 * Starts HomeActivity from the given context, without extra flags or intent data.
 */
package com.calriro.timesrecipes.notification;

import android.content.Context;
import android.content.Intent;

import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;

public class NavUtils {
    public static void nevigateScreen(Context context){
        context.startActivity(new Intent(context,HomeActivity.class));
    }
}
