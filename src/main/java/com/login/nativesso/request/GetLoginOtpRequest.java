/*
 * Builds the login OTP request against GET_LOGIN_OTP_URL, and getRequest supplies its body with
 * mobile and email fields.
 */
package com.login.nativesso.request;

import com.android.volley.Response;
import com.login.nativesso.utils.Constants;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLoginOtpRequest extends BaseRequest {
    public GetLoginOtpRequest(int Method, JSONObject requestParam, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener, Map<String, String> headers) {
        super(Method, Constants.GET_LOGIN_OTP_URL, requestParam, listener, errorListener);
        setHeaders(headers);
    }

    /**
     * A null email or mobile is left out rather than stored, because put with a null value removes
     * that key.
     */
    public static JSONObject getRequest(String email, String mobile) {

        JSONObject obj = new JSONObject();

        try {
            obj.put("mobile", mobile);
            obj.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
