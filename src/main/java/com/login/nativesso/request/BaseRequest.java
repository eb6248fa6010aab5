/*
 * Builds the headers of each SSO server request when it is sent. Volley calls getHeaders at send
 * time, which fills a fresh map with the app and SDK versions, device id, platform, channel and
 * tgid. It then adds the caller's map last, so a caller header with one of those names replaces
 * the default.
 */
package com.login.nativesso.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.login.nativesso.manager.LoginManager;
import com.login.nativesso.preferences.SsoPreferences;
import com.login.nativesso.utils.Constants;
import com.login.nativesso.utils.SsoLibUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * JSON request to the SSO server. Every request carries the app, SDK, device and channel headers;
 * the headers given to setHeaders (may be null) are added after them.
 */
public class BaseRequest extends JsonObjectRequest {
    private Map<String, String> headers;

    public BaseRequest(int method, String url, JSONObject requestParam, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, requestParam, listener, errorListener);
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> allHeaders = new HashMap<>();
        // The context comes from LoginManager, not from the caller, and every value is read again
        // on each call, so a channel or tgid stored later shows up in the next request.
        Context context = LoginManager.getInstance().getAppContext();
        SsoPreferences ssoPreferences = SsoPreferences.getInstance();

        allHeaders.put("appVersion", SsoLibUtil.getAppVersionName(context));
        allHeaders.put("appVersionCode", SsoLibUtil.getAppVersionCode(context));
        // This is the value SSOManagerV2.init stores, the app's package name; before init has run
        // it reads as "".
        allHeaders.put("channel", ssoPreferences.getValue(Constants.CHANNEL, context));
        allHeaders.put("deviceId", SsoLibUtil.getDeviceId(context));
        allHeaders.put("platform", "android");
        allHeaders.put("sdkVersion", Constants.SDK_VERSION_NAME);
        allHeaders.put("sdkVersionCode", Constants.SDK_VERSION_CODE);
        // Read from preferences under Constants.TG_ID; "" when nothing is stored.
        allHeaders.put("tgid", ssoPreferences.getTgId(context));
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        return allHeaders;
    }
}
