/*
 * Builds the set-password request against SET_PASS_URL, and getRequest supplies a body with the
 * new password and its confirmation.
 */
package com.login.nativesso.request;

import com.android.volley.Response;
import com.login.nativesso.utils.Constants;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPasswordRequest extends BaseRequest {
    public SetPasswordRequest(int Method, JSONObject requestParam, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener, Map<String, String> headers) {
        super(Method, Constants.SET_PASS_URL, requestParam, listener, errorListener);
        setHeaders(headers);
    }

    /**
     * No equality check is made between the two passwords here. A null argument drops its key, so
     * getRequest("x", null) carries only newPassword.
     */
    public static JSONObject getRequest(String newPass, String confirmPass) {

        JSONObject obj = new JSONObject();

        try {
            obj.put("newPassword", newPass);
            obj.put("confirmPassword", confirmPass);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
