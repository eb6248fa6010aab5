/*
 * Callback receiving the previous and current page state codes on each change.
 */
package com.list.controls.data.interfaces;

public interface PageStateObserver {

    void onPageStateChange(int previousPageState, int currentPageState);
}
