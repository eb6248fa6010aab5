/*
 * Sends a JSON request to the fixed SIGN_OUT_USER_URL, passing the caller's method, body,
 * callbacks and header map through to the superclass and setHeaders.
 */
package com.login.nativesso.request;

import com.android.volley.Response;
import com.login.nativesso.utils.Constants;

import java.util.Map;

import org.json.JSONObject;

public class SignOutUserRequest extends BaseRequest {

    public SignOutUserRequest(int Method,JSONObject requestParam, Response.Listener<JSONObject> listener,
    Response.ErrorListener errorListener, Map<String, String> headers) {
    super(Method, Constants.SIGN_OUT_USER_URL, requestParam, listener, errorListener);
    setHeaders(headers);
    }

}
