/*
 * A lifecycle observer data source: registerCallback runs on resume and removeCallback on pause,
 * and executeRequest runs a typed list request and is given a RequestListener.
 */
package com.list.controls.data;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.list.controls.data.requests.ListDataRequest;
import com.list.controls.presenter.RequestListener;

public interface ListDataProvider<T, U extends ListDataRequest<T>> extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void registerCallback();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void removeCallback();

    void executeRequest(U listDataRequest, RequestListener callback);
}
