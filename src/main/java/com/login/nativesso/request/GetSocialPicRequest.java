/*
 * Builds the social-picture request against SOCIAL_PIC_URL with no caller headers, and
 * getRequestParams supplies the JSON body.
 */
package com.login.nativesso.request;

import com.android.volley.Response;
import com.login.nativesso.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSocialPicRequest extends BaseRequest {
    public GetSocialPicRequest(int Method, JSONObject requestParam, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        super(Method, Constants.SOCIAL_PIC_URL, requestParam, listener, errorListener);
        setHeaders(null);
    }

    /**
     * Puts the access token, oauth id and oauth site id under fixed keys. Any null argument has
     * its key dropped rather than stored, so getRequestParams("t", null, "2") carries only
     * accessToken and oauthSiteId.
     */
    public static JSONObject getRequestParams(String accessToken, String oauthId, String oauthSiteId) {

        JSONObject requestParams = new JSONObject();

        try {
            requestParams.put("accessToken", accessToken);
            requestParams.put("oauthId", oauthId);
            requestParams.put("oauthSiteId", oauthSiteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requestParams;
    }
}
