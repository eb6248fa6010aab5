/*
 * Sends a JSON request to a URL the caller supplies and calls setHeaders with null, so no caller
 * headers are passed.
 */
package com.login.nativesso.request;

import com.android.volley.Response;

import org.json.JSONObject;

public class MxTPLoginRequest extends BaseRequest {

    public MxTPLoginRequest(int Method, String url, JSONObject requestParam, Response.Listener<JSONObject> listener,
    Response.ErrorListener errorListener) {
    super(Method, url, requestParam, listener, errorListener);
    setHeaders(null);
    }

}
