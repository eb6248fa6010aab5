/*
 * Sends a JSON request to a URL the caller supplies, and replaces the superclass's header handling
 * with its own map. The constructor's setHeaders call resolves to the override, which stamps
 * version, device and platform entries into the caller's map. getHeaders returns that map to
 * Volley.
 */
package com.login.nativesso.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.login.nativesso.manager.LoginManager;
import com.login.nativesso.utils.SsoLibUtil;

import java.util.Map;

import org.json.JSONObject;

public class MigrateRequest extends BaseRequest {
    private Map<String, String> headers;

    public MigrateRequest(int Method, JSONObject requestParam, Response.Listener<JSONObject> listener,
    Response.ErrorListener errorListener, Map<String, String> headers,String url) {
    super(Method,url, requestParam, listener, errorListener);
    setHeaders(headers);
    }

    @Override
    public void setHeaders(Map<String, String> headers){
        this.headers = headers;

        Context context = LoginManager.getInstance().getAppContext();

        this.headers.put("appVersionCode", (SsoLibUtil.getAppVersionCode(context)));
        this.headers.put("appVersion", (SsoLibUtil.getAppVersionName(context)));
        this.headers.put("sdkVersionCode", ("1"));
        this.headers.put("sdkVersion", ("1.0"));
        this.headers.put("deviceId", SsoLibUtil.getDeviceId(context));
        this.headers.put("platform", ("android"));

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }


}
