/*
 * Defines the view, presenter and model used to fetch MadeItCount entries for a list of ids;
 * results arrive through MadeItSuccess and errors through the inherited onFailure.
 */
package com.calriro.timesrecipes.madeIt;

import com.calriro.timesrecipes.callback.IViewListener;

import java.util.List;

public class MadeItCountContract {

    public interface MadeItCountView extends IViewListener {
        void MadeItSuccess(List<MadeItCount> mData);
    }

    interface MadeItCountPresent {
        void getMadeItData(List<String> mMadeIt);
    }

    interface MadeItCountModel {
        void getMadeItData(List<String> mMadeIt, MadeItCountView madeItView);
    }
}
