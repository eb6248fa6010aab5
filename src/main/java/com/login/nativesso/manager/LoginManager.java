package com.login.nativesso.manager;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.login.nativesso.activity.DummyActivity;
import com.login.nativesso.network.NetworkManager;
import com.login.nativesso.request.BaseRequest;
import com.login.nativesso.request.FbAccountLoginRequest;
import com.login.nativesso.utils.Constants;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.json.JSONObject;

/**
 * Entry point of the native SSO library. init must run first: requests read the application
 * context from here. Actions that finish in another screen (social login, picture upload) keep
 * their listeners here until the result arrives.
 */
public class LoginManager {
    /**
     * Server hosts read once by SetBaseUrl; null or "" keeps the default hosts.
     */
    public static String baseURL;
    public static String socialURL;

    private static LoginManager ourInstance = new LoginManager();
    private Context mAppContext;
    private Map<String, String> mHeaders;
    private Response.Listener<JSONObject> mListener;
    private Response.ErrorListener mErrorListener;

    public static LoginManager getInstance() {
        return ourInstance;
    }

    private LoginManager() {
    }

    public void init(Context context) {
        mAppContext = context.getApplicationContext();
        NetworkManager.getInstance().initialize(mAppContext);
    }

    /**
     * Null until init has run.
     */
    public Context getAppContext() {
        return mAppContext;
    }

    /**
     * Keeps the headers and listeners of the next action whose result comes back later.
     */
    public void setActionCallback(Map<String, String> headers, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        mHeaders = headers;
        mListener = listener;
        mErrorListener = errorListener;
    }

    /**
     * Opens DummyActivity for Constants.FACEBOOK_LOGIN or Constants.GALLERY_CAMERA. The context
     * must be an activity.
     */
    public void startAction(Context context, String action) {
        context.startActivity(new Intent(context, DummyActivity.class).putExtra(DummyActivity.EXTRA_ACTION, action));
    }

    /**
     * Exchanges a Facebook or Google token for an SSO session at the given social URL.
     */
    public void loginWithSocial(String url, String token) {
        NetworkManager.getInstance().sendRequest(new FbAccountLoginRequest(Request.Method.POST, url, token, mListener, mErrorListener));
    }

    /**
     * Posts the picture as the multipart field "file" to Constants.UPLOAD_PIC.
     */
    public void uploadProfilePic(final byte[] image) {
        final String boundary = "nsso" + System.currentTimeMillis();
        BaseRequest request = new BaseRequest(Request.Method.POST, Constants.UPLOAD_PIC, null, mListener, mErrorListener) {
            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + boundary;
            }

            @Override
            public byte[] getBody() {
                byte[] head = ("--" + boundary + Constants.LINE_FEED
                        + "Content-Disposition: form-data; name=\"file\"; filename=\"profile_pic\"" + Constants.LINE_FEED
                        + Constants.LINE_FEED).getBytes();
                byte[] tail = (Constants.LINE_FEED + "--" + boundary + "--" + Constants.LINE_FEED).getBytes();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                body.write(head, 0, head.length);
                body.write(image, 0, image.length);
                body.write(tail, 0, tail.length);
                return body.toByteArray();
            }
        };
        request.setHeaders(mHeaders);
        NetworkManager.getInstance().sendRequest(request);
    }

    /**
     * Reports a failed or cancelled action to the waiting error listener.
     */
    public void onActionFailed(String action) {
        mErrorListener.onErrorResponse(new VolleyError(action));
    }
}
