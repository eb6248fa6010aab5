/*
 * Sends a JSON request to a URL the caller supplies; the URL comes last in this constructor's
 * arguments, after the headers, so callers must not use the superclass's order.
 */
package com.login.nativesso.request;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class BlockUserChannelRequest extends BaseRequest {

    public BlockUserChannelRequest(int Method,JSONObject requestParam, Response.Listener<JSONObject> listener,
    Response.ErrorListener errorListener, Map<String, String> headers,String url) {
    super(Method, url, requestParam, listener, errorListener);
    setHeaders(headers);
    }
}
