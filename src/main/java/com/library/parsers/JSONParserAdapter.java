package com.library.parsers;

import android.text.TextUtils;
import android.util.Log;

import com.library.basemodels.BusinessObject;
import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;

/**
 * Turns a feed's response string into the request's model class, through the request's custom
 * parser when one is set and the Gson ExternalParser otherwise.
 */
public class JSONParserAdapter {

    private static final String TAG = "JSONParserAdapter";

    /**
     * @return the parsed object, or null when the body is empty or cannot be parsed
     */
    public static BusinessObject getBusinessObject(FeedParams.FeedParam feedParam, FeedResponse feedResponse) {
        String response = feedResponse.getResonseString();
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        Parser parser = feedParam.customParser != null ? feedParam.customParser : new ExternalParser();
        try {
            return parser.parse(response, feedParam.modelClassName);
        } catch (Exception e) {
            Log.e(TAG, "Parsing failed for " + feedParam.url, e);
            return null;
        }
    }
}
