package com.obbenor.recyclerview.interfaces;

/**
 * Told when CustomRecyclerView's window visibility changes.
 */
public interface RecyclerViewLifecycleListener {
    void onWindowVisibilityChanged(int visibility);
}
