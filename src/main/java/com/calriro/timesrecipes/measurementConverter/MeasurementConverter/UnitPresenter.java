/*
 * Connects the unit screen to UnitModel: getUnitData starts the load with this presenter as the
 * callback, and onSuccess and onFailure forward the outcome to the view supplied to the
 * constructor.
 */
package com.calriro.timesrecipes.measurementConverter.MeasurementConverter;

import com.calriro.timesrecipes.measurementConverter.MeasurementEntity;
import com.calriro.timesrecipes.network.ErrorCode;

public class UnitPresenter implements UnitContract.UnitContractPresent, UnitContract.UnitContractView {
    private UnitContract.UnitContractView mUnitContractView;
    private UnitContract.UnitContractModel mUnitContractModel;

    public UnitPresenter(UnitContract.UnitContractView contractView) {
        mUnitContractView = contractView;
        mUnitContractModel = new UnitModel();
    }

    @Override
    public void getUnitData() {
        // Passing this instead of the screen's view keeps the presenter between the model and the
        // screen.
        mUnitContractModel.getUnitData(this);
    }

    @Override
    public void onSuccess(MeasurementEntity data) {
        mUnitContractView.onSuccess(data);
    }

    @Override
    public void onFailure(String reason, ErrorCode errorCode) {
        mUnitContractView.onFailure(reason, errorCode);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }
}
