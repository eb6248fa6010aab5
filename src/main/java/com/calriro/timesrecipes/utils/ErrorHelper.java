package com.calriro.timesrecipes.utils;

import com.library.network.feed.FeedResponse;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.network.AppLib;

/**
 * Turns a failed feed response into a message for the user.
 */
public class ErrorHelper {

    /**
     * No network gives the no-internet text; any other failure gives the server-error text.
     */
    public static String getErrorMsg(FeedResponse response) {
        if (response.getStatusCode() == FeedResponse.NEWORK_UNAVAILABLE) {
            return AppLib.getContext().getString(R.string.msg_no_internet);
        }
        return AppLib.getContext().getString(R.string.msg_server_error);
    }
}
