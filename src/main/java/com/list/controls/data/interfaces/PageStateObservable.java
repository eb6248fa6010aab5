/*
 * Base class that keeps a list of page state observers. When a subclass calls setPageState, the
 * previous and current state go to each observer in registration order.
 */
package com.list.controls.data.interfaces;

import java.util.ArrayList;

public abstract class PageStateObservable {

    ArrayList<PageStateObserver> mPageStateObservers = new ArrayList<>();

    /** Notify all the observers about any change in the state of the observable */
    private void notifyObservers(int previousPageState, int currentPageState) {
        for (int i = 0; mPageStateObservers != null && i < mPageStateObservers.size(); i++)
            mPageStateObservers.get(i).onPageStateChange(previousPageState, currentPageState);
    }

    protected void setPageState(int previousPageState, int currentPageState) {
        notifyObservers(previousPageState, currentPageState);
    }

    public void addObserver(PageStateObserver observer) {
        // Duplicates are not filtered, so an observer added twice is notified twice per change.
        mPageStateObservers.add(observer);
    }

    public void removeObserver(PageStateObserver observer) {
        mPageStateObservers.remove(observer);
    }

}
