/*
 * Static HTTP helpers: MIME type names, fetching a URL as JSON, and checking response status.
 * getJSONfromURL builds a GET parameter object and runs it synchronously through HttpManager into
 * a fresh FeedResponse. It then parses the stored response string. isHTTPResponseValid checks the
 * status code that the request handlers write into FeedResponse.
 */
package com.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.library.network.HttpManager;
import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpUtil {

	private static final String TAG = HttpUtil.class.getName();

	private HttpUtil(){}

	public enum MIMETYPE {
		/**
		 * toString returns the MIME string itself, so a constant can be concatenated straight into
		 * a header value.
		 */
		PLAIN_TEXT("text/plain"), FORM_DATA_URLENCODED("application/x-www-form-urlencoded"), JSON_UTF_8(
				"application/json; charset=utf-8");

		public final String mName;

		private MIMETYPE(String name) {
			mName = name;
		}

		public String toString() {
			return mName;
		}
	}

	// Plain text mime type
	public static final String PLAIN_TEXT_TYPE = "text/plain";

	// Form_data mime type
	public static final String FORM_DATA_URLENCODED_TYPE = "application/x-www-form-urlencoded";

	// Json UTF-8 mime type
	public static final String JSON_UTF_8_TYPE = "application/json; charset=utf-8";

	// Default mime type
	public static final MIMETYPE DEFAULT_MIME_TYPE = MIMETYPE.FORM_DATA_URLENCODED;

	// Function to get JSONObject from URL
	public static JSONObject getJSONfromURL(String url, Context context) {

		JSONObject json = null;

		// Only the URL is set; every other GET option keeps the builder's defaults.
		FeedParams.GetReqFeedParam param = new FeedParams.GetParamBuilder(url).build();

		FeedResponse feedResponse = new FeedResponse();

		try {

			// The call runs on the calling thread, so the method blocks for the whole request.
			HttpManager.getInstance(context).executeGetRequest(param, feedResponse);

			String temp = feedResponse.getResonseString();

			// If the request failed and left no response string, constructing the JSONObject
			// throws, and the method returns null.
			json = new JSONObject(temp);
		} catch (JSONException e) {
			Log.e(TAG, "Error parsing data " + e.toString());
		}

		catch (Exception e) {
			// Any other failure, including one from HttpManager, is logged, and null is returned
			// instead of being thrown.
			Log.e(TAG, "Error in http connection " + e.toString());
		}

		// return JSON
		return json;

	}





	public static boolean isHTTPResponseValid(FeedResponse feedResponse) {

		// Accepts exactly the status codes 200, 201 and 1; every other value returns false.
		if (feedResponse.getStatusCode() == 200
				|| feedResponse.getStatusCode() == 201
				|| feedResponse.getStatusCode() == 1) {

			return true;

		}

		return false;
	}



	private static boolean isNetworkAvailable(Context context) {

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		// True only when there is an active network and it reports being connected.
		return (networkInfo != null) && networkInfo.isConnected();

	}

}
