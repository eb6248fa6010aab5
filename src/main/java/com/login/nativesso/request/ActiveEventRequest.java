/*
 * Wraps a JSON request where the caller supplies the HTTP method, URL, body and callbacks, then
 * passes the caller's header map to setHeaders.
 */
package com.login.nativesso.request;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class ActiveEventRequest extends BaseRequest {

    public ActiveEventRequest(int Method, String url, JSONObject requestParam, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener, Map<String, String> headers) {
        super(Method,url,requestParam,listener,errorListener);
        setHeaders(headers);

    }


}
