package com.login.nativesso.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetworkManager {
    /**
     * Created eagerly and never replaced, so every caller shares this one instance and its single
     * request queue.
     */
    private static NetworkManager ourInstance = new NetworkManager();
    private RequestQueue requestQueue;
    private Context mContext;

    /***
     * returns the network manager instance for future reference
     * @return network manager instance
     */
    public static NetworkManager getInstance() {
        return ourInstance;
    }

    private NetworkManager() {
    }

    /***
     * this sets the queue for future reference
     * @param context this is the application context
     */
    public synchronized void initialize(Context context) {
        mContext = context;
        // Later calls only replace the stored context. The queue built on the first call is kept.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
    }

    /***
     * this sends the network request to the queue
     * @param request this can be any volley supported network request
     */
    public void sendRequest(Request request) {
        checkQueue();
        // Each request gets a single attempt: a 10000 ms timeout, 0 retries and a backoff
        // multiplier of 1.0. This replaces any retry policy set earlier on the request.
        request.setRetryPolicy((new DefaultRetryPolicy(10000, 0, 1.0f)));
        requestQueue.add(request);
    }

    /***
     * this method checks the queue for the initialization and if not the queue it initializes the queue
     */
    private void checkQueue() {
        // Builds the queue from the context stored by initialize, so initialize must have run
        // first.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
    }

}
