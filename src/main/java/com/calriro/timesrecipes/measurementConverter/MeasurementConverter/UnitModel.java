/*
 * Loads the unit list through the shared network client and passes the parsed MeasurementEntity,
 * or the failure message and ErrorCode, straight to the view given for that call.
 */
package com.calriro.timesrecipes.measurementConverter.MeasurementConverter;

import com.calriro.timesrecipes.measurementConverter.MeasurementEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class UnitModel implements UnitContract.UnitContractModel {
    @Override
    public void getUnitData(UnitContract.UnitContractView unitContractView) {
        // The request takes no parameters, so every call asks for the same list.
        AppLib.getAppLib().getNetworkClient().getUnitList(new UiCallBack<MeasurementEntity>() {
            @Override
            public void onSuccess(MeasurementEntity data) {
                unitContractView.onSuccess(data);
            }

            @Override
            public void onError(String errorMessage, ErrorCode networkError) {
                unitContractView.onFailure(errorMessage, networkError);
            }
        });
    }
}
