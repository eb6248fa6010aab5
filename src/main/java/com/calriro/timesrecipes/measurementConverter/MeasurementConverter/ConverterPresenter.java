/*
 * Connects the conversion screen to ConverterModel: getConverterData hands the request to the
 * model with this presenter as its callback, and onSuccess and onFailure then forward each outcome
 * to the screen's view given at construction.
 */
package com.calriro.timesrecipes.measurementConverter.MeasurementConverter;

import com.calriro.timesrecipes.measurementConverter.ConverterUnitModel;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterEntity;
import com.calriro.timesrecipes.network.ErrorCode;

public class ConverterPresenter implements ConverterContract.ConverterView, ConverterContract.ConverterPresent {

    /**
     * Receives every forwarded result; it is set once in the constructor.
     */
    private ConverterContract.ConverterView mConverterView;
    private ConverterContract.converterModel mConverterModel;

    public ConverterPresenter(ConverterContract.ConverterView converterView) {
        mConverterView = converterView;
        mConverterModel = new ConverterModel();

    }

    @Override
    public void onSuccess(MeasurementConverterEntity data) {
        mConverterView.onSuccess(data);
    }

    @Override
    public void onFailure(String reason, ErrorCode errorCode) {
        mConverterView.onFailure(reason, errorCode);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void getConverterData(ConverterUnitModel model) {
        // Passing this rather than mConverterView routes results through the forwarding methods
        // above.
        mConverterModel.getConverterData(model, this);
    }
}
