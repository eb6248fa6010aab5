/*
 * Connects the cheat-sheet screen to CheatSheetModel: getCheatSheetData starts the fetch with this
 * presenter as the callback, and onSuccess and onFailure forward the result to the screen's view
 * from the constructor.
 */
package com.calriro.timesrecipes.measurementConverter.cheetSheet;

import com.calriro.timesrecipes.network.ErrorCode;

public class CheatSheetPresenter implements CheatSheetContract.CheatSheetPresent, CheatSheetContract.CheatSheetView {
    /**
     * Target of every forwarded result, fixed at construction.
     */
    private CheatSheetContract.CheatSheetView mCheatSheetView;
    private CheatSheetContract.CheatSheetModel mCheatSheetModel;

    public CheatSheetPresenter(CheatSheetContract.CheatSheetView cheatSheetView) {
        mCheatSheetView = cheatSheetView;
        mCheatSheetModel = new CheatSheetModel();
    }

    @Override
    public void onSuccess(CheatSheetEntity cheatSheetEntity) {
        mCheatSheetView.onSuccess(cheatSheetEntity);
    }

    @Override
    public void onFailure(String reason, ErrorCode errorCode) {
        mCheatSheetView.onFailure(reason, errorCode);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void getCheatSheetData() {
        // The model reports to this presenter, which then forwards the result to mCheatSheetView.
        mCheatSheetModel.getCheatSheetData(this);
    }
}
