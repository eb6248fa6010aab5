/*
 * Builds a Volley JSON request whose body and headers are produced on demand rather than at
 * construction. The superclass gets a null JSON body, and getBody replaces it with {"code":
 * token}. getHeaders reads the app context from LoginManager and stored values from
 * SsoPreferences, so both must be set up before the request is sent.
 */
package com.login.nativesso.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.login.nativesso.manager.LoginManager;
import com.login.nativesso.preferences.SsoPreferences;
import com.login.nativesso.utils.SsoLibUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FbAccountLoginRequest extends JsonObjectRequest {

    /**
     * The constructor always overwrites this empty default with its requestParam argument.
     */
    String accessToken = "";


    public FbAccountLoginRequest(int method, String url, String requestParam, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
        this.accessToken = requestParam;

    }


    /**
     * Builds a new map on each call, so headers reflect the preference values at the moment Volley
     * asks. The channel and TGID values are whatever SsoPreferences currently holds.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        Map<String, String> headers = new HashMap<>();

        Context context = LoginManager.getInstance().getAppContext();

        SsoPreferences ssoPreferences = SsoPreferences.getInstance();

        headers.put("appVersion", (SsoLibUtil.getAppVersionName(context)));
        headers.put("appVersionCode", (SsoLibUtil.getAppVersionCode(context)));
        headers.put("channel", ssoPreferences.getValue("channel",context));

        headers.put("deviceId", SsoLibUtil.getDeviceId(context));
        headers.put("platform", ("android"));
        headers.put("sdkVersion", ("1.0"));
        headers.put("sdkVersionCode", ("1"));
        String tgId = SsoPreferences.getInstance().getValue("TGID",LoginManager.getInstance().getAppContext());
        headers.put("tgid",tgId);

        return headers;
    }

    /**
     * Serializes a one-entry map with Gson, so the token "abc" becomes the body {"code":"abc"}.
     * String.getBytes uses the platform default charset.
     */
    @Override
    public byte[] getBody() {
        Map<String, String> params = new HashMap<>();

        params.put("code", accessToken);
        String jsonBody = new Gson().toJson(params);

        return jsonBody.getBytes();
    }

}
