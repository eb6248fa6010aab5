/*
 * Requests a conversion for the given unit model from the shared network client and passes the
 * result or the failure on to the view given for that call; it keeps no state between calls.
 */
package com.calriro.timesrecipes.measurementConverter.MeasurementConverter;

import com.calriro.timesrecipes.measurementConverter.ConverterUnitModel;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterEntity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

public class ConverterModel implements ConverterContract.converterModel {
    @Override
    public void getConverterData(ConverterUnitModel unitModel, ConverterContract.ConverterView converterView) {
        AppLib.getAppLib().getNetworkClient().getMeasurementList(unitModel, new UiCallBack<MeasurementConverterEntity>() {
            @Override
            public void onSuccess(MeasurementConverterEntity data) {
                converterView.onSuccess(data);
            }

            @Override
            public void onError(String errorMessage, ErrorCode networkError) {
                // The message and ErrorCode reach the view's onFailure unchanged.
                converterView.onFailure(errorMessage, networkError);
            }
        });

    }
}
