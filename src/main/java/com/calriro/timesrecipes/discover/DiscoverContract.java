/*
 * Declares the discover screen's three roles: a presenter asked for data by URL, a model that
 * fetches it and reports to a DiscoverView, and that view's success callback.
 */
package com.calriro.timesrecipes.discover;

import com.calriro.timesrecipes.callback.IViewListener;

import java.util.List;

public class DiscoverContract {
    interface DiscoverPresent {
        void getDiscoverData(String url);
    }

    interface DiscoverModel {
        void DiscoverData(String url, DiscoverView view);
    }

    public interface DiscoverView extends IViewListener {
        void onSuccess(List<DiscoverDataModel> list);

    }
}
