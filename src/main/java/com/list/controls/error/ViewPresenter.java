/*
 * Contract for switching a screen among content, a loader and error views, with int codes for view
 * types and error actions.
 */
package com.list.controls.error;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ViewPresenter {

    @Retention(RetentionPolicy.SOURCE)
    @interface VIEW_TYPE {

        int CONTENT = 1;
        int LOADER = 2;
        int ERROR_FEED_FAIL = 3;
        int ERROR_OFFLINE = 4;
        int ERROR_NO_DATA = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ERROR_ACTION {

        int RETRY = 1;
        int SAVED_STORIES = 2;
    }

    public interface ErrorActionListener {

        void onErrorAction(@ERROR_ACTION int errorAction);
    }

    /**
     * Takes a VIEW_TYPE code; the parameter name errorType covers the content and loader codes
     * too.
     */
    void showView(@VIEW_TYPE int errorType);

    void hideAllViews();

}
