/*
 * Reports connectivity changes to one listener while its host lifecycle is resumed. The
 * constructor casts the context to LifecycleOwner and adds itself as an observer, so the context
 * must be a lifecycle owner or the cast fails. On resume the broadcast receiver is registered for
 * connectivity and Wi-Fi state actions, and on pause it is removed, so broadcasts only arrive
 * between those two events. Each broadcast recomputes the state through the static helpers instead
 * of reading the intent's extras, and the listener gets ON or OFF.
 */
package com.list.controls.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NetworkStateManager implements LifecycleObserver {
    private Context mContext;

    /**
     * Source-retention int constants that mark which ints are valid network states; they leave no
     * runtime annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE {
        /**
         * Zero value that getNetowrkState never returns, since that method yields only ON or OFF.
         */
        int INDIALIZED = 0;
        int ON = 1;
        int OFF = 2;
    }

    private NetworkStateListener mNetworkStateListener;

    public NetworkStateManager(Context context, final NetworkStateListener listener) {
        this.mContext = context;
        this.mNetworkStateListener = listener;
        ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void registerListener() {
        // Either action in this filter triggers onReceive, so one connectivity change can produce
        // more than one callback.
        IntentFilter networkStateChangeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkStateChangeFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered on resume so the receiver is live only while the host is in the foreground.
        mContext.registerReceiver(networkStateReceiver, networkStateChangeFilter);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void unRegisterListener() {
        // Paired with the ON_RESUME registration, so this depends on resume having run before each
        // pause.
        mContext.unregisterReceiver(networkStateReceiver);
    }

    protected BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent is ignored and the state is read fresh from ConnectivityManager, so every
            // kind of broadcast gives the same answer for the same network.
            int netowrkState = getNetowrkState(context);
            mNetworkStateListener.onNetworkChange(netowrkState);
        }
    };

    /**
     * Turns the boolean check into a state constant, for example true gives ON (1) and false gives
     * OFF (2).
     */
    public static int getNetowrkState(Context context) {
        return NetworkStateManager.hasInternetAccess(context) ? STATE.ON : STATE.OFF;
    }

    public static boolean hasInternetAccess(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A null active network means no access, and a network that is still connecting already
        // counts as access.
        return info != null && info.isConnectedOrConnecting();
    }
}
