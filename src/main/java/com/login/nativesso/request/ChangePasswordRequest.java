/*
 * Builds the change-password request against the fixed CHANGE_PASS_URL, and getRequest builds the
 * JSON body that callers pass back in as requestParam.
 */
package com.login.nativesso.request;

import com.android.volley.Response;
import com.login.nativesso.utils.Constants;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequest extends BaseRequest {

    public ChangePasswordRequest(int Method, JSONObject requestParam, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener, Map<String, String> headers) {
        super(Method, Constants.CHANGE_PASS_URL, requestParam, listener, errorListener);
        setHeaders(headers);
    }

    /**
     * Android's JSONObject removes a key when given a null value, so getRequest(null, "b", "b")
     * gives only newPassword and confirmPassword.
     */
    public static JSONObject getRequest(String oldPass, String newPass, String confirmPass) {

        JSONObject obj = new JSONObject();

        try {
            obj.put("oldPassword", oldPass);
            obj.put("newPassword", newPass);
            obj.put("confirmPassword", confirmPass);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
