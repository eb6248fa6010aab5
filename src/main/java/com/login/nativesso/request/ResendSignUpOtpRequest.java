/*
 * Builds the sign-up OTP resend request against RESEND_SIGNUP_OTP_URL with no caller headers, and
 * getRequest supplies its body.
 */
package com.login.nativesso.request;

import com.android.volley.Response;
import com.login.nativesso.utils.Constants;

import org.json.JSONObject;

public class ResendSignUpOtpRequest extends BaseRequest {
    public ResendSignUpOtpRequest(int Method, JSONObject requestParam, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        super(Method, Constants.RESEND_SIGNUP_OTP_URL, requestParam, listener, errorListener);
        setHeaders(null);
    }

    /**
     * Puts email, mobile and ssoid, and any null value drops its key. The broad catch means the
     * object is returned even if a put throws.
     */
    public static JSONObject getRequest(String email, String mobile, String ssoId) {

        JSONObject obj = new JSONObject();

        try {
            obj.put("email", email);
            obj.put("mobile", mobile);
            obj.put("ssoid", ssoId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj;
    }
}
