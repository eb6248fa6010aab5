/*
 * Callback that receives the current network state each time connectivity changes.
 */
package com.list.controls.network;

public interface NetworkStateListener {
    void onNetworkChange(@NetworkStateManager.STATE int state);
}
