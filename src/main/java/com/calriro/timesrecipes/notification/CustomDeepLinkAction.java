/*
 * Airship action that opens HomeActivity when a push deep link is run. The action is used only
 * when acceptsArguments finds a non-null string that UriUtils can parse. perform then reads the
 * path of that URI, and both of its branches open HomeActivity from the application context.
 */
package com.calriro.timesrecipes.notification;

import android.content.Context;
import android.content.Intent;

import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.urbanairship.UAirship;
import com.urbanairship.actions.Action;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionResult;
import com.urbanairship.util.UriUtils;

public class CustomDeepLinkAction extends Action {

    @Override
    public ActionResult perform(ActionArguments args) {
        String deepLink = args.getValue().getString();
        // Only the path is compared, so scheme, host and query are ignored.
        String id = UriUtils.parse(deepLink).getPath();

        UAirship airship = UAirship.shared();
        Context activityContext = airship.getApplicationContext();
        Intent intent;

        if ("/home/preferences".equals(id)){
            intent = new Intent(activityContext, HomeActivity.class);
        }else {
            intent = new Intent(activityContext, HomeActivity.class);
        }

        // NEW_TASK is needed because this is an application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityContext.startActivity(intent);
        return ActionResult.newEmptyResult();
    }

    @Override
    public boolean acceptsArguments(ActionArguments args) {
        // Rejects a missing string or one that UriUtils.parse returns null for.
        if (args.getValue().getString() == null || UriUtils.parse(args.getValue().getString()) == null) {
            return false;
        }
        return true;
    }
}
