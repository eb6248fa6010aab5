/*
 * Wraps a view built by the subclass and exposes a Lifecycle that follows that view's window
 * attachment. Attaching moves the lifecycle to RESUMED and detaching moves it to DESTROYED, so
 * observers registered on this owner are driven by the view.
 */
package com.list.controls.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePageView<T, U extends View> implements LifecycleOwner, View.OnAttachStateChangeListener {
    protected T page;
    protected U view;
    private LifecycleRegistry mLifecycleRegistry;

    public BasePageView(Context context) {
        // initView runs from this constructor, before any subclass field initializers run, so
        // subclass fields it sets must have no initializer of their own.
        this.view = initView(context);
        this.view.addOnAttachStateChangeListener(this);
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    protected abstract U initView(Context context);

    protected abstract void add(T page);

    public abstract void resetData(T page);

    public U getView() {
        return view;
    }

    public abstract void setData(T page, int request, int result);

    @Override
    public void onViewAttachedToWindow(View view) {
        Log.d("BasePageView", "onViewAttachedToWindow");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Log.d("BasePageView", "onViewDetachedFromWindow");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }
}
