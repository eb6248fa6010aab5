/*
 * Fetches the cheat sheet through the shared network client and passes the parsed
 * CheatSheetEntity, or the failure message and ErrorCode, to the view given for that call.
 */
package com.calriro.timesrecipes.measurementConverter.cheetSheet;

import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class CheatSheetModel implements CheatSheetContract.CheatSheetModel {
    @Override
    public void getCheatSheetData(CheatSheetContract.CheatSheetView cheatSheetView) {
        AppLib.getAppLib().getNetworkClient().getCheatSheet(new UiCallBack<CheatSheetEntity>() {
            @Override
            public void onSuccess(CheatSheetEntity data) {
                cheatSheetView.onSuccess(data);
            }

            @Override
            public void onError(String errorMessage, ErrorCode networkError) {
                // Failures are reported only through onFailure; noInterNet and onNoItem are never
                // called here.
                cheatSheetView.onFailure(errorMessage, networkError);
            }
        });
    }
}
